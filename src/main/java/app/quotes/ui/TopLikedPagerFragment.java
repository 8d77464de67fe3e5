package app.quotes.ui;

import androidx.fragment.app.Fragment;

/** The top-liked pager ("see all" of the home's top-liked row): image and text tabs of TopLikedQuotesFragment. */
public class TopLikedPagerFragment extends LatestPagerFragment {
    @Override
    public Fragment newPage() {
        return new TopLikedQuotesFragment();
    }
}
