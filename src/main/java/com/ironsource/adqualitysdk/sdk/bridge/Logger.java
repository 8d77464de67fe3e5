/*
 * Logs tagged errors and messages, building each log tag by decoding a short embedded string and
 * prepending it to the caller's tag. decode runs a per-character stream over a four-character key
 * and a four-character table, fetching its step functions by reflection and caching them in
 * ReflectionCache.methods under integer keys. The seeds set by initSeeds feed the final XOR of
 * every decoded character, and the static initializer calls initSeeds before anything else runs.
 * sequenceSeed and sequenceState are shared counters that each logging call advances modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class Logger {
    /**
     * Counters stepped by fixed amounts modulo 128; reportError and reportMessage test their
     * parity before returning.
     */
    public static int sequenceSeed = 1;
    public static int sequenceState = 0;
    /**
     * Together with seedChar and seedInt, XORed with one fixed long constant into every decoded
     * character; all three are zero until initSeeds runs.
     */
    public static long seedLong;
    public static char seedChar;
    public static int seedInt;

    static {
        // Runs first so that any decode call made later sees the seeds already set.
        initSeeds();
        Color.red(0);
        SystemClock.elapsedRealtime();
        int i = sequenceSeed + 33;
        sequenceState = i % 128;
        int parity = i % 2;
    }

    /**
     * Decodes a fixed prefix, joins it with tag, and passes it to ErrorReporter.logException along
     * with message, a hex identifier from message.hashCode() and the throwable. A null message
     * fails at hashCode before anything is logged.
     */
    public static void reportError(String tag, String message, Throwable throwable) {
        int i = sequenceSeed + 31;
        sequenceState = i % 128;
        int i2 = i % 2;
        StringBuilder stringBuilder = new StringBuilder();
        char keyMask = (char) (View.resolveSize(0, 0) + 23542);
        int tableOffset = Color.blue(0);
        Object[] result = new Object[1];
        decode(keyMask, "\u49fd\u0ced\ue1d1\ua562", tableOffset, "\ue6a9\u816f\uf62d\u615b", result);
        // The identifier is the hash in lowercase hex, for example "3e8" for a hash of 1000, so
        // equal messages share one identifier.
        ErrorReporter.logException(Strings.StringFormatter.concat((String) result[0], stringBuilder, tag), message, Integer.toHexString(message.hashCode()), throwable, null, false);
        int i3 = sequenceState + 89;
        int nextSeed = i3 % 128;
        sequenceSeed = nextSeed;
        // the counter state decides between returning and failing with a NullPointerException
        if (i3 % 2 != 0) {
            nextSeed += 5;
            sequenceState = nextSeed % 128;
            if (nextSeed % 2 == 0) {
                return;
            }
            throw null;
        }
        throw null;
    }

    // Decodes the encoded data with the given key and stores the text in out[0].
    public static void decode(char keyMask, String data, int tableOffset, String key, Object[] out) {
        try {
            // Works on copies of key and the built-in table, so the caller's strings stay
            // unchanged while both arrays are rewritten during decoding.
            char[] keyChars = key.toCharArray();
            char[] dataChars = data.toCharArray();
            // keyCopy is indexed by state.index % 4 and by swapIndex, so key needs at least four
            // characters.
            char[] table = "\ua535\u1049\u0a9f\u1999".toCharArray();
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) tableOffset;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            // One output character is produced per data character, so the result always has
            // exactly data.length characters; empty data yields an empty string.
            state.index = 0;
            Throwable failure;
            while (true) {
                if (state.index >= dataLength) {
                    out[0] = new String(decoded);
                    return;
                }
                Map map;
                int tableIndex;
                int swapIndex;
                try {
                    Object[] args = {state};
                    map = ReflectionCache.methods;
                    // Each step function is looked up once through ReflectionCache.loadClass and
                    // stored under an integer key; later iterations and later calls reuse the
                    // cached Method.
                    Object method = map.get(-2099713118);
                    if (method == null) {
                        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                        char marker = (char) (android.os.Process.myPid() >> 22);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(packedPositionType, marker,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 41))
                                .getMethod("q", Object.class);
                        map.put(-2099713118, method);
                    }
                    // tableIndex and swapIndex choose which table and key slots this iteration
                    // reads and overwrites; they must lie within 0 to 3 or the array accesses
                    // fail.
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                    Object[] nextArgs = {state};
                    Object nextMethod = map.get(-1888362205);
                    if (nextMethod == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        nextMethod = ((Class) ReflectionCache.loadClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                (char) Color.green(0), 41 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                .getMethod("r", Object.class);
                        map.put(-1888362205, nextMethod);
                    }
                    swapIndex = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                int mixedKey = keyCopy[state.index % 4] * 32718;
                char tableChar = tableCopy[tableIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = mixedKey;
                    args[0] = state;
                    Object method = map.get(1613970820);
                    if (method == null) {
                        int touchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
                        char marker = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class type = (Class) ReflectionCache.loadClass(touchSlop, marker,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 41);
                        method = type.getMethod("s", Object.class, int.class, int.class);
                        map.put(1613970820, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                int mixedSwap = keyCopy[swapIndex] * 32718;
                char swapChar = tableCopy[tableIndex];
                char nextChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) swapChar;
                    args[0] = mixedSwap;
                    Object method = map.get(2005388625);
                    if (method == null) {
                        int argb = Color.argb(0, 0, 0, 0);
                        char marker = (char) (48 - AndroidCharacter.getMirror('0'));
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class type = (Class) ReflectionCache.loadClass(argb, marker,
                                (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 40);
                        method = type.getMethod("p", int.class, int.class);
                        map.put(2005388625, method);
                    }
                    nextChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Both working arrays change on every step, so each output character depends on
                // all earlier ones and decoding must run in order from index 0.
                tableCopy[swapIndex] = nextChar;
                char current = keyCopy[swapIndex] = state.value;
                int index = state.index;
                // The seed terms make every character depend on initSeeds having run; only their
                // low 16 bits survive the final cast to char.
                decoded[index] = (char) (int) (current ^ dataChars[index] ^ (seedLong ^ 0xed67e16f54af2f8L) ^ (int) (seedInt ^ 0xed67e16f54af2f8L)
                        ^ (char) (int) (seedChar ^ 0xed67e16f54af2f8L));
                state.index = index + 1;
            }
            // Reflected calls wrap their exceptions in InvocationTargetException, so the cause is
            // rethrown when present and callers see the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows checked throwables without declaring them, so decode's
            // signature stays free of throws clauses.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Same flow as reportError without a throwable: the decoded prefix is interned, followed by
     * tag, and handed to MessageLogger.log with message.
     */
    public static void reportMessage(String tag, String message) {
        StringBuilder stringBuilder = new StringBuilder();
        char keyMask = (char) (16725 - MotionEvent.axisFromString(""));
        int tableOffset = Color.green(0);
        Object[] result = new Object[1];
        decode(keyMask, "\u3c83\uaa74\u3665\u7260", tableOffset, "\ueb0d\u32c9\u56aa\uc241", result);
        MessageLogger.log(stringBuilder.append(((String) result[0]).intern()).append(tag).toString(), message);
        int i = sequenceState + 87;
        sequenceSeed = i % 128;
        // the counter state decides between returning and failing with a NullPointerException
        if (i % 2 != 0) {
            return;
        }
        throw null;
    }

    public static void initSeeds() {
        // Changing the low 16 bits of any of these seeds changes every decoded character, since
        // decode XORs each of them into its output.
        seedInt = -179637512;
        seedLong = 1679689321634027469L;
        seedChar = '\uf2f8';
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged; the declared
     * RuntimeException return lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
