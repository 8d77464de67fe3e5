/*
 * Shows the user's favourite quotes, either as image quotes in a two-column grid or as text quotes
 * in a vertical list, and requests them one page at a time. onCreateView resets the paging state,
 * chooses the layout manager and scroll listener for quoteType, and calls loadQuotes. Each page's
 * result is added to quotes and items; the first page builds a new adapter and may set up native
 * ads, and later pages only notify the existing adapter. Between onStart and onStop, like-change
 * events on the EventBus can replace both lists from QuoteRegistry. Submitting a search opens
 * SearchQuotes.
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
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.SearchQuotes;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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
import adapters.QuotesAdapter;
import android.view.MenuItem;

/**
 * Shows quotes as a grid (quoteType 0) or a list, loading one page per request and adding the next
 * page when the user scrolls to the end. Two lists are kept: quotes holds only real quotes, and
 * items holds the same quotes plus null entries where native ads go.
 */
public class FavouriteQuotesFragment extends Fragment {

    /**
     * quoteType takes this value for the grid layout and "image" posts; any other value gives the
     * list layout and "text" posts. onDestroy and onLikeChange test the text case as quoteType ==
     * 1.
     */
    public static final int TYPE_IMAGE = 0;
    public ApiClient api;
    public RecyclerView recyclerView;
    /**
     * loadingNextPage stays false until a scroll task sets it. While it is false, a loaded page builds a
     * new adapter; once it is true, pages are appended and the existing adapter is notified.
     * loadedAll becomes true after an empty page and stops further requests.
     */
    public Boolean loadingNextPage = Boolean.FALSE, loadedAll = Boolean.FALSE;
    /**
     * page starts at 1 and only goes up after a non-empty page arrives. A server error, an error
     * code or a missing connection therefore leaves it as it is, and retrying asks for the same
     * page.
     */
    public int page = 1, quoteType;
    public ImageQuotesAdapter gridAdapter;
    public TextQuotesAdapter linearAdapter;
    public CircularProgressBar progressBar;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public AppCompatButton retryButton;
    public ArrayList<Quote> items, quotes;
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;

    public FavouriteQuotesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_latest, container, false);
        final FragmentActivity context = getActivity();
        api = new ApiClient(context);
        // The fragment must be created with an arguments Bundle, or getArguments() returns null
        // and this line throws. If the "someInt" key is absent, the grid is used.
        quoteType = getArguments().getInt("someInt", TYPE_IMAGE);
        items = new ArrayList<>();
        quotes = new ArrayList<>();
        // onCreateView can run again on the same fragment instance, so the paging state is reset
        // here as well as in the field initialisers, and a recreated view starts again from page 1
        // with empty lists.
        page = 1;
        loadingNextPage = false;
        loadedAll = false;

        progressBar = rootView.findViewById(R.id.pb_latest);
        emptyLayout = rootView.findViewById(R.id.ll_empty);
        emptyText = rootView.findViewById(R.id.tv_empty);
        retryButton = rootView.findViewById(R.id.btn_empty_try);
        recyclerView = rootView.findViewById(R.id.rv_latest);
        recyclerView.setHasFixedSize(true);

        if (quoteType == TYPE_IMAGE) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // Ordinary quote cells take one of the two columns, while ad-type views (types
                    // at or above VIEW_AD) and the footer take the full row. The lookup reads
                    // gridAdapter, which is only assigned just before setAdapter, so it is not
                    // consulted before the first page has loaded.
                    return (gridAdapter.getItemViewType(i)) < QuotesAdapter.VIEW_AD && !gridAdapter.isFooter(i) ? 1 : gridLayoutManager.getSpanCount();
                }
            });

            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addOnScrollListener(new GridScrollListener(gridLayoutManager));
        } else {
            linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addOnScrollListener(new LinearScrollListener(linearLayoutManager));
        }

        // Retry calls loadQuotes with the current page, which is still the page that failed.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadQuotes();
            }
        });

        loadQuotes();
        // Without this call, onCreateOptionsMenu is not invoked and the search item does not
        // appear.
        setHasOptionsMenu(true);
        return rootView;
    }

    /**
     * Requests the current page, of post type "image" or "text" to match quoteType, with the
     * uid from the "setting" preferences, decoded as SessionPrefs stores it encoded. Without a network connection it only shows the
     * no-connection message.
     */
    public void loadQuotes() {
        // With no connection the request is skipped and the no-connection message is shown, even
        // over quotes that have already loaded.
        if (api.isNetworkAvailable()) {
            Context context;
            PrefsCodec codec;
            SharedPreferences sharedPreferences;
            String postType;
            if (quoteType == TYPE_IMAGE) {
                context = getActivity();
                codec = new PrefsCodec(context);
                sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
                postType = "image";
            } else {
                context = getActivity();
                codec = new PrefsCodec(context);
                sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
                postType = "text";
            }
            // Only the action, page, postType and decoded uid are filled in. Every other
            // positional field is an empty string and the file argument is null.
            RequestBody request = api.buildRequest("get_favourite_list", page, "", "", "", "", postType, "", "", "", "", "", "", "", "",
                    codec.decode(sharedPreferences.getString("uid", "")), "", null);
            new QuoteListTask(new QuotesCallback() {
                @Override
                public void onStart() {
                    // The full-screen progress bar appears only while nothing has been shown yet.
                    // Later pages leave the current list visible.
                    if (items.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResult(String status, String msg, String message, ArrayList<Quote> arrayList, int total) {
                    // The response can arrive after the fragment has detached. In that case
                    // getString and the view calls below would fail, so the result is dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    Boolean valueOf = Boolean.FALSE;
                    int messageRes = R.string.err_server;
                    // Only status "1" is handled. Any other status goes to the err_server message
                    // further down. Within status "1", msg "-1" and "-2" only show a dialog or a
                    // server message, and they leave the lists and page unchanged.
                    if (status.equals("1")) {
                        if (msg.equals("-1") || msg.equals("-2")) {
                            if (msg.equals("-2")) {
                                api.showServerMessage(message);
                            } else {
                                api.showErrorDialog(getString(R.string.error_unauth_access), message);
                            }
                        } else if (arrayList.size() != 0) {
                            quotes.addAll(arrayList);
                            for (int i = 0; i < arrayList.size(); i++) {
                                items.add(arrayList.get(i));
                                // sinceLastAdSlot counts the items after the last null, and it is at least
                                // 1 because a quote was just added. When it reaches a multiple of
                                // nativeAdInterval, an ad slot is appended. With nativeAdInterval 4 the list
                                // runs q q q q null q q q q null. No slot follows the final quote
                                // once quotes.size() equals total. nativeAdInterval must be positive, or
                                // the modulo throws.
                                if (AppConfig.nativeEnabled) {
                                    // a null entry marks the slot for a native ad after every nativeAdInterval quotes
                                    int lastNullIndex = items.lastIndexOf(null);
                                    int sinceLastAdSlot = (items.size() - (lastNullIndex + 1));
                                    int nativeAdInterval = AppConfig.nativeAdInterval;
                                    if (sinceLastAdSlot % nativeAdInterval == 0 && ((arrayList.size() - 1 != i || quotes.size() != total))) {
                                        items.add(null);
                                    }
                                }
                            }
                            // Advancing page only after a non-empty page means the next scroll or
                            // retry asks for the following page.
                            page++;
                            // While loadingNextPage is still false, each page replaces the adapter
                            // with a new one that wraps the same lists. Once a next-page load has
                            // set it, the existing adapter is kept and only notified.
                            if (!loadingNextPage) {
                                RecyclerView.Adapter adapter;
                                if (quoteType == TYPE_IMAGE) {
                                    gridAdapter = new ImageQuotesAdapter(getActivity(), valueOf, items, quotes);
                                    adapter = gridAdapter;
                                } else {
                                    linearAdapter = new TextQuotesAdapter(getActivity(), valueOf, items, quotes);
                                    adapter = linearAdapter;
                                }
                                recyclerView.setAdapter(adapter);
                                if (getActivity() != null && AppConfig.nativeEnabled) {
                                    // Native ads are set up only when the adapter is first built
                                    // and items, ad slots included, holds at least 10 entries.
                                    if (items.size() >= 10) {
                                        int type = 0;
                                        String nativeNetwork = AppConfig.nativeNetwork;
                                        // Maps the network name to a type, for example "admob"
                                        // gives 1 and "facebook" gives 2. "applovins" leaves the
                                        // initial 0, and any unknown name gives -1, which matches
                                        // neither branch below, so no ads are set up.
                                        switch (nativeNetwork) {
                                            case "wortise":
                                                type = 3;
                                                break;
                                            case "facebook":
                                                type = 2;
                                                break;
                                            case "admob":
                                                type = 1;
                                                break;
                                            case "applovins":
                                                break;
                                            default:
                                                type = -1;
                                                break;
                                        }
                                        // For types 0 and 3 nothing is requested here; the adapter
                                        // is only flagged through loadNativeAds.
                                        if (type == 0 || type == 3) {
                                            if (quoteType == TYPE_IMAGE) {
                                                gridAdapter.loadNativeAds = true;
                                            } else {
                                                linearAdapter.loadNativeAds = true;
                                            }
                                        } else if (type == 1 || type == 2) {
                                            // Requests 5 native ads. Each ad that loads is passed
                                            // to the current adapter by FavouriteNativeAdListener.
                                            AdLoader adLoader = new AdLoader.Builder(getActivity(), AppConfig.nativeUnitId).forNativeAd(new FavouriteNativeAdListener(FavouriteQuotesFragment.this)).build();
                                            Bundle bundle = new Bundle();
                                            // Unless the stored consent status is PERSONALIZED,
                                            // which includes an unknown status, the request
                                            // carries "npa" = "1" to ask for non-personalised ads.
                                            if (ConsentInformation.getInstance(getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                                bundle.putString("npa", "1");
                                            }
                                            // The same extras bundle is attached to both mediation
                                            // adapters, so the consent choice applies to either
                                            // network.
                                            adLoader.loadAds(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).addNetworkExtrasBundle(FacebookMediationAdapter.class, bundle).build(), 5);
                                        }
                                    }
                                }
                            } else {
                                RecyclerView.Adapter adapter;
                                if (quoteType == TYPE_IMAGE) {
                                    adapter = gridAdapter;
                                } else {
                                    adapter = linearAdapter;
                                }
                                // New quotes and ad slots were appended to the lists this adapter
                                // already holds, so a full data-set notification shows them.
                                adapter.notifyDataSetChanged();
                            }
                            messageRes = R.string.err_no_quotes_found;
                            // Passing TRUE while items is non-empty hides the empty layout and
                            // shows the list. The message is only shown if items is somehow still
                            // empty.
                            updateEmptyView(Boolean.TRUE, getString(messageRes));
                        } else {
                            // An empty page marks the end. After this, the scroll listeners stop
                            // posting next-page tasks.
                            loadedAll = Boolean.TRUE;
                            // If the very first page is empty, no adapter exists yet, and the
                            // exception from hideFooter is caught and logged.
                            try {
                                if (quoteType == TYPE_IMAGE) {
                                    gridAdapter.hideFooter();
                                } else {
                                    linearAdapter.hideFooter();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            valueOf = Boolean.TRUE;
                            messageRes = R.string.err_no_quotes_found;
                            // If earlier pages loaded, the list stays visible. Otherwise the
                            // no-quotes message replaces it.
                            updateEmptyView(valueOf, getString(messageRes));
                        }
                        progressBar.setVisibility(View.GONE);
                        return;
                    }
                    // For any status other than "1", the server-error message is shown, and the
                    // list is hidden even if earlier pages loaded.
                    updateEmptyView(Boolean.FALSE, getString(R.string.err_server));
                    progressBar.setVisibility(View.GONE);
                }
            }, request).execute(new String[0]);
            return;
        }
        updateEmptyView(Boolean.FALSE, getString(R.string.err_internet_not_conn));
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Once everything is loaded, this only hides the adapter's footer progress. Otherwise it loads
     * the next page after 500 ms through FavouriteGridNextPageTask.
     */
    class GridScrollListener extends EndlessScrollListener {

        /**
         * Gives holders of this listener a reference to the enclosing fragment.
         */
        final FavouriteQuotesFragment outer = FavouriteQuotesFragment.this;

        public GridScrollListener(GridLayoutManager gridLayoutManager) {
            super(gridLayoutManager);
        }

        @Override
        public void onLoadMore() {
            Handler handler;
            int i = 0;
            // The no-argument Handler uses the looper of the current thread. Scroll callbacks
            // arrive on the main thread, so the delayed task also runs there.
            if (!loadedAll) {
                handler = new Handler();
                i = 500;
            } else {
                // When everything has loaded, no request is made and only the footer is removed.
                gridAdapter.hideFooter();
                return;
            }
            // FavouriteGridNextPageTask is given this listener and runs 500 ms later.
            handler.postDelayed(new FavouriteGridNextPageTask(this), i);
        }
    }

    /**
     * This is the list version of GridScrollListener. It loads the next page through
     * FavouriteListNextPageTask.
     */
    class LinearScrollListener extends EndlessScrollListener {

        /**
         * Gives holders of this listener a reference to the enclosing fragment.
         */
        final FavouriteQuotesFragment outer = FavouriteQuotesFragment.this;

        public LinearScrollListener(LinearLayoutManager linearLayoutManager) {
            super(linearLayoutManager);
        }

        @Override
        public void onLoadMore() {
            Handler handler;
            int i = 0;
            // As in GridScrollListener, the task is posted to the main-thread looper with a 500 ms
            // delay, and nothing is posted once loadedAll is set.
            if (!loadedAll) {
                handler = new Handler();
                i = 500;
            } else {
                linearAdapter.hideFooter();
                return;
            }
            handler.postDelayed(new FavouriteListNextPageTask(this), i);
        }
    }

    @Override
    public void onDestroy() {
        // Native ads held by the adapter are released only if an adapter was built, meaning at
        // least one page arrived.
        if (quoteType == TYPE_IMAGE && gridAdapter != null) {
            gridAdapter.destroyNativeAds();
        } else if (quoteType == 1 && linearAdapter != null) {
            linearAdapter.destroyNativeAds();
        }

        super.onDestroy();
    }

    @Override
    public void onStart() {
        // The subscription is registered again on every start, after super.onStart().
        super.onStart();
        // The like-change subscription lasts from this registration until onStop unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop() stops events from reaching the fragment while it is
        // not visible.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * The event is sticky, so one posted while this fragment was unregistered is delivered when it
     * registers. Both lists are replaced from QuoteRegistry only if the event type matches
     * quoteType and the quote at position has the event's id. position indexes quotes, which has no
     * ad slots.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLikeChange(LikeChangeEvent event) {
        try {
            if (getActivity() != null) {
                String id = event.quoteId;
                int pos = event.position;
                try {
                    // A "text" event is applied only when quoteType is 1, and an "image" event
                    // only in the grid.
                    if (event.type.equals("text") && (quoteType == 1)) {
                        // The id check confirms that position still points to the same quote. If
                        // the position is outside quotes, the exception is caught and the method
                        // returns, and the sticky event is not removed.
                        if (quotes.get(pos).id.equals(id)) {
                            quotes.clear();
                            quotes.addAll(QuoteRegistry.instance.pendingItems);
                            items.clear();
                            items.addAll(QuoteRegistry.instance.loadedItems);
                            linearAdapter.notifyDataSetChanged();
                        }
                    } else if (event.type.equals("image") && (quoteType == TYPE_IMAGE)) {
                        if (quotes.get(pos).id.equals(id)) {
                            quotes.clear();
                            quotes.addAll(QuoteRegistry.instance.pendingItems);
                            items.clear();
                            items.addAll(QuoteRegistry.instance.loadedItems);
                            gridAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // For a type that does not match this fragment, the method returns before
                        // removeStickyEvent, so the event stays available for another subscriber.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Reached after a matching event has been applied, when the ids differ, or when the
            // fragment has no activity. In each case the sticky event is cleared so it is not
            // delivered again.
            EventBus.getDefault().removeStickyEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String name) {
            Intent intent = new Intent(getActivity(), SearchQuotes.class);
            intent.putExtra("search", name);
            // quoteType is passed as "pos", so the search screen can show the same kind of quotes.
            intent.putExtra("pos", quoteType);
            // The search screen is a separate activity, so this fragment's list and paging state
            // are left unchanged.
            startActivity(intent);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String str) {
            // Returning false leaves the SearchView's default handling in place, and nothing is
            // searched while typing.
            return false;
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first removes items already in the menu, so only the search item from
        // menu_search remains.
        menu.clear();
        menuInflater.inflate(R.menu.menu_search, menu);
        // The search view shows in the app bar when there is room and collapses to an icon when it
        // is not in use.
        menu.findItem(R.id.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        ((SearchView) menu.findItem(R.id.search).getActionView()).setOnQueryTextListener(searchListener);
    }

    /**
     * When isForEmpty is TRUE and items has entries, the list is shown. In every other case the
     * given message is shown and the list is hidden. For example, err_server with 20 items already
     * loaded still hides the list.
     */
    public void updateEmptyView(Boolean isForEmpty, String emptyText) {
        if (isForEmpty && items.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            this.emptyText.setText(emptyText);
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
