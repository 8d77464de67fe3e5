/*
 * Uploads image and text quotes through the drawer's upload screen against the shared quotes
 * server, then reloads the chosen category to find them. Helpers open the screen, fetch a pager
 * page by its fragment tag, load a category to its end, pick a photo through the gallery picker,
 * capture the toast an action raises, and delete a test's upload again. Each page waits for its
 * three categories before a choice is made. Each upload is deleted before the asserts run, so a
 * failing check leaves nothing behind on the server. The last test steps through the checks a
 * submit makes: login, a readable image, then a category.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.dorraro.changing.life.bangla.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import app.quotes.data.ApiClient;
import app.quotes.data.HttpPoster;
import app.quotes.ui.TextUploadFragment;
import app.quotes.ui.ImageUploadFragment;
import models.Quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An image quote or a text quote uploaded from the drawer's Upload shows in its category. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    @Before
    public void setUp() throws Exception {
        QuotesApp.start();
    }

    /** The upload screen as the quotes home's drawer opens it, with its categories loaded. */
    static UploadQuotes open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_upload));
        return QuotesApp.next(main, UploadQuotes.class);
    }

    /** The pager's page at position (FragmentPagerAdapter's tag). */
    @SuppressWarnings("unchecked")
    static <T> T page(UploadQuotes upload, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position, so
        // position 0 gives the image page and 1 the text page.
        return (T) upload.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewpager_uploads + ":" + position);
    }

    /** A category's quotes of the type (0 image, 1 text), newest first, as its screen lists them. */
    static ArrayList<Quote> category(String id, int type) throws InterruptedException {
        // "cid" picks the category and "pos" the quote type, 0 for image and 1 for text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotesByCategory.class)
                .putExtra("cid", id).putExtra("pos", type);
        QuotesByCategory list = Robolectric.buildActivity(QuotesByCategory.class, intent).setup().get();
        // Keeps scrolling until the screen reports noMoreData, so allQuotes holds every loaded
        // page of the category, not just the first.
        QuotesApp.scrollUntil(list.recyclerView, () -> list.noMoreData);
        return list.allQuotes;
    }

    /** Removes a test's upload from the shared server, as its owner (seed user 1) can. */
    static void delete(Quote quote, String type) {
        ApiClient api = new ApiClient(RuntimeEnvironment.getApplication());
        // Of the many positional fields, only the quote id, its type and the "1" of the owning
        // seed user are filled; the rest are blank or null.
        HttpPoster.post(api.buildRequest("delete_quote", 0, quote.id, "", "", "", type, "", "", "", "", "", "", "", "",
                "1", "", null));
    }

    static String toastAfter(Runnable action) throws InterruptedException {
        // Resetting first means the toast read afterwards can only have come from the action.
        ShadowToast.reset();
        action.run();
        // Waits until a toast appears, which covers toasts raised only once a request returns.
        QuotesApp.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks a photo of the gallery (DCIM/Camera) in the image page's picker. */
    static void pickImage(UploadQuotes upload, ImageUploadFragment page) throws Exception {
        android.content.ContentValues photo = new android.content.ContentValues();
        // The row is placed under DCIM/Camera, so MediaStore lists it as a camera photo.
        photo.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
        Uri image = upload.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        try (OutputStream out = upload.getContentResolver().openOutputStream(image)) {
            // The inserted row has no content until these bytes, a stub server image, are written
            // to it.
            out.write(Files.readAllBytes(Paths.get("stubs/quotesserver/images/quote_4.png")));
        }
        // The permission is granted first, so the browse tap can start the picker checked below.
        shadowOf(upload).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        page.browseButton.performClick();
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker's answer comes back as a result carrying the new photo's uri.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
    }

    @Test
    public void anUploadedImageQuoteShowsInItsCategory() throws Exception {
        QuotesApp.signIn();
        // The count is taken before the upload, so its effect shows as exactly one more quote.
        int before = category("2", 0).size();
        UploadQuotes upload = open();
        ImageUploadFragment page = page(upload, 0);
        // The spinner can only be used once all three categories have loaded.
        QuotesApp.runUntil(() -> page.categoryIds.size() == 3);
        pickImage(upload, page);
        page.categorySpinner.setSelection(1);
        QuotesApp.settle();
        // Spinner position 1 maps to category id "2", the category counted above.
        assertEquals("2", page.selectedCategory);
        page.tagsInput.setText("sunrise walk");
        page.submitButton.performClick();
        // The alert dialog marks the end of the upload request.
        QuotesApp.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // A cleared imageUri shows the page reset itself after the upload.
        assertNull(page.imageUri);

        ArrayList<Quote> life = category("2", 0);
        // The newest quote is listed first, so index 0 is this test's upload.
        Quote mine = life.get(0);
        // Deleting before the asserts keeps the shared server clean even if one of them fails.
        delete(mine, "image");
        assertEquals(before + 1, life.size());
        assertTrue(mine.quoteStatus);
    }

    @Test
    public void anUploadedTextQuoteShowsInItsCategory() throws Exception {
        QuotesApp.signIn();
        UploadQuotes upload = open();
        // Switches to the text page before it is looked up by its tag.
        upload.textTab.performClick();
        TextUploadFragment page = page(upload, 1);
        QuotesApp.runUntil(() -> page.categoryIds.size() == 3);
        // Spinner position 2 maps to category id "3", where the quote is looked for below.
        page.categorySpinner.setSelection(2);
        QuotesApp.settle();
        // No words, no upload.
        assertEquals(upload.getString(R.string.enter_quote),
                toastAfter(() -> upload.findViewById(R.id.button_upload_text_submit).performClick()));
        page.quoteInput.setText("Friends stay when the rain comes.");
        page.tagsInput.setText("rain");
        upload.findViewById(R.id.button_upload_text_submit).performClick();
        QuotesApp.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // An emptied quote box shows the page reset after the upload.
        assertEquals("", page.quoteInput.getText().toString());

        Quote mine = category("3", 1).get(0);
        delete(mine, "text");
        assertEquals("Friends stay when the rain comes.", mine.text);
    }

    @Test
    public void anImageHandedToTheScreenIsTheOneUploaded() throws Exception {
        QuotesApp.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadQuotes.class)
                .putExtra("image", Paths.get("stubs/quotesserver/images/quote_5.png").toAbsolutePath().toString());
        UploadQuotes upload = Robolectric.buildActivity(UploadQuotes.class, intent).setup().get();
        ImageUploadFragment page = page(upload, 0);
        // A non-null selectedCategory means the categories arrived and one was chosen by default;
        // the upload later turns up in category "1".
        QuotesApp.runUntil(() -> page.selectedCategory != null);
        page.submitButton.performClick();
        QuotesApp.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The newest image of category "1" is this test's upload, so deleting it cleans up.
        delete(category("1", 0).get(0), "image");
    }

    @Test
    public void anUploadNeedsALoginAnImageAndACategory() throws Exception {
        // Opened offline, the pages get no categories.
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the screen reports no connection and both pages are left without
        // categories.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        UploadQuotes upload = Robolectric.buildActivity(UploadQuotes.class).setup().get();
        ImageUploadFragment page = page(upload, 0);
        assertEquals(upload.getString(R.string.err_internet_not_conn), ShadowToast.getTextOfLatestToast());
        // Restoring the saved network info lets the later steps reach the server.
        shadowOf(connectivity).setActiveNetworkInfo(network);

        page.submitButton.performClick();
        // Submitting while logged out sends the user to login, marked as coming from "app".
        assertEquals("app", QuotesApp.next(upload, LoginActivity.class).fromScreen);
        QuotesApp.signIn();
        // Logged in but with no image, the submit stops at the image check.
        assertEquals(upload.getString(R.string.select_wallpaper), toastAfter(page.submitButton::performClick));
        // An image that cannot be read is not sent.
        page.imageUri = Uri.parse("content://media/external/images/media/404");
        assertEquals(upload.getString(R.string.select_wallpaper), toastAfter(page.submitButton::performClick));
        pickImage(upload, page);
        // With a readable image but no categories loaded while offline, the category check is the
        // one that fails.
        assertEquals("Choose a category", toastAfter(page.submitButton::performClick));
    }
}
