package com.dorraro.changing.life.saver;

import androidx.viewpager.widget.ViewPager;

import com.dorraro.changing.life.wa_status_saver.GalleryActivity;

/**
 * The gallery's page listener. The gallery has one page, whose list reloads each time it resumes,
 * and its TabLayout follows the pager by itself, so a page change asks nothing more.
 */
public class GalleryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final GalleryActivity activity;

    public GalleryPageChangeListener(GalleryActivity activity) {
        this.activity = activity;
    }
}
