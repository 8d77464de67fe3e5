/*
 * Starts a session scan from the current policy map and completes it when the config signals an
 * update. run refreshes the session manager through dispatch and snapshots the ConstantPool keys.
 * On one branch of a shared counter it then calls SessionManager.scan with those keys and a
 * callback task, and registers an UpdateListener with SdkConfig. That listener reports, collects
 * the tasks from makeTasks whose app id needs an update, and for each one logs a message,
 * refreshes its session, posts a TaskRunner and drops it from the pending tasks. The counters in
 * ConstantPool and SessionManager are static and shared with other code.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class SessionScanTask extends AbstractTask {
    /**
     * Session manager that every step of the scan and of the later listener reads from and
     * updates.
     */
    public final SessionManager sessions;
    /**
     * Context handed only to SessionManager.scan.
     */
    public final Context context;

    public SessionScanTask(final SessionManager sessions, final Context context) {
        this.sessions = sessions;
        this.context = context;
    }

    // Rethrows the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(final Throwable t) throws T {
        throw (T) t;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AbstractTask
    public final void run() {
        // The policy map is fetched fresh here and fetched again inside the listener, so each call
        // sees the config as it is at that moment.
        final Map<String, CacheEntry> policyMap = SdkConfig.getInstance().getPolicyMap();
        final Object[] args = new Object[]{sessions, policyMap};
        // The session manager and the policy map go through the shared dispatch entry point; the
        // trailing argument is the current time truncated to int.
        final Map<String, CacheEntry> dispatch = (Map<String, CacheEntry>) SessionManager.dispatch(args, 1386642079, -1386642072, (int) System.currentTimeMillis());
        final Map entries = ConstantPool.entries;
        // Copies the keys into a new list, so the scan works on a snapshot and later changes to
        // ConstantPool.entries do not reach it.
        final ArrayList<String> entryKeys = new ArrayList<String>(ConstantPool.entries.keySet());
        // Advances the shared counter and keeps it in 0..127; for example, a cycleSeed of 0 gives
        // 95, and cycleState becomes 95.
        final int branch = ConstantPool.cycleSeed + 95;
        ConstantPool.cycleState = branch % 128;
        // Only an odd sum, such as 95, takes the scan path; an even sum skips to the throw at the
        // end of run.
        if ((branch % 2 == 0 ? 1 : 0) != 1) {
            // Callback handed to the scan; when it runs it dispatches only while the manager still
            // reports that it is scanning.
            final AbstractTask scanCallbackTask = new AbstractTask() {

                @Override // com.ironsource.adqualitysdk.sdk.bridge.AbstractTask
                public final void run() {
                    if (SessionManager.isScanning(sessions)) {
                        SessionManager.dispatch(new Object[]{sessions}, -245841297, 245841305, (int) System.currentTimeMillis());
                    }

                }
            };
            // The scan receives the key snapshot, not the live map.
            SessionManager.scan(sessions, context, entryKeys, scanCallbackTask);
            // The rest of the work is deferred to this listener, which runs only when SdkConfig
            // calls onUpdate.
            SdkConfig.getInstance().notifyListener(new UpdateListener() {
                // Static counters of the listener class; they are shared by every instance and
                // advanced modulo 128 on entry and exit.
                public static int cycle;
                public static int phase = 1;
                public static final byte[] keyBytes = {};

                @Override
                public final void onUpdate() {
                    final int entry = cycle + 25;
                    phase = entry % 128;
                    final int entryParity = entry % 2;
                    // The session manager is refreshed again against the policy map as it stands
                    // when the update arrives.
                    final Map<String, CacheEntry> policyMap = SdkConfig.getInstance().getPolicyMap();
                    final Map<String, Integer> dispatch = (Map<String, Integer>) SessionManager.dispatch(new Object[]{sessions, policyMap}, 1386642079, -1386642072, (int) System.currentTimeMillis());
                    final float scrollFriction = ViewConfiguration.getScrollFriction();
                    final short n = (short)(1 - ((scrollFriction > 0.0f) ? 1 : ((scrollFriction == 0.0f) ? 0 : -1)));
                    final int n2 = 1931796623 - View.resolveSizeAndState(0, 0, 0);
                    final int n3 = 483440717 - TextUtils.lastIndexOf("", '0');
                    final byte b = (byte)(ViewConfiguration.getKeyRepeatDelay() >> 16);
                    final long n4 = SystemClock.uptimeMillis();
                    final Object[] array = {null};
                    decode(n, n2, n3, b, -51 - ((n4 < 0L) ? -1 : ((n4 == 0L) ? 0 : 1)), array);
                    // The decoded result is interned and becomes the first of the two values
                    // passed to ErrorReporter.invoke.
                    final String value = ((String)array[0]).intern();
                    final float scrollFriction2 = ViewConfiguration.getScrollFriction();
                    final short n5 = (short)(((scrollFriction2 > 0.0f) ? 1 : ((scrollFriction2 == 0.0f) ? 0 : -1)) - 1);
                    final int n6 = 1931796624 - ExpandableListView.getPackedPositionGroup(0L);
                    final int n7 = 483440733 - View.MeasureSpec.getSize(0);
                    final float n8 = PointF.length(0.0f, 0.0f);
                    final byte b2 = (byte)((n8 > 0.0f) ? 1 : ((n8 == 0.0f) ? 0 : -1));
                    final Object[] array2 = {null};
                    decode(n5, n6, n7, b2, TextUtils.lastIndexOf("", '0', 0) - 35, array2);
                    // Reports the pair of decoded strings through the ErrorReporter entry point
                    // before any tasks are handled.
                    ErrorReporter.invoke(new Object[]{value, ((String)array2[0]).intern()}, -211567472, 211567474, (int) System.currentTimeMillis());
                    final int scanEntry = SessionManager.cycleSeed + 17;
                    SessionManager.cycleState = scanEntry % 128;
                    final int scanParity = scanEntry % 2;
                    // Matches are collected first and handled only after iteration ends, so
                    // removal from the pending tasks happens outside the iterator over makeTasks.
                    final ArrayList<TaskManager2> matched = new ArrayList<>();
                    final Iterator iterator = SessionScanTask.this.sessions.makeTasks().iterator();
                    while (true) {
                        // The loop leaves the collecting phase once the iterator is exhausted and
                        // then processes every match in insertion order.
                        if ((iterator.hasNext() ? 11 : 61) != 11) {
                            for (final TaskManager2 taskManager2 : matched) {
                                final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                final char c = (char)(40335 + ((elapsedCpuTime < 0L) ? -1 : ((elapsedCpuTime == 0L) ? 0 : 1)));
                                final int n9 = 15 - ExpandableListView.getPackedPositionChild(0L);
                                final int argb = Color.argb(0, 0, 0, 0);
                                final Object[] decryptedBuffer = { null };
                                SessionManager.decodeChar(c, n9, argb, decryptedBuffer);
                                final String value2 = ((String)decryptedBuffer[0]).intern();
                                final StringBuilder sb = new StringBuilder();
                                final Object[] decryptedBuffer2 = { null };
                                SessionManager.decodeFlagged("", false, new int[0], decryptedBuffer2);
                                // The message is the api key of the task between a decoded prefix
                                // and a decoded suffix.
                                final StringBuilder append = sb.append(((String)decryptedBuffer2[0]).intern()).append(taskManager2.getApiKey());
                                final Object[] decryptedBuffer3 = { null };
                                SessionManager.decodeFlagged("", true, new int[0], decryptedBuffer3);
                                ErrorReporter.report(value2, append.append(((String)decryptedBuffer3[0]).intern()).toString());
                                final String appId = taskManager2.getAppId();
                                // Feeds the stored JSON for the same app id back into
                                // updateSession; when the map holds no entry, the argument is
                                // null.
                                SessionScanTask.this.sessions.updateSession(appId, (JSONObject) SessionScanTask.this.sessions.getSessionMap().get(appId));
                                // Posts a TaskRunner for this task before the task is removed from
                                // the pending list.
                                EventBus.post(new TaskRunner(taskManager2));
                                ((ArrayList) SessionScanTask.this.sessions.getPendingTasks()).remove(taskManager2);
                                final int removed = SessionManager.cycleState + 39;
                                SessionManager.cycleSeed = removed % 128;
                                final int removedParity = removed % 2;
                            }
                            // After processing, an even sum returns normally and advances the
                            // listener counters; an odd sum reaches the throw below.
                            final int done = SessionManager.cycleSeed + 61;
                            SessionManager.cycleState = done % 128;
                            if ((done % 2 != 0 ? 10 : 72) == 72) {
                                final int exit = phase + 63;
                                cycle = exit % 128;
                                final int exitParity = exit % 2;
                                return;
                            }
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        final TaskManager2 candidate = (TaskManager2) iterator.next();
                        // Only tasks whose app id needsUpdate reports as stale are kept; the rest
                        // are passed over.
                        if (SessionScanTask.this.sessions.needsUpdate(candidate.getAppId())) {
                            final int added = SessionManager.cycleState + 33;
                            SessionManager.cycleSeed = added % 128;
                            final int addedParity = added % 2;
                            matched.add(candidate);
                            if (addedParity == 0) {
                                try {
                                    final int trap = 86 / 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                        }
                        final int next = SessionManager.cycleSeed + 29;
                        SessionManager.cycleState = next % 128;
                        final int nextParity = next % 2;
                    }
                }

                // Decodes an obfuscated string into outResult[0].
                public static void decode(final short enc1, final int enc2, final int enc3, final byte enc4, final int len, final Object[] outResult) {
                    // Shared state for the reflective helper: pos indexes the key bytes, ch and
                    // prev hold the current and previous characters, and step counts the
                    // characters produced.
                    final ByteDecoderState dec = new ByteDecoderState();
                    final StringBuilder sb = new StringBuilder();
                    Throwable e;
                    decoding: {
                        int value;
                        int found;
                        try {
                            final Object[] callArgs = new Object[2];
                            callArgs[1] = -105010010;
                            callArgs[0] = len;
                            final Map cache = ReflectionCache.methodCache;
                            // Reflected methods are looked up once and cached in
                            // ReflectionCache.methodCache under fixed integer keys; later calls
                            // reuse them.
                            Object method = cache.get(975333835);
                            if (method == null) {
                                final int tapShift = ViewConfiguration.getTapTimeout() >> 16;
                                final char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                                final float complexToFloat = TypedValue.complexToFloat(0);
                                final Class owner = (Class) ReflectionCache.loadClass(tapShift, classKey,
                                        41 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                final Class[] paramTypes = new Class[2];
                                paramTypes[1] = paramTypes[0] = int.class;
                                method = owner.getMethod("", paramTypes);
                                cache.put(975333835, method);
                            }
                            // Invoked with a null receiver, so the target is a static method
                            // taking two ints.
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                            // A result of -1 marks a miss; any other value is used as the
                            // character count.
                            found = value == -1 ? 0 : 1;
                        } catch (Throwable thrown) {
                            // Each reflective failure jumps to the end of the block, where the
                            // cause is unwrapped and rethrown.
                            e = thrown;
                            break decoding;
                        }
                        final int missing = found ^ 1;
                        final byte[] key = keyBytes;
                        // On a miss, the count is rebuilt from the key byte at the index returned
                        // by the second reflective call.
                        if (missing != 0) {
                            final byte[] bs = new byte[48];
                            for (int idx = 0; (idx < 48 ? 0 : 1) == 0; idx++) {
                                final byte keyByte = key[idx];
                                byte byteValue;
                                try {
                                    final Object[] callArgs = {(int) keyByte};
                                    final Map cache = ReflectionCache.methodCache;
                                    Object method = cache.get(-881307973);
                                    if (method == null) {
                                        final int axis = MotionEvent.axisFromString("") + 1;
                                        final long elapsedRealtime = SystemClock.elapsedRealtime();
                                        method = ((Class) ReflectionCache.loadClass(axis,
                                                (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                                TextUtils.indexOf("", '0', 0, 0) + 42)).getMethod("", int.class);
                                        cache.put(-881307973, method);
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable thrown) {
                                    e = thrown;
                                    break decoding;
                                }
                                bs[idx] = byteValue;
                            }
                            int keyIndex;
                            try {
                                final Object[] callArgs = new Object[2];
                                callArgs[1] = 445836112;
                                callArgs[0] = enc3;
                                final Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(975333835);
                                if (method == null) {
                                    final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    final Class owner = (Class) ReflectionCache.loadClass(packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1,
                                            (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                            41 - Drawable.resolveOpacity(0, 0));
                                    final Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = owner.getMethod("", paramTypes);
                                    cache.put(975333835, method);
                                }
                                keyIndex = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break decoding;
                            }
                            value = (byte) ((byte) (int) (key[keyIndex] ^ 0x6ed78f9bdace2L)
                                    + (int) (-105010010 ^ 0x6ed78f9bdace2L));
                        }
                        // A count of zero or less skips generation, and the result is an empty
                        // string.
                        if (value > 0) {
                            // Sets the starting read position from enc3 and the count; characters
                            // are then read backwards from it.
                            dec.pos = enc3 + value - 2 + (int) (445836112 ^ 0x6ed78f9bdace2L)
                                    + ((missing != 0 ? 67 : 28) != 67 ? 0 : 1);
                            Object target;
                            try {
                                final Object[] callArgs = new Object[4];
                                callArgs[3] = sb;
                                callArgs[2] = 1969664854;
                                callArgs[1] = enc2;
                                callArgs[0] = dec;
                                final Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(1568265895);
                                if (method == null) {
                                    final int barShift = ViewConfiguration.getScrollBarSize() >> 8;
                                    final char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                                    final float length = PointF.length(0.0F, 0.0F);
                                    final Class owner = (Class) ReflectionCache.loadClass(barShift, classKey,
                                            41 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                                    final Class[] paramTypes = new Class[4];
                                    paramTypes[0] = Object.class;
                                    paramTypes[2] = paramTypes[1] = int.class;
                                    paramTypes[3] = Object.class;
                                    method = owner.getMethod("", paramTypes);
                                    cache.put(1568265895, method);
                                }
                                // The four-argument helper fills dec.ch and returns the builder,
                                // to which that first character is appended.
                                target = ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break decoding;
                            }
                            ((StringBuilder) target).append(dec.ch);
                            // Each character is derived from the previous one, so prev must be set
                            // before the loop.
                            dec.prev = dec.ch;
                            final byte[] bs = new byte[48];
                            for (int idx = 0; idx < 48; idx++) {
                                bs[idx] = (byte) (int) (key[idx] ^ 0x6ed78f9bdace2L);
                            }
                            dec.step = 1;
                            // Produces count minus one further characters after the first; a count
                            // of 1 yields only the first character.
                            while ((dec.step < value ? 70 : 88) == 70) {
                                final byte encoded = (byte) (int) (key[dec.pos--] ^ 0x6ed78f9bdace2L);
                                // Each character is prev plus ((encoded + enc1) XOR enc4); for
                                // example, prev 100, encoded 3, enc1 2 and enc4 1 give (5 XOR 1) =
                                // 4, so the result is 104.
                                sb.append(dec.ch = (char) (dec.prev + ((byte) (encoded + enc1) ^ enc4)));
                                dec.prev = dec.ch;
                                dec.step++;
                            }
                        }
                        // The result is returned through the single-element array, because the
                        // method itself returns void.
                        outResult[0] = sb.toString();
                        return;
                    }
                    // Method.invoke wraps the target's exception in InvocationTargetException, so
                    // the cause is rethrown when present, and otherwise the throwable itself.
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        rethrow(cause);
                    }
                    rethrow(e);
                }
            });
            // Returning here ends run after scheduling; only the even-sum branch reaches the throw
            // below.
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
