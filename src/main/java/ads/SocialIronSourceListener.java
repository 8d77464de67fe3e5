/*
 * Handles events from the IronSource fallback banner created by SocialAdListener. A successful
 * load shows the IronSource container and records it as the manager's active view. A failed load
 * hides the container and logs the error message. The remaining callbacks only write debug lines
 * under the AdNetwork tag.
 */
package ads;

import android.util.Log;
import android.view.View;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public final class SocialIronSourceListener implements LevelPlayBannerListener {
    public final SocialBannerAds manager;

    public SocialIronSourceListener(SocialBannerAds manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(AdInfo adInfo) {
        manager.ironSourceContainer.setVisibility(View.VISIBLE);
        Log.d("AdNetwork", "onBannerAdLoaded");
        manager.activeView = manager.ironSourceContainer;
    }

    @Override
    public final void onAdLoadFailed(IronSourceError error) {
        // activeView is left as it was, so after both networks fail, neither container is shown.
        manager.ironSourceContainer.setVisibility(View.GONE);
        Log.d("AdNetwork", "onBannerAdLoadFailed " + error.getErrorMessage());
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
        Log.d("AdNetwork", "onBannerAdClicked");
    }

    @Override
    public final void onAdScreenPresented(AdInfo adInfo) {
        Log.d("AdNetwork", "onBannerAdScreenPresented");
    }

    @Override
    public final void onAdScreenDismissed(AdInfo adInfo) {
        Log.d("AdNetwork", "onBannerAdScreenDismissed");
    }

    @Override
    public final void onAdLeftApplication(AdInfo adInfo) {
        Log.d("AdNetwork", "onBannerAdLeftApplication");
    }
}
