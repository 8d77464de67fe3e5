/*
 * Builds a delimited endpoint string from four stored parts, which may be preceded by a segment
 * carrying the current session id. The literal pieces it needs are decoded at run time.
 * buildString decodes a prefix and separators through decryptString and reads the session id
 * through getSessionKey; disable and disableInternal clear the ready flag, which drops that
 * session segment from later results. The two nested subclasses fill the second and fourth parts
 * by decoding constants through decodeChars or decodeBytes. Every decoder resolves its helper
 * methods reflectively and stores them in MethodCache.cache under an integer key, so later calls
 * reuse them. All methods also advance shared static counters whose parity picks branches, so
 * results can depend on the prior call sequence.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class EndpointSpec {
    /**
     * Key material read by decryptString; initData sets it from the static initializer before any
     * decoding can run.
     */
    public static int[] keySchedule;
    /**
     * Shared counters: each method adds a fixed step and keeps the result modulo 128, so every
     * counter stays in 0..127. The parity of the sum selects branches in several methods, and all
     * instances share these values.
     */
    public static int seedA;
    public static int seedB;
    public static int seedC;
    public static int seedD;

    /**
     * The four parts that buildString joins in order first, second, third, fourth, with a decoded
     * separator between each pair.
     */
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    /**
     * Set true by the constructor and cleared by disableInternal; buildString adds the session
     * segment only while this is true.
     */
    public boolean ready;

    static {
        seedD = 1;
        seedC = 1;
        // Must run before anything calls decryptString, because decryptString reads
        // keySchedule.length and would fail on a null array.
        initData();
        ViewConfiguration.getDoubleTapTimeout();
        // seedA still holds its default 0 here, so the sum is 0 + 83 = 83 and seedD becomes 83.
        int next = seedA + 83;
        seedD = next % 128;
        int branch = next % 2;
    }

    /**
     * Decodes a base prefix, optionally extends it with the session segment, then appends the four
     * parts with decoded separators between them.
     */
    public final String buildString() {
        int next = seedD + 75;
        seedA = next % 128;
        String base;
        // Any break out of this labeled block skips the session segment, leaving base as the bare
        // decoded prefix.
        withSession: {
            String key;
            // Both branches decode the prefix the same way and fetch the key; they differ only in
            // the length argument and in how the ready check is written.
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                int[] data = {};
                int length = KeyEvent.getDeadChar(0, 0) + 9;
                Object[] out = new Object[1];
                decryptString(length, data, out);
                base = ((String) out[0]).intern();
                // Fetched before the ready check, so the session id is read even when the segment
                // will be skipped.
                key = getSessionKey();
                if (!this.ready) {
                    break withSession;
                }
            } else {
                int[] data = {};
                int length = KeyEvent.getDeadChar(0, 1) * 57;
                Object[] out = new Object[1];
                decryptString(length, data, out);
                base = ((String) out[0]).intern();
                key = getSessionKey();
                // ready false yields 9, which leaves the block, matching the check in the other
                // branch.
                if ((this.ready ? 15 : 9) == 9) {
                    break withSession;
                }
            }
            // Second parity check on a fresh counter sum; in the branch shown below, a null or
            // empty key also leaves the block.
            int nextTwo = seedD + 31;
            seedA = nextTwo % 128;
            if (nextTwo % 2 != 0) {
                boolean empty = TextUtils.isEmpty(key);
                try {
                    int unused = 49 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (empty) {
                    break withSession;
                }
            } else if (TextUtils.isEmpty(key)) {
                break withSession;
            }
            // The session segment combines base, a decoded separator, the key and a decoded
            // suffix; the result of StringOutline.appendToString becomes the new base.
            StringBuilder builder = androidx.fragment.app.a_2.e(base);
            int[] data = {};
            int length = android.os.Process.getGidForName("") + 5;
            Object[] out = new Object[1];
            decryptString(length, data, out);
            StringBuilder withKey = builder.append(((String) out[0]).intern()).append(key);
            int[] suffixData = {};
            float maxVolume = AudioTrack.getMaxVolume();
            int suffixLength = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
            Object[] suffixOut = new Object[1];
            decryptString(suffixLength, suffixData, suffixOut);
            base = text.StringOutline.appendToString((String) suffixOut[0], withKey);
        }
        // From here on, both paths build the same way: base, then first, separator, second,
        // separator, third, separator, fourth. For example, with base "B", parts "a" to "d" and
        // each separator "/", the result would be "Ba/b/c/d".
        StringBuilder builder = androidx.fragment.app.a_2.e(base).append(first);
        int[] firstSeparator = {};
        int firstLength = -MotionEvent.axisFromString("");
        Object[] firstOut = new Object[1];
        decryptString(firstLength, firstSeparator, firstOut);
        StringBuilder withSecond = builder.append(((String) firstOut[0]).intern()).append(second);
        int[] secondSeparator = {};
        int secondLength = 5 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] secondOut = new Object[1];
        decryptString(secondLength, secondSeparator, secondOut);
        StringBuilder withThird = withSecond.append(((String) secondOut[0]).intern()).append(third);
        // The only non-empty packed data in this method: the two ints form one block that
        // decryptString turns into four chars, of which thirdLength are kept.
        int[] thirdSeparator = {-120860446, 1116243712};
        int thirdLength = 1 - Color.red(0);
        Object[] thirdOut = new Object[1];
        decryptString(thirdLength, thirdSeparator, thirdOut);
        String result = withThird.append(((String) thirdOut[0]).intern()).append(fourth).toString();
        // The counter is advanced after the string is built, so the next caller sees a changed
        // parity.
        int nextThree = seedA + 11;
        seedD = nextThree % 128;
        int branchThree = nextThree % 2;
        return result;
    }

    //region Root constructor
    public EndpointSpec(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.ready = true;
    }
    //endregion

    // Decrypts the packed data blocks with a 16-round Feistel cipher keyed by keySchedule.
    public static void decryptString(int length, int[] data, Object[] out) {
        try {
            // state carries the block cursor (index) and the two 32-bit halves (left, right); the
            // reflective round and advance methods also receive it.
            BlockState state = new BlockState();
            char[] block = new char[4];
            // Each int of data yields two 16-bit chars, so chars holds data.length * 2 chars, and
            // out receives the first length of them.
            char[] chars = new char[data.length * 2];
            int[] keys = EndpointSpec.keySchedule;
            Integer transformKey = -882440031;
            Throwable error;
            decode: {
                // First pass: each keySchedule entry goes through a cached one-int method. Only
                // this array's length is used later, as the subkey count.
                if (keys != null) {
                    int next = seedC + 113;
                    seedB = next % 128;
                    int count;
                    int[] transformed;
                    int index;
                    if (next % 2 != 0) {
                        count = keys.length;
                        transformed = new int[count];
                        index = 1;
                    } else {
                        count = keys.length;
                        transformed = new int[count];
                        index = 0;
                    }
                    for (; index < count; index++) {
                        int value = keys[index];
                        int result;
                        try {
                            Object[] args = {value};
                            Map map = MethodCache.cache;
                            // Both passes use transformKey, so the method resolved by whichever
                            // pass runs first is stored and reused by the other.
                            Object method = map.get(transformKey);
                            if (method == null) {
                                int classIndex = AndroidCharacter.getMirror('0') - 48;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Method found = ((Class) MethodCache.loadClass(classIndex,
                                        (char) (1
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                        41 - Color.red(0))).getMethod("", int.class);
                                map.put(transformKey, found);
                                method = found;
                            }
                            // Called as a static method with the single boxed int; the Integer
                            // result is unboxed into transformed.
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Failures are stored rather than thrown, and the labeled block is
                            // left; the code after the block rethrows them.
                            error = t;
                            break decode;
                        }
                        transformed[index] = result;
                    }
                    int nextTwo = seedB + 97;
                    seedC = nextTwo % 128;
                    int branchTwo = nextTwo % 2;
                    keys = transformed;
                }
                int count = keys.length;
                int[] subkeys = new int[count];
                int[] source = EndpointSpec.keySchedule;
                // Second pass over keySchedule with the same method. These converted values, not
                // the first pass's, are what get copied into subkeys.
                if (source != null) {
                    int sourceCount = source.length;
                    int[] converted = new int[sourceCount];
                    int next = seedC + 93;
                    seedB = next % 128;
                    int branch = next % 2;
                    for (int index = 0; (index < sourceCount ? 0 : 1) == 0; index++) {
                        int value = source[index];
                        int result;
                        try {
                            Object[] args = {value};
                            Map map = MethodCache.cache;
                            Object method = map.get(transformKey);
                            if (method == null) {
                                int classIndex = -1 - TextUtils.indexOf("", '0', 0, 0);
                                char classChar = (char) Color.green(0);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) MethodCache.loadClass(classIndex, classChar,
                                        42 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                map.put(transformKey, method);
                            }
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        converted[index] = result;
                    }
                    int nextTwo = seedB + 17;
                    seedC = nextTwo % 128;
                    int branchTwo = nextTwo % 2;
                    source = converted;
                }
                // Both passes start from keySchedule, so source has exactly count entries and the
                // copy fills subkeys completely.
                System.arraycopy(source, 0, subkeys, 0, count);
                state.index = 0;
                blocks: while (true) {
                    int index = state.index;
                    // The loop ends only when state.index reaches data.length. The index++ below
                    // changes just the local copy, so progress depends on the reflective calls
                    // that receive state updating state.index.
                    if ((index < data.length ? 40 : 42) != 40) {
                        out[0] = new String(chars, 0, length);
                        return;
                    }
                    int next = seedB + 9;
                    seedC = next % 128;
                    int branch = next % 2;
                    // Splits each int into its upper and lower 16 bits; for example, 0x00030004
                    // gives c0 = 3 and c1 = 4.
                    int high = data[index];
                    char c0 = block[0] = (char) (high >> 16);
                    char c1 = block[1] = (char) high;
                    index++;
                    int low = data[index];
                    char c2 = block[2] = (char) (low >> 16);
                    char c3 = block[3] = (char) low;
                    // Recombining restores the original int, because the low char is below 65536
                    // and adds without carrying into the upper half.
                    state.left = (c0 << 16) + c1;
                    state.right = (c2 << 16) + c3;
                    // The subkeys are reversed before the rounds and reversed again after them, so
                    // each block starts from the same key order and the array ends unchanged.
                    BlockState.reverse(subkeys);
                    // Each round XORs left with that round's subkey, mixes it, and passes the
                    // result with state to the cached round method. Left then takes the old right,
                    // and right takes the returned value.
                    for (int round = 0; round < 16; round++) {
                        int mixed = BlockState.mix(state.left ^= subkeys[round]);
                        int value;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Map map = MethodCache.cache;
                            Object method = map.get(574736634);
                            if (method == null) {
                                int classIndex = Gravity.getAbsoluteGravity(0, 0);
                                char classChar = (char) View.getDefaultSize(0, 0);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) MethodCache.loadClass(classIndex, classChar,
                                        41 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                map.put(574736634, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break blocks;
                        }
                        state.left = state.right;
                        state.right = value;
                    }
                    // After 16 rounds, the halves are swapped and XORed with subkeys[16] and
                    // subkeys[17]. Non-empty data therefore needs at least 18 subkeys.
                    int left = state.left;
                    int right = state.right;
                    int newRight = left ^ subkeys[16];
                    state.right = newRight;
                    int newLeft = right ^ subkeys[17];
                    state.left = newLeft;
                    block[0] = (char) (newLeft >>> 16);
                    block[1] = (char) newLeft;
                    block[2] = (char) (newRight >>> 16);
                    block[3] = (char) newRight;
                    BlockState.reverse(subkeys);
                    // Each block covers two ints and therefore four chars, so state.index 2 writes
                    // chars 4 to 7.
                    int offset = state.index * 2;
                    chars[offset] = block[0];
                    chars[offset + 1] = block[1];
                    chars[offset + 2] = block[2];
                    chars[offset + 3] = block[3];
                    // Cached method receiving state in both slots; it runs once per block, after
                    // the block's chars are stored.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map map = MethodCache.cache;
                        Object method = map.get(-980079902);
                        if (method == null) {
                            method = ((Class) MethodCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                    (char) ExpandableListView.getPackedPositionGroup(0L),
                                    40 - TextUtils.lastIndexOf("", '0', 0))).getMethod("", Object.class, Object.class);
                            map.put(-980079902, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                }
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause is rethrown when present; otherwise the stored error itself is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without this method declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the session id from the Service singleton, advancing seedD twice from the same seedA
     * reading.
     */
    public static String getSessionKey() {
        int nextTwo = seedA + 47;
        seedD = nextTwo % 128;
        int branchTwo = nextTwo % 2;

        String sessionId = Service.getInstance().getSessionId();

        int next = seedA + 83;
        seedD = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 1) {
            return sessionId;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Resets the key material to an empty array; called from the static initializer.
     */
    public static void initData() {
        keySchedule = new int[]{};
    }

    /**
     * Treats args[0] as the EndpointSpec and clears its ready flag, so later buildString calls
     * omit the session segment. Both counter updates start from the seedA value read once at
     * entry.
     */
    public static Object disableInternal(Object[] args, int key, int inverseKey, int identity) {
        EndpointSpec spec = (EndpointSpec) args[0];
        int seed = EndpointSpec.seedA;
        int next = seed + 29;
        seedD = next % 128;
        int branch = next % 2;
        spec.ready = false;
        int nextTwo = seed + 123;
        seedD = nextTwo % 128;
        int branchTwo = nextTwo % 2;
        return null;
    }

    /**
     * Returns the first part while advancing the counters.
     */
    public final String getFirst() {
        int next = seedA + 105;
        int reduced = next % 128;
        seedD = reduced;
        if ((next % 2 == 0 ? 78 : 75) == 78) {
            try {
                int unused = 48 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Continues from the already reduced value; with seedA 0, next is 105 and reduced is 105,
        // then 224, so seedA becomes 96.
        reduced += 119;
        seedA = reduced % 128;
        int branchTwo = reduced % 2;
        return first;
    }

    /**
     * Builds the full string, then replaces every occurrence of one decoded string with another
     * decoded string.
     */
    public final String buildReplaced() {
        int nextThree = seedA + 37;
        seedD = nextThree % 128;
        int branchThree = nextThree % 2;

        String built = buildString();
        int[] normalAData = {};
        long uptime = SystemClock.uptimeMillis();
        Object[] normalAOut = new Object[1];
        decryptString(uptime < 0L ? -1 : uptime == 0L ? 0 : 1, normalAData, normalAOut);
        String normalA = ((String) normalAOut[0]).intern();
        int[] normalBData = {};
        long uptimeTwo = SystemClock.uptimeMillis();
        int normalBLength = uptimeTwo < 0L ? -1 : uptimeTwo == 0L ? 0 : 1;
        Object[] normalBOut = new Object[1];
        decryptString(normalBLength, normalBData, normalBOut);
        // String.replace substitutes every non-overlapping literal occurrence, scanning left to
        // right.
        String replaced = built.replace(normalA, ((String) normalBOut[0]).intern());

        int nextFour = seedA + 31;
        seedD = nextFour % 128;
        if ((nextFour % 2 == 0 ? 1 : 0) != 1) {
            return replaced;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the third part while advancing the counters.
     */
    public final String getThird() {
        int seed = EndpointSpec.seedA;
        int nextTwo = seed + 27;
        seedD = nextTwo % 128;
        int branchTwo = nextTwo % 2;
        // Both sums start from the same seedA reading, so this assignment overwrites the seedD set
        // two lines above.
        int next = seed + 79;
        seedD = next % 128;
        if ((next % 2 == 0 ? 16 : 61) == 61) {
            return third;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Passes this instance and its identity hash code, obtained through a reflective call to
     * System.identityHashCode. That call can throw the declared reflection exceptions.
     */
    public final void disable() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        disableInternal(new Object[]{this}, 792766293, -792766293,
                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
    }

    /**
     * The cast to the type parameter is erased, so the compiler treats the throw as unchecked
     * while the original Throwable propagates unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * EndpointSpec whose second and fourth parts are decoded from char data by decodeChars;
     * callers supply only the first and third parts.
     */
    public static final class CharArrayString extends EndpointSpec {
        /**
         * Counters for this subclass, advanced modulo 128 the same way as the outer seeds.
         */
        public static int cursor;
        public static int ticks = 1;
        /**
         * Source chars for the 12-char working buffer that decodeChars fills.
         */
        public static final char[] table = {};

        /**
         * Fills a 12-char buffer from table, takes a slice, and decodes each char against the
         * previous decoded char. It can then rotate the slice, subtract a shift, and store the
         * result in out[0].
         */
        public static void decodeChars(String flags, int[] params, Object[] out) {
            try {
                int next = ticks + 119;
                cursor = next % 128;
                int branch = next % 2;
                // ISO-8859-1 encodes each char as exactly one byte, so mask[at] lines up with char
                // position at.
                byte[] mask = flags.getBytes("ISO-8859-1");
                CharCursor position = new CharCursor();
                // params holds, in order, the slice offset into the buffer, the slice length, the
                // shift amount and the rotation amount.
                int offset = params[0];
                int count = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = EndpointSpec.CharArrayString.table;
                char[] buffer = new char[12];
                int nextTwo = cursor + 69;
                ticks = nextTwo % 128;
                int branchTwo = nextTwo % 2;
                int index = 0;
                Throwable error;
                decode: while (true) {
                    // First phase: transform table chars one at a time into buffer. Once index
                    // reaches 12, the slice is decoded and the method returns.
                    if ((index < 12 ? 13 : 32) != 13) {
                        char[] slice = new char[count];
                        // offset + count must not exceed 12, the buffer size, or the copy throws.
                        System.arraycopy(buffer, offset, slice, 0, count);
                        char[] decoded;
                        if ((mask != null ? 0 : 1) != 1) {
                            int nextThree = ticks + 41;
                            cursor = nextThree % 128;
                            int branchThree = nextThree % 2;
                            decoded = new char[count];
                            position.index = 0;
                            char previous = '\0';
                            while (true) {
                                int at = position.index;
                                if ((at < count ? 1 : 0) != 1) {
                                    break;
                                }
                                // A mask byte of 1 picks one cached two-int method, and any other
                                // value picks a second one. Both receive the current char and the
                                // previous decoded char, with '\0' before the first.
                                if (mask[at] == 1) {
                                    char current = slice[at];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Map map = MethodCache.cache;
                                        Object method = map.get(1862837516);
                                        if (method == null) {
                                            Class owner = (Class) MethodCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 1,
                                                    (char) (ViewConfiguration.getTapTimeout() >> 16),
                                                    41 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                            Class[] types = new Class[2];
                                            types[1] = types[0] = int.class;
                                            method = owner.getMethod("", types);
                                            map.put(1862837516, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable t) {
                                        error = t;
                                        break decode;
                                    }
                                    decoded[at] = charValue;
                                } else {
                                    char current = slice[at];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Map map = MethodCache.cache;
                                        Object method = map.get(230381263);
                                        if (method == null) {
                                            Class owner = (Class) MethodCache.loadClass(Color.argb(0, 0, 0, 0), (char) Color.alpha(0),
                                                    41 - Gravity.getAbsoluteGravity(0, 0));
                                            Class[] types = new Class[2];
                                            types[1] = types[0] = int.class;
                                            method = owner.getMethod("", types);
                                            map.put(230381263, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable t) {
                                        error = t;
                                        break decode;
                                    }
                                    decoded[at] = charValue;
                                }
                                // The char just produced becomes the chaining input for the next
                                // position.
                                previous = decoded[position.index];
                                // The inner loop checks position.index, which only this cached
                                // call, receiving position, can advance.
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = position;
                                    args[0] = position;
                                    Map map = MethodCache.cache;
                                    Object method = map.get(-249786610);
                                    if (method == null) {
                                        int classIndex = Gravity.getAbsoluteGravity(0, 0);
                                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        method = ((Class) MethodCache.loadClass(classIndex,
                                                (char) ((zoomTimeout < 0L ? -1
                                                : zoomTimeout == 0L ? 0 : 1) - 1),
                                                41 - View.getDefaultSize(0, 0)))
                                                .getMethod("", Object.class, Object.class);
                                        map.put(-249786610, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                            }
                        } else {
                            decoded = slice;
                        }
                        if (rotation > 0) {
                            char[] rotated = new char[count];
                            arrays.ArrayOutline.copyRotated(decoded, 0, rotated, 0, count, count, rotation, rotated, 0,
                                    decoded, rotation, rotated, rotation, decoded, 0);
                        }
                        // Subtracts params[2] from every char. Compound assignment casts back to
                        // char, so 100 minus 3 gives 97, while 2 minus 3 wraps to 65535.
                        if (shift > 0) {
                            int at = 0;
                            while (true) {
                                // position.index mirrors the local counter, so it ends equal to
                                // count.
                                position.index = at;
                                if (at >= count) {
                                    break;
                                }
                                decoded[at] -= params[2];
                                at++;
                            }
                        }
                        out[0] = new String(decoded);
                        return;
                    }
                    char value = source[index];
                    char charValue;
                    try {
                        Object[] args = {(int) value};
                        Map map = MethodCache.cache;
                        Object method = map.get(-881337764);
                        if (method == null) {
                            method = ((Class) MethodCache.loadClass(-1 - TextUtils.indexOf("", '0', 0),
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    41 - (ViewConfiguration.getFadingEdgeLength() >> 16))).getMethod("", int.class);
                            map.put(-881337764, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    // Only after the transformed char is stored does the index move on, so a
                    // failure leaves the buffer partly filled and exits through the error path.
                    buffer[index] = charValue;
                    index++;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Decodes one constant with empty flags and params; the result is interned.
         */
        private static String decodeFirst() {
            int[] params = {};
            Object[] out = new Object[1];
            decodeChars("", params, out);
            return ((String) out[0]).intern();
        }

        private static String decodeSecond() {
            int[] params = {};
            Object[] out = new Object[1];
            decodeChars("", params, out);
            return ((String) out[0]).intern();
        }

        //region Root constructor
        public CharArrayString(String first, String third) {
            // Java evaluates arguments left to right, so decodeFirst runs and advances the
            // counters before decodeSecond.
            super(first, decodeFirst(), third, decodeSecond());
        }
        //endregion

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * EndpointSpec whose second and fourth parts are decoded from byte data by decodeBytes;
     * callers supply only the first and third parts.
     */
    public static final class ByteArrayString extends EndpointSpec {
        public static int cursor;
        public static int ticks = 1;
        public static final byte[] byteTable = {};

        /**
         * Each argument to decodeBytes is a fixed constant adjusted by the sign of a platform
         * value or by a value these calls return.
         */
        private static String decodeFirst() {
            long threadTime = SystemClock.currentThreadTimeMillis();
            short base = (short) (61 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
            int seed = 1018186526 - Color.rgb(0, 0, 0);
            int offset = -1827033812 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte xorMask = (byte) (1 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1));
            int lengthCode = Color.argb(0, 0, 0, 0) - 52;
            Object[] out = new Object[1];
            decodeBytes(base, seed, offset, xorMask, lengthCode, out);
            return ((String) out[0]).intern();
        }

        private static String decodeSecond() {
            short base = (short) (ImageFormat.getBitsPerPixel(0) + 53);
            int seed = View.MeasureSpec.getSize(0) + 1034963749;
            int offset = android.os.Process.getGidForName("") - 1827033807;
            long uptime = SystemClock.uptimeMillis();
            byte xorMask = (byte) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int lengthCode = -52 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodeBytes(base, seed, offset, xorMask, lengthCode, out);
            return ((String) out[0]).intern();
        }

        //region Root constructor
        public ByteArrayString(String first, String third) {
            super(first, decodeFirst(), third, decodeSecond());
        }
        //endregion

        public static void decodeBytes(short base, int seed, int offset, byte xorMask, int lengthCode, Object[] out) {
            try {
                // The decoding state holds the table cursor (state), the previous char (prev), the
                // latest char (third) and the loop count (count).
                DecodeState state = new DecodeState();
                StringBuilder builder = new StringBuilder();
                Throwable error;
                decode: {
                    int length;
                    int flag;
                    try {
                        Object[] args = new Object[2];
                        args[1] = -105009967;
                        args[0] = lengthCode;
                        Map map = MethodCache.cache;
                        Object method = map.get(975333835);
                        if (method == null) {
                            Class owner = (Class) MethodCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                    (char) (ViewConfiguration.getTapTimeout() >> 16), View.MeasureSpec.getSize(0) + 41);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = owner.getMethod("", types);
                            map.put(975333835, method);
                        }
                        // The cached two-int method combines lengthCode with a constant; a result
                        // of -1 sets flag, which selects the path that recomputes length from the
                        // table.
                        length = (Integer) ((Method) method).invoke(null, args);
                        if (length == -1) {
                            flag = 1;
                        } else {
                            flag = 0;
                        }
                    } catch (Throwable t) {
                        error = t;
                        break decode;
                    }
                    // mode is 2 only when flag is set, and only mode 2 recomputes length.
                    int mode = flag != 0 ? 2 : 16;
                    byte[] table = EndpointSpec.ByteArrayString.byteTable;
                    if (mode != 16) {
                        byte[] bytes = new byte[12];
                        // Passes each of the first 12 table bytes through a cached one-int method
                        // before length is recomputed.
                        for (int index = 0; index < 12; index++) {
                            int next = cursor + 81;
                            ticks = next % 128;
                            int branch = next % 2;
                            byte value = table[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Map map = MethodCache.cache;
                                Object method = map.get(-881307973);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) MethodCache.loadClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                            (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                            android.os.Process.getGidForName("") + 42)).getMethod("", int.class);
                                    map.put(-881307973, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            bytes[index] = byteValue;
                        }
                        int next = cursor + 23;
                        ticks = next % 128;
                        int branch = next % 2;
                        int computed;
                        computedLength: {
                            int evenIndex;
                            evenBranch: {
                                int oddIndex;
                                try {
                                    // Counter parity picks one of two formulas. Both first get a
                                    // table index from method 975333835 with offset and the same
                                    // constant, reusing the method cached under that key at the
                                    // start.
                                    if (branch == 0) {
                                        Object[] args = new Object[2];
                                        args[1] = -1789133258;
                                        args[0] = offset;
                                        Map map = MethodCache.cache;
                                        Object method = map.get(975333835);
                                        if (method == null) {
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            Class owner = (Class) MethodCache.loadClass(1
                                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                                    (char) (48 - AndroidCharacter.getMirror('0')),
                                                    (KeyEvent.getMaxKeyCode() >> 16) + 41);
                                            Class[] types = new Class[2];
                                            types[1] = types[0] = int.class;
                                            method = owner.getMethod("", types);
                                            map.put(975333835, method);
                                        }
                                        evenIndex = (Integer) ((Method) method).invoke(null, args);
                                        break evenBranch;
                                    }
                                    Object[] args = new Object[2];
                                    args[1] = -1789133258;
                                    args[0] = offset;
                                    Map map = MethodCache.cache;
                                    Object method = map.get(975333835);
                                    if (method == null) {
                                        long uptime = SystemClock.uptimeMillis();
                                        Class owner = (Class) MethodCache.loadClass((uptime < 0L ? -1 : uptime == 0L ? 0 : 1)
                                                - 1, (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                                                41 - ExpandableListView.getPackedPositionGroup(0L));
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = owner.getMethod("", types);
                                        map.put(975333835, method);
                                    }
                                    oddIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                                computed = (byte) (int) (table[oddIndex] ^ 0x6ed78f9bdace2L)
                                        + (int) (-105009967 ^ 0x6ed78f9bdace2L);
                                break computedLength;
                            }
                            computed = (byte) (int) (table[evenIndex] | 0x6ed78f9bdace2L) % (int) (-105009967 + 1949953702079714L);
                        }
                        // Narrowing to byte keeps length in -128..127.
                        length = (byte) computed;
                    }
                    // A length of zero or less skips decoding, so out[0] receives the empty string
                    // from the untouched builder.
                    if ((length > 0 ? 0 : 1) != 1) {
                        int next = cursor + 45;
                        ticks = next % 128;
                        int branch = next % 2;
                        // Starting table index, built from offset, length, a constant term and
                        // flag. The loop below reads the table backwards from here.
                        state.state = offset + length - 2 + (int) (-1789133258 ^ 0x6ed78f9bdace2L) + flag;
                        Object appended;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = 1005722023;
                            args[1] = seed;
                            args[0] = state;
                            Map map = MethodCache.cache;
                            Object method = map.get(1568265895);
                            if (method == null) {
                                int classIndex = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class owner = (Class) MethodCache.loadClass(classIndex,
                                        (char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                                        41 - ExpandableListView.getPackedPositionGroup(0L));
                                Class[] types = new Class[4];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                types[3] = Object.class;
                                method = owner.getMethod("", types);
                                map.put(1568265895, method);
                            }
                            // The cached four-argument method receives state, seed, a constant and
                            // the builder. Its result is cast back to StringBuilder, then
                            // state.third is appended to it and recorded as prev.
                            appended = ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        ((StringBuilder) appended).append(state.third);
                        state.prev = state.third;
                        byte[] bytes = new byte[12];
                        int index = 0;
                        while (index < 12) {
                            bytes[index] = (byte) (int) (table[index] ^ 0x6ed78f9bdace2L);
                            index++;
                            int nextTwo = ticks + 99;
                            cursor = nextTwo % 128;
                            int branchTwo = nextTwo % 2;
                        }
                        state.count = 1;
                        // count starts at 1, so this loop adds length - 1 chars after the one
                        // appended above.
                        while (state.count < length) {
                            int nextTwo = ticks + 97;
                            cursor = nextTwo % 128;
                            if (nextTwo % 2 == 0) {
                                // Each char is prev plus ((byte)(value + base) XOR xorMask). For
                                // example, prev 100, value 10, base 61 and mask 1 give 71 ^ 1 = 70
                                // and char 170. With value 100, the sum 161 wraps to byte -95, so
                                // prev 200 and mask 0 give 105.
                                byte value = (byte) (int) (table[state.state--] ^ 0x6ed78f9bdace2L);
                                builder.append(state.third = (char) (state.prev + ((byte) (value + base) ^ xorMask)));
                                state.prev = state.third;
                                state.count++;
                                continue;
                            }
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    }
                    // Reached both after decoding and when length is not positive.
                    out[0] = builder.toString();
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Same unchecked rethrow as the outer class, so failures from reflective calls escape
         * without being declared.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
