/*
 * Handler that casts the first argument to an InlineAdView and returns the AdSession from
 * VerizonIntegration.resolveInlineViewSession. It always returns, advancing branchSeed before the
 * call and branchSeedNext after it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.verizon.ads.AdSession;
import com.verizon.ads.inlineplacement.InlineAdView;

import java.util.List;

public final class InlineViewSessionResolver implements SettingsBase.Handler2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        InlineAdView view = (InlineAdView) args.get(0);
        int seed = VerizonIntegration.branchSeedNext + 89;
        VerizonIntegration.branchSeed = seed % 128;
        int parity = seed % 2;
        AdSession session = VerizonIntegration.resolveInlineViewSession(view);
        // Worked example: branchSeedNext 100 gives 189, stored as 61, then 61 plus 55 stores 116
        // into branchSeedNext.
        int nextSeed = VerizonIntegration.branchSeed + 55;
        VerizonIntegration.branchSeedNext = nextSeed % 128;
        int nextParity = nextSeed % 2;
        return session;
    }

    public InlineViewSessionResolver(VerizonIntegration owner) {}
}
