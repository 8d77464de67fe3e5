/*
 * Receives the outcome of an interstitial load. Success publishes the ad through
 * InterstitialLoader's static field; failure is ignored, which leaves any earlier ad in place.
 */
package app.quotes.data;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialLoader.interstitialAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
