package app.quotes.ui;

import com.google.android.gms.ads.nativead.NativeAd;

// Hands a loaded native ad to the popular list's adapter in use.
public final class PopularNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final PopularQuotesFragment owner;

    public PopularNativeAdListener(PopularQuotesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // quoteType 0 sends the ad to the grid adapter, any other value to the list adapter.
        if (owner.quoteType == PopularQuotesFragment.TYPE_IMAGE) {
            owner.gridAdapter.addNativeAd(nativeAd);
        } else {
            owner.listAdapter.addNativeAd(nativeAd);
        }
    }
}
