/*
 * Forwards lifecycle events to MyApplication, calling onMoveToForeground only for ON_START and
 * ignoring every other event.
 */
package com.dorraro.changing.life.bangla;

import d.s.e_2;
import d.s.f_2;
import d.s.j_2;
import d.s.o;

public class MyApplication_LifecycleAdapter implements e_2 {

    public final MyApplication mReceiver;

    public MyApplication_LifecycleAdapter(MyApplication receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void a(j_2 owner, f_2.a_2 event, boolean onAny, o logger) {
        boolean hasLogger = logger != null;
        // Returns at once for onAny calls, so only the specific-event pass can reach
        // MyApplication.
        if (onAny) {
            return;
        }
        if (event == f_2.a_2.ON_START) {
            // Without a logger the call always happens; with one, only when logger.a accepts
            // "onMoveToForeground" with 1.
            if (!hasLogger || logger.a("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
                return;
            }
        }
    }
}
