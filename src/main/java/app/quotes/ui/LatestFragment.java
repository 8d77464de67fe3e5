/*
 * Shows a paged list of quotes from the server: image quotes in a grid or text quotes in a list,
 * chosen once in onCreateView by the stored type. loadQuotes builds the request for the current
 * page and runs a QuoteListTask. Its callback appends the page to allItems and to items, where
 * null entries mark ad slots, then builds the adapter on the first page or refreshes it on later
 * ones. Scroll listeners post RetryLoadTask or RetryLoadTaskLinear, which set retried and call
 * loadQuotes again. onDelete and onLikeChange replace both lists with QuoteRegistry's copies when
 * an event matches this list.
 */
package app.quotes.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.dorraro.changing.life.bangla.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import adapters.ImageQuotesAdapter;
import adapters.TextQuotesAdapter;
import callbacks.QuotesCallback;
import app.quotes.data.ApiClient;
import app.quotes.data.AppConfig;
import app.quotes.data.EndlessScrollListener;
import app.quotes.data.QuoteRegistry;
import events.LikeChangeEvent;
import events.QuoteDeletedEvent;
import helpers.PrefsCodec;
import models.Quote;
import network.ApiRequest;
import app.quotes.QuoteListTask;

public class LatestFragment extends Fragment {

    /**
     * 0 selects the grid of image quotes, and it is the fallback when "someInt" is absent.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * 0 means a grid with ImageQuotesAdapter and get_image_quotes; any other value means a linear
     * list with TextQuotesAdapter and get_text_quotes, though the event handlers only treat 1 as
     * the text list.
     */
    public int type;
    /**
     * allItems holds only the quotes as received, while items holds the same quotes plus a null
     * after every AppConfig.nativeAdInterval quotes when native ads are on, so indexes in the two
     * lists differ once ads are enabled.
     */
    public ArrayList<Quote> items, allItems;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public ImageQuotesAdapter gridAdapter;
    public TextQuotesAdapter linearAdapter;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public AppCompatButton retryButton;
    public LinearLayout emptyLayout2;
    public CircularProgressBar progressBar2;
    public ApiClient apiClient;
    /**
     * noMoreData stops further page requests after an empty page. retried tells the load callback
     * to refresh the existing adapter rather than build one. visible is set at the end of
     * onCreateView and gates loads started from Z.
     */
    public Boolean noMoreData = false, retried = false, loading = false, visible = false;
    /**
     * This is the next page to request. It starts at 1 and advances only after a non-empty page.
     */
    public int page = 1;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_latest, container, false);
        FragmentActivity activity = l();

        apiClient = new ApiClient(activity);
        // The value stored under "someInt", with DEFAULT_TYPE as default, fixes the layout
        // manager, adapter class and request action for this view's lifetime.
        type = g.getInt("someInt", DEFAULT_TYPE);
        // Lists, page and flags are reset on every view creation, so a recreated view starts again
        // from page 1 with empty lists.
        items = new ArrayList<>();
        allItems = new ArrayList<>();
        page = 1;
        retried = false;
        noMoreData = false;
        progressBar2 = view.findViewById(R.id.pb_latest);
        emptyLayout2 = view.findViewById(R.id.ll_empty);
        emptyText = view.findViewById(com.ironsource.sdk.mediation.R.id.tv_empty);
        retryButton = view.findViewById(R.id.btn_empty_try);
        recyclerView = view.findViewById(R.id.rv_latest);
        recyclerView.setHasFixedSize(true);

        if (type == 0) {
            l();
            gridLayoutManager = new GridLayoutManager();
            // Items whose c(i) is below 1000 and that are not full-span take one column; every
            // other item spans gridLayoutManager.F columns.
            gridLayoutManager.K = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public final int getSpanSize(int i) {
                    return (gridAdapter.c(i) < 1000 && !gridAdapter.isFullSpanItem(i))
                            ? 1
                            : gridLayoutManager.F;
                }
            };

            recyclerView.setLayoutManager(gridLayoutManager);
            // When the end of the list is near, the next page is requested after 500 ms through
            // RetryLoadTask; once a page has come back empty, the footer is hidden instead.
            recyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
                @Override
                public void onLoadMore() {
                    if (!noMoreData) {
                        // Scroll callbacks run on the main thread, so this Handler posts the
                        // delayed task to the main looper and loadQuotes runs there too.
                        Handler handler = new Handler();
                        handler.postDelayed(new RetryLoadTask(LatestFragment.this), 500);
                    } else {
                        gridAdapter.hideLoadMore();
                    }
                }
            });
        } else {

            l();
            linearLayoutManager = new LinearLayoutManager(1);
            recyclerView.setLayoutManager(linearLayoutManager);
            // This mirrors the grid branch, but posts RetryLoadTaskLinear and hides the linear
            // adapter's footer.
            recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore() {
                    if (!noMoreData) {
                        Handler handler = new Handler();
                        handler.postDelayed(new RetryLoadTaskLinear(LatestFragment.this), 500);
                    } else {
                        linearAdapter.hideLoadMore();
                    }
                }
            });
        }

        // The button leaves retried as it is, so a success from here builds a new adapter only if
        // no scroll-triggered load has run yet.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadQuotes();
            }
        });

        visible = true;
        // Only the grid loads right away; the linear list waits for Z to report it visible, or for
        // the retry button.
        if (type == 0) loadQuotes();

        return view;
    }

    @Override
    public final void Z(boolean isVisibleToUser) {
        // A load starts only when the view has been created, the loading flag is false and the
        // argument is true; the check runs before the super call.
        if (!loading && visible && isVisibleToUser) {
            loadQuotes();
        }
        super.Z(isVisibleToUser);
    }

    public final void loadQuotes() {
        // This is set first, so Z does not start another load while the flag stays true.
        loading = true;
        ApiRequest apiRequest;
        // Without a network, no request is sent, and the else branch shows err_internet_not_conn.
        if (apiClient.isNetworkAvailable()) {
            if (type == 0) {
                Context context = l();
                PrefsCodec codec = new PrefsCodec(context);
                // The "uid" string from the "setting" preferences, "" when absent, is passed
                // through PrefsCodec.encode and placed after the run of empty strings; the last
                // argument is null.
                SharedPreferences sharedPreferences = context.getSharedPreferences("setting",
                        Context.MODE_PRIVATE);
                sharedPreferences.edit();
                // The two branches differ only in the action name; page selects which slice the
                // server returns.
                apiRequest = apiClient.getApiRequest("get_image_quotes", page, "", "",
                        "", "", "", "", "", "", "", "", "", "", "",
                        codec.encode(sharedPreferences.getString("uid", "")), "", null);
            } else {
                Context context = l();
                PrefsCodec codec = new PrefsCodec(context);
                SharedPreferences sharedPreferences = context.getSharedPreferences("setting",
                        Context.MODE_PRIVATE);
                sharedPreferences.edit();
                apiRequest = apiClient.getApiRequest("get_text_quotes", page, "", "",
                        "", "", "", "", "", "", "", "", "", "", "",
                        codec.encode(sharedPreferences.getString("uid", "")), "", null);
            }

            QuoteListTask loadQuotes = new QuoteListTask(new QuotesCallback() {
                @Override
                public void onResult(String success, String newAccessKey, String message,
                                     ArrayList<Quote> latestQuotes, int totalItems) {
                    // A result that arrives after l() returns null is dropped, including the
                    // progress bar update.
                    if (l() != null) {
                        if (success.equals("1")) {
                            // Both "-1" and "-2" end handling of this result without touching the
                            // lists or page. "-2" goes to handleAccessError, and "-1" shows an
                            // error dialog with error_unauth_access and the message.
                            if (newAccessKey.equals("-1") || newAccessKey.equals("-2")) {
                                if (newAccessKey.equals("-2")) {
                                    apiClient.handleAccessError(message);
                                } else {
                                    apiClient.showErrorDialog(t(R.string.error_unauth_access), message);
                                }
                            } else {
                                if (latestQuotes.size() != 0) {
                                    allItems.addAll(latestQuotes);
                                    for (int i = 0; i < latestQuotes.size(); i++) {
                                        int ad_index, last_index_ad;
                                        items.add(latestQuotes.get(i));
                                        if (AppConfig.nativeEnabled) {
                                            // ad_index counts the quotes since the last null, or
                                            // since the start when there is none, because
                                            // lastIndexOf then gives -1. With nativeAdInterval 3
                                            // and an empty list, the third quote gives size 3,
                                            // last -1 and count 3, so a null lands at index 3. The
                                            // sixth quote gives size 7, last 3 and count 3, so the
                                            // next null lands at index 7.
                                            last_index_ad = items.lastIndexOf(null);
                                            ad_index = items.size() - (last_index_ad + 1);
                                            if (ad_index % AppConfig.nativeAdInterval == 0) {
                                                // No slot is added after the last quote of the whole
                                                // result set, which is known when this is the page's
                                                // final quote and allItems already holds totalItems
                                                // entries.
                                                if (!(latestQuotes.size() - 1 == i && allItems.size() == totalItems)) {
                                                    // null entries reserve the slots for native ads
                                                    items.add(null);
                                                }
                                            }
                                        }
                                    }
                                    // page advances only on a non-empty page, so an error or empty
                                    // result asks for the same page next time.
                                    page++;

                                    // Later pages call d() on the adapter built by the first page,
                                    // which was given these same list objects.
                                    if (retried) {
                                        if (type == 0) {
                                            gridAdapter.d();
                                        } else linearAdapter.d();
                                    } else {
                                        RecyclerView.Adapter adapter;
                                        if (type == 0) {
                                            // The first successful page builds the adapter for the
                                            // current type over items and allItems and attaches it
                                            // to the RecyclerView.
                                            gridAdapter = new ImageQuotesAdapter(l(), true,
                                                    items, allItems);
                                            adapter = gridAdapter;
                                        } else {
                                            linearAdapter = new TextQuotesAdapter(l(), true,
                                                    items, allItems);
                                            adapter = linearAdapter;
                                        }
                                        recyclerView.setAdapter(adapter);

                                        // Native ads are set up only here, once per built adapter,
                                        // and only when items, nulls included, has at least 10
                                        // entries.
                                        if (l() != null && AppConfig.nativeEnabled && items.size() >= 10) {
                                            switch (AppConfig.nativeNetwork) {
                                                case "admob":
                                                case "facebook":
                                                    // For "admob" and "facebook", up to 5 native ads are
                                                    // requested; each loaded ad goes to
                                                    // LatestAdLoadedListener2, which hands it to the
                                                    // adapter of the current type.
                                                    AdLoader nativeAdLoader = new AdLoader.Builder(l(),
                                                            AppConfig.nativeAdUnitId)
                                                            .forNativeAd(new LatestAdLoadedListener2(LatestFragment.this)).build();
                                                    Bundle extras = new Bundle();
                                                    // When b() is anything but
                                                    // ConsentStatus.PERSONALIZED, "npa" is set to "1",
                                                    // and the same extras bundle is attached for both
                                                    // mediation adapters.
                                                    if (ConsentInformation.getInstance(l()).b()
                                                            != ConsentStatus.PERSONALIZED) {
                                                        extras.putString("npa", "1");
                                                    }
                                                    nativeAdLoader.loadAds(new AdRequest.Builder()
                                                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                                            .addNetworkExtrasBundle(FacebookMediationAdapter.class, extras)
                                                            .build(), 5);
                                                    break;
                                                // For "applovins" and "wortise", no loader runs here
                                                // and the adapter's useAdapterNativeAds flag is set
                                                // instead. Any other network value adds no ads.
                                                case "applovins":
                                                case "wortise":
                                                    if (type == 0) {
                                                        gridAdapter.useAdapterNativeAds = true;
                                                    } else linearAdapter.useAdapterNativeAds = true;
                                                    break;
                                            }
                                        }
                                    }
                                    // With items non-empty this shows the list; the message is
                                    // used only if items is still empty.
                                    showContent3(true, t(R.string.err_no_quotes_found));
                                } else {
                                    // An empty page marks the end, so later scroll events hide the
                                    // footer instead of posting another load.
                                    noMoreData = true;
                                    // The try stops a failing hideLoadMore from skipping the empty
                                    // view below, for example when the first page was empty and no
                                    // adapter was built here.
                                    try {
                                        if (type == 0) {
                                            gridAdapter.hideLoadMore();
                                        } else linearAdapter.hideLoadMore();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    showContent3(true, t(R.string.err_no_quotes_found));
                                }
                            }
                        } else {
                            // A success value other than "1" shows err_server, and because status
                            // is false the list is hidden even if earlier pages are on screen.
                            showContent3(false, t(R.string.err_server));
                        }

                        // The spinner is hidden on every result path that passes the l() check.
                        progressBar2.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onStart() {
                    // The spinner replaces the list only while items is empty; later pages load
                    // with the list still visible.
                    if (items.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout2.setVisibility(View.GONE);
                        progressBar2.setVisibility(View.VISIBLE);
                    }
                }
            }, apiRequest);
            // execute gets an empty String array; the request itself travels in apiRequest.
            loadQuotes.execute(new String[0]);
        } else {
            // Since status is false, this also hides a list that already holds pages.
            showContent3(false, t(R.string.err_internet_not_conn));
            progressBar2.setVisibility(View.GONE);
        }
    }

    /**
     * The list is shown only when status is true and items is non-empty. Otherwise message goes
     * into the empty view and the list is hidden; status true with no items still shows the empty
     * view with the given text.
     */
    public final void showContent3(Boolean status, String message) {
        if (status && items.size() > 0) {
            emptyLayout2.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyText.setText(message);
            emptyLayout2.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void M() {
        F = true;
        u5.a_2.u().i(this);
    }

    @Override
    public final void N() {
        u5.a_2.u().l(this);
        F = true;
    }

    /**
     * It is marked sticky with ThreadMode.MAIN, and acts only when the event's type matches this
     * list: "text" for type 1 and "image" for type 0.
     */
    @nd.j_2(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDelete(QuoteDeletedEvent event) {
        try {
            if (l() != null) {

                Quote item = event.quote;
                int position = event.position;
                boolean isTextFile = event.type.equals("text");

                if (isTextFile && type == 1) {
                    // The quote at event.position in allItems must have the same text as the
                    // event's quote. Only then are both lists replaced from
                    // QuoteRegistry.instance, allItems from pendingItems and items from
                    // loadedItems, followed by d().
                    if (allItems.get(position).text.equals(item.text)) {
                        allItems.clear();
                        allItems.addAll(QuoteRegistry.instance.pendingItems);
                        items.clear();
                        items.addAll(QuoteRegistry.instance.loadedItems);
                        linearAdapter.d();
                    }
                } else {
                    // A mismatched type returns here, so j(event) below is not called for it.
                    if (!event.type.equals("image") || type != 0) return;
                    if (allItems.get(position).text.equals(item.text)) {
                        allItems.clear();
                        allItems.addAll(QuoteRegistry.instance.pendingItems);
                        items.clear();
                        items.addAll(QuoteRegistry.instance.loadedItems);
                        gridAdapter.d();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // This is reached when l() is null or the event type matched, whether or not the texts
            // compared equal.
            u5.a_2.u().j(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @nd.j_2(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLikeChange(LikeChangeEvent event) {
        try {
            if (l() != null) {

                String item = event.text;
                int position = event.position;
                boolean isTextFile = event.type.equals("text");

                if (isTextFile && type == 1) {
                    if (allItems.get(position).text.equals(item)) {
                        allItems.clear();
                        allItems.addAll(QuoteRegistry.instance.pendingItems);
                        items.clear();
                        items.addAll(QuoteRegistry.instance.loadedItems);
                        linearAdapter.d();
                    }
                } else {
                    if (!event.type.equals("image") || type != 0) return;
                    if (allItems.get(position).text.equals(item)) {
                        allItems.clear();
                        allItems.addAll(QuoteRegistry.instance.pendingItems);
                        items.clear();
                        items.addAll(QuoteRegistry.instance.loadedItems);
                        gridAdapter.d();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            u5.a_2.u().j(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
