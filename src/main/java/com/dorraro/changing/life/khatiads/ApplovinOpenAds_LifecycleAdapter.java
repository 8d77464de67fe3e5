/*
 * Passes lifecycle events to an ApplovinOpenAds instance: only ON_START calls owner.onStart, and
 * nothing happens when hasNewEvent is true or when a non-null logger's a("onStart", 1) returns
 * false.
 */
package com.dorraro.changing.life.khatiads;

import d.s.e_2;
import d.s.f_2;
import d.s.j_2;
import d.s.o;

public class ApplovinOpenAds_LifecycleAdapter implements e_2 {

    public final ApplovinOpenAds owner;

    public ApplovinOpenAds_LifecycleAdapter(ApplovinOpenAds owner) {
        this.owner = owner;
    }

    @Override
    public void a(j_2 owner, f_2.a_2 event, boolean hasNewEvent, o methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (hasNewEvent) return;
        if (event == f_2.a_2.ON_START) {
            if (!hasLogger || methodCallsLogger.a("onStart",1)) {
                this.owner.onStart();
                return;
            }
        }
    }
}
