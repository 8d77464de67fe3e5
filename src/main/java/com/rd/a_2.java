/*
 * Keeps a DrawState and a SessionHolder for an indicator view, and on each animation value stores
 * the value in the renderer and asks the view to redraw.
 */
package com.rd;

import anim.ValueNotifier;
import attrs.IndicatorAttributes;
import draw.DrawState;
import app.session.SessionHolder;
import value.AnimationValue;

public final class a_2 implements ValueNotifier.UpdateListener {
    public final a_2.a_3 c;
    public final DrawState a;
    public final SessionHolder b;

    public a_2(a_2.a_3 view) {
        this.c = view;
        this.a = new DrawState();
        // The attributes are created lazily here and in a(), so SessionHolder always receives a
        // non-null instance.
        if (this.a.attributes == null) {
            this.a.attributes = new IndicatorAttributes();
        }

        IndicatorAttributes attributes = this.a.attributes;
        this.b = new SessionHolder(attributes, this);
    }

    public final IndicatorAttributes a() {
        if (this.a.attributes == null) {
            this.a.attributes = new IndicatorAttributes();
        }

        return this.a.attributes;
    }

    public final void b(AnimationValue value) {
        this.a.renderer.value = value;
        a_2.a_3 indicatorView = this.c;
        // The view is cast to PageIndicatorView, so any a_3 passed to the constructor must be one;
        // a null view only skips the redraw.
        if (indicatorView != null) {
            ((PageIndicatorView) indicatorView).invalidate();
        }

    }

    public interface a_3 {
    }
}
