/*
 * Forwards a tap on a collection row's share control to the owning adapter's helper as action
 * "share", with the row's position.
 */
package adapters;

import android.view.View;

public final class CollectionShareClickListener implements View.OnClickListener {

    public final MyCollectionAdapter owner;
    public final MyCollectionAdapter.MyCollectionViewHolder holder;

    public CollectionShareClickListener(MyCollectionAdapter adapter, MyCollectionAdapter.MyCollectionViewHolder viewHolder) {
        this.owner = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        // The position is taken when tapped rather than when bound, so later inserts or moves are
        // reflected.
        int position = this.holder.getAdapterPosition();
        this.owner.helper.openQuote(position, "share");
    }
}
