package app.quotes.ui;

import com.google.android.gms.ads.nativead.NativeAd;

// Hands a loaded native ad to the adapter currently in use.
public final class TopLikedNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final TopLikedQuotesFragment owner;

    public TopLikedNativeAdListener(TopLikedQuotesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(NativeAd entry) {
        // A missing adapter or any failure in addNativeAd is printed and the ad is dropped.
        // quoteType 0 selects the image adapter.
        try {
            if (owner.quoteType == TopLikedQuotesFragment.TYPE_IMAGE) {
                owner.imageAdapter.addNativeAd(entry);
            } else {
                owner.textAdapter.addNativeAd(entry);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
