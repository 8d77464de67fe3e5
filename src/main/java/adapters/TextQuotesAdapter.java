package adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.LoginActivity;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.QuoteDetailsText;

import java.util.ArrayList;

import app.quotes.StatusCheckTask;
import models.Quote;

/**
 * The paged list of text quotes, each on its own background colour (QuotesAdapter holds the rows,
 * ad slots and footer).
 */
public final class TextQuotesAdapter extends QuotesAdapter {
    public TextQuotesAdapter(Activity context, boolean unused, ArrayList<Quote> quotes, ArrayList<Quote> allQuotes) {
        super(context, unused, quotes, allQuotes);
    }

    /** A row's tap ("list") opens its details; "share" shares its text. */
    @Override
    public void onAction(int position, String action) {
        if (action.equals("list")) {
            ImageQuotesAdapter.openDetails(context, quotes, allQuotes, position, QuoteDetailsText.class);
        } else {
            helper.shareQuote("share", "", quotes.get(position).text);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ImageQuotesAdapter.createHolder(parent, viewType, R.layout.layout_quote_text, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_AD) {
            ImageQuotesAdapter.bindAdSlot(holder, quotes, nativeAds, loadNativeAds, position);
        } else if (viewType == VIEW_QUOTE) {
            ImageQuotesAdapter.QuoteViewHolder row = (ImageQuotesAdapter.QuoteViewHolder) holder;
            Quote quote = quotes.get(position);
            showText(row.text, quote);
            row.likeCount.setText(helper.formatCount(Double.parseDouble(quote.likeCount)));
            row.likeIcon.setImageResource(quote.liked ? R.drawable.ic_like_hover : R.drawable.ic_like);
            row.itemView.setOnClickListener(new TextQuoteClickListener(this, row));
            row.shareIcon.setOnClickListener(v -> helper.openQuote(row.getAdapterPosition(), "share"));
            row.likeIcon.setOnClickListener(v -> like(row.getAdapterPosition()));
        }
    }

    /** A text quote in its colours and, when the app has it, its font (assets/fonts/); else the default font. */
    public static void showText(android.widget.TextView view, Quote quote) {
        view.setText(quote.text);
        view.setTypeface(Typeface.DEFAULT);
        try {
            view.setBackgroundColor(Color.parseColor(quote.background));
            view.setTextColor(Color.parseColor(quote.fontColor));
            if (!quote.font.isEmpty()) {
                view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "fonts/" + quote.font));
            }
        } catch (RuntimeException unknownStyle) {
            // A colour or font the app does not know leaves the row's default.
        }
    }

    /** Like or unlike (login required), as LikeClickListener does for image quotes. */
    public void like(int position) {
        if (!user.isLogged()) {
            context.startActivity(new Intent(context, LoginActivity.class).putExtra("from", "app"));
        } else if (helper.isNetworkAvailable()) {
            Quote quote = quotes.get(position);
            new StatusCheckTask(new TextQuoteLikeCallback(this, position), helper.buildRequest("get_text_like", 0, quote.id,
                    "", quote.liked ? "0" : "1", "", "", "", "", "", "", "", "", "", "", user.getUid(), "", null))
                    .execute();
        } else {
            helper.showToast(context.getString(R.string.err_internet_not_conn));
        }
    }
}
