package app.quotes.ui;

/**
 * Posted after the scroll delay; it sets retrying so the loaded page reuses the adapter.
 */
public final class TextRetryRunnable implements Runnable {
    public final LatestQuotesFragment.TextScrollHandler owner;

    public TextRetryRunnable(LatestQuotesFragment.TextScrollHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LatestQuotesFragment fragment = owner.outer;
        fragment.retrying = true;
        fragment.loadQuotes();
    }
}
