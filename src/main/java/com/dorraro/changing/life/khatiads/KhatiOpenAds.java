/*
 * Keeps one app-open ad in a static field and tries to show it whenever onStart receives ON_START,
 * tracking the current activity through Application activity callbacks. loadAd requests an ad only
 * when none is available, and its callback stores the ad and the load time. isAdAvailable treats
 * an ad as usable for four hours after loading. onStart shows a usable ad on currentActivity and
 * otherwise requests one, so a start with no usable ad only triggers a load.
 */
package com.dorraro.changing.life.khatiads;

import a.g.b.c.a.f_2;
import a.g.b.c.a.m_2;
import a.g.b.c.a.v.a_2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import d.s.i_2;
import d.s.r;

import java.util.Date;

public class KhatiOpenAds implements i_2, Application.ActivityLifecycleCallbacks {

    /**
     * Static and shared across instances, while loadTime belongs to each instance; isAdAvailable
     * combines the two.
     */
    public static a_2 appOpenAd = null;
    public static boolean isShowingAd = false;
    public static  a_2.a_3 loadCallback;
    public long loadTime = 0;
    public static String adUnitId;
    /**
     * Set when an activity starts or resumes, and cleared only when that same activity is
     * destroyed, so it is null once no tracked activity is left.
     */
    private Activity currentActivity;


    /** Request an ad. */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new a_2.a_3() {
            /**
             * Called when an App Open ad is loaded.
             *
             * @param ad the loaded App Open ad.
             */
            @Override
            public void b(Object ad) {
                KhatiOpenAds.appOpenAd = (a_2) ad;
                loadTime = (new Date()).getTime();
            }

            /**
             * Called when an App Open ad fails to load.
             *
             * @param loadAdError the error.
             */
            @Override
            public void a(m_2 loadAdError) {
            }
        };

        f_2.a_2 builder = new f_2.a_2();
        f_2 request = new f_2(builder);
        a_2.b(
                currentActivity,
                adUnitId=adUnitId,
                request,
                1,
                loadCallback);
    }
    /** Check if ad exists and was loaded less than four hours ago. */
    public boolean isAdAvailable() {
        // 14400000 ms is 4 × 3600 × 1000; loadTime starts at 0, but the null check on appOpenAd
        // covers the case where nothing has loaded yet.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    @r(d.s.f_2.a_2.ON_START)
    public void onStart() {
        // Shows only when no ad is flagged as showing and a fresh ad is held; the callback object
        // is given this instance.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("KhatiOpenAds", "Will show ad.");

            a.o.a.a.h.a_2 fullScreenContentCallback = new a.o.a.a.h.a_2(this);

            appOpenAd.c(fullScreenContentCallback);
            appOpenAd.d(currentActivity);

        } else {
            Log.d("KhatiOpenAds", "Can not show ad.");
            // loadAd returns early if a fresh ad exists, so when this branch is reached only
            // because isShowingAd is true, no new request is made.
            loadAd();
        }
        Log.d("KhatiOpenAds", "onStart");
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the destroyed activity is the current one, so destroying
        // a background activity keeps the foreground one.
        if (currentActivity == activity) {
            currentActivity = null;
        }

    }
}
