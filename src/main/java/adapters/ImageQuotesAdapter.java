package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.QuoteDetailsImage;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.quotes.data.AppConfig;
import app.quotes.data.InterstitialLoader;
import app.quotes.data.QuoteRegistry;
import models.Quote;

/**
 * The paged grid of image quotes (QuotesAdapter holds the rows, ad slots and footer). A tap opens
 * the quote's details, the heart likes it (login required), the share icon shares it.
 */
public final class ImageQuotesAdapter extends QuotesAdapter {
    public ImageQuotesAdapter(Activity context, boolean unused, ArrayList<Quote> quotes, ArrayList<Quote> allQuotes) {
        super(context, unused, quotes, allQuotes);
    }

    /** A row's tap ("list") opens its details; "share" shares it. */
    @Override
    public void onAction(int position, String action) {
        if (action.equals("list")) {
            openDetails(context, quotes, allQuotes, position, QuoteDetailsImage.class);
        } else {
            Quote quote = quotes.get(position);
            helper.shareQuote("share", quote.imageUrl, quote.text);
        }
    }

    /** Quotes opened from the lists, for the interstitial's interval. */
    public static int opened = 0;

    /**
     * Opens the details screen on the tapped row. The registry keeps both lists for the screen's
     * like and delete results; the screen gets the real quotes and the tapped one's index there.
     * Every interstitialInterval-th opening (the server's interstitial_position) first shows the
     * interstitial loaded after the app details, and loads the next.
     */
    public static void openDetails(Activity context, ArrayList<Quote> quotes, ArrayList<Quote> allQuotes, int position,
                                   Class<?> screen) {
        if (AppConfig.interstitialEnabled && AppConfig.interstitialInterval > 0 && ++opened % AppConfig.interstitialInterval == 0
                && InterstitialLoader.interstitialAd != null) {
            InterstitialLoader.interstitialAd.show(context);
            InterstitialLoader.interstitialAd = null;
            new InterstitialLoader(context).loadAd();
        }
        QuoteRegistry registry = QuoteRegistry.instance;
        registry.loadedItems.clear();
        registry.loadedItems.addAll(quotes);
        registry.pendingItems.clear();
        registry.pendingItems.addAll(allQuotes);
        Intent intent = new Intent(context, screen);
        // By id: after a like in the details, the list holds the details' copies of its quotes.
        int index = 0;
        while (index < allQuotes.size() - 1 && !allQuotes.get(index).id.equals(quotes.get(position).id)) index++;
        intent.putExtra("pos", index);
        intent.putExtra("arr", allQuotes);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType, R.layout.layout_quote_image, this);
    }

    /** The footer and ad-slot holders of both quote adapters; quote rows get a QuoteViewHolder. */
    static RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType, int quoteLayout, RecyclerView.Adapter<?> adapter) {
        if (viewType == VIEW_AD) {
            FrameLayout slot = new FrameLayout(parent.getContext());
            slot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(slot) {
            };
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == VIEW_FOOTER ? R.layout.layout_loading_footer : quoteLayout, parent, false);
        return viewType == VIEW_FOOTER ? new RecyclerView.ViewHolder(view) {
        } : new QuoteViewHolder(view);
    }

    /**
     * Fills an ad slot: the n-th slot shows the n-th native ad once loaded; with loadNativeAds it
     * loads an AppLovin MAX ad itself; otherwise it stays empty.
     */
    static void bindAdSlot(RecyclerView.ViewHolder holder, ArrayList<Quote> quotes, ArrayList<NativeAd> nativeAds,
                           boolean loadNativeAds, int position) {
        FrameLayout slot = (FrameLayout) holder.itemView;
        slot.removeAllViews();
        int index = 0;
        for (int i = 0; i < position; i++) {
            if (quotes.get(i) == null) index++;
        }
        if (index < nativeAds.size()) {
            NativeAdView adView = new NativeAdView(slot.getContext());
            adView.setNativeAd(nativeAds.get(index));
            slot.addView(adView);
        } else if (loadNativeAds) {
            MaxAdView adView = new MaxAdView(AppConfig.nativeUnitId, slot.getContext());
            slot.addView(adView);
            adView.loadAd();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_AD) {
            bindAdSlot(holder, quotes, nativeAds, loadNativeAds, position);
        } else if (viewType == VIEW_QUOTE) {
            QuoteViewHolder row = (QuoteViewHolder) holder;
            Quote quote = quotes.get(position);
            Picasso.get().load(helper.buildImageUrl(quote.smallImageUrl, "")).placeholder(R.drawable.placeholder)
                    .into(row.image);
            row.likeCount.setText(helper.formatCount(Double.parseDouble(quote.likeCount)));
            row.likeIcon.setImageResource(quote.liked ? R.drawable.ic_like_hover : R.drawable.ic_like);
            row.itemView.setOnClickListener(new ImageQuoteClickListener(this, row));
            row.likeIcon.setOnClickListener(new LikeClickListener(this, row));
            row.shareIcon.setOnClickListener(new ImageQuoteShareClickListener(this, row));
        }
    }

    /** A quote row of either quote adapter: image or text, like icon and count, share icon. */
    public static final class QuoteViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image, likeIcon, shareIcon;
        public final TextView text, likeCount;

        public QuoteViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_quote);
            text = itemView.findViewById(R.id.tv_quote);
            likeIcon = itemView.findViewById(R.id.iv_quote_like);
            likeCount = itemView.findViewById(R.id.tv_quote_like);
            shareIcon = itemView.findViewById(R.id.iv_quote_share);
        }
    }
}
