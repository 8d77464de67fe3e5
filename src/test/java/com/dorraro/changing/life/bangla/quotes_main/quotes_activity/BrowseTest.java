/*
 * Checks the category and search screens of the quotes section. category and search build the
 * launch intent: "cid", "cname" and "pos", or "search" and "pos", where pos picks the quote type,
 * 0 for images and 1 for texts in these tests. Loading is asynchronous, so each check first polls
 * with runUntil on the screen's end-of-data flag, noMoreData or reachedEnd, then inspects the
 * loaded list and which recycler or empty layout is visible. The offline test keeps the current
 * network info before clearing it, so it can restore it for the retry.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RadioButton;

import com.dorraro.changing.life.bangla.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A category's quotes (image grid, text list, retry) and the search with its type filter. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Before
    public void setUp() throws Exception {
        QuotesApp.start();
    }

    QuotesByCategory category(String id, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotesByCategory.class)
                .putExtra("cid", id).putExtra("cname", "Life").putExtra("pos", type);
        return Robolectric.buildActivity(QuotesByCategory.class, intent).setup().get();
    }

    SearchQuotes search(String query, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchQuotes.class)
                .putExtra("search", query).putExtra("pos", type);
        return Robolectric.buildActivity(SearchQuotes.class, intent).setup().get();
    }

    @Test
    public void aCategoryShowsItsImagesThenItsTexts() throws Exception {
        QuotesByCategory images = category("2", 0);
        QuotesApp.runUntil(() -> images.noMoreData);
        assertEquals(2, images.allQuotes.size());
        assertTrue(images.allQuotes.get(0).imageUrl.endsWith("quote_4.png"));
        // Image quotes are laid out in a grid of two columns.
        assertEquals(2, images.gridLayoutManager.getSpanCount());
        QuotesByCategory texts = category("2", 1);
        QuotesApp.runUntil(() -> texts.noMoreData);
        // The same category with type 1 yields its text quotes instead.
        assertEquals("Every morning is a new page.", texts.allQuotes.get(0).text);
        // Its search box searches the same type.
        texts.searchListener.onQueryTextSubmit("morning");
        // next returns the screen that texts started, here the search; selectedType 1 shows the
        // text type was passed on.
        SearchQuotes search = QuotesApp.next(texts, SearchQuotes.class);
        assertEquals(1, search.selectedType);
    }

    @Test
    public void offlineShowsTheMessageAndRetryLoads() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        QuotesByCategory images = category("1", 0);
        // No wait comes first, so the offline message must be set during setup.
        assertEquals(images.getString(R.string.err_internet_not_conn), images.emptyText.getText().toString());
        // Restores the network saved above so the retry can load.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        images.retryButton.performClick();
        QuotesApp.runUntil(() -> images.noMoreData);
        assertEquals(View.VISIBLE, images.recyclerView.getVisibility());
        assertEquals(2, images.allQuotes.size());
    }

    @Test
    public void searchFindsImagesThenTheFilterSwitchesToTexts() throws Exception {
        SearchQuotes search = search("love", 0);
        QuotesApp.runUntil(() -> search.reachedEnd);
        assertEquals(2, search.loadedQuotes.size());
        assertEquals(View.VISIBLE, search.imageRecycler.getVisibility());
        search.onOptionsItemSelected(new RoboMenuItem(R.id.menu_filter));
        Dialog filter = ShadowDialog.getLatestDialog();
        ((RadioButton) filter.findViewById(R.id.rb_text)).setChecked(true);
        // Confirming the filter reloads in the text type; the following wait only works if the
        // flag is false again while that load runs.
        filter.findViewById(R.id.button_select_type).performClick();
        QuotesApp.runUntil(() -> search.reachedEnd);
        assertEquals(1, search.loadedQuotes.size());
        assertEquals("Love is a quiet kindness.", search.loadedQuotes.get(0).text);
        assertEquals(View.VISIBLE, search.textRecycler.getVisibility());
        // A new search from its toolbar starts again from page 1.
        search.queryListener.onQueryTextSubmit("no such words");
        QuotesApp.runUntil(() -> search.reachedEnd);
        assertEquals(search.getString(R.string.err_no_quotes_found), search.emptyText.getText().toString());
        assertEquals(View.VISIBLE, search.emptyLayout.getVisibility());
    }
}
