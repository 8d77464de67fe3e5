/*
 * Filter that accepts an invocable only when its descriptor's type is exactly WebChromeClient;
 * subclasses do not match, because equals compares the class objects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebChromeClient;

public final class WebChromeClientMatcher implements FieldFilter {
    @Override // com.ironsource.adqualitysdk.sdk.bridge.FieldFilter
    public final boolean accepts(final Invocable invocable) {
        return WebChromeClient.class.equals(invocable.getDescriptor().getType());
    }
}
