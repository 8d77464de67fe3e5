/*
 * Implements a placeholder expression node whose `evaluate` ignores its inputs and returns a fresh
 * constant-initialized `EvalResult`. `toString` decodes a fixed name in three stages: it builds a
 * 9-char alphabet from `CHAR_TABLE` through a cached reflective lookup, decodes a grid width, and
 * then undoes a pair substitution over that grid. Equal pairs only lose a subtracted shift, while
 * unequal pairs are resolved by reflective index helpers that fill a `CharPairDecoderState`.
 * Finally every output char is XORed with `0x359a`. The static slot counters are shared with the
 * rest of the class and their parity picks branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class PlaceholderHandler extends Expression2 {
    /**
     * Class-wide mutable counters, kept within 0..127 by `% 128` while their inputs are
     * non-negative. Both methods update them, and their parity picks branches.
     */
    public static int lastSlot;
    public static int nextSlot = 1;
    public static int prevSlot;
    public static int currentSlot = 1;
    /**
     * `toString` reads entries 0 through 8 of this table and maps each through a reflective call
     * to build the alphabet it indexes into.
     */
    public static final char[] CHAR_TABLE = {};

    // Decodes the encrypted name from character pairs looked up in a grid of the decoded table.
    @Override
    public final String toString() {
        try {
            int i = nextSlot + 1;
            lastSlot = i % 128;
            int parity = i % 2;
            // `Color.blue(0)` is 0, so `len` is 9. `View.getDefaultSize(0, 0)` returns the size 0
            // for an unspecified spec, which makes the subtracted shift 71.
            int len = Color.blue(0) + 9;
            byte keystream = (byte) (71 - View.getDefaultSize(0, 0));
            int i2 = prevSlot + 91;
            currentSlot = i2 % 128;
            // Decoding runs only when `prevSlot + 91` is odd. With `prevSlot` 0 the sum is 91, so
            // decoding runs.
            if (i2 % 2 != 0) {
                char[] in_buf = "".toCharArray();
                CharPairDecoderState state = new CharPairDecoderState();
                char[] table = CHAR_TABLE;
                int i3 = currentSlot + 19;
                prevSlot = i3 % 128;
                int parity3 = i3 % 2;
                char[] chars = new char[9];
                int index = 0;
                Throwable error;
                decode:
                while (true) {
                    if (index < 9) {
                        // Each alphabet char comes from a cached reflective lookup keyed by
                        // `-881546301`. The same cached method is reused below to decode the grid
                        // width.
                        char encoded = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            Map map = ReflectionCache.methods;
                            Object method = map.get(-881546301);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                        40 - TextUtils.lastIndexOf("", '0'))).getMethod("", int.class);
                                map.put(-881546301, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        chars[index] = decoded;
                        index++;
                        continue;
                    }
                    // `nullCharacter` serves as the grid's row width: a cell at row r and column c
                    // sits at index `r * nullCharacter + c` in `chars`.
                    char nullCharacter;
                    try {
                        Object[] args = {36558};
                        Map map = ReflectionCache.methods;
                        Object method = map.get(-881546301);
                        if (method == null) {
                            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass(normalizeMetaState,
                                    (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    41 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", int.class);
                            map.put(-881546301, method);
                        }
                        nullCharacter = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    char[] out_buf = new char[len];
                    int outlen;
                    // An odd length leaves the last char without a partner, so it is decoded alone
                    // by subtracting the shift. For example, `len` 9 gives `outlen` 8: index 8 is
                    // handled here, and pairs (0,1) through (6,7) are handled below.
                    if (len % 2 != 0) {
                        outlen = len - 1;
                        out_buf[outlen] = (char) (in_buf[outlen] - keystream);
                    } else {
                        outlen = len;
                    }
                    if (outlen > 1) {
                        int i4 = prevSlot + 69;
                        int i5 = currentSlot = i4 % 128;
                        int parity4 = i4 % 2;
                        state.index = 0;
                        int i6 = i5 + 77;
                        prevSlot = i6 % 128;
                        int parity6 = i6 % 2;
                        while (true) {
                            // `state.index` is the pair cursor. It starts at 0 and, after each
                            // pair, is advanced by 2 at the bottom of this loop.
                            int position = state.index;
                            if ((position < outlen ? 0 : 1) == 1) {
                                break;
                            }
                            int i7 = prevSlot + 85;
                            currentSlot = i7 % 128;
                            // Both parity arms run the same test. A pair of equal chars is decoded
                            // by subtracting the shift from each char, with no grid lookup.
                            if (i7 % 2 == 0 ? (state.firstChar = in_buf[position]) == (state.secondChar = in_buf[position + 1])
                                    : (state.firstChar = in_buf[position]) == (state.secondChar = in_buf[position + 1])) {
                                out_buf[position] = (char) (state.firstChar - keystream);
                                position++;
                                out_buf[position] = (char) (state.secondChar - keystream);
                            } else {
                                Map map;
                                int firstIndex;
                                try {
                                    // For an unequal pair, a reflective helper receives `state`
                                    // and the width and returns `firstIndex`. The code then reads
                                    // `colOffset`, `row`, `rowOffset` and `column` from `state`,
                                    // which only the helpers, receiving `state`, can have set in
                                    // this loop.
                                    Object[] args = new Object[13];
                                    args[12] = state;
                                    args[11] = (int) nullCharacter;
                                    args[10] = state;
                                    args[9] = state;
                                    args[8] = (int) nullCharacter;
                                    args[7] = state;
                                    args[6] = state;
                                    args[5] = (int) nullCharacter;
                                    args[4] = state;
                                    args[3] = state;
                                    args[2] = (int) nullCharacter;
                                    args[1] = state;
                                    args[0] = state;
                                    map = ReflectionCache.methods;
                                    Object method = map.get(-1705462189);
                                    if (method == null) {
                                        Class decoderClass = (Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                                (char) TextUtils.getCapsMode("", 0, 0),
                                                40 - (byte) KeyEvent.getModifierMetaStateMask());
                                        Class[] parameterTypes = new Class[13];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = Object.class;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = intType;
                                        parameterTypes[6] = Object.class;
                                        parameterTypes[7] = Object.class;
                                        parameterTypes[8] = intType;
                                        parameterTypes[9] = Object.class;
                                        parameterTypes[10] = Object.class;
                                        parameterTypes[11] = intType;
                                        parameterTypes[12] = Object.class;
                                        method = decoderClass.getMethod("", parameterTypes);
                                        map.put(-1705462189, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                int colOffset = state.colOffset;
                                // When `firstIndex` equals `colOffset`, a second helper supplies
                                // `secondIndex`. The pair is written from that index and from the
                                // cell at row `row`, column `colOffset`.
                                if (firstIndex == colOffset) {
                                    int secondIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = state;
                                        args[9] = (int) nullCharacter;
                                        args[8] = state;
                                        args[7] = (int) nullCharacter;
                                        args[6] = (int) nullCharacter;
                                        args[5] = state;
                                        args[4] = state;
                                        args[3] = (int) nullCharacter;
                                        args[2] = (int) nullCharacter;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = map.get(1445588609);
                                        if (method == null) {
                                            int classOffset = ViewConfiguration.getPressedStateDuration() >> 16;
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            Class decoderClass = (Class) ReflectionCache.loadClass(classOffset,
                                                    (char) (complexToFraction > 0.0F ? 1
                                                    : complexToFraction == 0.0F ? 0 : -1),
                                                    View.getDefaultSize(0, 0) + 41);
                                            Class[] parameterTypes = new Class[11];
                                            parameterTypes[0] = Object.class;
                                            parameterTypes[1] = Object.class;
                                            Class<Integer> intType = int.class;
                                            parameterTypes[2] = intType;
                                            parameterTypes[3] = intType;
                                            parameterTypes[4] = Object.class;
                                            parameterTypes[5] = Object.class;
                                            parameterTypes[6] = intType;
                                            parameterTypes[7] = intType;
                                            parameterTypes[8] = Object.class;
                                            parameterTypes[9] = intType;
                                            parameterTypes[10] = Object.class;
                                            method = decoderClass.getMethod("", parameterTypes);
                                            map.put(1445588609, method);
                                        }
                                        secondIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        error = e;
                                        break decode;
                                    }
                                    int rowIndex = state.row * nullCharacter + state.colOffset;
                                    int outIndex = state.index;
                                    out_buf[outIndex] = chars[secondIndex];
                                    out_buf[outIndex + 1] = chars[rowIndex];
                                } else {
                                    int rowOffset = state.rowOffset;
                                    int row = state.row;
                                    // When the rows differ, the first output char comes from row
                                    // `rowOffset`, column `colOffset`, and the second from row
                                    // `row`, column `column`.
                                    if ((rowOffset == row ? 1 : 0) != 1) {
                                        int secondIndex = row * nullCharacter + state.column;
                                        int outIndex = state.index;
                                        out_buf[outIndex] = chars[rowOffset * nullCharacter + colOffset];
                                        out_buf[outIndex + 1] = chars[secondIndex];
                                    } else {
                                        // When both chars share a row, both column values are
                                        // passed through `androidx.fragment.app.a_2.b` with the
                                        // width and stored back into `state` before the two cells
                                        // are read.
                                        int column = state.column = androidx.fragment.app.a_2.b(state.column, nullCharacter, 1, nullCharacter);
                                        int wrappedOffset = state.colOffset = androidx.fragment.app.a_2.b(colOffset, nullCharacter, 1, nullCharacter);
                                        int outIndex = state.index;
                                        out_buf[outIndex] = chars[rowOffset * nullCharacter + column];
                                        out_buf[outIndex + 1] = chars[row * nullCharacter + wrappedOffset];
                                    }
                                }
                            }
                            // The cursor advances by two on every branch, so the loop ends once it
                            // reaches `outlen`.
                            state.index += 2;
                        }
                    }
                    // The XOR mask is applied last and covers all `len` chars, including the
                    // unpaired final char, so it sits outside both the pair decoding and the
                    // shift.
                    for (int j = 0; (j < len ? 0 : 1) == 0; j++) {
                        out_buf[j] ^= 0x359a;
                    }
                    // Interning lets repeated calls share one `String` instance for the decoded
                    // name.
                    String result = new String(out_buf).intern();
                    int i8 = lastSlot + 23;
                    nextSlot = i8 % 128;
                    int parity8 = i8 % 2;
                    return result;
                }
                // A reflective failure is unwrapped to its cause when present and rethrown through
                // `sneakyThrow`.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            "".toCharArray();
            throw null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final EvalResult evaluate(Request context, AdQualityBridge dispatch) {
        EvalResult evalResult = new EvalResult(null);
        evalResult.initConstants();
        int i = nextSlot + 71;
        lastSlot = i % 128;
        int parity = i % 2;
        return evalResult;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
