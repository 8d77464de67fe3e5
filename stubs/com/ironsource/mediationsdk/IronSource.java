// Stand-in for IronSource LevelPlay (not served here): SDK init, banners and the interstitial, no network.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import adstub.AdStub;

public class IronSource {
    private static LevelPlayInterstitialListener interstitialListener;
    private static boolean interstitialReady;

    private IronSource() {
    }

    /**
     * init, onPause and onResume have empty bodies here, while the real LevelPlay SDK uses them to
     * start its ad networks and follow the activity's lifecycle.
     */
    public static void init(Context context, String appKey) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        banner.load();
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroy();
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        AdStub.post(() -> {
            if (AdStub.failLoads) {
                interstitialReady = false;
                if (interstitialListener != null) {
                    interstitialListener.onAdLoadFailed(new IronSourceError(
                            IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, AdStub.NO_FILL));
                }
                return;
            }
            interstitialReady = true;
            if (interstitialListener != null) {
                interstitialListener.onAdReady(new AdInfo());
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** Reports opened, shown then closed, on the main looper; a show failure when none is ready. */
    public static void showInterstitial() {
        boolean ready = interstitialReady;
        interstitialReady = false;
        AdStub.post(() -> {
            if (interstitialListener == null) {
                return;
            }
            AdInfo adInfo = new AdInfo();
            if (!ready) {
                interstitialListener.onAdShowFailed(new IronSourceError(
                        IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, AdStub.NO_FILL), adInfo);
                return;
            }
            // Opened, shown and closed are all reported in one go here; with the real SDK, closed
            // comes only once the user dismisses the full-screen ad.
            interstitialListener.onAdOpened(adInfo);
            interstitialListener.onAdShowSucceeded(adInfo);
            interstitialListener.onAdClosed(adInfo);
        });
    }
}
