/*
 * Holds the banner state shared by the Social listeners and starts the banner. initAds starts the
 * Mobile Ads SDK and finds the AdMob container. In a posted task it adds an AdView and registers
 * SocialLayoutListener, which sizes and loads the ad once. The listeners then fill in the
 * remaining fields, including the IronSource fallback banner and activeView.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.dorraro.changing.life.bangla.R;

public final class SocialBannerAds {
    
    public final Activity activity;

    public AdView adView;
    public FrameLayout adContainer;
    public View activeView;
    public FrameLayout ironSourceContainer;

    /**
     * Set by SocialLayoutListener on its first call, so that repeated layout passes do not request
     * the ad again.
     */
    public boolean layoutDone = false;
    public IronSourceBannerLayout ironSourceBanner;


    public SocialBannerAds(Activity activity) {
        this.activity = activity;
    }

    public final void initAds() {
        OnInitializationCompleteListener initListener = new SocialInitListener();
        MobileAds.initialize(activity, initListener);
        // The container is looked up by id, so this needs the activity's content view to be set
        // first.
        adContainer = activity.findViewById(R.id.ad_view_container);
        // Once the container is attached, add the banner and size it after the first layout.
        adContainer.post(() -> {
            adView = new AdView(activity);
            adContainer.addView(adView);
            adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new SocialLayoutListener(this));
        });

    }

}
