/*
 * Shows quotes on the home screen, each with like, view and download counts and an image. The
 * counts are strings in each Quote, parsed to double and formatted by ApiClient. The image URL is
 * built by ApiClient from the quote's imageUrl and the home string resource, then loaded by
 * Picasso into the rounded image.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.quotes.data.ApiClient;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.dorraro.changing.life.bangla.R;

import models.Quote;

import java.util.ArrayList;

public final class HomeQuotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The caller's list, read by position during binding.
     */
    public final ArrayList<Quote> quotes;
    /**
     * Built once per adapter from the activity and used both for number formatting and for URL
     * building.
     */
    public final ApiClient helper;

    public HomeQuotesAdapter(FragmentActivity context, ArrayList<Quote> quotes) {
        this.quotes = quotes;
        this.context = context;
        helper = new ApiClient(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_qutoes_home, parent, false);
        return new HomeQuoteViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeQuoteViewHolder viewHolder = (HomeQuoteViewHolder) holder;
        // Counts and image both index the list by the position argument.
        int adapterPosition = position;
        // Double.parseDouble throws NumberFormatException on a non-numeric string and
        // NullPointerException on null, and this method catches neither, so each count string must
        // hold a number such as "1250".
        String countText = helper.formatCount(Double.parseDouble(quotes.get(adapterPosition).likeCount));
        viewHolder.likeCount.setText(countText);
        countText = helper.formatCount(Double.parseDouble(quotes.get(adapterPosition).viewCount));
        viewHolder.viewCount.setText(countText);
        countText = helper.formatCount(Double.parseDouble(quotes.get(adapterPosition).downloadCount));
        viewHolder.downloadCount.setText(countText);
        // fit waits until the view is measured, centerCrop fills the image and crops the overflow,
        // and the placeholder shows until the load ends.
        RequestCreator imageRequest = Picasso.get().load(helper.buildImageUrl(quotes.get(position).imageUrl, context.getString(R.string.home)));
        imageRequest.fit();
        imageRequest.centerCrop();
        imageRequest.placeholder(R.drawable.placeholder);
        // With a null callback, load success or failure is not reported back.
        imageRequest.into(viewHolder.image, null);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public final int getItemCount() {
        return quotes.size();
    }

    /**
     * Holds the image and the three count labels found once per inflated row.
     */
    public final class HomeQuoteViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageView image;
        public final TextView likeCount;
        public final TextView viewCount;
        public final TextView downloadCount;

        public HomeQuoteViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_quotes_home);
            likeCount = itemView.findViewById(R.id.tv_home_like);
            viewCount = itemView.findViewById(R.id.tv_home_views);
            downloadCount = itemView.findViewById(R.id.tv_home_download);
        }
    }
}
