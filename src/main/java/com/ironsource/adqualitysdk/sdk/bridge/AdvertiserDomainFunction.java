/*
 * Bridge handler that reads the advertiser domain of the ImpressionData in the first argument
 * through FairBidBridge.getAdvertiserDomain.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

public final class AdvertiserDomainFunction implements BridgeBase.BridgeHandler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        ImpressionData data = (ImpressionData) list.get(0);
        int tick = FairBidBridge.cursorA + 47;
        FairBidBridge.cursorD = tick % 128;
        int parity = tick % 2;
        String advertiserDomain = FairBidBridge.getAdvertiserDomain(data);
        int tick2 = FairBidBridge.cursorD + 39;
        FairBidBridge.cursorA = tick2 % 128;
        // cursorD is always even, so tick2 is odd. The ternary then yields 56, and the method
        // returns the domain.
        if ((tick2 % 2 == 0 ? 88 : 56) == 56) {
            return advertiserDomain;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public AdvertiserDomainFunction(FairBidBridge bridge) {}
}
