/*
 * Holds the banner state shared by the Home listeners and drives its lifecycle. initAds starts the
 * Mobile Ads SDK and finds the AdMob container. A posted task then adds an AdView and registers
 * HomeLayoutListener, which sizes and loads the ad once. The listeners write back into the public
 * fields here, including the IronSource fallback banner and activeView. pause, resume and destroy
 * pass lifecycle events on to both networks.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.dorraro.changing.life.bangla.R;

public final class HomeBannerAds {

    public final Activity activity;

    public AdView adView;
    public FrameLayout adContainer;
    public View activeView;
    public FrameLayout ironSourceContainer;

    /**
     * The layout listener sets this so that the ad is sized and requested once, even though the
     * global layout callback fires on every layout pass.
     */
    public boolean layoutDone = false;
    public IronSourceBannerLayout ironSourceBanner;

    public HomeBannerAds(Activity activity) {
        this.activity = activity;
    }

    public final void initAds() {
        OnInitializationCompleteListener initListener = new HomeInitListener();
        MobileAds.initialize(activity, initListener);
        // initAds must run after the activity's content view is set, because the container is
        // looked up by id here.
        adContainer = activity.findViewById(R.id.ad_view_container);
        // Once the container is attached, add the banner and size it after the first layout.
        adContainer.post(() -> {
            adView = new AdView(activity);
            adContainer.addView(adView);
            // The listener is registered after the AdView is added; it stays attached but acts
            // only on its first call.
            adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new HomeLayoutListener(this));
        });

    }

    public final void pause() {
        if (adView != null) adView.pause();
        // IronSource is notified even when no IronSource banner was created.
        IronSource.onPause(activity);
    }

    public final void resume() {
        if (adView != null) adView.resume();
        IronSource.onResume(activity);
    }

    public final void destroy() {
        if (adView != null) adView.destroy();
        // The IronSource banner is destroyed, detached from its container and cleared, so a second
        // destroy call skips it.
        if (ironSourceBanner != null) {
            IronSource.destroyBanner(ironSourceBanner);
            if (ironSourceContainer != null) {
                ironSourceContainer.removeView(ironSourceBanner);
            }
            ironSourceBanner = null;
        }
    }
}
