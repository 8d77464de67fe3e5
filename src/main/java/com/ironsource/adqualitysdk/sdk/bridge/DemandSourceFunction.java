/*
 * Bridge handler that returns the demand source name of the ImpressionData in the first argument
 * through FairBidBridge.getDemandSource.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

public final class DemandSourceFunction implements BridgeBase.BridgeHandler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        ImpressionData data = (ImpressionData) list.get(0);
        int tick = FairBidBridge.cursorA + 71;
        FairBidBridge.cursorD = tick % 128;
        // cursorA is always odd, so tick is even and flag becomes 1. The block below is skipped
        // and the value is returned.
        int flag = tick % 2 != 0 ? 0 : 1;
        String demandSource = FairBidBridge.getDemandSource(data);
        if (flag != 1) {
            try {
                int trap = 69 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return demandSource;
    }

    public DemandSourceFunction(FairBidBridge bridge) {}
}
