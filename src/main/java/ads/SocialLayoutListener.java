/*
 * Sizes and requests the Social AdMob banner once its container has been laid out. On the first
 * global layout it turns the container width into density-independent pixels and asks for an
 * anchored adaptive banner of that width. It then sets the Admob_B_Social ad unit and a
 * SocialAdListener and loads a collapsible request. layoutDone in the shared SocialBannerAds stops
 * later layout passes from repeating this.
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

public final class SocialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SocialBannerAds ads;

    public SocialLayoutListener(SocialBannerAds ads) {
        this.ads = ads;
    }

    @Override
    public final void onGlobalLayout() {
        if (!ads.layoutDone) {
            // The flag is set before any work, so that a layout triggered by the ad itself does
            // not request again.
            ads.layoutDone = true;

            Activity activity = ads.activity;
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            float density = metrics.density;

            float widthPixels = ads.adContainer.getWidth();
            // Zero width means the container is not yet measured, so the display width is used
            // instead.
            if (widthPixels == 0) {
                widthPixels = metrics.widthPixels;
            }
            // For example, 720 px at density 2.0 gives 360 dp; fractions are truncated toward
            // zero.
            int adWidth = (int) (widthPixels / density);

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
            ads.adView.setAdSize(adSize);

            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            // The request is marked collapsible at the bottom, with a new random id for every
            // request.
            extras.putString("collapsible_request_id", UUID.randomUUID().toString());

            ads.adView.setAdUnitId(activity.getString(R.string.Admob_B_Social));
            // On failure this listener hides the AdMob container and loads the IronSource
            // fallback.
            ads.adView.setAdListener(new SocialAdListener(ads));

            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            ads.adView.loadAd(adRequest);
        }
    }
}
