/*
 * Marks the given config as ready, then notifies its listeners in a fixed order. The single
 * callback goes first, if one is set. Each pending listener is called next, and then the pending
 * list is emptied. Finally every failed listener is called, and that list is left intact.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;

public final class ManagerShutdownTask extends AbstractTask {
    public ManagerShutdownTask(final SdkConfig.SdkConfigImpl group) {
        this.group = group;
    }

    public final SdkConfig.SdkConfigImpl group;

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AbstractTask
    public final void run() {
        final SdkConfig.SdkConfigImpl group = this.group;
        group.setReady(true);
        if (SdkConfig.SdkConfigImpl.getCallbackOf(group) != null) {
            SdkConfig.SdkConfigImpl.getCallbackOf(group).onUpdate();
        }
        // Iterates over a copy, so a listener that changes the pending list during onUpdate does
        // not disturb the loop.
        for (final UpdateListener updateListener : new ArrayList<UpdateListener>(SdkConfig.SdkConfigImpl.getPendingOf(group))) {
            updateListener.onUpdate();
        }
        // Clearing after the loop means each pending listener fires once per run and is not
        // repeated on a later run.
        SdkConfig.SdkConfigImpl.getPendingOf(group).clear();
        // The failed list is also copied before iteration but is never cleared here, so its
        // listeners are called again on every run.
        final Iterator<UpdateListener> iterator2 = new ArrayList<UpdateListener>(SdkConfig.SdkConfigImpl.getFailedOf(group)).iterator();
        while (iterator2.hasNext()) {
            iterator2.next().onUpdate();
        }
    }
}
