/*
 * Handler that passes the first argument, cast to an InlineAdView, to VerizonIntegration.dispatch
 * with fixed integer values and the current time truncated to int, and returns the String result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.verizon.ads.inlineplacement.InlineAdView;

import java.util.List;

public final class InlineViewStringResolver implements SettingsBase.Handler2 {
    public InlineViewStringResolver(VerizonIntegration owner) {}

    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        return (String) VerizonIntegration.dispatch(new Object[]{(InlineAdView) args.get(0)}, 1075534417, -1075534417,
                (int) System.currentTimeMillis());
    }
}
