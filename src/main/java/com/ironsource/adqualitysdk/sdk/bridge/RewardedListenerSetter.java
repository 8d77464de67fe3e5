/*
 * Bridge handler that registers the RewardedListener in the first argument with FairBid and
 * returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

import java.util.List;

public final class RewardedListenerSetter implements BridgeBase.BridgeHandler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        RewardedListener listener = (RewardedListener) list.get(0);
        int tick = FairBidBridge.cursorA + 19;
        FairBidBridge.cursorD = tick % 128;
        int parity = tick % 2;
        // The keys sum to 4 (-1600554506 + 1600554510), which selects the
        // Rewarded.setRewardedListener case.
        FairBidBridge.dispatchHandler(new Object[]{listener}, -1600554506, 1600554510, (int) System.currentTimeMillis());
        int tick2 = FairBidBridge.cursorA + 117;
        FairBidBridge.cursorD = tick2 % 128;
        // Both ticks use cursorA, which is odd, so tick2 is even and the test yields 0. Because 0
        // differs from 1, null is returned.
        if ((tick2 % 2 != 0 ? 1 : 0) != 1) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public RewardedListenerSetter(FairBidBridge bridge) {}
}
