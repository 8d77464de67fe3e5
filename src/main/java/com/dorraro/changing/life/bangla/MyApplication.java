/*
 * Sets up app-wide services when the process starts: ad SDKs, push notifications whose open
 * handler launches Social_MainActivity, the database, the theme mode, and ad settings copied from
 * the "setting" preferences into Constant. It also registers for activity lifecycle callbacks to
 * remember the last started activity. InterstitialAdManager keeps at most one app-open ad, valid
 * for four hours. MyApplication_LifecycleAdapter calls onMoveToForeground on ON_START, which shows
 * that ad over currentActivity, or tells the closed action at once when no ad is ready.
 */
package com.dorraro.changing.life.bangla;

import a.a.e2;
import a.a.o2;
import a.a.s3;
import a.e.n0;
import a.f.a.a.g_2;
import a.g.b.c.a.l_2;
import a.g.b.c.a.v.a_2;
import app.quotes.shared.lib.handlers.AdsInitListener;
import app.quotes.shared.lib.handlers.AppOpenAdClosedAction;
import app.quotes.shared.lib.utils.Constant;
import app.quotes.shared.lib.utils.DBHelper;
import app.quotes.shared.lib.utils.Methods;
import app.quotes.shared.lib.utils.ValueDecoder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dorraro.changing.life.social.Social_MainActivity;

import d.b.c.k_2;
import d.s.f_2;
import d.s.i_2;
import d.s.r;
import d.s.s;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, i_2{
    /**
     * The last activity recorded by onActivityStarted, over which the app-open ad is shown.
     */
    public Activity currentActivity;
    /**
     * Set in onCreate and used by the notification handler to start Social_MainActivity without an
     * activity context.
     */
    public static Context appContext;
    public InterstitialAdManager interstitialManager;

    @Override
    public void onCreate() {
        super.onCreate();

        com.facebook.ads.AudienceNetworkAds.initialize(this);

        g_2.h(this, AdsInitListener.INSTANCE);

        AppLovinSdk.getInstance(this).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {

            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {}
        } );

        // Registered in onCreate, before any activity of the app starts, so onActivityStarted sees
        // each one.
        registerActivityLifecycleCallbacks(this);
        s.b.h.a(this);
        interstitialManager = new InterstitialAdManager();

        appContext = this;

        // OneSignal log levels
        s3.g = 7;
        s3.f = 1;
        s3.F(this);
        s3.X("YOUR_ONESIGNAL_APP_ID");

        s3.g = 7;
        s3.f = 1;
        s3.F(this);
        s3.X("YOUR_ONESIGNAL_APP_ID");

        // Builds the intent from the opened notification. openURL comes from notification.n.
        // ONESIGNAL_URL comes from the "url" key of the notification data and stays null when the
        // data is missing, lacks the key, or getString throws.
        s3.n = new s3.u() {
            @Override
            public void a(o2 result)
            {

                e2 notification = result.c;

                JSONObject data = notification.i;
                String openURL = notification.n;
                String onesignalURL = null;

                if (data != null)
                {
                    if (data.has("url"))
                    {
                        try
                        {
                            onesignalURL = data.getString("url");
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                Intent intent = new Intent(appContext, Social_MainActivity.class);
                // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
                // REORDER_TO_FRONT brings an existing Social_MainActivity forward instead of
                // stacking another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("openURL", openURL);
                intent.putExtra("ONESIGNAL_URL", onesignalURL);

                Log.i("OneSignalExample", "openURL = " + openURL);

                startActivity(intent);
            }
        };

        if (s3.o_2)
            s3.i();

        s3.F(this);
        s3.X(getString(R.string.onesignal_app_id));

        // An empty builder enables no VM checks, and setVmPolicy replaces whatever VM policy was
        // in effect.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        // The DBHelper's onCreate is called directly on the writable database at every app start,
        // so whatever it does runs on each launch.
        DBHelper db = new DBHelper(getApplicationContext());
        SQLiteDatabase sq = db.getWritableDatabase();
        db.onCreate(sq);
        n0.m(getApplicationContext());


        ValueDecoder appSettingsPrefs = new ValueDecoder(MyApplication.this);
        SharedPreferences sharedPref = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Maps the stored nightmode string: "system" (also the default) passes -1, "on" passes 2
        // and "off" passes 1. Any other string makes no call.
        switch (sharedPref.getString("nightmode", "system")) {
            case "system":
                // follow system
                k_2.z(-1);
                break;
            case "on":
                k_2.z(2);
                break;
            case "off":
                k_2.z(1);
                break;
        }

        // Runs after the switch and always calls k_2.z again, with 2 when NightMode is true and 1
        // when it is false or absent, so this value comes last.
        SharedPreferences sharedPreferences = getSharedPreferences("AppSettingsPrefs", 0);
        boolean isNightModeOn = sharedPreferences.getBoolean("NightMode", false);
        if (isNightModeOn) {
            k_2.z(2);
        } else {
            k_2.z(1);
        }
         // Ad settings are stored encoded, and each one goes through ValueDecoder.decode, defaults
         // included. The positions are read as plain ints, defaulting to 5 for interstitials and 9
         // for native ads.
         Constant.bannerAdType = appSettingsPrefs.decode(sharedPref.getString("type_banner", "admob"));
         Constant.interAdType = appSettingsPrefs.decode(sharedPref.getString("type_inter", "admob"));
         Constant.nativeAdType = appSettingsPrefs.decode(sharedPref.getString("type_native", "admob"));
         Constant.bannerAdId = appSettingsPrefs.decode(sharedPref.getString("id_banner", ""));
         Constant.interAdId = appSettingsPrefs.decode(sharedPref.getString("id_inter", ""));
         Constant.nativeAdId = appSettingsPrefs.decode(sharedPref.getString("id_native", ""));
         Constant.startappId = appSettingsPrefs.decode(sharedPref.getString("startapp_id", ""));
         Constant.interAdPos = sharedPref.getInt("inter_pos", 5);
         Constant.nativeAdPos = sharedPref.getInt("native_pos", 9);
        Methods navigator = new Methods(getApplicationContext());
        // Runs after Constant is filled, so ad initialization sees the stored settings.
        navigator.initializeAds();
    }

    /**
     * Holds at most one app-open ad and its load time. loading prevents duplicate requests.
     * showing blocks a second display and also keeps currentActivity from changing while an ad is
     * on screen.
     */
    public class InterstitialAdManager {
        public a_2 ad = null;
        public boolean loading = false;
        public boolean showing = false;
        public long loadTimeMillis = 0;

        public final boolean isAdAvailable() {
            // An ad stays valid for 4*60*60*1000 = 14,400,000 ms. One loaded 3 hours ago
            // (10,800,000 ms) is still available; one loaded 5 hours ago is not and gets replaced
            // by the next loadAd.
            return ad != null && new Date().getTime() - loadTimeMillis < 4 * 60 * 60 * 1000;
        }

        public final void loadAd(Context context) {
            // Returns at once while a request is pending or an unexpired ad exists, so repeated
            // calls cost only one request.
            if (loading || isAdAvailable()) {
                return;
            }
            loading = true;

            a.g.b.c.a.f_2 adRequest = new a.g.b.c.a.f_2(new a.g.b.c.a.f_2.a_2());
            a_2.b(context, "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID", adRequest, 1, new a_2.a_3() {
                @Override
                public void a(a.g.b.c.a.m_2 loadAdError) {

                    // A failure only clears loading; any older ad and loadTimeMillis are left as
                    // they were.
                    loading = false;
                }

                @Override
                public void b(Object ad) {

                    a_2 ad1 = (a_2) ad;
                    InterstitialAdManager.this.ad = ad1;
                    loading = false;
                    // The timestamp is taken when the load completes, so the four-hour window
                    // starts here.
                    loadTimeMillis = new Date().getTime();
                }
            });
        }

        /**
         * Does nothing, not even calling the listener, while an ad is already showing. With no
         * valid ad, the listener is told at once and a new load starts, so the caller never waits
         * on a missing ad.
         */
        public final void showAd(Activity activity, OnAdClosedListener listener) {
            if (showing) {
                return;
            }
            if (!isAdAvailable()) {
                listener.onClosed();
                loadAd(activity);
                return;
            }
            // Callbacks a() and b(adError) both drop the used ad, clear showing, notify the
            // listener and start the next load; c() does nothing.
            ad.c(new l_2() {
                @Override
                public void a() {
                    ad = null;
                    showing = false;
                    listener.onClosed();
                    loadAd(activity);
                }

                @Override
                public void b(a.g.b.c.a.a_2 adError) {
                    ad = null;
                    showing = false;
                    listener.onClosed();
                    loadAd(activity);
                }

                @Override
                public void c() {
                }
            });
            // showing is set before ad.d is called, so a foreground event or activity start during
            // the display already sees the flag.
            showing = true;
            ad.d(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Skipped while an ad is showing, so an activity started during the display does not
        // replace currentActivity.
        if (!interstitialManager.showing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }


    /**
     * Called by MyApplication_LifecycleAdapter on ON_START. Uses the activity last recorded by
     * onActivityStarted.
     */
    @r(f_2.a_2.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        interstitialManager.showAd(currentActivity, new AppOpenAdClosedAction(interstitialManager));
    }

    /**
     * showAd calls this when the ad closes, fails to show, or is not available.
     */
    public interface OnAdClosedListener {
        public void onClosed();
    }
}
