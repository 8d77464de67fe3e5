/*
 * Shows or replaces the AdMob banner depending on how its load ends, writing all results into the
 * shared HomeBannerAds. On success it shows the AdMob container and records it as the active view.
 * On failure it hides that container, initializes IronSource and loads an IronSource banner into a
 * second container as a fallback. HomeLayoutListener creates it with the manager when it sets up
 * the AdMob request.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.dorraro.changing.life.bangla.R;

public final class HomeAdListener extends AdListener {

    public final HomeBannerAds manager;


    public HomeAdListener(HomeBannerAds manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Code to be executed when an ad request fails.
        manager.adContainer.setVisibility(View.GONE);

        Activity activity = manager.activity;
        // IronSource is initialized only here, after an AdMob failure, so its SDK is not started
        // while AdMob serves the banner.
        IronSource.init(activity, activity.getResources().getString(R.string.iron_ad_id));

        manager.ironSourceContainer = activity.findViewById(R.id.ironsource_banner_view_container);
        String placementName = activity.getString(R.string.IS_B_Home);

        manager.ironSourceBanner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        // The banner is inserted at index 0 and stretched to fill the container; the container
        // must exist in the activity's layout, or this call throws.
        manager.ironSourceContainer.addView(manager.ironSourceBanner, 0, layoutParams);

        if (manager.ironSourceBanner != null) {
            // This listener shows or hides the IronSource container and updates activeView when
            // the fallback load finishes.
            manager.ironSourceBanner.setLevelPlayBannerListener(new HomeIronSourceListener(manager));
            IronSource.loadBanner(manager.ironSourceBanner, placementName);
        }

    }

    @Override
    public final void onAdLoaded() {
        // Code to be executed when the ad is loaded.
        manager.adContainer.setVisibility(View.VISIBLE);
        // activeView records which of the two containers holds the loaded banner.
        manager.activeView = manager.adContainer;
    }
}
