/*
 * Builds a one-tab gallery screen: onCreate inflates the view binding, fills a GalleryPagerAdapter
 * with a single SavedStatusesFragment titled "Whatsapp", attaches it to the view pager and links
 * the tab strip to that pager. Each generated tab is then given a custom_tab view, the back button
 * and page-change listeners receive this activity, and SavedStatusFolder.init() runs last. The
 * adapter's two lists are parallel, so index i of titles names fragment i, and both must be filled
 * before setAdapter because the pager takes its page count from the list size.
 */
package com.dorraro.changing.life.wa_status_saver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.databinding.ActivityGalleryBinding;
import com.dorraro.changing.life.saver.GalleryBackClickListener;
import com.dorraro.changing.life.saver.GalleryPageChangeListener;
import com.dorraro.changing.life.saver.fragments.SavedStatusesFragment;
import com.dorraro.changing.life.saver.utils.SavedStatusFolder;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends AppCompatActivity {
    public ActivityGalleryBinding binding;
    /**
     * Points at this same activity once onCreate assigns it; the tab loop uses it as the context
     * for inflating tab views.
     */
    public GalleryActivity activity;


    /**
     * Callers fill the two public lists before attaching it; getPageTitle and getItem both index
     * by position, so a titles list shorter than fragments would throw IndexOutOfBoundsException.
     */
    public class GalleryPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();


        public GalleryPagerAdapter(FragmentManager fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = GalleryActivity.this;
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state.
        GalleryPagerAdapter adapter = new GalleryPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);


        adapter.fragments.add(new SavedStatusesFragment());
        adapter.titles.add("Whatsapp");

        binding.viewPager.setAdapter(adapter);
        // Up to four pages on each side stay alive, but with one page there is nothing offscreen.
        binding.viewPager.setOffscreenPageLimit(4);
        // setupWithViewPager rebuilds tabs from the adapter titles, so it must follow setAdapter
        // and precede the loop that reads those tabs.
        binding.tabLayout.setupWithViewPager(binding.viewPager);


        binding.actionButton.setOnClickListener(new GalleryBackClickListener(this));


        // Give every tab the custom tab layout
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {

            TextView tabView = (TextView) LayoutInflater.from(activity).inflate(R.layout.custom_tab, null);
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            // The tab shows the custom view alone, so it carries the page title.
            tabView.setText(tab.getText());
            tab.setCustomView(tabView);
        }
        // Attached after the tabs exist, so the listener sees the final tab set.
        binding.viewPager.addOnPageChangeListener(new GalleryPageChangeListener(this));
        SavedStatusFolder.init();
    }


}
