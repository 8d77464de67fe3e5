/*
 * Handler that reads no arguments and returns VerizonIntegration.resolvePlainString, after moving
 * branchSeedNext plus 43, mod 128, into branchSeed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class PlainStringResolver implements SettingsBase.Handler2 {
    public PlainStringResolver(VerizonIntegration owner) {}

    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        int seed = VerizonIntegration.branchSeedNext + 43;
        VerizonIntegration.branchSeed = seed % 128;
        String value;
        // The parity of the shared counter decides whether the call fails.
        if ((seed % 2 != 0 ? 0 : 1) != 1) {
            value = VerizonIntegration.resolvePlainString();
            try {
                int check = 70 / 0;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            value = VerizonIntegration.resolvePlainString();
        }
        return value;
    }
}
