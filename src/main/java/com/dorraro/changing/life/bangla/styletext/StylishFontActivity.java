/*
 * Screen with three swipeable pages for stylish text, decoration and emoticons, with banner and
 * interstitial ads. onCreate fills TabPagerAdapter with the three fragments and their titles, ties
 * the TabLayout to the pager, then gives every tab a custom view: unpressed through the loop,
 * pressed for INITIAL_TAB, and swapped afterwards by a selection listener as tabs change.
 * tabTitles supplies the custom view text by position, apart from the adapter's own titles, so
 * both must list the pages in the same order. onPause and onResume pause or resume the adView and
 * both tear down any IronSource banner.
 */
package com.dorraro.changing.life.bangla.styletext;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ads.SocialBannerAds;

import app.fragment.EmoticonFragment;
import app.fragment.DecorateFragment;
import app.fragment.StylishFragment;

import com.google.android.material.tabs.TabLayout;
import com.ironsource.mediationsdk.IronSource;
import com.dorraro.changing.life.bangla.AdManager;
import com.dorraro.changing.life.bangla.R;

import java.util.ArrayList;

public class StylishFontActivity extends AppCompatActivity {
    public TabLayout tabLayout;

    public TabPagerAdapter pagerAdapter;

    public String[] tabTitles;
    public ViewPager viewPager;

    public StylishFontActivity(){}

    public AdManager adHelper;

    /**
     * showAd runs before the default back handling; the close callback set in onCreate also calls
     * finish.
     */
    @Override
    public final void onBackPressed() {
        adHelper.showAd(this);
        super.onBackPressed();
    }

    public SocialBannerAds adsManager;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stylish_font);

        adsManager = new SocialBannerAds(this);
        adsManager.initAds();

        adHelper = new AdManager(this);
        adHelper.adClosedListener = new AdManager.AdClosedListener() {
            @Override
            public final void onAdClosed() {
                finish();
            }
        };

        ((ImageView) findViewById(R.id.navIV)).setOnClickListener(v -> onBackPressed());

        viewPager = findViewById(R.id.viewpager);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        pagerAdapter.fragments.add(new StylishFragment());
        pagerAdapter.tabTitles.add(getResources().getString(R.string.stylish));

        pagerAdapter.fragments.add(new DecorateFragment());
        pagerAdapter.tabTitles.add(getResources().getString(R.string.decorate));

        pagerAdapter.fragments.add(new EmoticonFragment());
        pagerAdapter.tabTitles.add(getResources().getString(R.string.emoticon));

        viewPager.setAdapter(pagerAdapter);


        // Same titles in the same order as the adapter; custom views read this array by tab
        // position, so adding a page means adding it to both.
        tabTitles = new String[3];
        tabTitles[0] = getResources().getString(R.string.stylish);
        tabTitles[1] = getResources().getString(R.string.decorate);
        tabTitles[2] = getResources().getString(R.string.emoticon);

        tabLayout = findViewById(R.id.tablayout);
        // setupWithViewPager builds one tab per adapter page, so the loop below sees three tabs.
        tabLayout.setupWithViewPager(viewPager);


        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            if (tab != null) {

                int position = i;

                // Inflated with a null parent, so the FrameLayout params set below are what size
                // the text view.
                View customView = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);


                TextView textView = customView.findViewById(R.id.tab);
                textView.setText(tabTitles[position]);


                textView.setTextColor(getResources().getColor(R.color.tab_txt_unpress));


                textView.setBackgroundResource(R.drawable.unpress_tab);


                // Sizes scale from a 1080 by 1920 design with integer division: on a 720 by 1280
                // screen the tab text is 720*340/1080 = 226 by 1280*140/1920 = 93 pixels.
                textView.setLayoutParams(new FrameLayout.LayoutParams(
                        (getResources().getDisplayMetrics().widthPixels * 340) / 1080,
                        (getResources().getDisplayMetrics().heightPixels * 140) / 1920));


                tab.setCustomView(customView);
            }
        }


        // The first tab starts in the selected style
        int position = INITIAL_TAB;


        // The listener added below is not told about the tab already selected, so this first
        // pressed view is built by hand.
        View customView = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);


        TextView textView = customView.findViewById(R.id.tab);
        textView.setText(tabTitles[position]);


        textView.setTextColor(getResources().getColor(R.color.tab_txt_press));


        textView.setBackgroundResource(R.drawable.press_tab);


        textView.setLayoutParams(new FrameLayout.LayoutParams(
                (getResources().getDisplayMetrics().widthPixels * 340) / 1080,
                (getResources().getDisplayMetrics().heightPixels * 140) / 1920));


        TabLayout.Tab selectedTab = tabLayout.getTabAt(position);


        // getTabAt returns null for a position outside the tab range, in which case the tab is
        // left unchanged.
        if (selectedTab != null) {
            selectedTab.setCustomView(null);
        }


        if (selectedTab != null) {
            selectedTab.setCustomView(customView);
        }


        // onTabUnselected rebuilds the tab's unpressed view through createTabView. onTabSelected moves the pager to the tab
        // and builds a pressed view for it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // Looked up again by position, which yields the same tab the callback received.
                TabLayout.Tab deselectedTab = tabLayout.getTabAt(tab.getPosition());
                if (deselectedTab != null) {
                    deselectedTab.setCustomView(null);
                }


                if (deselectedTab != null) {
                    int position = tab.getPosition();

                    View customView = createTabView(position);
                    deselectedTab.setCustomView(customView);
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Keeps the pager in step when a tab is tapped.
                viewPager.setCurrentItem(tab.getPosition());


                TabLayout.Tab selectedTab = tabLayout.getTabAt(tab.getPosition());
                if (selectedTab != null) {
                    selectedTab.setCustomView(null);
                }


                if (selectedTab != null) {
                    int position = tab.getPosition();

                    // Builds the pressed variant inline; it matches createTabView except for the
                    // press color and drawable.
                    View customView = LayoutInflater.from(StylishFontActivity.this).inflate(R.layout.custom_tab, null);
                    TextView textView = customView.findViewById(R.id.tab);
                    textView.setText(tabTitles[position]);
                    textView.setTextColor(getResources().getColor(R.color.tab_txt_press));
                    textView.setBackgroundResource(R.drawable.press_tab);
                    textView.setLayoutParams(new FrameLayout.LayoutParams(
                            (getResources().getDisplayMetrics().widthPixels * 340) / 1080,
                            (getResources().getDisplayMetrics().heightPixels * 140) / 1920));
                    selectedTab.setCustomView(customView);
                }
            }

            // Reselecting leaves the tab's view as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds the unpressed tab view for a position; position must be below the length of
     * tabTitles, which is 3, or the array lookup throws.
     */
    public final View createTabView(int position) {

        View customView = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);


        TextView textView = customView.findViewById(R.id.tab);
        textView.setText(tabTitles[position]);


        textView.setTextColor(getResources().getColor(R.color.tab_txt_unpress));


        textView.setBackgroundResource(R.drawable.unpress_tab);


        textView.setLayoutParams(new FrameLayout.LayoutParams(
                (getResources().getDisplayMetrics().widthPixels * 340) / 1080,
                (getResources().getDisplayMetrics().heightPixels * 140) / 1920));


        return customView;
    }

    @Override
    public final void onPause() {
        // Any IronSource banner is destroyed, removed from its container and dropped, while the
        // adView is only paused.
        super.onPause();
        if (adsManager != null) {
            if (adsManager.adView != null) {
                adsManager.adView.pause();
            }
            IronSource.onPause(adsManager.activity);
            if (adsManager.ironSourceBanner != null) {
                IronSource.destroyBanner(adsManager.ironSourceBanner);
                if (adsManager.ironSourceContainer != null) {
                    adsManager.ironSourceContainer.removeView(adsManager.ironSourceBanner);
                }
                adsManager.ironSourceBanner = null;
            }
        }
    }

    @Override
    public final void onResume() {
        // Same teardown as onPause, so no IronSource banner survives a resume either; the adView
        // is resumed.
        super.onResume();
        if (adsManager != null) {
            if (adsManager.adView != null) {
                adsManager.adView.resume();
            }
            IronSource.onResume(adsManager.activity);
            if (adsManager.ironSourceBanner != null) {
                IronSource.destroyBanner(adsManager.ironSourceBanner);
                if (adsManager.ironSourceContainer != null) {
                    adsManager.ironSourceContainer.removeView(adsManager.ironSourceBanner);
                }
                adsManager.ironSourceBanner = null;
            }
        }
    }

    /**
     * Backs the pager with two parallel lists filled by the activity; the page count comes from
     * fragments alone, so every fragment needs a title at the same index.
     */
    public final static class TabPagerAdapter extends FragmentPagerAdapter {

        public final ArrayList<Fragment> fragments;
        public final ArrayList<CharSequence> tabTitles;

        @Override
        public final int getCount() {
            return fragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public final Fragment getItem(int position) {
            // Returns the fragment created in onCreate for that index rather than building a new
            // one.
            return fragments.get(position);
        }

        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
            this.fragments = new ArrayList<>();
            this.tabTitles = new ArrayList<>();
        }
    }

    /**
     * Index of the tab styled as pressed when the screen opens.
     */
    public final static int INITIAL_TAB = 0;
}
