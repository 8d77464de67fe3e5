/*
 * LatestFragment's linear scroll listener posts this task; it sets retried so the next page
 * refreshes the current adapter, then calls loadQuotes.
 */
package app.quotes.ui;

public final class RetryLoadTaskLinear implements Runnable {
    public final LatestFragment owner;

    public RetryLoadTaskLinear(final LatestFragment latestFragment) {
        this.owner = latestFragment;
    }

    @Override
    public final void run() {
        final LatestFragment _this = this.owner;
        _this.retried = true;

        _this.loadQuotes();
    }
}
