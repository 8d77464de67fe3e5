/*
 * Holds no state: the constructor assigns the application context to its own parameter, and
 * initialize does nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

public final class ViewWarmer {

    public ViewWarmer(Context context) {
        context = context.getApplicationContext();
    }

    public static void initialize() {

    }
}
