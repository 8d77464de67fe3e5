/*
 * WebView that offers each touch event first to a GestureDetector supplied through
 * setGestureDetector, and hands it to the normal WebView handling only when the detector does not
 * consume it.
 */
package com.dorraro.changing.life.social;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class CustomWebView extends WebView {

    //For touching detect on this web view
    public GestureDetector mGestureDetector;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector has no default, so setGestureDetector must be called before the first touch
        // reaches this view.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setGestureDetector(GestureDetector detector) {
        this.mGestureDetector = detector;
    }
}
