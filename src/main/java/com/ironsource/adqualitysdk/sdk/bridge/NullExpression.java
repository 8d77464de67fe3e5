/*
 * Expression node whose evaluate returns a fresh EvalResult holding null, after calling
 * initConstants on it. toString builds its text by decoding each char through a key and a mutable
 * table. It mixes them via reflected methods cached in ReflectionCache.methodCache and writes
 * results back into both arrays. toString also advances the static flowSeed and flowState
 * counters, which all instances share.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class NullExpression extends Expression2 {
    /**
     * Shared counters, updated as sums modulo 128.
     */
    public static int flowSeed;
    public static int flowState = 1;

    @Override
    public final String toString() {
        try {
            // Mask XORed into the first key char before decoding starts.
            char keyMask = (char) (KeyEvent.getDeadChar(0, 0) + 38195);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // Computes 1 minus the sign of the zoom controls timeout: a positive timeout gives 0,
            // zero gives 1 and a negative one gives 2. The result is added to table[2].
            int keyIncrement = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            char[] keyChars = "".toCharArray();
            int firstStep = flowSeed + 113;
            flowState = firstStep % 128;
            int firstParity = firstStep % 2;
            char[] encodedChars = "".toCharArray();
            int secondStep = flowState + 55;
            flowSeed = secondStep % 128;
            // The decoding branch runs only when secondStep is even.
            if ((secondStep % 2 != 0 ? 48 : 0) != 48) {
                char[] tableChars = "".toCharArray();
                int thirdStep = flowSeed + 115;
                flowState = thirdStep % 128;
                int thirdParity = thirdStep % 2;
                // state holds the current position and the key char produced by the reflected
                // update call.
                DecodeState2 state = new DecodeState2();
                int keyLength = keyChars.length;
                char[] key = new char[keyLength];
                int tableLength = tableChars.length;
                char[] table = new char[tableLength];
                // Works on copies, so key and table can change during decoding while keyChars and
                // tableChars stay unchanged.
                System.arraycopy(keyChars, 0, key, 0, keyLength);
                System.arraycopy(tableChars, 0, table, 0, tableLength);
                key[0] = (char) (keyMask ^ key[0]);
                table[2] += (char) keyIncrement;
                int length = encodedChars.length;
                char[] decoded = new char[length];
                state.position = 0;
                // Each pass reads two indices from state, updates state, mixes a key char with a
                // table char, and writes the result back. Later positions therefore see earlier
                // changes.
                while (state.position < length) {
                    int loopStep = flowState + 35;
                    flowSeed = loopStep % 128;
                    int loopParity = loopStep % 2;
                    Throwable error;
                    failed: {
                        Map cache;
                        int firstIndex;
                        int secondIndex;
                        try {
                            Object[] args = {state};
                            cache = ReflectionCache.methodCache;
                            Object method = cache.get(-2099713118);
                            if (method == null) {
                                int flingShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.findClass(flingShift,
                                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 41))
                                        .getMethod("", Object.class);
                                cache.put(-2099713118, method);
                            }
                            // The first index picks the table char. The second index picks which
                            // key and table slots are rewritten.
                            firstIndex = (Integer) ((Method) method).invoke(null, args);
                            Object[] secondArgs = {state};
                            Object secondMethod = cache.get(-1888362205);
                            if (secondMethod == null) {
                                secondMethod = ((Class) ReflectionCache.findClass(android.os.Process.myPid() >> 22,
                                        (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 41))
                                        .getMethod("", Object.class);
                                cache.put(-1888362205, secondMethod);
                            }
                            secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        // The key char is cycled by position % 4 and scaled, then passed with the
                        // table char to the state update.
                        int scaledKey = key[state.position % 4] * 32718;
                        char tableChar = table[firstIndex];
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) tableChar;
                            args[1] = scaledKey;
                            args[0] = state;
                            Object method = cache.get(1613970820);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.findClass(Color.alpha(0),
                                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        View.getDefaultSize(0, 0) + 41);
                                Class[] types = new Class[3];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                method = owner.getMethod("", types);
                                cache.put(1613970820, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        int scaledSecondKey = key[secondIndex] * 32718;
                        char secondTableChar = table[firstIndex];
                        char mixedChar;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) secondTableChar;
                            args[0] = scaledSecondKey;
                            Object method = cache.get(2005388625);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.findClass(TextUtils.getOffsetBefore("", 0),
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        Color.argb(0, 0, 0, 0) + 41);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = owner.getMethod("", types);
                                cache.put(2005388625, method);
                            }
                            mixedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        // Writing back into table and key makes decoding stateful, so the same
                        // encoded char can give different output at different positions.
                        table[secondIndex] = mixedChar;
                        char stateKey = key[secondIndex] = state.key;
                        int position = state.position;
                        // The output char is state.key XOR the encoded char XOR fixed constants,
                        // cut to 16 bits.
                        decoded[position] = (char) (int) (stateKey ^ encodedChars[position] ^ 0L ^ (int) (-1077268797 ^ 0xed67e16f54af2f8L)
                                ^ (char) (int) (62200 ^ 0xed67e16f54af2f8L));
                        state.position = position + 1;
                        continue;
                    }
                    // Throws the cause of a wrapped reflection failure when present, otherwise the
                    // caught error.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // intern returns the pooled instance, so equal decoded strings share one String
                // object.
                return new String(decoded).intern();
            }
            "".toCharArray();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final EvalResult evaluate(Request request, AdQualityBridge callback) {
        // A new result is built on each call, and initConstants runs before it is returned.
        EvalResult result = new EvalResult(null);
        result.initConstants();
        return result;
    }

    /**
     * Lets checked exceptions leave toString, which declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
