/*
 * Bridge handler that returns the campaign id of the ImpressionData in the first argument. Its
 * keys sum to 1, and dispatchHandler case 1 forwards to case 2, which calls getCampaignId.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

public final class CampaignIdFunction implements BridgeBase.BridgeHandler {
    public CampaignIdFunction(FairBidBridge bridge) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return (String) FairBidBridge.dispatchHandler(new Object[]{(ImpressionData) list.get(0)}, 2141937557, -2141937556,
                (int) System.currentTimeMillis());
    }
}
