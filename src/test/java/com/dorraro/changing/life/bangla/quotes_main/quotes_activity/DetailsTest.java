/*
 * Exercises the quote detail screens reached from a category list. details opens QuotesByCategory
 * for a category id and type and scrolls its recycler until every page has loaded. It then calls
 * the matching adapter's onAction with the position and "list", as a tap would, and returns the
 * screen started next. toastAfter clears the toast record, runs an action and waits for a new
 * toast, so the text it returns belongs to that action alone. Several tests call QuotesApp.signIn
 * part-way through, so checks made before it see the signed-out behaviour.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dorraro.changing.life.bangla.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import adapters.ImageQuotesAdapter;
import app.quotes.data.ApiClient;
import app.quotes.data.AppConfig;
import app.quotes.data.InterstitialLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.quotes.data.HttpPoster;
import models.Quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quote details opened from a list: like, favourite, report, delete one's own, share, download, wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @Before
    public void setUp() throws Exception {
        QuotesApp.start();
    }

    /** Opens category's list of the type, then the details of its quote at position, as a tap does. */
    static <T extends QuoteDetails> T details(String category, int type, int position, Class<T> screen) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotesByCategory.class)
                .putExtra("cid", category).putExtra("pos", type);
        QuotesByCategory list = Robolectric.buildActivity(QuotesByCategory.class, intent).setup().get();
        // Scrolling until noMoreData makes sure the requested position has been loaded before it
        // is tapped.
        QuotesApp.scrollUntil(list.recyclerView, () -> list.noMoreData);
        // Type 0 uses the image adapter and any other type the text adapter, so the type must
        // match the screen class asked for.
        if (type == 0) list.imageQuotesAdapter.onAction(position, "list");
        else list.textQuotesAdapter.onAction(position, "list");
        return QuotesApp.next(list, screen);
    }

    static String toastAfter(Runnable action) throws InterruptedException {
        // Without the reset, an earlier toast would end the wait at once and be returned instead.
        ShadowToast.reset();
        action.run();
        QuotesApp.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void imageDetailsLikeFavouriteShareAndDownload() throws Exception {
        QuoteDetailsImage details = details("1", 0, 1, QuoteDetailsImage.class);
        Quote quote = details.quotes.get(1);
        // The pager must open on the tapped position, here index 1.
        assertEquals(1, details.viewPager.getCurrentItem());
        // Signed out, a like asks for a login first.
        details.likeIcon.performClick();
        // A like while signed out starts the login screen, marked with fromScreen "app".
        assertEquals("app", QuotesApp.next(details, LoginActivity.class).fromScreen);

        QuotesApp.signIn();
        // The first tap adds the quote to favourites and the second removes it, flipping the
        // favorite flag on the same Quote object.
        assertEquals("Added to favourites", toastAfter(details.favouriteIcon::performClick));
        assertTrue(quote.favorite);
        assertEquals("Removed from favourites", toastAfter(details.favouriteIcon::performClick));
        assertFalse(quote.favorite);

        details.findViewById(R.id.iv_details_share).performClick();
        // The share intent appears only after asynchronous work, so the test peeks without
        // consuming until something is started.
        QuotesApp.runUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent send = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        assertEquals(details.getString(R.string.image_saved),
                toastAfter(() -> details.findViewById(R.id.iv_details_download).performClick()));
    }

    @Test
    public void everyNthOpeningShowsTheInterstitialFirst() throws Exception {
        // Loads an interstitial into the static InterstitialLoader.interstitialAd slot, then
        // watches it with a callback that records when it is shown.
        new InterstitialLoader(RuntimeEnvironment.getApplication()).loadAd();
        QuotesApp.runUntil(() -> InterstitialLoader.interstitialAd != null);
        InterstitialAd loaded = InterstitialLoader.interstitialAd;
        boolean[] shown = new boolean[1];
        loaded.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown[0] = true;
            }
        });
        // With an interval of 2 and the opening counter reset to 0, the first opening must pass
        // without the ad and the second must show it.
        AppConfig.interstitialInterval = 2;
        ImageQuotesAdapter.opened = 0;
        details("1", 0, 0, QuoteDetailsImage.class);
        assertFalse(shown[0]);
        // Puts the watched ad back into the static slot, so the second opening shows the ad whose
        // callback is being observed.
        InterstitialLoader.interstitialAd = loaded;
        details("1", 0, 1, QuoteDetailsImage.class);
        QuotesApp.runUntil(() -> shown[0]);
    }

    @Test
    public void reportNeedsWordsAndALogin() throws Exception {
        QuoteDetailsImage details = details("2", 0, 0, QuoteDetailsImage.class);
        details.findViewById(R.id.iv_details_report).performClick();
        EditText words = details.reportDialog.findViewById(R.id.et_report);
        View send = details.reportDialog.findViewById(R.id.button_report_send);
        // Empty report text is refused with the enter_report toast before any login check.
        assertEquals(details.getString(R.string.enter_report), toastAfter(send::performClick));
        words.setText("Spelling mistake");
        send.performClick();
        // With text but no session, sending leads to the login screen; after signing in, the same
        // send button succeeds and closes the dialog.
        QuotesApp.next(details, LoginActivity.class);
        QuotesApp.signIn();
        assertEquals("Thanks, your report was sent", toastAfter(send::performClick));
        assertFalse(details.reportDialog.isShowing());
    }

    @Test
    public void ownQuoteCanBeDeleted() throws Exception {
        ApiClient api = new ApiClient(RuntimeEnvironment.getApplication());
        // Uploads an image quote to category 3 through ApiClient before signing in, so the quote
        // exists when the list loads.
        HttpPoster.post(api.buildRequest("upload_image_quote", 0, "", "", "", "3", "", "mine", "", "", "", "", "", "",
                "", "1", "", new File("stubs/quotesserver/images/quote_6.png")));
        QuotesApp.signIn();
        QuoteDetailsImage details = details("3", 0, 0, QuoteDetailsImage.class);
        int count = details.quotes.size();
        // The uploaded quote carries quoteStatus true, and the delete icon must be visible for it.
        assertTrue(details.quotes.get(0).quoteStatus);
        assertEquals(View.VISIBLE, details.deleteIcon.getVisibility());
        details.deleteIcon.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clearing toasts here makes the wait below end on the delete toast only.
        ShadowToast.reset();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        QuotesApp.runUntil(() -> "Quote deleted".equals(ShadowToast.getTextOfLatestToast()));
        // The list shrinks by one and the pager moves to another user's quote, on which the delete
        // icon must be hidden.
        assertEquals(count - 1, details.quotes.size());
        // A quote of someone else's has no delete.
        assertEquals(View.GONE, details.deleteIcon.getVisibility());
    }

    @Test
    public void anImageBecomesTheWallpaper() throws Exception {
        QuoteDetailsImage details = details("2", 0, 1, QuoteDetailsImage.class);
        details.findViewById(R.id.iv_details_wallpaper).performClick();
        SetWallpaperActivity wallpaper = QuotesApp.next(details, SetWallpaperActivity.class);
        // The set button is only used once the crop view has produced a cropped image.
        QuotesApp.runUntil(() -> wallpaper.cropView.getCroppedImage() != null);
        wallpaper.setButton.performClick();
        BottomSheetDialog options = wallpaper.bottomSheet;
        options.findViewById(R.id.tv_set_home).performClick();
        QuotesApp.runUntil(wallpaper::isFinishing);
        assertEquals(wallpaper.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
        // Choosing the home option must finish the screen, show the wallpaper_set toast and leave
        // a bitmap in the system wallpaper slot.
        assertNotNull(shadowOf(WallpaperManager.getInstance(wallpaper)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void textDetailsLikeAndDownload() throws Exception {
        QuotesApp.signIn();
        QuoteDetailsText details = details("3", 1, 0, QuoteDetailsText.class);
        Quote quote = details.quotes.get(0);
        // likeCount is held as a string, so it is parsed to compute the expected count after a
        // like.
        int likes = Integer.parseInt(quote.likeCount);
        details.likeIcon.performClick();
        QuotesApp.runUntil(() -> quote.liked);
        // The expected text comes from the app's own formatCount, so the check does not depend on
        // its number format.
        assertEquals(details.apiClient.formatCount(likes + 1), details.likeCount.getText().toString());
        details.likeIcon.performClick();
        // A second tap must undo the like.
        QuotesApp.runUntil(() -> !quote.liked);
        assertEquals(details.getString(R.string.image_saved),
                toastAfter(() -> details.findViewById(R.id.iv_details_download).performClick()));
    }
}
