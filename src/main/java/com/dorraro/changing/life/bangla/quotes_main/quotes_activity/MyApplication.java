/*
 * Starts the app's SDKs, notification channel, database, theme and ad settings when the process is
 * created, and offers an app-open ad each time the process comes to the foreground. Activity start
 * callbacks record the current activity, and the process ON_START event hands it to
 * AppOpenAdManager.showAdIfAvailable. The manager holds one ad with its load time, and its
 * isShowing and isLoading flags keep shows and loads from overlapping. AppOpenFullScreenCallback
 * resets the manager after each show and asks for the next ad. Saved preferences are decoded into
 * the static AppConfig fields that MainActivity also reads.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;
import com.dorraro.changing.life.bangla.R;

import app.quotes.data.ApiClient;
import app.quotes.data.AppConfig;
import app.quotes.data.AboutDetailsStore;
import util.PrefsCodec;

import java.util.Date;

public class MyApplication extends Application
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Last activity started while no ad was showing; the app-open ad is shown over it.
     */
    public Activity currentActivity;
    public AppOpenAdManager appOpenManager;

    /** Inner class to manage App Open Ad logic and prevent overlap */
    public static final class AppOpenAdManager {
        /**
         * The loaded ad, or null when none is held; set on load and cleared by
         * AppOpenFullScreenCallback after each show or failed show.
         */
        public AppOpenAd appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowing = false; // Protection flag
        /**
         * Wall-clock time in milliseconds of the last successful load, used for the four-hour age
         * check.
         */
        public long loadTime = 0;

        public void loadAd(Context context) {
            // Returns while a request is in flight or a fresh ad is held, so repeated calls do not
            // stack requests.
            if (isLoading || isAdAvailable()) {
                return;
            }
            isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoading = false;
                            loadTime = new Date().getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Only the flag is reset on failure; the next loadAd call tries again,
                            // and nothing here retries by itself.
                            isLoading = false;
                        }
                    });
        }

        public boolean isAdAvailable() {
            // 4 * 3600000 ms is four hours: an ad loaded at time t counts as available up to t
            // plus 3h59m but not at t plus 4h, and loadAd then replaces it.
            return appOpenAd != null && (new Date().getTime() - loadTime < 4 * 3600000);
        }

        public void showAdIfAvailable(@NonNull final Activity activity, @NonNull final AdFlowListener onAdFlowFinished) {
            // While an ad is on screen the request is dropped without calling the listener.
            if (isShowing) {
                return;
            }

            // With no usable ad the flow ends at once, and a load starts for the next foreground.
            if (!isAdAvailable()) {
                onAdFlowFinished.onFlowFinished();
                loadAd(activity);
                return;
            }

            // The callback is attached before show, so a dismissal or a failed show resets this
            // manager and reports to the listener.
            appOpenAd.setFullScreenContentCallback(
                    new AppOpenFullScreenCallback(activity, this, onAdFlowFinished));
            isShowing = true; // Set flag before show
            appOpenAd.show(activity);
        }
    }

    /** Callback interface for ad flow management */
    public interface AdFlowListener {
        void onFlowFinished();
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        // Update currentActivity only if we aren't currently showing an ad
        if (!appOpenManager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        MobileAds.initialize(this, new InitCompleteListener());
        AudienceNetworkAds.initialize(this);
        // Notification Channel (Android 8.0+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "channel_name_khatikotha_quote";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Creating a channel whose ID already exists on each launch is harmless; Android keeps
            // the existing channel.
            NotificationChannel channel = new NotificationChannel("CHANNEL_ID_KHATIKOTHA_QUOTE_FCM", name, importance);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // Initialize OneSignal
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.onesignal_app_id));

        // Reset the VM policy to an empty one
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        AboutDetailsStore localStore = new AboutDetailsStore(getApplicationContext());
        // onCreate is called directly with the writable database, so the store's creation step
        // runs on every launch.
        localStore.onCreate(localStore.getWritableDatabase());
        // Both callbacks read appOpenManager, so it is assigned before they are registered: an
        // observer added while the process is already started gets ON_START at once.
        appOpenManager = new AppOpenAdManager();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        FacebookSdk.sdkInitialize(getApplicationContext());

        PrefsCodec codec = new PrefsCodec(this);
        SharedPreferences prefs = getSharedPreferences("setting", Context.MODE_PRIVATE);
        // Any stored value other than system, on or off matches no case and leaves the default
        // night mode unchanged.
        switch (prefs.getString("nightmode", "system")) {
            case "system":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case "on":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "off":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
        }
        // Ad settings saved earlier are decoded through PrefsCodec; when a key is absent, the
        // admob networks and empty unit IDs shown here are used.
        AppConfig.bannerNetwork = codec.decode(prefs.getString("type_banner", "admob"));
        AppConfig.interstitialNetwork = codec.decode(prefs.getString("type_inter", "admob"));
        AppConfig.nativeNetwork = codec.decode(prefs.getString("type_native", "admob"));
        AppConfig.bannerUnitId = codec.decode(prefs.getString("id_banner", ""));
        AppConfig.interstitialUnitId = codec.decode(prefs.getString("id_inter", ""));
        AppConfig.nativeUnitId = codec.decode(prefs.getString("id_native", ""));
        AppConfig.startAppId = codec.decode(prefs.getString("startapp_id", ""));
        // When nothing is stored the interval defaults are 5 for interstitials and 9 for native
        // ads; these values are read as plain integers and not decoded.
        AppConfig.interstitialInterval = prefs.getInt("inter_pos", 5);
        AppConfig.nativeAdInterval = prefs.getInt("native_pos", 9);
        ApiClient client = new ApiClient(getApplicationContext());
        client.applySettings();
    }
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {}
    @Override
    public final void onActivityResumed(Activity activity) {}
    @Override
    public final void onActivityPaused(Activity activity) {}
    @Override
    public final void onActivityStopped(Activity activity) {}
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    @Override
    public final void onActivityDestroyed(Activity activity) {}

    /**
     * Shows over currentActivity, the last activity that onActivityStarted stored while no ad was
     * showing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // This triggers ONLY when the app enters the Foreground state
        appOpenManager.showAdIfAvailable(currentActivity, new NoOpAppCallback());
    }
}
