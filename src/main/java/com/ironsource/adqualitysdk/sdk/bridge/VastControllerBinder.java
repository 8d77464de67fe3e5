/*
 * Handler that takes a VASTController and a listener as the first two arguments and hands both to
 * VerizonIntegration.dispatch, always returning null when it succeeds. It steps branchSeed from
 * branchSeedNext before the call and branchSeedNext from branchSeed after it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.verizon.ads.vastcontroller.VASTController;

import java.util.List;

public final class VastControllerBinder implements SettingsBase.Handler2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        VASTController controller = (VASTController) args.get(0);
        VASTController.VASTControllerListener listener = (VASTController.VASTControllerListener) args.get(1);
        int seed = VerizonIntegration.branchSeedNext + 115;
        VerizonIntegration.branchSeed = seed % 128;
        int parity = seed % 2;
        // The dispatch result is discarded. The argument order is controller then listener, and
        // the last argument is the current time truncated to int.
        VerizonIntegration.dispatch(new Object[]{controller, listener}, 729901274, -729901270, (int) System.currentTimeMillis());
        int nextSeed = VerizonIntegration.branchSeed + 91;
        VerizonIntegration.branchSeedNext = nextSeed % 128;
        // The parity of the shared counter decides whether the call fails.
        if ((nextSeed % 2 != 0 ? 1 : 0) == 1) {
            try {
                int check = 32 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        return null;
    }

    public VastControllerBinder(VerizonIntegration owner) {}
}
