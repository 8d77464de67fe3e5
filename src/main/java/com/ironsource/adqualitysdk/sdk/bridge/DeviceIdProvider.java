/*
 * Finds an identifier for the device. It first reads a Settings.Secure value; when that is null,
 * it logs a message and falls back to a random UUID kept in SharedPreferences, creating and
 * committing one on the first call. The setting name, preference file name, key and log text all
 * come from decodeString at runtime. decodeString runs a 16-round transform over character pairs,
 * keyed by the four static chars that initialize sets. Each half-round is delegated to a method
 * found by reflection and cached in ReflectionCache.methodCache. The static seq counters are
 * shared by every method and are advanced modulo 128; their parity picks the branch taken in
 * getDeviceId and logEvent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.UUID;

public final class DeviceIdProvider {
    /**
     * Key chars for decodeString; they stay zero until initialize runs. keyC and keyA are XORed
     * with a long constant before use, and keyD and keyB are passed to the helper as-is.
     */
    public static char keyA;
    public static char keyB;
    public static char keyC;
    public static char keyD;
    /**
     * Shared counters that each method updates modulo 128; the parity of the running sum selects
     * branches in getDeviceId and logEvent.
     */
    public static int seqTail;
    public static int seqLast;
    public static int seqNext;
    public static int seqHead;

    static {
        seqHead = 1;
        seqNext = 1;
        // decodeString reads the key chars on every round, so calling initialize in the static
        // initializer sets them before any first use of the class.
        initialize();
        android.os.Process.getGidForName("");
        int i = seqTail + 79;
        seqHead = i % 128;
        int i1 = i % 2;
    }

    /**
     * Both parity branches do the same lookup and differ only in how the decode length is
     * computed. Any non-null secure value, even an empty one, is returned directly.
     */
    public static String getDeviceId(Context context) {
        int i = seqHead + 15;
        seqTail = i % 128;
        String deviceId;
        if (i % 2 == 0) {
            ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
            int length = 10 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] decoded = new Object[1];
            // The second argument is how many chars of the decoded buffer become the result
            // string, and the string is passed back through decoded[0].
            decodeString("", length, decoded);
            deviceId = Settings.Secure.getString(contentResolver, ((String) decoded[0]).intern());
            if (deviceId != null) {
                int i2 = seqHead + 121;
                seqTail = i2 % 128;
                int i3 = i2 % 2;
                return deviceId;
            }
        } else {
            ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
            int length = 28 - KeyEvent.getMaxKeyCode() * 39;
            Object[] decoded = new Object[1];
            decodeString("", length, decoded);
            deviceId = Settings.Secure.getString(contentResolver, ((String) decoded[0]).intern());
            if (deviceId != null) {
                int i2 = seqHead + 121;
                seqTail = i2 % 128;
                int i3 = i2 % 2;
                return deviceId;
            }
        }
        // No secure id available: log and fall back to a stored random UUID
        int tagLength = 33 - TextUtils.indexOf("", "");
        Object[] decodedTag = new Object[1];
        decodeString("", tagLength, decodedTag);
        String tag = ((String) decodedTag[0]).intern();
        // getTouchSlop() >> 8 is 0 for any slop below 256 pixels, which leaves 46 as the message
        // length.
        int messageLength = 46 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] decodedMessage = new Object[1];
        decodeString("", messageLength, decodedMessage);
        String message = ((String) decodedMessage[0]).intern();
        int i3 = seqTail + 41;
        seqHead = i3 % 128;
        int i4 = i3 % 2;
        Logger.log(tag, message);
        int i5 = seqTail + 69;
        int i6 = i5 % 128;
        seqHead = i6;
        if (i5 % 2 == 0) {
            throw null;
        }
        i6 += 73;
        seqTail = i6 % 128;
        int i7 = i6 % 2;
        // TextUtils.indexOf("", "") is 0, so the preference file name length is 11.
        int prefsNameLength = 11 - TextUtils.indexOf("", "");
        Object[] decodedPrefsName = new Object[1];
        decodeString("", prefsNameLength, decodedPrefsName);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(((String) decodedPrefsName[0]).intern(), 0);
        int keyLength = 18 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] decodedKey = new Object[1];
        decodeString("", keyLength, decodedKey);
        // A missing key yields null, and TextUtils.isEmpty treats that the same as an empty stored
        // string, so both lead to a new UUID.
        deviceId = sharedPreferences.getString(((String) decodedKey[0]).intern(), null);
        if (TextUtils.isEmpty(deviceId)) {
            int i10 = seqHead + 43;
            seqTail = i10 % 128;
            int i11 = i10 % 2;
            deviceId = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // indexOf of '0' in an empty string is -1, so this length is 18, matching keyLength
            // used for the read above; the write therefore goes to the key that was read.
            int newKeyLength = TextUtils.indexOf("", '0') + 19;
            Object[] decodedNewKey = new Object[1];
            decodeString("", newKeyLength, decodedNewKey);
            // commit writes synchronously, so the new id is stored before it is returned and later
            // calls read the same value.
            editor.putString(((String) decodedNewKey[0]).intern(), deviceId).commit();
        }
        int i12 = seqHead + 121;
        seqTail = i12 % 128;
        int i13 = i12 % 2;
        return deviceId;
    }

    // Decodes character pairs in 16 rounds; each half-round is done by a reflectively resolved helper
    public static void decodeString(String cipherText, int resultLen, Object[] result) {
        // Each step reads chars at index and index+1, so cipherText must have an even length.
        // resultLen must not exceed that length, or the String constructor at the end throws; any
        // exception is rethrown by the outer catch.
        try {
            int i1 = seqLast + 95;
            seqNext = i1 % 128;
            int i2 = i1 % 2;
            char[] cipherTextArray = cipherText.toCharArray();
            // After it is set to 0, this method never advances localState.index itself. The outer
            // loop moves to the next pair only if the method invoked with localState changes that
            // index.
            CharState2 localState = new CharState2();
            char[] chars = new char[cipherTextArray.length];
            localState.index = 0;
            char[] array = new char[2];
            outer:
            while (true) {
                int index = localState.index;
                if (index >= cipherTextArray.length) {
                    break;
                }
                int i3 = seqLast + 107;
                seqNext = i3 % 128;
                int i4 = i3 % 2;
                array[0] = cipherTextArray[index];
                index++;
                array[1] = cipherTextArray[index];
                // sum starts at 58224 and drops by 40503 each round, wrapping as an int. For
                // example, after round one it is 58224 - 40503 = 17721.
                int sum = 58224;
                int round = 0;
                Throwable error;
                while (true) {
                    if (round < 16) {
                        char second = array[1];
                        char first = array[0];
                        // By operator precedence this is (first + sum) ^ ((first << 4) + k), where
                        // k is the low 16 bits of keyC XOR the long constant.
                        int mixed = first + sum ^ (first << 4) + (char) (int) (keyC ^ 0x27a9b000c0cd3254L);
                        int shifted = first >>> 5;
                        char roundKey = keyD;
                        Map map;
                        char charValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) roundKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) second;
                            map = ReflectionCache.methodCache;
                            // The Method is cached under a fixed int key in the shared map, so the
                            // reflective lookup runs once and both half-rounds reuse it through
                            // that same key.
                            Object method = map.get(-810904765);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.resolveClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                        (char) (KeyEvent.getMaxKeyCode() >> 16), 41 - (KeyEvent.getMaxKeyCode() >> 16));
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = helperClass.getMethod("", parameterTypes);
                                map.put(-810904765, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            // break leaves the inner loop and jumps to the unwrapping code after
                            // it, not to the next pair.
                            break;
                        }
                        // The first half-round's result replaces the second char, and that new
                        // value feeds the second half-round, mixed with keyA and keyB.
                        array[1] = charValue;
                        char firstAgain = array[0];
                        int mixed2 = charValue + sum ^ (charValue << 4) + (char) (int) (keyA ^ 0x27a9b000c0cd3254L);
                        int shifted2 = charValue >>> 5;
                        char roundKey2 = keyB;
                        char charValue1;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) roundKey2;
                            args[2] = shifted2;
                            args[1] = mixed2;
                            args[0] = (int) firstAgain;
                            Object method = map.get(-810904765);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.resolveClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                        (char) View.resolveSize(0, 0), 41 - TextUtils.indexOf("", "", 0));
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = helperClass.getMethod("", parameterTypes);
                                map.put(-810904765, method);
                            }
                            charValue1 = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        array[0] = charValue1;
                        sum -= 40503;
                        round++;
                        int i11 = seqNext + 121;
                        seqLast = i11 % 128;
                        int i12 = i11 % 2;
                        continue;
                    }
                    // After 16 rounds, the transformed pair is written at the cursor, and a second
                    // cached method is called with localState as both arguments.
                    int position = localState.index;
                    chars[position] = array[0];
                    chars[position + 1] = array[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = localState;
                        args[0] = localState;
                        Map map = ReflectionCache.methodCache;
                        Object method = map.get(290860264);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.resolveClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    -16777175 - Color.rgb(0, 0, 0))).getMethod("", Object.class, Object.class);
                            map.put(290860264, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    int i7 = seqLast + 55;
                    seqNext = i7 % 128;
                    int i8 = i7 % 2;
                    continue outer;
                }
                // Reached only through a break from a failed reflective call. A wrapped cause,
                // such as the target exception from Method.invoke, is thrown in place of its
                // wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Keeps the first resultLen chars of the decoded buffer; the caller reads the string
            // from result[0].
            result[0] = new String(chars, 0, resultLen);
        } catch (Throwable thrown) {
            // rethrow always throws, so the returned value is never used; the throw keyword only
            // satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * Assigns the four key chars that decodeString reads on every round.
     */
    public static void initialize() {
        keyC = '\ud2b3';
        keyB = '\u8e7b';
        keyD = '\u2981';
        keyA = '\u2ae8';
    }

    /**
     * Passes tag and msg to Logger.dispatch with two fixed ints and the low 32 bits of the current
     * time in milliseconds.
     */
    public static void logEvent(String tag, String msg) {
        int i = seqHead + 119;
        seqTail = i % 128;
        if (i % 2 == 0) {
            Logger.dispatch(new Object[]{tag, msg}, -147288487, 147288490, (int) System.currentTimeMillis());
            return;
        }
        Logger.dispatch(new Object[]{tag, msg}, -147288487, 147288490, (int) System.currentTimeMillis());
        throw null;
    }

    // Throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable, checked or not, is thrown
        // unchanged.
        throw (T) thrown;
    }
}
