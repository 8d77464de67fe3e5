/*
 * Implements an equality-style operator over two Expression operands whose symbol text is rebuilt
 * at run time by decodeString instead of being stored as a literal. decodeString takes the buffer
 * from StringDecoder4.decode and passes each payload character through two helpers found by
 * reflection. Each helper's Method is cached in ReflectionCache.cache under a fixed integer key,
 * so the lookup runs only on a cache miss. The static counters are shared by every instance and
 * every call, are updated modulo 128 as a side effect, and their parity picks branches in several
 * methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class EqualityOperator extends AbstractHandler {

    /**
     * Shared mutable counters, with no synchronization; isZero writes stateSeed, and the other
     * methods read it to choose a branch.
     */
    public static int stateSeed = 1;
    public static int lastSlot;
    public static int toggleIndex = 1;

    public EqualityOperator(Expression expression, Expression expression2, Config config) {
        super(expression, expression2, config);
    }

    /**
     * Writes the decoded string into out[0], so the caller passes a one-element array and reads it
     * afterwards. Characters 0 to 3 of the decoded buffer form a repeating key block and are
     * dropped from the result; a buffer of exactly four characters therefore yields an empty
     * string.
     */
    public static void decodeString(int key, Object[] out) {
        try {
            int slot = lastSlot;
            toggleIndex = (slot + 71) % 128;
            int next = slot + 51;
            toggleIndex = next % 128;
            char[] encoded = "\u0679\u0658\uc7ba\ub521\ucbf7\uca96".toCharArray();
            if (next % 2 == 0) {
                int trap = 85 / 0;
            }
            StringDecoder4 decoder = new StringDecoder4();
            char[] chars = StringDecoder4.decode(-3468976870290853210L, encoded, key);
            // The first four characters are the key block; the rest is the payload.
            decoder.index = 4;
            while (decoder.index < chars.length) {
                int position = decoder.index;
                int offset = decoder.empty = position - 4;
                char current = chars[position];
                char keyChar = chars[position % 4];
                Map map;
                char value;
                try {
                    // Each payload char is XORed with the key char at position mod 4 (position 6
                    // pairs with chars[2]). It is then passed, with its zero-based payload offset
                    // position - 4, to helper "w", whose char result replaces the buffer entry in
                    // place.
                    Object[] args = {(long) (current ^ keyChar), (long) offset, -4446210317516596723L};
                    map = ReflectionCache.cache;
                    Object method = map.get(-95847284);
                    // On a cache miss the loadClass arguments are built from platform calls, and
                    // the Method is stored so that later characters and later calls skip
                    // reflection.
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int groupSign = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
                        char axis = (char) (-1 - MotionEvent.axisFromString(""));
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class helperClass = (Class) ReflectionCache.loadClass(groupSign, axis,
                                41 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        method = helperClass.getMethod("w", long.class, long.class, long.class);
                        map.put(-95847284, method);
                    }
                    value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                chars[position] = value;
                try {
                    // Helper "v" receives the decoder twice, and nothing else in the loop body
                    // increments decoder.index, so the loop depends on this call to advance.
                    Object[] args = {decoder, decoder};
                    Object method = map.get(-490860009);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                (char) Color.blue(0), 41 - TextUtils.getCapsMode("", 0, 0)))
                                .getMethod("v", Object.class, Object.class);
                        map.put(-490860009, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                lastSlot = (toggleIndex + 75) % 128;
            }
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isZero(int i) {
        int slot = (stateSeed + 1) % 128;
        if (i == 0) {
            return false;
        }
        slot += 95;
        stateSeed = slot % 128;
        return slot % 2 != 0;
    }

    @Override
    public final boolean isEqual(Object expected, Object actual) {
        int counter = stateSeed + 121;
        if (counter % 2 != 0) {
            int trap = 49 / 0;
        }
        if (expected == actual) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean notEquals(String obj, String other) {
        if (obj.equals(other)) {
            int counter = stateSeed + 101;
            if (counter % 2 == 0) {
                return false;
            }
            throw null;
        }
        return true;
    }

    @Override
    public final String getSymbol() {
        int counter = stateSeed + 105;
        String symbol;
        if (counter % 2 != 0) {
            Object[] out = new Object[1];
            decodeString(TextUtils.indexOf("", ""), out);
            symbol = ((String) out[0]).intern();
            int trap = 1 / 0;
        } else {
            Object[] out = new Object[1];
            decodeString(TextUtils.indexOf("", ""), out);
            symbol = ((String) out[0]).intern();
        }
        return symbol;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it, because the generic cast is
     * erased. The RuntimeException return type lets callers write "throw sneakyThrow(...)" so the
     * compiler treats the path as ended.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
