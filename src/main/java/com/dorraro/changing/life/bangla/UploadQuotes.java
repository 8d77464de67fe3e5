/*
 * Hosts two upload pages, image and text, in a ViewPager driven by two TextView tabs. Both tab
 * clicks and page swipes go through updateTabs, which swaps colours and backgrounds so only one
 * tab looks selected. An optional "image" extra from the launching intent is kept in imagePath and
 * handed to the image page's fragment in its argument bundle. The toolbar's home button acts as
 * back.
 */
package com.dorraro.changing.life.bangla;

import app.quotes.lib.core.fragments.fragment_image_uploads;
import app.quotes.lib.core.fragments.fragment_text_uploads;
import app.quotes.lib.core.utils.Methods;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import d.p.c.c0;
import d.p.c.k0;

public class UploadQuotes extends AppCompatActivity {

    public Methods cd;
    public ViewPager viewPager;
    public TextView imageTab, textTab;
    /**
     * Stays null when the intent has no "image" extra; in that case the image page receives an
     * empty bundle.
     */
    public String imagePath;

    public TabsAdapter pagerAdapter;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quotes_activity_upload_quotes);

        toolbar = findViewById(R.id.toolbar_upload);
        toolbar.setTitle(getResources().getString(R.string.upload));
        setSupportActionBar(toolbar);
        getSupportActionBar().n(true);

        cd = new Methods(this);
        cd.prepareWindow(getWindow());
        cd.styleWindow(getWindow());

        viewPager = findViewById(R.id.viewpager_uploads);
        imageTab = findViewById(R.id.tv_tab_image);
        textTab = findViewById(R.id.tv_tab_text);

        pagerAdapter = new TabsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Only the callback that takes a page position does anything: it restyles the tabs so a
        // swipe keeps them in step with the visible page.
        viewPager.b(new ViewPager.i_2() {
            @Override
            public void a(int position, float offset, int offsetPixels) {}

            @Override
            public void c(int state) {}

            @Override
            public void d(int position) {
                updateTabs(UploadQuotes.this, position);
            }
        });

        // The tab is styled before the pager moves. Because updateTabs only sets colours and
        // backgrounds, a second call for the same position from the pager listener changes
        // nothing.
        imageTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTabs(UploadQuotes.this, 0);
                viewPager.setCurrentItem(0);
            }
        });

        textTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTabs(UploadQuotes.this, 1);
                viewPager.setCurrentItem(1);
            }
        });

        // The adapter reads this field only when it builds page 0, not when it is constructed;
        // getStringExtra gives null when the extra is absent.
        try {
            imagePath = getIntent().getStringExtra("image");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled here; super's result is still returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Position 0 selects the image tab; any other value, including 1, selects the text tab.
     */
    public static void updateTabs(UploadQuotes activity, int pos) {
        if (pos==0){
            activity.imageTab.setTextColor(d.i.c.a_2.b(activity, R.color.gradient_color_1));
            activity.textTab.setTextColor(d.i.c.a_2.b(activity, R.color.white));
            activity.imageTab.setBackgroundResource(R.drawable.bg_tab_cat_selected);
            activity.textTab.setBackgroundResource(R.drawable.bg_tab_cat_unselected);
        }else {
            activity.textTab.setTextColor(d.i.c.a_2.b(activity, R.color.gradient_color_1));
            activity.imageTab.setTextColor(d.i.c.a_2.b(activity, R.color.white));
            activity.textTab.setBackgroundResource(R.drawable.bg_tab_cat_selected);
            activity.imageTab.setBackgroundResource(R.drawable.bg_tab_cat_unselected);
        }
    }

    public class TabsAdapter extends k0 {
        public TabsAdapter(c0 fm) {
            super(fm);
        }

        @Override
        public CharSequence e(int position) {

            CharSequence title;
            switch (position) {
                case 0:
                    title = getResources().getString(R.string.image);
                    break;
                case 1:
                    title = getResources().getString(R.string.text);
                    break;
                default:
                    title = getResources().getString(R.string.image);
                    break;
            }
            return title;
        }

        @Override
        public d.p.c.m_2 m(int position) {
            switch (position) {
                case 0:
                    new fragment_image_uploads();
                    String path = imagePath;
                    d.p.c.m_2 fragment = new fragment_image_uploads();
                    Bundle bundle = new Bundle();
                    if (path != null) {
                        bundle.putString("image", path);
                    }
                    fragment.x0(bundle);
                    return fragment;
                case 1:
                    new fragment_text_uploads();
                    return new fragment_text_uploads();
                default:
                    new fragment_text_uploads();
                    return new fragment_text_uploads();
            }
        }

        @Override
        public int c() {
            return 2;
        }
    }

}
