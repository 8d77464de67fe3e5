/*
 * Handler that casts the first argument to AdContent and returns
 * VerizonIntegration.resolveAdContent for it, after advancing the shared branchSeed counter from
 * branchSeedNext; the context argument is not read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.verizon.ads.AdContent;

import java.util.List;

public final class AdContentResolver implements SettingsBase.Handler2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        AdContent content = (AdContent) args.get(0);
        // The sum is stored mod 128, so branchSeed stays in 0..127, and 128 is even, so the parity
        // tested below is the stored value's parity; e.g. branchSeedNext 40 gives 127, which is
        // odd.
        int seed = VerizonIntegration.branchSeedNext + 87;
        VerizonIntegration.branchSeed = seed % 128;
        // The parity of the shared counter decides whether the call fails.
        if ((seed % 2 != 0 ? 1 : 0) != 1) {
            return VerizonIntegration.resolveAdContent(content);
        }
        VerizonIntegration.resolveAdContent(content);
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    public AdContentResolver(VerizonIntegration owner) {}
}
