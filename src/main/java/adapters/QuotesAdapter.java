package adapters;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import app.quotes.data.ApiClient;
import app.quotes.data.SessionPrefs;
import models.Quote;

/**
 * What the image and text quote lists share: quotes holds the rows, where a null marks a native-ad
 * slot; allQuotes holds the real quotes only. A loading footer ends the list until hideFooter.
 */
public abstract class QuotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_QUOTE = 0, VIEW_FOOTER = 1, VIEW_AD = 1000;

    public final Activity context;
    public final ArrayList<Quote> quotes, allQuotes;
    public final ApiClient helper;
    public final SessionPrefs user;
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();
    /** Set for networks whose native ads the slots load themselves (AppLovin MAX, Wortise). */
    public boolean loadNativeAds = false;
    public boolean footerShown = true;

    /** Every caller passes false as the second argument; nothing in the app reads it. */
    protected QuotesAdapter(Activity context, boolean unused, ArrayList<Quote> quotes, ArrayList<Quote> allQuotes) {
        this.context = context;
        this.quotes = quotes;
        this.allQuotes = allQuotes;
        this.user = new SessionPrefs(context);
        this.helper = new ApiClient(context, this::onAction);
    }

    /** A row's tap ("list") opens its details; "share" shares it. */
    public abstract void onAction(int position, String action);

    public void addNativeAd(NativeAd nativeAd) {
        nativeAds.add(nativeAd);
        notifyDataSetChanged();
    }

    public void hideFooter() {
        footerShown = false;
        notifyDataSetChanged();
    }

    public boolean isFooter(int position) {
        return footerShown && position == quotes.size();
    }

    public void destroyNativeAds() {
        for (NativeAd nativeAd : nativeAds) {
            nativeAd.destroy();
        }
        nativeAds.clear();
    }

    @Override
    public int getItemCount() {
        return quotes.size() + (footerShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? VIEW_FOOTER : quotes.get(position) == null ? VIEW_AD : VIEW_QUOTE;
    }
}
