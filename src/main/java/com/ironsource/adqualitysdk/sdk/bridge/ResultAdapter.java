/*
 * Implements ListReader by sending the parser and the list through ExpressionParser.dispatch and
 * treating the result as a Pair.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Pair;

import java.util.List;

public final class ResultAdapter implements ExpressionParser.ListReader {
    public final ExpressionParser executor;

    public ResultAdapter(ExpressionParser expressionParser) {
        this.executor = expressionParser;
    }

    @Override
    public final Object apply(List list) {
        try {
            // ExpressionParser.index plus 55, reduced modulo 128, becomes the shared marker, and
            // its parity picks the branch; both branches make the same dispatch call.
            int step = ExpressionParser.index + 55;
            ExpressionParser.marker = step % 128;
            int odd = step % 2 == 0 ? 0 : 1;
            ExpressionParser expressionParser = this.executor;
            if (odd != 0) {
                // System.identityHashCode is reached through reflection, and its value for the
                // parser is the last dispatch argument.
                return (Pair) ExpressionParser.dispatch(new Object[]{expressionParser, list}, 878089952, -878089948,
                        ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, expressionParser)).intValue());
            }
            Pair pair = (Pair) ExpressionParser.dispatch(new Object[]{expressionParser, list}, 878089952, -878089948,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, expressionParser)).intValue());
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves apply without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
