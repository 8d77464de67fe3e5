/*
 * Handler that casts the first argument to an InterstitialAd and returns a String from
 * VerizonIntegration.dispatch. Before the call it advances branchSeedNext from branchSeed, and the
 * parity of that seed picks the branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.verizon.ads.interstitialplacement.InterstitialAd;

import java.util.List;

public final class AdIdResolver implements SettingsBase.Handler2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        InterstitialAd ad = (InterstitialAd) args.get(0);
        int seed = VerizonIntegration.branchSeed + 93;
        VerizonIntegration.branchSeedNext = seed % 128;
        // The parity of the shared counter decides whether the call fails.
        if ((seed % 2 == 0 ? 43 : 96) != 43) {
            // The first argument array holds only the ad; the last argument is the current time
            // truncated to int.
            return (String) VerizonIntegration.dispatch(new Object[]{ad}, -151784987, 151784989, (int) System.currentTimeMillis());
        }
        String id = (String) VerizonIntegration.dispatch(new Object[]{ad}, -151784987, 151784989, (int) System.currentTimeMillis());
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    public AdIdResolver(VerizonIntegration owner) {}
}
