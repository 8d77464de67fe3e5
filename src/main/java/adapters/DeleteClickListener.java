package adapters;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.dorraro.changing.life.bangla.R;

import app.quotes.ui.AdapterCallbackBridge;
import app.quotes.ui.DeleteImageClickListener;
import app.quotes.ui.MyCollectionFragment;
import app.quotes.ui.NoOpClickListener;

import callbacks.AdapterCallback;

/**
 * Asks for confirmation first; the delete only runs from the dialog's confirm button.
 */
public final class DeleteClickListener implements View.OnClickListener {

    public final MyCollectionAdapter owner;
    public final MyCollectionAdapter.MyCollectionViewHolder holder;

    public DeleteClickListener(MyCollectionAdapter adapter, MyCollectionAdapter.MyCollectionViewHolder viewHolder) {
        this.owner = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        AdapterCallback callback = this.owner.user;
        // The position is captured when the dialog opens, not when the user confirms.
        int position = this.holder.c();
        // Assumes the adapter's callback is an AdapterCallbackBridge; any other type fails this
        // cast.
        MyCollectionFragment fragment = ((AdapterCallbackBridge) callback).host.this$0;
        // Ask for confirmation before deleting the image
        androidx.appcompat.app.c_2.a_2 dialogBuilder = new androidx.appcompat.app.c_2.a_2(fragment.l(), R.style.AlertDialogTheme);
        String title = fragment.t(R.string.delete);
        AlertController.b params = dialogBuilder.a;
        params.d = title;
        params.f = fragment.t(R.string.sure_delete);
        dialogBuilder.d(fragment.t(R.string.delete), new DeleteImageClickListener(fragment, position));
        dialogBuilder.b(fragment.t(com.ironsource.sdk.mediation.R.string.cancel), new NoOpClickListener());
        dialogBuilder.e();
    }
}
