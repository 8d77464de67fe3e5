/*
 * Handler that casts the first argument to CreativeInfo and returns
 * VerizonIntegration.resolveCreativeInfo for it, after moving branchSeed plus 121, mod 128, into
 * branchSeedNext.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.verizon.ads.CreativeInfo;

import java.util.List;

public final class CreativeInfoResolver implements SettingsBase.Handler2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        CreativeInfo info = (CreativeInfo) args.get(0);
        int seed = VerizonIntegration.branchSeed + 121;
        VerizonIntegration.branchSeedNext = seed % 128;
        // The parity of the shared counter decides whether the call fails.
        if ((seed % 2 == 0 ? 1 : 0) != 1) {
            return VerizonIntegration.resolveCreativeInfo(info);
        }
        VerizonIntegration.resolveCreativeInfo(info);
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    public CreativeInfoResolver(VerizonIntegration owner) {}
}
