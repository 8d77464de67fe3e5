/*
 * Adapter that lets an ExpressionParser act as a ListReader: each call hands the argument list
 * unchanged to the parser's parseOperand and returns whatever that gives back.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class ForwardingScriptFunction implements ExpressionParser.ListReader {
    public final ExpressionParser evaluator;

    public ForwardingScriptFunction(ExpressionParser expressionParser) {
        this.evaluator = expressionParser;
    }

    @Override
    public final Object call(List list) {
        return evaluator.parseOperand(list);
    }
}
