/*
 * Wraps a Double as a constant expression through ValueHolder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DoubleHolder extends ValueHolder<Double> {
    public DoubleHolder(Double value, Config config) {
        super(value, config);
    }
}
