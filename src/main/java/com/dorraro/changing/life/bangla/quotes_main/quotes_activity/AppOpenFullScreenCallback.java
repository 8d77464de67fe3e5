/*
 * Ends an app-open ad's full-screen display for MyApplication.AppOpenAdManager. Whether the ad is
 * dismissed or fails to show, the same steps run: the manager's ad is dropped, its showing flag is
 * cleared, the flow listener is told, and a new ad is requested through the stored activity.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback{
    public final MyApplication.AppOpenAdManager manager;
    public final MyApplication.AdFlowListener listener;
    public final Activity activity;
    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clearing the ad first makes isAdAvailable false, so loadAd does not return early and
        // fetches a replacement.
        manager.appOpenAd = null;
        manager.isShowing = false;
        listener.onFlowFinished(); // Tell MyApp that the user is done
        manager.loadAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        manager.appOpenAd = null;
        manager.isShowing = false;
        listener.onFlowFinished(); // If it fails to show, we still finish the flow
        manager.loadAd(activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    public AppOpenFullScreenCallback(Activity activity, MyApplication.AppOpenAdManager manager, MyApplication.AdFlowListener listener) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }
}
