// Stand-in for AppLovin MAX (not served here): a banner that shows the word "Ad" once loaded.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.AdStub;

public class MaxAdView extends FrameLayout {
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
        AdStub.post(() -> {
            if (!AdStub.failLoads && !destroyed) {
                removeAllViews();
                addView(AdStub.label(getContext()));
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
