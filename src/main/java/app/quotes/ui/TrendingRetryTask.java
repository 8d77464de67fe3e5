package app.quotes.ui;

// Loads the next page once the list has been scrolled to its end.
public final class TrendingRetryTask implements Runnable {

    public final LatestQuotesFragment.ScrollListener owner;

    public TrendingRetryTask(LatestQuotesFragment.ScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Setting loading first makes the owner's loadQuotes run with loading already true.
        owner.outer.loading = Boolean.TRUE;
        owner.outer.loadQuotes();
    }
}
