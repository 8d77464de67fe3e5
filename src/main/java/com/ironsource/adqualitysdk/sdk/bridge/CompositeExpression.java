/*
 * Base class for expression nodes with a left and a right child. It gives them value-based equals
 * and hashCode, and a toString that joins the two children's text around decoded separator text.
 * decodeString turns encoded text into plain text two chars at a time: each pair goes through
 * sixteen rounds of a reflected helper B, then a reflected helper G advances the shared
 * DecodeState. Reflected Method objects are cached in ReflectionCache.methodCache by integer key.
 * The accessors, equals, hashCode and toString rewrite the static token fields modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import text.TextJoiner;

/**
 * The children are final and set only in the constructor; equals and hashCode treat a null child
 * on either side.
 */
public abstract class CompositeExpression extends Expression {
    public static int lastToken;
    public static int currentToken = 1;
    public final Expression left;
    public final Expression right;

    @Override
    public String toString() {
        // Text is built as left child text, then a decoded separator, then right child text.
        StringBuilder builder = new StringBuilder().append(getLeft().toString());
        // The negated getBitsPerPixel result is the count of decoded chars kept from the separator
        // block.
        int separatorLength = -ImageFormat.getBitsPerPixel(0);
        Object[] separatorOut = new Object[1];
        decodeString("\uf817\u607f", separatorLength, separatorOut);
        StringBuilder joined = builder.append(((String) separatorOut[0]).intern()).append(getRight().toString());
        float maxVolume = AudioTrack.getMaxVolume();
        // suffixLength is the sign of the maximum volume, so a positive maximum keeps one decoded
        // char of the suffix block.
        int suffixLength = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        Object[] suffixOut = new Object[1];
        decodeString("\u0f22\u1c56", suffixLength, suffixOut);
        // The decoded suffix and the assembled builder go to TextJoiner.join, whose result is what
        // toString returns.
        String result = TextJoiner.join((String) suffixOut[0], joined);
        // The counter update only rewrites currentToken and does not change the returned text.
        int step = lastToken + 1;
        currentToken = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            try {
                int trap = 61 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    public CompositeExpression(Expression left, Expression right, Config config) {
        super(config);
        this.left = left;
        this.right = right;
    }

    // Decodes the encoded text two chars at a time and stores its first length chars in out[0].
    public static void decodeString(String encoded, int length, Object[] out) {
        try {
            char[] chars = encoded.toCharArray();
            DecodeState state = new DecodeState();
            // The output has the input's length, and each block reads chars[pos] and chars[pos +
            // 1], so encoded must have even length and length must not exceed it, or new String
            // throws.
            char[] decoded = new char[chars.length];
            state.index = 0;
            char[] pair = new char[2];
            blocks: while (true) {
                int pos = state.index;
                // The 45/64 ternary ends the outer loop once state.index reaches the input length.
                if ((pos < chars.length ? 45 : 64) == 64) {
                    break;
                }
                pair[0] = chars[pos];
                pos++;
                pair[1] = chars[pos];
                // sum starts at 58224 and drops by 40503 per round as a plain int, e.g. 17721
                // after one round and -22782 after two.
                int sum = 58224;
                int round = 0;
                Throwable e;
                while (true) {
                    // Each of the 16 rounds updates the low char from the high char, then the high
                    // char from the new low char.
                    if ((round < 16 ? 5 : 98) == 5) {
                        char low = pair[1];
                        char high = pair[0];
                        Map map;
                        char mixedLow;
                        try {
                            Object[] args = new Object[4];
                            args[3] = 1278;
                            args[2] = high >>> 5;
                            // Since + binds tighter than ^, this is (high + sum) ^ ((high << 4) +
                            // constant).
                            args[1] = high + sum ^ (high << 4) + (char) (int) (60819 ^ 0x27a9b000c0cd3254L);
                            args[0] = (int) low;
                            map = ReflectionCache.methodCache;
                            Object method = map.get(-810904765);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        View.resolveSizeAndState(0, 0, 0) + 41);
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = owner.getMethod("B", types);
                                map.put(-810904765, method);
                            }
                            // B receives the low char, the mixed value, the shifted high char and
                            // 1278, and its char result replaces pair[1].
                            mixedLow = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            e = caught;
                            break;
                        }
                        // The updated low char feeds the high-char step right away, so these two
                        // steps cannot be swapped.
                        pair[1] = mixedLow;
                        char first = pair[0];
                        char mixedHigh;
                        try {
                            Object[] args = new Object[4];
                            args[3] = 29268;
                            args[2] = mixedLow >>> 5;
                            args[1] = mixedLow + sum ^ (mixedLow << 4) + (char) (int) (40135 ^ 0x27a9b000c0cd3254L);
                            args[0] = (int) first;
                            // Same cache key as the earlier lookup; that lookup stores the Method
                            // on a miss, so within one call this miss path is not taken.
                            Object method = map.get(-810904765);
                            if (method == null) {
                                int capsMode = TextUtils.getCapsMode("", 0, 0);
                                char maxKeyCode = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class owner = (Class) ReflectionCache.loadClass(capsMode, maxKeyCode,
                                        42 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = owner.getMethod("B", types);
                                map.put(-810904765, method);
                            }
                            mixedHigh = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            e = caught;
                            break;
                        }
                        pair[0] = mixedHigh;
                        // The decrement goes after both halves so that each round uses a single
                        // sum value.
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // After 16 rounds the pair is written back at the block's start index and
                    // start + 1.
                    int start = state.index;
                    decoded[start] = pair[0];
                    decoded[start + 1] = pair[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map map = ReflectionCache.methodCache;
                        // G receives the state twice; nothing else here moves state.index, so the
                        // outer loop depends on G to advance it.
                        Object method = map.get(290860264);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 1,
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    TextUtils.getOffsetBefore("", 0) + 41)).getMethod("G", Object.class, Object.class);
                            map.put(290860264, method);
                        }
                        ((Method) method).invoke(null, args);
                        // A successful G call starts the next block; a failure falls through to
                        // the rethrow below.
                        continue blocks;
                    } catch (Throwable caught) {
                        e = caught;
                    }
                    break;
                }
                // A wrapped helper failure is unwrapped to its cause before rethrowing; otherwise
                // the caught error itself is thrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only the first length chars of the decoded buffer form the result.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final Expression getLeft() {
        int token = currentToken;
        int step = token + 81;
        lastToken = step % 128;
        int parity = step % 2;
        // lastToken is written twice from currentToken; only (currentToken + 93) % 128 is kept,
        // and its parity picks the branch.
        int nextStep = token + 93;
        lastToken = nextStep % 128;
        if ((nextStep % 2 != 0 ? 24 : 90) == 90) {
            return left;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public boolean equals(Object other) {
        // The 78/8 ternary is an identity test; identical objects reach the true return at the
        // end.
        if ((this == other ? 78 : 8) != 78) {
            // Exact class equality means two different subclasses with equal children never
            // compare equal.
            if (other != null && getClass() == other.getClass()) {
                CompositeExpression that = (CompositeExpression) other;
                Expression otherLeft = that.left;
                Expression thisLeft = this.left;
                int step;
                // Left children match if both are null or left.equals holds, and a mismatch
                // returns false before the right side is checked.
                if (thisLeft != null) {
                    int leftStep = lastToken + 55;
                    currentToken = leftStep % 128;
                    int leftParity = leftStep % 2;
                    if (!thisLeft.equals(otherLeft)) {
                        step = lastToken + 111;
                        currentToken = step % 128;
                        int parity = step % 2;
                        return false;
                    }
                } else if (otherLeft != null) {
                    step = lastToken + 111;
                    currentToken = step % 128;
                    int parity = step % 2;
                    return false;
                }
                Expression thisRight = this.right;
                int hasRight = thisRight != null ? 87 : 31;
                Expression otherRight = that.right;
                // A non-null right child decides the result through its own equals.
                if (hasRight != 31) {
                    int rightStep = lastToken + 13;
                    currentToken = rightStep % 128;
                    int rightParity = rightStep % 2;
                    return thisRight.equals(otherRight);
                }
                // With a null right child here, equality holds only if the other right child is
                // null too.
                if (otherRight == null) {
                    int nullStep = currentToken + 31;
                    lastToken = nullStep % 128;
                    int nullParity = nullStep % 2;
                    return true;
                }
            }
            return false;
        }
        int sameStep = lastToken + 29;
        currentToken = sameStep % 128;
        int sameParity = sameStep % 2;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 * leftHash + rightHash, with a null child counting as 0; e.g. child
        // hashes 2 and 5 give 67.
        int step = lastToken + 105;
        int token = step % 128;
        currentToken = token;
        int parity = step % 2;
        Expression left = this.left;
        int rightHash = 0;
        int leftHash;
        compute: {
            if (parity == 0) {
                int isNull;
                try {
                    int trap = 58 / 0;
                    isNull = left != null ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (isNull != 0) {
                    leftHash = 0;
                    break compute;
                }
            } else if (left == null) {
                leftHash = 0;
                break compute;
            }
            token += 65;
            lastToken = token % 128;
            int leftParity = token % 2;
            leftHash = left.hashCode();
        }
        // Overflow wraps as ordinary int arithmetic, which keeps the result stable for equal
        // children.
        int partial = leftHash * 31;
        Expression right = this.right;
        if ((right != null ? 20 : 53) != 53) {
            rightHash = right.hashCode();
            int rightStep = currentToken + 11;
            lastToken = rightStep % 128;
            int rightParity = rightStep % 2;
        }
        return partial + rightHash;
    }

    public final Expression getRight() {
        // currentToken becomes (lastToken + 83) % 128, then lastToken is derived from it, and the
        // parity of that step picks the branch.
        int step = lastToken + 83;
        int token = currentToken = step % 128;
        int parity = step % 2;
        int nextStep = token + 75;
        lastToken = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) == 1) {
            return right;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The cast to T is erased, so the caught Throwable propagates unchanged without a throws
     * clause on the caller.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
