/*
 * Implements a remainder operator for numeric expressions, plus a getSymbol that rebuilds its
 * one-character symbol at run time. apply chooses the result type from the boxed types of its
 * operands. getSymbol decodes the encoded chars in two passes, using helpers resolved by
 * reflection and cached in ReflectionCache.cache under fixed keys. The four static counters are
 * shared across instances and calls and updated modulo 128, and their parity selects branches in
 * both methods, so the order of calls changes which path runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class ModuloOperator extends ArithmeticOperator {

    /**
     * Shared counters with no synchronization; apply and getSymbol both read and overwrite them.
     */
    public static int callCounter;
    public static int lastSlot = 1;
    public static int seedCounter;
    public static int toggleIndex = 1;

    public ModuloOperator(Expression expression, Expression expression2, Config config) {
        super(expression, expression2, config);
    }

    @Override
    public final Number apply(Number number, Number number2) {
        int slot = lastSlot;
        callCounter = (slot + 87) % 128;
        // A Double dividend returns here, before callCounter gets its second update.
        if (number instanceof Double) {
            return number.doubleValue() % number2.doubleValue();
        }
        slot += 53;
        callCounter = slot % 128;
        if (slot % 2 != 0) {
            int trap = 31 / 0;
        }
        if (number2 instanceof Double) {
            return number.doubleValue() % number2.doubleValue();
        }
        // A Long on either side promotes both operands to long, so an int dividend is widened
        // before the remainder is taken.
        if (number instanceof Long || number2 instanceof Long) {
            return Long.valueOf(number.longValue() % number2.longValue());
        }
        return Integer.valueOf(number.intValue() % number2.intValue());
    }

    @Override
    public final String getSymbol() {
        try {
            int counter = callCounter + 51;
            lastSlot = counter % 128;
            int key = TextUtils.indexOf("", "", 0) + 39113;
            char[] encoded = "\u9136".toCharArray();
            int toggle = seedCounter + 83;
            toggleIndex = toggle % 128;
            DecodeState state = new DecodeState();
            state.key = key;
            int length = encoded.length;
            // Holds one long per encoded char. The first pass fills it, and the second pass
            // narrows each entry to a char.
            long[] decoded = new long[length];
            state.index = 0;
            // First pass: each reflective "D" call moves the decoder to the next character.
            while (state.index < encoded.length) {
                // The loop body never increments state.index itself; it relies on helper "D" to
                // move to the next character.
                int position = state.index;
                int step = toggleIndex + 31;
                seedCounter = step % 128;
                char current = encoded[position];
                Map map;
                long value;
                // The parity of toggleIndex + 31 picks the branch. Both branches call helper "u"
                // on the same char and state but post-process its long differently: one adds a
                // constant and the other XORs a different constant.
                if (step % 2 != 0) {
                    try {
                        Object[] args = {(int) current, state, state};
                        map = ReflectionCache.cache;
                        Object method = map.get(1040775439);
                        // On a cache miss the class is located from platform-derived loadClass
                        // arguments, and the Method is cached so that later characters and calls
                        // skip the lookup.
                        if (method == null) {
                            int resolveOpacity = Drawable.resolveOpacity(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(resolveOpacity,
                                    (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    (android.os.Process.myTid() >> 22) + 41))
                                    .getMethod("u", int.class, Object.class, Object.class);
                            map.put(1040775439, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // InvocationTargetException carries the helper's real exception as its
                        // cause, so the cause is rethrown when present and the original Throwable
                        // otherwise.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    decoded[position] = value + 9006894358568104283L;
                    try {
                        // Helper "D" receives the shared state twice and advances state.index;
                        // skipping this call would repeat the same position forever.
                        Object[] args = {state, state};
                        Object method = map.get(1802873829);
                        if (method == null) {
                            int edgeSlop = ViewConfiguration.getEdgeSlop() >> 16;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(edgeSlop,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 41))
                                    .getMethod("D", Object.class, Object.class);
                            // The branches find "u" and "D" with different loadClass argument
                            // expressions, but cache them under the same keys, so whichever branch
                            // runs first fills the cache for both.
                            map.put(1802873829, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                } else {
                    try {
                        Object[] args = {(int) current, state, state};
                        map = ReflectionCache.cache;
                        Object method = map.get(1040775439);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    TextUtils.indexOf("", "", 0, 0) + 41))
                                    .getMethod("u", int.class, Object.class, Object.class);
                            map.put(1040775439, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // XOR with a fixed 64-bit constant; only the low 16 bits survive the narrowing
                    // in the second pass.
                    decoded[position] = value ^ 0x74e8caa090c99113L;
                    try {
                        Object[] args = {state, state};
                        Object method = map.get(1802873829);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.blue(0),
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 41))
                                    .getMethod("D", Object.class, Object.class);
                            map.put(1802873829, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
            }

            // In the second pass state.index is reset to 0 and is again advanced only by helper
            // "D", under the same cache key as in the first pass.
            char[] result = new char[length];
            state.index = 0;
            while (state.index < encoded.length) {
                int position = state.index;
                int step = seedCounter + 5;
                toggleIndex = step % 128;
                // The parity of seedCounter + 5 picks the branch; the branch taken on an even
                // value ends by throwing rather than continuing the loop.
                if (step % 2 == 0) {
                    result[position] = (char) (int) decoded[position];
                    try {
                        Object[] args = {state, state};
                        Map map = ReflectionCache.cache;
                        Object method = map.get(1802873829);
                        if (method == null) {
                            int offsetAfter = TextUtils.getOffsetAfter("", 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass(offsetAfter,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                    40 - ImageFormat.getBitsPerPixel(0)))
                                    .getMethod("D", Object.class, Object.class);
                            map.put(1802873829, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    throw null;
                }
                // The (char)(int) narrowing keeps only the low 16 bits, so a decoded value of
                // 0x10041 becomes char 0x41.
                result[position] = (char) (int) decoded[position];
                try {
                    Object[] args = {state, state};
                    Map map = ReflectionCache.cache;
                    Object method = map.get(1802873829);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                ImageFormat.getBitsPerPixel(0) + 42))
                                .getMethod("D", Object.class, Object.class);
                        map.put(1802873829, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Interning means equal symbols from separate calls share one String instance.
            String symbol = new String(result).intern();
            int finish = callCounter + 85;
            lastSlot = finish % 128;
            if (finish % 2 == 0) {
                int trap = 8 / 0;
            }
            return symbol;
        } catch (Throwable thrown) {
            // Rethrows whatever the decoding or reflection raised without wrapping it, so callers
            // see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws any Throwable without a throws clause by means of an erased generic cast. Its return
     * type only lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
