/*
 * Receives the result of an AdMob interstitial load for AdManager2. On success it stores the ad
 * and attaches an AdFullScreenCallback so that show events update the manager. On failure it
 * clears the manager's ad and showing state and falls back to IronSource. It initialises
 * IronSource with the key from resources, registers a LevelPlayAdListener and starts an
 * interstitial load there.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.dorraro.changing.life.bangla.AdManager2;
import com.dorraro.changing.life.bangla.R;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager2 adManager;
    public final Activity activity;

    public AdLoadCallback(AdManager2 adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AdManager2 adManager2 = this.adManager;
        adManager2.interstitialAd = ad;
        // The callback has to be attached before the ad is shown, or showing and dismissal would
        // never update this manager.
        ad.setFullScreenContentCallback(new AdFullScreenCallback(adManager2));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e("AdManager", "AdMob failed to load: " + adError.getMessage());
        this.adManager.interstitialAd = null;
        this.adManager.showing = false;
        // This initialisation runs again every time an AdMob load fails.
        IronSource.init(this.activity, this.activity.getResources().getString(R.string.iron_ad_id));
        AdManager2 adManager2 = this.adManager;
        IronSource.setLevelPlayInterstitialListener(new LevelPlayAdListener(adManager2));
        IronSource.loadInterstitial();
    }
}
