/*
 * Builds FirstMainActivity in Robolectric and follows where its cards, remote-config alert,
 * back-press rating dialog, notification permission result and in-app update prompt lead. open
 * idles the main looper for one second after setup so delayed work also runs, and most tests then
 * discard the first started intent, which aRefusedNotificationPermissionOffersTheSettings shows to
 * be the permission request. Remote values go into the static FirebaseRemoteConfig.fetched map
 * before open, and started activities are read back from the shadow's queue in the order they were
 * started.
 */
package com.dorraro.changing.life.bangla;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;

import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.MakeQuotesActivity;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.SplashActivity;
import com.dorraro.changing.life.bangla.social.MainActivity;
import com.dorraro.changing.life.bangla.styletext.StylishFontActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads.NotificationResultHandler;
import start.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirstMainActivityTest {
    @After
    public void clearRemoteValues() {
        // fetched is static, so without this the alert switches of one test would reach the next,
        // such as withTheDefaultsTheAlertStaysHidden.
        FirebaseRemoteConfig.fetched.clear();
    }

    static FirstMainActivity open() {
        FirstMainActivity activity = Robolectric.buildActivity(FirstMainActivity.class).setup().get();
        // idleFor also runs posted work that is due within a second of setup, not only what is
        // ready now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    static String opened(Activity activity, int cardId) {
        activity.findViewById(cardId).performClick();
        // Reads the next queued intent, so each call consumes the activity its click started; a
        // click that starts nothing makes this throw.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachCardOpensItsScreen() {
        FirstMainActivity activity = open();
        // Drops the permission request that open leaves first in the queue.
        shadowOf(activity).getNextStartedActivity();
        // This MainActivity is the social package's, not the quotes one.
        assertEquals(MainActivity.class.getName(), opened(activity, R.id.ksocial_btn));
        assertEquals(SplashActivity.class.getName(), opened(activity, R.id.waweb));
        assertEquals(StylishFontActivity.class.getName(), opened(activity, R.id.stylishfonts_btn));
        assertEquals(MakeQuotesActivity.class.getName(), opened(activity, R.id.qmaker_btn));
        assertEquals(WAP_MenuActivity.class.getName(), opened(activity, R.id.whatsapmenu_btn));
    }

    @Test
    public void theRemoteAlertShowsAndItsDetailsCopyAndShare() {
        FirebaseRemoteConfig.fetched.put("khatikotha_alert_message", "New quotes every day");
        // Both switches are turned on, while the defaults leave the alert hidden.
        FirebaseRemoteConfig.fetched.put("khatikotha_alert_message_switch", true);
        FirebaseRemoteConfig.fetched.put("khatikotha_alert_message_url", "https://example.org/news");
        FirebaseRemoteConfig.fetched.put("khatikotha_alert_message_url_switch", true);
        FirstMainActivity activity = open();
        shadowOf(activity).getNextStartedActivity();
        TextView marquee = activity.findViewById(R.id.marquee_text);
        assertTrue(marquee.isShown());
        assertEquals("New quotes every day", marquee.getText().toString());

        activity.findViewById(R.id.url_text).performClick();
        // The link opens a view intent whose data is the remote url itself.
        assertEquals("https://example.org/news", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.scrolling_text_url_layout).performClick();
        // Tapping the scrolling layout opens the details dialog whose buttons copy and share.
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        details.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // startsWith allows further text after the message and url.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .startsWith("Check out this:\n\n New quotes every day\nhttps://example.org/news"));

        // A second tap opens a new dialog to reach the neutral button.
        activity.findViewById(R.id.scrolling_text_url_layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent carries the share intent in EXTRA_INTENT, the form
        // Intent.createChooser builds.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Download the app from: https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void withTheDefaultsTheAlertStaysHidden() {
        FirstMainActivity activity = open();
        assertFalse(activity.findViewById(R.id.marquee_text).isShown());
        assertFalse(activity.findViewById(R.id.url_text).isShown());
    }

    @Test
    public void backAsksForARatingAndExitClosesTheApp() {
        FirstMainActivity activity = open();
        shadowOf(activity).getNextStartedActivity();
        // Back does not finish at first but shows the rating dialog.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Rate This Application", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        ((Button) dialog.findViewById(R.id.positiveBtn)).performClick();
        // The positive button starts a chooser-wrapped intent whose data is the store page of this
        // package.
        Intent rate = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), rate.getDataString());

        // A second back brings the dialog again; its negative button closes the activity.
        activity.onBackPressed();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.negativeBtn)).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedNotificationPermissionOffersTheSettings() {
        FirstMainActivity activity = open();
        Intent request = shadowOf(activity).getNextStartedActivity();
        // Replays a denied POST_NOTIFICATIONS answer in the extras the RequestMultiplePermissions
        // contract reads.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS})
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS,
                        new int[]{PackageManager.PERMISSION_DENIED}));
        assertFalse(activity.notificationPermissionGranted);
        // The denial leads to a dialog whose positive button opens this app's system settings
        // page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void aDownloadedUpdateOffersARestart() {
        FirstMainActivity activity = open();
        FakeAppUpdateManager play = new FakeAppUpdateManager(activity);
        // Version code 2 becomes available, then the listener is registered so it sees the states
        // that follow.
        play.setUpdateAvailable(2);
        play.registerListener(activity.updateHelper.installListener);
        play.startUpdateFlowForResult(result(play.getAppUpdateInfo()), AppUpdateType.FLEXIBLE, activity, 500);
        // Order matters: the fake moves from accepted to downloading to downloaded, and the
        // restart offer is checked only after the downloaded state.
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Start.texts(activity.getWindow().getDecorView()).contains("An update has just been downloaded."));

        // The same check runs on resume, from the update info.
        new NotificationResultHandler(activity.updateHelper, 1).onSuccess(result(play.getAppUpdateInfo()));
        // The update info from the fake still reports the finished download, so the handler's
        // check also brings the restart action.
        assertTrue(Start.texts(activity.getWindow().getDecorView()).contains("RESTART"));
    }

    static AppUpdateInfo result(Task<AppUpdateInfo> task) {
        // Idling lets the fake's task complete; Task.getResult throws IllegalStateException while
        // a task is still pending.
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }
}
