/*
 * Shows one category's quotes and grows the list page by page as the user scrolls. onCreate reads
 * the category from the intent, picks a two-column grid or a vertical list, and calls loadQuotes
 * for the first page. Each successful page is appended to quotes and allQuotes, with null entries
 * added between quotes as native ad slots. page moves forward only when a page comes back
 * non-empty. An empty page sets noMoreData, which stops the scroll listener from posting further
 * loads. Back navigation, search submission and the ad lifecycle are handled in the later
 * overrides.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextQuotesAdapter;
import adapters.ImageQuotesAdapter;

import ads.HomeBannerAds;

import app.quotes.QuoteListTask;
import app.quotes.data.ApiClient;
import app.quotes.data.AppConfig;
import app.quotes.data.EndlessScrollListener;
import app.quotes.listeners.CategoryNativeAdListener;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.dorraro.changing.life.bangla.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import util.PrefsCodec;

import callbacks.QuotesCallback;

import models.Quote;

import java.util.ArrayList;

import okhttp3.RequestBody;
import adapters.QuotesAdapter;

/**
 * Lists the quotes of one category, loading one page per request and appending more as the user
 * scrolls. Image quotes appear in a two-column grid when the "pos" extra is 0, and text quotes in
 * a vertical list otherwise.
 */
public class QuotesByCategory extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * categoryId is sent with every page request. categoryName becomes the toolbar title.
     */
    public String categoryId, categoryName;
    /**
     * quotes is the displayed list, which can hold null ad slots between quotes. allQuotes holds
     * only the quotes received, so its size can be compared with the server's total.
     */
    public ArrayList<Quote> quotes, allQuotes;
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    public RecyclerView recyclerView;
    public ApiClient appHelper;
    public int quoteType;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public AppCompatButton retryButton;

    public ImageQuotesAdapter imageQuotesAdapter;
    public TextQuotesAdapter textQuotesAdapter;
    /**
     * adapterAttached turns true once the first non-empty page has built an adapter. noMoreData
     * turns true once a page comes back empty.
     */
    public Boolean adapterAttached = false, noMoreData = false;
    /**
     * The 1-based page number for the next request. It is incremented only after a non-empty page.
     */
    public int page = 1;
    public HomeBannerAds adManager;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes_by_cat);

        // getExtras() is dereferenced directly, so the activity needs an intent with extras. A
        // missing "pos" reads as 0, which selects the image grid.
        quoteType = getIntent().getExtras().getInt("pos");
        categoryId = getIntent().getExtras().getString("cid");
        categoryName = getIntent().getExtras().getString("cname");

        // A missing name becomes an empty string so the toolbar title is never set to null.
        if (categoryName == null) {
            categoryName = "";
        }

        Toolbar toolbar = findViewById(R.id.tb_quotes_by_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(categoryName);

        appHelper = new ApiClient(QuotesByCategory.this);
        appHelper.setupWindow(getWindow());
        appHelper.applyWindowTheme(getWindow());

        quotes = new ArrayList<>();
        allQuotes = new ArrayList<>();

        progressBar = findViewById(R.id.pb_quote_by_cat);
        emptyLayout = findViewById(R.id.ll_empty);
        emptyText = findViewById(R.id.tv_empty);
        retryButton = findViewById(R.id.btn_empty_try);

        recyclerView = findViewById(R.id.rv_quote_by_cat);
        // Item changes are not expected to change the RecyclerView's own size, so it can skip a
        // full re-layout on each adapter update.
        recyclerView.setHasFixedSize(true);

        adManager = new HomeBannerAds(QuotesByCategory.this);
        adManager.initAds();

        // A quoteType of 0 builds the image grid. Any other value builds the text list.
        if (quoteType == 0) {
            gridLayoutManager = new GridLayoutManager(this, 2);
            // footers and view types from 1000 up take the full row
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Ordinary quote cells take 1 of the 2 columns. Footers and ad views take
                    // gridLayoutManager.getSpanCount(), which is 2, so they fill a whole row. The
                    // lookup reads imageQuotesAdapter, which is created before it is set on the
                    // RecyclerView.
                    return (imageQuotesAdapter.getItemViewType(position) < QuotesAdapter.VIEW_AD) && !imageQuotesAdapter.isFooter(position) ? 1 : gridLayoutManager.getSpanCount();
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
                @Override
                public void onLoadMore() {
                    // While more data may exist, the next-page task is posted to run 500 ms later
                    // on this thread's Handler. Once noMoreData is set, the loading footer is
                    // hidden instead.
                    if (!noMoreData) {
                        final Handler handler = new Handler();
                        handler.postDelayed(new CategoryGridNextPageTask(QuotesByCategory.this), 500);
                    } else {
                        imageQuotesAdapter.hideFooter();
                    }
                }
            });
        } else {
            linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore() {
                    if (!noMoreData) {
                        final Handler handler = new Handler();
                        handler.postDelayed(new CategoryListNextPageTask(QuotesByCategory.this), 500);
                    } else {
                        textQuotesAdapter.hideFooter();
                    }
                }
            });
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadQuotes();
            }
        });

        loadQuotes();
    }

    /**
     * Requests the page numbered by page for this category. The action string and the later
     * adapter type follow quoteType. Both onCreate and the retry button call it.
     */
    public void loadQuotes() {
        if (appHelper.isNetworkAvailable()) {
            RequestBody apiRequest;
            if (quoteType == 0) {
                // The uid comes from the "setting" preferences and defaults to an empty string
                // when none is saved. It is stored encoded, so it is decoded before it is sent.
                apiRequest = appHelper.buildRequest("get_image_quotes_cat_id", page, "", "", "", categoryId, "", "", "", "", "", "", "", "", "", new PrefsCodec(QuotesByCategory.this).decode(getSharedPreferences("setting", MODE_PRIVATE).getString("uid", "")), "", null);
            } else {
                apiRequest = appHelper.buildRequest("get_text_quotes_cat_id", page, "", "", "", categoryId, "", "", "", "", "", "", "", "", "", new PrefsCodec(QuotesByCategory.this).decode(getSharedPreferences("setting", MODE_PRIVATE).getString("uid", "")), "", null);
            }
            new QuoteListTask(new QuotesCallback() {

                @Override
                public void onStart() {
                    // The spinner is shown only when nothing is listed yet. Later pages leave the
                    // current list visible while they load.
                    if (quotes.size() == 0) {
                        quotes.clear();
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResult(String success, String status, String liked, ArrayList<Quote> getList, int total) {
                    // A success of "1" with status "-2" shows the server message, and status "-1"
                    // shows the unauthorized-access dialog. Both texts come from the liked
                    // argument. Any other status is treated as a page of quotes.
                    if (success.equals("1")) {
                        if (status.equals("-1") || status.equals("-2")) {
                            if (status.equals("-2")) {
                                appHelper.showServerMessage(liked);
                            } else {
                                appHelper.showErrorDialog(getString(R.string.error_unauth_access), liked);
                            }
                        } else {
                            if (getList.size() != 0) {

                                allQuotes.addAll(getList);

                                for (int i = 0; i < getList.size(); i++) {
                                    quotes.add(getList.get(i));

                                    // a null entry marks the place of a native ad
                                    if (AppConfig.nativeEnabled) {
                                        // lastIndexOf returns -1 when no slot exists yet, so
                                        // currentValue counts the quotes since the last slot. With
                                        // a nativeAdInterval of 4, eight quotes give q q q q null q q q q
                                        // null. nativeAdInterval must be non-zero, or the modulo throws.
                                        int lastNativeQuoteIndex = quotes.lastIndexOf(null);
                                        int currentValue = (quotes.size() - (lastNativeQuoteIndex + 1));
                                        if (currentValue % AppConfig.nativeAdInterval == 0) {
                                            // A slot is not added after the very last quote of the
                                            // category. With a total of 8, an interval of 4 and
                                            // one page of 8 quotes, a slot goes in after the
                                            // fourth quote. After the eighth, i is 7 and
                                            // allQuotes.size() equals 8, so no slot follows and
                                            // the list ends on a quote.
                                            if (!((getList.size() - 1 == i) && (allQuotes.size() == total))) {
                                                quotes.add(null);
                                            }
                                        }
                                    }
                                }
                                page = page + 1;
                                // Only the first non-empty page builds and attaches an adapter
                                // over quotes and allQuotes. Later pages append to those lists and
                                // call notifyDataSetChanged instead.
                                if (!adapterAttached) {
                                    RecyclerView.Adapter adapter;
                                    if (quoteType == 0) {
                                        imageQuotesAdapter = new ImageQuotesAdapter(QuotesByCategory.this, false, quotes, allQuotes);
                                        adapter = imageQuotesAdapter;
                                    } else {
                                        textQuotesAdapter = new TextQuotesAdapter(QuotesByCategory.this, false, quotes, allQuotes);
                                        adapter = textQuotesAdapter;
                                    }
                                    recyclerView.setAdapter(adapter);
                                    adapterAttached = true;

                                    if (AppConfig.nativeEnabled) {
                                        // Native ads are requested once, on the first page, and
                                        // only if that page filled at least 10 entries, counting
                                        // the null slots.
                                        if (quotes.size() >= 10) {
                                            switch (AppConfig.nativeNetwork) {
                                                case "facebook":
                                                case "admob": {
                                                    AdLoader.Builder builder = new AdLoader.Builder(QuotesByCategory.this, AppConfig.nativeUnitId);
                                                    builder.forNativeAd(new CategoryNativeAdListener(QuotesByCategory.this));
                                                    AdLoader adLoader = builder.build();
                                                    Bundle extras = new Bundle();
                                                    ConsentInformation consentInformation = ConsentInformation.getInstance(QuotesByCategory.this);
                                                    // Any consent status other than PERSONALIZED sets
                                                    // the AdMob "npa" extra, which asks for
                                                    // non-personalized ads. The same bundle goes to the
                                                    // AdMob and the Facebook mediation adapters.
                                                    if (consentInformation.getConsentStatus() != ConsentStatus.PERSONALIZED) {
                                                        extras.putString("npa", "1");
                                                    }
                                                    AdRequest request = new AdRequest.Builder()
                                                            .addNetworkExtrasBundle(AdMobAdapter.class, extras).addNetworkExtrasBundle(FacebookMediationAdapter.class, extras).build();
                                                    // Asks AdMob for up to 5 native ads. Each loaded ad
                                                    // is handed to CategoryNativeAdListener.
                                                    adLoader.loadAds(request, 5);
                                                    break;
                                                }
                                                // these networks show their native ads through the adapter
                                                case "wortise":
                                                case "applovins":
                                                    if (quoteType == 0) {
                                                        imageQuotesAdapter.loadNativeAds = true;
                                                    } else {
                                                        textQuotesAdapter.loadNativeAds = true;
                                                    }
                                                default:
                                                    break;
                                            }
                                        }
                                    }
                                } else {
                                    if (quoteType == 0) {
                                        imageQuotesAdapter.notifyDataSetChanged();
                                    } else {
                                        textQuotesAdapter.notifyDataSetChanged();
                                    }
                                }

                                updateEmptyState(true, getString(R.string.err_no_quotes_found));
                            } else {
                                // An empty page ends pagination. If the first page is already
                                // empty, no adapter exists yet, so hideFooter throws and the catch
                                // absorbs it.
                                noMoreData = true;
                                try {
                                    if (quoteType == 0) {
                                        imageQuotesAdapter.hideFooter();
                                    } else {
                                        textQuotesAdapter.hideFooter();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                updateEmptyState(true, getString(R.string.err_no_quotes_found));
                            }
                        }
                    } else {
                        // Any response whose success is not "1" swaps the list for the server
                        // error view, even when earlier pages are loaded.
                        updateEmptyState(false, getString(R.string.err_server));
                    }
                    progressBar.setVisibility(View.GONE);
                }
            }, apiRequest).execute();
        } else {
            // Offline, no request is made and the no-connection message is shown with the retry
            // button.
            updateEmptyState(false, getString(R.string.err_internet_not_conn));
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The list is shown only when isSuccess is true and at least one entry exists. Otherwise msg
     * fills the empty view, which replaces the list.
     */
    public void updateEmptyState(Boolean isSuccess, String msg) {
        if (isSuccess && quotes.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyText.setText(msg);
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // The filter item from the shared search menu is hidden. The search item collapses into an
        // icon and shows only when there is room.
        menu.findItem(R.id.menu_filter).setVisible(false);
        menu.findItem(R.id.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextListener(searchListener);
        }
        return super.onCreateOptionsMenu(menu);
    }

    public final SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String query) {
            // Returning true consumes every keystroke, so the list is not filtered as the user
            // types.
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // A submitted query opens SearchQuotes with the query and this screen's quoteType.
            // Returning false lets SearchView do its default submit handling as well.
            Intent intent = new Intent(QuotesByCategory.this, SearchQuotes.class);
            intent.putExtra("search", query);
            intent.putExtra("pos", quoteType);
            startActivity(intent);
            return false;
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, so it also follows the push-launch
        // handling there.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // With openedFromPush set, back clears that flag, resets the selected category to "0" and
        // opens MainActivity fresh instead of returning. The flag is thus acted on at most once.
        if (AppConfig.openedFromPush) {
            AppConfig.openedFromPush = false;
            AppConfig.pushedCategoryId = "0";
            startActivity(new Intent(QuotesByCategory.this, MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Only the adapter that matches quoteType releases its native ads. It is still null when
        // no page ever loaded.
        if ((quoteType == 0) && imageQuotesAdapter != null) {
            imageQuotesAdapter.destroyNativeAds();
        } else if (quoteType == 1) {
            if (textQuotesAdapter != null) {
                textQuotesAdapter.destroyNativeAds();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner manager is paused and resumed with the activity.
        if (adManager != null) {
            adManager.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adManager != null) {
            adManager.pause();
        }
    }
}
