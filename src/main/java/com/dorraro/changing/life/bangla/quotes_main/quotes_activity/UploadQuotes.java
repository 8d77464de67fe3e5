/*
 * Hosts a two-page upload screen: page 0 is an image upload fragment and page 1 a text upload
 * fragment. Two tab labels mirror the pager. Clicking a tab restyles it through selectTab and
 * moves the pager, and swiping calls the same selectTab from the page-change listener. An optional
 * "image" string from the launching intent is kept in imagePath and handed to the image fragment
 * as an argument when the pager creates page 0.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorraro.changing.life.bangla.R;

import app.quotes.ui.TextUploadFragment;
import app.quotes.ui.ImageUploadFragment;
import app.quotes.data.ApiClient;

public class UploadQuotes extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView imageTab, textTab;
    public ViewPager viewPager;
    public ApiClient apiClient;

    /**
     * Stays null when the intent carries no "image" extra. In that case the image fragment gets an
     * empty bundle.
     */
    public String imagePath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_quotes);

        toolbar = findViewById(R.id.toolbar_upload);
        toolbar.setTitle(getResources().getString(R.string.upload));
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        apiClient = new ApiClient(this);
        apiClient.setupWindow(getWindow());
        apiClient.applyWindowTheme(this.getWindow());


        viewPager = findViewById(R.id.viewpager_uploads);
        imageTab = findViewById(R.id.tv_tab_image);
        textTab = findViewById(R.id.tv_tab_text);

        // The adapter is built before imagePath is read. getItem reads the field only when the
        // pager asks for page 0, not at construction.
        UploadPagerAdapter pagerAdapter = new UploadPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Swiping changes pages without touching the tabs, so onPageSelected restyles them to
        // match.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                selectTab(UploadQuotes.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // selectTab runs before setCurrentItem. If the page actually changes, onPageSelected calls
        // selectTab again with the same index, which just repeats the same styling.
        imageTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(UploadQuotes.this, 0);
                viewPager.setCurrentItem(0);
            }
        });

        textTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(UploadQuotes.this, 1);
                viewPager.setCurrentItem(1);
            }
        });

        // getStringExtra returns null for a missing key rather than throwing.
        try {
            Intent intent = getIntent();
            imagePath = intent.getStringExtra("image");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow acts like back. The call still falls through to super, and its return value
        // is what this method returns.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An index of 0 highlights the image tab, and any other value highlights the text tab. The
     * highlighted tab gets gradient_color_1 text and the selected background. The other tab gets
     * white text and, through textView, the unselected background.
     */
    public static void selectTab(UploadQuotes upload_quotes, int i) {
        TextView textView;
        if (i == 0) {
            upload_quotes.imageTab.setTextColor(ContextCompat.getColor(upload_quotes, R.color.gradient_color_1));
            upload_quotes.textTab.setTextColor(ContextCompat.getColor(upload_quotes, R.color.white));
            upload_quotes.imageTab.setBackgroundResource(R.drawable.bg_tab_cat_selected);
            textView = upload_quotes.textTab;
        } else {
            upload_quotes.textTab.setTextColor(ContextCompat.getColor(upload_quotes, R.color.gradient_color_1));
            upload_quotes.imageTab.setTextColor(ContextCompat.getColor(upload_quotes, R.color.white));
            upload_quotes.textTab.setBackgroundResource(R.drawable.bg_tab_cat_selected);
            textView = upload_quotes.imageTab;
        }
        textView.setBackgroundResource(R.drawable.bg_tab_cat_unselected);
    }

    public final class UploadPagerAdapter extends FragmentPagerAdapter {
        public UploadPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Any position other than 0 yields a new TextUploadFragment, since both remaining branches
         * return the same thing.
         */
        @Override
        public final Fragment getItem(int position) {
            // Only page 0 is an ImageUploadFragment. Its bundle is always set, even when it carries no
            // "image" key.
            if (position == 0) {
                ImageUploadFragment uploadFragment = new ImageUploadFragment();
                Bundle bundle = new Bundle();
                if (imagePath != null) {
                    bundle.putString("image", imagePath);
                }
                uploadFragment.setArguments(bundle);
                return uploadFragment;
            } else if (position != 1) {
                return new TextUploadFragment();
            } else {
                return new TextUploadFragment();
            }
        }

        /**
         * The count fixes the valid positions to 0 and 1, which match the image and text pages.
         */
        @Override
        public final int getCount() {
            return 2;
        }

        /**
         * Position 0 is titled "image" and position 1 "text". Any other value falls back to
         * "image", though getCount never produces one.
         */
        @Override
        public final CharSequence getPageTitle(int position) {
            if (position != 0) {
                return position != 1 ? getResources().getString(R.string.image) : getResources().getString(R.string.text);
            }
            return getResources().getString(R.string.image);
        }
    }
}
