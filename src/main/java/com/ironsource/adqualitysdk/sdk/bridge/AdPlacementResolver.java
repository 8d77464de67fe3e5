/*
 * Handler that casts the first argument to an InterstitialAd and returns
 * VerizonIntegration.resolveAdPlacement for it, after moving branchSeed plus 79, mod 128, into
 * branchSeedNext.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.verizon.ads.interstitialplacement.InterstitialAd;

import java.util.List;

public final class AdPlacementResolver implements SettingsBase.Handler2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        InterstitialAd ad = (InterstitialAd) args.get(0);
        int seed = VerizonIntegration.branchSeed + 79;
        VerizonIntegration.branchSeedNext = seed % 128;
        // The parity of the shared counter decides whether the call fails.
        if ((seed % 2 == 0 ? 20 : 65) == 65) {
            return VerizonIntegration.resolveAdPlacement(ad);
        }
        VerizonIntegration.resolveAdPlacement(ad);
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    public AdPlacementResolver(VerizonIntegration owner) {}
}
