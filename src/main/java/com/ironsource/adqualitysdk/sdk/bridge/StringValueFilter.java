/*
 * Accepts a scan candidate only when its current value is a String.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class StringValueFilter implements FieldFilter {
    @Override
    public final boolean accepts(Invocable invocable) {
        return invocable.getValue() instanceof String;
    }
}
