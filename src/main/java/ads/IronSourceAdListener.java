package ads;

import androidx.annotation.NonNull;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.dorraro.changing.life.bangla.AdManager;

/* IronSource Ad Listener */
public final class IronSourceAdListener implements LevelPlayInterstitialListener {
    public final AdManager adManager;

    public IronSourceAdListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdClicked(@NonNull AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(@NonNull AdInfo adInfo) {
        if (adManager.adClosedListener != null) {
            adManager.adClosedListener.onAdClosed();
        }
        adManager.adShowing = false;
    }

    @Override
    public void onAdLoadFailed(@NonNull IronSourceError error) {
    }

    @Override
    public void onAdOpened(@NonNull AdInfo adInfo) {
        // Called when the ad is opened
    }

    @Override
    public void onAdReady(@NonNull AdInfo adInfo) {
        // Called when the ad is ready to be displayed
    }

    @Override
    public void onAdShowFailed(@NonNull IronSourceError error, @NonNull AdInfo adInfo) {
        // Reset ad state when the ad fails to show
        adManager.adShowing = false;
    }

    @Override
    public void onAdShowSucceeded(@NonNull AdInfo adInfo) {
        // Update ad state when the ad is successfully shown
        adManager.adShowing = true;
    }
}
