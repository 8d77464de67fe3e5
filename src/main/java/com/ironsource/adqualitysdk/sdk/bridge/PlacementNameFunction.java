/*
 * Bridge handler that returns the name of the Placement in the first argument. Its keys sum to 3,
 * which routes dispatchHandler to getPlacementNameFrom.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.sdk.placements.Placement;

import java.util.List;

public final class PlacementNameFunction implements BridgeBase.BridgeHandler {
    public PlacementNameFunction(FairBidBridge bridge) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return (String) FairBidBridge.dispatchHandler(new Object[]{(Placement) list.get(0)}, -1680124258, 1680124261,
                (int) System.currentTimeMillis());
    }
}
