// Stand-in for Google Mobile Ads (not served here): a banner that shows the word "Ad" once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.AdStub;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Delivers the result on the main looper to the listener set by then. */
    public void loadAd(AdRequest adRequest) {
        // Unlike Google Mobile Ads, which throws IllegalStateException when the ad size or ad unit
        // id is unset, this stub checks neither and ignores the request.
        AdStub.post(() -> {
            if (destroyed) {
                return;
            }
            if (AdStub.failLoads) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(
                            AdRequest.ERROR_CODE_NO_FILL, AdStub.NO_FILL, MobileAds.ERROR_DOMAIN));
                }
                return;
            }
            removeAllViews();
            addView(AdStub.label(getContext()));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
