package app.quotes.ui;

public final class ReloadTask implements Runnable {

	public final PopularQuotesFragment fragment;

	public ReloadTask(final PopularQuotesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// Set before loading so the next page is added to the existing adapter instead of
		// replacing it.
		fragment.refreshing = true;
		fragment.loadQuotes();
	}
}
