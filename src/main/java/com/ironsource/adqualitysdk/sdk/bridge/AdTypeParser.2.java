/*
 * Bridge handler that passes the ad-type name in the first argument to FairBidBridge.parseAdType.
 * It returns the matching Constants.AdType, or null when the name matches none of that method's
 * entries.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.internal.Constants;

import java.util.List;

public final class AdTypeParser implements BridgeBase.BridgeHandler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // An empty list throws IndexOutOfBoundsException, and a first element that is not a String
        // throws ClassCastException.
        String name = (String) list.get(0);
        int tick = FairBidBridge.cursorA + 113;
        FairBidBridge.cursorD = tick % 128;
        int parity = tick % 2;
        Constants.AdType type = FairBidBridge.parseAdType(name);
        int tick2 = FairBidBridge.cursorA + 57;
        FairBidBridge.cursorD = tick2 % 128;
        int parity2 = tick2 % 2;
        return type;
    }

    public AdTypeParser(FairBidBridge bridge) {}
}
