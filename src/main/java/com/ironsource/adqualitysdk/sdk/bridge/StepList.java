/*
 * Runs a list of expressions in order as one step. Before an item that is a KeyedCounter or a
 * CompositePair is evaluated, the name it carries is declared on the shared Request through
 * Request.declareNames. Each item is then evaluated against the same context and bridge, its
 * result is dropped, and the step yields an EvalResult holding null. The static branchState and
 * branchSeed counters are stepped modulo 128 in evaluate and toString. toString builds its text
 * from decoded pieces and the items, and decode turns an encoded string into text through helper
 * methods that are looked up by reflection and cached in ReflectionCache.methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class StepList extends Expression2 {
    public static int branchState;
    public static int branchSeed = 1;
    /**
     * Kept as the list reference given to the constructor; evaluate walks it in list order.
     */
    public final List<Expression> items;

    public StepList(List<Expression> items) {
        this.items = items;
    }

    @Override
    public final EvalResult evaluate(Request context, AdQualityBridge bridge) {
        try {
            int i = branchState + 37;
            branchSeed = i % 128;
            // Every item receives the same context object, so anything one item records there is
            // in place for the items after it.
            for (Expression item : items) {
                KeyedCounter nameStep;
                // A KeyedCounter supplies its own name, a CompositePair supplies its key, and any
                // other expression declares nothing.
                if (item instanceof KeyedCounter) {
                    nameStep = (KeyedCounter) item;
                } else if (item instanceof CompositePair) {
                    int j = branchSeed + 13;
                    branchState = j % 128;
                    nameStep = ((CompositePair) item).getKey();
                } else {
                    nameStep = null;
                }
                if (nameStep != null) {
                    // The name is declared as a one-element list, and this happens before the item
                    // is evaluated.
                    Request.declareNames(new Object[]{context, Arrays.asList(new String[]{nameStep.getName()})},
                            2097338147, -2097338147,
                            ((Integer) System.class.getMethod("", Object.class).invoke(null, context)).intValue());
                }
                // A throwing item ends the loop, and the same throwable reaches the caller through
                // sneakyThrow.
                item.evaluate(context, bridge);
            }
            // Reached after every item has run; an empty list also gives this null-valued result.
            return new EvalResult(null);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final String toString() {
        int i = branchSeed + 45;
        branchState = i % 128;
        List<Expression> items = this.items;
        if (i % 2 != 0) {
            int unused = 21 / 0;
        }
        // With a list, the text is a decoded prefix, then the items joined by a decoded separator
        // (TextUtils.join uses each item's toString), then a decoded suffix.
        if (items != null) {
            StringBuilder builder = new StringBuilder();
            Object[] prefix = new Object[1];
            decode("", 1 - Color.green(0), prefix);
            builder.append(((String) prefix[0]).intern());
            Object[] separator = new Object[1];
            decode("", View.resolveSize(0, 0) + 1, separator);
            builder.append(TextUtils.join(((String) separator[0]).intern(), items));
            Object[] suffix = new Object[1];
            decode("", 1 - (ViewConfiguration.getFadingEdgeLength() >> 16), suffix);
            return Texts.Builders.appendAndBuild((String) suffix[0], builder);
        }
        // Without a list, the decode key is the sign of the elapsed CPU time: -1, 0 or 1.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] text = new Object[1];
        decode("", elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1, text);
        String s = ((String) text[0]).intern();
        int j = branchState + 31;
        branchSeed = j % 128;
        if (j % 2 != 0) {
            return s;
        }
        throw null;
    }

    // Decodes an encoded string and stores the result in os[0].
    public static void decode(String s, int i, Object[] os) {
        try {
            char[] source = s.toCharArray();
            CipherState state = new CipherState();
            char[] chars = CipherState.prepare(762101638179858001L, source, i);
            // The first four chars of the prepared array act as the key. Decoding starts at index
            // 4, offset counts the payload from zero, and each char is first XORed with key char
            // index % 4; for example, index 6 uses key char 2 and offset 2.
            state.index = 4;
            while (state.index < chars.length) {
                int index = state.index;
                int offset = state.offset = index - 4;
                long mixed = chars[index] ^ chars[index % 4];
                try {
                    Map map = ReflectionCache.methods;
                    // The helper method is resolved once and stored under a fixed key in the
                    // shared map, and later calls reuse it.
                    Object method = map.get(-95847284);
                    if (method == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.resolveClass(Drawable.resolveOpacity(0, 0),
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                41 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        method = cls.getMethod("", long.class, long.class, long.class);
                        map.put(-95847284, method);
                    }
                    chars[index] = (Character) ((Method) method).invoke(null, mixed, (long) offset, 505480445476949754L);
                    Object advance = map.get(-490860009);
                    if (advance == null) {
                        advance = ((Class<?>) ReflectionCache.resolveClass(TextUtils.indexOf("", '0', 0) + 1,
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                41 - KeyEvent.getDeadChar(0, 0))).getMethod("", Object.class, Object.class);
                        map.put(-490860009, advance);
                    }
                    ((Method) advance).invoke(null, state, state);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when there is one, and the caller sees the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The four key chars are skipped, so the result holds chars.length - 4 characters.
            os[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
