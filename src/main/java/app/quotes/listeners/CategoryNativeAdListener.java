/*
 * Passes each loaded native ad to the category screen's adapter for its current quote type.
 */
package app.quotes.listeners;

import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.QuotesByCategory;
import com.google.android.gms.ads.nativead.NativeAd;

// Hands a loaded native ad to the category screen's adapter.
public final class CategoryNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final QuotesByCategory activity;

    public CategoryNativeAdListener(QuotesByCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Type 0 means image quotes and any other value text quotes, read when the ad arrives.
        if (activity.quoteType == 0) {
            activity.imageQuotesAdapter.addNativeAd(nativeAd);
        } else {
            activity.textQuotesAdapter.addNativeAd(nativeAd);
        }
    }
}
