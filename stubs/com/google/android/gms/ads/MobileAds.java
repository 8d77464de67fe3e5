// Stand-in for Google Mobile Ads (not served here): SDK initialization, no network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

import adstub.AdStub;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdStub.post(() -> listener.onInitializationComplete(Collections::emptyMap));
    }
}
