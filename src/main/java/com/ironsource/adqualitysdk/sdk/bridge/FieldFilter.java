/*
 * A single-method predicate deciding whether an Invocable is accepted.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface FieldFilter {

	public boolean accepts(Invocable invocable);

}
