/*
 * Implements an addition node for the bridge expression tree. doEvaluate evaluates both operands,
 * then joins them as text or adds them using the widest numeric type present. getOperator builds
 * the operator text by calling decode, which turns a byte table into chars. It does so with helper
 * methods that DynamicLoader loads and stores in its shared methodCache. The static counters
 * evalState/evalSeed and decodeState/decodeSeed advance on each call, and their parity selects
 * which branch runs, so behaviour depends on earlier calls across all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class AddExpression extends BinaryExpressionBase {
    /**
     * Static counters kept modulo 128 and updated by doEvaluate and getOperator; only their parity
     * is tested, to pick between code paths.
     */
    public static int evalState;
    public static int evalSeed = 1;
    /**
     * Counters used only by decode, advanced the same way as the evaluation counters.
     */
    public static int decodeState;
    public static int decodeSeed = 1;
    /**
     * One key character; decode passes it to helper l and stores the returned char as the only
     * entry of its key array.
     */
    public static final char[] KEY_CHARS = {'\u9f94'};

    public AddExpression(Expression left, Expression right, Config config) {
        super(left, right, config);
    }

    // Decodes the operator symbol into out[0]; helper steps are resolved reflectively and cached.
    public static void decode(int offset, Object[] out) {
        try {
            // With the initial decodeSeed of 1, step is 80, which is even, so the decoding path
            // below runs.
            int step = decodeSeed + 79;
            AddExpression.decodeState = step % 128;
            if ((step % 2 != 0 ? 66 : 85) == 85) {
                byte[] bytes = "\u0081".getBytes("ISO-8859-1");
                DecodeState3 state = new DecodeState3();
                char[] keyChars = AddExpression.KEY_CHARS;
                char[] key = new char[1];
                char firstKey = keyChars[0];
                Throwable error;
                decodeBlock: {
                    Map cache;
                    char charValue;
                    try {
                        Object[] args = {(int) firstKey};
                        cache = DynamicLoader.methodCache;
                        // Each helper method is looked up once by its integer key in
                        // DynamicLoader.methodCache and reused on later calls; the loadClass
                        // arguments come from Android framework calls.
                        Object method = cache.get(-881218600);
                        if (method == null) {
                            method = ((Class) DynamicLoader.loadClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) (MotionEvent.axisFromString("") + 1),
                                    ExpandableListView.getPackedPositionType(0L) + 41)).getMethod("l", int.class);
                            cache.put(-881218600, method);
                        }
                        // Helper l maps the key character to the value stored in key[0].
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break decodeBlock;
                    }
                    key[0] = charValue;
                    int intValue;
                    try {
                        Object[] args = {881237921};
                        Object method = cache.get(-881129227);
                        if (method == null) {
                            method = ((Class) DynamicLoader.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    40 - android.os.Process.getGidForName(""))).getMethod("o", int.class);
                            cache.put(-881129227, method);
                        }
                        // Helper o turns the fixed argument into the amount subtracted from every
                        // output character.
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break decodeBlock;
                    }
                    // The result has one char per input byte; state carries the loop position and
                    // length between helper calls.
                    char[] result = new char[state.length = bytes.length];
                    state.position = 0;
                    int step1 = AddExpression.decodeState + 21;
                    decodeSeed = step1 % 128;
                    int parity = step1 % 2;
                    while (true) {
                        int position = state.position;
                        int last = state.length;
                        if (position >= last) {
                            String s = new String(result);
                            int step2 = AddExpression.decodeState + 105;
                            decodeSeed = step2 % 128;
                            int parity1 = step2 % 2;
                            out[0] = s;
                            return;
                        }
                        last--;
                        // Bytes are read back to front. Each byte plus offset indexes key, which
                        // has length one, so the sum must be a valid index or the access throws.
                        result[position] = (char) (key[bytes[last - position] + offset] - intValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache1 = DynamicLoader.methodCache;
                            Object method = cache1.get(-914506731);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) DynamicLoader.loadClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                        (char) (ViewConfiguration.getTapTimeout() >> 16),
                                        41 - View.MeasureSpec.getSize(0))).getMethod("t", Object.class, Object.class);
                                cache1.put(-914506731, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                }
                // Reflective failures arrive wrapped, so the underlying cause is rethrown when
                // there is one, and the wrapper only otherwise.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            "\u0081".getBytes("ISO-8859-1");
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions escape without a throws clause, so callers see
            // the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Concatenates when either side is a string, otherwise adds as double, long or int.
    @Override
    public final EvalResult doEvaluate(Request request, AdQualityBridge adQualityBridge) {
        // Both operands are evaluated, left first, before any type check, so side effects of both
        // happen even when the result is concatenation.
        EvalResult leftResult = getLeft().evaluate(request, adQualityBridge);
        EvalResult rightResult = getRight().evaluate(request, adQualityBridge);
        concat: {
            // Concatenation is chosen when either value is a String: "a" + 1 gives "a1" and 1 +
            // "a" gives "1a".
            if ((!(leftResult.getValue() instanceof String) ? 0 : 1) == 0) {
                int step = evalState + 11;
                evalSeed = step % 128;
                if (step % 2 == 0) {
                    boolean rightIsString = rightResult.getValue() instanceof String;
                    try {
                        int unused = 39 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (rightIsString) {
                        break concat;
                    }
                } else if (rightResult.getValue() instanceof String) {
                    break concat;
                }
                // asNumber converts each side. Any Double forces double addition; otherwise any
                // Long forces long addition; otherwise both are added as int.
                Number leftNumber = leftResult.asNumber();
                Number rightNumber = rightResult.asNumber();
                // For 2 and 3.5 the right side is a Double, so the result is Double 5.5.
                if ((!(leftNumber instanceof Double) ? 89 : 26) != 26 && !(rightNumber instanceof Double)) {
                    if (!(leftNumber instanceof Long)) {
                        int step1 = evalState + 23;
                        evalSeed = step1 % 128;
                        int parity = step1 % 2;
                        if (!(rightNumber instanceof Long)) {
                            int intValue = leftNumber.intValue();
                            // Int addition wraps on overflow, e.g. Integer.MAX_VALUE + 1 yields
                            // Integer.MIN_VALUE.
                            Integer sum = rightNumber.intValue() + intValue;
                            EvalResult result = new EvalResult(sum);
                            int step2 = evalState + 31;
                            evalSeed = step2 % 128;
                            int parity1 = step2 % 2;
                            return result;
                        }
                    }
                    // For Integer 2 and Long 3 this path yields Long 5.
                    long longValue = leftNumber.longValue();
                    Long sum = rightNumber.longValue() + longValue;
                    return new EvalResult(sum);
                }
                double doubleValue = leftNumber.doubleValue();
                Double sum = rightNumber.doubleValue() + doubleValue;
                return new EvalResult(sum);
            }
        }
        // StringBuilder.append writes a null value as the text null, so a null operand appears as
        // that text.
        String s = new StringBuilder().append(leftResult.getValue()).append(rightResult.getValue()).toString();
        return new EvalResult(s);
    }

    @Override
    public final String getOperator() {
        // Counter parity picks the offset passed to decode. With evalState 0, step is 99, which is
        // odd, so the offset is 127 minus the trimmed length of the empty string, giving 127.
        int step = evalState + 99;
        evalSeed = step % 128;
        Object decoded;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            int offset = 127 - TextUtils.getTrimmedLength("");
            Object[] out = new Object[1];
            decode(offset, out);
            decoded = out[0];
        } else {
            int offset = 79 / TextUtils.getTrimmedLength("");
            Object[] out = new Object[1];
            decode(offset, out);
            decoded = out[0];
        }
        // Interning makes repeated calls return the same String instance.
        String s = ((String) decoded).intern();
        int step1 = evalSeed + 111;
        evalState = step1 % 128;
        int parity = step1 % 2;
        return s;
    }

    /**
     * The cast to an inferred unchecked type parameter lets any Throwable be thrown; the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
