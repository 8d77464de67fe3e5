package app.quotes.ui;

import androidx.fragment.app.Fragment;

/** The popular pager ("see all" of the home's popular row): image and text tabs of QuotesListFragment. */
public class CategoryFragment4 extends CategoryFragment2 {
    @Override
    public Fragment newPage() {
        return new QuotesListFragment();
    }
}
