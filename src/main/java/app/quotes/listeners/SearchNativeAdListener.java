/*
 * Passes each loaded native ad to the search screen's adapter for its selected quote type.
 */
package app.quotes.listeners;

import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.SearchQuotes;
import com.google.android.gms.ads.nativead.NativeAd;

// Hands a loaded native ad to the search screen's adapter.
public final class SearchNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final SearchQuotes activity;

    public SearchNativeAdListener(SearchQuotes activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Type 0 means image results and any other value text results, read when the ad arrives.
        if (activity.selectedType == 0) {
            activity.imageAdapter.addNativeAd(nativeAd);
        } else {
            activity.textAdapter.addNativeAd(nativeAd);
        }
    }
}
