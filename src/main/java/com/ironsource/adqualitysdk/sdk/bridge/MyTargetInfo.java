/*
 * Describes the MyTargetManager SDK through the AdUnit methods, returning its class and strings
 * produced by decode. decode runs a prepared char array through two reflectively resolved static
 * steps cached in ClassResolver.methodCache. Three static counters are shared by all instances.
 * decode rolls decodeCounter, and the other methods roll flowCounter and flowState into each other
 * modulo 128. Some methods pick a return path or a seed by the parity of the sum.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.my.target.common.MyTargetManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public final class MyTargetInfo implements AdUnit {
    public static int flowCounter;
    public static int flowState = 1;
    /**
     * Starts at 1. The first decode computes 1 + 33 = 34, then 34 + 93 = 127, leaving 127. The
     * next call leaves (127 + 33) % 128 + 93 = 125.
     */
    public static int decodeCounter = 1;

    // Decodes an obfuscated string and stores the result in out[0]
    public static void decode(String encoded, int seed, Object[] out) {
        try {
            int first = MyTargetInfo.decodeCounter + 33;
            int firstState = first % 128;
            int firstParity = first % 2;
            int second = firstState + 93;
            MyTargetInfo.decodeCounter = second % 128;
            int secondParity = second % 2;
            char[] encodedChars = encoded.toCharArray();
            DecodeState state = new DecodeState();
            // prepare yields the working array. Its first four characters form a prefix that is
            // mixed into every later character and dropped from the result.
            char[] chars = DecodeState.prepare(-2282846474817885879L, encodedChars, seed);
            // Decoding starts after the prefix, and offset is index - 4, the character's position
            // in the output.
            state.index = 4;
            while (true) {
                int index = state.index;
                if ((index < chars.length ? 35 : 7) == 7) {
                    break;
                }
                int step = MyTargetInfo.decodeCounter + 109;
                int stepState = step % 128;
                int stepParity = step % 2;
                int offset = state.offset = index - 4;
                // Each character is XORed with the prefix character at index modulo 4. The first
                // step also takes the offset and a fixed long, and returns the decoded char that
                // is written back in place.
                long mixed = chars[index] ^ chars[index % 4];
                long position = offset;
                Throwable e;
                failed: {
                    Map cache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = -1314514982968147486L;
                        args[1] = position;
                        args[0] = mixed;
                        cache = ClassResolver.methodCache;
                        Object method = cache.get(-95847284);
                        if (method == null) {
                            Class resolved = (Class) ClassResolver.resolve(ViewConfiguration.getLongPressTimeout() >> 16,
                                    (char) KeyEvent.getDeadChar(0, 0), 89 - AndroidCharacter.getMirror('0'));
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = resolved.getMethod("", parameterTypes);
                            cache.put(-95847284, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    chars[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        // The second step gets state as both arguments and is the only call here
                        // that can change state.index. The loop relies on it to move forward and
                        // to stop once index reaches chars.length.
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(-490860009);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve(Color.green(0), (char) (-16777216 - Color.rgb(0, 0, 0)),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 41)).getMethod("", Object.class, Object.class);
                            cache.put(-490860009, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        e = thrown;
                    }
                }
                // An InvocationTargetException from a step is unwrapped so the step's own
                // exception propagates. Lookup failures are rethrown as they are, and sneakyThrow
                // carries either out of decode.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Skips the four prefix characters, so a prepared array of exactly four characters
            // decodes to an empty string.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes two strings with different seeds, interns them and returns them as a KeyPair, after
     * setting flowState to flowCounter + 105 modulo 128. args[0] must be a MyTargetInfo, or the
     * cast throws ClassCastException.
     */
    public static Object createInfoPair(Object[] args, int marker, int offset, int identityHash) {
        MyTargetInfo info = (MyTargetInfo) args[0];
        int counter = DecodedString.KeyPair.counter;
        int firstSeed = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1;
        Object[] firstOut = new Object[1];
        decode("",
                firstSeed, firstOut);
        String first = ((String) firstOut[0]).intern();
        int secondSeed = -TextUtils.lastIndexOf("", '0');
        Object[] secondOut = new Object[1];
        decode("", secondSeed, secondOut);
        String second = ((String) secondOut[0]).intern();
        DecodedString.KeyPair pair = new DecodedString.KeyPair(first, second);
        int next = flowCounter + 105;
        flowState = next % 128;
        int parity = next % 2;
        return pair;
    }

    @Override
    public final String getSdkName() {
        // Sets flowState from flowCounter + 121 before decoding and from flowCounter + 21 after.
        // The name is returned when the second sum is odd, as with the initial flowCounter of 0,
        // where 21 is odd.
        int i = flowCounter + 121;
        flowState = i % 128;
        int parity = i % 2;
        int seed = -TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] out = new Object[1];
        decode("",
                seed, out);
        String name = ((String) out[0]).intern();
        int next = flowCounter + 21;
        flowState = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return name;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getSdkClass() {
        // flowState is read once, so both sums share the same base and the second write to
        // flowCounter replaces the first. The class is returned when flowState + 39 is even, as
        // from the initial 1, where 40 is even.
        int state = MyTargetInfo.flowState;
        int i = state + 67;
        flowCounter = i % 128;
        int parity = i % 2;
        Class<MyTargetManager> sdkClass = MyTargetManager.class;
        int next = state + 39;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 1) {
            return sdkClass;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final DecodedString.KeyPair getInfoPair() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (DecodedString.KeyPair) createInfoPair(new Object[]{this}, 1865211761, -1865211761,
                ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue());
    }

    @Override
    public final String getSdkKey() {
        // The parity of flowState + 95 picks between two seeds that differ by exactly one. From
        // the initial flowState of 1 the sum 96 is even, so the else branch's seed is used.
        int i = flowState + 95;
        flowCounter = i % 128;
        Object decoded;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            int seed = 0 - TextUtils.getCapsMode("", 0, 0);
            Object[] out = new Object[1];
            decode("", seed, out);
            decoded = out[0];
        } else {
            int seed = 1 - TextUtils.getCapsMode("", 0, 0);
            Object[] out = new Object[1];
            decode("", seed, out);
            decoded = out[0];
        }
        return ((String) decoded).intern();
    }

    @Override
    public final SettingsBase getDescriptor() {
        long token = MyTargetDescriptor.token;
        int seed = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] out = new Object[1];
        decode("", seed, out);
        String name = ((String) out[0]).intern();
        // The descriptor wraps the decoded name, and flowCounter is then set to flowState + 1
        // modulo 128.
        MyTargetDescriptor myTargetDescriptor = new MyTargetDescriptor(name);
        int next = flowState + 1;
        flowCounter = next % 128;
        int parity = next % 2;
        return myTargetDescriptor;
    }

    /**
     * The unchecked cast to T lets any Throwable leave decode undeclared. Callers write throw
     * sneakyThrow(x) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
