/*
 * Implements a loop node in an expression tree. `evaluate` runs an initializer, then repeatedly
 * tests a condition, evaluates a body and runs an update; it returns early when the body yields a
 * true result and stops when the body yields an end result. The four child nodes are held in final
 * fields and also drive `equals`, `hashCode` and `toString`. `toString` builds its text from
 * literal pieces produced by `decrypt`, which runs a 16-round block transform over packed int
 * pairs using keys fetched through reflective methods cached in `ReflectionCache.methods`. The
 * static slot counters are shared across static and instance methods, are rewritten on each call,
 * and their parity picks among branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class ChainedHandler extends Expression2 {
    /**
     * Class-wide mutable counters shared by every instance and not tied to any node. Each update
     * stores a sum taken modulo 128, so a counter stays within 0..127 while its inputs are
     * non-negative, and the parity of that sum decides which branch a method takes.
     */
    public static int lastSlot;
    public static int nextSlot = 1;
    public static int prevSlot;
    public static int currentSlot = 1;
    /**
     * `decrypt` reads entries 0 through 17 of this table, in two passes, as the encrypted key
     * words.
     */
    public static final int[] KEY_TABLE = {};
    /**
     * `first` is the initializer and may be null, since `evaluateIfPresent` skips null. `second`
     * is the loop condition and is dereferenced with no null check.
     */
    public final Expression first;
    public final Expression second;
    /**
     * `third` is the update step and may be null. `next` is the loop body, whose `EvalResult`
     * decides whether the loop ends or returns early.
     */
    public final Expression third;
    public final Expression2 next;

    public ChainedHandler(Expression first, Expression second,
                      Expression third, Expression2 next) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.next = next;
    }

    // Decodes the encrypted blocks in data into a string of the given length.
    public static void decrypt(int length, int[] data, Object[] out) {
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] keyTable = KEY_TABLE;
            int counter = prevSlot + 29;
            currentSlot = counter % 128;
            int[] keys;
            int keyIndex;
            // The parity of `prevSlot + 29` picks the starting key index. With `prevSlot` 0 the
            // sum is 29, which is odd, so filling starts at index 0. An even sum starts at index 1
            // and leaves `keys[0]` at 0.
            if ((counter % 2 == 0 ? 0 : 1) != 1) {
                keys = new int[18];
                keyIndex = 1;
            } else {
                keys = new int[18];
                keyIndex = 0;
            }
            Throwable error;
            while (true) {
                if (keyIndex < 18) {
                    int encrypted = keyTable[keyIndex];
                    int decoded;
                    try {
                        // Each lookup method is cached in `ReflectionCache.methods` under a fixed
                        // int key. It is loaded through `loadClass` and `getMethod` only on the
                        // first miss, and later calls reuse the cached `Method`.
                        Object[] args = {encrypted};
                        Map map = ReflectionCache.methods;
                        Object method = map.get(-882440031);
                        if (method == null) {
                            int offset = TextUtils.lastIndexOf("", '0') + 1;
                            char seed = (char) (-1 - TextUtils.indexOf("", '0', 0));
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass(offset, seed,
                                    42 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                    .getMethod("", int.class);
                            map.put(-882440031, method);
                        }
                        // The reflective target is static, hence the null receiver. Any failure
                        // breaks out of the loop to the rethrow logic after the outer loop.
                        decoded = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    keys[keyIndex] = decoded;
                    keyIndex++;
                    int step = prevSlot + 125;
                    currentSlot = step % 128;
                    int stepParity = step % 2;
                    continue;
                }
                // `roundKeys` takes its length from `keys` (18). Its contents come from the second
                // decoding pass into `decodedKeys`, which the `arraycopy` below copies in.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] decodedKeys = new int[18];
                int index = 0;
                outer:
                while (true) {
                    if (index < 18) {
                        int encrypted = keyTable[index];
                        int decoded;
                        try {
                            Object[] args = {encrypted};
                            Map map = ReflectionCache.methods;
                            Object method = map.get(-882440031);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 41)).getMethod("", int.class);
                                map.put(-882440031, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        decodedKeys[index] = decoded;
                        index++;
                        continue;
                    }
                    int step = currentSlot + 121;
                    prevSlot = step % 128;
                    int stepParity = step % 2;
                    System.arraycopy(decodedKeys, 0, roundKeys, 0, keyCount);
                    state.index = 0;
                    int blockStep = prevSlot + 3;
                    currentSlot = blockStep % 128;
                    int blockParity = blockStep % 2;
                    while (true) {
                        // Only the reflective calls, which receive `state`, can advance
                        // `state.index` inside this loop. The loop therefore ends only once they
                        // move it to `data.length` or beyond.
                        int position = state.index;
                        if (position >= data.length) {
                            break;
                        }
                        // Each block is two ints unpacked into four chars and then repacked into
                        // left and right halves. Because a char is an unsigned 16-bit value, `(c0
                        // << 16) + c1` rebuilds the int's bits exactly; for example, `0x00010002`
                        // splits into 1 and 2 and repacks to `0x00010002`.
                        int firstWord = data[position];
                        char c0 = block[0] = (char) (firstWord >> 16);
                        char c1 = block[1] = (char) firstWord;
                        position++;
                        int secondWord = data[position];
                        char c2 = block[2] = (char) (secondWord >> 16);
                        char c3 = block[3] = (char) secondWord;
                        state.left = (c0 << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        // `permuteKeys` is called on the same `roundKeys` before the rounds and
                        // again after the output swap, so whatever key order one block leaves
                        // behind is what the next block starts from.
                        CipherState.permuteKeys(roundKeys);
                        // Each round XORs the left half with that round's key and passes it
                        // through `mix`. A reflective function then turns the mixed value and
                        // `state` into the new right half, while the old right half moves to the
                        // left.
                        for (int round = 0; round < 16; round++) {
                            int mixed = CipherState.mix(state.left ^= roundKeys[round]);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map map = ReflectionCache.methods;
                                Object method = map.get(574736634);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            41 - KeyEvent.keyCodeFromString("")))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    map.put(574736634, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break outer;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // After 16 rounds the halves are swapped and whitened with keys 16 and 17,
                        // the last two of the 18.
                        int left = state.left;
                        int right = state.right;
                        int newRight = left ^ roundKeys[16];
                        state.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        state.left = newLeft;
                        // The unsigned shift keeps the high char free of sign extension, so
                        // negative words still split into their two raw 16-bit halves.
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        CipherState.permuteKeys(roundKeys);
                        // Each int of `data` yields two chars, so the char offset is twice the int
                        // position. A block's four chars fill `offset` through `offset + 3`.
                        int offset = state.index * 2;
                        chars[offset] = block[0];
                        chars[offset + 1] = block[1];
                        chars[offset + 2] = block[2];
                        chars[offset + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map map = ReflectionCache.methods;
                            Object method = map.get(-980079902);
                            if (method == null) {
                                int classOffset = TextUtils.lastIndexOf("", '0') + 1;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(classOffset,
                                        (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        41 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
                                map.put(-980079902, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break outer;
                        }
                    }
                    // Only the first `length` chars form the string, and any padding chars beyond
                    // that are dropped.
                    out[0] = new String(chars, 0, length);
                    return;
                }
                break;
            }
            // Reflective failures arrive wrapped, so the cause is rethrown when present, letting
            // the target's own exception reach the caller. Otherwise the throwable itself is
            // rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * A null `expression` is skipped: an `EvalResult` is built and discarded, and nothing is
     * evaluated. The slot counters are advanced on both paths.
     */
    public static void evaluateIfPresent(Expression expression, Request context, AdQualityBridge dispatch) {
        if ((expression != null ? 0 : 1) != 0) {
            new EvalResult(null);
            int counter = nextSlot + 9;
            lastSlot = counter % 128;
            int parity = counter % 2;
            return;
        }
        int counter = nextSlot + 89;
        lastSlot = counter % 128;
        int parity = counter % 2;
        expression.evaluate(context, dispatch);
    }

    // Runs first once, then the body while second holds, running third after each pass.
    public static Object evaluateLoop(Object[] args, int key, int negatedKey, int identity) {
        // The arguments arrive packed in `args` as the node, the request context and the
        // dispatcher, in that order.
        ChainedHandler handler = (ChainedHandler) args[0];
        Request context = (Request) args[1];
        AdQualityBridge dispatch = (AdQualityBridge) args[2];
        int counter = lastSlot + 45;
        nextSlot = counter % 128;
        // The loop runs only when `lastSlot + 45` is odd. With `lastSlot` 0 that sum is 45, so the
        // loop runs.
        if (counter % 2 != 0) {
            Expression current = handler.first;
            EvalResult evalResult;
            while (true) {
                // On the first pass `current` is the initializer. Afterwards it is the update, so
                // the update runs right before each re-test of the condition, as in a classic for
                // loop.
                evaluateIfPresent(current, context, dispatch);
                // A falsy condition leaves the loop and produces the empty result. A null `second`
                // would fail here.
                if ((handler.second.evaluate(context, dispatch).isTruthy() ? 25 : 68) == 68) {
                    break;
                }
                evalResult = handler.next.evaluate(context, dispatch);
                // The end check comes before the true check. An end result stops the loop with the
                // empty result, a true result is handed back to the caller unchanged, and any
                // other result continues with the update.
                if (evalResult.isEnd()) {
                    break;
                }
                if (evalResult.isTrue()) {
                    int step = lastSlot + 61;
                    nextSlot = step % 128;
                    int parity = step % 2;
                    return evalResult;
                }
                current = handler.third;
            }
            // Normal completion, whether by a false condition or an end result, yields a fresh
            // `EvalResult` holding null.
            evalResult = new EvalResult(null);
            return evalResult;
        }
        evaluateIfPresent(handler.first, context, dispatch);
        throw null;
    }

    @Override
    public final boolean equals(Object o) {
        int zero = 0;
        if (this == o) {
            int counter = lastSlot + 17;
            nextSlot = counter % 128;
            if ((counter % 2 != 0 ? 1 : zero) == 1) {
                return true;
            }
            throw null;
        }
        if (o != null) {
            Class otherClass = o.getClass();
            if (ChainedHandler.class == otherClass) {
                ChainedHandler other = (ChainedHandler) o;
                Expression otherFirst = other.first;
                Expression ownFirst = this.first;
                // When `ownFirst` is null, the ternary reduces to `otherFirst != null`, so two
                // null initializers count as equal, matching the checks for the other fields.
                if (ownFirst != null ? !ownFirst.equals(otherFirst) : (otherFirst != null ? 0 : 1) != 1) {
                    return false;
                }
                Expression otherSecond = other.second;
                Expression ownSecond = this.second;
                if (ownSecond != null ? !ownSecond.equals(otherSecond) : otherSecond != null) {
                    return false;
                }
                Expression ownThird = this.third;
                // The third child passes when both sides are null or
                // `ownThird.equals(otherThird)`. Otherwise control falls through to the counter
                // check below, which returns false when the sum is odd.
                int hasThird = ownThird != null ? 1 : 0;
                Expression otherThird = other.third;
                thirdCheck:
                {
                    if (hasThird != 1) {
                        if (otherThird == null) {
                            break thirdCheck;
                        }
                    } else {
                        int counter = nextSlot + 47;
                        lastSlot = counter % 128;
                        if (counter % 2 != 0) {
                            ownThird.equals(otherThird);
                            throw null;
                        }
                        if (ownThird.equals(otherThird)) {
                            break thirdCheck;
                        }
                    }
                    int counter = lastSlot + 25;
                    nextSlot = counter % 128;
                    if (counter % 2 != 0) {
                        return false;
                    }
                    throw null;
                }
                Expression2 otherNext = other.next;
                Expression2 ownNext = this.next;
                if (ownNext != null) {
                    return ownNext.equals(otherNext);
                }
                return otherNext == null;
            }
        }
        int counter = nextSlot + 19;
        lastSlot = counter % 128;
        if (counter % 2 == 0) {
            return false;
        }
        throw null;
    }

    @Override
    public final int hashCode() {
        int counter = lastSlot + 107;
        nextSlot = counter % 128;
        int parity = counter % 2;
        int one = 1;
        int nextHash = 0;
        int branch = parity == 0 ? 0 : 1;
        Expression ownFirst = this.first;
        int firstHash;
        if (branch != 1) {
            int unused = 87 / 0;
            if (ownFirst == null) {
                firstHash = 0;
            } else {
                firstHash = ownFirst.hashCode();
            }
        } else if (ownFirst == null) {
            firstHash = 0;
        } else {
            firstHash = ownFirst.hashCode();
        }
        int hash = firstHash * 31;
        Expression ownSecond = this.second;
        int secondHash;
        if ((ownSecond != null ? 0 : 1) != 0) {
            secondHash = 0;
        } else {
            int step = nextSlot + 49;
            lastSlot = step % 128;
            int stepParity = step % 2;
            secondHash = ownSecond.hashCode();
        }
        int withSecond = (hash + secondHash) * 31;
        Expression ownThird = this.third;
        int withThird = (withSecond + (ownThird != null ? ownThird.hashCode() : 0)) * 31;
        Expression2 ownNext = this.next;
        if ((ownNext != null ? 49 : 21) == 49) {
            int step = lastSlot + 123;
            nextSlot = step % 128;
            if ((step % 2 == 0 ? 0 : one) == 0) {
                ownNext.hashCode();
                throw null;
            }
            nextHash = ownNext.hashCode();
        }
        return withThird + nextHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int[] prefix = {};
        int i = 5 - (android.os.Process.myTid() >> 22);
        Object[] objArr = new Object[1];
        decrypt(i, prefix, objArr);
        // The decoded pieces are interned, so equal pieces share one `String` instance.
        sb.append(((String) objArr[0]).intern());
        Expression expression = this.first;
        if ((expression != null ? 4 : 23) == 4) {
            sb.append(expression);
        }
        int[] separator = {1680993, 1262295845};
        int i2 = (ViewConfiguration.getTouchSlop() >> 8) + 2;
        Object[] objArr2 = new Object[1];
        decrypt(i2, separator, objArr2);
        sb.append(((String) objArr2[0]).intern());
        // `second` and `next` are appended unconditionally, and `StringBuilder.append(Object)`
        // writes "null" for a null child.
        sb.append(second);
        int[] separator2 = {1680993, 1262295845};
        float minVolume = AudioTrack.getMinVolume();
        Expression expression2 = this.third;
        Object[] objArr3 = new Object[1];
        decrypt((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2, separator2, objArr3);
        sb.append(((String) objArr3[0]).intern());
        if (expression2 != null) {
            int counter = nextSlot + 69;
            lastSlot = counter % 128;
            int parity = counter % 2;
            sb.append(expression2);
            int step = lastSlot + 119;
            nextSlot = step % 128;
            int stepParity = step % 2;
        }
        int[] suffix = {128042399, -2093723725};
        int i5 = 2 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] objArr4 = new Object[1];
        decrypt(i5, suffix, objArr4);
        return sb.append(((String) objArr4[0]).intern()).append(next).toString();
    }

    @Override
    public final EvalResult evaluate(Request context, AdQualityBridge dispatch) {
        try {
            return (EvalResult) evaluateLoop(new Object[]{this, context, dispatch}, 1613249310, -1613249310,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
        } catch (Throwable undeclared) {
            // Any throwable, including checked ones from the reflective call, is rethrown as is
            // rather than wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
