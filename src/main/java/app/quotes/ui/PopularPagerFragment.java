package app.quotes.ui;

import androidx.fragment.app.Fragment;

/** The popular pager ("see all" of the home's popular row): image and text tabs of PopularQuotesFragment. */
public class PopularPagerFragment extends LatestPagerFragment {
    @Override
    public Fragment newPage() {
        return new PopularQuotesFragment();
    }
}
