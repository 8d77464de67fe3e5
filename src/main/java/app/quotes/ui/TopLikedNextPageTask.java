package app.quotes.ui;

public final class TopLikedNextPageTask implements Runnable {
    public final TopLikedQuotesFragment owner;

    public TopLikedNextPageTask(TopLikedQuotesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Setting refreshing first makes this load reuse the existing adapter.
        owner.refreshing = true;
        owner.loadQuotes();
    }
}
