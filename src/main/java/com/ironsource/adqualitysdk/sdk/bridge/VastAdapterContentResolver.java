/*
 * Handler that casts the first argument to an InterstitialVASTAdapter and returns the AdContent
 * from VerizonIntegration.resolveVastAdapterContent, after moving branchSeedNext plus 125, mod
 * 128, into branchSeed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.verizon.ads.AdContent;
import com.verizon.ads.interstitialvastadapter.InterstitialVASTAdapter;

import java.util.List;

public final class VastAdapterContentResolver implements SettingsBase.Handler2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        InterstitialVASTAdapter adapter = (InterstitialVASTAdapter) args.get(0);
        int seed = VerizonIntegration.branchSeedNext + 125;
        VerizonIntegration.branchSeed = seed % 128;
        // An odd seed gives 60 and fails after resolving; e.g. branchSeedNext 2 gives 127, while
        // branchSeedNext 3 gives 128, stored as 0, which gives 69 and returns.
        int marker = seed % 2 != 0 ? 60 : 69;
        AdContent content = VerizonIntegration.resolveVastAdapterContent(adapter);
        // The parity of the shared counter decides whether the call fails.
        if (marker == 60) {
            try {
                int check = 5 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        return content;
    }

    public VastAdapterContentResolver(VerizonIntegration owner) {}
}
