/*
 * Handler whose decodeString rebuilds a string one char at a time from a key, an encoded array and
 * a mixing table. Each step asks two reflected helpers for indexes first and second derived from
 * state, and passes a scaled key char and table[first] to a third helper with state. A fourth
 * helper's mixed char is stored in table[second], and state.value is xored into the encoded char.
 * The comparison overrides check reference identity, String.equals and zero, and every method
 * steps two pairs of static counters modulo 128.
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

public final class StringDecoder2 extends AbstractHandler {
    public static int primaryCounter;
    public static int primaryMirror = 1;
    public static int secondaryMirror;
    public static int secondaryCounter = 1;

    public StringDecoder2(Expression expr1, Expression expr2, Config config) {
        super(expr1, expr2, config);
    }

    @Override
    public final String decodeString() {
        try {
            int next = primaryCounter + 3;
            primaryMirror = next % 128;
            int entryParity = next % 2;
            // Color.green(0) is 0, so seedChar is 48827; it is xored into key[0] only.
            char seedChar = (char) (Color.green(0) + 48827);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // Sign of the packed position: -1, 0 or 1; it is added to table[2] only.
            int adjust = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
            int branchNext = secondaryCounter + 99;
            secondaryMirror = branchNext % 128;
            // Only an even branchNext runs the decoding; an odd one goes to the throw after this
            // block.
            if (branchNext % 2 == 0) {
                char[] keyChars = "".toCharArray();
                char[] encoded = "".toCharArray();
                int keyNext = secondaryCounter + 107;
                secondaryMirror = keyNext % 128;
                int keyParity = keyNext % 2;
                char[] tableChars = "".toCharArray();
                KeystreamState state = new KeystreamState();
                int length = keyChars.length;
                char[] key = new char[length];
                int tableLength = tableChars.length;
                char[] table = new char[tableLength];
                // Working copies let the key and table be rewritten during decoding without
                // touching the source arrays.
                System.arraycopy(keyChars, 0, key, 0, length);
                System.arraycopy(tableChars, 0, table, 0, tableLength);
                // key needs at least four chars and table at least three, or these writes and the
                // index % 4 lookup below throw ArrayIndexOutOfBoundsException.
                key[0] = (char) (seedChar ^ key[0]);
                table[2] += (char) adjust;
                int outLength = encoded.length;
                char[] decodedChars = new char[outLength];
                // state.index is the output position and is advanced only at the end of each pass,
                // after the char is written.
                state.index = 0;
                // Each step mixes the key table through reflected helpers before emitting a char.
                while ((state.index < outLength ? 1 : 0) != 0) {
                    int loopNext = secondaryMirror + 109;
                    secondaryCounter = loopNext % 128;
                    int loopParity = loopNext % 2;
                    Throwable failure;
                    step: {
                        Map cache;
                        int first;
                        int second;
                        try {
                            Object[] args = {state};
                            cache = MethodRegistry.methodCache;
                            Object method = cache.get(-2099713118);
                            if (method == null) {
                                method = ((Class) MethodRegistry.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                        (char) (TextUtils.indexOf("", '0', 0) + 1),
                                        41 - TextUtils.getCapsMode("", 0, 0))).getMethod("", Object.class);
                                cache.put(-2099713118, method);
                            }
                            // first and second come from helpers that read state; they index table
                            // and key, so they must stay inside those arrays.
                            first = (Integer) ((Method) method).invoke(null, args);
                            Object[] secondArgs = {state};
                            Object secondMethod = cache.get(-1888362205);
                            if (secondMethod == null) {
                                secondMethod = ((Class) MethodRegistry.loadClass(Color.alpha(0), (char) View.combineMeasuredStates(0, 0),
                                        41 - (ViewConfiguration.getTapTimeout() >> 16))).getMethod("", Object.class);
                                cache.put(-1888362205, secondMethod);
                            }
                            second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        // Key chars cycle every four positions, so output index 5 uses key[1], and
                        // the char code is scaled by 32718 as an int.
                        int scaledKey = key[state.index % 4] * 32718;
                        char tableChar = table[first];
                        // This helper receives state together with the scaled key char and
                        // table[first] and returns nothing; state.value, read below, is taken
                        // after it runs.
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) tableChar;
                            args[1] = scaledKey;
                            args[0] = state;
                            Object method = cache.get(1613970820);
                            if (method == null) {
                                Class owner = (Class) MethodRegistry.loadClass(TextUtils.getOffsetBefore("", 0),
                                        (char) KeyEvent.keyCodeFromString(""), Color.red(0) + 41);
                                Class[] parameterTypes = new Class[3];
                                parameterTypes[0] = Object.class;
                                parameterTypes[2] = parameterTypes[1] = int.class;
                                method = owner.getMethod("", parameterTypes);
                                cache.put(1613970820, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        // The second scaled value uses key[second] before that slot is overwritten
                        // with state.value further down.
                        int scaledSecond = key[second] * 32718;
                        char firstTableChar = table[first];
                        char mixed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) firstTableChar;
                            args[0] = scaledSecond;
                            Object method = cache.get(2005388625);
                            if (method == null) {
                                Class owner = (Class) MethodRegistry.loadClass(View.MeasureSpec.getMode(0),
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        TextUtils.lastIndexOf("", '0', 0) + 42);
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = owner.getMethod("", parameterTypes);
                                cache.put(2005388625, method);
                            }
                            mixed = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        // Table and key are both updated at index second, so later steps see the
                        // mixed values.
                        table[second] = mixed;
                        char stateChar = key[second] = state.value;
                        int index = state.index;
                        // The output char is state.value xored with the encoded char and two fixed
                        // constants; the 0L term changes nothing, and the narrowing casts keep the
                        // low 16 bits.
                        decodedChars[index] = (char) (int) (stateChar ^ encoded[index] ^ 0L ^ (int) (-691863529 ^ 0xed67e16f54af2f8L)
                                ^ (char) (int) (62200 ^ 0xed67e16f54af2f8L));
                        state.index = index + 1;
                        continue;
                    }
                    // Unwraps InvocationTargetException so a helper's own exception propagates;
                    // other failures are thrown as caught.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Interned, so equal decoded strings share one instance.
                String s = new String(decodedChars).intern();
                int exitNext = primaryMirror + 101;
                primaryCounter = exitNext % 128;
                int exitParity = exitNext % 2;
                return s;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    @Override
    public final boolean isSame(Object value1, Object value2) {
        int mirror = primaryMirror;
        int next = mirror + 93;
        primaryCounter = next % 128;
        // An odd counter value goes to the throw below instead of comparing.
        if ((next % 2 != 0 ? 45 : 84) == 84) {
            // Compares by reference, not equals: on the paths that return, two distinct but equal
            // objects give false.
            if ((value1 == value2 ? 1 : 0) != 1) {
                return false;
            }
            mirror += 13;
            primaryCounter = mirror % 128;
            if (mirror % 2 != 0) {
                try {
                    int trap = 12 / 0;
                    return true;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return true;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }


    @Override
    public final boolean isEqual(String value1, String value2) {
        int next = primaryMirror + 67;
        primaryCounter = next % 128;
        int entryParity = next % 2;
        // String.equals: a null value1 throws NullPointerException, while a null value2 gives
        // false.
        boolean equals = value1.equals(value2);
        int exitNext = primaryCounter + 105;
        primaryMirror = exitNext % 128;
        int exitParity = exitNext % 2;
        return equals;
    }

    @Override
    public final boolean acceptsComparison(int value) {
        // Returns true exactly when value is 0; every other value, negative or positive, gives
        // false before the counters are touched.
        if ((value == 0 ? 40 : 19) != 40) {
            return false;
        }
        int mirror = primaryMirror;
        int next = mirror + 109;
        primaryCounter = next % 128;
        int parity = next % 2;
        int nextAgain = mirror + 57;
        primaryCounter = nextAgain % 128;
        int parityAgain = nextAgain % 2;
        return true;
    }

    /**
     * Lets checked Throwables from decodeString escape without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
