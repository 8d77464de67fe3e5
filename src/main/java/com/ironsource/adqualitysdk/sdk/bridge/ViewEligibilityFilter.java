/*
 * Checks one view by putting it in a one-element list and passing that list to the stored
 * Function. The call also takes the ad container and its EventHub, and the Function's result
 * supplies the visibility answer.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.Collections;
import java.util.List;

public final class ViewEligibilityFilter implements VisibilityChecker {
    public final ViewTree adContainer;
    public final Function checker;

    public ViewEligibilityFilter(ViewTree adContainer, Function checker) {
        this.adContainer = adContainer;
        this.checker = checker;
    }

    @Override
    public final boolean isViewEligible(View targetView) {
        ViewTree adContainer = this.adContainer;
        EventHub eventHub = ViewTree.extractScriptContext(adContainer);
        List list = Collections.singletonList(targetView);
        return checker.resolve(eventHub, adContainer, list).isVisible();
    }
}
