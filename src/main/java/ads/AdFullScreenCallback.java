/*
 * Reacts to the lifecycle of a shown AdMob interstitial by updating fields on the shared
 * AdManager2. The showing flag goes true when content appears and false on a show failure or on
 * dismissal. Both of those paths also clear interstitialAd, so the same ad object is not shown
 * twice. On dismissal the registered close listener runs before the state is reset.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dorraro.changing.life.bangla.AdManager2;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final AdManager2 adManager;

    public AdFullScreenCallback(AdManager2 adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("AdManager", "AdMob failed to show: " + adError.getMessage());
        this.adManager.interstitialAd = null;
        this.adManager.showing = false;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AdManager", "AdMob ad showed fullscreen content.");
        this.adManager.showing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("AdManager", "AdMob ad dismissed fullscreen content.");
        AdManager2.AdCloseListener closeListener = this.adManager.closeListener;
        if (closeListener != null) {
            closeListener.onAdClosed();
        }
        this.adManager.showing = false;
        // Dropping the reference means a later show needs a fresh load, and
        // AdLoadCallback.onAdLoaded is what stores one again.
        this.adManager.interstitialAd = null;
    }

    @Override
    public void onAdClicked() {
        Log.d("AdManager", "AdMob ad was clicked.");
    }

    @Override
    public void onAdImpression() {
        Log.d("AdManager", "AdMob ad recorded an impression.");
    }
}
