package app.quotes.ui;

public final class TopLikedNextPageTask implements Runnable {
    public final TopLikedQuotesFragment owner;

    public TopLikedNextPageTask(TopLikedQuotesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Setting loadingNextPage first makes this load reuse the existing adapter.
        owner.loadingNextPage = true;
        owner.loadQuotes();
    }
}
