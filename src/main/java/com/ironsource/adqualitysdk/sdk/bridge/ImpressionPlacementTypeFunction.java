/*
 * Bridge handler that returns the PlacementType of the ImpressionData in the first argument
 * through FairBidBridge.getPlacementType.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

public final class ImpressionPlacementTypeFunction implements BridgeBase.BridgeHandler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        ImpressionData data = (ImpressionData) list.get(0);
        int tick = FairBidBridge.cursorA + 87;
        FairBidBridge.cursorD = tick % 128;
        // cursorA is always odd, so tick is even and the ternary gives 38. Because 38 differs from
        // 58, the first branch returns the placement type.
        if ((tick % 2 != 0 ? 58 : 38) != 58) {
            return FairBidBridge.getPlacementType(data);
        }
        FairBidBridge.getPlacementType(data);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public ImpressionPlacementTypeFunction(FairBidBridge bridge) {}
}
