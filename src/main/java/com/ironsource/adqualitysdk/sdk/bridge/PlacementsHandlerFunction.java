/*
 * Bridge handler that returns the PlacementsHandler of the MediationManager in the first argument
 * through FairBidBridge.getPlacementsHandler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.List;

public final class PlacementsHandlerFunction implements BridgeBase.BridgeHandler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        MediationManager manager = (MediationManager) list.get(0);
        int tick = FairBidBridge.cursorA + 65;
        FairBidBridge.cursorD = tick % 128;
        int parity = tick % 2;
        PlacementsHandler handler = FairBidBridge.getPlacementsHandler(manager);
        int tick2 = FairBidBridge.cursorA + 81;
        FairBidBridge.cursorD = tick2 % 128;
        // Both ticks here use cursorA, which is odd, so tick2 is even and the ternary gives 58.
        // Because 58 differs from 32, the handler is returned.
        if ((tick2 % 2 != 0 ? 32 : 58) != 32) {
            return handler;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public PlacementsHandlerFunction(FairBidBridge bridge) {}
}
