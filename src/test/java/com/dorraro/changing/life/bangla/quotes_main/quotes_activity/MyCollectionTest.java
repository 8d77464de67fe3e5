/*
 * Robolectric tests of My collection, opened from the drawer, over images that QuoteDetailsImage
 * downloads and that MakeQuotesActivity.saveQuote writes. setUp runs QuotesApp.start, and tearDown
 * calls Start.forgetFileProviderPaths after each test. open() selects the collection, clicks the
 * tab for the page, finds that page by its ViewPager fragment tag, and waits until its adapter is
 * bound. row() and confirm() then act on list rows and on the delete dialog. Tests check the
 * shared Uri, the rows after a delete, and whether the files still exist.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorraro.changing.life.bangla.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.quotes.ui.MyCollectionPagerFragment;
import app.quotes.ui.MyCollectionFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My collection from the drawer: the quotes the app saved, listed, opened, shared and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {

    @Before
    public void setUp() throws Exception {
        QuotesApp.start();
    }

    @After
    public void tearDown() throws Exception {
        // As an @After method, this runs after every test, including one that fails.
        start.Start.forgetFileProviderPaths();
    }

    /** A page of My collection (0 my quotes, 1 saved) as the drawer opens it, once it lists its images. */
    static MyCollectionFragment open(int position) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_collection));
        QuotesApp.settle();
        // The action bar title shows that the drawer opened the collection screen.
        assertEquals(main.getString(R.string.my_collection), main.getSupportActionBar().getTitle());
        MyCollectionPagerFragment collection = (MyCollectionPagerFragment) main.fragmentManager
                .findFragmentByTag(main.getString(R.string.my_collection));
        (position == 0 ? collection.imageTab : collection.textTab).performClick();
        MyCollectionFragment page = (MyCollectionFragment) collection.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        // Waits until the page has built its adapter and set it on the list. settle then lets the
        // rows be laid out.
        QuotesApp.runUntil(() -> page.adapter != null && page.recyclerView.getAdapter() == page.adapter);
        QuotesApp.settle();
        return page;
    }

    static View row(MyCollectionFragment page, int position, int view) {
        // Throws if the row at that position is not laid out.
        return page.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(view);
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the work that the dialog's click handler posts has run before the test checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aDownloadedQuoteIsListedSharedAndDeleted() throws Exception {
        // Opens image details for quote 1 and downloads it; the click must raise the image_saved
        // toast.
        QuoteDetailsImage details = DetailsTest.details("1", 0, 0, QuoteDetailsImage.class);
        assertEquals(details.getString(R.string.image_saved),
                DetailsTest.toastAfter(() -> details.findViewById(R.id.iv_details_download).performClick()));

        MyCollectionFragment saved = open(1);
        assertEquals(1, saved.imageUris.size());
        Uri image = saved.imageUris.get(0);
        row(saved, 0, R.id.iv_my_share).performClick();
        // Share starts a chooser whose inner intent carries the same Uri as the listed image.
        Intent send = shadowOf(saved.getActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));

        row(saved, 0, R.id.iv_my_delete).performClick();
        confirm();
        assertEquals(saved.getString(R.string.image_deleted), ShadowToast.getTextOfLatestToast());
        // The list lets go of the deleted row at once: no row stands for an image that is gone.
        assertNull(saved.recyclerView.findViewHolderForAdapterPosition(0));
        QuotesApp.runUntil(() -> saved.recyclerView.getChildCount() == 0);
        // savedQuotes no longer finds the file either.
        assertTrue(MyCollectionFragment.savedQuotes(saved.getActivity()).isEmpty());
        // The quote maker's page holds none of the downloads.
        assertTrue(open(0).imageUris.isEmpty());
    }

    @Test
    public void theQuoteMakersPicturesOpenOneByOneAndGoWithTheLast() throws Exception {
        MakeQuotesActivity maker = Robolectric.buildActivity(MakeQuotesActivity.class).setup().get();
        File first = maker.saveQuote();
        // Separates the two saves in time by a few milliseconds.
        Thread.sleep(5);
        File second = maker.saveQuote();
        MyCollectionFragment mine = open(0);
        assertEquals(2, mine.imageUris.size());
        row(mine, 1, R.id.iv_my).performClick();
        MyCollectionDetail detail = QuotesApp.next(mine.getActivity(), MyCollectionDetail.class);
        // Opening row 1 starts the detail pager on the same image.
        assertEquals(1, detail.viewPager.getCurrentItem());

        detail.findViewById(R.id.iv_my_detail_delete).performClick();
        confirm();
        // The first delete leaves one page. The check below only proves that one of the two files
        // is gone.
        assertEquals(1, detail.pagerAdapter.getCount());
        assertFalse(first.exists() && second.exists());
        detail.findViewById(R.id.iv_my_detail_share).performClick();
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(detail.imageUris.get(0), send.getParcelableExtra(Intent.EXTRA_STREAM));
        detail.findViewById(R.id.iv_my_detail_delete).performClick();
        confirm();
        // Deleting the last image closes the detail screen, and both files are gone.
        assertTrue(detail.isFinishing());
        assertFalse(first.exists() || second.exists());
    }
}
