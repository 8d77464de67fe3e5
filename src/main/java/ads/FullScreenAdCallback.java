/*
 * Receives AdMob interstitial display events and keeps AdManager's adShowing and interstitialAd in
 * step with them. On dismissal it notifies the closed listener before clearing the ad; on a show
 * failure it clears the ad without notifying.
 */
package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dorraro.changing.life.bangla.AdManager;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Shared with InterstitialLoadCallback, whose fields this callback writes.
     */
    public final AdManager adManager;

    public FullScreenAdCallback(AdManager adManager) {
        super();
        this.adManager = adManager;
    }

    @Override
    public final void onAdClicked() {
        Log.d("AdManager", "AdMob ad was clicked.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("AdManager", "AdMob ad dismissed fullscreen content.");

        // Skipped when no listener is set.
        if (adManager.adClosedListener != null) {
            adManager.adClosedListener.onAdClosed();
        }
        adManager.adShowing = false;
        // An AdMob interstitial can be shown only once, so it is dropped after dismissal and a new
        // load is needed.
        adManager.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        Log.e("AdManager", "AdMob failed to show: " + adError.getMessage());
        // A failure to show leaves no ad, and the closed listener is not told.
        adManager.interstitialAd = null;
        adManager.adShowing = false;
    }

    @Override
    public final void onAdImpression() {
        Log.d("AdManager", "AdMob ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AdManager", "AdMob ad showed fullscreen content.");
        adManager.adShowing = true;
    }
}
