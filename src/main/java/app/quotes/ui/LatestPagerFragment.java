/*
 * Shows a two-page swipeable pager with a matching pair of tab labels, kept in step in both
 * directions: swiping restyles the tabs through selectTab, and tapping a tab restyles it and moves
 * the pager. The pages come from newPage via the inner adapter, and the "from" argument can open
 * the second page first. Because selectTab colours the tabs against the host activity, it only
 * works while the fragment is attached.
 */
package app.quotes.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorraro.changing.life.bangla.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class LatestPagerFragment extends Fragment {
    public static final int DEFAULT_TAB = 0;
    /**
     * Starts empty but becomes null when the arguments lack a "from" key, since Bundle.getString
     * returns null then; only the exact value "text" changes behaviour.
     */
    public String source;

    public ViewPager viewPager;
    public TextView imageTab;
    public TextView textTab;

    public CircularProgressBar progressBar;

    public LatestPagerFragment() {
        source = "";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);


        try {
            Bundle bundle = getArguments();
            if (bundle != null)
                source = bundle.getString("from");
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewPager = view.findViewById(R.id.viewpager);
        // A limit of 3 is above the two pages, so neither page is torn down when it scrolls out of
        // view.
        viewPager.setOffscreenPageLimit(3);
        imageTab = view.findViewById(R.id.tv_tab_image);
        textTab = view.findViewById(R.id.tv_tab_text);
        progressBar = view.findViewById(R.id.pb_cat);

        LinearLayout errorLayout = view.findViewById(R.id.ll_empty);

        // Nothing loads here, so the loading and empty views are hidden at once and the pager is
        // shown directly.
        errorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);

        // Set a Page Change Listener
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageSelected(int position) {
                // Keeps the tab styling in step when the user swipes rather than taps.
                selectTab(position);
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        // Populate ViewPager
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        // The null check is needed because source may be null; with "from" = "text" the pager
        // opens on page 1 and its tab is styled selected.
        if (source != null && source.equals("text")) {
            selectTab(1);
            viewPager.setCurrentItem(1);
        }

        imageTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Styling first gives instant feedback; setCurrentItem then fires onPageSelected
                // when the page changes, which applies the same styling again harmlessly.
                selectTab(0);
                viewPager.setCurrentItem(0);
            }
        });

        textTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                selectTab(1);
                viewPager.setCurrentItem(1);
            }
        });

        return view;
    }

    /**
     * Position 0 marks the image tab selected; every other value, not just 1, marks the text tab.
     */
    public final void selectTab(int position) {
        if (position == 0) {
            imageTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.gradient_color_1));
            textTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

            imageTab.setBackgroundResource(R.drawable.bg_tab_cat_selected);
            textTab.setBackgroundResource(R.drawable.bg_tab_cat_unselected);
        } else {
            textTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.gradient_color_1));
            imageTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

            textTab.setBackgroundResource(R.drawable.bg_tab_cat_selected);
            imageTab.setBackgroundResource(R.drawable.bg_tab_cat_unselected);
        }
    }

    /** The page of each tab: the latest quotes here; the top-liked and popular pagers give theirs. */
    public Fragment newPage() {
        return new LatestQuotesFragment();
    }

    public final class CategoryPagerAdapter extends FragmentPagerAdapter {
        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position yet,
            // so each call builds a fresh page tagged with its index under "someInt".
            Fragment fragment = newPage();
            Bundle args = new Bundle();
            args.putInt("someInt", position);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public final int getCount() {
            // Must stay 2 to match the two tab views, with index 0 the image tab and 1 the text
            // tab.
            return 2; // Number of tabs
        }

    }
}
