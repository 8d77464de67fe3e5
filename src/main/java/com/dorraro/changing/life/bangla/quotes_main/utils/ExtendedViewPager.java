/*
 * Pager whose d override answers for a HorizontalScrollableView child by asking whether it can
 * scroll opposite to dx, so a dx of 5 checks direction -5; any other view is passed to ViewPager's
 * own d.
 */
package com.dorraro.changing.life.bangla.quotes_main.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.quotes.data.HorizontalScrollableView;

public class ExtendedViewPager extends ViewPager {
    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context , attrs);
    }

    @Override
    public final boolean d(int dx, int x, int y, View v, boolean checkV) {

        if (v instanceof HorizontalScrollableView) {
            return ((HorizontalScrollableView) v).canScrollHorizontally(dx * -1);
        } else {
            return super.d(dx, x, y, v, checkV);
        }

    }
}
