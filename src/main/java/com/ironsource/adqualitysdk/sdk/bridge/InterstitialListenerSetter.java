/*
 * Bridge handler that registers the InterstitialListener in the first argument with FairBid and
 * always returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

import java.util.List;

public final class InterstitialListenerSetter implements BridgeBase.BridgeHandler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        InterstitialListener listener = (InterstitialListener) list.get(0);
        int tick = FairBidBridge.cursorD + 29;
        FairBidBridge.cursorA = tick % 128;
        int parity = tick % 2;
        // The keys sum to 5 (-885154427 + 885154432), which selects setInterstitialListener. The
        // time value does not affect the case.
        FairBidBridge.dispatchHandler(new Object[]{listener}, -885154427, 885154432, (int) System.currentTimeMillis());
        int tick2 = FairBidBridge.cursorD + 113;
        FairBidBridge.cursorA = tick2 % 128;
        int parity2 = tick2 % 2;
        return null;
    }

    public InterstitialListenerSetter(FairBidBridge bridge) {}
}
