/*
 * Wraps a fixed value as an Expression: resolve returns it in a new EvalResult regardless of
 * request or bridge, and toString gives its text, "null" for a null value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueHolder<T> extends Expression {
    public final T value;

    public ValueHolder(T value, Config config) {
        super(config);
        this.value = value;
    }

    @Override
    public final EvalResult resolve(Request request, AdQualityBridge bridge) {
        return new EvalResult(this.value);
    }

    @Override
    public String toString() {
        return "" + this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The runtime classes must match exactly, so holders of different subclasses never compare
        // equal, even with equal values.
        if (o == null || getClass() != o.getClass()) return false;
        ValueHolder<?> that = (ValueHolder<?>) o;
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}
