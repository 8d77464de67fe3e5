/*
 * Bridge handler that ignores its arguments and returns the MediationManager singleton obtained
 * through FairBidBridge.getMediationManager.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.mediation.MediationManager;

import java.util.List;

public final class MediationManagerFunction implements BridgeBase.BridgeHandler {
    public MediationManagerFunction(FairBidBridge bridge) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // The parity updates here only move the shared counters; they keep cursorD even and
        // cursorA odd.
        int tick = FairBidBridge.cursorA + 5;
        FairBidBridge.cursorD = tick % 128;
        int parity = tick % 2;
        MediationManager manager = FairBidBridge.getMediationManager();
        int tick2 = FairBidBridge.cursorD + 81;
        FairBidBridge.cursorA = tick2 % 128;
        int parity2 = tick2 % 2;
        return manager;
    }
}
