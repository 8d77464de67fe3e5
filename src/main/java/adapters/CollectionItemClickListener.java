/*
 * Forwards a tap on a collection row to the owning adapter's helper as action "list", with the
 * row's current position.
 */
package adapters;

import android.view.View;

public final class CollectionItemClickListener implements View.OnClickListener {

    public final MyCollectionAdapter owner;
    public final MyCollectionAdapter.MyCollectionViewHolder holder;

    public CollectionItemClickListener(MyCollectionAdapter adapter, MyCollectionAdapter.MyCollectionViewHolder viewHolder) {
        this.owner = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        // The position is read at tap time, so it follows rows that moved after binding.
        int position = this.holder.getAdapterPosition();
        this.owner.helper.openQuote(position, "list");
    }
}
