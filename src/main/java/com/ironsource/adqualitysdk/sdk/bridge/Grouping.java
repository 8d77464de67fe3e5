/*
 * Wraps one inner expression, as parentheses do. Resolving delegates to the inner expression's
 * evaluate, and toString surrounds the inner text with two decoded literals. equals and hashCode
 * follow the inner expression. decode turns a char literal into text one char at a time through
 * methods loaded and cached by RuntimeLoader, and turnState/turnSeed are static counters the
 * methods rewrite.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class Grouping extends Expression {
    /**
     * These counters are shared by every instance and kept within 0..127 by mod 128.
     */
    public static int turnState;
    public static int turnSeed = 1;
    /**
     * May be null: equals and hashCode accept that, toString prints "null", but resolve calls
     * evaluate on it directly.
     */
    public final Expression inner;

    /**
     * Color.blue(0) is 0, so both literals are decoded with seed 0 before being placed around the
     * inner text.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int prefixSeed = Color.blue(0);
        Object[] decodedPrefix = new Object[1];
        decode("\ub974\ub95c\uc956\ubd47\u227b", prefixSeed, decodedPrefix);
        StringBuilder withInner = builder.append(((String) decodedPrefix[0]).intern()).append(inner);
        int suffixSeed = Color.blue(0);
        Object[] decodedSuffix = new Object[1];
        decode("\u6f76\u6f5f\u7c05\u4c74\u34a7", suffixSeed, decodedSuffix);
        String result = StringJoin.Suffix.append((String) decodedSuffix[0], withInner);
        int step = turnSeed + 31;
        turnState = step % 128;
        int parity = step % 2;
        return result;
    }

    public Grouping(Expression inner, Config config) {
        super(config);
        this.inner = inner;
    }

    // Decodes an encoded string literal into out[0]; the first four chars are the key.
    public static void decode(String encoded, int seed, Object[] out) {
        // Every Throwable is rethrown unchecked through sneakyThrow.
        try {
            char[] source = encoded.toCharArray();
            CharState state = new CharState();
            // CharState.prepare builds the working array from the source chars, the seed and a
            // fixed constant; everything below reads and rewrites this array.
            char[] chars = CharState.prepare(-4044874582131255986L, source, seed);
            // Positions 0..3 serve as key chars and are never overwritten, since decoding starts
            // at 4.
            state.index = 4;
            while (true) {
                int index = state.index;
                if ((index < chars.length ? 49 : 81) == 81) {
                    break;
                }
                int position = state.offset = index - 4;
                // Each char is XORed with key char index % 4: position 7 uses chars[3] and
                // position 8 wraps to chars[0].
                long value = chars[index] ^ chars[index % 4];
                long offset = position;
                Throwable failure;
                failed: {
                    Map cache;
                    char decodedChar;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = -3869186572088492571L;
                        callArgs[1] = offset;
                        callArgs[0] = value;
                        cache = RuntimeLoader.methods;
                        Object method = cache.get(-95847284);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class loaded = (Class) RuntimeLoader.loadClass((threadTime < -1L ? -1
                                    : threadTime == -1L ? 0 : 1) - 1,
                                    (char) (KeyEvent.getMaxKeyCode() >> 16),
                                    ExpandableListView.getPackedPositionChild(0L) + 42);
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = loaded.getMethod("w", parameterTypes);
                            cache.put(-95847284, method);
                        }
                        // Method w turns the XORed value and offset index - 4 into the decoded
                        // char, which replaces chars[index] in place.
                        decodedChar = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    chars[index] = decodedChar;
                    // Method v receives the state and must move state.index on, because the loop
                    // ends only when the index reaches chars.length.
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = state;
                        callArgs[0] = state;
                        Object method = cache.get(-490860009);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) RuntimeLoader.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    40 - TextUtils.indexOf("", '0', 0))).getMethod("v", Object.class, Object.class);
                            cache.put(-490860009, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                        // Success goes on to the next char, so only a failure reaches the
                        // unwrapping below.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Method.invoke wraps exceptions thrown by the target, so the original cause is
                // thrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The four key chars are dropped: an array of exactly 4 chars gives an empty string,
            // and a shorter one makes the String constructor throw.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final boolean equals(Object other) {
        int step = turnSeed + 107;
        int next = step % 128;
        turnState = next;
        int parity = step % 2;
        if (this == other) {
            next += 3;
            turnSeed = next % 128;
            return next % 2 != 0;
        }
        // Null or another runtime class gives false; otherwise the inner expressions are compared
        // null-safely, and two null inners count as equal.
        if ((other != null ? 0 : 1) != 1) {
            Class otherClass = other.getClass();
            if ((Grouping.class != otherClass ? 30 : 53) != 30) {
                Grouping that = (Grouping) other;
                Expression inner = this.inner;
                int innerFlag = inner != null ? 5 : 20;
                Expression otherInner = that.inner;
                if (innerFlag != 20) {
                    return inner.equals(otherInner);
                }
                if (otherInner == null) {
                    return true;
                }
                int failStep = turnState + 75;
                turnSeed = failStep % 128;
                int failParity = failStep % 2;
            }
        }
        return false;
    }

    /**
     * A null inner hashes to 0; otherwise the inner expression's hash is used.
     */
    @Override
    public final int hashCode() {
        int step = turnState + 77;
        int next = step % 128;
        turnSeed = next;
        int parity = step % 2;
        Expression inner = this.inner;
        int zero = 0;
        if ((inner != null ? 25 : 7) != 25) {
            return 0;
        }
        next += 57;
        turnState = next % 128;
        if ((next % 2 != 0 ? 1 : zero) == 0) {
            return inner.hashCode();
        }
        inner.hashCode();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Evaluates the inner expression with the same request and bridge and returns its result
     * unchanged.
     */
    @Override
    public final EvalResult resolve(Request request, AdQualityBridge bridge) {
        int step = turnState + 101;
        turnSeed = step % 128;
        int branch = step % 2 == 0 ? 66 : 41;
        Expression inner = this.inner;
        if (branch != 66) {
            return inner.evaluate(request, bridge);
        }
        inner.evaluate(request, bridge);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The generic cast is erased, so any Throwable is rethrown undeclared; the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
