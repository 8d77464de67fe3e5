/*
 * Base type for tree nodes evaluated against a request and a bridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class Expression2 {
    public abstract EvalResult evaluate(Request request, AdQualityBridge adQualityBridge);
}
