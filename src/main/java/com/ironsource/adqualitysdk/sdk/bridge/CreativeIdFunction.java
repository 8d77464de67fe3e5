/*
 * Bridge handler that returns the creative id of the ImpressionData in the first argument through
 * FairBidBridge.getCreativeId.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

public final class CreativeIdFunction implements BridgeBase.BridgeHandler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        ImpressionData data = (ImpressionData) list.get(0);
        int tick = FairBidBridge.cursorD + 33;
        FairBidBridge.cursorA = tick % 128;
        // cursorD is always even, so tick is odd and the test yields 0. The first branch then
        // returns the creative id.
        if ((tick % 2 == 0 ? 1 : 0) == 0) {
            return FairBidBridge.getCreativeId(data);
        }
        FairBidBridge.getCreativeId(data);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public CreativeIdFunction(FairBidBridge bridge) {}
}
