/*
 * Bridge handler that ignores its arguments and returns, as a Boolean, the result of
 * FairBidBridge.isSdkStarted.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class SdkStartedFunction implements BridgeBase.BridgeHandler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        int tick = FairBidBridge.cursorD + 33;
        FairBidBridge.cursorA = tick % 128;
        int parity = tick % 2;
        boolean started = FairBidBridge.isSdkStarted();
        int tick2 = FairBidBridge.cursorA + 119;
        FairBidBridge.cursorD = tick2 % 128;
        // cursorA is odd after the first update, so tick2 is even and the ternary gives 1. Because
        // 1 differs from 33, started is returned.
        if ((tick2 % 2 != 0 ? 33 : 1) != 33) {
            return started;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public SdkStartedFunction(FairBidBridge bridge) {}
}
