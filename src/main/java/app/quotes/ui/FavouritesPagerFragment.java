/*
 * Shows the favourite quotes as a two-page swipeable view with two tab labels above it, "image" at
 * index 0 and "text" at index 1. Swiping calls selectTab through the page-change listener. Tapping
 * a tab calls selectTab and then moves the pager, so the labels and the visible page stay in step.
 * CategoryPagerAdapter creates a FavouriteQuotesFragment for each page and passes the page index
 * in its arguments. The fragment itself loads no data, so its spinner and empty layout are hidden
 * as soon as the view is built.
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

public class FavouritesPagerFragment extends Fragment {

    public ViewPager viewPager;
    public TextView imageTab, textTab;
    public CircularProgressBar progressBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Get the view from fragment_category.xml
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        viewPager = view.findViewById(R.id.viewpager);
        // There are only two pages, so a limit of 3 keeps both page fragments alive. Switching
        // tabs then never destroys and rebuilds the other list.
        viewPager.setOffscreenPageLimit(3);

        imageTab = view.findViewById(R.id.tv_tab_image);
        textTab = view.findViewById(R.id.tv_tab_text);

        progressBar = view.findViewById(R.id.pb_cat);

        //Set visibility
        LinearLayout emptyLayout = view.findViewById(R.id.ll_empty);
        // Nothing is fetched at this level, so the empty state and the spinner are hidden and the
        // pager is shown at once.
        emptyLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);

        //Listen page change
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // The index of the newly selected page decides the tab colours: 0 paints the image
                // tab, and any other value paints the text tab.
                selectTab(FavouritesPagerFragment.this, i);
            }

            @Override
            public void onPageScrolled(int position, float i, int i1) {

            }
        });

        //Set adapter
        final CategoryPagerAdapter categoryPagerAdapter =
                new CategoryPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(categoryPagerAdapter);

        //Tab select listeners
        imageTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is repainted directly because setCurrentItem on the page already shown
                // does not fire onPageSelected.
                selectTab(FavouritesPagerFragment.this, 0);
                viewPager.setCurrentItem(0);
            }
        });

        textTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(FavouritesPagerFragment.this, 1);
                viewPager.setCurrentItem(1);
            }
        });

        return view;
    }

    /**
     * Supplies the pages of the image and text quote tabs.
     */
    public final class CategoryPagerAdapter extends FragmentPagerAdapter {

        public CategoryPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final int getCount() {
            // This count must match the two tab labels, since selectTab only tells apart 0 and
            // everything else.
            return 2;
        }

        @Override
        public final Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the child fragment manager holds no
            // fragment for that position. A new fragment built here is therefore created once per
            // page and reused after that.
            FavouriteQuotesFragment latestQuotesFragment = new FavouriteQuotesFragment();
            Bundle bundle = new Bundle();
            // The page index is stored under "someInt", the same key TopLikedQuotesFragment reads
            // its tab type from.
            bundle.putInt("someInt", position);
            latestQuotesFragment.setArguments(bundle);
            return latestQuotesFragment;
        }
    }

    /**
     * Takes the fragment as a parameter and reads colours through its activity, so it must run
     * while the fragment is attached. For example, position 0 gives the image tab gradient_color_1
     * text on the selected background and the text tab white text on the unselected one; position
     * 1 swaps the two.
     */
    public static void selectTab(FavouritesPagerFragment categoryFragment, int position) {
        if (position == 0) { //Image tab
            categoryFragment.imageTab.setTextColor(ContextCompat
                    .getColor(categoryFragment.getActivity(), R.color.gradient_color_1));
            categoryFragment.textTab.setTextColor(ContextCompat
                    .getColor(categoryFragment.getActivity(), R.color.white));
            categoryFragment.imageTab.setBackgroundResource(R.drawable.bg_tab_cat_selected);
            categoryFragment.textTab.setBackgroundResource(R.drawable.bg_tab_cat_unselected);
        } else {
            categoryFragment.textTab.setTextColor(ContextCompat
                    .getColor(categoryFragment.getActivity(), R.color.gradient_color_1));
            categoryFragment.imageTab.setTextColor(ContextCompat
                    .getColor(categoryFragment.getActivity(), R.color.white));
            categoryFragment.textTab.setBackgroundResource(R.drawable.bg_tab_cat_selected);
            categoryFragment.imageTab.setBackgroundResource(R.drawable.bg_tab_cat_unselected);
        }
    }
}
