/*
 * Bridge handler that returns the rendering SDK name of the ImpressionData in the first argument
 * through FairBidBridge.getRenderingSdk.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

public final class RenderingSdkFunction implements BridgeBase.BridgeHandler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        ImpressionData data = (ImpressionData) list.get(0);
        int tick = FairBidBridge.cursorA + 111;
        FairBidBridge.cursorD = tick % 128;
        int parity = tick % 2;
        String renderingSdk = FairBidBridge.getRenderingSdk(data);
        int tick2 = FairBidBridge.cursorD + 107;
        FairBidBridge.cursorA = tick2 % 128;
        // cursorD is even, so tick2 is odd and the test yields 0. The block is skipped and the
        // name is returned.
        if ((tick2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 76 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return renderingSdk;
    }

    public RenderingSdkFunction(FairBidBridge bridge) {}
}
