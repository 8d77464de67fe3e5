/*
 * Sizes and requests the Home AdMob banner once its container has been laid out. On the first
 * global layout it converts the container width to density-independent pixels and asks for an
 * anchored adaptive banner of that width. It then sets the ad unit and a HomeAdListener and loads
 * a collapsible request. The layoutDone flag in the shared HomeBannerAds keeps later layout passes
 * from repeating this.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.dorraro.changing.life.bangla.R;

import java.util.UUID;

public final class HomeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final HomeBannerAds ads;


    public HomeLayoutListener(HomeBannerAds ads) {
        this.ads = ads;
    }

    @Override
    public final void onGlobalLayout() {
        if (!ads.layoutDone) {
            // The flag is set before any work, so a layout pass caused by the ad itself cannot
            // start a second request.
            ads.layoutDone = true;

            Activity activity = ads.activity;
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            float density = metrics.density;

            float widthPixels = ads.adContainer.getWidth();
            // A width of zero means the container has not been measured yet, so the full display
            // width is used instead.
            if (widthPixels == 0) {
                widthPixels = metrics.widthPixels;
            }
            // Adaptive sizes take dp. For example, 1080 px at density 2.625 gives 411.43, which
            // truncates to 411.
            int adWidth = (int) (widthPixels / density);

            // The SDK chooses the banner height for this width in the current orientation.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
            ads.adView.setAdSize(adSize);

            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            // The request is marked as a collapsible banner anchored at the bottom, and each
            // request gets a fresh random id.
            extras.putString("collapsible_request_id", UUID.randomUUID().toString());

            ads.adView.setAdUnitId(activity.getString(R.string.Admob_B_Home));
            // This listener hides the AdMob container and falls back to IronSource if the load
            // fails.
            ads.adView.setAdListener(new HomeAdListener(ads));

            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            ads.adView.loadAd(adRequest);
        }
    }
}
