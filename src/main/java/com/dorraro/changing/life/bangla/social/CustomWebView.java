/*
 * WebView that offers each touch to an attached GestureDetector first and uses its own touch
 * handling only when the detector does not take the event.
 */
package com.dorraro.changing.life.bangla.social;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class CustomWebView extends WebView {
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }


    public GestureDetector gestureDetector;

    public void setGestureDetector(final GestureDetector detector) {
        gestureDetector = detector;
    }

    @Override
    public final void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        // setGestureDetector must run before the first touch; a null detector throws here.
        return gestureDetector.onTouchEvent(motionEvent) || super.onTouchEvent(motionEvent);
    }
}
