/*
 * Parses an operand from a list with ExpressionParser.parseOperand and returns it only when it is
 * a ScalarExpression or a CompositePair. Any other operand, null included, leads to an error
 * message made of decoded text followed by the operand, which is passed to failWith. The text
 * comes from a character array whose characters a reflected method, driven by a KeyStream, turns
 * into longs. Each long is XORed with a fixed constant and narrowed back to a char.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public final class ResultAdapterChecked implements ExpressionParser.ListReader {
    public final ExpressionParser executor;

    @Override
    public final Object apply(List list) {
        try {
            ExpressionParser expressionParser = this.executor;
            Expression parseOperand = expressionParser.parseOperand(list);
            // The first test is true for a ScalarExpression and the second for a CompositePair, so
            // either type is returned as is; a null operand fails both instanceof tests and goes
            // on to the error path.
            if ((!(parseOperand instanceof ScalarExpression) ? 28 : 30) != 28 || (parseOperand instanceof CompositePair ? 38 : 41) == 38) {
                return parseOperand;
            }
            StringBuilder stringBuilder = new StringBuilder();
            // The stream's seed is derived from a runtime value, and stream.index serves as the
            // loop counter for both passes below.
            int seed = 5952 - TextUtils.lastIndexOf("", '0', 0);
            char[] cs = ""
                    .toCharArray();
            KeyStream stream = new KeyStream();
            stream.seed = seed;
            int length = cs.length;
            // ls keeps one long per input character so the second pass can narrow them after the
            // first pass has finished.
            long[] ls = new long[length];
            stream.index = 0;
            Throwable failure;
            while (true) {
                int index = stream.index;
                if (index >= cs.length) {
                    char[] chars = new char[length];
                    stream.index = 0;
                    while (true) {
                        int position = stream.index;
                        if (position >= cs.length) {
                            // After both passes, the message is the decoded text followed by the
                            // operand's string form; StringBuilder.append writes a null operand as
                            // the text null.
                            String message = stringBuilder.append(new String(chars).intern()).append(parseOperand).toString();
                            int step = ExpressionParser.index + 83;
                            ExpressionParser.marker = step % 128;
                            int stepParity = step % 2;
                            expressionParser.failWith(message);
                            throw null;
                        }
                        // The cast through int keeps only the low 16 bits of each long as the
                        // character.
                        chars[position] = (char) (int) ls[position];
                        try {
                            // This reflected call gets the stream in both slots and is the only
                            // thing that moves stream.index forward; the loop ends only once the
                            // index reaches the array length.
                            Object[] args = new Object[2];
                            args[1] = stream;
                            args[0] = stream;
                            Map map = ReflectionCache.methods;
                            Object o = map.get(1802873829);
                            if (o == null) {
                                o = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                        (char) View.MeasureSpec.getSize(0),
                                        41 - (ViewConfiguration.getTapTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(1802873829, o);
                            }
                            ((Method) o).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                char c = cs[index];
                Map map;
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = stream;
                    args[1] = stream;
                    // The character, passed as an int, goes with the stream in two slots to a
                    // cached three-argument method that returns a long.
                    args[0] = (int) c;
                    map = ReflectionCache.methods;
                    Object o = map.get(1040775439);
                    if (o == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int sign = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                        char marker = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        o = ((Class) ReflectionCache.resolveClass(sign, marker,
                                41 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                .getMethod("", int.class, Object.class, Object.class);
                        map.put(1040775439, o);
                    }
                    longValue = (Long) ((Method) o).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Each long is XORed with the same fixed 64-bit constant before being stored.
                ls[index] = longValue ^ 0xe39832bd4a244ccbL;
                try {
                    Object[] args = new Object[2];
                    args[1] = stream;
                    args[0] = stream;
                    // The step method uses the same map key as the second pass, so the first pass
                    // caches it and the second pass reuses it.
                    Object o = map.get(1802873829);
                    if (o == null) {
                        o = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L),
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 41))
                                .getMethod("", Object.class, Object.class);
                        map.put(1802873829, o);
                    }
                    ((Method) o).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // A reflected call's failure usually arrives wrapped, so the underlying cause is
            // rethrown when present, and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows without wrapping, so checked exceptions escape apply unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public ResultAdapterChecked(ExpressionParser expressionParser) {
        this.executor = expressionParser;
    }

    /**
     * Erasure makes the cast a no-op, so the Throwable is thrown as is; the declared return type
     * only lets callers put throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
