package com.dorraro.changing.life.bangla;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import ads.InterstitialLoadCallback;

/**
 * Loads an AdMob interstitial as soon as it is made; InterstitialLoadCallback falls back to an
 * IronSource interstitial when the load fails. showAd shows whichever one is ready.
 */
public class AdManager {
    public InterstitialAd interstitialAd;
    public boolean adShowing = false;
    public AdClosedListener adClosedListener;

    public AdManager(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, activity.getResources().getString(R.string.Admob_i_Mix), adRequest,
                new InterstitialLoadCallback(this, activity));
    }

    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
    }

    public interface AdClosedListener {
        void onAdClosed();
    }
}
