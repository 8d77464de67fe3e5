// Stand-in for AppLovin MAX (not served here): SDK instance and initialization, no network.
package com.applovin.sdk;

import android.content.Context;

import adstub.AdStub;

/**
 * Initialization contacts no server, and the listener gets an empty configuration posted through
 * AdStub.
 */
public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    private AppLovinSdk() {
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void setMediationProvider(String mediationProvider) {
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        AdStub.post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration() {
        }));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
