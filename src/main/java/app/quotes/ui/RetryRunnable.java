package app.quotes.ui;

public final class RetryRunnable implements Runnable {
    public final TopLikedQuotesFragment owner;

    public RetryRunnable(TopLikedQuotesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Setting refreshing first makes this load reuse the existing adapter.
        owner.refreshing = true;
        owner.loadQuotes();
    }
}
