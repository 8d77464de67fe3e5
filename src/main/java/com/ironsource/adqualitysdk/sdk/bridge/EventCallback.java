/*
 * Turns each generated event into an outgoing session payload. The event is first offered to the
 * controller's timer. Unless the session is paused, keys listed by the settings are stripped from
 * it, and the event is wrapped and sent with a completion task. A JSON copy then goes to the
 * registered callbacks on the task executor. The completion task disables tracking on the same
 * controller and is also queued straight after sending. Every call reads and rewrites the shared
 * counters stateA and stateD on SessionController.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Listener bound to one controller; every step reads or writes that controller's session, settings
 * or callback list.
 */
class EventCallback implements EventReporter.EventListener {
    public final SessionController controller;

    public EventCallback(SessionController controller) {
        this.controller = controller;
    }

    @Override
    public void onEventGenerated(JSONObject obj) {
        try {
            ((SessionTimer) SessionController.dispatch(new Object[]{this.controller}, 1787627643, -1787627638, (int) System.currentTimeMillis())).tryReport(obj);
            // Built before the paused check but used only when sending: it is handed to send and
            // also queued at the end, and both paths disable tracking through this controller.
            Task task = new Task() {
                @Override
                public final void runGuarded() {
                    SessionController.disableTracking(EventCallback.this.controller);
                }
            };
            int i = SessionController.stateA + 101;
            SessionController.stateD = i % 128;
            // An odd counter value ends the call with an ArithmeticException below
            boolean trapAtEnd = i % 2 != 0;
            int i2 = SessionController.stateD + 23;
            SessionController.stateA = i2 % 128;
            if (!this.controller.session.isPaused()) {
                int i3 = SessionController.stateD + 111;
                SessionController.stateA = i3 % 128;
                SettingsReader settingsReader = this.controller.getSettings();
                // System.identityHashCode is reached through reflection to supply the lookup's
                // last argument; the result is treated as a list of key names, each removed from
                // the event before it is wrapped.
                Iterator iterator = ((List) SettingsReader.lookupValue(new Object[]{settingsReader}, -215474949, 215474949, ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, settingsReader)).intValue())).iterator();
                while (iterator.hasNext()) {
                    int i4 = SessionController.stateA + 9;
                    SessionController.stateD = i4 % 128;
                    if (i4 % 2 == 0) {
                        obj.remove((String) iterator.next());
                        continue;
                    }
                    obj.remove((String) iterator.next());
                    throw null;
                }
                EventBuilder eventBuilder = new EventBuilder(EventSender.createEvent(obj));
                eventBuilder.setFallback(this.controller.getSettings().getFallbackInt());
                this.controller.session.send(eventBuilder.getPayload(), task);
                JSONObject eventJson = eventBuilder.toJson();
                if (ConfigManager.getInstance().isEnabled()) {
                    ArrayList callbacks;
                    // Copying under the controller's lock gives the dispatch task a snapshot, so
                    // callbacks added or removed later do not change who receives this event.
                    synchronized (this.controller) {
                        callbacks = new ArrayList(this.controller.callbacks);
                    }
                    TaskExecutor.execute(new EventDispatchTask(callbacks, eventJson));
                }
                TaskExecutor.execute(task);
            } else {
                int i3 = SessionController.stateD + 95;
                SessionController.stateA = i3 % 128;
            }
            if (trapAtEnd) {
                int i5 = 68 / 0;
            }
        } catch (Throwable th) {
            // The generic rethrow lets checked exceptions from the reflective calls leave this
            // method unwrapped, even though it declares none.
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
