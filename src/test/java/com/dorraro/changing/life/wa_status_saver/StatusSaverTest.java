/*
 * Robolectric tests for the status-saver screens, driving the real activities against files
 * written into Robolectric's external storage. From API 30 the folder is reached through a
 * document tree that StorageDocumentsProvider serves; below it, the folder is read directly. The
 * shared helpers put status files in place, grant the tree through the folder picker's result, and
 * run the main looper so that work posted by the screens finishes. Further tests check the gallery
 * of saved copies, the empty-list and error messages, the ordering done by
 * MediaGridFragment.files, and the fallback banner when ad loads fail.
 */
package com.dorraro.changing.life.wa_status_saver;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.saver.fragments.MediaGridFragment;
import com.dorraro.changing.life.saver.utils.SavedStatusFolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import adstub.AdStub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * Relative to external storage: the folder that tests on newer APIs grant through the tree
     * picker.
     */
    static final String STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /**
     * Real JPEG bytes, so the saved copy can be compared byte for byte with what was written.
     */
    static final byte[] IMAGE = jpeg();
    /**
     * A short fixed byte array written as clip.mp4; only its name and bytes matter to the tests.
     */
    static final byte[] VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};

    @Before
    public void runTasksAtOnce() {
        // AsyncTask bodies then run at once on the calling thread, so a task's work is done before
        // the test goes on; whatever it posts still needs idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Status files made in a folder of Robolectric's external storage: an image, a video, the .nomedia marker. */
    static File putStatuses(String path) throws IOException {
        // On the first call mkdirs creates the whole nested path; later writes overwrite the
        // files.
        File folder = new File(Environment.getExternalStorageDirectory(), path);
        folder.mkdirs();
        write(new File(folder, "photo.jpg"), IMAGE);
        write(new File(folder, "clip.mp4"), VIDEO);
        // The empty .nomedia file lets the tests check that hidden files are left out of the
        // lists.
        write(new File(folder, ".nomedia"), new byte[0]);
        return folder;
    }

    static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // An 8×8 all-black image; any encoding failure becomes an AssertionError, since the
            // tests cannot run without it.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    static void write(File file, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    static void idle() {
        // Runs everything posted to the main looper, including delayed messages due within the
        // next 2 seconds of fake time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static MediaGridFragment page(Wa_MainActivity activity, int position) {
        // The pager is moved and the looper idled before the adapter is asked, so the fragment for
        // that position has been created and has loaded its list.
        activity.binding.viewPager.setCurrentItem(position);
        idle();
        return (MediaGridFragment) activity.binding.viewPager.getAdapter().instantiateItem(activity.binding.viewPager, position);
    }

    static String name(Uri uri) {
        // Compares items by the last part of the path, so file and content URIs are matched by
        // file name alone.
        return new File(uri.getPath()).getName();
    }

    /** Grants the folder as the picker would answer request 2001. */
    static void grant(Wa_MainActivity activity, String path) {
        // Tapping the access layout must start the tree picker with request code 2001; the answer
        // is a tree URI such as "primary:" + path under the provider's authority.
        activity.binding.accessLayout.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals(2001, picker.requestCode);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(StorageDocumentsProvider.treeUri(path)));
        idle();
    }

    @Test
    public void grantedStatusesAreListedInTheirTabsAndASavedOneReachesTheGallery() throws Exception {
        putStatuses(STATUSES);
        // Registers the provider under the external-storage authority, so the activity's tree
        // queries and file opens reach Robolectric's storage.
        Robolectric.setupContentProvider(StorageDocumentsProvider.class, StorageDocumentsProvider.AUTHORITY);
        ActivityController<Wa_MainActivity> controller = Robolectric.buildActivity(Wa_MainActivity.class).setup();
        Wa_MainActivity activity = controller.get();
        // Before a grant the access prompt is shown.
        assertEquals(View.VISIBLE, activity.binding.accessLayout.getVisibility());

        grant(activity, STATUSES);

        assertEquals(View.GONE, activity.binding.accessLayout.getVisibility());
        assertEquals("Images", ((TextView) activity.binding.tabLayout.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("Videos", ((TextView) activity.binding.tabLayout.getTabAt(1).getCustomView()).getText().toString());
        MediaGridFragment videos = page(activity, 1);
        // The video tab holds clip.mp4 only: the image and the .nomedia file are both left out.
        assertEquals(Arrays.asList("clip.mp4"), Arrays.asList(name(videos.items.get(0))));
        assertEquals(1, videos.items.size());
        MediaGridFragment images = page(activity, 0);
        assertEquals(1, images.items.size());
        assertEquals("photo.jpg", name(images.items.get(0)));
        // Turned (recreated), the screen shows the same statuses again.
        activity = controller.recreate().get();
        idle();
        images = page(activity, 0);
        assertEquals(Arrays.asList("photo.jpg"), Arrays.asList(name(images.items.get(0))));
        assertEquals(1, page(activity, 1).items.size());
        images = page(activity, 0);

        // The first tile of the image grid; its save button copies the status into
        // SavedStatusFolder.baseDirectory under the same name.
        RecyclerView.ViewHolder tile = images.recyclerView.findViewHolderForAdapterPosition(0);
        tile.itemView.findViewById(R.id.save_button).performClick();
        File copy = new File(SavedStatusFolder.baseDirectory, "photo.jpg");
        assertArrayEquals(IMAGE, Files.readAllBytes(copy.toPath()));

        // The option button starts the gallery; the test builds that activity from the intent the
        // main screen started.
        activity.binding.optionButton.performClick();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        MediaGridFragment saved = (MediaGridFragment) gallery.getSupportFragmentManager().getFragments().get(0);
        // The gallery lists the saved copy as a file URI.
        assertEquals(Arrays.asList(Uri.fromFile(copy)), saved.items);
    }

    @Test
    public void belowApi30TheStatusesFolderIsReadDirectly() throws Exception {
        putStatuses("WhatsApp/Media/.Statuses");
        Application application = RuntimeEnvironment.getApplication();
        // Storage permissions are granted up front, so this path goes on without a runtime
        // permission prompt.
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is changed by reflection so that the activity takes its pre-API-30 path; the
        // finally block puts the old value back.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            Wa_MainActivity activity = Robolectric.setupActivity(Wa_MainActivity.class);
            idle();
            assertEquals(View.GONE, activity.binding.accessLayout.getVisibility());
            assertEquals(Arrays.asList("photo.jpg"), Arrays.asList(name(page(activity, 0).items.get(0))));
            assertEquals(1, page(activity, 0).items.size());
            // Here the videos come back as file URIs under MediaGridFragment.statusesFolder(), not
            // as document URIs.
            assertEquals(Arrays.asList(Uri.fromFile(new File(MediaGridFragment.statusesFolder(), "clip.mp4"))),
                    page(activity, 1).items);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void wrongFolderNoStatusesUnsavableStatusAndEmptyGalleryShowTheirMessages() throws Exception {
        File folder = putStatuses(STATUSES);
        Robolectric.setupContentProvider(StorageDocumentsProvider.class, StorageDocumentsProvider.AUTHORITY);
        Wa_MainActivity activity = Robolectric.setupActivity(Wa_MainActivity.class);

        // Granting a folder other than the statuses one raises a "Wrong folder" dialog and keeps
        // the access prompt shown.
        grant(activity, "Download");
        assertEquals("Wrong folder", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(View.VISIBLE, activity.binding.accessLayout.getVisibility());

        grant(activity, STATUSES);
        MediaGridFragment images = page(activity, 0);
        // The file is deleted after the list is loaded but before the save, so the copy fails, a
        // toast is shown, and no file is left in the saved folder.
        new File(folder, "photo.jpg").delete();
        images.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.save_button).performClick();
        assertEquals("Could not save the status", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(SavedStatusFolder.baseDirectory, "photo.jpg").exists());

        GalleryActivity gallery = Robolectric.setupActivity(GalleryActivity.class);
        idle();
        MediaGridFragment saved = (MediaGridFragment) gallery.getSupportFragmentManager().getFragments().get(0);
        // With nothing saved, the gallery shows its empty message.
        assertEquals(View.VISIBLE, saved.emptyView.getVisibility());
        assertEquals("No saved statuses yet.", saved.emptyView.getText().toString());
    }

    @Test
    public void anEmptyStatusesFolderShowsTheNoStatusesMessage() {
        // The folder exists but holds no files.
        new File(Environment.getExternalStorageDirectory(), STATUSES).mkdirs();
        Robolectric.setupContentProvider(StorageDocumentsProvider.class, StorageDocumentsProvider.AUTHORITY);
        Wa_MainActivity activity = Robolectric.setupActivity(Wa_MainActivity.class);
        grant(activity, STATUSES);
        MediaGridFragment images = page(activity, 0);
        assertEquals(View.VISIBLE, images.emptyView.getVisibility());
        assertTrue(images.emptyView.getText().toString().startsWith("No statuses found."));
    }

    @Test
    public void aFolderIsListedNewestFirstWithoutHiddenFilesAndAMissingOneGivesNothing() throws Exception {
        File folder = putStatuses("WhatsApp/Media/.Statuses");
        // Times in milliseconds: clip.mp4 at 2000 is newer than photo.jpg at 1000, so files()
        // lists it first.
        new File(folder, "photo.jpg").setLastModified(1000);
        new File(folder, "clip.mp4").setLastModified(2000);
        assertEquals(Arrays.asList("clip.mp4", "photo.jpg"),
                Arrays.asList(name(MediaGridFragment.files(folder).get(0)), name(MediaGridFragment.files(folder).get(1))));
        // Two entries, not three: .nomedia is dropped.
        assertEquals(2, MediaGridFragment.files(folder).size());
        // A folder that does not exist gives an empty list rather than an error.
        assertTrue(MediaGridFragment.files(new File(folder, "missing")).isEmpty());
    }

    @Test
    public void aFailedAdMobBannerGivesWayToTheMaxBanner() {
        // A static flag, so it is set back in finally to keep it from reaching other tests.
        AdStub.failLoads = true;
        try {
            Wa_MainActivity activity = Robolectric.setupActivity(Wa_MainActivity.class);
            idle();
            // When the AdMob banner fails, it is hidden and the MAX view becomes the first child
            // of the shown container.
            assertEquals(View.GONE, activity.bannerAd.getVisibility());
            assertEquals(View.VISIBLE, activity.bannerContainer.getVisibility());
            assertSame(activity.maxAdView, activity.bannerContainer.getChildAt(0));
        } finally {
            AdStub.failLoads = false;
        }
    }
}
