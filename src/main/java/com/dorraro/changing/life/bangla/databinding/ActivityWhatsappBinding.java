/*
 * Inflates layout activity_whatsapp without a parent and resolves its pager, tabs, access layout,
 * option text and action button once into final fields. Because the constructor is private,
 * inflate is the only entry point, and getRoot returns the inflated view for the caller to show.
 */
package com.dorraro.changing.life.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorraro.changing.life.bangla.R;
import com.google.android.material.tabs.TabLayout;

/** The views of layout activity_whatsapp that Wa_MainActivity reads (written plainly: no data binding here). */
public class ActivityWhatsappBinding {
    public final View root;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    /**
     * accessLayout and optionButton are looked up like the other views, so a layout without those
     * ids leaves them null.
     */
    public final LinearLayout accessLayout;
    public final TextView optionButton;
    public final ImageView actionButton;

    private ActivityWhatsappBinding(View root) {
        this.root = root;
        viewPager = root.findViewById(R.id.view_pager);
        tabLayout = root.findViewById(R.id.tab_layout);
        accessLayout = root.findViewById(R.id.access_layout);
        optionButton = root.findViewById(R.id.option_button);
        actionButton = root.findViewById(R.id.action_button);
    }

    public static ActivityWhatsappBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's XML layout params take effect only once the view is added
        // to a container.
        return new ActivityWhatsappBinding(inflater.inflate(R.layout.activity_whatsapp, null, false));
    }

    public View getRoot() {
        return root;
    }
}
