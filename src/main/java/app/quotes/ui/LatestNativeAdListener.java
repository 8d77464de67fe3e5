package app.quotes.ui;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Sends each loaded native ad to LatestQuotesFragment's imageAdapter when quoteType is 0, and to
 * textAdapter otherwise. A failure, such as a missing adapter, is only logged.
 */
public final class LatestNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final LatestQuotesFragment owner;

    public LatestNativeAdListener(final LatestQuotesFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        try {
            LatestQuotesFragment fragment = this.owner;

            if (fragment.quoteType == LatestQuotesFragment.TYPE_IMAGE) {
                fragment.imageAdapter.addNativeAd(nativeAd);
            } else {
                owner.textAdapter.addNativeAd(nativeAd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
