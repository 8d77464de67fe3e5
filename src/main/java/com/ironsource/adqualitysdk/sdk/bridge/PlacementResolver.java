/*
 * Handler that casts the first argument to a VASPlacement and returns whatever
 * VerizonIntegration.resolvePlacement gives for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.verizon.ads.support.VASPlacement;

import java.util.List;

public final class PlacementResolver implements SettingsBase.Handler2 {
    public PlacementResolver(VerizonIntegration owner) {}

    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        return VerizonIntegration.resolvePlacement((VASPlacement) args.get(0));
    }
}
