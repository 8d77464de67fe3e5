/*
 * Describes one ad SDK through the AdUnit methods: its class, a name, a key, a settings descriptor
 * and a pair of strings. Every string comes from decode, which runs a character-by-character
 * keystream. Its steps are static methods found by reflection and cached in
 * ClassResolver.methodCache. The two static counters are shared by all instances. Each method
 * rolls one counter forward from the other modulo 128, and some methods pick their return path
 * from the parity of that sum.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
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

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeAdsInfo implements AdUnit {
    /**
     * Starts at 0. After any update it stays within 0..127, because every write is a small
     * positive sum taken modulo 128.
     */
    public static int flowCounter;
    /**
     * Starts at 1. For example, getSdkName from the initial state writes 1 + 9 = 10 into
     * flowCounter, then 10 + 13 = 23 back into flowState.
     */
    public static int flowState = 1;

    // Decodes an obfuscated string and stores the result in out[0]
    public static void decode(char key, String encoded, int shift, String seed, Object[] out) {
        // Any throwable raised inside, including checked reflection errors, is rethrown unchanged
        // through sneakyThrow, so the method declares no exceptions.
        try {
            char[] seedChars = seed.toCharArray();
            char[] encodedChars = encoded.toCharArray();
            char[] tableChars = "".toCharArray();
            // Carries position and current between the reflective steps. The steps read and update
            // it, while the loop moves position forward itself only after writing each result
            // character.
            CipherState state = new CipherState();
            int keyLength = seedChars.length;
            char[] keys = new char[keyLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            System.arraycopy(seedChars, 0, keys, 0, keyLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            keys[0] ^= key;
            table[2] += (char) shift;
            int length = encodedChars.length;
            char[] result = new char[length];
            state.position = 0;
            while (state.position < length) {
                Throwable e;
                failed: {
                    Map cache;
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        cache = ClassResolver.methodCache;
                        // Each reflective step is looked up once and stored under its own integer
                        // key. Later characters and later calls then reuse the cached Method
                        // instead of resolving the class again.
                        Object method = cache.get(-2099713118);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int resolverArg = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1;
                            char resolverChar = (char) Color.alpha(0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ClassResolver.resolve(resolverArg, resolverChar,
                                    41 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class);
                            cache.put(-2099713118, method);
                        }
                        // The first two steps read the shared state and yield this character's
                        // index into table and index into keys.
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] indexArgs = {state};
                        Object indexMethod = cache.get(-1888362205);
                        if (indexMethod == null) {
                            indexMethod = ((Class) ClassResolver.resolve(-1 - ImageFormat.getBitsPerPixel(0), (char) View.resolveSize(0, 0),
                                    41 - View.getDefaultSize(0, 0))).getMethod("", Object.class);
                            cache.put(-1888362205, indexMethod);
                        }
                        keyIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    // The key character at position modulo 4 is scaled and passed to the third
                    // step together with the table entry. That step's return value is not used, so
                    // it acts only by changing what it is given.
                    int keyProduct = keys[state.position % 4] * 32718;
                    char tableChar = table[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = keyProduct;
                        args[0] = state;
                        Object method = cache.get(1613970820);
                        if (method == null) {
                            int resolveOpacity = Drawable.resolveOpacity(0, 0);
                            char axisChar = (char) (-1 - MotionEvent.axisFromString(""));
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class resolved = (Class) ClassResolver.resolve(resolveOpacity, axisChar,
                                    41 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = resolved.getMethod("", parameterTypes);
                            cache.put(1613970820, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    // The fourth step combines the key at keyIndex with the same table entry and
                    // returns the character that replaces table[keyIndex].
                    int mixedKey = keys[keyIndex] * 32718;
                    char mixedChar = table[tableIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) mixedChar;
                        args[0] = mixedKey;
                        Object method = cache.get(2005388625);
                        if (method == null) {
                            int maxKeyCodeShift = KeyEvent.getMaxKeyCode() >> 16;
                            char groupChar = (char) ExpandableListView.getPackedPositionGroup(0L);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class resolved = (Class) ClassResolver.resolve(maxKeyCodeShift, groupChar,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 40);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = resolved.getMethod("", parameterTypes);
                            cache.put(2005388625, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    table[keyIndex] = charValue;
                    // state.current, as left by the steps above, becomes both the new key at
                    // keyIndex and the base of the output character, so the keystream changes with
                    // every character.
                    char current = keys[keyIndex] = state.current;
                    int position = state.position;
                    // The output is current XOR the encoded character XOR two fixed constants.
                    // result is filled one slot per input character, so it ends with exactly as
                    // many characters as encoded.
                    result[position] = (char) (int) (current ^ encodedChars[position] ^ 0L ^ (int) (-179637512 ^ 0xed67e16f54af2f8L)
                            ^ (char) (int) (53965 ^ 0xed67e16f54af2f8L));
                    state.position = position + 1;
                    continue;
                }
                // Reflection wraps a failure inside an invoked step in InvocationTargetException,
                // so its cause is rethrown when present to surface the step's own exception.
                // Lookup failures go out as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes two strings with separately derived key and shift values and interns each, so equal
     * text shares one instance. It then wraps them as a KeyPair. args[0] must be an
     * AwesomeAdsInfo, or the cast throws ClassCastException.
     */
    public static Object createInfoPair(Object[] args, int marker, int offset, int identityHash) {
        AwesomeAdsInfo info = (AwesomeAdsInfo) args[0];
        int counter = DecodedString.KeyPair.counter;
        char firstKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int firstShift = -907946029 - Color.rgb(0, 0, 0);
        Object[] firstOut = new Object[1];
        decode(firstKey, "",
                firstShift, "", firstOut);
        String first = ((String) firstOut[0]).intern();
        char secondKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 12121);
        int secondShift = Gravity.getAbsoluteGravity(0, 0) + 1161142371;
        Object[] secondOut = new Object[1];
        decode(secondKey, "", secondShift, "", secondOut);
        String second = ((String) secondOut[0]).intern();
        DecodedString.KeyPair pair = new DecodedString.KeyPair(first, second);
        // Rolls flowState forward from flowCounter, keeping it within 0..127.
        int next = flowCounter + 5;
        flowState = next % 128;
        int parity = next % 2;
        return pair;
    }

    @Override
    public final String getSdkName() {
        // Rolls flowCounter from flowState before decoding, then rolls flowState from the new
        // flowCounter afterwards, so one call moves both counters.
        int i = flowState + 9;
        flowCounter = i % 128;
        int parity = i % 2;
        char key = (char) (9194 - Color.argb(0, 0, 0, 0));
        int defaultSize = View.getDefaultSize(0, 0);
        Object[] out = new Object[1];
        decode(key, "",
                defaultSize, "", out);
        // Interning returns the canonical instance, so repeated calls yield the same String object
        // for the same decoded text.
        String name = ((String) out[0]).intern();
        int next = flowCounter + 13;
        flowState = next % 128;
        int nextParity = next % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        // Sets flowState from flowCounter + 53, and an odd sum returns the AwesomeAds class
        // directly. From the initial flowCounter of 0 the sum is 53, which is odd, so the class is
        // returned.
        int i = flowCounter + 53;
        flowState = i % 128;
        if ((i % 2 == 0 ? 82 : 23) == 23) {
            return AwesomeAds.class;
        }
        Class<AwesomeAds> sdkClass = AwesomeAds.class;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final DecodedString.KeyPair getInfoPair() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Wraps this in a one-element array for createInfoPair. The last argument is an int
        // obtained by reflectively invoking a static System method on this. Lookup and invocation
        // failures surface as the declared reflection exceptions.
        return (DecodedString.KeyPair) createInfoPair(new Object[]{this}, 2047070414, -2047070414,
                ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue());
    }

    @Override
    public final String getSdkKey() {
        // Uses the same counter pattern as getSdkName: +9 into flowCounter before decoding and +67
        // back into flowState afterwards.
        int i = flowState + 9;
        flowCounter = i % 128;
        int parity = i % 2;
        char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int alpha = Color.alpha(0);
        Object[] out = new Object[1];
        decode(key, "", alpha,
                "", out);
        String sdkKey = ((String) out[0]).intern();
        int next = flowCounter + 67;
        flowState = next % 128;
        int nextParity = next % 2;
        return sdkKey;
    }

    @Override
    public final SettingsBase getDescriptor() {
        Object token = AwesomeAdsDescriptor.token;
        char key = (char) (-1 - MotionEvent.axisFromString(""));
        int shift = KeyEvent.getMaxKeyCode() >> 16;
        Object[] out = new Object[1];
        decode(key, "", shift, "",
                out);
        String name = ((String) out[0]).intern();
        // The descriptor wraps the decoded name. Afterwards flowState becomes flowCounter + 95
        // modulo 128, and an odd sum returns the descriptor.
        AwesomeAdsDescriptor awesomeAdsDescriptor = new AwesomeAdsDescriptor(name);
        int next = flowCounter + 95;
        flowState = next % 128;
        if ((next % 2 == 0 ? 34 : 52) == 52) {
            return awesomeAdsDescriptor;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, leaves without a
     * throws clause. The RuntimeException return type lets callers write throw sneakyThrow(x), so
     * the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
