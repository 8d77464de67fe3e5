/*
 * Shows popular quotes either as a two-column image grid or as a one-column text list, chosen by
 * the "someInt" argument. loadQuotes requests the current page through QuoteListTask, appends the
 * quotes to loadedQuotes and to displayItems (which also holds null slots for native ads), then
 * builds an adapter on the first load or refreshes it on later ones. Scrolling near the end posts
 * PopularNextPageTask, and an empty page sets noMorePages so scrolling stops loading. Like events
 * arriving over EventBus between onStart and onStop replace both lists from QuoteRegistry.
 * Submitting a search opens SearchQuotes.
 */
package app.quotes.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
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
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.SearchQuotes;

import adapters.ImageQuotesAdapter;
import adapters.TextQuotesAdapter;
import app.quotes.QuoteListTask;
import app.quotes.data.ApiClient;
import app.quotes.data.AppConfig;
import app.quotes.data.EndlessScrollListener;
import app.quotes.data.QuoteRegistry;
import callbacks.QuotesCallback;
import events.LikeChangeEvent;
import models.Quote;
import okhttp3.RequestBody;
import util.PrefsCodec;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import adapters.QuotesAdapter;
import android.view.MenuItem;

public class PopularQuotesFragment extends Fragment {

    public ApiClient apiClient;
    public CircularProgressBar progressBar;
    public LinearLayout emptyLayout;
    public AppCompatButton retryButton;
    public TextView emptyText;
    public RecyclerView recyclerView;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public ImageQuotesAdapter gridAdapter;
    public TextQuotesAdapter listAdapter;
    /**
     * 0 (TYPE_IMAGE) selects the image grid and any other value the text list, though
     * onDestroyView and onLikeChange test for 1 explicitly on the text side.
     */
    public int quoteType;
    /**
     * Next page to request; it starts at 1 and rises only after a page that returned quotes, so a
     * retry after a failure asks for the same page again.
     */
    public int page = 1;
    /**
     * Later loads and like events change these lists in place and then call notifyDataSetChanged,
     * so the lists the adapters were built with must not be swapped for new ones.
     */
    public ArrayList<Quote> displayItems, loadedQuotes;
    /**
     * Once PopularNextPageTask sets loadingNextPage, later loads reuse the existing adapter. noMorePages stops
     * scroll loading after an empty page.
     */
    public Boolean noMorePages = false, loadingNextPage = false;
    public static final int TYPE_IMAGE = 0;

    public PopularQuotesFragment() {

    }

    /**
     * Submitting a query opens SearchQuotes and passes the text under "search" and the quote type
     * under "pos" so the search stays on the same kind of quote.
     */
    public final SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String newText) {
            Intent intent = new Intent(getActivity(), SearchQuotes.class);
            intent.putExtra("search", newText);
            intent.putExtra("pos", quoteType);
            startActivity(intent);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Returning false leaves text changes to the SearchView itself, so nothing is searched
            // while typing.
            return false;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paging state is reset here because the view can be rebuilt while the fragment instance,
        // and its fields, survive.
        final View v = inflater.inflate(R.layout.fragment_latest, container, false);
        apiClient = new ApiClient(getActivity());
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments quoteType keeps its default of 0, which is the image grid.
            quoteType = arguments.getInt("someInt", TYPE_IMAGE);
        }
        displayItems = new ArrayList<>();
        loadedQuotes = new ArrayList<>();
        page = 1;
        loadingNextPage = false;
        noMorePages = false;

        progressBar = v.findViewById(R.id.pb_latest);
        emptyLayout = v.findViewById(R.id.ll_empty);
        emptyText = v.findViewById(R.id.tv_empty);
        retryButton = v.findViewById(R.id.btn_empty_try);

        recyclerView = v.findViewById(R.id.rv_latest);
        recyclerView.setHasFixedSize(true);
        if (quoteType == TYPE_IMAGE) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Quote cells take one of the two columns, while items whose view type is
                    // VIEW_AD or above and the footer span the full row; so ad slots and the
                    // loading footer always sit on a line of their own.
                    return gridAdapter.getItemViewType(position) < QuotesAdapter.VIEW_AD && !gridAdapter.isFooter(position) ? 1 : gridLayoutManager.getSpanCount();
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
                @Override
                public void onLoadMore() {
                    // onLoadMore runs on the scroll listener's trigger, so this flag is the only
                    // guard against requesting pages past the end.
                    if (!noMorePages) {
                        // Waits 500 ms, then PopularNextPageTask loads the next page into the existing
                        // adapter.
                        new Handler().postDelayed(new PopularNextPageTask(PopularQuotesFragment.this), 500);
                    } else {
                        // With no more pages the footer spinner would stay forever, so it is
                        // hidden instead.
                        gridAdapter.hideFooter();
                    }
                }
            });
        } else {
            linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore() {
                    if (!noMorePages) {
                        // Same delayed next-page load as in the grid branch, for the text list.
                        new Handler().postDelayed(new PopularNextPageTask(PopularQuotesFragment.this), 500);
                    } else {
                        listAdapter.hideFooter();
                    }
                }
            });
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reuses the current page value, so it requests the page that failed rather
                // than starting over.
                loadQuotes();
            }
        });
        loadQuotes();
        setHasOptionsMenu(true);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Only the adapter for the current type is released; it can be null if no non-empty page
        // ever arrived.
        if (quoteType == TYPE_IMAGE && gridAdapter != null) {
            gridAdapter.destroyNativeAds();
        } else if (quoteType == 1 && listAdapter != null) {
            listAdapter.destroyNativeAds();
        }
        super.onDestroyView();
    }

    /**
     * Picks the image or text popular endpoint by quoteType and sends the current page plus the
     * "uid" value from the "setting" preferences, decoded by PrefsCodec. With no network it shows
     * the empty state with the connection message and never calls the server.
     */
    public final void loadQuotes() {
        if (apiClient.isNetworkAvailable()) {
            RequestBody apiRequest;
            if (quoteType == TYPE_IMAGE) {
                Context context = getActivity();
                PrefsCodec codec = new PrefsCodec(context);
                SharedPreferences sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
                apiRequest = apiClient.buildRequest("image_quotes_popular", page, "", "", "", "", "", "", "", "", "", "", "", "", "", codec.decode(sharedPreferences.getString("uid", "")), "", null);
            } else {
                Context context = getActivity();
                PrefsCodec codec = new PrefsCodec(context);
                SharedPreferences sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
                apiRequest = apiClient.buildRequest("text_quotes_popular", page, "", "", "", "", "", "", "", "", "", "", "", "", "", codec.decode(sharedPreferences.getString("uid", "")), "", null);
            }
            (new QuoteListTask(new QuotesCallback() {
                @Override
                public void onStart() {
                    // Only a load with nothing on screen hides the list and shows the full-screen
                    // spinner; later pages rely on the adapter's footer instead.
                    if (displayItems.size() == 0) {
                        displayItems.clear();
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResult(String status, String msg, String error_message, ArrayList<Quote> items, int totalCount) {
                    // A null activity means the fragment is detached, so the whole result is
                    // dropped, including hiding the progress bar.
                    if (getActivity() != null) {
                        if (status.equals("1")) {
                            // With status "1", msg "-2" shows the server's own message and "-1" an
                            // unauthorized-access dialog; in both cases no quotes are added and
                            // page stays unchanged.
                            if (msg.equals("-1") || msg.equals("-2")) {
                                if (msg.equals("-2")) {
                                    apiClient.showServerMessage(error_message);
                                } else {
                                    apiClient.showErrorDialog(getString(R.string.error_unauth_access), error_message);
                                }
                            } else {
                                if (items.size() != 0) {
                                    loadedQuotes.addAll(items);
                                    for (int position = 0; position < items.size(); position++) {
                                        displayItems.add(items.get(position));
                                        // Example with nativeAdInterval 5 and a page of 12 quotes
                                        // out of a total of 30: slots go after quotes 5 and 10,
                                        // and quote 12 gives diff 2 so none follows.
                                        if (AppConfig.nativeEnabled) {
                                            // a null entry is a slot for a native ad
                                            int lastIndex = displayItems.lastIndexOf(null);
                                            // diff counts the quotes since the last ad slot, or
                                            // the whole list when there is none, because
                                            // lastIndexOf gives -1. With nativeAdInterval 5, a slot
                                            // follows every 5th quote. nativeAdInterval must not be zero,
                                            // or the modulo throws.
                                            int diff = displayItems.size() - (lastIndex + 1);

                                            // The second condition stops a trailing slot after the
                                            // very last quote: on a final page of 10 with
                                            // totalCount 10, position 9 gives diff 5, but it is
                                            // the last item and loadedQuotes is full, so no null
                                            // is added.
                                            if (diff % AppConfig.nativeAdInterval == 0 && ((items.size() - 1) != position || loadedQuotes.size() != totalCount)) {
                                                displayItems.add(null);
                                            }
                                        }
                                    }
                                    // page advances once per non-empty response, whatever number
                                    // of quotes it held.
                                    page++;

                                    // A fresh adapter is built only while loadingNextPage is
                                    // false; afterwards the existing adapter is refreshed so the
                                    // scroll position is kept.
                                    if (!loadingNextPage) {
                                        RecyclerView.Adapter adapter;
                                        if (quoteType == TYPE_IMAGE) {
                                            adapter = gridAdapter = new ImageQuotesAdapter(getActivity(), false, displayItems, loadedQuotes);
                                        } else {
                                            adapter = listAdapter = new TextQuotesAdapter(getActivity(), false, displayItems, loadedQuotes);
                                        }
                                        recyclerView.setAdapter(adapter);
                                        if (getActivity() != null) {
                                            // Native ads are requested only for a freshly built
                                            // adapter holding at least 10 display items, so a
                                            // shorter first page never asks for ads even if later
                                            // pages grow the list.
                                            if (AppConfig.nativeEnabled && displayItems.size() >= 10) {
                                                switch (AppConfig.nativeNetwork) {
                                                    case "admob":
                                                    case "facebook":
                                                        AdLoader adLoader = new AdLoader
										                                .Builder(getActivity(), AppConfig.nativeUnitId)
                                                            .forNativeAd(new PopularNativeAdListener(PopularQuotesFragment.this))
                                                            .build();
                                                        Bundle extras = new Bundle();
                                                        // Unless consent is personalized, "npa" set to 1
                                                        // asks both AdMob and the Facebook mediation adapter
                                                        // for non-personalized ads.
                                                        if (ConsentInformation.getInstance(getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                                            extras.putString("npa", "1");
                                                        }

                                                        // Up to 5 native ads are requested in one call, and
                                                        // PopularNativeAdListener receives each one as it
                                                        // loads.
                                                        adLoader.loadAds(new AdRequest.Builder()
                                                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                                            .addNetworkExtrasBundle(FacebookMediationAdapter.class, extras)
                                                            .build(), 5);
                                                        break;
                                                    // For these networks the adapter loads ads itself
                                                    // once loadNativeAds is set; any other network name
                                                    // loads no ads.
                                                    case "applovins":
                                                    case "wortise":
                                                        if (quoteType == TYPE_IMAGE) {
                                                            gridAdapter.loadNativeAds = true;
                                                        } else {
                                                            listAdapter.loadNativeAds = true;
                                                        }
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    } else {
                                        if (quoteType == TYPE_IMAGE) {
                                            gridAdapter.notifyDataSetChanged();
                                        } else {
                                            listAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    // Passing true shows the list whenever displayItems holds
                                    // anything; the message is used only if the list is still
                                    // empty.
                                    showEmptyState(true, getString(R.string.err_no_quotes_found));
                                } else {
                                    // An empty page ends paging for this view, since onLoadMore
                                    // checks this flag before posting another load.
                                    noMorePages = true;
                                    // If the first page is empty no adapter has been built yet, so
                                    // hideFooter would fail; the catch keeps that case from ending
                                    // the callback before the empty state is shown.
                                    try {
                                        if (quoteType == TYPE_IMAGE) {
                                            gridAdapter.hideFooter();
                                        } else {
                                            listAdapter.hideFooter();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    showEmptyState(true, getString(R.string.err_no_quotes_found));
                                }
                            }
                        } else {
                            // Any status other than "1" shows the server error and hides the list,
                            // even if quotes from earlier pages are loaded.
                            showEmptyState(false, getString(R.string.err_server));
                        }
                        // Runs after every outcome while attached, so the spinner from onStart is
                        // always cleared.
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }, apiRequest)).execute();
        } else {
            // The spinner is hidden here too because onStart of the task never ran on this path.
            showEmptyState(false, getString(R.string.err_internet_not_conn));
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits like updates to the time the
        // fragment is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Sticky delivery hands over the most recent like event when the fragment registers, so a like
     * made elsewhere while it was stopped is still applied.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLikeChange(LikeChangeEvent event) {
        try {
            if (getActivity() != null) {
                if (event.type.equals("text") && quoteType == 1) {
                    // event.position indexes loadedQuotes, so a position past its end throws and
                    // is caught below; a different id at that position leaves the lists as they
                    // are but the event is still removed.
                    if (loadedQuotes.get(event.position).id.equals(event.quoteId)) {
                            loadedQuotes.clear();
                            loadedQuotes.addAll(QuoteRegistry.instance.pendingItems);
                            displayItems.clear();
                            displayItems.addAll(QuoteRegistry.instance.loadedItems);
                            listAdapter.notifyDataSetChanged();
                    }
                } else if (event.type.equals("image") && quoteType == TYPE_IMAGE) {
                    if (loadedQuotes.get(event.position).id.equals(event.quoteId)) {
                            loadedQuotes.clear();
                            loadedQuotes.addAll(QuoteRegistry.instance.pendingItems);
                            displayItems.clear();
                            displayItems.addAll(QuoteRegistry.instance.loadedItems);
                            gridAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An event for the other quote type returns before removal, so it stays sticky
                    // for the fragment that shows that type.
                    return;
                }
            }
            // Removing the sticky event stops it from being applied again on the next
            // registration; it is also removed when the activity is null.
            EventBus.getDefault().removeStickyEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        // The search item collapses into an action view and shows in the toolbar only if there is
        // room.
        menu.findItem(R.id.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextListener(searchListener);
        }
    }

    /**
     * status true with items shows the list; status false, or an empty list, shows the empty
     * layout with the message and hides the list, so a failure covers even loaded quotes.
     */
    public final void showEmptyState(Boolean status, String message) {
        if (status && displayItems.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyText.setText(message);
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
