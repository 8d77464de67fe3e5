/*
 * Opens a text quote's details on a row tap: the helper hands ("list", position) to
 * TextQuotesAdapter.onAction, which opens QuoteDetailsText through openDetails.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TextQuoteClickListener implements View.OnClickListener {
    public final TextQuotesAdapter adapter;
    /**
     * The holder is kept as a plain ViewHolder, since only its adapter position is used.
     */
    public final RecyclerView.ViewHolder holder;

    public TextQuoteClickListener(TextQuotesAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        adapter.helper.openQuote(holder.getAdapterPosition(), "list");
    }
}
