package app.quotes.ui;

// Loads the next page once the list has been scrolled to its end.
public final class FavouriteListNextPageTask implements Runnable {

    public final FavouriteQuotesFragment.LinearScrollListener owner;

    public FavouriteListNextPageTask(FavouriteQuotesFragment.LinearScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // With loadingNextPage true, the page is appended and the existing list adapter is notified, not
        // replaced.
        owner.outer.loadingNextPage = Boolean.TRUE;
        owner.outer.loadQuotes();
    }
}
