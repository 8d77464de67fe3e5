package adapters;

import ab.t;
import ab.x_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.quotes.data.ApiClient;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorraro.changing.life.bangla.R;

import models.Quote;

import java.util.ArrayList;

/**
 * Shows home quotes with an image and formatted like, view and download counts.
 */
public final class HomeQuotesAdapter extends RecyclerView.g_2 {
    public final Context context;
    public final ArrayList<Quote> quotes;
    public final ApiClient helper;

    public HomeQuotesAdapter(FragmentActivity context, ArrayList<Quote> quotes) {
        this.quotes = quotes;
        this.context = context;
        helper = new ApiClient(context);
    }

    @Override
    public final RecyclerView.d0 f(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_qutoes_home, parent, false);
        return new HomeQuoteViewHolder(view);
    }

    @Override
    public final void e(RecyclerView.d0 holder, int position) {
        HomeQuoteViewHolder viewHolder = (HomeQuoteViewHolder) holder;
        // Counts index the list by the holder's own position, read anew for each count, while the
        // image uses the position argument.
        int adapterPosition = viewHolder.c();
        // Counts are stored as strings and must parse as numbers; a null or non-numeric value
        // throws here and is not caught.
        String countText = helper.formatCount(Double.parseDouble(quotes.get(adapterPosition).likeCount));
        viewHolder.likeCount.setText(countText);
        adapterPosition = viewHolder.c();
        countText = helper.formatCount(Double.parseDouble(quotes.get(adapterPosition).viewCount));
        viewHolder.viewCount.setText(countText);
        adapterPosition = viewHolder.c();
        countText = helper.formatCount(Double.parseDouble(quotes.get(adapterPosition).downloadCount));
        viewHolder.downloadCount.setText(countText);
        // The image URL is built from the stored image name plus the home string resource.
        x_2 imageRequest = t.d().e(helper.buildImageUrl(quotes.get(position).imageUrl, context.getString(R.string.home)));
        imageRequest.c = true;
        imageRequest.b.e = true;
        imageRequest.b.f = 17;
        imageRequest.b(R.drawable.placeholder);
        imageRequest.a(viewHolder.image, null);
    }

    @Override
    public final long b(int position) {
        return position;
    }

    @Override
    public final int a() {
        return quotes.size();
    }

    public final class HomeQuoteViewHolder extends RecyclerView.d0 {
        public final RoundedImageView image;
        public final TextView likeCount;
        public final TextView viewCount;
        public final TextView downloadCount;

        public HomeQuoteViewHolder(View itemView) {
            super(itemView);
            image = (RoundedImageView) itemView.findViewById(R.id.iv_quotes_home);
            likeCount = (TextView) itemView.findViewById(R.id.tv_home_like);
            viewCount = (TextView) itemView.findViewById(R.id.tv_home_views);
            downloadCount = (TextView) itemView.findViewById(R.id.tv_home_download);
        }
    }
}
