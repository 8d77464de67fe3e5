/*
 * Requests an interstitial ad for the configured unit, shaping the request by the user's stored
 * consent. The result arrives through InterstitialLoadCallback, which stores it in the shared
 * static interstitialAd.
 */
package app.quotes.data;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoader {
    public final Context context;

    public static InterstitialAd interstitialAd;

    public InterstitialLoader(Context context) {
        this.context = context;
    }

    public final void loadAd() {
        Context ctx = context;
        AdRequest.Builder builder;
        // Personalized consent sends a request with an empty Facebook extras bundle. Any other
        // status adds the npa extra set to 1 for both the AdMob and Facebook adapters, asking for
        // non-personalized ads.
        if (ConsentInformation.getInstance(ctx).getConsentStatus() == ConsentStatus.PERSONALIZED) {
            builder = new AdRequest.Builder().addNetworkExtrasBundle(FacebookMediationAdapter.class, new Bundle());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            builder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).addNetworkExtrasBundle(FacebookMediationAdapter.class, bundle);
        }
        InterstitialAd.load(ctx, AppConfig.interstitialUnitId, builder.build(), new InterstitialLoadCallback());
    }
}
