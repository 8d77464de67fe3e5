package adapters;

import android.view.View;

/**
 * Sends the share action for this row to the grid adapter's helper.
 */
public final class ShareItemClickListener implements View.OnClickListener {
    public final QuoteGridAdapter owner;
    public final QuoteGridAdapter.QuoteViewHolder holder;

    public ShareItemClickListener(QuoteGridAdapter adapter, QuoteGridAdapter.QuoteViewHolder viewHolder) {
        this.owner = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        // The position is read at click time.
        int position = this.holder.c();
        this.owner.helper.handleItemAction(position, "share");
    }
}
