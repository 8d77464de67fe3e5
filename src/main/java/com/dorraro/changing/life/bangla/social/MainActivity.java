/*
 * Hosts the home site in a full-screen WebView and wires push, ad and file features around it.
 * onCreate starts the splash screen and initialises the ad SDKs. It loads one Google interstitial
 * and one MAX interstitial, requests the Firebase token, and turns an http/https intent path or a
 * ONESIGNAL_URL extra into deepLinkUrl. It then configures the WebView with SchemeWebViewClient
 * and PopupChromeClient and calls loadMainUrl, or opens the bundled offline page.
 * SchemeWebViewClient claims custom schemes and external-app links and passes the rest to
 * CustomWebViewClient, which keeps home-host pages inside, handles the spinner, screenshot and
 * share schemes and starts file downloads. Both clients step aside while pageLoading, which
 * onProgressChanged holds true until progress reaches 100, and file uploads run from
 * onShowFileChooser, which stores filePathCallback and temporary capture paths, to
 * onActivityResult, which answers that callback.
 */
package com.dorraro.changing.life.bangla.social;

import app.push.request.handler.PushTokenStore;
import app.web.view.main.support.AppConfig;
import app.web.view.main.support.DownloadCompleteReceiver;
import app.web.view.main.support.FacebookNoClickListener;
import app.web.view.main.support.FacebookYesClickListener;
import app.web.view.main.support.PageReloadTimerTask;
import app.web.view.main.support.WebDownloadListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;
import com.dorraro.changing.life.bangla.FirstMainActivity;
import com.dorraro.changing.life.bangla.AdManager;
import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.social.Social_SplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.browser.customtabs.CustomTabsIntent;

public class MainActivity extends AppCompatActivity implements OSSubscriptionObserver {

    /**
     * Requested with request code 1 from onCreate whenever write-storage access is not yet
     * granted. onRequestPermissionsResult then loads the home URL if the WebView has nothing
     * loaded yet.
     */
    public static String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static String[] screenshotPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Receives a SwipeGestureListener as its gesture detector in onCreate, so horizontal flings
     * move through its history.
     */
    public CustomWebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;

    public View offlineLayout;
    public ProgressBar progressBar;
    public TextView titleView;
    /**
     * Set to "file:" plus the absolute path of the temporary camera photo made in
     * onShowFileChooser. onActivityResult parses it back into a path to return the photo or delete
     * an empty file. videoPath below plays the same part for recorded video.
     */
    public String photoPath;
    public String videoPath;
    /**
     * The WebView's pending upload callback: stored by onShowFileChooser, answered and then nulled
     * by onActivityResult. Each callback must be answered once, with null on cancel, or the page's
     * file input does not open the chooser again.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * True when the launching intent, or the intent re-read in onCreateWindow, carries a non-empty
     * ONESIGNAL_URL extra.
     */
    public boolean fromOneSignal = false;
    /**
     * Static reference set at the very start of onCreate. saveBitmap opens the MediaStore through
     * it, and the pre-Lollipop-MR1 logout path builds its CookieSyncManager with it, so both need
     * an activity to have been created first.
     */
    public static Context appContext;

    /**
     * Filled asynchronously with the Firebase token. loadMainUrl appends firebase_push_id only
     * once this is non-empty, so a load started before the token arrives carries no such
     * parameter.
     */
    public String pushId = "";
    public String currentHost;
    /**
     * Default shared preferences from onCreate. ClosePopupWindow reassigns it to this activity's
     * own preference file, so after that call the reads and writes of "proshow" in
     * onProgressChanged and onCreateWindow go to that file.
     */
    public SharedPreferences preferences;
    /**
     * The loaded Google interstitial, or null while none is ready. It is cleared as soon as it is
     * shown, dismissed or fails to show, so it is displayed at most once.
     */
    public InterstitialAd interstitial;
    // Read by ads/NotificationResultHandler (notification prompt shown once) and ads/ActionClickListener.
    public boolean notificationPromptShown = false;
    public AdManager adController;
    public MaxInterstitialAd maxInterstitialAd;
    public RelativeLayout webContainer;
    /**
     * While this container is visible, Back closes it through ClosePopupWindow instead of
     * navigating the page.
     */
    public RelativeLayout windowContainer;
    /**
     * Target to open instead of the home URL, taken from the intent's data path or its
     * ONESIGNAL_URL extra. loadMainUrl uses it only when it is a valid network URL.
     */
    public String deepLinkUrl;

    public Handler handler;
    /**
     * True from the first progress report of a load until progress reaches 100. Both WebView
     * clients' shouldOverrideUrlLoading and onPageFinished skip their own handling while it is
     * set.
     */
    public boolean pageLoading = false;
    /**
     * onCreate schedules the page-reload task only while this is false. Being static, it outlives
     * a single activity instance.
     */
    public static boolean timerScheduled;
    /**
     * Set in onPause and cleared in onResume. The notification-opened handler relaunches this
     * activity only when it is true and the pause began at least 3 seconds earlier.
     */
    public static boolean paused;
    public static long lastPauseTime;
    public String androidId = "";

        /**
         * Makes an empty temporary file in the cache directory named JPEG_ plus the local time in
         * yyyyMMdd_HHmmss form. File.createTempFile inserts a random part before ".jpg", so two
         * calls in the same second get different files.
         */
        public static File createImageFile(MainActivity activity) throws IOException {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            String imageFileName = "JPEG_" + timeStamp;
            File storageDir = activity.getCacheDir();
            File file = null;
            // When the cache directory is missing and cannot be made, null is returned instead of
            // an exception; onShowFileChooser treats null as no photo capture.
            if(!storageDir.exists() && !storageDir.mkdirs()) {
                Log.d("Social", "Oops! Failed create WebView directory");
            } else {
                file = File.createTempFile(imageFileName, ".jpg", storageDir);
            }

            return file;
        }

        /**
         * Works like createImageFile but with a VID_ prefix and an ".mp4" suffix, for the
         * video-capture intent.
         */
        public static File createVideoFile(MainActivity activity) throws IOException {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            String videoFileName = "VID_" + timeStamp;
            File storageDir = activity.getCacheDir();
            File file = null;
            if(!storageDir.exists() && !storageDir.mkdirs()) {
                Log.d("Social", "Oops! Failed create WebView directory");
            } else {
                file = File.createTempFile(videoFileName, ".mp4", storageDir);
            }

            return file;
        }

        /**
         * True when every listed permission is granted. A null context or an empty list also
         * yields true, because the loop then finds no denial.
         */
        public static boolean hasPermissions(Context context, String... permissions) {
            if (context != null) {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                    {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Writes the bitmap as a PNG into DCIM/img. From Android 10 on it goes through a
         * MediaStore row named imageFileName; earlier it is written as imageFileName + ".png"
         * directly in public storage. appContext must be set, so onCreate has to have run.
         */
        public static void saveBitmap(Bitmap bitmap, String imageFileName) throws IOException {
            OutputStream fos;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                ContentResolver resolver = appContext.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                // RELATIVE_PATH places the item under DCIM/img, which on Android 10 and later
                // needs no file-system storage permission.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/img");
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                fos = resolver.openOutputStream(imageUri);
            } else {
                // The older path writes a real file in public storage, so it depends on the
                // storage permission this class requests.
                String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "img";

                File file = new File(imagesDir);
                if (!file.exists()) {
                    file.mkdir();
                }
                File image = new File(imagesDir, imageFileName + ".png");
                fos = new FileOutputStream(image);
            }
            // PNG is lossless, so the quality value is ignored. The stream is flushed and closed
            // here, not by the caller.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100,fos);
            fos.flush();
            fos.close();
        }

    /**
     * Called with null from onBackPressed and onCloseWindow; the View argument is not read. It
     * stores "proshow" as "noshow" so onProgressChanged stops forcing the bar visible, then drops
     * the popup views and hides their container.
     */
    public void ClosePopupWindow(View view) {
        this.progressBar.setVisibility(ProgressBar.GONE);

        preferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("proshow", "noshow").apply();

        this.webContainer.removeAllViews();
        this.windowContainer.setVisibility(View.GONE);
    }

    /**
     * Shows the Google interstitial if one is loaded, otherwise the MAX interstitial if it is
     * ready; with neither, nothing happens. maxInterstitialAd is created in onCreate, so this must
     * not run before that.
     */
    public void showInterstitial() {
        if (interstitial != null) {
            interstitial.show(MainActivity.this);
            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The only Google interstitial load is in onCreate, so once this ad is used,
                    // later calls fall back to MAX. Dismissal also destroys the MAX ad object.
                    interstitial = null;
                    if (maxInterstitialAd != null)
                        maxInterstitialAd.destroy();
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {interstitial = null;}
                @Override
                public void onAdShowedFullScreenContent() {interstitial = null;}
            });
        }
        else {
            // The MAX listener reloads after each display and each hide, so a new ad can be ready
            // for the next call.
            if (maxInterstitialAd.isReady())
                maxInterstitialAd.showAd();
        }
    }

    /**
     * Network information
     */
    public boolean isNetworkAvailable() {
        // A network that is still connecting also counts as available, so a load may still fail
        // and end in onReceivedError.
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    public final void hideOfflineLayout() {
    }

    /**
     * Loads the main web url
     */
    public final void loadMainUrl() {
        // With no network this only logs: the offline layout keeps its current state and nothing
        // is loaded.
        if (!isNetworkAvailable()) {
            System.out.println("loadMainUrl no connection");
        } else {
            offlineLayout.setVisibility(View.GONE);
            // A deep link wins over the home URL only when it is a valid http or https URL.
            // Otherwise a toast appears and the home URL is loaded instead.
            if (deepLinkUrl != null && !deepLinkUrl.isEmpty()) {
                Log.i("Social", " deepLinkingURL " + deepLinkUrl);
                if (URLUtil.isValidUrl(deepLinkUrl) && URLUtil.isNetworkUrl(deepLinkUrl)) {
                    webView.loadUrl(deepLinkUrl);
                    return;
                } else {
                    Toast.makeText(this, "URL is not valid", Toast.LENGTH_SHORT).show();
                }
            }

            // Empty or null before the device is subscribed. onOSSubscriptionChanged calls this
            // method again once a subscription starts, so the id is added on that load.
            String oneSignalPlayerId = OneSignal.getDeviceState().getUserId();

            String oneSignalIdParam = "";
            if (!TextUtils.isEmpty(oneSignalPlayerId)) {
                // The home URL holds no '?', so this is '?' and the player id starts the query
                // string.
                String delimiter = "https://home.example".contains("?") ? "&" : "?";
                oneSignalIdParam = String.format("%sonesignal_push_id=%s", new Object[]{delimiter, oneSignalPlayerId});
            }

            String firebaseIdParam = "";
            if (!pushId.isEmpty()) {
                // Uses '&' when a query string has already started. Example: player id p1 and
                // token t1 give "?onesignal_push_id=p1&firebase_push_id=t1"; with no player id,
                // only "?firebase_push_id=t1" is added.
                if ("https://home.example".contains("?") || oneSignalIdParam.contains("?")) {
                    firebaseIdParam = String.format("%sfirebase_push_id=%s", new Object[]{"&", pushId});
                } else {
                    firebaseIdParam = String.format("%sfirebase_push_id=%s", new Object[]{"?", pushId});
                }
            }

            Log.i("Social", " HOME_URL " + "https://home.example" + oneSignalIdParam + firebaseIdParam);

            webView.loadUrl("https://home.example" + oneSignalIdParam + firebaseIdParam);
        }
    }

    /**
     * Three request codes are checked: 5678 from the audio chooser, 1 from the general upload
     * chooser, and 100, which returns at once. Any other code returns without touching
     * filePathCallback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100)
        {
            return;
        }
        if (requestCode != 1) {
            if (requestCode == 5678) {
                Uri[] results = null;
                // The audio picker gives one URI, or null on cancel or empty data; either way the
                // callback is answered and cleared.
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    results = new Uri[]{data.getData()};
                }
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            }
            return;
        }

        Uri[] results = null;
        // Check that the response is a good one
        if (resultCode == RESULT_OK) {
            // No pending upload callback means there is nothing to answer.
            if (filePathCallback == null) {
                return;
            }
            // No single data URI means either several documents were chosen, delivered as clip
            // data, or a camera capture was written to the prepared file.
            if (data == null || data.getData() == null) {
                // If there is not data, then we may have taken a photo
                if (data != null && data.getClipData() != null) {
                    // Copies every selected item's URI, in order, into results.
                    int count = data.getClipData().getItemCount();
                    int currentItem = 0;
                    results = new Uri[data.getClipData().getItemCount()];
                    while (currentItem < count) {
                        Uri fileUri = data.getClipData().getItemAt(currentItem).getUri();
                        results[currentItem] = fileUri;
                        currentItem += 1;
                    }
                }
                // A photo file with content replaces any clip-data result, and an empty file means
                // the camera wrote nothing, so it is deleted. The video check runs afterwards, so
                // when both files have content the video wins. For example, a photo of 0 bytes and
                // a 2 MB video give the video URI alone.
                if (photoPath != null) {
                    File file = new File(Uri.parse(photoPath).getPath());
                    if (file.length() > 0) {
                        results = new Uri[]{Uri.parse(photoPath)};
                    } else {
                        file.delete();
                    }
                }

                if (videoPath != null) {
                    File file = new File(Uri.parse(videoPath).getPath());
                    if (file.length() > 0) {
                        results = new Uri[]{Uri.parse(videoPath)};
                    } else {
                        file.delete();
                    }
                }
            } else {
                // A single picked document arrives as the data string.
                String dataString = data.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                } else {
                    if (data.getClipData() != null) {
                        final int numSelectedFiles = data.getClipData().getItemCount();
                        results = new Uri[numSelectedFiles];
                        for (int i = 0; i < numSelectedFiles; i++) {
                            results[i] = data.getClipData().getItemAt(i).getUri();
                        }
                    }
                }
            }
        }
        else {
            // Cancelled or failed: both temporary capture files are removed and results stays
            // null.
            if (photoPath != null) {
                File file = new File(Uri.parse(photoPath).getPath());
                file.delete();
            }
            if (videoPath != null) {
                File file = new File(Uri.parse(videoPath).getPath());
                file.delete();
            }
        }

        // A null value here tells the WebView that nothing was chosen.
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    /**
     * Handle Back button for web viewer
     */
    @Override
    public void onBackPressed() {
        // Back closes an open popup first, then walks the WebView's history. Only when neither
        // applies does it finish the activity and show an interstitial.
        if (windowContainer.getVisibility() == View.VISIBLE) {
            ClosePopupWindow(null);
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            showInterstitial();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint({"SetJavaScriptEnabled", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before anything else so saveBitmap and the logout handler can use it.
        appContext = this;
        androidId = Settings.System.getString(super.getContentResolver(), Settings.Secure.ANDROID_ID);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Keep screen on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);

        // The splash screen starts before the layout is built; onPageFinished finishes it through
        // Social_SplashScreen.instance once a page has loaded.
        Intent intent = new Intent(getApplicationContext(), Social_SplashScreen.class);
        startActivity(intent);

        setContentView(R.layout.social_activity_main);

        // Storage permission is asked for with request code 1; the answer arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(MainActivity.this, storagePermissions, 1);
        }

        // Only logs each mediation adapter's status; ads are requested below without waiting for
        // this.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), Integer.valueOf(status.getLatency())));
                }
            }
        });
        AudienceNetworkAds.initialize(this);

        // Selects MAX as the mediation provider before the SDK is initialised.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        });

        AdRequest adRequest2 = new AdRequest.Builder().build();
        // Loads a single Google interstitial for this activity. A failure leaves interstitial
        // null, so showInterstitial falls back to MAX.
        InterstitialAd.load(this, getResources().getString(R.string.Admob_i_Mix), adRequest2, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {interstitial = null;}
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {interstitial = interstitialAd;}
                });

        // The MAX interstitial is loaded once here, then reloaded by the listener after each
        // display and each hide.
        maxInterstitialAd = new MaxInterstitialAd(getResources().getString(R.string.Max_i_Mix), this);
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
            }

            @Override
            public void onAdClicked(final MaxAd ad)
            {
            }

            @Override
            public void onAdDisplayed(final MaxAd ad)
            {
                maxInterstitialAd.loadAd();
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error)
            {
            }

            @Override
            public void onAdHidden(final MaxAd ad)
            {
                maxInterstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
            {
            }
        });
        maxInterstitialAd.loadAd();

        titleView = findViewById(R.id.title);
        ImageView backButton = findViewById(R.id.iv_back);
        titleView.setText("Exit to Main");
        // The back icon opens FirstMainActivity, finishes this activity and then tries to show an
        // interstitial.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FirstMainActivity.class);
                startActivity(intent);
                finish();
                showInterstitial();
            }
        });

        // Runs asynchronously. The token is kept in pushId for later loadMainUrl calls and stored
        // through PushTokenStore.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w("Social", "getInstanceId failed", task.getException());
                    return;
                }

                // Get new Instance ID token
                String token = task.getResult();
                pushId = token;
                PushTokenStore.savePushToken(MainActivity.this, token);

                Log.d("Social", "Push token received");

            }
        });


        // Permits all network calls on main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Gets data
        intent = getIntent();
        if(intent != null && intent.getData() != null && intent.getData().getScheme().equals("http")) {
            Uri data = intent.getData();
            List<String> params = data.getPathSegments();
            if(params.size() > 0) {
                deepLinkUrl = params.get(0).substring(5); // After /link=, we get the link
                deepLinkUrl = data.getPath().toString().replace("/link=", "");
            }
        }else if(intent != null && intent.getData() != null && intent.getData().getScheme().equals("https")){
            Uri data = intent.getData();
            List<String> params = data.getPathSegments();

            if(params.size() > 0) {
                deepLinkUrl = params.get(0).substring(5); // After /link=, we get the link
                deepLinkUrl = data.getPath().toString().replace("/link=", "");
            }
        }

        // A non-empty ONESIGNAL_URL extra overrides any deep link from the data URI and sets
        // fromOneSignal.
        if (intent != null){
            Bundle bundle = getIntent().getExtras();
            String notificationUrl = null;
            if(bundle != null)
                notificationUrl  = bundle.getString("ONESIGNAL_URL");
            if (notificationUrl != null && !notificationUrl.equalsIgnoreCase("")) {
                fromOneSignal = true;
                deepLinkUrl = notificationUrl;
            } else {
                fromOneSignal = false;
            }
        }

        // Registers this activity as a subscription observer and reports a pending change
        OneSignal.addSubscriptionObserver(this);

        // On a notification tap, a valid "url" in the additional data is loaded in the WebView.
        // Without one, the launch URL is opened through ACTION_VIEW. If the activity has been
        // paused for 3 seconds or more, it is also started again with both URLs as extras.
        OneSignal.OSNotificationOpenedHandler notificationOpenedHandler = new OneSignal.OSNotificationOpenedHandler() {
            @Override
            public void notificationOpened(OSNotificationOpenedResult result) {
                String str = result.getAction().getActionId();
                String titleString = result.getNotification().getTitle();
                Log.e("RESULTTITLE", String.valueOf(titleString));
                OSNotification notification = result.getNotification();
                JSONObject data = notification.getAdditionalData();
                String urlField = notification.getLaunchURL();
                String url = null;
                if (data != null && data.has("url")) {
                    try {
                        url = data.getString("url");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String notificationUrl = null;
                if (url != null)
                    notificationUrl = url;
                if (notificationUrl != null) {
                    if (URLUtil.isValidUrl(notificationUrl)) {
                        webView.loadUrl(notificationUrl);
                    }
                } else if (urlField != null) {
                    Uri uri = Uri.parse(urlField);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                long timeinMillis = Calendar.getInstance().getTimeInMillis();
                // Whole seconds since the last pause or resume. Example: paused at 10000 ms and
                // tapped at 15500 ms gives 5, so the relaunch happens; a tap at 12000 ms gives 2,
                // so it does not.
                long diff = TimeUnit.MILLISECONDS.toSeconds(timeinMillis - lastPauseTime);
                if (paused && diff >= 3) {
                    Intent send = new Intent("intent.my.action");
                    send.putExtra("openURL", urlField);
                    send.putExtra("ONESIGNAL_URL", notificationUrl);
                    // The explicit component plus FLAG_ACTIVITY_NEW_TASK starts this activity from
                    // the handler. Its onCreate then turns ONESIGNAL_URL into deepLinkUrl and
                    // opens openURL externally.
                    send.setComponent(new ComponentName(MainActivity.this.getPackageName(), MainActivity.class.getName()));
                    send.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(send);
                }
            }
        };

        OneSignal.setNotificationOpenedHandler(notificationOpenedHandler);

        // Launch counting runs only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            SharedPreferences prefs = getSharedPreferences("rate_prefs", Activity.MODE_PRIVATE);
            boolean doNotShowAgainRater = prefs.getBoolean("don't_show_again_rater", false);
            boolean doNotShowAgainFb = prefs.getBoolean("don't_show_again_facebook", false);
            if (!doNotShowAgainRater || !doNotShowAgainFb) {
                SharedPreferences.Editor editor = prefs.edit();

                // The first launch time is stored once and kept as the base for both delays.
                long launch_date = prefs.getLong("first_launch_date", 0);
                if (launch_date == 0) {
                    launch_date = System.currentTimeMillis();
                    editor.putLong("first_launch_date", launch_date);
                }
                boolean isShownRaterDialog = false;
                //Rater part
                if (!doNotShowAgainRater) {
                    // Rater counter: on the third counted launch, at least 3 days after the first,
                    // the flag is set and the counter goes back to 0. Example: a stored 2 becomes
                    // 3 on day 4, so the flag is true and 0 is stored; on day 2 the flag stays
                    // false and 3 is stored. The flag only holds back the page-like dialog below
                    // in the same launch.
                    int launch_count = prefs.getInt("launched_count_rate", 0);
                    launch_count++;
                    isShownRaterDialog = launch_count >= 3 &&
                            System.currentTimeMillis() >= launch_date + (3L * 24 * 60 * 60 * 1000);
                    if (isShownRaterDialog) {
                        editor.putInt("launched_count_rate", 0);
                    } else {
                        editor.putInt("launched_count_rate", launch_count);
                    }
                }

                //Support for Facebook page liking
                if (!doNotShowAgainFb) {
                    int launch_countFb = prefs.getInt("launched_count_facebook", 0);
                    launch_countFb ++;
                    // The page-like dialog appears from the second counted launch on, with no day
                    // delay, unless the rater flag was set this launch; showing it resets its
                    // counter. The yes and no listeners get their own editor on rate_prefs, and
                    // "later" just dismisses the dialog.
                    if(!isShownRaterDialog && launch_countFb >= 2 && System.currentTimeMillis() >= launch_date + (0 * 24 * 60 * 60 * 1000)) {
                        SharedPreferences.Editor edFb = getSharedPreferences("rate_prefs", Activity.MODE_PRIVATE).edit();

                        Dialog mRateDialog;
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
                        builder.setTitle(R.string.facebook_title);
                        builder.setMessage(R.string.facebook_message);
                        builder.setPositiveButton(R.string.yes, new FacebookYesClickListener(this, edFb));
                        builder.setNeutralButton(R.string.later, null);
                        FacebookNoClickListener noListener = new FacebookNoClickListener(edFb);
                        builder.setNegativeButton(R.string.no, noListener);
                        mRateDialog = builder.create();

                        mRateDialog.show();
                        editor.putInt("launched_count_facebook", 0);
                    } else {
                        editor.putInt("launched_count_facebook", launch_countFb);
                    }
                }
                // One apply commits the first-launch date and both counters together.
                editor.apply();
            }
        }

        webView = findViewById(R.id.webView);


        webContainer = findViewById(R.id.web_container);
        windowContainer = findViewById(R.id.window_container);
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // Horizontal flings navigate the history; SwipeGestureListener holds the thresholds.
        webView.setGestureDetector(new GestureDetector(new SwipeGestureListener()));

        WebView.setWebContentsDebuggingEnabled(true);
        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        // Pull-to-refresh reloads and hides the pull spinner at once; load progress is shown by
        // progressBar instead.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        offlineLayout = findViewById(R.id.offline_layout);

        findViewById(android.R.id.content).setBackgroundColor(getResources().getColor(R.color.launchLoadingSignBackground));

        progressBar = findViewById(R.id.progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);

        Button tryAgain = findViewById(R.id.try_again_button);
        // The WebView is hidden before retrying, and onProgressChanged makes it visible again when
        // a load reaches 100.
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("Try again!");
                webView.setVisibility(View.GONE);
                loadMainUrl();
            }
        });

        // Links pass through SchemeWebViewClient first, which falls back to CustomWebViewClient
        // for anything it does not claim.
        webView.setWebViewClient(new SchemeWebViewClient());

        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setUseWideViewPort(true);

        // PopupChromeClient adds popup windows and file choosing on top of CustomChromeClient's
        // fullscreen video and progress handling.
        webView.setWebChromeClient(new PopupChromeClient());

        webView.setDownloadListener(new WebDownloadListener(this));

        // Registers the web view for the context menu
        registerForContextMenu(webView);

        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setGeolocationEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setAllowFileAccessFromFileURLs(true);

        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);

        settings.setAllowUniversalAccessFromFileURLs(true);

        settings.setDatabaseEnabled(true);

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        if(settings.getUserAgentString().contains("Mobile")){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else{
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // When online, the home or deep-link URL is loaded; when offline, a bundled HTML page from
        // the assets is shown.
        if (isNetworkAvailable())
        {
            loadMainUrl();
        }
        else
        {
            webView.loadUrl("file:///android_asset/local-html/index.html");
        }

        // Location and storage permissions are asked for only when their AppConfig switches are
        // on, together in one request with code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<String>();

            if(AppConfig.USE_GEOLOCATION){
                permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if(AppConfig.ENABLE_DOWNLOAD_OTHER_FILES){
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (!permissionList.isEmpty()) {
                String[] permissions = new String[permissionList.size()];
                permissions = permissionList.toArray(permissions);
                requestPermissions(permissions, 1);
            }
        }

        // The reload task runs at once and then every 5000 ms. pollTimer, declared below, is
        // already set, because field initialisers run when the activity object is constructed,
        // before onCreate.
        if (!timerScheduled)
        {
            final long timerPeriod = 5000L;
            pollTimer.schedule(new PageReloadTimerTask(this), 0L, timerPeriod);
        }
        // An openURL extra, set when a notification tap restarted this activity, is opened outside
        // the WebView.
        if (getIntent().getExtras() != null) {
            String returnUrl = getIntent().getExtras().getString("openURL");
            if(returnUrl != null) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(returnUrl));
                startActivity(i);
            }
        }
    }

    public Timer pollTimer = new Timer();

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // The hit test refers to the element last touched, so the download entry is offered only
        // when that was an image or an image link.
        final WebView.HitTestResult webViewHitTestResult = webView.getHitTestResult();
        if (webViewHitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
                || webViewHitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

            menu.setHeaderTitle("Download images");
            menu.add(0, 1, 0, "Download the image").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    String DownloadImageURL = webViewHitTestResult.getExtra();
                    if(URLUtil.isValidUrl(DownloadImageURL)){
                        DownloadManager.Request req = new DownloadManager.Request(Uri.parse(DownloadImageURL));
                        req.allowScanningByMediaScanner();
                        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        dm.enqueue(req);
                        // The toast appears as soon as the request is queued; DownloadManager does
                        // the transfer later and keeps its notification after completion.
                        Toast.makeText(MainActivity.this, "Image downloaded successfully.", Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(MainActivity.this, "Sorry...something went wrong.", Toast.LENGTH_LONG).show();
                    }
                    // Returning false leaves the click open to the normal menu handling.
                    return false;
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /** A link of an app that is not installed leaves the page as it is. */
    @Override
    public void startActivity(Intent intent) {
        // Every startActivity call in this class, scheme links included, comes through here, so a
        // link with no app to handle it is logged and the page stays where it is.
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("Social", "No app opens " + intent, e);
        }
    }

    @Override
    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
        // Only a change from unsubscribed to subscribed reloads, so the home URL is requested
        // again with the new player id.
        if (stateChanges.getFrom().isSubscribed() == false && stateChanges.getTo().isSubscribed() == true)
        {
            Log.i("Social", "userId: " + stateChanges.getTo().getUserId());
            loadMainUrl();
        }
    }

    @Override
    public void onPause() {
        // Read by the notification-opened handler to decide whether to relaunch.
        paused = true;
        lastPauseTime = Calendar.getInstance().getTimeInMillis();

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If a permission dialog interrupted startup before anything loaded, loading starts here.
        if (webView.getUrl() == null) {
            loadMainUrl();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the WebView's history that onSaveInstanceState saved.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        paused = false;
        lastPauseTime = Calendar.getInstance().getTimeInMillis();
        // OneSignal is initialised on every resume with the app id from resources.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        OneSignal.initWithContext(this);

        OneSignal.setAppId(getString(R.string.onesignal_app_id));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    public class SchemeWebViewClient extends CustomWebViewClient {
        /**
         * Any reported load error hides the page and shows the offline layout, whose try-again
         * button loads again.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            webView.setVisibility(View.GONE);
            offlineLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Checks run in this order: user-agent switches, logout cookie clearing, local
         * notification schemes, id and version queries, then external-app links only while no page
         * is loading. Anything left goes to CustomWebViewClient.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            WebSettings webSettings = view.getSettings();
            // A URL starting with a listed prefix gets the mobile user agent and is loaded again,
            // and that agent stays set on the WebView for later pages. The desktop list below
            // works the same way and, being checked second, wins when both lists match.
            String[] userAgentList = AppConfig.USER_AGENT_VERSION_MOBILE;
            if(userAgentList.length != 0) {
                for (int i = 0; i < userAgentList.length; i++) {
                    if(url.startsWith(userAgentList[i])){
                        String newUA= "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/98.0.4758.101 Mobile Safari/537.36";
                        webSettings.setUserAgentString(newUA);
                        view.loadUrl(url);
                        break;
                    }
                }
            }

            String[] userAgentListDesktop = AppConfig.USER_AGENT_VERSION_DESKTOP;
            if(userAgentListDesktop.length != 0) {
                for (int i = 0; i < userAgentListDesktop.length; i++) {
                    if(url.startsWith(userAgentListDesktop[i])){
                        String newUA = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/98.0.4758.101 Safari/537.36";
                        webSettings.setUserAgentString(newUA);
                        view.loadUrl(url);
                        break;
                    }
                }
            }

            // A logout URL clears all cookies, but the method still goes on through the checks
            // below.
            if(url.startsWith(AppConfig.LOGOUT_URL)){
                // Clears cookies on logout
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();
                } else {
                    if (appContext != null) {
                        CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(appContext);
                        cookieSyncMngr.startSync();
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.removeAllCookie();
                        cookieManager.removeSessionCookie();
                        cookieSyncMngr.stopSync();
                        cookieSyncMngr.sync();
                    }
                }

            }

            if(url.startsWith("sendlocalpushmsg://push.send") && !url.startsWith("sendlocalpushmsg://push.send.cancel")){
                String pushText = "";
                String titleText = "";
                int time = 0;
                webView.stopLoading();

                time = Integer.parseInt(url.split("=")[1]);
                pushText = url.substring(url.indexOf("msg!")+4, url.length());
                String values[] = pushText.split("&!#");
                pushText = values[0].replaceAll("%20", " ");
                titleText = values[1].replaceAll("%20", " ");

                // Creating a channel that already exists leaves it as it is, so this can run for
                // every message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CharSequence name = getString(R.string.local_notification_channel_name);
                    String description = getString(R.string.local_notification_channel_description);
                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.local_notification_channel_id), name, importance);
                    notificationChannel.setDescription(description);

                    NotificationManager notificationManager = getSystemService(NotificationManager.class);
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                Notification.Builder builder;
                Intent tapIntent;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder = new Notification.Builder(MainActivity.this, getString(R.string.local_notification_channel_id));

                } else {
                    builder = new Notification.Builder(MainActivity.this);

                }

                MainActivity app;
                app = MainActivity.this;

                tapIntent = new Intent(MainActivity.this, MainActivity.class);
                PendingIntent pendingIntent = null;

                // Below Android 6 the pending intent stays null, so tapping the notification opens
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getActivity(MainActivity.this,
                            1, tapIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }

                builder.setSmallIcon(R.mipmap.app_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.app_icon))
                        .setContentTitle(titleText)
                        .setAutoCancel(true)
                        .setContentText(pushText)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentIntent(pendingIntent);

                Notification notification = null;
                notification = builder.build();

                NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                final NotificationManager fnm = nm;
                final Notification fn = notification;
                // The handler is kept in the field so push.send.cancel can remove the pending
                // post; a later push.send replaces it.
                app.handler = new Handler();
                app.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Fixed id 0, so each new local notification replaces the previous one.
                        fnm.notify(0, fn);
                    }}, time*1000);

                return true;
            }
            if (url.startsWith("sendlocalpushmsg://push.send.cancel")) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                return true;
            }
            // Returns the OneSignal player id to the page by defining a global JavaScript
            // variable; the page can read it only after this load has run.
            if(url.startsWith("getonesignalplayerid://")){
                // Gets id
                String playerID = OneSignal.getDeviceState().getUserId();

                // Saves locally in WebView
                webView.loadUrl("javascript: var onesignalplayerid = '" + playerID+ "';");
                return true;
            }

            if(url.startsWith("getappversion://")){
                String versionNumber = "";
                String bundleNumber = "-1";

                // Saves locally in WebView
                webView.loadUrl("javascript: var versionNumber = '" + versionNumber +"';var bundleNumber  = '" + bundleNumber + "';");
                return true;
            }

            // Passes androidId to the page as the global variable uuid.
            if (url.startsWith("get-uuid://"))
            {
                webView.loadUrl("javascript: var uuid = '" + androidId + "';");
                return true;
            }

            // External-app schemes are handled only when no page is loading; otherwise the method
            // returns false and the WebView loads the URL itself.
            if(!pageLoading){
                Log.e("Social", "should override (1/2): " + url);

                if (url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                else if (url.startsWith("share:") || url.contains("api.whatsapp.com")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse( url));
                    startActivity(intent);
                    return true;
                }
                else if (url.startsWith("whatsapp:")){
                    Intent sendIntent = new Intent();
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                    return true;
                }
                else if (url.startsWith("geo:") || url.contains("maps:")) {
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(mapIntent);
                    return true;
                }
                else if (url.startsWith("market:")) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                else if (url.startsWith("maps.app.goo.gl")) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                else if (url.contains("maps.google.com")) {
                    Intent mapsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(mapsIntent);
                    return true;
                }
                else if (url.startsWith("intent:")) {
                    try {
                        // The link is parsed into an intent, marked browsable, and has its
                        // component and selector removed, so it goes only to apps that accept it
                        // as a browsable link.
                        Intent linkIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        linkIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        linkIntent.setComponent(null);
                        linkIntent.setSelector(null);
                        startActivity(linkIntent);
                    } catch (URISyntaxException e) {
                        Log.e("Social", "Cannot open intent link", e);
                    }
                    return true;
                }
                else if (url.startsWith("tel:")) {
                    Intent tel = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(tel);
                    return true;
                }
                else if (url.startsWith("sms:")) {
                    Intent sms = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(sms);
                    return true;
                }
                else if (url.startsWith("play.google.com")) {
                    Intent play = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(play);
                    return true;
                }
                // Extra of the element last touched. A target ending in "#", or a "newtab:" URL,
                // opens in a Custom Tab instead of the WebView.
                String data = view.getHitTestResult().getExtra();
                Log.i("Social", " data :" + data);
                if ((data != null && data.endsWith("#")) || url.startsWith("newtab:")){
                    // OR-ing with 0xff000000 makes the toolbar colour fully opaque.
                    Integer toolbarColor = getResources().getColor(R.color.colorPrimaryDark) | 0xff000000;

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Set any existing session from a client
                    if (!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                        Bundle b = new Bundle();
                        b.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
                        intent.putExtras(b);
                    }

                    intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);

                    // Set passed in toolbar color
                    Bundle b = new Bundle();
                    if(toolbarColor != null) {b.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, toolbarColor);}
                    intent.putExtras(b);

                    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                    if (url.startsWith("newtab:")) {
                        url = url.substring(7, url.length());
                    }

                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    ContextCompat.startActivity(MainActivity.this, intent, null);
                    webView.stopLoading();
                    return false;
                }
                // Falls back to CustomWebViewClient for home-host, spinner, screenshot, share and
                // download handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
            return false;
        }
    }

    /**
     * Shows fullscreen video over the window and drives progressBar and pageLoading from load
     * progress.
     */
    public class CustomChromeClient extends WebChromeClient {
        public View customView;
        public WebChromeClient.CustomViewCallback customViewCallback;
        public int originalOrientation;
        public int originalSystemUiVisibility;
        public boolean progressShown = false;

        @Override
        public Bitmap getDefaultVideoPoster() {
            // No poster is given while no fullscreen view is active.
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(customView);
            // Restores the system UI flags and orientation saved by onShowCustomView, then tells
            // the WebView that the view is gone.
            customView = null;
            getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
            setRequestedOrientation(originalOrientation);
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            String host = request.getOrigin().getHost();
            // Grants the requested resources only to the home host or its subdomains. Example:
            // "media.home.example" is granted, while "home.example.net" is denied.
            if (host != null && (host.equals("home.example") || host.endsWith(".home.example"))) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Log.i("Social", "progress " + newProgress);
            // Trace of one load: at 50 the bar appears and progressShown is set; at 90 the bar is
            // hidden and the flag cleared; at 100 it is shown and hidden again, and pageLoading is
            // cleared.
            if (!progressShown) {
                progressBar.setVisibility(View.VISIBLE);
                progressShown = true;
            }
            pageLoading = true;
            if (preferences.getString("proshow", "").equals("show")) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (newProgress >= 80 && progressShown) {
                progressBar.setVisibility(View.GONE);
                progressShown = false;
            }
            // Visibility is restored here because try-again hides the WebView before loading.
            if (newProgress == 100) {
                pageLoading = false;
                webView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // A second request while one view is showing hides the current view instead of adding
            // another.
            if (customView != null) {
                onHideCustomView();
                return;
            }
            customView = view;
            // Saved here so onHideCustomView can restore them.
            originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            originalOrientation = getRequestedOrientation();
            customViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView())
                    .addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    public class PopupChromeClient extends CustomChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            Bundle bundle = getIntent().getExtras();
            String notificationUrl = null;
            if(bundle != null)
                notificationUrl = bundle.getString("ONESIGNAL_URL");
            if (notificationUrl != null && !notificationUrl.equalsIgnoreCase("")) {
                fromOneSignal = true;
                deepLinkUrl = notificationUrl;
            } else {
                fromOneSignal = false;
            }
            // Marks a popup as open so onProgressChanged keeps the bar visible; ClosePopupWindow
            // writes "noshow".
            preferences.edit().putString("proshow", "show").apply();

            Log.i("Social", " LOG24 " + deepLinkUrl);

            Integer toolbarColor = getResources().getColor(R.color.colorPrimaryDark) | 0xff000000;

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Set any existing session from a client
            if (!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                Bundle b = new Bundle();
                b.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
                intent.putExtras(b);
            }

            intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);

            // Set passed in toolbar color
            Bundle b = new Bundle();
            if(toolbarColor != null) {b.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, toolbarColor);}
            intent.putExtras(b);

            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            Log.i("TAG", " data " + view.getHitTestResult().getExtra());
            // A new WebView with a plain WebChromeClient receives the popup through the transport,
            // and sendToTarget completes the handoff the parent WebView is waiting for.
            WebView popupWebView = new WebView(view.getContext());
            popupWebView.setWebChromeClient(new WebChromeClient());

            WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
            transport.setWebView(popupWebView);
            resultMsg.sendToTarget();
            Log.i("TAG", " running this main activity ");
            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            // Closing a popup runs the same cleanup as Back.
            ClosePopupWindow(null);
            Log.i("Social", "onCloseWindow url " + window.getUrl());
            Log.i("Social", "onCloseWindow url " + window.getOriginalUrl());
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Allows location for every origin without keeping the choice, so the page is asked
            // again next time.
            callback.invoke(origin, true, false);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            Log.i("Social", " onJsalert");
            return super.onJsAlert(view, url, message, result);
        }

        @SuppressLint("InlinedApi")
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath, FileChooserParams fileChooserParams) {
            // Double check that we don't have any existing callbacks
            if (filePathCallback != null) {
                // The earlier request is answered with null first, because each callback must be
                // answered once.
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = filePath;

            if(Arrays.asList(fileChooserParams.getAcceptTypes()).contains("audio/*")){
                Intent galleryIntent = fileChooserParams.createIntent();
                startActivityForResult(galleryIntent, 5678);
                return true;
            }else {
                // Checks for file(image and video) creation intents
                Intent intentList[] = new Intent[0];
                ArrayList<Intent> intentsForImageChooser = new ArrayList<Intent>();

                // Photo
                Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Camera intents that no activity handles are still offered
                if (pictureIntent.resolveActivity(getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        // Creating the File to store the image
                        photoFile = createImageFile(MainActivity.this);
                        pictureIntent.putExtra("PhotoPath", photoPath);
                    } catch (IOException ex) {
                        Log.e("Social", "Image file creation failed", ex);
                    }
                    if (photoFile != null) {
                        // The "file:" prefix lets onActivityResult turn this back into a path with
                        // Uri.parse(...).getPath().
                        photoPath = "file:" + photoFile.getAbsolutePath();
                        // FileProvider gives the camera a content URI. The authority packageName +
                        // ".fileprovider" must match the app's declared provider, or getUriForFile
                        // throws.
                        Uri photoURI = FileProvider.getUriForFile(MainActivity.this,
                                getPackageName() + ".fileprovider",
                                photoFile);
                        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    } else {
                        // When no file could be made, the photo option is dropped.
                        pictureIntent = null;
                    }
                }
                if (pictureIntent != null) {
                    intentsForImageChooser.add(pictureIntent);
                }

                // Video
                Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the video should go
                    File videoFile = null;
                    try {
                        videoFile = createVideoFile(MainActivity.this);
                        takeVideoIntent.putExtra("PhotoPath", videoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                        Log.e("Social", "Video file creation failed", ex);
                    }
                    // Continue only if the File was successfully created
                    if (videoFile != null) {
                        // Same handling as for the photo: the path is stored with "file:" and the
                        // camera gets a FileProvider URI.
                        videoPath = "file:" + videoFile.getAbsolutePath();
                        Uri videoURI = FileProvider.getUriForFile(MainActivity.this,
                                getPackageName() + ".fileprovider",
                                videoFile);
                        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoURI);
                        intentsForImageChooser.add(takeVideoIntent);
                    }
                } else {
                    intentsForImageChooser.add(takeVideoIntent);
                }

                // For Documents
                Intent contentSelectionIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                contentSelectionIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/* video/*");
                contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"text/csv", "text/comma-separated-values", "application/pdf", "image/*", "video/*", "*/*"});
                if (intentsForImageChooser.size() > 0) {
                    intentList = new Intent[intentsForImageChooser.size()];
                    intentList = intentsForImageChooser.toArray(intentList);
                }

                // The document picker is the main entry and the capture intents are offered beside
                // it; the result returns with request code 1.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Upload");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList);
                startActivityForResult(chooserIntent, 1);
                return true;
            }
        }
    }

    /**
     * A fling counts when it moves more than 100 px horizontally at more than 800 px/s: right to
     * left goes back, left to right goes forward. Example: from x=500 to x=350 at -1000 px/s goes
     * back. Multi-touch gestures are ignored.
     */
    public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Swipe
            if (!(e1 == null || e2 == null || e1.getPointerCount() > 1 || e2.getPointerCount() > 1)) {
                try {
                    // right to left swipe
                    if (e1.getX() - e2.getX() > 100.0F && Math.abs(velocityX) > 800.0F) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        }

                        // The swipe is consumed even when there is no history to move through.
                        return true;
                    } else if (e2.getX() - e1.getX() > 100.0F && Math.abs(velocityX) > 800.0F) {
                        if (webView.canGoForward()) {
                            webView.goForward();
                        }

                        return true;
                    }
                } catch (Exception e) {
                    // nothing
                }
            }

            return false;
        }
    }

    public class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Works only while no page is loading; returning false lets the WebView load the URL
            // itself.
            if(!pageLoading) {
                Log.e("Social", "should override : " + url);

                currentHost = Uri.parse(url).getHost();

                if (isNetworkAvailable()) {
                    // The home host stays inside the WebView.
                    if ((currentHost != null && currentHost.contains("home.example")) || url.startsWith("home.example")){
                        return false;
                    }
                    if (url.startsWith("spinneron://")){
                        progressBar.setVisibility(ProgressBar.VISIBLE);
                        return true;
                    }
                    if (url.startsWith("spinneroff://")){
                        progressBar.setVisibility(ProgressBar.GONE);
                        return true;
                    }
                    // Asks for storage permission each time without waiting for the answer,
                    // captures the decor view's drawing cache and saves it through saveBitmap,
                    // named after the current time.
                    if(url.startsWith("takescreenshot://")){
                        int writeStoragePermissionG = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        System.out.println("?!" + writeStoragePermissionG);
                        System.out.println("?!!0");
                        ActivityCompat.requestPermissions(
                                MainActivity.this,
                                screenshotPermissions,
                                1
                        );

                        Toast.makeText(MainActivity.this,"Screenshot Saved",Toast.LENGTH_LONG).show();
                        View rootView = getWindow().getDecorView().getRootView();

                        CharSequence dateSequence =
                            DateFormat.format("yyyy-MM-dd_hh:mm:ss", new Date());

                        try {
                            String extStorageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath()
                                .toString();
                            File file = new File(extStorageDirectory);
                            if (!file.exists()) {
                                file.mkdir();
                            }

                            String mPath = extStorageDirectory + "/DCIM/result-" + dateSequence + ".jpeg";

                            rootView.setDrawingCacheEnabled(true);
                            Bitmap b = Bitmap.createBitmap(rootView.getDrawingCache());
                            rootView.setDrawingCacheEnabled(false);


                            saveBitmap(b, dateSequence.toString());
                        } catch (IOException e) {
                            System.out.println("!!!");
                            e.printStackTrace();
                        }
                        return true;
                    }
                    if (url.startsWith("getonesignalplayerid://")) {
                        // Gets id
                        String playerID = OneSignal.getDeviceState().getUserId();

                        // Saves locally in WebView
                        webView.loadUrl("javascript: var onesignalplayerid = '" + playerID + "';");
                        return true;
                    }
                    if (url.startsWith("getappversion://")) {
                        webView.loadUrl("javascript: var versionNumber = '';var bundleNumber  = '-1';");
                        return true;
                    }
                    if (url.startsWith("shareapp://")){
                        final String txt = "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                        String message;
                        Log.e("Social", url);
                        if (url.contains("sharetext?=")){
                            message = url.substring(url.lastIndexOf( "sharetext?=") + 11);
                        }
                        else{
                            message = txt;
                        }

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        intent.putExtra(Intent.EXTRA_TEXT, message);
                        startActivity(Intent.createChooser(intent, "Share the app"));
                        return true;
                    }
                } else if (!isNetworkAvailable()) {
                    // When offline, navigation is blocked and the offline layout is shown.
                    offlineLayout.setVisibility(View.VISIBLE);
                    return true;
                }

                // Opened in a separate task; with no return, the URL still goes on to the
                // extension check.
                if (currentHost != null && currentHost.contains("whatsapp.com")){
                    Intent whatsAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    whatsAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    startActivity(whatsAppIntent);
                }

                List<String> allowedExtensions = AppConfig.DOWNLOAD_EXTENSIONS;

                if (!TextUtils.isEmpty(url) && url.contains(".")) {

                    String ext = url.substring(url.lastIndexOf("."));
                    if (allowedExtensions.contains(ext)) {
                        webView.stopLoading();

                        String[] permissions2 = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        if (AppConfig.ENABLE_DOWNLOAD_OTHER_FILES) {

                            // Without permission it only asks, with request code 10; the link is
                            // still claimed and nothing loads.
                            if (!hasPermissions(MainActivity.this, permissions2))
                                ActivityCompat.requestPermissions(MainActivity.this, permissions2, 10);
                            else {
                                String fileName = "";

                                try {
                                    try {
                                        URL currentURL = new URL(url);
                                        String host = currentURL.getHost();
                                        if (host.length() == 0 || !url.endsWith(host)) {
                                            int startIndex = url.lastIndexOf('/') + 1;
                                            int length = url.length();

                                            // find end index for ?
                                            int lastQMPos = url.lastIndexOf('?');
                                            if (lastQMPos == -1) {
                                                lastQMPos = length;
                                            }

                                            // or find end index for #
                                            int lastHashPos = url.lastIndexOf('#');
                                            if (lastHashPos == -1) {
                                                lastHashPos = length;
                                            }

                                            // calculate the end index
                                            int endIndex = Math.min(lastQMPos, lastHashPos);
                                            fileName = url.substring(startIndex, endIndex);
                                        }
                                    }
                                    catch(MalformedURLException e) { }

                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                                    // The WebView's cookies for the URL go with the request, so a
                                    // download that needs a logged-in session can work.
                                    request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
                                    request.allowScanningByMediaScanner();
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                                    DownloadManager dm = (DownloadManager) MainActivity.this.getSystemService(Context.DOWNLOAD_SERVICE);
                                    dm.enqueue(request);
                                    Toast.makeText(MainActivity.this, "Downloading file...", Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Show a notification after download is complete for the above request
                                registerReceiver(new DownloadCompleteReceiver(MainActivity.this), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                            }
                        }
                        // A matched extension is claimed even when downloads are switched off, so
                        // the WebView does not load it.
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Skipped while pageLoading; otherwise it sets the title, injects custom.css and
            // closes the splash screen.
            if(!pageLoading) {
                // Page is loaded, now set the title
                MainActivity.this.setTitle(view.getTitle());

                InputStream ins = null;
                try {
                    ins = getAssets().open("custom.css");
                    byte[] buffer = new byte[ins.available()];
                    int rt = ins.read(buffer);
                    ins.close();

                    // Base64 keeps quotes and line breaks in the CSS from breaking the JavaScript
                    // string; window.atob decodes it inside the page.
                    String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
                    if(!TextUtils.isEmpty(encoded)) {
                        Log.d("css","Custom CSS loaded");
                        // Appends a style element holding the CSS to the page's head.
                        webView.loadUrl("javascript:(function() {"+
                                "var parent = document.getElementsByTagName('head').item(0);"+
                                "var style = document.createElement('style');"+
                                "style.type = 'text/css';"+
                                "style.innerHTML = window.atob('" + encoded + "');"+
                                "parent.appendChild(style)"+
                                "})()");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Close native splash screen
                if (Social_SplashScreen.instance != null) {
                    // Finishes the splash screen that onCreate started.
                    Social_SplashScreen.instance.finish();
                }

                super.onPageFinished(view, url);
            }
        }
    }


}
