/*
 * Handler that casts the first argument to AdContent and returns the string from
 * VerizonIntegration.resolveAdContentString. Around that call it steps both shared counters,
 * reading branchSeed into branchSeedNext and then reading that value back into branchSeed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.verizon.ads.AdContent;

import java.util.List;

public final class AdContentStringResolver implements SettingsBase.Handler2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        AdContent content = (AdContent) args.get(0);
        int seed = VerizonIntegration.branchSeed + 21;
        VerizonIntegration.branchSeedNext = seed % 128;
        int parity = seed % 2;
        String value = VerizonIntegration.resolveAdContentString(content);
        // The second step reads the value just stored: branchSeed 10 gives 31 in branchSeedNext,
        // then 84 in branchSeed, which is even, so the string is returned.
        int nextSeed = VerizonIntegration.branchSeedNext + 53;
        VerizonIntegration.branchSeed = nextSeed % 128;
        // The parity of the shared counter decides whether the call fails.
        if ((nextSeed % 2 != 0 ? 1 : 0) != 0) {
            try {
                int check = 84 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        return value;
    }

    public AdContentStringResolver(VerizonIntegration owner) {}
}
