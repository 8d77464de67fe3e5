/*
 * Bridge implementation with no event types and no event class that reports itself enabled and
 * builds its string in decodeString. The static counters round/nextRound and step/nextStep are
 * shared by all instances. Each method advances them modulo 128, and some throw depending on their
 * parity. decodeString reads chars from emptyChars in two passes, holding the loop position in an
 * IndexHolder2. The first pass maps each char to a long through two cached reflective methods. The
 * second pass narrows those longs to chars and interns the resulting string.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class StringDecoder extends BridgeBase {
    /**
     * Rolling counters kept in 0..127 by the modulo updates; their parity decides whether some
     * methods throw.
     */
    public static int round;
    public static int nextRound = 1;
    public static int step;
    public static int nextStep = 1;

    /**
     * Source characters that decodeString reads starting at the computed offset.
     */
    public static final char[] emptyChars;

    static {
        emptyChars = new char[] {};
    }

    public StringDecoder(String name) {
        super(name);
    }

    @Override
    public final Map<String, BridgeHandler> getTypes() {
        // A new empty map is returned on each call, so callers may modify it without affecting
        // later calls.
        HashMap<String, BridgeHandler> map = new HashMap<>();
        int next = round + 123;
        nextRound = next % 128;
        return map;
    }

    @Override
    public final Class findClass(String eventType) {
        // Only the second sum is left in nextRound, because it overwrites the first. For example,
        // round 1 gives 26, which is even, so the method throws; round 0 gives 25 and returns
        // null.
        int current = round;
        int first = current + 115;
        nextRound = first % 128;
        int second = current + 25;
        nextRound = second % 128;
        if (second % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return null;
    }

    @Override
    public final boolean isEnabled() {
        int next = round + 37;
        nextRound = next % 128;
        return true;
    }

    @Override
    public final String decodeString() {
        try {
            int start = nextRound + 117;
            round = start % 128;
            char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
            int length = 7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int offset = TextUtils.indexOf("", "", 0);
            IndexHolder2 holder = new IndexHolder2();
            // Holds one long per output character between the two passes.
            long[] values = new long[length];
            holder.index = 0;
            // The loop never increments holder.index itself; it relies on the third reflective
            // call to advance it.
            while (holder.index < length) {
                int position = holder.index;
                char source = emptyChars[offset + position];
                Map map;
                long mapped;
                try {
                    // The source char is widened to int and mapped to a long by the first cached
                    // method.
                    Object[] args = {(int) source};
                    map = ReflectionCache.methodCache;
                    Object method = map.get(-881456928);
                    if (method == null) {
                        int red = Color.red(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.loadClass(red,
                                (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                41 - TextUtils.indexOf("", "", 0, 0))).getMethod("", int.class);
                        map.put(-881456928, method);
                    }
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long mixed;
                try {
                    // The mapped value is combined with the position, a fixed long and key, and
                    // the result is stored at the same position.
                    Object[] args = {mapped, (long) holder.index, 6812119189301182207L, (int) key};
                    Object method = map.get(1751674375);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass(
                                ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                (char) (android.os.Process.myTid() >> 22),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41);
                        method = target.getMethod("", long.class, long.class, long.class, int.class);
                        map.put(1751674375, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values[position] = mixed;
                try {
                    Object[] args = {holder, holder};
                    // This cache key is shared with the second pass, so whichever pass resolves
                    // the method first lets the other reuse it.
                    Object method = map.get(-1520726776);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 1,
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                41 - View.combineMeasuredStates(0, 0)))
                                .getMethod("", Object.class, Object.class);
                        map.put(-1520726776, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            char[] chars = new char[length];
            // The holder is reset, so the second pass walks the same positions from zero.
            holder.index = 0;
            int stepStart = nextStep + 71;
            step = stepStart % 128;
            while (holder.index < length) {
                int position = holder.index;
                // The cast keeps only the low 16 bits of each long.
                chars[position] = (char) values[position];
                try {
                    Object[] args = {holder, holder};
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(-1520726776);
                    if (method == null) {
                        int green = Color.green(0);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(green,
                                (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 41))
                                .getMethod("", Object.class, Object.class);
                        map.put(-1520726776, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            String str = new String(chars);
            int end = step + 5;
            nextStep = end % 128;
            // If step + 5 is even the method throws NullPointerException. For example, step 1
            // gives 6 and throws; step 0 gives 5 and returns.
            if (end % 2 == 0) {
                throw new NullPointerException();
            }
            // Interning makes equal results share one String instance.
            String result = str.intern();
            int finish = round + 51;
            nextRound = finish % 128;
            return result;
        } catch (Throwable t) {
            // Rethrows any failure unchanged without declaring it.
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
