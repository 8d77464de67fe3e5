/*
 * Bridge handler that returns the variant id of the ImpressionData in the first argument through
 * FairBidBridge.getVariantId.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

public final class VariantIdFunction implements BridgeBase.BridgeHandler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        ImpressionData data = (ImpressionData) list.get(0);
        int tick = FairBidBridge.cursorD + 85;
        FairBidBridge.cursorA = tick % 128;
        int parity = tick % 2;
        String variantId = FairBidBridge.getVariantId(data);
        int tick2 = FairBidBridge.cursorA + 17;
        FairBidBridge.cursorD = tick2 % 128;
        // cursorA is odd after the first update, so tick2 is even and the test yields 1, which
        // returns variantId.
        if ((tick2 % 2 == 0 ? 1 : 0) != 0) {
            return variantId;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public VariantIdFunction(FairBidBridge bridge) {}
}
