/*
 * Handler that casts the first argument to an InterstitialWebAdapter and returns the AdContent
 * from VerizonIntegration.resolveWebAdapterContent. It always returns, stepping branchSeed before
 * the call and branchSeedNext after it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.verizon.ads.AdContent;
import com.verizon.ads.interstitialwebadapter.InterstitialWebAdapter;

import java.util.List;

public final class WebAdapterContentResolver implements SettingsBase.Handler2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        InterstitialWebAdapter adapter = (InterstitialWebAdapter) args.get(0);
        int seed = VerizonIntegration.branchSeedNext + 69;
        VerizonIntegration.branchSeed = seed % 128;
        int parity = seed % 2;
        AdContent content = VerizonIntegration.resolveWebAdapterContent(adapter);
        // Worked example: branchSeedNext 59 gives 128, stored as branchSeed 0, then 51 is stored
        // into branchSeedNext.
        int nextSeed = VerizonIntegration.branchSeed + 51;
        VerizonIntegration.branchSeedNext = nextSeed % 128;
        int nextParity = nextSeed % 2;
        return content;
    }

    public WebAdapterContentResolver(VerizonIntegration owner) {}
}
