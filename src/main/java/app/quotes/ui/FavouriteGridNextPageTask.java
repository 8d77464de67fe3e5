package app.quotes.ui;

// Loads the next page once the grid has been scrolled to its end.
public final class FavouriteGridNextPageTask implements Runnable {

    public final FavouriteQuotesFragment.GridScrollListener owner;

    public FavouriteGridNextPageTask(FavouriteQuotesFragment.GridScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // With loadingNextPage true, the page is appended and the existing grid adapter is notified.
        owner.outer.loadingNextPage = Boolean.TRUE;
        owner.outer.loadQuotes();
    }
}
