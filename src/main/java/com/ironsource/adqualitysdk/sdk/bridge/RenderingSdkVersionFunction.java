/*
 * Bridge handler that returns the rendering SDK version of the ImpressionData in the first
 * argument through FairBidBridge.getRenderingSdkVersion.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

public final class RenderingSdkVersionFunction implements BridgeBase.BridgeHandler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        ImpressionData data = (ImpressionData) list.get(0);
        int tick = FairBidBridge.cursorA + 103;
        FairBidBridge.cursorD = tick % 128;
        // The counter updates only keep cursorD even and cursorA odd for later parity tests.
        int parity = tick % 2;
        String renderingSdkVersion = FairBidBridge.getRenderingSdkVersion(data);
        int tick2 = FairBidBridge.cursorD + 119;
        FairBidBridge.cursorA = tick2 % 128;
        int parity2 = tick2 % 2;
        return renderingSdkVersion;
    }

    public RenderingSdkVersionFunction(FairBidBridge bridge) {}
}
