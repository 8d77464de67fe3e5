/*
 * Handler that casts the first argument to CreativeInfo and returns
 * VerizonIntegration.resolveCreativeInfoString for it. It steps branchSeedNext into branchSeed
 * before the call and branchSeed back into branchSeedNext after it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.verizon.ads.CreativeInfo;

import java.util.List;

public final class CreativeInfoStringResolver implements SettingsBase.Handler2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        CreativeInfo info = (CreativeInfo) args.get(0);
        int seed = VerizonIntegration.branchSeedNext + 5;
        VerizonIntegration.branchSeed = seed % 128;
        int parity = seed % 2;
        String value = VerizonIntegration.resolveCreativeInfoString(info);
        int nextSeed = VerizonIntegration.branchSeed + 27;
        VerizonIntegration.branchSeedNext = nextSeed % 128;
        // The parity of the shared counter decides whether the call fails.
        if ((nextSeed % 2 == 0 ? 89 : 59) != 89) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    public CreativeInfoStringResolver(VerizonIntegration owner) {}
}
