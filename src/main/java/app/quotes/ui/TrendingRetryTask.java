package app.quotes.ui;

// Loads the next page once the list has been scrolled to its end.
public final class TrendingRetryTask implements Runnable {

    public final TopLikedQuotesFragment.ScrollListener owner;

    public TrendingRetryTask(TopLikedQuotesFragment.ScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Setting loading first makes the owner's loadQuotes run with loading already true.
        owner.outer.loading = Boolean.TRUE;
        owner.outer.loadQuotes();
    }
}
