/*
 * Hosts two MyCollectionFragment pages in a ViewPager behind two text tabs, the first labelled
 * my_quotes and the second labelled saved. Swipes and tab clicks both go through updateTabs, which
 * gives the chosen tab the selected colour and background and the other tab the unselected look.
 * TabPagerAdapter creates each page with its position as the "someInt" argument.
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

public class MyCollectionPagerFragment extends Fragment {

    public TextView imageTab, textTab;
    public LinearLayout emptyLayout;
    public CircularProgressBar progressBar;
    public ViewPager viewPager;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_category, container, false);

        viewPager = view.findViewById(R.id.viewpager);
        // With only two pages, a limit of 3 keeps both page fragments and their views alive while
        // switching between them.
        viewPager.setOffscreenPageLimit(3);
        imageTab = view.findViewById(R.id.tv_tab_image);
        textTab = view.findViewById(R.id.tv_tab_text);
        progressBar = view.findViewById(R.id.pb_cat);
        emptyLayout = view.findViewById(R.id.ll_empty);

        imageTab.setText(getString(R.string.my_quotes));
        textTab.setText(getString(R.string.saved));

        // The progress bar and empty layout are hidden at once, because this fragment has no
        // loading step of its own, so the pager shows right away.
        emptyLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);

        // Page changes reported through onPageSelected restyle the tabs, so a swipe keeps the highlight on the
        // current page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(MyCollectionPagerFragment.this, position);
            }
        });

        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(tabPagerAdapter);

        // A click restyles the tab first and then moves the pager; if the page actually changes,
        // onPageSelected restyles it again with the same position.
        imageTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateTabs(MyCollectionPagerFragment.this, 0);
                viewPager.setCurrentItem(0);
            }
        });
        textTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateTabs(MyCollectionPagerFragment.this, 1);
                viewPager.setCurrentItem(1);
            }
        });

        return view;
    }

    /**
     * Any position other than 0 counts as the second tab. The tabs swap text colour,
     * gradient_color_1 for the selected one and white for the other, and swap the selected and
     * unselected backgrounds.
     */
    public static void updateTabs(MyCollectionPagerFragment categoryFragment, int position) {
        if (position == 0) {
            categoryFragment.imageTab
                    .setTextColor(ContextCompat
                            .getColor(categoryFragment.getActivity(), R.color.gradient_color_1));
            categoryFragment.textTab
                    .setTextColor(ContextCompat
                            .getColor(categoryFragment.getActivity(), R.color.white));
            categoryFragment.imageTab
                    .setBackgroundResource(R.drawable.bg_tab_cat_selected);
            categoryFragment.textTab
                    .setBackgroundResource(R.drawable.bg_tab_cat_unselected);
        } else {
            categoryFragment.textTab
                    .setTextColor(ContextCompat
                            .getColor(categoryFragment.getActivity(), R.color.gradient_color_1));
            categoryFragment.imageTab
                    .setTextColor(ContextCompat
                            .getColor(categoryFragment.getActivity(), R.color.white));
            categoryFragment.textTab
                    .setBackgroundResource(R.drawable.bg_tab_cat_selected);
            categoryFragment.imageTab
                    .setBackgroundResource(R.drawable.bg_tab_cat_unselected);
        }
    }

    /**
     * Always two pages. Each getItem call builds a fresh fragment whose "someInt" argument is its
     * position.
     */
    public final class TabPagerAdapter extends FragmentPagerAdapter {

        @Override
        public final int getCount() {
            return 2;
        }

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // FragmentPagerAdapter asks for an item only when its manager has no fragment for that
            // position yet, so a restored page keeps its earlier arguments.
            Fragment f = new MyCollectionFragment();
            Bundle b = new Bundle();
            b.putInt("someInt", position);
            f.setArguments(b);
            return f;
        }
    }
}
