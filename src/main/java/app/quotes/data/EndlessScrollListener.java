/*
 * Calls onLoadMore when a linear list is scrolled to its last item, then blocks further calls
 * until the item count grows, counting loads in currentPage.
 */
package app.quotes.data;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Triggers loading more items when the list is scrolled near its end. */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final int visibleThreshold = 1;
    public int currentPage = 0;
    public int previousTotal = 0;
    public boolean loading = true;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    public abstract void onLoadMore();

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisible = this.layoutManager.findLastVisibleItemPosition();
        int totalCount = this.layoutManager.getItemCount();
        // A shrinking count means the data was replaced, so the page count restarts. An empty list
        // goes back to waiting until items arrive.
        if (totalCount < this.previousTotal) {
            this.currentPage = 0;
            this.previousTotal = totalCount;
            if (totalCount == 0) {
                this.loading = true;
            }
        }
        if (this.loading && totalCount > this.previousTotal) {
            this.loading = false;
            this.previousTotal = totalCount;
        }
        // With a threshold of 1, a load fires once the last visible position plus 1 reaches the
        // count. With 20 items, a last visible position of 19 loads and 18 does not.
        if (this.loading || totalCount > lastVisible + this.visibleThreshold) {
            return;
        }
        this.currentPage++;
        onLoadMore();
        this.loading = true;
    }
}
