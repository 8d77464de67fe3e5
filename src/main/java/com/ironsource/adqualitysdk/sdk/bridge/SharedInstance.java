/*
 * Exposes one shared Expression that resolves to a null value and whose toString is a string
 * decoded from a fixed char array. The static initializer runs initSeed before creating INSTANCE,
 * and decodeBlock relies on seed being set. decodeBlock makes two passes over the array using the
 * reflected methods "u" and "D", cached in ClassResolver.methodCache. The first pass collects one
 * long per char, and the second narrows those longs to chars. toString calls decodeBlock with a
 * computed offset and interns the result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class SharedInstance extends Expression {
    /**
     * Counters advanced modulo 128 by each call and read by parity to choose code paths; only
     * getInstance updates them while holding the class lock.
     */
    public static int tick = 1;
    public static int mark;
    public static long seed;
    public static final SharedInstance INSTANCE;

    static {
        // Must run before anything else here, because decodeBlock mixes seed into every key value.
        initSeed();
        INSTANCE = new SharedInstance();
        int step = tick + 83;
        mark = step % 128;
        if ((step % 2 != 0 ? 96 : 51) != 51) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public SharedInstance() {
        // Every instance gets a Config built from the same constant arguments.
        super(Config.create("", -1));
    }

    /**
     * i becomes the iterator's offset, where the reflected methods can read it; the decoded string
     * is written to result[0].
     */
    public static void decodeBlock(int i, Object[] result) {
        try {
            char[] encoded = "\u0d0b\ub707\u7927\u234c".toCharArray();
            DecodeState iterator = new DecodeState();
            iterator.offset = i;

            int length = encoded.length;
            // Holds one long per encoded char, filled in the first pass and narrowed to chars in
            // the second.
            long[] keyBuffer = new long[length];
            iterator.index = 0;
            Throwable failure;
            while (true) {
                int index = iterator.index;
                // Once index reaches the end of encoded, the first pass is done and the second
                // pass restarts from index 0.
                if ((index < encoded.length ? 45 : 25) == 25) {
                    char[] decoded = new char[length];
                    iterator.index = 0;
                    while (true) {
                        int position = iterator.index;
                        if (position >= encoded.length) {
                            result[0] = new String(decoded);
                            return;
                        }
                        // The casts keep the low 16 bits; for example, a key value of 0x10041
                        // becomes 'A' (0x41).
                        decoded[position] = (char) (int) keyBuffer[position];
                        // Method "D" receives iterator twice and is what moves iterator.index, so
                        // the second pass ends only if it advances the index.
                        try {
                            Object[] args = new Object[2];
                            args[1] = iterator;
                            args[0] = iterator;
                            Map map = ClassResolver.methodCache;
                            Object cached = map.get(1802873829);
                            if (cached == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                cached = ((Class) ClassResolver.resolveClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 41))
                                        .getMethod("D", Object.class, Object.class);
                                map.put(1802873829, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Reached only after a "D" failure in the second pass, and sends control to
                    // the unwrap-and-rethrow code.
                    break;
                }
                char elem = encoded[index];
                Map map;
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = iterator;
                    args[1] = iterator;
                    // Method "u" gets the char as an int plus the iterator twice and must return a
                    // Long; any other type fails the cast.
                    args[0] = (int) elem;
                    map = ClassResolver.methodCache;
                    Object cached = map.get(1040775439);
                    if (cached == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int classIndex = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        char classKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        cached = ((Class) ClassResolver.resolveClass(classIndex, classKey,
                                42 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                                .getMethod("u", int.class, Object.class, Object.class);
                        map.put(1040775439, cached);
                    }
                    value = (Long) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // XORs the result with seed and a constant mask, so the stored value depends on
                // initSeed having run.
                keyBuffer[index] = value ^ (seed ^ 0x2c76e012532bf148L);
                try {
                    Object[] args = new Object[2];
                    args[1] = iterator;
                    args[0] = iterator;
                    Object cached = map.get(1802873829);
                    // Uses the same key as the second pass, so whichever pass resolves "D" first
                    // supplies the Method both passes use.
                    if (cached == null) {
                        int resolveOpacity = Drawable.resolveOpacity(0, 0);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        cached = ((Class) ClassResolver.resolveClass(resolveOpacity,
                                (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                41 - View.combineMeasuredStates(0, 0))).getMethod("D", Object.class, Object.class);
                        map.put(1802873829, cached);
                    }
                    ((Method) cached).invoke(null, args);
                    // Only a successful "D" call continues the first pass; an exception sets
                    // failure and falls through to the break.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Unwrap reflective invocation failures before rethrowing
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static void initSeed() {
        seed = 4085094873354665005L;
    }

    /**
     * Synchronized on the class, so counter updates here are serialized; returns the INSTANCE
     * created by the static initializer.
     */
    public static synchronized SharedInstance getInstance() {
        int step = tick + 63;
        int counter = mark = step % 128;
        int stepParity = step % 2;
        SharedInstance instance = INSTANCE;
        int nextStep = counter + 41;
        tick = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return instance;
        }
        try {
            int trap = 82 / 0;
            return instance;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String toString() {
        int step = tick + 63;
        mark = step % 128;
        Object decoded;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            // MeasureSpec.getSize(0) is 0, so both branches pass offset 47639 to decodeBlock, and
            // the counter's parity only changes which expression computes it.
            int offset = 47639 - View.MeasureSpec.getSize(0);
            Object[] out = new Object[1];
            decodeBlock(offset, out);
            decoded = out[0];
        } else {
            int offset = 47639 >>> View.MeasureSpec.getSize(0);
            Object[] out = new Object[1];
            decodeBlock(offset, out);
            decoded = out[0];
        }
        // Interning makes repeated calls return the same String object.
        String text = ((String) decoded).intern();
        int nextStep = mark + 21;
        tick = nextStep % 128;
        int nextParity = nextStep % 2;
        return text;
    }

    @Override
    public final EvalResult resolve(Request request, AdQualityBridge bridge) {
        // The result returned here wraps null, so evaluating this expression yields no value.
        EvalResult result = new EvalResult(null);
        int step = tick + 89;
        mark = step % 128;
        if ((step % 2 != 0 ? 91 : 14) == 14) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
