/*
 * Mirrors the AdMob full-screen callback for IronSource LevelPlay interstitials. It changes only
 * the showing flag of the shared AdManager2 and notifies its close listener on close. Ready,
 * load-failure, open and click events are received but do nothing, so nothing here records whether
 * an IronSource ad has loaded.
 */
package ads;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.dorraro.changing.life.bangla.AdManager2;

public final class LevelPlayAdListener implements LevelPlayInterstitialListener {
    public final AdManager2 adManager;

    public LevelPlayAdListener(AdManager2 adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
    }

    @Override
    public void onAdLoadFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
        this.adManager.showing = true;
    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        this.adManager.showing = false;
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        // The close listener, if set, runs before showing is cleared, in the same order as the
        // AdMob dismissal path.
        AdManager2.AdCloseListener closeListener = this.adManager.closeListener;
        if (closeListener != null) {
            closeListener.onAdClosed();
        }
        this.adManager.showing = false;
    }
}
