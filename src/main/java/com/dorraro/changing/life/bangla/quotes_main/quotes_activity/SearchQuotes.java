/*
 * Shows server search results for quotes, either image quotes in a two-column grid (selectedType
 * 0) or text quotes in a vertical list (any other value), and pages through them as the user
 * scrolls. loadSearchResults builds a request from searchQuery, pageNumber and a uid decoded from
 * the "setting" preferences, then runs QuoteListTask. Its callback fills two shared lists:
 * loadedQuotes holds the real quotes and displayedQuotes holds the same quotes with null slots for
 * native ads. The loadingMore flag splits a fresh search, which clears the lists and creates a new
 * adapter, from a next-page load, which appends and notifies the existing adapter. Submitting a
 * new query resets pageNumber, loadingMore and reachedEnd before loading again.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ImageQuotesAdapter;
import adapters.TextQuotesAdapter;

import ads.HomeBannerAds;

import callbacks.QuotesCallback;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.dorraro.changing.life.bangla.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import util.PrefsCodec;

import app.quotes.listeners.DialogCloseListener;
import app.quotes.listeners.SearchNativeAdListener;
import app.quotes.listeners.QuoteTypeSelectListener;

import models.Quote;

import okhttp3.RequestBody;

import app.quotes.QuoteListTask;

import app.quotes.data.ApiClient;
import app.quotes.data.AppConfig;
import app.quotes.data.EndlessScrollListener;

import java.util.ArrayList;
import adapters.QuotesAdapter;

public class SearchQuotes extends AppCompatActivity {

    // Widgets
    public CircularProgressBar progressBar;
    public LinearLayout emptyLayout;
    public RecyclerView imageRecycler, textRecycler;
    public TextView emptyText;
    public AppCompatButton retryButton;

    // Variables
    public String searchQuery;
    /**
     * selectedType picks the request action, the adapter and the visible recycler. pageNumber
     * starts at 1 and advances only after a page that returned quotes.
     */
    public int selectedType = 0, pageNumber = 1;
    /**
     * The same two list objects are handed to each new adapter, and later pages are appended to
     * them before notifyDataSetChanged is called.
     */
    public ArrayList<Quote> displayedQuotes, loadedQuotes;
    public TextQuotesAdapter textAdapter;
    public ImageQuotesAdapter imageAdapter;
    public ApiClient helper;
    /**
     * These are boxed Booleans. reachedEnd stops both scroll listeners from posting further page
     * requests.
     */
    public Boolean loadingMore = false, reachedEnd = false;
    public HomeBannerAds adsManager;
    public GridLayoutManager imageLayoutManager;
    public LinearLayoutManager textLayoutManager;

    // Search Query Listener
    public final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        // On Search Submit
        @Override
        public boolean onQueryTextSubmit(String query) {
            searchQuery = query;
            // Resetting both flags and the page makes onStart clear the old results and makes
            // onResult build a fresh adapter for the new query.
            loadingMore = reachedEnd = false;
            pageNumber = 1;
            loadSearchResults();
            // Returning false lets the SearchView carry out its default submit action as well.
            return false;
        }

        // On Query Text Change
        @Override
        public boolean onQueryTextChange(String newText) {
            // Returning true consumes each keystroke, so a search runs only when the query is
            // submitted.
            return true;
        }
    };

    /*Method is to fetch data from server*/
    public void loadSearchResults() {
        // With no network, no request is built and the empty view shows the connection error
        // instead.
        if (helper.isNetworkAvailable()) {
            SharedPreferences sharedPreferences = getSharedPreferences("setting", MODE_PRIVATE);
            // The two requests differ only in their action name. Both send the current pageNumber,
            // the query and the decoded uid.
            RequestBody searchRequest = selectedType == 0 ?
                    // Image Quotes
                    helper.buildRequest("search_image_quotes", pageNumber, "", searchQuery, "", "", "", "", "", "", "", "", "", "", "", new PrefsCodec(SearchQuotes.this).decode(sharedPreferences.getString("uid", "")), "", null)
                    //Text Quotes
                    : helper.buildRequest("search_text_quotes", pageNumber, "", searchQuery, "", "", "", "", "", "", "", "", "", "", "", new PrefsCodec(SearchQuotes.this).decode(sharedPreferences.getString("uid", "")), "", null);


            new QuoteListTask(new QuotesCallback() {
                @Override
                public void onStart() {
                    // Only a fresh search wipes both lists and hides both recyclers behind the
                    // progress bar. A next-page load leaves the current items on screen.
                    if (!loadingMore) {
                        displayedQuotes.clear();
                        loadedQuotes.clear();
                        textRecycler.setVisibility(View.GONE);
                        imageRecycler.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResult(String filter, String stat, String message, ArrayList<Quote> quotes, int count) {
                    // Any filter other than "1" is treated as a server failure. A stat of "-2"
                    // shows the server's message, and "-1" shows the unauthorized-access dialog.
                    if (filter.equals("1")) {
                        if (stat.equals("-1") || stat.equals("-2")) {
                            if (stat.equals("-2")) {
                                helper.showServerMessage(message);
                            } else {
                                helper.showErrorDialog(getString(R.string.error_unauth_access), message);
                            }
                        } else {
                            // An empty page is taken as the end of the results.
                            if (quotes.size() != 0) {
                                // loadedQuotes takes the whole page at once, while displayedQuotes
                                // gets each quote one at a time so that an ad slot can follow it.
                                loadedQuotes.addAll(quotes);
                                for (int q = 0; q < quotes.size(); q++) {
                                    displayedQuotes.add(quotes.get(q));

                                    // Count for Ad
                                    if (AppConfig.nativeEnabled) {
                                        // Each group of nativeAdInterval quotes is counted from the last
                                        // null. With nativeAdInterval 5, a null follows index 4 (size 5).
                                        // The next null comes when size is 11, because (11 - 6) %
                                        // 5 == 0. A nativeAdInterval of 0 would throw
                                        // ArithmeticException.
                                        int lastAdIndex = displayedQuotes.lastIndexOf(null);
                                        int nativeAdInterval = AppConfig.nativeAdInterval;
                                        if ((displayedQuotes.size() - (lastAdIndex + 1)) % nativeAdInterval == 0) {
                                            // The slot is dropped after the page's last quote only
                                            // when loadedQuotes already holds count quotes. For
                                            // example, with count 10, an interval of 5 and one
                                            // page of 10, a null goes in after the fifth quote
                                            // (size 6). After the tenth quote, (11 - 6) % 5 is 0,
                                            // but q is the last index and 10 == count, so there is
                                            // no trailing slot.
                                            if (((quotes.size()) - 1 != q) || loadedQuotes.size() != count) {
                                                displayedQuotes.add(null);
                                            }
                                        }
                                    }
                                }

                                // The page advances only here, so a failed or rejected response
                                // leaves it unchanged for a retry.
                                pageNumber++;

                                // A fresh search binds a new adapter to the shared lists. A
                                // next-page load only notifies the adapter that already exists.
                                if (!loadingMore) {
                                    if (selectedType == 0) {
                                        imageAdapter = new ImageQuotesAdapter(SearchQuotes.this, false, displayedQuotes, loadedQuotes);
                                        imageRecycler.setAdapter(imageAdapter);
                                    } else {
                                        textAdapter = new TextQuotesAdapter(SearchQuotes.this, false, displayedQuotes, loadedQuotes);
                                        textRecycler.setAdapter(textAdapter);
                                    }

                                    // Ad Loading
                                    if (AppConfig.nativeEnabled) {
                                        // Native ads are set up only on a fresh search whose
                                        // displayed list, including null slots, has reached 10
                                        // entries.
                                        if (displayedQuotes.size() >= 10) {
                                            switch (AppConfig.nativeNetwork) {
                                                // For these networks the adapter is only flagged,
                                                // and the ads are loaded there.
                                                case "applovins":
                                                case "wortise":
                                                    if (selectedType == 0) {
                                                        imageAdapter.loadNativeAds = true;
                                                    } else {
                                                        textAdapter.loadNativeAds = true;
                                                    }
                                                    break;

                                                case "admob":
                                                case "facebook":
                                                    // Up to 5 native ads are requested in one loadAds
                                                    // call. Each loaded ad goes to
                                                    // SearchNativeAdListener.
                                                    AdLoader loader = new AdLoader.Builder(SearchQuotes.this, AppConfig.nativeUnitId)
                                                            .forNativeAd(new SearchNativeAdListener(SearchQuotes.this))
                                                            .build();

                                                    // Request Ads Data
                                                    Bundle adb = new Bundle();
                                                    // Without personalized consent, "npa" = "1" asks for
                                                    // non-personalized ads. The same bundle is passed to
                                                    // both the AdMob and Facebook mediation adapters.
                                                    if (ConsentInformation.getInstance(SearchQuotes.this).getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                                        adb.putString("npa", "1");
                                                    }
                                                    loader.loadAds(new AdRequest.Builder()
                                                            // AdMob
                                                            .addNetworkExtrasBundle(AdMobAdapter.class, adb)

                                                            // Facebook
                                                            .addNetworkExtrasBundle(FacebookMediationAdapter.class, adb)

                                                            // Build
                                                            .build(), 5
                                                    );
                                                    // Any other network name falls through to default,
                                                    // and no ads are requested.
                                                    break;

                                                default:
                                                    break;
                                            }
                                        }
                                    }
                                } else {
                                    if (selectedType == 0) {
                                        imageAdapter.notifyDataSetChanged();
                                    } else {
                                        textAdapter.notifyDataSetChanged();
                                    }
                                }
                                // Passing true shows the recycler for the selected type, unless
                                // displayedQuotes is still empty, in which case the not-found
                                // message appears.
                                updateEmptyState(true, getString(R.string.err_no_quotes_found));
                            } else {
                                // Reached End
                                reachedEnd = true;
                                // On a first search with no results, the adapter field can still
                                // be null, so the exception from hideFooter is caught and printed,
                                // and the not-found message is shown next.
                                try {
                                    if (selectedType == 0) {
                                        imageAdapter.hideFooter();
                                    } else {
                                        textAdapter.hideFooter();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                updateEmptyState(true, getString(R.string.err_no_quotes_found));
                            }
                        }
                    } else {
                        // Passing false forces the empty view with the server error, even if
                        // earlier pages are still in the lists.
                        updateEmptyState(false, getString(R.string.err_server));
                    }

                    // The progress bar is hidden after every result, whichever branch ran.
                    progressBar.setVisibility(View.GONE);
                }
            }, searchRequest).execute();
        } else {
            updateEmptyState(false, getString(R.string.err_internet_not_conn));
            // The progress bar is hidden here too, in case an earlier fresh search left it
            // visible.
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // The query and the type come from the launching intent. A missing "pos" extra defaults to
        // image quotes.
        this.searchQuery = getIntent().getStringExtra("search");
        this.selectedType = getIntent().getIntExtra("pos", 0);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.tb_search);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(this.searchQuery);

        // Create Helper
        helper = new ApiClient(this);
        // The window theme and setup come from ApiClient before any views are looked up.
        helper.applyWindowTheme(getWindow());
        ApiClient.setupWindow(getWindow());

        // Array List
        displayedQuotes = new ArrayList<>();
        loadedQuotes = new ArrayList<>();

        // Quote Progress
        progressBar = findViewById(R.id.pb_search);
        emptyLayout = findViewById(R.id.ll_empty);
        emptyText = findViewById(R.id.tv_empty);
        retryButton = findViewById(R.id.btn_empty_try);

        // Initialize Recyclers
        imageRecycler = findViewById(R.id.rv_search_image);
        // Both recyclers are created up front, but updateEmptyState shows only the one for
        // selectedType.
        imageRecycler.setHasFixedSize(true);
        textRecycler = findViewById(R.id.rv_search_text);
        textRecycler.setHasFixedSize(true);

        // Create Ad Manager
        adsManager = new HomeBannerAds(this);
        // Banner ads start here and are paused and resumed in onPause and onResume.
        adsManager.initAds();

        // Grid Layout Manager
        imageLayoutManager = new GridLayoutManager(SearchQuotes.this, 2);
        // Positions whose view type is 1000 or more, and the footer, span the whole row. Every
        // other position takes one of the 2 columns. The adapter is only queried once one is
        // attached.
        imageLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (imageAdapter.getItemViewType(position) >= QuotesAdapter.VIEW_AD || imageAdapter.isFooter(position)) {
                    return imageLayoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        // The grid gets the span lookup before it is attached, so the ad and footer rows are laid
        // out full-width from the first layout pass.
        imageRecycler.setLayoutManager(imageLayoutManager);

        // Image Recycler
        imageRecycler.addOnScrollListener(new EndlessScrollListener(imageLayoutManager) {
            @Override
            public void onLoadMore() {
                // The next page is requested through SearchGridNextPageTask after a 500 ms delay. Once
                // the end is reached, only the footer is hidden.
                if (!reachedEnd) {
                    Handler handler = new Handler();
                    handler.postDelayed(new SearchGridNextPageTask(SearchQuotes.this), 500);
                } else {
                    // No More
                    imageAdapter.hideFooter();
                }
            }
        });

        // Linear Layout Manager
        textLayoutManager = new LinearLayoutManager(SearchQuotes.this, LinearLayoutManager.VERTICAL, false);
        // Text quotes use a plain vertical list with no span rules.
        textRecycler.setLayoutManager(textLayoutManager);

        // Text Recycler
        textRecycler.addOnScrollListener(new EndlessScrollListener(textLayoutManager) {
            @Override
            public void onLoadMore() {
                // This mirrors the image recycler, using SearchListNextPageTask.
                if (!reachedEnd) {
                    Handler handler = new Handler();
                    handler.postDelayed(new SearchListNextPageTask(SearchQuotes.this), 500);
                } else {
                    // No More
                    textAdapter.hideFooter();
                }
            }
        });

        // Retry reuses the current pageNumber and loadingMore, so after a failure it asks for the
        // same page again.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reload
                loadSearchResults();
            }
        });

        // Load List
        loadSearchResults();
    }

    //Search menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The filter item is made visible explicitly, and the search item may collapse back into
        // an icon.
        getMenuInflater().inflate(R.menu.menu_search, menu);

        // Show Filter
        menu.findItem(R.id.menu_filter).setVisible(true);

        menu.findItem(R.id.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        // Search Item
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // Query submissions from the toolbar SearchView go through queryListener, which restarts
        // paging.
        searchView.setOnQueryTextListener(queryListener);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Overflow Menu
        int itemId = item.getItemId();
        // The home arrow behaves like the back button.
        if (itemId == android.R.id.home) {
            // Home
            onBackPressed();
        } else if (itemId == R.id.menu_filter) {
            // The filter dialog preselects the current type. QuoteTypeSelectListener receives both
            // radio buttons and the dialog to apply the choice.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_quote_chooser);

            // Widgets
            ImageView closeButton = dialog.findViewById(R.id.iv_rate_close);
            RadioButton imageButton = dialog.findViewById(R.id.rb_image);
            RadioButton textButton = dialog.findViewById(R.id.rb_text);
            AppCompatButton mainButton = dialog.findViewById(R.id.button_select_type);

            // A selectedType other than 0 or 1 leaves both radio buttons unchecked.
            if (selectedType == 0) {
                imageButton.setChecked(true);
            } else if (selectedType == 1) {
                textButton.setChecked(true);
            }

            // Dismiss
            closeButton.setOnClickListener(new DialogCloseListener(dialog));

            // Apply Selected Type
            mainButton.setOnClickListener(new QuoteTypeSelectListener(this, imageButton, textButton, dialog));

            // With a transparent window background, the layout's own shape shows, and the dialog
            // uses the DialogAnimation style.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            // The width is set to fill the screen and the height to wrap the content, once the
            // dialog is shown.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A false response always shows the empty view with the given message. A true response shows
     * it only when displayedQuotes is empty. Otherwise only the selected type's recycler is made
     * visible, and the other is left as it was.
     */
    public void updateEmptyState(Boolean response, String message) {
        // No Quotes to Display
        if (!response || displayedQuotes.size() <= 0) {
            emptyText.setText(message);
            emptyLayout.setVisibility(View.VISIBLE);
            imageRecycler.setVisibility(View.GONE);
            textRecycler.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            if (selectedType == 0) {
                imageRecycler.setVisibility(View.VISIBLE);
            } else {
                textRecycler.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pause Ad
        if (adsManager != null) {
            adsManager.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resume Ad
        if (adsManager != null) {
            adsManager.resume();
        }
    }
}
