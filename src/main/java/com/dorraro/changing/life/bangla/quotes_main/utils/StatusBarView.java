/*
 * View as wide as its measure spec allows and as tall as the top system window inset, so it fills
 * the strip under the status bar.
 */
package com.dorraro.changing.life.bangla.quotes_main.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Asks for layout under the status bar, so the top inset read below covers it.
        setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Zero until insets arrive, so the view measures zero tall before then.
     */
    public int statusBarHeight;

    @Override
    public final WindowInsets onApplyWindowInsets(final WindowInsets insets) {
        statusBarHeight = insets.getSystemWindowInsetTop();
        return insets.consumeSystemWindowInsets();
    }

    // Full width, height taken from the top system window inset
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final var width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, statusBarHeight);
    }
}
