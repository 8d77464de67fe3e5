/*
 * Guard whose decodeString builds a string from a byte source and a one-char table. recurseKey is
 * mapped through a reflected helper into extracted, and a second helper turns a fixed int into
 * factor. Each output char is an extracted entry picked by a raw byte and adjusted by factor.
 * acceptsComparison accepts negative values on the paths that return. Both methods advance two
 * pairs of static counters modulo 128 and branch on their parity, and helper Method objects are
 * cached in MethodRegistry.methodCache.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class LookupStringReader extends AbstractGuard {
    /**
     * Counter pairs are updated alternately as a partner plus a constant modulo 128; primaryMirror
     * and secondaryCounter start at 1.
     */
    public static int primaryCounter;
    public static int primaryMirror = 1;
    public static int secondaryMirror;
    public static int secondaryCounter = 1;
    /**
     * Single-entry source table; each entry is mapped by the helper into extracted at the same
     * index.
     */
    public static final char[] recurseKey = {'\u9e51'};

    public LookupStringReader(Expression first, Expression second, Config config) {
        super(first, second, config);
    }

    @Override
    public final String decodeString() {
        try {
            int next = primaryCounter + 11;
            primaryMirror = next % 128;
            int entryParity = next % 2;
            float value = TypedValue.complexToFloat(0);
            // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and shift is 127.
            int shift = (value > 0.0F ? 1 : value == 0.0F ? 0 : -1) + 127;
            int secondaryNext = secondaryCounter + 21;
            secondaryMirror = secondaryNext % 128;
            int secondaryParity = secondaryNext % 2;
            byte[] raw = "".getBytes("ISO-8859-1");
            DecodeState3 state = new DecodeState3();
            char[] keys = recurseKey;
            int tableNext = secondaryCounter + 47;
            secondaryMirror = tableNext % 128;
            int tableParity = tableNext % 2;
            // Constant 1 in the exit test, so there only the parity of exitNext decides the
            // branch.
            int flag = 1;
            // Sized to match recurseKey's single entry; any index other than 0 into it throws
            // ArrayIndexOutOfBoundsException.
            char[] extracted = new char[1];
            int position = 0;
            while (true) {
                Throwable failure;
                step: {
                    // 74 for positions still inside recurseKey, 96 once past its one entry, which
                    // switches to computing factor and decoding.
                    if ((position < 1 ? 74 : 96) != 96) {
                        char source = keys[position];
                        char result;
                        try {
                            Object[] args = {(int) source};
                            Map cache = MethodRegistry.methodCache;
                            Object method = cache.get(-881218600);
                            if (method == null) {
                                method = ((Class) MethodRegistry.loadClass(View.combineMeasuredStates(0, 0),
                                        (char) (ViewConfiguration.getTapTimeout() >> 16), Color.red(0) + 41))
                                        .getMethod("", int.class);
                                cache.put(-881218600, method);
                            }
                            // The helper maps the char code of the table entry to its output char;
                            // a failure is saved and rethrown below.
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        extracted[position] = result;
                        position++;
                        continue;
                    }
                    int keyNext = secondaryMirror + 103;
                    secondaryCounter = keyNext % 128;
                    int keyParity = keyNext % 2;
                    int factor;
                    try {
                        Object[] args = {881237917};
                        Map cache = MethodRegistry.methodCache;
                        Object method = cache.get(-881129227);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) MethodRegistry.loadClass(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                    41 - TextUtils.getOffsetAfter("", 0))).getMethod("", int.class);
                            cache.put(-881129227, method);
                        }
                        // factor is the helper's int result for the fixed argument; it is fetched
                        // once and used for every output char.
                        factor = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // state.length and the output size both equal the byte count, and state.index
                    // restarts at 0 for this pass.
                    char[] decodedBytes = new char[state.length = raw.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int length = state.length;
                        // Returns once state.index reaches state.length; the string is interned,
                        // so equal results share one instance.
                        if (index >= length) {
                            String s = new String(decodedBytes).intern();
                            int exitNext = primaryCounter + 27;
                            primaryMirror = exitNext % 128;
                            if ((exitNext % 2 != 0 ? 0 : flag) != 0) {
                                try {
                                    int trap = 11 / 0;
                                    return s;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            return s;
                        }
                        int stepNext = secondaryCounter + 19;
                        secondaryMirror = stepNext % 128;
                        // Counter parity picks one of two formulas for each char, so the branch
                        // can differ from char to char.
                        if (stepNext % 2 != 0) {
                            decodedBytes[index] = (char) (extracted[raw[length << 1 << index] >>> shift] >> factor);
                            try {
                                Object[] args = new Object[2];
                                // The helper gets state twice; since nothing here assigns
                                // state.index, the inner loop ends only if this call advances it.
                                args[1] = state;
                                args[0] = state;
                                Map cache = MethodRegistry.methodCache;
                                Object method = cache.get(-914506731);
                                if (method == null) {
                                    method = ((Class) MethodRegistry.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                            (char) TextUtils.indexOf("", ""), TextUtils.getOffsetBefore("", 0) + 41))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(-914506731, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                // This break leaves the inner loop and falls out of the step block
                                // into the rethrow code with failure set.
                                break;
                            }
                        } else {
                            // Only the local copy shrinks; state.length is reread each pass, so
                            // with 5 bytes index 0 reads raw[4] and index 1 reads raw[3].
                            length--;
                            // The byte plus shift indexes extracted, so it must equal 0 or the
                            // lookup throws; factor is then subtracted from the chosen char.
                            decodedBytes[index] = (char) (extracted[raw[length - index] + shift] - factor);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = MethodRegistry.methodCache;
                                Object method = cache.get(-914506731);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) MethodRegistry.loadClass(packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1,
                                            (char) TextUtils.getOffsetAfter("", 0), TextUtils.indexOf("", '0') + 42))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(-914506731, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }
                    }
                }
                // Unwraps InvocationTargetException so the helper's own exception propagates;
                // failures without a cause are thrown as caught.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean acceptsComparison(int value) {
        int next = primaryMirror + 95;
        int state = next % 128;
        primaryCounter = state;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            // On the paths that return, negative values give true, and zero or positive values
            // give false.
            if (value < 0) {
                return true;
            }
        } else {
            try {
                int trap = 65 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (value < 0) {
                return true;
            }
        }
        // Second counter step; its parity decides whether false is returned directly.
        state += 101;
        primaryMirror = state % 128;
        if ((state % 2 == 0 ? 96 : 36) != 96) {
            return false;
        }
        try {
            int trap = 27 / 0;
            return false;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Lets checked Throwables from decodeString escape without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
