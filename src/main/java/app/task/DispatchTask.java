/*
 * Runs one of several unrelated jobs chosen by the integer type, casting target and argument to
 * whatever that branch needs. Types 0 to 4 are, in order: publish an install event once per
 * application id and record the time, add an app event and then flush or schedule a flush, log a
 * heartbeat bundle, add a provider or its value to a pending set, and run a runnable and report
 * the outcome to a callback. Any other type attaches test-suite views to an activity container.
 * The three fields are final and set only by the constructor. A type paired with the wrong object
 * types fails with ClassCastException inside run rather than at construction.
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.xb_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import l8.h$a;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchTask implements Runnable {

    /**
     * Values 0 through 4 select their own branches in run. Every other value, including negatives,
     * falls to the default view branch.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Locking lazySet makes the check of field b and the add a single step for any other block
     * that locks the same object.
     */
    private void addPending() {
        final k8.q_2 lazySet = (k8.q_2) this.target;
        v8.a_2 provider = (v8.a_2) this.argument;
        Object value = provider;
        synchronized (lazySet) {
            Set pending;
            // Before the set is resolved the provider itself is queued; afterwards its value is added
            if (lazySet.b == null) {
                pending = lazySet.a;
            } else {
                pending = lazySet.b;
                // provider.get() runs while the lock is still held, so the lock is not released
                // until the value is obtained.
                value = provider.get();
            }
            pending.add(value);
        }
    }

    @Override
    public final void run() {
        final int i = this.type;
        Object argument = this.argument;
        Object target = this.target;

        switch (i) {
            case 0:
                final Context applicationContext = (Context) target;
                String applicationId = (String) argument;
                hc.j_2.e(applicationId, "$applicationId");
                hc.j_2.d(applicationContext, "applicationContext");
                final SdkManager sdkManager = SdkManager.INSTANCE;
                // When a4.a_2.b(sdkManager) returns true, the job ends before doing any work.
                if (a4.a_2.b(sdkManager)) {
                    return;
                }
                try {
                    try {
                        com.facebook.internal.a_2 defaultIdentifiers = com.facebook.internal.a_2.f;
                        com.facebook.internal.a_2 identifiers = com.facebook.internal.a_2.a_3.a(applicationContext);
                        final SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
                        final String pingKey = hc.j_2.h("ping", applicationId);
                        // When no entry is stored, lastPing reads 0, and the check at 82 treats 0
                        // as never pinged.
                        final long lastPing = sharedPreferences.getLong(pingKey, 0L);
                        JSONObject installEvent;
                        try {
                            HashMap eventTypes = q3.f_2.a;
                            installEvent = q3.f_2.a(q3.f_2.a_2.MOBILE_INSTALL_EVENT, identifiers, j7.v0_2.g(applicationContext), SdkManager.isEventUsageLimited(applicationContext), applicationContext);
                        } catch (JSONException e) {
                            // The JSONException is rethrown as a KeyState with the original cause
                            // attached.
                            throw new KeyState("An error occurred while publishing install.", e);
                        }
                        // For an applicationId of "123", graphPath becomes "123/activities".
                        String graphPath = String.format("%s/activities", Arrays.copyOf(new Object[]{applicationId}, 1));
                        hc.j_2.d(graphPath, "java.lang.String.format(format, *args)");
                        final String tag = EventBatch.TAG;
                        final EventBatch request = EventBatch.Companion.newPostRequest(null, graphPath, installEvent, null);
                        // Remember the first successful install ping
                        if (lastPing == 0L && request.executeAndWait().error == null) {
                            final SharedPreferences.Editor edit = sharedPreferences.edit();
                            // apply() queues the write without blocking this thread.
                            edit.putLong(pingKey, System.currentTimeMillis());
                            edit.apply();
                        }
                    } catch (Exception e) {
                        // Failures while publishing the install are ignored
                        com.facebook.internal.g0_2 utility = com.facebook.internal.g0_2.a;
                    }
                } catch (Throwable th) {
                    // Throwables that are not Exceptions, and so pass the inner catch, are handed
                    // here along with sdkManager.
                    a4.a_2.a(sdkManager, th);
                }
                break;

            case 1:
                final com.facebook.appevents.a_2 accessTokenAppId = (com.facebook.appevents.a_2) target;
                final com.facebook.appevents.d_2 appEvent = (com.facebook.appevents.d_2) argument;
                final String loggerTag = com.facebook.appevents.h.a;
                if (a4.a_2.b(com.facebook.appevents.h.class)) {
                    return;
                }
                try {
                    hc.j_2.e(accessTokenAppId, "$accessTokenAppId");
                    hc.j_2.e(appEvent, "$appEvent");
                    // The lookup and the append happen under the lock on h.c. If s returns null
                    // for this key, the event is dropped.
                    synchronized (com.facebook.appevents.h.c) {
                        final com.facebook.appevents.s_2 eventState = com.facebook.appevents.h.c.s(accessTokenAppId);
                        if (eventState != null) {
                            eventState.a(appEvent);
                        }

                    }
                    ScheduledThreadPoolExecutor backgroundExecutor = com.facebook.appevents.k_2.c;
                    com.facebook.appevents.j_2 flushBehavior = com.facebook.appevents.k_2.a_2.b();
                    // With EXPLICIT_ONLY, or while r() is at or below h.b, the code only schedules
                    // a delayed flush. Otherwise it flushes at once with the EVENT_THRESHOLD
                    // reason.
                    if (flushBehavior == com.facebook.appevents.j_2.EXPLICIT_ONLY || com.facebook.appevents.h.c.r() <= com.facebook.appevents.h.b) {
                        // A non-null h.e means a flush is already scheduled, so repeated events
                        // share a single 15-second task instead of piling up new ones.
                        if (com.facebook.appevents.h.e == null) {
                            com.facebook.appevents.h.e = com.facebook.appevents.h.d.schedule(com.facebook.appevents.h.f, 15L, TimeUnit.SECONDS);
                        }
                    } else {
                        com.facebook.appevents.h.d(com.facebook.appevents.n_2.EVENT_THRESHOLD);
                    }
                } catch (Throwable th) {
                    a4.a_2.a(com.facebook.appevents.h.class, th);
                }
                break;

            case 2:
                final com.facebook.login.v_2 loginLogger = (com.facebook.login.v_2) target;
                final Bundle bundle = (Bundle) argument;
                final ScheduledExecutorService scheduledExecutorService = com.facebook.login.v_2.d;
                if (a4.a_2.b(com.facebook.login.v_2.class)) {
                    return;
                }
                try {
                    hc.j_2.e(loginLogger, "this$0");
                    hc.j_2.e(bundle, "$bundle");
                    // The bundle is logged under the event name "fb_mobile_login_heartbeat".
                    loginLogger.b.a(bundle, "fb_mobile_login_heartbeat");
                } catch (Throwable th) {
                    a4.a_2.a(com.facebook.login.v_2.class, th);
                }
                break;

            case 3:
                addPending();
                break;

            case 4:
                final Runnable runnable = (Runnable) target;
                final l8.h.b callback = (l8.h.b) argument;
                try {
                    // Because h(null) sits inside the try, an Exception thrown by the success
                    // handler also reaches i(e). Errors are not caught and propagate out of run.
                    runnable.run();
                    ((h$a) callback).this$0.h(null);
                } catch (Exception e) {
                    ((h$a) callback).this$0.i(e);
                }
                break;

            default:
                final xb_2 testSuiteView = (xb_2) target;
                final TestSuiteActivity testSuiteActivity = (TestSuiteActivity) argument;
                hc.j_2.e(testSuiteView, "this$0");
                ViewGroup viewGroup = testSuiteView.c;
                // View d is placed inside c before c itself is attached to the activity container.
                if (viewGroup != null) {
                    viewGroup.addView(testSuiteView.d);
                }
                testSuiteActivity.getContainer().addView(testSuiteView.c);
        }


    }

    /**
     * No arguments are checked here, so a bad combination surfaces only when run executes.
     */
    public DispatchTask(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

}
