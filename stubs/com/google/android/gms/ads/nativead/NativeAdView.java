// Stand-in for Google Mobile Ads (not served here): the view of a native ad, which shows the word "Ad".
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.AdStub;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        removeAllViews();
        addView(AdStub.label(getContext()));
    }
}
