/*
 * Bridge handler that maps the Constants.AdType in the first argument to its PlacementType through
 * FairBidBridge.toPlacementType, updating the shared parity counters before and after the call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.internal.Constants;

import java.util.List;

public final class AdTypePlacementTypeFunction implements BridgeBase.BridgeHandler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        Constants.AdType type = (Constants.AdType) list.get(0);
        int tick = FairBidBridge.cursorD + 7;
        FairBidBridge.cursorA = tick % 128;
        int parity = tick % 2;
        PlacementType placementType = FairBidBridge.toPlacementType(type);
        int tick2 = FairBidBridge.cursorD + 59;
        FairBidBridge.cursorA = tick2 % 128;
        // cursorD is always even, so tick2 is odd and the test gives 0. Because 0 differs from 1,
        // the method returns placementType.
        if ((tick2 % 2 == 0 ? 1 : 0) != 1) {
            return placementType;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public AdTypePlacementTypeFunction(FairBidBridge bridge) {}
}
