/*
 * Shares an image quote from its row's share icon: the helper routes ("share", position) to
 * ImageQuotesAdapter.onAction, which shares the quote's image URL and text.
 */
package adapters;

import android.view.View;

public final class ImageQuoteShareClickListener implements View.OnClickListener {
    public final ImageQuotesAdapter owner;
    public final ImageQuotesAdapter.QuoteViewHolder holder;

    public ImageQuoteShareClickListener(ImageQuotesAdapter adapter, ImageQuotesAdapter.QuoteViewHolder viewHolder) {
        this.owner = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        // The position is read on each tap, not at bind time.
        int position = this.holder.getAdapterPosition();
        this.owner.helper.openQuote(position, "share");
    }
}
