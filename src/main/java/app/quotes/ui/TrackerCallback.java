package app.quotes.ui;

import androidx.fragment.app.Fragment;

/** The top-liked pager ("see all" of the home's top-liked row): image and text tabs of LatestQuotesFragment. */
public class TrackerCallback extends CategoryFragment2 {
    @Override
    public Fragment newPage() {
        return new LatestQuotesFragment();
    }
}
