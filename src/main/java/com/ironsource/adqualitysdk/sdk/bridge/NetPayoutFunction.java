/*
 * Bridge handler that returns the net payout of the ImpressionData in the first argument, boxing
 * the primitive double from FairBidBridge.getNetPayout into a Double.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

public final class NetPayoutFunction implements BridgeBase.BridgeHandler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        ImpressionData data = (ImpressionData) list.get(0);
        int tick = FairBidBridge.cursorA + 41;
        FairBidBridge.cursorD = tick % 128;
        int parity = tick % 2;
        double netPayout = FairBidBridge.getNetPayout(data);
        int tick2 = FairBidBridge.cursorA + 61;
        FairBidBridge.cursorD = tick2 % 128;
        int parity2 = tick2 % 2;
        return netPayout;
    }

    public NetPayoutFunction(FairBidBridge bridge) {}
}
