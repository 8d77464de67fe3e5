package app.quotes.ui;

// Loads the next page once the grid has been scrolled to its end.
public final class LatestRetryTask implements Runnable {

    public final FavouriteQuotesFragment.GridScrollListener owner;

    public LatestRetryTask(FavouriteQuotesFragment.GridScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // With loading true, the page is appended and the existing grid adapter is notified.
        owner.outer.loading = Boolean.TRUE;
        owner.outer.loadQuotes();
    }
}
