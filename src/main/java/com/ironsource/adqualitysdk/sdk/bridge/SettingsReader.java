/*
 * Reads typed values (longs, ints, strings and string lists) from the JSON settings kept by the
 * SettingsHolder base class, and from the list data of its data source. The key for each lookup is
 * not a literal. A getter first runs one of two static decoders, decodeKeyed or decodeShifted,
 * with a mask and an offset built from Android framework calls, then reads the JSON with an opt
 * method and a default. The decoders hand the character mixing to methods loaded through
 * ReflectionCache and kept in its shared map. Every getter and decoder also steps shared static
 * counters that wrap mod 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class SettingsReader extends SettingsHolder {
    /**
     * Mask values set by initKeys. Each is XORed with a fixed constant and folded into every
     * character that decodeKeyed produces.
     */
    public static long maskLong;
    public static int maskInt;
    public static char maskChar;
    /**
     * Key handed, after its own XOR, to ShiftCipherState.prepare and to the reflective
     * per-character step in decodeShifted.
     */
    public static long shiftKey;
    /**
     * Counter pairs stepped by the getters (flowSeed/flowState) and the decoders
     * (cipherSeed/cipherState); each update takes the sum mod 128, so non-negative values stay in
     * 0..127.
     */
    public static int flowSeed = 1;
    public static int cipherState;
    public static int cipherSeed = 1;
    public static int flowState;
    /**
     * 120 seconds as milliseconds, that is 120000. getTimeoutMillis returns it when the settings
     * lack its key.
     */
    public final int timeoutMillis = (int) TimeUnit.SECONDS.toMillis(120L);

    static {
        // Runs first in the static initializer, so the mask fields are set before any decoder or
        // constructor can read them.
        initKeys();
        // The results of these framework calls are discarded.
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getScrollBarFadeDuration();
        Color.green(0);
        TextUtils.getCapsMode("", 0, 0);
        // With flowSeed starting at 1, turn is 30 and flowState becomes 30; 30 is even, so the
        // test picks 69 and the branch below is not taken during class loading.
        int turn = flowSeed + 29;
        flowState = turn % 128;
        if ((turn % 2 != 0 ? 30 : 69) != 69) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Decodes and interns two strings, discards both results, and attaches the data source last;
     * the list getters need that data source.
     */
    public SettingsReader(ConfigStorage dataSource) {
        char mask = (char) TextUtils.getOffsetAfter("", 0);
        // Any key code below 65536 shifts to 0 here, which leaves the literal as the offset.
        int offset = 482963441 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] out = new Object[1];
        decodeKeyed(mask, "", offset, "", out);
        ((String) out[0]).intern();
        // Color.rgb(0, 0, 0) is opaque black, -16777216, so adding 16777216 yields a mask of 0.
        char mask2 = (char) (Color.rgb(0, 0, 0) + 16777216);
        int offset2 = 1088802479 - Color.alpha(0);
        Object[] out2 = new Object[1];
        decodeKeyed(mask2, "", offset2, "", out2);
        ((String) out2[0]).intern();
        // Must run before getStringList or the list branch of dispatch, both of which call
        // getDataSource.
        setDataSource(dataSource);
    }

    /** Decodes an obfuscated string with a rolling key and stores it in {@code out[0]}. */
    public static void decodeKeyed(char mask, String input, int offset, String keyText, Object[] out) {
        try {
            // Steps the cipher counters four times. The parity values are computed but only
            // turn4's parity decides anything.
            int turn = cipherState + 75;
            cipherSeed = turn % 128;
            int turnParity = turn % 2;
            char[] keyChars = keyText.toCharArray();
            int turn2 = cipherSeed + 35;
            cipherState = turn2 % 128;
            int turn2Parity = turn2 % 2;
            char[] inputChars = input.toCharArray();
            int turn3 = cipherState + 125;
            cipherSeed = turn3 % 128;
            int turn3Parity = turn3 % 2;
            int turn4 = cipherSeed + 123;
            cipherState = turn4 % 128;
            // The decode loop runs only when turn4 is even; otherwise control falls through to the
            // block after it.
            if (turn4 % 2 == 0) {
                char[] stateText = "".toCharArray();
                KeyedCipherState state = new KeyedCipherState();
                int keyLength = keyChars.length;
                char[] keyBuffer = new char[keyLength];
                int stateLength = stateText.length;
                char[] stateBuffer = new char[stateLength];
                // Key and state are worked on in private buffers, so changes to them during
                // decoding never reach the caller's arrays.
                System.arraycopy(keyChars, 0, keyBuffer, 0, keyLength);
                System.arraycopy(stateText, 0, stateBuffer, 0, stateLength);
                // The mask changes only the first key character, and the offset is added into
                // state slot 2; together they seed the rolling key.
                keyBuffer[0] ^= mask;
                stateBuffer[2] += (char) offset;
                int length = inputChars.length;
                char[] result = new char[length];
                // state.index is the shared cursor: the loop, the reflected helpers and the output
                // write all use it, and it rises by one per output character.
                state.index = 0;
                while (true) {
                    int index = state.index;
                    int odd = 1;
                    if (index < length) {
                        Throwable error;
                        step: {
                            Map map;
                            int stateSlot;
                            int keySlot;
                            try {
                                Object[] args = {state};
                                map = ReflectionCache.methods;
                                // Each reflected helper is cached in ReflectionCache.methods under
                                // a fixed int id. On a miss the class is loaded and the method
                                // resolved once, then stored, so later characters skip the lookup.
                                Object method = map.get(-2099713118);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                            (char) (-1 - TextUtils.indexOf("", '0')),
                                            41 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                            .getMethod("", Object.class);
                                    map.put(-2099713118, method);
                                }
                                // Returns the stateBuffer slot to use for this step, derived from
                                // state.
                                stateSlot = (Integer) ((Method) method).invoke(null, args);
                                Object[] args2 = {state};
                                Object method2 = map.get(-1888362205);
                                if (method2 == null) {
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    int classIndex = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
                                    char classKey = (char) View.combineMeasuredStates(0, 0);
                                    float complexValue = TypedValue.complexToFloat(0);
                                    method2 = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 41))
                                            .getMethod("", Object.class);
                                    map.put(-1888362205, method2);
                                }
                                // Returns the keyBuffer slot whose key and state characters are
                                // replaced at the end of this step.
                                keySlot = (Integer) ((Method) method2).invoke(null, args2);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break step;
                            }
                            // The key is read cyclically with period 4: index 5 uses keyBuffer[1],
                            // and index 8 uses keyBuffer[0] again.
                            int scaledKey = keyBuffer[state.index % 4] * 32718;
                            char stateChar = stateBuffer[stateSlot];
                            try {
                                Object[] args = new Object[3];
                                args[2] = (int) stateChar;
                                args[1] = scaledKey;
                                args[0] = state;
                                Object method = map.get(1613970820);
                                if (method == null) {
                                    int classIndex = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    char classKey = (char) KeyEvent.normalizeMetaState(0);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class loaded = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                            41 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                    Class[] types = new Class[3];
                                    types[0] = Object.class;
                                    types[2] = types[1] = int.class;
                                    method = loaded.getMethod("", types);
                                    map.put(1613970820, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break step;
                            }
                            int scaledSlotKey = keyBuffer[keySlot] * 32718;
                            char slotChar = stateBuffer[stateSlot];
                            char mixedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) slotChar;
                                args[0] = scaledSlotKey;
                                Object method = map.get(2005388625);
                                if (method == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (char) View.MeasureSpec.getMode(0), Drawable.resolveOpacity(0, 0) + 41);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = loaded.getMethod("", types);
                                    map.put(2005388625, method);
                                }
                                // Combines the scaled key at keySlot with the state character into
                                // one new character.
                                mixedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break step;
                            }
                            // The mixed character goes back into state and state.value replaces
                            // the key slot, so each output character changes the key used for the
                            // ones after it.
                            stateBuffer[keySlot] = mixedChar;
                            char next = keyBuffer[keySlot] = state.value;
                            int position = state.index;
                            // Output is the new key character XOR the input character XOR the
                            // three masks, each unmasked by the same constant, narrowed to a char.
                            result[position] = (char) (int) (next ^ inputChars[position] ^ (maskLong ^ 0xed67e16f54af2f8L)
                                    ^ (int) (maskInt ^ 0xed67e16f54af2f8L) ^ (char) (int) (maskChar ^ 0xed67e16f54af2f8L));
                            state.index = position + 1;
                            continue;
                        }
                        // Method.invoke wraps exceptions from the called method in
                        // InvocationTargetException; throwing the cause passes the helper's own
                        // exception on unchanged.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Reached once index equals the input length; for an input of length n, result
                    // has exactly n characters.
                    String decoded = new String(result);
                    int turn5 = cipherState + 75;
                    cipherSeed = turn5 % 128;
                    // odd is 1, so the result is stored and returned when turn5 is odd.
                    if ((turn5 % 2 == 0 ? 0 : odd) != 0) {
                        out[0] = decoded;
                        return;
                    }
                    try {
                        int trap = 17 / 0;
                        out[0] = decoded;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            "".toCharArray();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // Passes any failure, checked or not, to the caller without a throws clause; the
            // returned type exists only so the throw statement compiles.
            throw sneakyThrow(thrown);
        }
    }

    /** Decodes an obfuscated string with a shifting key and stores it in {@code out[0]}. */
    public static void decodeShifted(String input, int shift, Object[] out) {
        try {
            // Steps the cipher counters three times before decoding; the parity values are not
            // used.
            int turn = cipherSeed + 7;
            int turnState = cipherState = turn % 128;
            int turnParity = turn % 2;
            int turn2 = turnState + 75;
            cipherSeed = turn2 % 128;
            int turn2Parity = turn2 % 2;
            char[] inputChars = input.toCharArray();
            ShiftCipherState state = new ShiftCipherState();
            // prepare builds the working buffer. Its first four characters form a header, which is
            // why decoding starts at index 4 and the result skips them.
            char[] buffer = ShiftCipherState.prepare(shiftKey ^ 0xd9054af8bfb68abL, inputChars, shift);
            state.index = 4;
            int turn3 = cipherState + 111;
            cipherSeed = turn3 % 128;
            int turn3Parity = turn3 % 2;
            while (true) {
                int index = state.index;
                // The loop stops once the cursor reaches the buffer length.
                if ((index < buffer.length ? 29 : 64) == 64) {
                    break;
                }
                int turn4 = cipherState + 103;
                cipherSeed = turn4 % 128;
                int turn4Parity = turn4 % 2;
                // state.offset records the output position, which is the buffer index minus the
                // four header characters.
                int position = state.offset = index - 4;
                // Each character is paired with a header character in a cycle of four: index 6
                // uses buffer[2], index 9 uses buffer[1].
                long mixed = buffer[index] ^ buffer[index % 4];
                long positionValue = position;
                long key = shiftKey;
                Throwable error;
                step: {
                    Map map;
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = positionValue;
                        args[0] = mixed;
                        map = ReflectionCache.methods;
                        Object method = map.get(-95847284);
                        if (method == null) {
                            Class loaded = (Class) ReflectionCache.loadClass(Color.red(0), (char) KeyEvent.keyCodeFromString(""),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 41);
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = loaded.getMethod("", types);
                            map.put(-95847284, method);
                        }
                        // A reflected (long, long, long) helper turns the mixed value, position
                        // and shiftKey into the output character.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break step;
                    }
                    // Decoding happens in place, so later steps see already decoded characters at
                    // earlier indexes.
                    buffer[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = map.get(-490860009);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (android.os.Process.getGidForName("") + 1),
                                    41 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            map.put(-490860009, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skips the header: a buffer of length 4 + n yields n characters.
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gives the mask and shift fields fixed values; calling it again restores the same values.
     */
    public static void initKeys() {
        maskInt = -179637512;
        maskLong = 1069180598616781560L;
        maskChar = '\u895c';
        shiftKey = 900408991141824672L;
    }

    /** Picks one of two lookups from the packed selector arguments: a string list or a long value. */
    public static Object dispatch(Object[] args, int left, int right, int hash) {
        int inverted = ~left;
        Object result;
        if (~(right | inverted) * 381
                + ((~(left | right) | (~(~hash | right) | ~(~right | inverted))) * 381 + ((right | hash | inverted) * -381 + (right * 382 + left * -380)))
                != 1) {
            // List branch: JSON entries under a decoded key are appended to the list the data
            // source returns, and that same list is the result.
            SettingsHolder holder = (SettingsReader) args[0];
            List<String> list = holder.getDataSource().getBaseList();
            result = list;
            JSONObject settings = holder.getSettings();
            char mask = (char) (48373 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            int offset = View.MeasureSpec.getSize(0) - 1128484268;
            Object[] out = new Object[1];
            decodeKeyed(mask, "", offset, "", out);
            // JsonUtils.parse receives the settings, the interned key and a new empty list;
            // whatever it returns is appended.
            list.addAll(JsonUtils.parse(settings, ((String) out[0]).intern(), new ArrayList<String>()));
            int turn = flowState + 65;
            flowSeed = turn % 128;
            int turnParity = turn % 2;
        } else {
            // Long branch: the key comes from decodeShifted, with the shift picked by the parity
            // of the stepped counter.
            SettingsHolder holder = (SettingsReader) args[0];
            int turn = flowState + 99;
            flowSeed = turn % 128;
            int even = turn % 2 == 0 ? 1 : 0;
            JSONObject settings = holder.getSettings();
            Object key;
            if (even != 1) {
                // Any double-tap timeout below 65536 shifts to 0, giving a shift of 1.
                int shift = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] out = new Object[1];
                decodeShifted("", shift, out);
                key = out[0];
            } else {
                int shift = 1 / (ViewConfiguration.getDoubleTapTimeout() - 106);
                Object[] out = new Object[1];
                decodeShifted("", shift, out);
                key = out[0];
            }
            // optLong gives 0 when the key is absent or the value can't be read as a number.
            long value = settings.optLong(((String) key).intern(), 0L);
            int turn2 = flowSeed + 75;
            flowState = turn2 % 128;
            int turn2Parity = turn2 % 2;
            result = value;
        }
        return result;
    }

    /**
     * Reads a nested JSON object and returns a string field from it, with a decoded default. When
     * the nested object is missing it returns a separately decoded fallback string.
     */
    public final String getNestedString() {
        int turn = flowSeed + 39;
        flowState = turn % 128;
        JSONObject nested;
        found: {
            // Both branches look up the nested object under a decoded key; they differ only in the
            // shift they pass to decodeShifted.
            if (turn % 2 != 0) {
                JSONObject settings = getSettings();
                int shift = 1 % Color.alpha(0);
                Object[] out = new Object[1];
                decodeShifted("", shift, out);
                nested = settings.optJSONObject(((String) out[0]).intern());
                // A nested object was found, so control jumps past the fallback code to read the
                // string field.
                if ((nested != null ? 81 : 4) == 81) {
                    break found;
                }
            } else {
                JSONObject settings = getSettings();
                int shift = 1 - Color.alpha(0);
                Object[] out = new Object[1];
                decodeShifted("", shift, out);
                nested = settings.optJSONObject(((String) out[0]).intern());
                if ((nested != null ? 0 : 1) == 0) {
                    break found;
                }
            }
            // No nested object: builds the fallback string; it is returned when turn2 is odd.
            char mask = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            int offset = 1088802479 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] out = new Object[1];
            decodeKeyed(mask, "", offset, "", out);
            String fallback = ((String) out[0]).intern();
            int turn2 = flowState + 85;
            flowSeed = turn2 % 128;
            if (turn2 % 2 != 0) {
                return fallback;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        char mask = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 3869);
        int offset = TextUtils.getCapsMode("", 0, 0) - 2007032517;
        Object[] out = new Object[1];
        decodeKeyed(mask, "", offset, "", out);
        String key = ((String) out[0]).intern();
        char mask2 = (char) Color.green(0);
        int offset2 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1088802479;
        Object[] out2 = new Object[1];
        decodeKeyed(mask2, "", offset2, "", out2);
        // optString returns the decoded default when the nested object has no such key.
        return nested.optString(key, ((String) out2[0]).intern());
    }

    /**
     * Reads one long from the top-level settings, defaulting to 0. Counter example: flowSeed 1
     * gives turn 46 and flowState 46, then turn2 47 is odd and the value is returned.
     */
    public final long getLongValue() {
        int turn = flowSeed + 45;
        flowState = turn % 128;
        int turnParity = turn % 2;
        JSONObject settings = getSettings();
        // Any touch slop below 256 shifts to 0, giving a shift of 1.
        int shift = 1 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] out = new Object[1];
        decodeShifted("", shift, out);
        long value = settings.optLong(((String) out[0]).intern(), 0L);
        int turn2 = flowState + 1;
        flowSeed = turn2 % 128;
        if ((turn2 % 2 == 0 ? 76 : 10) == 10) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls dispatch with a constant pair and an int hash obtained by reflectively invoking a
     * static System method on this; the pair must select the long branch or the cast fails.
     */
    public final long getLongReflective() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return ((Long) dispatch(new Object[]{this}, -747325007, 747325008,
                ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue()))
                .longValue();
    }

    /**
     * Reads one long from the top-level settings under a key from decodeKeyed, defaulting to 0
     * when absent or not numeric.
     */
    public final long getLongDefault() {
        int turn = flowSeed + 21;
        flowState = turn % 128;
        int turnParity = turn % 2;
        JSONObject settings = getSettings();
        // The length of the zero vector is 0, so the sign term is 0 and the mask is 49144.
        float length = PointF.length(0.0F, 0.0F);
        char mask = (char) (49144 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
        int offset = TextUtils.indexOf("", '0', 0, 0) + 1;
        Object[] out = new Object[1];
        decodeKeyed(mask, "", offset, "", out);
        long value = settings.optLong(((String) out[0]).intern(), 0L);
        int turn2 = flowState + 37;
        flowSeed = turn2 % 128;
        int turn2Parity = turn2 % 2;
        return value;
    }

    /**
     * Same flow as getNestedString: look up a nested object, then return its string field with a
     * decoded default, or a decoded fallback when the object is missing.
     */
    public final String getNestedText() {
        int turn = flowState + 101;
        flowSeed = turn % 128;
        JSONObject nested;
        found: {
            if ((turn % 2 == 0 ? 94 : 49) != 94) {
                JSONObject settings = getSettings();
                int shift = 1 - TextUtils.getOffsetAfter("", 0);
                Object[] out = new Object[1];
                decodeShifted("", shift, out);
                nested = settings.optJSONObject(((String) out[0]).intern());
                // 11 is produced only when nested is non-null, so this jumps to the field read.
                if ((nested != null ? 11 : 47) != 47) {
                    break found;
                }
            } else {
                JSONObject settings = getSettings();
                int shift = 1 >>> TextUtils.getOffsetAfter("", 1);
                Object[] out = new Object[1];
                decodeShifted("", shift, out);
                nested = settings.optJSONObject(((String) out[0]).intern());
                if ((nested != null ? 0 : 1) == 0) {
                    break found;
                }
            }
            // Fallback for a missing nested object; it is returned on every path through this
            // block.
            char mask = (char) View.resolveSize(0, 0);
            int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 482963441;
            Object[] out = new Object[1];
            decodeKeyed(mask, "", offset, "", out);
            String fallback = ((String) out[0]).intern();
            int turn2 = flowState + 43;
            flowSeed = turn2 % 128;
            int turn2Parity = turn2 % 2;
            return fallback;
        }
        // Key and default for the nested field are both decoded with decodeKeyed, with different
        // masks and offsets.
        char mask = (char) (37099 - TextUtils.lastIndexOf("", '0', 0));
        int offset = (ViewConfiguration.getTouchSlop() >> 8) + 1585864008;
        Object[] out = new Object[1];
        decodeKeyed(mask, "", offset, "", out);
        String key = ((String) out[0]).intern();
        char mask2 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        int offset2 = ImageFormat.getBitsPerPixel(0) + 482963442;
        Object[] out2 = new Object[1];
        decodeKeyed(mask2, "", offset2, "", out2);
        // The decoded default is returned when the field is absent from the nested object.
        return nested.optString(key, ((String) out2[0]).intern());
    }

    /**
     * Reads an int from the settings. The default it falls back to depends on the counter's
     * parity: flowSeed 1 gives turn 64, which is even, so the first branch runs with default 40;
     * an odd turn uses 58.
     */
    public final int getIntValue() {
        int turn = flowSeed + 63;
        flowState = turn % 128;
        JSONObject settings;
        int defaultValue;
        String key;
        if ((turn % 2 != 0 ? 22 : 77) != 22) {
            settings = getSettings();
            // AudioTrack.getMinVolume() is 0.0, so the sign term is 0 and the mask is 32219.
            float minVolume = AudioTrack.getMinVolume();
            defaultValue = 40;
            int offset = TextUtils.indexOf("", "", 0, 0) + 1442331336;
            Object[] out = new Object[1];
            decodeKeyed((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 32219), "", offset,
                    "", out);
            key = ((String) out[0]).intern();
        } else {
            settings = getSettings();
            float minVolume = AudioTrack.getMinVolume();
            // With minimum volume 0.0, below 1.0, the shift count is -1. Java keeps only the low
            // five bits of an int shift count, so this shifts by 31.
            char mask = (char) (13463 << (minVolume > 1.0F ? 1 : minVolume == 1.0F ? 0 : -1));
            int offset = TextUtils.indexOf("", "", 0, 1) + 1442331336;
            Object[] out = new Object[1];
            decodeKeyed(mask, "", offset, "", out);
            key = ((String) out[0]).intern();
            defaultValue = 58;
        }
        // optInt gives the branch's default when the key is absent or not numeric.
        int value = settings.optInt(key, defaultValue);
        int turn2 = flowSeed + 47;
        flowState = turn2 % 128;
        int turn2Parity = turn2 % 2;
        return value;
    }

    /**
     * List counterpart of getLongReflective: the same dispatch call with a constant pair that must
     * select the list branch.
     */
    public final List<String> getListReflective()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (List<String>) dispatch(new Object[]{this}, -215474949, 215474949,
                ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue());
    }

    /**
     * Starts from the data source's list copy and appends the JSON entries under a decoded key, so
     * source entries come first.
     */
    public final List<String> getStringList() {
        List<String> result = getDataSource().getListCopy();
        JSONObject settings = getSettings();
        char mask = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 59721);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int offset = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1204252144;
        Object[] out = new Object[1];
        decodeKeyed(mask, "", offset, "", out);
        // Entries from JsonUtils.parse are appended after the existing ones, and duplicates are
        // kept.
        result.addAll(JsonUtils.parse(settings, ((String) out[0]).intern(), new ArrayList<String>()));
        int turn = flowSeed + 25;
        flowState = turn % 128;
        int turnParity = turn % 2;
        return result;
    }

    /**
     * Reads an int setting, defaulting to timeoutMillis (120000) when the key is absent or not
     * numeric.
     */
    public final int getTimeoutMillis() {
        int turn = flowSeed + 27;
        flowState = turn % 128;
        int turnParity = turn % 2;
        JSONObject settings = getSettings();
        char mask = (char) (30378 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        int offset = Gravity.getAbsoluteGravity(0, 0) - 666022509;
        Object[] out = new Object[1];
        decodeKeyed(mask, "", offset, "", out);
        int value = settings.optInt(((String) out[0]).intern(), this.timeoutMillis);
        int turn2 = flowState + 93;
        flowSeed = turn2 % 128;
        int turn2Parity = turn2 % 2;
        return value;
    }

    /**
     * Reads an int under a key from decodeShifted. The default follows the counter's parity:
     * flowSeed 1 gives turn 114, which is even, so the second branch runs with default 9850; an
     * odd turn uses 26080.
     */
    public final int getFallbackInt() {
        int turn = flowSeed + 113;
        flowState = turn % 128;
        JSONObject settings;
        String key;
        int defaultValue;
        if ((turn % 2 != 0 ? 1 : 0) != 0) {
            settings = getSettings();
            float fraction = TypedValue.complexToFraction(1, 1.0F, 0.0F);
            int shift = 0 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeShifted("", shift, out);
            key = ((String) out[0]).intern();
            defaultValue = 26080;
        } else {
            settings = getSettings();
            // complexToFraction(0, ...) is 0.0 here, so the sign term is 0 and the shift is 1.
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int shift = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1;
            Object[] out = new Object[1];
            decodeShifted("", shift, out);
            key = ((String) out[0]).intern();
            defaultValue = 9850;
        }
        return settings.optInt(key, defaultValue);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast does nothing at runtime and the throwable propagates
        // as is, checked or not.
        throw (T) thrown;
    }
}
