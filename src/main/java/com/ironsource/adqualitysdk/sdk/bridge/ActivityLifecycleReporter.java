/*
 * Reports activity start and stop events to the session. Each lifecycle callback hands a Task2 to
 * EventBus.post. That task logs a decoded event name through the SessionController's EventLogger,
 * then calls reportWithData with a second decoded name and a JSON object built from the activity.
 * The JSON holds the activity's class name under a decoded key, and a JSONException goes to
 * ErrorReporter instead. Every string comes from a two-pass decodeString routine that runs
 * characters through helper methods found by reflection and cached in ClassResolver.methodCache,
 * while static int counters reduced modulo 128 are updated on each call and their parity picks
 * branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityLifecycleReporter implements ActivityLifecycleListener2 {
    /**
     * Static counters shared by all instances and by the static helpers; each update stores a sum
     * modulo 128, so the values stay in 0..127, and the parity of those sums chooses branches.
     */
    public static int callIndex;
    public static int counter = 1;
    public static int seed;
    public static int decodeCounter = 1;
    /**
     * Session that the posted tasks read the EventLogger from and report activity data to; it is
     * set once in the constructor and never reassigned.
     */
    public final SessionController sdkContext;

    public ActivityLifecycleReporter(SessionController sdkContext) {
        this.sdkContext = sdkContext;
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0].
    public static void decodeString(String encoded, int key, Object[] out) {
        try {
            char[] chars = encoded.toCharArray();
            int step = seed + 79;
            ActivityLifecycleReporter.decodeCounter = step % 128;
            int parity = step % 2;
            char[] source = chars;
            // Shared state handed to both reflected helpers. key seeds it, and index is the cursor
            // both loops read. Nothing in this method increments index, so each loop moves forward
            // only through the helper call.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = source.length;
            // One long per input char holds the first-pass results; the second pass casts each
            // through int to char, so only the low 16 bits reach the output.
            long[] values = new long[length];
            state.index = 0;
            while (true) {
                int index = state.index;
                Throwable error;
                decode: {
                    // Once the first pass has covered every input char, the index is reset to 0
                    // and the second pass builds the output.
                    if (index >= source.length) {
                        char[] decoded = new char[length];
                        state.index = 0;
                        int outputStep = seed + 109;
                        ActivityLifecycleReporter.decodeCounter = outputStep % 128;
                        int outputParity = outputStep % 2;
                        while (true) {
                            int position = state.index;
                            // The loop exits when position reaches the input length; out[0] is the
                            // only way the result leaves, since the method returns void.
                            if ((position < source.length ? 30 : 35) != 30) {
                                out[0] = new String(decoded);
                                return;
                            }
                            int charStep = ActivityLifecycleReporter.decodeCounter + 13;
                            seed = charStep % 128;
                            if (charStep % 2 != 0) {
                                decoded[position] = (char) (int) values[position];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map cache = ClassResolver.methodCache;
                                    // Helpers are resolved once and cached under fixed int keys.
                                    // Every lookup of this two-argument helper in the class uses
                                    // the same key, so whichever path runs first fills the entry
                                    // for all later calls.
                                    Object method = cache.get(1802873829);
                                    if (method == null) {
                                        // ClassResolver.resolveClass receives three values
                                        // computed from platform calls and returns a Class. The
                                        // public static method is then found by name and by its
                                        // two Object parameters, and invoked with a null receiver.
                                        method = ((Class) ClassResolver.resolveClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                                (char) TextUtils.getCapsMode("", 0, 0),
                                                View.combineMeasuredStates(0, 0) + 41))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(1802873829, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // A failing reflective call leaves the loop with the error
                                    // kept for the rethrow at the end.
                                    error = thrown;
                                    break;
                                }
                                try {
                                    int trap = 15 / 0;
                                    continue;
                                } catch (Throwable thrown) {
                                    throw thrown;
                                }
                            }
                            decoded[position] = (char) (int) values[position];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = ClassResolver.methodCache;
                                Object method = cache.get(1802873829);
                                if (method == null) {
                                    // Color.rgb(0, 0, 0) returns opaque black, 0xFF000000 as an
                                    // int, which is -16777216, so classKey works out to 0.
                                    int classKey = -16777216 - Color.rgb(0, 0, 0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ClassResolver.resolveClass(classKey,
                                            (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 41))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(1802873829, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                        }
                    } else {
                        int inputStep = ActivityLifecycleReporter.decodeCounter + 115;
                        seed = inputStep % 128;
                        int inputParity = inputStep % 2;
                        // First pass: the char code and the shared state go to the three-argument
                        // helper, whose Long result is XOR-ed with a fixed mask before it is
                        // stored.
                        char current = source[index];
                        Map cache;
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) current;
                            cache = ClassResolver.methodCache;
                            Object method = cache.get(1040775439);
                            if (method == null) {
                                int classKey = ViewConfiguration.getScrollBarSize() >> 8;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ClassResolver.resolveClass(classKey,
                                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 40)).getMethod("", int.class, Object.class, Object.class);
                                cache.put(1040775439, method);
                            }
                            // The unboxing cast assumes the helper returns a Long. A null or
                            // another type would raise an exception inside this try, and that
                            // exception is rethrown below.
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        // XOR with the constant keeps all 64 bits and is reversible; the narrowing
                        // to char happens only in the second pass.
                        values[index] = longValue ^ 0xe8a2ec7acbd27430L;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = cache.get(1802873829);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ClassResolver.resolveClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                        (char) Color.argb(0, 0, 0, 0), 40 - TextUtils.indexOf("", '0', 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(1802873829, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue re-reads state.index, so progress depends on the advance
                            // helper having moved it.
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                }
                // Method.invoke wraps a helper's own exception in InvocationTargetException, so
                // the cause is rethrown when present. An error without a cause, such as a method
                // that cannot be found, is rethrown as it is.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a one-entry JSON object that maps a decoded key to the fully qualified class name of
     * the activity. If the put fails, the object is still returned, and it is empty.
     */
    public static JSONObject buildActivityJson(Activity currentActivity) {
        JSONObject jSONObject = new JSONObject();
        try {
            // Decode keys are a fixed number adjusted by a platform value shifted right; each
            // decoded string is interned before use.
            int key = 1693 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] objArr = new Object[1];
            decodeString("", key, objArr);
            jSONObject.put(((String) objArr[0]).intern(), currentActivity.getClass().getName());
        } catch (JSONException e) {
            // On JSONException a decoded tag and a decoded message go to ErrorReporter.report, so
            // the caller receives the object rather than the exception.
            int key = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22051;
            Object[] objArr2 = new Object[1];
            decodeString("", key, objArr2);
            String tag = ((String) objArr2[0]).intern();
            int messageKey = 59921 - Color.red(0);
            Object[] objArr3 = new Object[1];
            decodeString("", messageKey, objArr3);
            ErrorReporter.report(tag, ((String) objArr3[0]).intern());
        }
        int i = counter + 33;
        callIndex = i % 128;
        int i2 = i % 2;
        return jSONObject;
    }

    /**
     * Delegates to buildActivityJson. The parity of counter + 91 chooses the branch, and both
     * branches build the JSON for the given activity.
     */
    public static JSONObject buildActivityJsonSafe(Activity activity) {
        int i = counter + 91;
        callIndex = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 1) {
            JSONObject buildActivityJson = buildActivityJson(activity);
            int i2 = counter + 97;
            callIndex = i2 % 128;
            int i3 = i2 % 2;
            return buildActivityJson;
        }
        buildActivityJson(activity);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The callback only posts the task; the logging and reporting happen when EventBus runs
        // execute(). The anonymous class captures both activity and this reporter.
        EventBus.post(new Task2() {
            // Counters belonging to this task class, updated by its decodeString in the same
            // modulo-128 way.
            public static int callIndex;
            public static int counter = 1;

            // Same two-pass scheme as the outer decodeString, but over a fixed source and with its
            // own XOR mask, so only key varies between calls.
            public static void decodeString(int key, Object[] out) {
                try {
                    char[] chars = "".toCharArray();
                    int step = counter + 61;
                    callIndex = step % 128;
                    int parity = step % 2;
                    char[] source = chars;
                    DecodeState state = new DecodeState();
                    state.key = key;
                    int length = source.length;
                    long[] values = new long[length];
                    state.index = 0;
                    Throwable error;
                    while (true) {
                        int index = state.index;
                        if ((index < source.length ? 99 : 24) != 99) {
                            char[] decoded = new char[length];
                            state.index = 0;
                            while (true) {
                                int position = state.index;
                                // The second pass ends when position reaches the source length,
                                // and the string is returned through out[0].
                                if (position >= source.length) {
                                    out[0] = new String(decoded);
                                    return;
                                }
                                decoded[position] = (char) (int) values[position];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map cache = ClassResolver.methodCache;
                                    Object method = cache.get(1802873829);
                                    if (method == null) {
                                        method = ((Class) ClassResolver.resolveClass(TextUtils.getOffsetAfter("", 0),
                                                (char) (MotionEvent.axisFromString("") + 1),
                                                40 - MotionEvent.axisFromString("")))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(1802873829, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                            }
                            break;
                        }
                        int next = callIndex + 1;
                        counter = next % 128;
                        int nextParity = next % 2;
                        char current = source[index];
                        Map cache;
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) current;
                            cache = ClassResolver.methodCache;
                            Object method = cache.get(1040775439);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolveClass(-1 - ImageFormat.getBitsPerPixel(0),
                                        (char) (-1 - MotionEvent.axisFromString("")), TextUtils.indexOf("", "", 0, 0) + 41))
                                        .getMethod("", int.class, Object.class, Object.class);
                                cache.put(1040775439, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        // This XOR mask differs from the outer decoder's, so values from the two
                        // decoders are not interchangeable.
                        values[index] = longValue ^ 0x62c6e1a0cd4463feL;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = cache.get(1802873829);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolveClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                        (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                        40 - TextUtils.indexOf("", '0', 0))).getMethod("", Object.class, Object.class);
                                cache.put(1802873829, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                        break;
                    }
                    // As in the outer decoder, the InvocationTargetException cause is preferred
                    // when rethrowing.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable thrown) {
                    throw ActivityLifecycleReporter.sneakyThrow(thrown);
                }
            }

            @Override
            public final void execute() {
                ActivityLifecycleReporter reporter = ActivityLifecycleReporter.this;
                // The EventLogger is fetched through a static SessionController accessor, using
                // the session captured from the enclosing reporter.
                EventLogger logger = SessionController.getEventLogger(reporter.sdkContext);
                int eventKey = 27360 - TextUtils.lastIndexOf("", '0');
                Object[] objArr = new Object[1];
                decodeString(eventKey, objArr);
                logger.onEvent(((String) objArr[0]).intern());
                int reportKey = 27361 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] objArr2 = new Object[1];
                decodeString(reportKey, objArr2);
                String reportName = ((String) objArr2[0]).intern();
                // activity is the callback's parameter, captured by the anonymous class, so the
                // report describes the activity that started.
                JSONObject activityJson = ActivityLifecycleReporter.buildActivityJsonSafe(activity);
                reporter.sdkContext.reportWithData(reportName, activityJson);
            }
        });
        int i = callIndex + 15;
        counter = i % 128;
        if ((i % 2 == 0 ? 89 : 50) != 89) {
            return;
        }
        try {
            int trap = 3 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Same flow as onActivityStarted with different decode keys: the posted task logs an event
        // and reports the stopped activity's JSON.
        EventBus.post(new Task2() {
            public static int seed;
            public static int callIndex = 1;

            // Two-pass decoder of the same shape as in onActivityStarted's task, with its own XOR
            // mask and no counter updates.
            public static void decodeString(int key, Object[] out) {
                try {
                    char[] chars = "".toCharArray();
                    DecodeState state = new DecodeState();
                    state.key = key;
                    int length = chars.length;
                    long[] values = new long[length];
                    state.index = 0;
                    Throwable error;
                    while (true) {
                        int index = state.index;
                        // Once every char has a first-pass value, the second pass fills decoded.
                        if ((index < chars.length ? 0 : 1) != 0) {
                            char[] decoded = new char[length];
                            state.index = 0;
                            while (true) {
                                int position = state.index;
                                if ((position < chars.length ? 1 : 0) == 0) {
                                    out[0] = new String(decoded);
                                    return;
                                }
                                decoded[position] = (char) (int) values[position];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map cache = ClassResolver.methodCache;
                                    Object method = cache.get(1802873829);
                                    if (method == null) {
                                        method = ((Class) ClassResolver.resolveClass(48 - AndroidCharacter.getMirror('0'),
                                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                                (KeyEvent.getMaxKeyCode() >> 16) + 41))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(1802873829, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                            }
                            break;
                        }
                        char current = chars[index];
                        Map cache;
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) current;
                            cache = ClassResolver.methodCache;
                            Object method = cache.get(1040775439);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolveClass(ExpandableListView.getPackedPositionGroup(0L),
                                        (char) TextUtils.getTrimmedLength(""), 40 - TextUtils.indexOf("", '0')))
                                        .getMethod("", int.class, Object.class, Object.class);
                                cache.put(1040775439, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        // The stored value is the helper result XOR-ed with this task's own mask.
                        values[index] = longValue ^ 0x28476bdae43384a7L;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = cache.get(1802873829);
                            if (method == null) {
                                int argb = Color.argb(0, 0, 0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ClassResolver.resolveClass(argb, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        41 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(1802873829, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                        break;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable thrown) {
                    throw ActivityLifecycleReporter.sneakyThrow(thrown);
                }
            }

            @Override
            public final void execute() {
                int i = seed + 47;
                callIndex = i % 128;
                int i2 = i % 2;
                ActivityLifecycleReporter reporter = ActivityLifecycleReporter.this;
                EventLogger logger = SessionController.getEventLogger(reporter.sdkContext);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] objArr = new Object[1];
                // The key subtracts the sign of elapsedRealtime (-1, 0 or 1) from a fixed number.
                decodeString(63464 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), objArr);
                logger.onEvent(((String) objArr[0]).intern());
                SessionController sessionController = reporter.sdkContext;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // The report key is built the same way, from the sign of a packed list position.
                int reportKey = 63463 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                Object[] objArr2 = new Object[1];
                decodeString(reportKey, objArr2);
                // The report uses the decoded name and the JSON that buildActivityJsonSafe builds
                // for the captured activity.
                sessionController.reportWithData(((String) objArr2[0]).intern(), ActivityLifecycleReporter.buildActivityJsonSafe(activity));
                int i3 = callIndex + 51;
                seed = i3 % 128;
                if ((i3 % 2 != 0 ? 0 : 1) != 0) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int i = callIndex + 101;
        counter = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(t), so the compiler
        // treats that path as ending, although the method never returns normally.
        throw (T) thrown;
    }
}
