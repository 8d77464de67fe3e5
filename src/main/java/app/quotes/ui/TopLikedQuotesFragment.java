/*
 * Shows one tab of most-liked quotes, paging through the image_quotes_top_likes or
 * text_quotes_top_likes request. onCreateView resets the paging state, picks a grid or a column
 * with an endless-scroll listener, then calls loadQuotes. Each result appends quotes, inserts null
 * ad slots into quotes, and either builds the adapter and starts native ads or notifies the
 * existing one. TopLikedNextPageTask and TopLikedNativeAdListener work through this fragment's
 * public fields. While started it takes like-change events over EventBus and refills both lists
 * from QuoteRegistry, and a submitted search opens SearchQuotes.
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
import android.view.MenuItem;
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

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapters.ImageQuotesAdapter;
import adapters.TextQuotesAdapter;
import callbacks.QuotesCallback;
import events.LikeChangeEvent;
import util.PrefsCodec;
import models.Quote;
import okhttp3.RequestBody;
import app.quotes.QuoteListTask;
import app.quotes.data.ApiClient;
import app.quotes.data.AppConfig;
import app.quotes.data.EndlessScrollListener;
import app.quotes.data.QuoteRegistry;
import adapters.QuotesAdapter;

/**
 * Paged list of the most-liked quotes for one tab: images in a grid, or text in a single column,
 * chosen by quoteType. Pages are appended to quotes and allQuotes as the user scrolls.
 */
public class TopLikedQuotesFragment extends Fragment {

    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;

    public ApiClient apiClient;
    /**
     * allQuotes holds only real quotes from every page; quotes holds the same quotes plus null
     * entries that mark ad slots. Both are passed to the adapter, and onLikeChange refills them in
     * place with clear and addAll rather than assigning new lists.
     */
    public ArrayList<Quote> allQuotes, quotes;

    /**
     * Only the adapter matching quoteType is ever assigned; the other stays null, and each stays
     * null until a first non-empty page arrives.
     */
    public ImageQuotesAdapter imageAdapter;
    public TextQuotesAdapter textAdapter;

    public int quoteType;
    /**
     * The page number sent with the next request. It starts at 1 and advances only after a
     * non-empty page, so an error or empty response leaves the next load asking for the same page.
     */
    public int page = 1;
    /**
     * loadingNextPage is set only by TopLikedNextPageTask and cleared only when the view is made again. After
     * the first scroll-triggered load, every later successful page reuses the existing adapter.
     */
    public Boolean endReached = false, loadingNextPage = false;
    /**
     * The text tab's quoteType is 1, which onDestroy and onLikeChange compare against directly.
     */
    public static final int TYPE_IMAGE = 0;
    public CircularProgressBar progressBar;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public AppCompatButton retryButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Get the view from fragment_latest.xml
        Context context = getActivity();
        View view = inflater.inflate(R.layout.fragment_latest, container, false);
        // Used for the network check, for building every request and for the server and error
        // dialogs.
        apiClient = new ApiClient(context);
        // Missing arguments default to 0, which is TYPE_IMAGE. TopLikedPagerFragment passes its page
        // index here, 0 for images and 1 for text.
        quoteType = getArguments().getInt("someInt", TYPE_IMAGE);

        // New lists and counters each time the view is made, so a recreated view reloads from page
        // 1 instead of appending to the old data.
        quotes = new ArrayList<>();
        allQuotes = new ArrayList<>();
        page = 1;
        loadingNextPage = false;
        endReached = false;

        progressBar = view.findViewById(R.id.pb_latest);
        emptyLayout = view.findViewById(R.id.ll_empty);
        emptyText = view.findViewById(R.id.tv_empty);
        retryButton = view.findViewById(R.id.btn_empty_try);

        recyclerView = view.findViewById(R.id.rv_latest);
        recyclerView.setHasFixedSize(true);

        //set layout as per type
        if (quoteType == TYPE_IMAGE) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            // Rows whose view type is 1000 or more, and the footer, take the whole row. Every
            // other quote takes one span.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // getSpanSize reads imageAdapter directly, so it relies on the adapter built
                    // in loadQuotes being the one set on the list.
                    if (imageAdapter.getItemViewType(position) >= QuotesAdapter.VIEW_AD || imageAdapter.isFooter(position)) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });

            recyclerView.setLayoutManager(gridLayoutManager);
            // The same listener type is used for both layouts; only the layout manager it watches
            // and the adapter whose footer it hides differ.
            recyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
                @Override
                public void onLoadMore() {
                    // The next page is fetched 500 ms later through TopLikedNextPageTask, which also
                    // sets loadingNextPage.
                    if (!endReached) {
                        //Do pagination
                        Handler handler = new Handler();
                        // The request starts only when the task runs, so loadQuotes reads page as
                        // it stands after the delay.
                        handler.postDelayed(new TopLikedNextPageTask(TopLikedQuotesFragment.this), 500);
                    } else {
                        // Once an empty page has come back, scrolling only hides the adapter's
                        // footer and no further requests are made.
                        imageAdapter.hideFooter();
                    }
                }
            });
        } else {
            // The text tab uses a single vertical column with the same paging logic as the grid.
            linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore() {
                    if (!endReached) {
                        //Do pagination
                        Handler handler = new Handler();
                        handler.postDelayed(new TopLikedNextPageTask(TopLikedQuotesFragment.this), 500);
                    } else {
                        // textAdapter is the adapter built for this tab, since the image branch
                        // never runs here.
                        textAdapter.hideFooter();
                    }
                }
            });
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry asks again for the current page, because page did not advance on the
                // failed or empty attempt.
                loadQuotes();
            }
        });
        // First load; loadingNextPage was just cleared, so a non-empty result builds the adapter
        // and may start native ads.
        loadQuotes();

        // Lets onCreateOptionsMenu add the search action for this fragment.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public final void onDestroy() {
        // Frees the native ads held by this tab's adapter; the null checks skip a tab that never
        // got a non-empty page.
        if (quoteType == TYPE_IMAGE && imageAdapter != null) {
            imageAdapter.destroyNativeAds();
        } else if (quoteType == 1 && textAdapter != null) {
            textAdapter.destroyNativeAds();
        }
        super.onDestroy();
    }

    /**
     * Registering here also delivers any sticky LikeChangeEvent posted while this fragment was
     * stopped, which is why onLikeChange removes the event once handled.
     */
    @Override
    public final void onStart() {
        super.onStart();
        //Register for like change events
        EventBus.getDefault().register(this);
    }

    /**
     * Pairs with the register in onStart; registering the same subscriber twice without this would
     * make EventBus throw.
     */
    @Override
    public final void onStop() {
        //Unregister from like change events
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Builds the request for this tab's type with the current page and runs it through
     * QuoteListTask. The anonymous callback makes every list, adapter and empty-state change.
     * Called from onCreateView, the retry button and TopLikedNextPageTask.
     */
    public final void loadQuotes() {
        // When apiClient.isNetworkAvailable() is false, no request is made and the not-connected message replaces
        // the list.
        if (apiClient.isNetworkAvailable()) {
            RequestBody call;
            Context context;
            PrefsCodec codec;
            SharedPreferences pref;
            if (quoteType == TYPE_IMAGE) {
                context = getActivity();
                codec = new PrefsCodec(context);
                pref = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
                // The page counter goes in as the second argument, and only the "uid" preference
                // is sent besides it, decoded as SessionPrefs stores it encoded; a missing uid is
                // "".
                call = apiClient.buildRequest(
                        "image_quotes_top_likes",
                        page,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        codec.decode(
                                pref.getString("uid", "")
                        ),
                        "",
                        null
                );
            } else {
                // Same arguments as the image branch except the action name.
                context = getActivity();
                codec = new PrefsCodec(context);
                pref = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
                call = apiClient.buildRequest(
                        "text_quotes_top_likes",
                        page,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        codec.decode(
                                pref.getString("uid", "")
                        ),
                        "",
                        null
                );
            }

            new QuoteListTask(new QuotesCallback() {
                @Override
                public void onStart() {
                    // Only when no quote is held yet is the list and empty view replaced by the
                    // full progress bar; later pages keep the list visible while they load.
                    if (quotes.size() == 0) {
                        quotes.clear();
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.GONE);

                        //Show progress bar only when view is empty
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResult(String status, String code, String message, ArrayList<Quote> quotesArray, int total) {
                    // A result arriving while getActivity() returns null is dropped entirely,
                    // including hiding the progress bar.
                    if (getActivity() != null) {
                        // Any status other than "1" goes to updateEmptyState(false, ...), which
                        // hides the list even when earlier pages are loaded.
                        if (status.equals("1")) {
                            // Codes -1 and -2 are handed to the apiClient and never touch the
                            // list. Only -2 passes the server message on its own.
                            if (code.equals("-1") || code.equals("-2")) {
                                // For -2 only the server message is shown; for -1 the unauthorized
                                // title goes with it into an error dialog.
                                if (code.equals("-2")) {
                                    apiClient.showServerMessage(message);
                                } else {
                                    apiClient.showErrorDialog(getString(R.string.error_unauth_access), message);
                                }
                            } else {
                                // An empty page marks the end, and endReached stops further scroll
                                // requests. When the very first page is empty the adapter is still
                                // null, so the hideFooter call throws and is caught.
                                if (quotesArray.size() == 0) {
                                    endReached = true;
                                    try {
                                        if (quoteType == TYPE_IMAGE) {
                                            imageAdapter.hideFooter();
                                        } else {
                                            textAdapter.hideFooter();
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    // With earlier quotes held this keeps the list shown; with
                                    // none it shows the no-quotes message. Example: page 3 empty
                                    // after 40 quotes keeps the list, page 1 empty shows the
                                    // message.
                                    updateEmptyState(true, getString(R.string.err_no_quotes_found));
                                } else {
                                    // allQuotes grows before the loop, so inside it
                                    // allQuotes.size() already counts this whole page and can be
                                    // compared with total.
                                    allQuotes.addAll(quotesArray);
                                    int currentSize, lastAdPosition;
                                    for (int i = 0; i < quotesArray.size(); i++) {
                                        quotes.add(quotesArray.get(i));

                                        //Check if need to insert add or not
                                        if (AppConfig.nativeEnabled) {
                                            // The count restarts after the last placeholder;
                                            // lastIndexOf returns -1 when there is none. With
                                            // nativeAdInterval 5: after 5 quotes a null goes in at index
                                            // 5, and after 5 more (size 11, last null at 5) the
                                            // next one goes in.
                                            lastAdPosition = quotes.lastIndexOf(null);
                                            // No placeholder follows the last quote of the last
                                            // page: when i is this page's last index and
                                            // allQuotes.size() equals total, nothing will load
                                            // after that slot. Example: total 10 delivered in one
                                            // page of 10 with interval 5 gives a null after the
                                            // fifth quote and none after the tenth.
                                            currentSize = quotes.size() - (lastAdPosition  + 1);
                                            // AppConfig.nativeAdInterval must not be 0, or the modulo
                                            // throws ArithmeticException.
                                            if (currentSize % AppConfig.nativeAdInterval == 0) {
                                                //But check if we have reached to last item or not
                                                if (!(quotesArray.size() - 1 == i && allQuotes.size() == total)) {
                                                    //Insert add in fake quote
                                                    quotes.add(null);
                                                }
                                            }
                                        }
                                    }

                                    // page advances only here, after a non-empty result.
                                    page++;

                                    // A new adapter, and the ad request below, happen only on a
                                    // load without loadingNextPage, normally the first page. Later
                                    // pages reuse that adapter through notifyDataSetChanged().
                                    if (!loadingNextPage) {
                                        RecyclerView.Adapter adapter;
                                        if (quoteType == TYPE_IMAGE) {
                                            adapter = new ImageQuotesAdapter(getActivity(), false, quotes, allQuotes);
                                            imageAdapter = (ImageQuotesAdapter) adapter;
                                        } else {
                                            adapter = new TextQuotesAdapter(getActivity(), false, quotes, allQuotes);
                                            textAdapter = (TextQuotesAdapter) adapter;
                                        }
                                        // The new adapter replaces any one set before, which only
                                        // happens on a load without loadingNextPage, such as the
                                        // first page or a retry.
                                        recyclerView.setAdapter(adapter);

                                        //Load ads
                                        if (getActivity() != null) {
                                            // quotes.size() counts the null slots too; with
                                            // interval 5, a first page of 9 quotes gets one null
                                            // and reaches 10. Ads are started only on an
                                            // adapter-building load, so a shorter first page means
                                            // no native ads for this view.
                                            if (AppConfig.nativeEnabled && quotes.size() >= 10) {
                                                // For "applovins" and "wortise" the adapter only
                                                // gets loadNativeAds set. For "admob" and "facebook"
                                                // ads load here and reach the adapter through
                                                // TopLikedNativeAdListener. Any other value loads
                                                // nothing.
                                                switch (AppConfig.nativeNetwork) {
                                                    case "applovins":
                                                        if (quoteType == TYPE_IMAGE) {
                                                            imageAdapter.loadNativeAds = true;
                                                        } else {
                                                            textAdapter.loadNativeAds = true;
                                                        }
                                                        break;
                                                    case "admob":
                                                    case "facebook": {
                                                        AdLoader adLoader = new AdLoader.Builder(getActivity(), AppConfig.nativeUnitId)
                                                                .forNativeAd(new TopLikedNativeAdListener(TopLikedQuotesFragment.this))
                                                                .build();
                                                        Bundle extras = new Bundle();
                                                        // Without personalized consent the "npa" extra asks
                                                        // for non-personalized ads; the same extras bundle
                                                        // goes to both mediation adapters.
                                                        if (ConsentInformation.getInstance(getActivity()).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                                            extras.putString("npa", "1");
                                                        }
                                                        // Requests up to 5 ads, each handed to the listener
                                                        // as it loads.
                                                        adLoader.loadAds(new AdRequest.Builder()
                                                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                                                .addNetworkExtrasBundle(FacebookMediationAdapter.class, extras).build(), 5);
                                                        break;
                                                    }
                                                    case "wortise":
                                                        if (quoteType == TYPE_IMAGE) {
                                                            imageAdapter.loadNativeAds = true;
                                                        } else {
                                                            textAdapter.loadNativeAds = true;
                                                        }
                                                        break;
                                                }
                                            }
                                        }
                                    } else {
                                        // Later pages keep the adapter, so the in-place appends
                                        // above are shown by a full refresh.
                                        if (quoteType == TYPE_IMAGE) {
                                            imageAdapter.notifyDataSetChanged();
                                        } else {
                                            textAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    // quotes is non-empty here, so this always shows the list and
                                    // hides any earlier error or empty message.
                                    updateEmptyState(true, getString(R.string.err_no_quotes_found));
                                }
                            }
                        } else {
                            updateEmptyState(false, getString(R.string.err_server));
                        }

                        // Hidden after every handled result, error or not.
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }, call).execute();
        } else {
            // No request is made on this path, so the progress bar is hidden here directly.
            updateEmptyState(false, getString(R.string.err_internet_not_conn));
            progressBar.setVisibility(View.GONE);
        }
    }

    //Listen event from other fragment
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLikeChange(LikeChangeEvent event) {
        // On any exception, such as an event.position beyond the end of allQuotes, the stack trace
        // is printed and the return leaves the event sticky.
        try {
            // Only an event for this fragment's own tab is handled; the check against allQuotes at
            // index event.position guards against applying it to a different quote.
            if (getActivity() != null) {
                //When change happens in quotes tab and current page is Text Quotes
                if (event.type.equals("text") && quoteType == 1) {
                    // When the quote at that position matches, both lists take QuoteRegistry's
                    // contents: pendingItems become allQuotes and loadedItems become quotes.
                    if (allQuotes.get(event.position).id.equals(event.quoteId)) {
                        allQuotes.clear();
                        allQuotes.addAll(QuoteRegistry.instance.pendingItems);

                        quotes.clear();
                        quotes.addAll(QuoteRegistry.instance.loadedItems);
                        textAdapter.notifyDataSetChanged();
                    }
                } else if (
                        //When changes happens in quotes tab and current page is Image Quotes
                        event.type.equals("image")
                                && quoteType == TYPE_IMAGE) {
                    if (allQuotes.get(event.position).id.equals(event.quoteId)) {
                        allQuotes.clear();
                        allQuotes.addAll(QuoteRegistry.instance.pendingItems);

                        quotes.clear();
                        quotes.addAll(QuoteRegistry.instance.loadedItems);
                        imageAdapter.notifyDataSetChanged();
                    }
                } else {
                    //Event belongs to the other tab; leave it sticky
                    return;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        try {
            // Also reached when getActivity() was null or the quote id did not match, so those
            // events are removed rather than kept for later.
            EventBus.getDefault().removeStickyEvent(event);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes any items already in the menu before the search item is added.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);

        final MenuItem searchItem = menu.findItem(R.id.search);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        // The action view may be null, and then no query listener is attached.
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

        if (searchView != null) {
            searchView.setOnQueryTextListener(searchListener);
        }
    }

    /**
     * onQueryTextChange returns false so the SearchView keeps its default handling. Only a
     * submitted query opens SearchQuotes, with the text and this tab's quoteType as "pos".
     */
    public final SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String newText) {
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            Intent intent = new Intent(getActivity(), SearchQuotes.class);
            intent.putExtra("search", query);
            intent.putExtra("pos", quoteType);
            startActivity(intent);
            return true;
        }
    };

    public final void updateEmptyState(Boolean status, String message) {
        // The list shows only when status is true and quotes has items; otherwise message replaces
        // it. Example: (true, ...) with 0 quotes still shows the message.
        if (status && quotes.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyText.setText(message);
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
