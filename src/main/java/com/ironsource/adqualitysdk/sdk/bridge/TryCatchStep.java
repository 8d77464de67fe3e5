/*
 * Evaluates a try block and, if that throws, a catch block that can see the thrown value under a
 * name; equals and hashCode compare the three parts by value, and two null parts count as equal.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

public final class TryCatchStep
    extends Expression2 {
    public final CompositeStep tryStep;
    public final CompositeStep catchStep;
    public final KeyedCounter errorStep;

    public TryCatchStep(CompositeStep tryStep, CompositeStep catchStep,
                            KeyedCounter errorStep) {
        this.tryStep = tryStep;
        this.catchStep = catchStep;
        this.errorStep = errorStep;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TryCatchStep that = (TryCatchStep) o;

        if (tryStep != null ? !tryStep.equals(that.tryStep) : that.tryStep != null)
            return false;
        if (catchStep != null ? !catchStep.equals(that.catchStep) : that.catchStep != null)
            return false;
        return errorStep != null ? errorStep.equals(that.errorStep) : that.errorStep == null;
    }

    @Override
    public final int hashCode() {
        int result = tryStep != null ? tryStep.hashCode() : 0;
        result = 31 * result + (catchStep != null ? catchStep.hashCode() : 0);
        result = 31 * result + (errorStep != null ? errorStep.hashCode() : 0);
        return result;
    }

    @Override
    public final EvalResult evaluate(Request context, AdQualityBridge bridge) {
        try {
            if (tryStep != null) {
                // The try block runs in a new Request made from context, not in context itself,
                // and its result is returned unchanged.
                return tryStep.evaluate(new Request(context), bridge);
            }
        } catch (Throwable t) {
            // With no catch block, the throwable is dropped and the step falls through to a
            // null-valued result.
            if (catchStep != null) {
                HashMap<String, Object> errorContext = new HashMap<>();
                if (errorStep != null) {
                    // The throwable is stored under the key derived from the error name; a null
                    // errorStep still runs the catch block, only with an empty map.
                    errorContext.put(KeyFactory.keyFor(errorStep.getName()), t);
                }
                // The catch block runs in a new Request built from the error map and the caller's
                // context.
                return catchStep.evaluate(new Request(errorContext, context), bridge);
            }
        }
        // Also reached when tryStep is null, because the try branch is then skipped.
        return new EvalResult(null);
    }
}
