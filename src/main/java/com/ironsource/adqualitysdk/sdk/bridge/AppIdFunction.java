/*
 * Bridge handler that returns the appId field of the FairBid.AdsConfig in the first argument
 * through FairBidBridge.getAppId.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.FairBid;

import java.util.List;

public final class AppIdFunction implements BridgeBase.BridgeHandler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        FairBid.AdsConfig config = (FairBid.AdsConfig) list.get(0);
        int tick = FairBidBridge.cursorD + 107;
        FairBidBridge.cursorA = tick % 128;
        int parity = tick % 2;
        String appId = FairBidBridge.getAppId(config);
        int tick2 = FairBidBridge.cursorA + 37;
        FairBidBridge.cursorD = tick2 % 128;
        // cursorA is always odd, so tick2 is even and the test yields 0. Because 0 differs from 1,
        // the method returns appId.
        if ((tick2 % 2 != 0 ? 1 : 0) != 1) {
            return appId;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public AppIdFunction(FairBidBridge bridge) {}
}
