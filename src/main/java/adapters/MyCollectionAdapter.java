/*
 * Shows images saved in the user's collection, one Uri per row, each with open, share and delete
 * controls. Each bind attaches new listener objects to the image, share and delete views. The
 * ApiClient gets an ItemActionListener: its "list" action opens MyCollectionDetail with the
 * position and the whole Uri list, and its "share" action shares one Uri through ApiClient.
 * Deletion passes through DeleteClickListener's confirmation dialog, and removeItem drops the Uri
 * and notifies the view.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.quotes.data.ApiClient;
import app.quotes.ui.AdapterCallbackBridge;

import app.quotes.callbacks.ItemActionListener;
import callbacks.AdapterCallback;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.MyCollectionDetail;

import java.util.ArrayList;

public final class MyCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ApiClient helper;
    /**
     * DeleteClickListener casts this back to AdapterCallbackBridge, which is the only type the
     * constructor accepts.
     */
    public final AdapterCallback user;
    /**
     * The caller's list, sent to the detail screen through the intent and shrunk in place by
     * removeItem.
     */
    public final ArrayList<Uri> uris;

    public MyCollectionAdapter(FragmentActivity context, ArrayList<Uri> uris, AdapterCallbackBridge adapterCallbackBridge) {
        this.uris = uris;
        this.user = adapterCallbackBridge;
        this.context = context;
        // The listener is given to ApiClient, so pos and action come from its calls; action
        // strings other than "list" and "share" are ignored.
        helper = new ApiClient(context, new ItemActionListener() {
            @Override
            public final void onAction(int pos, String action) {
                switch (action) {
                    case "list":
                        Intent intent = new Intent(context, MyCollectionDetail.class);
                        intent.putExtra("pos", pos);
                        // The whole Uri list goes into the intent as Parcelables, alongside pos.
                        intent.putParcelableArrayListExtra("array", uris);
                        context.startActivity(intent);
                        return;
                    case "share":
                        MyCollectionAdapter.this.helper.shareImage(uris.get(pos));
                        return;
                }
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_quote_my, parent, false);
        return new MyCollectionAdapter.MyCollectionViewHolder(holder);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyCollectionAdapter.MyCollectionViewHolder vh = (MyCollectionAdapter.MyCollectionViewHolder) viewHolder;
        // New listener objects are created on every bind, and DeleteClickListener reads the
        // holder's position when tapped rather than this bind position.
        vh.image.setOnClickListener(new CollectionItemClickListener(this, vh));
        Uri uri = uris.get(position);
        Picasso.get().load(uri).fit().centerCrop().placeholder(R.drawable.placeholder).into(vh.image);
        vh.shareButton.setOnClickListener(new CollectionShareClickListener(this, vh));
        vh.deleteButton.setOnClickListener(new DeleteClickListener(this, vh));
    }

    /** The data shrinks and the view is told at once, so the list never shows a removed image. */
    public final void removeItem(final int position) {
        // The position must be in range, or ArrayList.remove throws; the rows after it shift down
        // by one without rebinding, which is why DeleteClickListener reads the position at tap
        // time.
        uris.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position gets its own view type, so a recycled holder is reused only for the same
        // position.
        return position;
    }

    @Override
    public final int getItemCount() {
        return uris.size();
    }

    public final class MyCollectionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView deleteButton;
        public final ImageView shareButton;
        public final RoundedImageView image;

        public MyCollectionViewHolder(View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.iv_my_delete);
            shareButton = itemView.findViewById(R.id.iv_my_share);
            image = itemView.findViewById(R.id.iv_my);
        }
    }
}
