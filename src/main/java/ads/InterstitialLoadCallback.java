/*
 * Handles the AdMob interstitial load result. A loaded ad is stored in AdManager with a
 * FullScreenAdCallback attached; a failure clears AdManager's ad state and starts IronSource's
 * interstitial loading instead.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.dorraro.changing.life.bangla.AdManager;
import com.dorraro.changing.life.bangla.R;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager adManager;
    public final Activity activity;

    public InterstitialLoadCallback(AdManager adManager, Activity activity) {
        super();
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // The callback is set on the stored ad before any show, so display events update
        // AdManager.
        adManager.interstitialAd = ad;
        adManager.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(adManager));
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
        Log.e("AdManager", "AdMob failed to load: " + adError.getMessage());
        // Clears state so nothing tries to show the failed ad.
        adManager.interstitialAd = null;
        adManager.adShowing = false;
        // Fall back to IronSource
        Context context = activity;
        // The app key comes from the iron_ad_id string resource; initialization runs on every
        // AdMob load failure.
        IronSource.init(context, context.getResources().getString(R.string.iron_ad_id));
        // The listener must be registered before loading so the ready and close events reach
        // AdManager.
        IronSource.setLevelPlayInterstitialListener(new IronSourceAdListener(adManager));
        IronSource.loadInterstitial();
    }
}
