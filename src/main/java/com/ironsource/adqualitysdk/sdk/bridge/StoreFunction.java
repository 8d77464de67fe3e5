/*
 * Bridge handler that returns the store field of the FairBid.AdsConfig in the first argument
 * through FairBidBridge.getStore.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.FairBid;

import java.util.List;

public final class StoreFunction implements BridgeBase.BridgeHandler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        FairBid.AdsConfig config = (FairBid.AdsConfig) list.get(0);
        int tick = FairBidBridge.cursorD + 93;
        FairBidBridge.cursorA = tick % 128;
        // cursorD is even, so tick is odd and flag becomes 1. The block below is skipped and store
        // is returned after the second counter update.
        int flag = tick % 2 == 0 ? 0 : 1;
        String store = FairBidBridge.getStore(config);
        if (flag != 1) {
            try {
                int trap = 29 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int tick2 = FairBidBridge.cursorA + 23;
        FairBidBridge.cursorD = tick2 % 128;
        int parity = tick2 % 2;
        return store;
    }

    public StoreFunction(FairBidBridge bridge) {}
}
