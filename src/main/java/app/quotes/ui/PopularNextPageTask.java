/*
 * Sets loadingNextPage on the popular fragment, then calls its loadQuotes.
 */
package app.quotes.ui;

public final class PopularNextPageTask implements Runnable {

	public final PopularQuotesFragment fragment;

	public PopularNextPageTask(final PopularQuotesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.loadingNextPage = true;
		fragment.loadQuotes();
	}
}
