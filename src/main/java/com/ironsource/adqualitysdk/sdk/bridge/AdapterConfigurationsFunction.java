/*
 * Bridge handler that returns the adapter configuration list of the MediationConfig in the first
 * argument. It goes through FairBidBridge.dispatchHandler instead of calling
 * getAdapterConfigurations directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.mediation.config.MediationConfig;

import java.util.List;

public final class AdapterConfigurationsFunction implements BridgeBase.BridgeHandler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        MediationConfig config = (MediationConfig) list.get(0);
        int tick = FairBidBridge.cursorA + 63;
        FairBidBridge.cursorD = tick % 128;
        int parity = tick % 2;
        // The dispatch case is first plus second: -1889435306 + 1889435312 = 6, which selects
        // getAdapterConfigurations. The time value in the third slot does not affect the choice.
        List configurations = (List) FairBidBridge.dispatchHandler(new Object[]{config}, -1889435306, 1889435312, (int) System.currentTimeMillis());
        int tick2 = FairBidBridge.cursorD + 87;
        FairBidBridge.cursorA = tick2 % 128;
        if ((tick2 % 2 == 0 ? 92 : 90) == 90) {
            return configurations;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public AdapterConfigurationsFunction(FairBidBridge bridge) {}
}
