/*
 * Receives each native ad loaded for LatestFragment and adds it to the grid adapter when type is
 * 0, otherwise to the linear adapter; any exception is printed and ignored.
 */
package app.quotes.ui;

import com.google.android.gms.ads.nativead.NativeAd;

public final class LatestAdLoadedListener2 implements NativeAd.OnNativeAdLoadedListener {
    public final LatestFragment fragment;

    public LatestAdLoadedListener2(LatestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        try {
            if (fragment.type == 0) {
                fragment.gridAdapter.addNativeAd(ad);
            } else
                fragment.linearAdapter.addNativeAd(ad);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
