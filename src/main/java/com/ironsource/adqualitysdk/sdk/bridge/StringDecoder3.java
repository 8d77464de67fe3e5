/*
 * Builds string values (an SDK key, a key pair, a settings name) by running a static character
 * decoder over a key table and per-call parameters, and leaves the SDK name and SDK class to
 * subclasses. Two nested subclasses supply those: one returns the PAGSdk class and the other the
 * TTAdSdk class, and each builds its name through its own character loop. Every per-character
 * transform and every cursor advance is a reflective call, resolved through
 * ReflectionCache.loadClass once and then cached in ReflectionCache.methods under a fixed integer
 * key. The static counters are plain fields shared by every instance and thread, each reassigned
 * as a sum modulo 128. Exceptions from reflective calls are unwrapped to their cause and rethrown
 * unchecked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class StringDecoder3 implements AdUnit {
    /**
     * Step counters that the methods advance in turn; each store is a non-negative sum taken
     * modulo 128, so the stored values stay within 0 to 127.
     */
    public static int decodeCount;
    public static int decodeSeed = 1;
    public static int decodeIndex;
    public static int decodeState = 1;
    /**
     * Key table that decode reads in its first phase, from index 0 or 1 up to index 31.
     */
    public static final char[] decodeChars = {};

    // Decodes a string from the key table, the per-char flags in input and params into out[0]
    public static void decode(String input, int[] params, Object[] out) {
        // A single catch around the whole body hands any Throwable, checked or not, to rethrow, so
        // callers need no throws clause.
        try {
            // Counter bookkeeping: decodeIndex becomes (decodeState + 5) mod 128, for example 6
            // when decodeState is 1.
            int step = decodeState + 5;
            decodeIndex = step % 128;
            int parity = step % 2;
            byte[] bytes = input.getBytes("");
            DecodeCursor cursor = new DecodeCursor();
            // Parameter layout: params[0] is the start offset into the 32-char key buffer,
            // params[1] the output length, params[2] the amount subtracted from every char at the
            // end, and params[3] the rotation amount; params needs at least four entries.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = decodeChars;
            int stepKeys = decodeState + 37;
            decodeIndex = stepKeys % 128;
            char[] keys;
            int index;
            // The parity of the counter sum picks the first filled slot: with decodeState 1 the
            // sum is 38, which is even, so filling starts at 0; an odd sum starts at 1 and leaves
            // keys[0] as the default '\0'.
            if (stepKeys % 2 != 0) {
                keys = new char[32];
                index = 1;
            } else {
                keys = new char[32];
                index = 0;
            }
            Throwable error;
            // The labelled loop runs the fill phase until index reaches 32 and then falls through
            // to the rest exactly once; every failing reflective call leaves it through a break
            // and reaches the cause-unwrapping code below the loop.
            decoding: while (true) {
                if (index < 32) {
                    char key = table[index];
                    char charValue;
                    try {
                        // Each table char is passed as an int to a one-argument reflective method,
                        // and its Character result becomes the key slot.
                        Object[] args = {(int) key};
                        Map map = ReflectionCache.methods;
                        Object method = map.get(-881337764);
                        // The Method is looked up only on a cache miss and stored under the same
                        // key, so later calls and later positions reuse it.
                        if (method == null) {
                            int classIndex = TextUtils.lastIndexOf("", '0') + 1;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    41 - TextUtils.indexOf("", ""))).getMethod("", int.class);
                            map.put(-881337764, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    keys[index] = charValue;
                    index++;
                    continue;
                }
                // Only the window keys[offset .. offset+length-1] is kept; offset + length must
                // not exceed 32, so offset 4 with length 10 copies keys[4] through keys[13].
                char[] chars = new char[length];
                System.arraycopy(keys, offset, chars, 0, length);
                // Each byte of input flags one output position: a value of 1 picks one two-int
                // transform and any other value picks a second one, so the input must hold at
                // least length bytes.
                if (bytes != null) {
                    char[] decoded = new char[length];
                    cursor.position = 0;
                    char previous = '\0';
                    while (true) {
                        int position = cursor.position;
                        // The loop ends once position reaches length, and the freshly decoded
                        // array then replaces chars.
                        if ((position < length ? 59 : 98) != 59) {
                            chars = decoded;
                            break;
                        }
                        if (bytes[position] == 1) {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                // Both transforms receive the current char as the first argument
                                // and the previous decoded char as the second; the first position
                                // is paired with '\0'.
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map map = ReflectionCache.methods;
                                Object method = map.get(1862837516);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class owner = (Class) ReflectionCache.loadClass(1 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1),
                                            (char) (MotionEvent.axisFromString("") + 1),
                                            40 - android.os.Process.getGidForName(""));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod("", types);
                                    map.put(1862837516, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decoding;
                            }
                            decoded[position] = charValue;
                        } else {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map map = ReflectionCache.methods;
                                Object method = map.get(230381263);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                            (char) Gravity.getAbsoluteGravity(0, 0),
                                            41 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod("", types);
                                    map.put(230381263, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decoding;
                            }
                            decoded[position] = charValue;
                        }
                        // Feeding the char just written back in as previous chains the positions,
                        // so changing one output char changes how every later position decodes.
                        previous = decoded[cursor.position];
                        // The position advances only through this reflective call on the cursor;
                        // the loop does not increment it itself, so it ends only if this call
                        // moves position forward.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map map = ReflectionCache.methods;
                            Object method = map.get(-249786610);
                            if (method == null) {
                                int deadChar = KeyEvent.getDeadChar(0, 0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass(deadChar,
                                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        41 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-249786610, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decoding;
                        }
                        int stepLoop = decodeIndex + 25;
                        decodeState = stepLoop % 128;
                        int parityLoop = stepLoop % 2;
                    }
                }
                // A positive rotation delegates to CharArrays.Shifter.shift, passing the current
                // chars, a fresh buffer of the same length and the rotation amount; zero or a
                // negative rotation skips this step.
                if (rotation > 0) {
                    int stepRotate = decodeState + 101;
                    decodeIndex = stepRotate % 128;
                    int parityRotate = stepRotate % 2;
                    char[] rotated = new char[length];
                    CharArrays.Shifter.shift(chars, 0, rotated, 0, length, length, rotation, rotated, 0, chars, rotation,
                            rotated, rotation, chars, 0);
                }
                // A positive shift lowers every char by params[2], the same value as shift; for
                // example a shift of 3 turns 'd' (100) into 'a' (97), and results below zero wrap
                // around modulo 65536 because char arithmetic is unsigned.
                if (shift > 0) {
                    int stepShift = decodeIndex + 107;
                    decodeState = stepShift % 128;
                    int parityShift = stepShift % 2;
                    int i = 0;
                    while (true) {
                        // The cursor position mirrors the loop index and is left equal to length
                        // when the loop ends.
                        cursor.position = i;
                        if (i >= length) {
                            break;
                        }
                        chars[i] -= params[2];
                        i++;
                    }
                }
                // The result goes to out[0]; callers allocate a one-element array and read it back
                // after the call.
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is thrown when present and the caller sees the target's own exception
            // rather than the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Subclasses return the SDK name, each building it with its own decoding loop.
     */
    @Override
    public abstract String getSdkName();

    /**
     * Subclasses return the SDK entry class; each returns a class literal directly.
     */
    @Override
    public abstract Class getSdkClass();

    /**
     * Decodes two strings in turn, the first as the key and the second as the value, interns each,
     * and pairs them in a new Keys.KeyPair on every call.
     */
    @Override
    public final Keys.KeyPair getKeyPair() {
        int state = Keys.KeyPair.state;
        int[] keyParams = {};
        Object[] keyOut = new Object[1];
        decode("", keyParams,
                keyOut);
        // intern returns the canonical instance, so equal decoded keys from repeated calls are the
        // same String object.
        String key = ((String) keyOut[0]).intern();
        int[] valueParams = {};
        Object[] valueOut = new Object[1];
        decode("", valueParams, valueOut);
        String value = ((String) valueOut[0]).intern();
        Keys.KeyPair keyPair = new Keys.KeyPair(key, value);
        // Counter bookkeeping after the pair is built: decodeCount becomes (decodeSeed + 41) mod
        // 128.
        int step = decodeSeed + 41;
        decodeCount = step % 128;
        int parity = step % 2;
        return keyPair;
    }

    @Override
    public final String getSdkKey() {
        int step = decodeCount + 119;
        decodeSeed = step % 128;
        int parity = step % 2;
        int[] params = {};
        Object[] out = new Object[1];
        decode("", params, out);
        String key = ((String) out[0]).intern();
        // decodeCount becomes (decodeSeed + 33) mod 128; with decodeSeed at 0 that gives 33.
        int next = decodeSeed + 33;
        decodeCount = next % 128;
        if ((next % 2 != 0 ? 43 : 42) != 43) {
            return key;
        }
        try {
            int trap = 92 / 0;
            return key;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final SettingsBase getSettings() {
        Object instance = Settings3.instance;
        int[] params = {};
        Object[] out = new Object[1];
        decode("", params, out);
        String name = ((String) out[0]).intern();
        Settings3 settings = new Settings3(name);
        // decodeSeed becomes (decodeCount + 117) mod 128; with decodeCount at 0 that gives 117.
        int step = decodeCount + 117;
        decodeSeed = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return settings;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged without being
     * wrapped; the RuntimeException return type lets callers write throw rethrow(x) and satisfy
     * the compiler that the method does not return normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Supplies PAGSdk as the SDK class and builds its name in three stages: each source char is
     * offset and passed through a reflective two-int transform, the buffer is rotated left, and
     * the result is read back in reverse order.
     */
    public static final class PagSdkLookup extends StringDecoder3 {
        /**
         * These static counters hide the parent's fields of the same names, so code in this class
         * reads and writes its own copies.
         */
        public static int decodeCount;
        public static int decodeIndex;
        public static int decodeSeed = 1;

        @Override
        public final String getSdkName() {
            try {
                int step = decodeCount + 109;
                int index = step % 128;
                int parity = step % 2;
                long uptimeMillis = SystemClock.uptimeMillis();
                // The output length is 44 minus the sign of the uptime; with a positive uptime it
                // is 43.
                int length = 44 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                // The key repeat timeout shifted right by 16 is 0 for any timeout under 65536 ms,
                // giving a rotation of 8.
                int rotation = 8 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                // Color.argb(0, 0, 0, 0) packs to 0, so the offset is 265.
                int offset = Color.argb(0, 0, 0, 0) + 265;
                int next = decodeIndex + 33;
                decodeSeed = next % 128;
                if (next % 2 == 0) {
                    try {
                        int trap = 12 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // The first phase reads source[position] for every position below length, so
                // source must hold at least length chars.
                char[] source = ""
                        .toCharArray();
                // charBox carries the loop position, the rotation and the last raw source char,
                // and the reflective advance method receives it.
                CharBox charBox = new CharBox();
                char[] chars = new char[length];
                charBox.position = 0;
                // A position below length runs the per-char phase and then continues, while
                // reaching length runs rotation and reversal, which end with the return.
                while (true) {
                    int position = charBox.position;
                    Throwable error;
                    decoding: {
                        if ((position < length ? 0 : 1) != 0) {
                            // Left rotation by the rotation amount: the first tail chars of the
                            // copy move to the end and the rest move to the front; for example
                            // "abcde" rotated by 2 becomes "cdeab".
                            if (rotation > 0) {
                                charBox.rotation = rotation;
                                char[] copy = new char[length];
                                System.arraycopy(chars, 0, copy, 0, length);
                                int tail = charBox.rotation;
                                System.arraycopy(copy, 0, chars, length - tail, tail);
                                int head = charBox.rotation;
                                System.arraycopy(copy, head, chars, 0, length - head);
                            }
                            int stepReverse = decodeSeed + 109;
                            decodeIndex = stepReverse % 128;
                            char[] reversed;
                            // The parity of the counter sum picks the start slot; an odd sum
                            // starts at 1 and leaves reversed[0] as '\0'.
                            if (stepReverse % 2 != 0) {
                                reversed = new char[length];
                                charBox.position = 1;
                            } else {
                                reversed = new char[length];
                                charBox.position = 0;
                            }
                            while (true) {
                                int current = charBox.position;
                                if ((current < length ? 32 : 3) != 32) {
                                    // The reversed buffer is interned, so repeated calls yield the
                                    // same String instance.
                                    String name = new String(reversed).intern();
                                    int stepEnd = decodeCount + 35;
                                    int indexEnd = stepEnd % 128;
                                    if ((stepEnd % 2 == 0 ? 96 : 79) != 96) {
                                        return name;
                                    }
                                    try {
                                        int trap = 60 / 0;
                                        return name;
                                    } catch (Throwable e1) {
                                        throw e1;
                                    }
                                }
                                int stepLoop = decodeIndex + 17;
                                decodeSeed = stepLoop % 128;
                                if ((stepLoop % 2 == 0 ? 1 : 0) != 1) {
                                    // Mirrors the buffer: with a length of 4, reversed[0] takes
                                    // chars[3] and reversed[3] takes chars[0].
                                    reversed[current] = chars[length - current - 1];
                                    try {
                                        // As in the first phase, the position advances only
                                        // through this reflective call; it shares cache key
                                        // -67213287 with the advance used there.
                                        Object[] args = new Object[2];
                                        args[1] = charBox;
                                        args[0] = charBox;
                                        Map map = ReflectionCache.methods;
                                        Object method = map.get(-67213287);
                                        if (method == null) {
                                            int alpha = Color.alpha(0);
                                            char key = (char) (-1 - TextUtils.indexOf("", '0', 0));
                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                    0);
                                            method = ((Class) ReflectionCache.loadClass(alpha, key,
                                                    40 - (packedPositionForChild < 0L ? -1
                                                    : packedPositionForChild == 0L ? 0 : 1)))
                                                    .getMethod("", Object.class, Object.class);
                                            map.put(-67213287, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e1) {
                                        error = e1;
                                        break;
                                    }
                                } else {
                                    reversed[current] = chars[length * current - 0];
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = charBox;
                                        args[0] = charBox;
                                        Map map = ReflectionCache.methods;
                                        Object method = map.get(-67213287);
                                        if (method == null) {
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            method = ((Class) ReflectionCache.loadClass(1 - (zoomControlsTimeout < 0L ? -1
                                                    : zoomControlsTimeout == 0L ? 0 : 1),
                                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 41))
                                                    .getMethod("", Object.class, Object.class);
                                            map.put(-67213287, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e1) {
                                        error = e1;
                                        break;
                                    }
                                }
                            }
                        } else {
                            // The raw source char is stored in charBox.value and, raised by the
                            // offset, becomes the working char; for example 'A' (65) plus 265
                            // gives 330.
                            char encoded = chars[position] = (char) ((charBox.value = source[position]) + offset);
                            Map map;
                            char charValue;
                            try {
                                // The offset char is the first argument and a fixed int the
                                // second; the transform's Character result overwrites the slot.
                                Object[] args = new Object[2];
                                args[1] = -388451215;
                                args[0] = (int) encoded;
                                map = ReflectionCache.methods;
                                Object method = map.get(1402987162);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class owner = (Class) ReflectionCache.loadClass(1
                                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                            (char) View.MeasureSpec.getSize(0), 41 - Color.green(0));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod("", types);
                                    map.put(1402987162, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decoding;
                            }
                            chars[position] = charValue;
                            // The advance reuses the map already fetched above; on success
                            // continue resumes the outer loop, and a failure falls through with
                            // error set.
                            try {
                                Object[] args = new Object[2];
                                args[1] = charBox;
                                args[0] = charBox;
                                Object method = map.get(-67213287);
                                if (method == null) {
                                    int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                                    char deadChar = (char) KeyEvent.getDeadChar(0, 0);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(combineMeasuredStates, deadChar,
                                            41 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(-67213287, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e1) {
                                error = e1;
                            }
                        }
                    }
                    // A failure in any reflective step ends here, with the target's own exception
                    // thrown when invoke wrapped it.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final Class getSdkClass() {
            int step = decodeCount + 121;
            int index = step % 128;
            int parity = step % 2;
            Class<PAGSdk> sdkClass = PAGSdk.class;
            int next = index + 3;
            decodeCount = next % 128;
            int nextParity = next % 2;
            return sdkClass;
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Supplies TTAdSdk as the SDK class and builds its name from a window of its own char table
     * through a per-position long computation.
     */
    public static final class TtAdSdkLookup extends StringDecoder3 {
        public static int decodeCount;
        public static int decodeSeed = 1;
        /**
         * Table read by decodeLongAddrValue from index offset up to offset + length - 1.
         */
        public static final char[] decodeChars = {};

        /**
         * Works in two phases: each table char in the window becomes a long through a one-int
         * reflective call, which is then combined with its position, a fixed long and the key char
         * by a four-argument reflective call; the longs are then narrowed to chars and joined into
         * out[0].
         */
        public static void decodeLongAddrValue(char key, int length, int offset, Object[] out) {
            try {
                LongCursor cursor = new LongCursor();
                long[] values = new long[length];
                cursor.position = 0;
                Throwable error;
                while (true) {
                    int position = cursor.position;
                    // Once every position has a long value, the second phase resets the cursor and
                    // turns the longs into chars.
                    if (position >= length) {
                        char[] chars = new char[length];
                        cursor.position = 0;
                        while (true) {
                            int current = cursor.position;
                            // When current reaches length the string is complete and the method
                            // returns, so the break after the inner loop is reached only on
                            // failure.
                            if ((current < length ? 76 : 29) == 29) {
                                out[0] = new String(chars);
                                return;
                            }
                            // Narrowing keeps only the low 16 bits, so a value of 0x10041 becomes
                            // 'A' (0x41).
                            chars[current] = (char) (int) values[current];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map map = ReflectionCache.methods;
                                Object method = map.get(-1520726776);
                                if (method == null) {
                                    // Phase two advances the cursor through the same cache key,
                                    // -1520726776, as phase one, so whichever phase resolves it
                                    // first fills the cache for the other.
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
                                            (char) (MotionEvent.axisFromString("") + 1),
                                            View.combineMeasuredStates(0, 0) + 41))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(-1520726776, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                        }
                        break;
                    }
                    // Reads the table at offset + position, so the table must be at least offset +
                    // length long.
                    char encoded = decodeChars[offset + position];
                    Map map;
                    long longValue;
                    try {
                        Object[] args = {(int) encoded};
                        map = ReflectionCache.methods;
                        Object method = map.get(-881456928);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                    (char) (TextUtils.indexOf("", '0', 0) + 1), View.combineMeasuredStates(0, 0) + 41))
                                    .getMethod("", int.class);
                            map.put(-881456928, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    // The position is passed as a long together with the char's long value, so the
                    // same table char at different positions can yield different values.
                    long index = cursor.position;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = -6930690540823674895L;
                        args[1] = index;
                        args[0] = longValue;
                        Object method = map.get(1751674375);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                    KeyEvent.normalizeMetaState(0) + 41);
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            method = owner.getMethod("", types);
                            map.put(1751674375, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    // The combined value is stored before the cursor moves, so values[position] is
                    // always filled before position advances.
                    values[position] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = map.get(-1520726776);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                    (char) (android.os.Process.myTid() >> 22), 41 - Color.green(0)))
                                    .getMethod("", Object.class, Object.class);
                            map.put(-1520726776, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Success continues the outer loop; a failing advance sets error and falls
                        // to the break below.
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                    break;
                }
                // Every failure path leaves the loop with error set and is reported as the
                // target's own exception where invoke wrapped it.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final String getSdkName() {
            // The parity of decodeSeed + 69 chooses between two parameter sets; with decodeSeed at
            // its initial 1 the sum is 70, which is even, so the second branch runs.
            int step = decodeSeed + 69;
            decodeCount = step % 128;
            Object result;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                char key = (char) ((android.os.Process.getThreadPriority(1) % 121 << 89) * 59322);
                // Color.red(1) is 0, so the length is 63; Color.rgb(1, 1, 0) packs to -16711424,
                // so the offset is 65792.
                int length = 63 - Color.red(1);
                int offset = Color.rgb(1, 1, 0) + 16777216;
                Object[] out = new Object[1];
                decodeLongAddrValue(key, length, offset, out);
                result = out[0];
            } else {
                char key = (char) (59322 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                // Color.red(0) is 0, so the length is 35; Color.rgb(0, 0, 0) packs to -16777216,
                // so the offset is 0.
                int length = Color.red(0) + 35;
                int offset = Color.rgb(0, 0, 0) + 16777216;
                Object[] out = new Object[1];
                decodeLongAddrValue(key, length, offset, out);
                result = out[0];
            }
            // The decoded name is interned before the counters advance, so equal names share one
            // instance.
            String name = ((String) result).intern();
            int next = decodeCount + 101;
            decodeSeed = next % 128;
            int parity = next % 2;
            return name;
        }

        @Override
        public final Class getSdkClass() {
            int step = decodeSeed + 97;
            int index = decodeCount = step % 128;
            int parity = step % 2;
            Class<TTAdSdk> sdkClass = TTAdSdk.class;
            int next = index + 25;
            decodeSeed = next % 128;
            int nextParity = next % 2;
            return sdkClass;
        }

        /**
         * Same unchecked rethrow as the parent's private helper, repeated here because a private
         * method is not accessible from this nested subclass's own scope through inheritance.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
