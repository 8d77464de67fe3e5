/*
 * Bridge handler that returns the ad type of the Placement in the first argument. Its keys sum to
 * 8, which routes dispatchHandler to getPlacementAdType.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.sdk.placements.Placement;

import java.util.List;

public final class PlacementAdTypeFunction implements BridgeBase.BridgeHandler {
    public PlacementAdTypeFunction(FairBidBridge bridge) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return (Constants.AdType) FairBidBridge.dispatchHandler(new Object[]{(Placement) list.get(0)}, -755369132, 755369140,
                (int) System.currentTimeMillis());
    }
}
