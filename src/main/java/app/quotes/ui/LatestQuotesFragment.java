/*
 * Shows the latest quotes from the API as a paged list, either as a two-column image grid or a
 * vertical text list, picked by the "someInt" argument. loadQuotes requests the current page,
 * appends the results to the quotes list and to a display list that also holds null ad slots, then
 * either attaches a new adapter or refreshes the existing one. The scroll handlers start the
 * next-page load with a delay, or hide the footer once an empty page has set endReached. Like
 * changes arrive as sticky EventBus events while the fragment is started and replace both lists
 * from QuoteRegistry. Submitting a search opens SearchQuotes.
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
import app.quotes.QuoteListTask;
import app.quotes.data.ApiClient;
import app.quotes.data.AppConfig;
import app.quotes.data.EndlessScrollListener;
import app.quotes.data.QuoteRegistry;
import events.LikeChangeEvent;
import callbacks.QuotesCallback;
import models.Quote;
import okhttp3.RequestBody;
import util.PrefsCodec;
import adapters.QuotesAdapter;

public class LatestQuotesFragment extends Fragment {
    /**
     * Type 0 is the image grid. onDestroy and onLikeChange test for the literal 1 to mean the text
     * list.
     */
    public static final int TYPE_IMAGE = 0;

    public ApiClient apiClient;
    public ImageQuotesAdapter imageAdapter;
    public TextQuotesAdapter textAdapter;

    /**
     * Set from the fragment arguments in onCreateView. It then picks the layout manager, the
     * adapter class and the API action name.
     */
    public int quoteType = 0;
    public RecyclerView recyclerView;
    public GridLayoutManager gridManager;
    public LinearLayoutManager linearManager;

    /**
     * displayItems holds the quotes in display order with null entries where native ads go. The
     * quotes list below holds only the quotes. Both lists are handed to the adapter.
     */
    public ArrayList<Quote> displayItems;
    public ArrayList<Quote> quotes;

    public CircularProgressBar progressBar;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public AppCompatButton retryButton;

    /**
     * When false, the next successful result builds and attaches a new adapter. When true, the
     * existing adapter is only notified.
     */
    public Boolean loadingNextPage = false;

    /**
     * The page number sent with the next request. It starts at 1 and goes up by one after every
     * non-empty result, so a retry re-asks for the page that failed.
     */
    public int page = 1;
    public Boolean endReached = false;

    public LatestQuotesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_latest, container, false);

        Context ct = getActivity();
        apiClient = new ApiClient(ct);

        // getArguments() must not be null here. If the key is absent, the fragment falls back to
        // the image grid.
        quoteType = getArguments().getInt("someInt", TYPE_IMAGE);
        displayItems = new ArrayList<>();
        quotes = new ArrayList<>();
        page = 1;
        loadingNextPage = false;
        endReached = false;

        progressBar = rootView.findViewById(R.id.pb_latest);
        emptyLayout = rootView.findViewById(R.id.ll_empty);
        emptyText = rootView.findViewById(R.id.tv_empty);
        retryButton = rootView.findViewById(R.id.btn_empty_try);

        recyclerView = rootView.findViewById(R.id.rv_latest);
        recyclerView.setHasFixedSize(true);

        if (quoteType == TYPE_IMAGE) {
            gridManager = new GridLayoutManager(getActivity(), 2);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // imageAdapter is assigned in the same step that attaches the adapter to the list.
                // By the time the grid asks for span sizes, the field already refers to the
                // attached adapter.
                @Override
                public int getSpanSize(int position) {
                    // Quote cells take one column, every other row spans the whole grid
                    return imageAdapter.getItemViewType(position) < QuotesAdapter.VIEW_AD && !imageAdapter.isFooter(position)
                            ? 1 : gridManager.getSpanCount();
                }
            });

            recyclerView.setLayoutManager(gridManager);
            // The scroll handler needs the same layout manager the list uses, so it can tell when
            // the last rows come into view.
            recyclerView.addOnScrollListener(new ImageScrollHandler(gridManager));
        } else {
            linearManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

            recyclerView.setLayoutManager(linearManager);
            recyclerView.addOnScrollListener(new TextScrollHandler(linearManager));
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Retrying calls loadQuotes with the unchanged page number and the lists as they
                // are, so data already shown is kept.
                loadQuotes();
            }
        });

        loadQuotes();

        setHasOptionsMenu(true);

        return rootView;
    }

    /**
     * On scroll to the end, waits 500 ms and then loads the next page, or hides the footer once
     * the end is reached. outer lets LatestGridNextPageTask reach the fragment.
     */
    public class ImageScrollHandler extends EndlessScrollListener {
        public final LatestQuotesFragment outer = LatestQuotesFragment.this;

        public ImageScrollHandler(GridLayoutManager layoutManager) {
            super(layoutManager);
        }

        @Override
        public void onLoadMore() {
            if (!endReached) {
                // A Handler built with no arguments posts to the looper of the calling thread. The
                // next-page task therefore runs on that thread about 500 ms later.
                new Handler().postDelayed(new LatestGridNextPageTask(this), 500);
            } else {
                imageAdapter.hideFooter();
            }
        }
    }

    /**
     * Does the same as ImageScrollHandler for the vertical text list: it posts
     * LatestListNextPageTask after 500 ms, or hides the text adapter's footer once endReached is
     * set. It also exposes the fragment as outer.
     */
    public class TextScrollHandler extends EndlessScrollListener {
        public final LatestQuotesFragment outer = LatestQuotesFragment.this;

        public TextScrollHandler(LinearLayoutManager layoutManager) {
            super(layoutManager);
        }

        @Override
        public void onLoadMore() {
            if (!endReached) {
                new Handler().postDelayed(new LatestListNextPageTask(this), 500);
            } else {
                textAdapter.hideFooter();
            }
        }
    }

    /**
     * With a network, requests the current page for the content type, tagged with the "uid" from
     * the "setting" preferences, decoded as SessionPrefs stores it encoded. Without one, shows the no-connection state.
     */
    public void loadQuotes() {
        // Without a network, no request is built and the no-connection message replaces the list.
        if (apiClient.isNetworkAvailable()) {
            RequestBody apiRequest;
            Context context = getActivity();
            PrefsCodec codec = new PrefsCodec(context);
            SharedPreferences sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
            if (quoteType == TYPE_IMAGE) {
                apiRequest = apiClient.buildRequest("image_quotes_latest", page, "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                        codec.decode(sharedPreferences.getString("uid", "")),
                        "", null);
            } else {
                apiRequest = apiClient.buildRequest("text_quotes_latest", page, "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                        codec.decode(sharedPreferences.getString("uid", "")),
                        "", null);
            }

            QuotesCallback listener = new QuotesCallback() {

                @Override
                public void onStart() {
                    // The full-screen spinner appears only for the first load. Later pages leave
                    // the list visible while they load.
                    if (displayItems.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResult(String status, String message, String s2, ArrayList<Quote> items, int totalCount) {
                    // The result can arrive after the fragment has left its activity. In that case
                    // the view is left untouched.
                    if (getActivity() != null) {
                        if (status.equals("1")) {
                            // The message values "-1" and "-2" are handled by the dialogs at the
                            // end of this branch and never touch the lists.
                            if (!message.equals("-1") && !message.equals("-2")) {
                                if (items.size() != 0) {
                                    // Quotes go into both lists, but only displayItems also gets
                                    // the ad placeholders.
                                    quotes.addAll(items);

                                    for (int i = 0; i < items.size(); i++) {
                                        displayItems.add(items.get(i));

                                        // A null entry marks a native ad slot after every interval of quotes
                                        if (AppConfig.nativeEnabled) {
                                            // The last null marks the previous ad slot, so the
                                            // count after it is the number of quotes since that
                                            // slot. For example, with an interval of 6: the list
                                            // starts empty, index is -1, and after the 6th quote
                                            // the size is 6 and 6 - 0 = 6, so a null goes at
                                            // position 6. After 6 more quotes the size is 13 and
                                            // 13 - 7 = 6, so the next null follows.
                                            int index = displayItems.lastIndexOf(null);

                                            if ((displayItems.size() - (index + 1)) % AppConfig.nativeAdInterval == 0) {
                                                // No slot is added after the very last quote of the
                                                // whole set, meaning the final item of a page once
                                                // quotes.size() equals totalCount. This keeps the
                                                // list from ending on an ad.
                                                if (!(items.size() - 1 == i && quotes.size() == totalCount)) {
                                                    displayItems.add(null);
                                                }
                                            }
                                        }
                                    }

                                    // The page is advanced only after a non-empty result, so an
                                    // empty or failed page is requested again next time.
                                    page = page + 1;

                                    if (!loadingNextPage) {
                                        RecyclerView.Adapter adapter;
                                        if (quoteType == TYPE_IMAGE) {
                                            adapter = new ImageQuotesAdapter(getActivity(), false, displayItems, quotes);
                                            imageAdapter = (ImageQuotesAdapter) adapter;
                                        } else {
                                            adapter = new TextQuotesAdapter(getActivity(), false, displayItems, quotes);
                                            textAdapter = (TextQuotesAdapter) adapter;
                                        }

                                        // setAdapter replaces whatever adapter was attached
                                        // before, and the new one reads the same two lists.
                                        recyclerView.setAdapter(adapter);

                                        if (getActivity() != null && AppConfig.nativeEnabled) {
                                            // Ads are requested only when this result has filled
                                            // at least 10 display rows. This happens only on the
                                            // path that builds a new adapter, not when a later
                                            // page is appended.
                                            if (displayItems.size() >= 10) {
                                                switch (AppConfig.nativeNetwork) {
                                                    case "admob":
                                                    case "facebook":
                                                        AdLoader adLoader = new AdLoader.Builder(getActivity(), AppConfig.nativeUnitId)
                                                                .forNativeAd(new LatestNativeAdListener(LatestQuotesFragment.this))
                                                                .build();

                                                        Bundle npa = new Bundle();
                                                        // The "npa" extra set to "1" asks for
                                                        // non-personalised ads. It is added unless the user
                                                        // has given personalised consent, and the same
                                                        // bundle goes to both the AdMob and Facebook
                                                        // mediation adapters.
                                                        if (ConsentInformation.getInstance(getActivity()).getConsentStatus()
                                                                != ConsentStatus.PERSONALIZED) {
                                                            npa.putString("npa", "1");
                                                        }

                                                        AdRequest adReq = new AdRequest.Builder()
                                                                .addNetworkExtrasBundle(AdMobAdapter.class, npa)
                                                                .addNetworkExtrasBundle(FacebookMediationAdapter.class, npa)
                                                                .build();

                                                        // Asks for up to 5 native ads in one request.
                                                        // LatestNativeAdListener receives each one as it
                                                        // loads.
                                                        adLoader.loadAds(adReq, 5);
                                                        break;

                                                    // For these networks no request is built here; only
                                                    // the adapter's loadNativeAds flag is set.
                                                    case "applovins":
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
                                        if (quoteType == TYPE_IMAGE) {
                                            imageAdapter.notifyDataSetChanged();
                                        } else {
                                            textAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    updateEmptyState(true, getString(R.string.err_no_quotes_found));
                                } else {
                                    // An empty page means there is nothing more to fetch. From now
                                    // on the scroll handlers hide the footer instead of posting
                                    // another load.
                                    endReached = true;

                                    // If the very first page is empty, no adapter has been created
                                    // yet, so the call throws and the exception is caught here.
                                    try {
                                        if (quoteType == TYPE_IMAGE) {
                                            imageAdapter.hideFooter();
                                        } else {
                                            textAdapter.hideFooter();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    updateEmptyState(true, getString(R.string.err_no_quotes_found));
                                }
                            } else {
                                // "-2" shows s2 as a server message. Every other message in this
                                // branch, that is "-1", shows s2 under the unauthorised-access
                                // title.
                                if (message.equals("-2")) {
                                    apiClient.showServerMessage(s2);
                                } else {
                                    apiClient.showErrorDialog(getString(R.string.error_unauth_access), s2);
                                }
                            }
                        } else {
                            // Any status other than "1" shows the server error. Because note is
                            // false, it replaces the list even when earlier pages were shown.
                            updateEmptyState(false, getString(R.string.err_server));
                        }

                        progressBar.setVisibility(View.GONE);
                    }
                }
            };
            // The request runs in QuoteListTask. Its callbacks above update both lists, the page
            // counter and the views.
            new QuoteListTask(listener, apiRequest).execute();
        } else {
            updateEmptyState(false, getString(R.string.err_internet_not_conn));
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Only the adapter of this fragment's type is ever created, so only that one has native
        // ads to release.
        if (quoteType == TYPE_IMAGE && imageAdapter != null) {
            imageAdapter.destroyNativeAds();
        } else if (quoteType == 1 && textAdapter != null) {
            textAdapter.destroyNativeAds();
        }

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering in onStart delivers any sticky LikeChangeEvent posted while the fragment was
        // stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop stops events from reaching a fragment that is no
        // longer visible.
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    /**
     * Reloads both lists from QuoteRegistry when the quote at event.position still has the id
     * event.quoteId, then consumes the sticky event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLikeChange(LikeChangeEvent event) {
        try {
            if (getActivity() != null) {
                if (event.type.equals("text") && quoteType == 1) {
                    // The id check makes sure the position still refers to the same quote in this
                    // fragment's list. Only then are both lists replaced, with quotes from
                    // pendingItems and displayItems from loadedItems.
                    if (quotes.get(event.position).id.equals(event.quoteId)) {
                        quotes.clear();
                        quotes.addAll(QuoteRegistry.instance.pendingItems);
                        displayItems.clear();
                        displayItems.addAll(QuoteRegistry.instance.loadedItems);
                        textAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Events for the other list type stay sticky
                    if (!event.type.equals("image") || quoteType != TYPE_IMAGE) {
                        return;
                    }
                    if (quotes.get(event.position).id.equals(event.quoteId)) {
                        quotes.clear();
                        quotes.addAll(QuoteRegistry.instance.pendingItems);
                        displayItems.clear();
                        displayItems.addAll(QuoteRegistry.instance.loadedItems);
                        imageAdapter.notifyDataSetChanged();
                    }
                }
            }

            // The event is consumed after it has been handled for the matching list type, or when
            // the activity is gone.
            EventBus.getDefault().removeStickyEvent(event);
        } catch (Exception e) {
            // Any failure also consumes the event, for example a position outside the quotes list
            // or an adapter that was never created, so it is not delivered again.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Items already in the menu are removed first, so only the menu_search items stay.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);

        MenuItem search = menu.findItem(R.id.search);
        search.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW | MenuItem.SHOW_AS_ACTION_IF_ROOM);

        final SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(searchListener);
    }

    public final SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            Intent intent = new Intent(getActivity(), SearchQuotes.class);
            intent.putExtra("search", query);
            intent.putExtra("pos", quoteType);
            startActivity(intent);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            return false;
        }
    };

    /**
     * When note is true and there are rows to show, the list is displayed. Otherwise the message
     * is shown in the empty layout. For example, an empty first page with note true still shows
     * err_no_quotes_found, because displayItems is empty.
     */
    public void updateEmptyState(Boolean note, String message) {
        if (note && displayItems.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyText.setText(message);
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
