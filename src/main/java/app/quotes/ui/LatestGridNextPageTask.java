package app.quotes.ui;

/**
 * Posted after the scroll delay; it sets loadingNextPage so the loaded page reuses the adapter.
 */
public final class LatestGridNextPageTask implements Runnable {
    public final LatestQuotesFragment.ImageScrollHandler owner;

    public LatestGridNextPageTask(LatestQuotesFragment.ImageScrollHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LatestQuotesFragment fragment3 = owner.outer;
        fragment3.loadingNextPage = true;
        fragment3.loadQuotes();
    }
}
