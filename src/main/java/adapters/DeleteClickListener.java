/*
 * Handles a tap on a collection row's delete button by showing a confirmation dialog. The positive
 * button hands the row position to DeleteImageClickListener along with the fragment, and the
 * negative button gets a NoOpClickListener.
 */
package adapters;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorraro.changing.life.bangla.R;

import app.quotes.ui.AdapterCallbackBridge;
import app.quotes.ui.DeleteImageClickListener;
import app.quotes.ui.MyCollectionFragment;
import app.quotes.ui.NoOpClickListener;

import callbacks.AdapterCallback;

public final class DeleteClickListener implements View.OnClickListener {

    public final MyCollectionAdapter owner;
    public final MyCollectionAdapter.MyCollectionViewHolder holder;

    public DeleteClickListener(MyCollectionAdapter adapter, MyCollectionAdapter.MyCollectionViewHolder viewHolder) {
        this.owner = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's user callback is cast to AdapterCallbackBridge; any other AdapterCallback
        // implementation would throw ClassCastException here.
        AdapterCallback callback = this.owner.user;
        // The position is read at tap time, so it reflects rows removed since binding; a row no
        // longer in the adapter gives NO_POSITION (-1).
        int position = this.holder.getAdapterPosition();
        MyCollectionFragment fragment = ((AdapterCallbackBridge) callback).adapterListener.fragment;
        // Ask for confirmation before deleting the image
        new AlertDialog.Builder(fragment.getActivity(), R.style.AlertDialogTheme)
                .setTitle(fragment.getString(R.string.delete))
                .setMessage(fragment.getString(R.string.sure_delete))
                .setPositiveButton(fragment.getString(R.string.delete), new DeleteImageClickListener(fragment, position))
                .setNegativeButton(fragment.getString(R.string.cancel), new NoOpClickListener())
                .show();
    }
}
