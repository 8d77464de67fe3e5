/*
 * Implements multiplication for numeric expressions and rebuilds its symbol by passing two packed
 * ints through decrypt. decrypt derives 18 subkeys from keyTable through reflective helper "C" and
 * runs each two-int block through 16 rounds, with helper "z" as the round function and helper "A"
 * moving state.state1 to the next block. All helper Methods are cached in ReflectionCache.cache
 * under fixed keys. The four static slot counters are shared by every instance and call and
 * updated modulo 128, and getSymbol's branch and decrypt's first loop depend on their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class MultiplyOperator extends ArithmeticOperator {
    /**
     * Shared counters with no synchronization; apply, decrypt and getSymbol all overwrite them.
     */
    public static int slotA;
    public static int slotB = 1;
    public static int slotC;
    public static int slotD = 1;
    /**
     * Eighteen raw values; decrypt passes each one through helper "C" to produce the subkey at the
     * same index.
     */
    public static final int[] keyTable = {-1324680384, -1568797825, 1010122529, 437571951, 1776566325, -322047580, 541627259,
            1583877178, -686281739, -785688458, 1662170865, 1424801475, 1298681382, -1302984289, -983857625, 1589788326,
            713148162, 911466026};

    public MultiplyOperator(Expression expression, Expression expression2, Config config) {
        super(expression, expression2, config);
    }

    /**
     * Takes data two ints at a time, as one 64-bit block, and fills result with two chars per
     * input int. It then writes only the first length chars into out[0], so a length above
     * data.length * 2 makes the String constructor throw.
     */
    public static void decrypt(int length, int[] data, Object[] out) {
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] result = new char[data.length * 2];
            int[] table = keyTable;
            int counter = slotD + 1;
            int slot = counter % 128;
            slotC = slot;
            int[] keys;
            int start;
            // The parity of slotD + 1 decides whether the first loop fills keys from index 0 or
            // from index 1.
            if (counter % 2 == 0) {
                keys = new int[18];
                start = 0;
            } else {
                keys = new int[18];
                start = 1;
            }
            slot += 9;
            slotD = slot % 128;
            for (int i = start; i < 18; i++) {
                int keyValue;
                try {
                    Object[] args = {table[i]};
                    Map map = ReflectionCache.cache;
                    Object method = map.get(-882440031);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (KeyEvent.getMaxKeyCode() >> 16) + 41)).getMethod("C", int.class);
                        map.put(-882440031, method);
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                keys[i] = keyValue;
            }
            // keyCount is 18 on either branch, so the arraycopy below copies every derived value
            // from expanded into subkeys.
            int keyCount = keys.length;
            int[] subkeys = new int[keyCount];
            int[] expanded = new int[18];
            slotD = (slotC + 49) % 128;
            // This second pass runs over all 18 entries, so subkeys never depends on where the
            // first loop started.
            for (int i = 0; i < 18; i++) {
                int keyValue;
                try {
                    Object[] args = {table[i]};
                    Map map = ReflectionCache.cache;
                    Object method = map.get(-882440031);
                    if (method == null) {
                        Method loaded = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                                (char) Gravity.getAbsoluteGravity(0, 0), 41 - View.combineMeasuredStates(0, 0)))
                                .getMethod("C", int.class);
                        map.put(-882440031, loaded);
                        method = loaded;
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                expanded[i] = keyValue;
            }
            System.arraycopy(expanded, 0, subkeys, 0, keyCount);
            state.state1 = 0;
            // Each pass reads data[state1] and data[state1 + 1], and only helper "A" moves state1
            // forward, so the loop ends only once "A" pushes it to data.length or beyond.
            while (state.state1 < data.length) {
                slotC = (slotD + 111) % 128;
                int index = state.state1;
                int first = data[index];
                // Each int is split into a high and a low 16-bit char, so 0x00410042 gives 0x0041
                // and 0x0042. state0 and state2 then rebuild the same two ints as the left and
                // right halves.
                char c0 = block[0] = (char) (first >> 16);
                char c1 = block[1] = (char) first;
                index++;
                int second = data[index];
                char c2 = block[2] = (char) (second >> 16);
                char c3 = block[3] = (char) second;
                state.state0 = (c0 << 16) + c1;
                state.state2 = (c2 << 16) + c3;
                // CipherState.reverse is called before the rounds and again after the block;
                // keeping the two calls paired means every block starts from subkeys in the same
                // order.
                CipherState.reverse(subkeys);
                // Feistel rounds over the two halves of the block.
                for (int round = 0; round < 16; round++) {
                    // In each round the left half is XORed with subkeys[round] and substituted,
                    // helper "z" combines that with the state, and the halves swap so the old
                    // right half becomes the new left.
                    int substituted = CipherState.substitute(state.state0 ^= subkeys[round]);
                    int mixed;
                    try {
                        Object[] args = {state, substituted, state, state};
                        Map map = ReflectionCache.cache;
                        Object method = map.get(574736634);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                                    (char) (-1 - TextUtils.lastIndexOf("", '0')),
                                    40 - ExpandableListView.getPackedPositionChild(0L)))
                                    .getMethod("z", Object.class, int.class, Object.class, Object.class);
                            map.put(574736634, method);
                        }
                        mixed = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    state.state0 = state.state2;
                    state.state2 = mixed;
                }
                // After round 16 the halves are swapped back and XORed with the last two subkeys,
                // indexes 16 and 17.
                int left = state.state0;
                int right = state.state2;
                int newRight = left ^ subkeys[16];
                state.state2 = newRight;
                int newLeft = right ^ subkeys[17];
                state.state0 = newLeft;
                // An unsigned shift is used so that a negative half still splits into its exact
                // high 16 bits.
                block[0] = (char) (newLeft >>> 16);
                block[1] = (char) newLeft;
                block[2] = (char) (newRight >>> 16);
                block[3] = (char) newRight;
                CipherState.reverse(subkeys);
                // Output position is state1 * 2, so the block at state1 = 2 fills result[4] to
                // result[7].
                int offset = state.state1 * 2;
                result[offset] = block[0];
                result[offset + 1] = block[1];
                result[offset + 2] = block[2];
                result[offset + 3] = block[3];
                try {
                    Object[] args = {state, state};
                    Map map = ReflectionCache.cache;
                    Object method = map.get(-980079902);
                    if (method == null) {
                        int longPress = ViewConfiguration.getLongPressTimeout() >> 16;
                        char zeroIndex = (char) (TextUtils.indexOf("", '0') + 1);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(longPress, zeroIndex,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 41))
                                .getMethod("A", Object.class, Object.class);
                        map.put(-980079902, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // length truncates the decoded chars; getSymbol passes 0 or 1.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Number apply(Number number, Number number2) {
        if (number instanceof Double || number2 instanceof Double) {
            return Double.valueOf(number.doubleValue() * number2.doubleValue());
        }
        if (!(number instanceof Long)) {
            slotB = (slotA + 67) % 128;
            if (!(number2 instanceof Long)) {
                Integer valueOf = Integer.valueOf(number.intValue() * number2.intValue());
                slotA = (slotB + 83) % 128;
                return valueOf;
            }
        }
        Long valueOf2 = Long.valueOf(number.longValue() * number2.longValue());
        slotB = (slotA + 45) % 128;
        return valueOf2;
    }

    @Override
    public final String getSymbol() {
        int counter = slotB + 81;
        slotA = counter % 128;
        Object decoded;
        if (counter % 2 != 0) {
            int[] data = {2018385358, 827041369};
            int length = 0 << (android.os.Process.myPid() << 5);
            Object[] out = new Object[1];
            decrypt(length, data, out);
            decoded = out[0];
        } else {
            int[] data = {2018385358, 827041369};
            int length = 1 - (android.os.Process.myPid() >> 22);
            Object[] out = new Object[1];
            decrypt(length, data, out);
            decoded = out[0];
        }
        String intern = ((String) decoded).intern();
        slotB = (slotA + 111) % 128;
        return intern;
    }

    /**
     * Rethrows any Throwable, including checked ones, without declaring it, by means of an erased
     * generic cast. The RuntimeException return type lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
