package app.quotes.ui;

/**
 * Posted after the scroll delay; it sets loadingNextPage so the loaded page reuses the adapter.
 */
public final class LatestListNextPageTask implements Runnable {
    public final LatestQuotesFragment.TextScrollHandler owner;

    public LatestListNextPageTask(LatestQuotesFragment.TextScrollHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LatestQuotesFragment fragment = owner.outer;
        fragment.loadingNextPage = true;
        fragment.loadQuotes();
    }
}
