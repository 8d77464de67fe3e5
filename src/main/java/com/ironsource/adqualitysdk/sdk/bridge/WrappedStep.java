/*
 * Wraps a single delegate expression. evaluate runs the delegate through RequestDelegate, passes
 * its result and a Boolean to EvalResult.applyFlag, and then returns the delegate's result. The
 * Boolean comes from the parity of a counter. This class's branchState and branchSeed counters,
 * and RequestDelegate's delegateSeed and delegateState, are stepped modulo 128. toString puts a
 * decoded prefix before the delegate's text, or returns a different decoded string when there is
 * no delegate. decode maps each input char to a long through a reflected helper and XORs it with a
 * fixed mask, then narrows the values back to chars in a second pass; both passes share one
 * KeyCursor seeded with the key argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class WrappedStep extends RequestDelegate {
    public static int branchState;
    public static int branchSeed = 1;

    public WrappedStep(Expression delegate) {
        super(delegate);
    }

    @Override
    public final EvalResult evaluate(Request context, AdQualityBridge bridge) {
        try {
            int i = branchState + 107;
            branchSeed = i % 128;
            // The parity of i picks the flag: even passes FALSE and odd passes TRUE. For example,
            // branchState 0 gives i = 107, which is odd, so TRUE is passed.
            boolean even = i % 2 == 0;
            // The delegate is evaluated first; a throwable from it or from applyFlag reaches the
            // caller unchanged through sneakyThrow.
            EvalResult result = super.evaluate(context, bridge);
            Object flagged = EvalResult.applyFlag(new Object[]{result, even ? Boolean.FALSE : Boolean.TRUE},
                    1052373781, -1052373781, System.identityHashCode(result));
            EvalResult checked = (EvalResult) flagged;
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final String toString() {
        int i = branchState + 15;
        branchSeed = i % 128;
        // Steps RequestDelegate's shared counters as well as this class's own.
        int j = RequestDelegate.delegateSeed + 27;
        int k = RequestDelegate.delegateState = j % 128;
        int m = k + 15;
        RequestDelegate.delegateSeed = m % 128;
        if (m % 2 == 0) {
            // A null delegate gives a fixed decoded text; otherwise the result is a decoded prefix
            // followed by RequestDelegate's toString.
            if (delegate != null) {
                StringBuilder sb = new StringBuilder();
                Object[] prefix = new Object[1];
                decode("", 54940 - ImageFormat.getBitsPerPixel(0), prefix);
                String str = sb.append(((String) prefix[0]).intern()).append(super.toString()).toString();
                int n = branchSeed + 119;
                branchState = n % 128;
                return str;
            }
            Object[] text = new Object[1];
            decode("", KeyEvent.getDeadChar(0, 0) + 62743, text);
            return ((String) text[0]).intern();
        }
        throw null;
    }

    // Decodes an encoded string and stores the result in os[0].
    public static void decode(String s, int i, Object[] os) {
        try {
            char[] source = s.toCharArray();
            // The cursor holds the key and the current index, and it is passed as both object
            // arguments to each reflected helper.
            KeyCursor cursor = new KeyCursor();
            cursor.key = i;
            int length = source.length;
            // One long is produced per input char, and the output has the same length as the
            // input, so an empty string decodes to an empty string.
            long[] decoded = new long[length];
            cursor.index = 0;
            while (cursor.index < source.length) {
                int index = cursor.index;
                char c = source[index];
                try {
                    Map map = ReflectionCache.methods;
                    // The per-char helper is resolved once and cached under a fixed key in the
                    // shared map.
                    Object method = map.get(1040775439);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass(Color.green(0),
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                Gravity.getAbsoluteGravity(0, 0) + 41))
                                .getMethod("", int.class, Object.class, Object.class);
                        map.put(1040775439, method);
                    }
                    long value = (Long) ((Method) method).invoke(null, (int) c, cursor, cursor);
                    // Each helper value is XORed with a fixed 64-bit mask before it is stored.
                    decoded[index] = value ^ 0x67eaa0df8853ca54L;
                    Object advance = map.get(1802873829);
                    if (advance == null) {
                        advance = ((Class<?>) ReflectionCache.resolveClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                41 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("", Object.class, Object.class);
                        map.put(1802873829, advance);
                    }
                    ((Method) advance).invoke(null, cursor, cursor);
                } catch (Throwable e) {
                    // The cause is unwrapped from the reflection wrapper so the caller sees the
                    // helper's own error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] chars = new char[length];
            // Only the index is reset here; cursor.key keeps whatever the first pass left in it.
            cursor.index = 0;
            while (cursor.index < source.length) {
                int index = cursor.index;
                // The narrowing cast keeps only the low 16 bits of each decoded value.
                chars[index] = (char) (int) decoded[index];
                try {
                    Map map = ReflectionCache.methods;
                    Object advance = map.get(1802873829);
                    if (advance == null) {
                        advance = ((Class<?>) ReflectionCache.resolveClass(ViewConfiguration.getTouchSlop() >> 8,
                                (char) (ViewConfiguration.getTapTimeout() >> 16),
                                41 - KeyEvent.getDeadChar(0, 0))).getMethod("", Object.class, Object.class);
                        map.put(1802873829, advance);
                    }
                    ((Method) advance).invoke(null, cursor, cursor);
                } catch (Throwable e) {
                    // The cause is unwrapped here in the same way as in the first pass.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            os[0] = new String(chars);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
