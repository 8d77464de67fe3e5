/*
 * Exercises the web-wrapper MainActivity through the WebViewClient and WebChromeClient it
 * installs, advancing Robolectric's main looper by hand for delayed work. Helpers start the
 * activity past its startup delay, pop started intents, and feed URLs to shouldOverrideUrlLoading,
 * where true means the activity handled the URL and false lets the WebView load it. The tests
 * cover the home URL with push ids, in-app schemes, other apps' links, user agents and cookies,
 * scheduled local notifications, downloads behind storage permissions, the offline page, the
 * camera file chooser, back handling with the interstitial, and the permission screen that opens
 * this activity.
 */
package com.dorraro.changing.life.bangla.social;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.dorraro.changing.life.bangla.FirstMainActivity;
import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.social.PermissionActivity;
import com.dorraro.changing.life.social.Social_SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The home URL the activity is expected to load; loaded URLs are compared against it.
     */
    static final String HOME = "https://home.example";

    static void idle(int seconds) {
        // idleFor moves the paused main looper's clock forward, running every task posted within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two seconds lets tasks posted with a delay at startup run before a test looks.
        idle(2);
        return activity;
    }

    static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    static Intent started(Activity activity) {
        // Each call removes one intent from the shadow's queue, so repeated calls read them in
        // start order until null.
        return shadowOf(activity).getNextStartedActivity();
    }

    static boolean open(MainActivity activity, String url) {
        // Calls the installed client directly, as a page navigation would.
        return shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, url);
    }

    static String loaded(MainActivity activity) {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void loadsTheHomePageWithItsPushIdsBehindItsSplashAndExitsToTheHub() {
        MainActivity activity = start();
        boolean splash = false;
        // Drains every intent started at launch, since the splash need not be the first one.
        for (Intent next; (next = started(activity)) != null; ) {
            splash |= next.getComponent() != null && next.getComponent().getClassName().equals(Social_SplashScreen.class.getName());
        }
        assertTrue(splash);
        // The first load carries the OneSignal push id as a query parameter.
        assertTrue(loaded(activity).startsWith(HOME + "?onesignal_push_id="));
        assertFalse(activity.pushId.isEmpty());
        // Reloading adds the Firebase push id after it.
        activity.loadMainUrl();
        assertTrue(loaded(activity).endsWith("&firebase_push_id=" + activity.pushId));

        activity.findViewById(R.id.iv_back).performClick();
        // One second lets the delayed hand-off to the hub activity run.
        idle(1);
        assertEquals(FirstMainActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageSchemesRunInTheAppAndOtherAppsLinksLeaveIt() {
        MainActivity activity = start();
        assertFalse(open(activity, HOME + "/news"));
        // spinneron and spinneroff are handled in the app to show and hide the progress bar, not
        // loaded as pages.
        assertTrue(open(activity, "spinneron://"));
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertTrue(open(activity, "spinneroff://"));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertTrue(open(activity, "get-uuid://"));
        // get-uuid answers by loading JavaScript that sets the page's uuid variable to the
        // device's androidId.
        assertEquals("javascript: var uuid = '" + activity.androidId + "';", loaded(activity));

        assertTrue(open(activity, "mailto:team@home.example"));
        assertEquals(Intent.ACTION_SENDTO, started(activity).getAction());
        assertTrue(open(activity, "tel:123"));
        assertEquals("tel:123", started(activity).getDataString());
        assertTrue(open(activity, "https://api.whatsapp.com/send?phone=1"));
        assertEquals(Intent.ACTION_VIEW, started(activity).getAction());
        // An intent: URL is parsed into an intent with its scheme and package, not loaded as a
        // page.
        assertTrue(open(activity, "intent://open/#Intent;scheme=quotes;package=com.example.reader;end"));
        Intent app = started(activity);
        assertEquals("quotes://open/", app.getDataString());
        assertEquals("com.example.reader", app.getPackage());
        // A skype link is left to the WebView, so the call returns false.
        assertFalse(open(activity, "skype:team"));

        assertTrue(open(activity, "shareapp://"));
        // Share links start a chooser, so the shared text sits in its wrapped EXTRA_INTENT.
        Intent share = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.dorraro.changing.life.bangla"));
        // Text after "sharetext?=" replaces the default share message, the Play Store link checked
        // above.
        assertTrue(open(activity, "shareapp://sharetext?=Read this"));
        share = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Read this", share.getStringExtra(Intent.EXTRA_TEXT));

        // A link of an app that is not installed leaves the page open.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(open(activity, "market://details?id=com.example.reader"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void listedPagesGetTheirUserAgentAndLogoutClearsTheCookies() {
        MainActivity activity = start();
        // The user agent is switched per listed path: desktop pages lose "Mobile" and mobile pages
        // get it back.
        open(activity, "https://home.example/desktop/page");
        assertFalse(activity.webView.getSettings().getUserAgentString().contains("Mobile"));
        open(activity, "https://home.example/mobile/page");
        assertTrue(activity.webView.getSettings().getUserAgentString().contains("Mobile"));

        CookieManager.getInstance().setCookie(HOME, "session=1");
        open(activity, "https://home.example/logout");
        // The logout page clears the cookies, so the session cookie set above is gone.
        assertNull(CookieManager.getInstance().getCookie(HOME));
    }

    @Test
    public void aPageSchedulesALocalNotificationAndCanCancelIt() {
        MainActivity activity = start();
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The URL holds the delay in seconds, then the message after "msg!" and the title after
        // "&!#", percent-encoded: here two seconds, "Time to read" and "Daily quote".
        assertTrue(open(activity, "sendlocalpushmsg://push.send=2=msg!Time%20to%20read&!#Daily%20quote"));
        idle(1);
        // After one of the two seconds, nothing is shown yet.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        idle(2);
        Notification shown = shadowOf(nm).getNotification(0);
        assertEquals("Daily quote", shadowOf(shown).getContentTitle().toString());
        assertEquals("Time to read", shadowOf(shown).getContentText().toString());

        nm.cancelAll();
        open(activity, "sendlocalpushmsg://push.send=2=msg!Later&!#Again");
        // push.send.cancel drops the pending notification before its two seconds pass, so nothing
        // shows after three.
        assertTrue(open(activity, "sendlocalpushmsg://push.send.cancel"));
        idle(3);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void filesDownloadIntoDownloadsAndTheEndIsReported() {
        MainActivity activity = start();
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Without storage permission the download is not queued; the permissions are requested
        // instead.
        assertTrue(open(activity, "https://files.example/report.pdf"));
        assertEquals(0, shadowOf(dm).getRequestCount());
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.webView.loadUrl(HOME + "/files");
        // An empty answer to request 10 starts nothing and leaves the page on the URL loaded just
        // before.
        activity.onRequestPermissionsResult(10, new String[0], new int[0]);
        assertEquals(HOME + "/files", loaded(activity));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(open(activity, "https://files.example/docs/report.pdf"));
        DownloadManager.Request request = shadowOf(dm).getRequest(0);
        assertEquals("https://files.example/docs/report.pdf", shadowOf(request).getUri().toString());
        // The file name comes from the URL's last path segment, and the file lands in the public
        // Download folder.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("Download/report.pdf"));

        // The activity's receiver for the download-complete broadcast shows the toast once the
        // looper runs.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle(1);
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast());

        shadowOf(activity.webView).getDownloadListener().onDownloadStart(HOME + "/get?id=3", "agent",
                "attachment; filename=\"notes.txt\"", "text/plain", 10);
        assertTrue(shadowOf(shadowOf(dm).getRequest(1)).getDestination().getPath().endsWith("Download/notes.txt"));
    }

    @Test
    public void offlineShowsTheOfflinePageAndTryAgainReloadsOnceOnline() {
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        // Null active network info makes the activity see no connection from the start.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        MainActivity activity = start();
        // Offline, the bundled local page is loaded instead of the home URL.
        assertEquals("file:///android_asset/local-html/index.html", loaded(activity));
        // Any navigation while offline is intercepted and shows the offline layout.
        assertTrue(open(activity, "https://elsewhere.example/"));
        assertEquals(View.VISIBLE, activity.offlineLayout.getVisibility());

        shadowOf(connectivity()).setActiveNetworkInfo(online);
        // Try again checks the connection once more and reloads home now that it is back.
        activity.findViewById(R.id.try_again_button).performClick();
        assertEquals(View.GONE, activity.offlineLayout.getVisibility());
        assertTrue(loaded(activity).startsWith(HOME));

        // A failed load swaps the WebView for the offline layout.
        shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, -2, "offline", HOME);
        assertEquals(View.VISIBLE, activity.offlineLayout.getVisibility());
        assertEquals(View.GONE, activity.webView.getVisibility());
    }

    @Test
    public void theFileChooserOffersTheCameraAndReturnsThePhoto() throws Exception {
        MainActivity activity = start();
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Capture";
        // Registering a camera app makes ACTION_IMAGE_CAPTURE resolve, so the chooser can offer
        // it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(capture, camera);
        // A one-element array lets the lambda store the callback's value for the asserts.
        final Uri[][] picked = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> picked[0] = value;
        // A minimal image-only FileChooserParams, since the platform offers no public instance.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };

        assertTrue(shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, callback, params));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The camera intent is the chooser's first initial intent, and its EXTRA_OUTPUT points at
        // the photo file.
        Intent photo = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri output = photo.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The FileProvider uri names the cache file that photoPath points to, by its last path
        // segment.
        assertEquals("content://com.dorraro.changing.life.bangla.fileprovider/cache/"
                + activity.photoPath.substring(activity.photoPath.lastIndexOf('/') + 1), output.toString());

        File file = new File(Uri.parse(activity.photoPath).getPath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A non-empty file stands for a taken photo; request 1 with no data then returns
            // photoPath's uri.
            out.write(1);
        }
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{Uri.parse(activity.photoPath)}, picked[0]);
    }

    @Test
    public void backClosesAnOpenPopupThenLeavesWithTheInterstitial() {
        MainActivity activity = start();
        // A visible windowContainer stands for an open popup window.
        activity.windowContainer.setVisibility(View.VISIBLE);
        activity.onBackPressed();
        assertEquals(View.GONE, activity.windowContainer.getVisibility());
        assertFalse(activity.isFinishing());

        // An interstitial is loaded at start; back shows it before the activity leaves.
        assertTrue(activity.interstitial != null);
        activity.onBackPressed();
        idle(1);
        assertTrue(activity.isFinishing());
        // The interstitial field is cleared once it has been shown.
        assertNull(activity.interstitial);
    }

    @Test
    public void thePermissionScreenOpensTheWebAppOnceAfterTheAnswer() {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // The screen asks for permissions as soon as it starts, and only once.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(screen).getAction());
        assertNull(started(screen));
        // Any answer to request 1, even an empty one, moves on to MainActivity exactly once.
        screen.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(MainActivity.class.getName(), started(screen).getComponent().getClassName());
        assertNull(started(screen));
    }
}
