/*
 * LatestFragment's grid scroll listener posts this task; it marks the fragment retried, so
 * loadQuotes refreshes the existing adapter, then loads.
 */
package app.quotes.ui;

public final class RetryLoadTask implements Runnable {
    public final LatestFragment owner;

    public RetryLoadTask(final LatestFragment latestFragment) {
        this.owner = latestFragment;
    }

    @Override
    public final void run() {
        LatestFragment _this = this.owner;
        _this.retried = true;

        _this.loadQuotes();
    }
}
