/*
 * Opens MainActivity in Robolectric after QuotesApp.start, then switches drawer lists and their
 * tabs and scrolls them while the quotes server answers. openHome waits until the home fragment's
 * progress bar is gone and only then overrides AppConfig.nativeAdInterval, and tab commits each
 * switch by idling the main looper. Settings the activity reads while starting, such as
 * AdStub.failLoads, a saved login or QuotesApp.signIn, are applied before openHome. Loading
 * finishes on later looper turns, so tests poll fragment fields through QuotesApp.runUntil and
 * scrollUntil rather than asserting right away.
 */
package app.quotes.ui;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.MainActivity;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.QuoteDetailsImage;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.QuotesApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashSet;

import adapters.ImageQuotesAdapter;
import adstub.AdStub;
import app.quotes.data.AppConfig;
import app.quotes.data.SessionPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two-tab lists from the drawer: paging to the end, native-ad slots, a stale account, likes coming back from details. */
@RunWith(RobolectricTestRunner.class)
public class QuoteListsTest {
    /**
     * Stays null until openHome runs, which anAccountTheServerNoLongerHasGetsItsMessage relies on
     * when it picks a Context.
     */
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        QuotesApp.start();
    }

    void openHome() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so its fragments exist by
        // the next line.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.fragmentManager.findFragmentByTag(main.getString(R.string.home));
        QuotesApp.runUntil(() -> home.progressBar.getVisibility() == View.GONE);
        // The app details are in by now; the tests set the native-ad interval after them.
        AppConfig.nativeAdInterval = 8;
    }

    /** The page fragment of a drawer list's tab (0 image, 1 text). */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T tab(int navItem, int title, int tab) {
        // Selecting through the activity's own handler and then idling lets the fragment
        // transaction commit before findFragmentByTag looks for it.
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(navItem));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment pager = main.fragmentManager.findFragmentByTag(main.getString(title));
        ((androidx.viewpager.widget.ViewPager) pager.getView().findViewById(R.id.viewpager)).setCurrentItem(tab);
        // A second idle lets the pager create the page fragment for the chosen tab.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            // Pages are matched by their someInt argument, not by their place in the child list.
            if (page.getArguments().getInt("someInt") == tab) return (T) page;
        }
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void latestImagesPageToTheEnd() throws Exception {
        openHome();
        LatestQuotesFragment latest = tab(R.id.nav_latest, R.string.latest, 0);
        QuotesApp.scrollUntil(latest.recyclerView, () -> latest.endReached);
        // A page above 2 shows paging went past the first request, and the set check shows no
        // quote was added twice.
        assertTrue(latest.page > 2);
        assertTrue(latest.quotes.size() >= 6);
        assertEquals(latest.quotes.size(), new HashSet<>(latest.quotes).size());
        // At the end the loading footer is hidden and the list itself stays visible.
        assertFalse(latest.imageAdapter.footerShown);
        assertEquals(View.VISIBLE, latest.recyclerView.getVisibility());
    }

    @Test
    public void nativeAdSlotsShowTheLoadedAds() throws Exception {
        openHome();
        // Interval 1 asks for a slot after every quote; it must come after openHome, which sets 8.
        AppConfig.nativeAdInterval = 1;
        LatestQuotesFragment latest = tab(R.id.nav_latest, R.string.latest, 0);
        QuotesApp.runUntil(() -> latest.imageAdapter != null && latest.imageAdapter.nativeAds.size() == 5);
        View slot = latest.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Ad", ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) slot).getChildAt(0)).getChildAt(0)).getText());
        // One slot after each quote, none after the very last one.
        QuotesApp.scrollUntil(latest.recyclerView, () -> latest.endReached);
        // Slots are the null entries of displayItems: 10 quotes give 9 of them.
        assertEquals(latest.quotes.size() - 1, Collections.frequency(latest.displayItems, null));
    }

    @Test
    public void withoutAdsTheSlotsStayEmpty() throws Exception {
        // Set before openHome so every ad load fails from the start.
        AdStub.failLoads = true;
        openHome();
        AppConfig.nativeAdInterval = 1;
        LatestQuotesFragment latest = tab(R.id.nav_latest, R.string.latest, 0);
        QuotesApp.scrollUntil(latest.recyclerView, () -> latest.endReached);
        assertEquals(0, latest.imageAdapter.nativeAds.size());
        // The slot after the first quote stays a null entry when no ad exists to fill it.
        assertNull(latest.displayItems.get(1));
    }

    @Test
    public void topLikedPopularAndFavouriteTabs() throws Exception {
        openHome();
        TopLikedQuotesFragment top = tab(R.id.nav_top, R.string.topliked, 1);
        QuotesApp.scrollUntil(top.recyclerView, () -> top.endReached);
        assertTrue(top.allQuotes.size() >= 3);
        assertFalse(top.allQuotes.get(0).text.isEmpty());
        // A reused row drops the font of the quote it showed before.
        ImageQuotesAdapter.QuoteViewHolder row = (ImageQuotesAdapter.QuoteViewHolder)
                top.textAdapter.createViewHolder(top.recyclerView, top.textAdapter.getItemViewType(0));
        // Only the first quote is given a font, then one holder is bound to quote 0 and to quote 1
        // in turn.
        top.textAdapter.quotes.get(0).font = "DejaVuSerif.ttf";
        top.textAdapter.onBindViewHolder(row, 0);
        assertNotEquals(Typeface.DEFAULT, row.text.getTypeface());
        top.textAdapter.onBindViewHolder(row, 1);
        assertEquals(Typeface.DEFAULT, row.text.getTypeface());
        PopularQuotesFragment popular = tab(R.id.nav_popular, R.string.popular, 0);
        // Each fragment names its end flag differently: noMorePages here, endReached and loadedAll
        // in the other lists.
        QuotesApp.scrollUntil(popular.recyclerView, () -> popular.noMorePages);
        assertEquals("3", popular.loadedQuotes.get(0).id);
        // Signed out, the favourites are empty and say so.
        FavouriteQuotesFragment favourites = tab(R.id.nav_fav, R.string.favourite, 0);
        QuotesApp.scrollUntil(favourites.recyclerView, () -> favourites.loadedAll);
        assertEquals(main.getString(R.string.err_no_quotes_found), favourites.emptyText.getText().toString());
    }

    @Test
    public void anAccountTheServerNoLongerHasGetsItsMessage() throws Exception {
        // main is still null, so the Application is the context; the login has to be stored before
        // openHome so the activity starts signed in.
        SessionPrefs prefs = new SessionPrefs(main == null ? org.robolectric.RuntimeEnvironment.getApplication() : main);
        // User 999 is the id the server answers with its account error, as in QuoteListTaskTest.
        prefs.saveLogin("999", "Gone", "", "gone@example.com", "", "", false, "x", "normal");
        prefs.setLogged(true);
        openHome();
        tab(R.id.nav_popular, R.string.popular, 0);
        QuotesApp.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This account no longer exists", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aLikeOnTheDetailsReachesTheList() throws Exception {
        QuotesApp.signIn();
        openHome();
        LatestQuotesFragment latest = tab(R.id.nav_latest, R.string.latest, 0);
        QuotesApp.runUntil(() -> latest.imageAdapter != null);
        // Id and like count are taken before the like so the same row can be compared afterwards.
        String id = latest.quotes.get(1).id;
        int likes = Integer.parseInt(latest.quotes.get(1).likeCount);
        // onAction with a position and "list" opens QuoteDetailsImage at that position.
        latest.imageAdapter.onAction(1, "list");
        QuoteDetailsImage details = QuotesApp.next(main, QuoteDetailsImage.class);
        assertEquals(1, details.viewPager.getCurrentItem());
        details.likeIcon.performClick();
        // The list sees the like only through its own quote at index 1, whose count must rise by
        // one, such as 4 to 5.
        QuotesApp.runUntil(() -> latest.quotes.get(1).liked);
        assertEquals(id, latest.quotes.get(1).id);
        assertEquals(String.valueOf(likes + 1), latest.quotes.get(1).likeCount);
        details.likeIcon.performClick();
        QuotesApp.runUntil(() -> !latest.quotes.get(1).liked);
        // The list now holds the details' copies; a tap still opens the tapped quote.
        latest.imageAdapter.onAction(2, "list");
        assertEquals(2, QuotesApp.next(main, QuoteDetailsImage.class).viewPager.getCurrentItem());
    }
}
