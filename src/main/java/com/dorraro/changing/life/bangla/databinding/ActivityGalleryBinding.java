/*
 * Inflates layout activity_gallery without a parent and looks up its view pager, tab layout and
 * action button once, so callers can use plain fields. inflate is the only way to build one, since
 * the constructor is private.
 */
package com.dorraro.changing.life.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.dorraro.changing.life.bangla.R;
import com.google.android.material.tabs.TabLayout;

/** The views of layout activity_gallery that GalleryActivity reads (written plainly: no data binding here). */
public class ActivityGalleryBinding {
    public final View root;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final ImageView actionButton;

    private ActivityGalleryBinding(View root) {
        this.root = root;
        // findViewById returns null for any id the layout does not contain.
        viewPager = root.findViewById(R.id.view_pager);
        tabLayout = root.findViewById(R.id.tab_layout);
        actionButton = root.findViewById(R.id.action_button);
    }

    public static ActivityGalleryBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is not attached anywhere until the
        // caller adds it.
        return new ActivityGalleryBinding(inflater.inflate(R.layout.activity_gallery, null, false));
    }

    public View getRoot() {
        return root;
    }
}
