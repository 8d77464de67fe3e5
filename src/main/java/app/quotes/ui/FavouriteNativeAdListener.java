package app.quotes.ui;

import com.google.android.gms.ads.nativead.NativeAd;

// Hands a loaded native ad to the adapter currently in use.
public final class FavouriteNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final FavouriteQuotesFragment owner;

    public FavouriteNativeAdListener(FavouriteQuotesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(NativeAd entry) {
        // quoteType 0 sends the ad to the grid adapter, any other value to the list adapter.
        // Failures are printed and the ad is dropped.
        try {
            if (owner.quoteType == FavouriteQuotesFragment.TYPE_IMAGE) {
                owner.gridAdapter.addNativeAd(entry);
            } else {
                owner.linearAdapter.addNativeAd(entry);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
