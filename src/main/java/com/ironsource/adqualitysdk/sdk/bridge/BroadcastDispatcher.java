/*
 * Forwards a received broadcast to a macro template: the handler list is run over the dispatcher,
 * context and intent, and the collected results are resolved against the stored request and
 * bridge, either on the receiving thread or in a TaskExecutor task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class BroadcastDispatcher extends BroadcastReceiver {

    public final boolean runInline;
    public final MacroTemplate template;
    public final MacroRequest request;
    public final AdQualityBridge bridge;
    public final List handlers;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // When not inline, both the collection and the resolve run inside the submitted task, so
        // onReceive returns without doing that work on the receiver's thread.
        if (!runInline) {
            TaskExecutor.submit(new Task2() {
                @Override
                public final void run() {
                    final ArrayList collect = WebMediaBridge.collect(BroadcastDispatcher.this.handlers, new Object[]{BroadcastDispatcher.this, context, intent});
                    BroadcastDispatcher.this.template.resolve(request, bridge, collect);
                }
            });
            return;
        }
        final ArrayList collect = WebMediaBridge.collect(this.handlers, new Object[]{this, context, intent});
        this.template.resolve(this.request, this.bridge, collect);
    }

    public BroadcastDispatcher(AdQualityBridge bridge, WebMediaBridge owner, MacroTemplate template, MacroRequest request, List handlers, boolean runInline) {
        this.runInline = runInline;
        this.template = template;
        this.request = request;
        this.bridge = bridge;
        this.handlers = handlers;
    }
}
