/*
 * Evaluates the wrapped KeyedCounter, writes that value plus one into the request under the
 * counter's key, and returns the original result; a value of 3 is stored as 4 while 3 is returned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IncrementingInterceptor extends Expression {

    public final KeyedCounter counter;

    public IncrementingInterceptor(KeyedCounter counter, Config config) {
        super(config);
        this.counter = counter;
    }

    @Override
    public final EvalResult apply(Request request, AdQualityBridge bridge) {
        EvalResult evalResult = this.counter.evaluate(request, bridge);
        int currentValue = evalResult.getValue().intValue();
        request.put(this.counter.getKey(), Integer.valueOf(currentValue + 1));

        return evalResult;
    }
}
