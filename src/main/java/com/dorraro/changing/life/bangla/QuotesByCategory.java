/*
 * Shows the quotes of one category page by page, as a two-column image grid when contentType is 0
 * or as a text list otherwise. onCreate reads the category extras, sets up the views and an
 * endless scroll listener, and makes the first loadQuotes call. Later pages are fetched when the
 * scroll listener fires, and the retry button calls loadQuotes again. Each response handled by the
 * LoadQuotesTask listener appends quotes to loadedQuotes and displayItems, inserting null entries
 * as native ad slots. It then either creates the adapter on the first page or refreshes it, while
 * pageNumber, reachedEnd and isLoadingMore carry the paging state between calls.
 */
package com.dorraro.changing.life.bangla;

import a.g.b.c.a.e_2;
import a.g.b.c.a.y.a.i3;
import a.g.b.c.a.y.a.i4;
import a.g.b.c.a.y.a.j3;
import a.g.b.c.a.y.a.m0;
import a.g.b.c.a.y.a.n;
import a.g.b.c.a.y.a.p2;
import a.g.b.c.a.y.a.q2;
import a.g.b.c.a.y.a.t;
import a.g.b.c.a.y.a.v;
import a.g.b.c.h.a.d60;
import a.g.b.c.h.a.e90;
import a.g.b.c.h.a.ig0;

import com.common.support.outline.Outlines;
import com.quotes.app.core.adapter.AdapterImageQuotes;
import com.quotes.app.core.adapter.AdapterTextQuotes;
import com.quotes.app.core.interfaces.QuotesListener;
import com.quotes.app.core.items.ItemQuote;
import com.quotes.app.core.listeners.QuotesNativeAdListener;
import com.quotes.app.core.listeners.QuotesStartAppAdListener;
import com.quotes.app.core.tasks.LoadQuotesTask;
import com.quotes.app.core.utils.AppHelper;
import com.quotes.app.core.utils.Constants;
import com.quotes.app.core.utils.EndlessScrollListener;
import com.quotes.app.core.utils.UidEncoder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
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

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import j.h0;

import java.util.ArrayList;

public class QuotesByCategory extends AppCompatActivity {

    public Toolbar toolbar;
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    public String categoryId, categoryName;
    public int contentType;
    public AppHelper appHelper;
    public RecyclerView recyclerView;
    public AdapterImageQuotes imageAdapter;
    public AdapterTextQuotes textAdapter;
    public LinearLayout emptyLayout;
    public CircularProgressBar progressBar;
    public TextView emptyText;
    public AppCompatButton retryButton;
    /**
     * loadedQuotes holds only quotes, while displayItems holds the same quotes plus null ad slots;
     * both are handed to the adapters, so they are filled together.
     */
    public ArrayList<ItemQuote> loadedQuotes, displayItems;
    /**
     * isLoadingMore is set true only by the scroll listeners and is not reset here, so after the
     * first scroll every successful page refreshes the existing adapter instead of creating one;
     * reachedEnd becomes true once a page comes back empty.
     */
    public Boolean isLoadingMore = false, reachedEnd = false;
    /**
     * Starts at 1 and is incremented only after a non-empty page, so an empty or failed response
     * leaves the next request asking for the same page.
     */
    public int pageNumber = 1;
    public static final int DEFAULT_CODE = 0;

    /**
     * Without network it shows the no-internet message and requests nothing; otherwise it builds a
     * request for the current page and category and runs LoadQuotesTask, whose listener updates
     * both lists and the views.
     */
    public final void loadQuotes() {
        if (appHelper.isNetworkAvailable()) {

            h0 callbackCall = null;

            // The two branches differ only in the request name: contentType 0 asks for image
            // quotes, and any other value asks for text quotes.
            if (contentType == 0) {
                SharedPreferences sharedPreferences = getSharedPreferences("setting", 0);
                sharedPreferences.edit();
                // The stored "uid" from the "setting" preferences, or an empty string if it is
                // absent, is passed through UidEncoder before going into the request.
                callbackCall = appHelper.getApiRequest("get_image_quotes_cat_id", pageNumber, "", "", "", categoryId, "",
                        "", "", "", "", "", "", "", "", new UidEncoder(this).encode(sharedPreferences.getString("uid", "")), "", null);
            } else {
                SharedPreferences sharedPreferences = getSharedPreferences("setting", 0);
                sharedPreferences.edit();
                callbackCall = appHelper.getApiRequest("get_text_quotes_cat_id", pageNumber, "", "", "", categoryId, "",
                        "", "", "", "", "", "", "", "", new UidEncoder(this).encode(sharedPreferences.getString("uid", "")), "", null);
            }

            new LoadQuotesTask(new QuotesListener() {
                @Override
                public void onEnd(String successStatus, String flag, String msg, ArrayList<ItemQuote> tempQuotes, int postId) {

                    // successStatus "1" with any flag other than "-1" or "-2" is a normal result;
                    // "-2" shows msg in a status dialog, "-1" shows an unauthorized-access dialog,
                    // and any other status shows the server error.
                    if (successStatus.equals("1")) {
                        if (!flag.equals("-1") && !flag.equals("-2")) {
                            // An empty page marks the end of the category. Hiding the adapter
                            // progress is wrapped in try because on an empty first page no adapter
                            // has been created yet.
                            if (tempQuotes.size() == 0) {
                                reachedEnd = true;
                                try {
                                    if (contentType == 0) {
                                        imageAdapter.hideProgress();
                                    } else {
                                        textAdapter.hideProgress();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // If earlier pages exist this keeps the list visible; on an empty
                                // first page it shows the no-quotes message instead.
                                showEmptyState(true, getString(R.string.err_no_quotes_found));
                            } else {
                                loadedQuotes.addAll(tempQuotes);
                                for (int i = 0; i < tempQuotes.size(); i++) {
                                    displayItems.add(tempQuotes.get(i));
                                    if (Constants.isNativeAd) {
                                        // nativePos counts the quotes added since the last null
                                        // slot, or since the start. With nativeAdInterval 5 and no
                                        // slot yet, after the fifth quote size is 5 and
                                        // lastIndexOf(null) is -1, so nativePos is 5 and a slot is
                                        // appended; the next slot follows five more quotes.
                                        int nativePos = (displayItems.size()) - (displayItems.lastIndexOf(null) + 1);
                                        if ((nativePos % Constants.nativeAdInterval) == 0) {
                                            // The slot is skipped only when this quote is the last
                                            // of the page and loadedQuotes.size() equals postId
                                            // from the response, so no ad slot trails that quote.
                                            if ((!(tempQuotes.size() - 1 == i) || !(loadedQuotes.size() == postId))) {
                                                // null marks a native ad slot
                                                displayItems.add(null);
                                            }
                                        }
                                    }
                                }
                                pageNumber++;
                                // The first successful page creates the adapter for the current
                                // content type; pages fetched after a scroll only notify the
                                // existing adapter.
                                if (!isLoadingMore) {
                                    if (contentType == 0) {
                                        imageAdapter = new AdapterImageQuotes(QuotesByCategory.this, false, displayItems, loadedQuotes);
                                        recyclerView.setAdapter(imageAdapter);
                                    } else {
                                        textAdapter = new AdapterTextQuotes(QuotesByCategory.this, false, displayItems, loadedQuotes);
                                        recyclerView.setAdapter(textAdapter);
                                    }
                                    if (Constants.isNativeAd) {
                                        // Native ads are requested only when the adapter is first
                                        // created and at least ten entries (quotes plus slots) are
                                        // present; the network is chosen by Constants.adNetwork,
                                        // and unknown values request nothing.
                                        if (displayItems.size() >= 10) {
                                            switch (Constants.adNetwork) {
                                                case "applovins":
                                                    if (contentType == 0) {
                                                        // For "applovins" the adapter itself is switched to
                                                        // its own ads.
                                                        imageAdapter.enableApplovinAds(true);
                                                    } else {
                                                        textAdapter.enableApplovinAds(true);
                                                    }
                                                    break;
                                                case "admob":
                                                case "facebook": {
                                                    String nativeAdId = Constants.nativeAdId;
                                                    // The "admob" and "facebook" path builds a loader
                                                    // for Constants.nativeAdId and attaches a
                                                    // QuotesNativeAdListener for this activity.
                                                    a.g.b.c.c.a_2.j(QuotesByCategory.this, "context cannot be null");
                                                    t clientFactory = v.a.c;
                                                    d60 adapterCreator = Outlines.newAdapterCreator(clientFactory);
                                                    m0 adLoaderBuilder = (m0) new n(clientFactory, QuotesByCategory.this, nativeAdId, adapterCreator)
                                                            .d(QuotesByCategory.this, false);
                                                    QuotesNativeAdListener nativeAdListener = new QuotesNativeAdListener(QuotesByCategory.this);
                                                    try {
                                                        // A RemoteException here is only logged, and
                                                        // building the loader continues.
                                                        adLoaderBuilder.Z2(new e90(nativeAdListener));
                                                    } catch (RemoteException e) {
                                                        ig0.h("Failed to add google native ad listener", e);
                                                    }
                                                    e_2 adLoader;
                                                    try {
                                                        // If building fails, the failure is logged and a
                                                        // fallback loader is made from
                                                        // Outlines.logBuildFailure's result, so the load
                                                        // call below still has a loader to use.
                                                        adLoader = new e_2(QuotesByCategory.this, adLoaderBuilder.j(), i4.a_5);
                                                    } catch (RemoteException e) {
                                                        j3 failedLoader = Outlines.logBuildFailure("Failed to build AdLoader.", e);
                                                        adLoader = new e_2(QuotesByCategory.this, new i3(failedLoader), i4.a_5);
                                                    }
                                                    Bundle extras = new Bundle();
                                                    // Unless the stored consent status is PERSONALIZED,
                                                    // "npa" is set to "1" in the extras passed with the
                                                    // request.
                                                    if (ConsentInformation.e(QuotesByCategory.this).b() != ConsentStatus.PERSONALIZED) {
                                                        extras.putString("npa", "1");
                                                    }
                                                    p2 requestBuilder = new p2();
                                                    // The fixed string is added to requestBuilder.d and
                                                    // removed again when either extras bundle, once put
                                                    // into requestBuilder.b, carries "_emulatorLiveAds"
                                                    // as true.
                                                    requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                                                    if (Outlines.putNetworkExtras(AdMobAdapter.class, requestBuilder.b, extras,
                                                            AdMobAdapter.class) && extras.getBoolean("_emulatorLiveAds")) {
                                                        requestBuilder.d.remove("B3EEABB8EE11C2BE770B684D95219ECB");
                                                    }
                                                    Class<FacebookAdapter> facebookAdapterClass = FacebookAdapter.class;
                                                    // The Facebook adapter extras come from
                                                    // Outlines.createExtrasBundle with "native_banner"
                                                    // and are added under the AdMobAdapter class as
                                                    // well.
                                                    Bundle facebookExtras = Outlines.createExtrasBundle("native_banner", false);
                                                    if (Outlines.putNetworkExtras(facebookAdapterClass, requestBuilder.b, facebookExtras, AdMobAdapter.class)
                                                            && facebookExtras.getBoolean("_emulatorLiveAds")) {
                                                        requestBuilder.d.remove("B3EEABB8EE11C2BE770B684D95219ECB");
                                                    }
                                                    q2 adRequest = new q2(requestBuilder);
                                                    try {
                                                        // The finished request is handed to the loader; a
                                                        // RemoteException is only logged, and no ads are
                                                        // loaded.
                                                        adLoader.c.h4(adLoader.a_5.a(adLoader.b, adRequest), 5);
                                                    } catch (RemoteException e) {
                                                        ig0.e("Failed to load ads.", e);
                                                    }
                                                    break;
                                                }
                                                case "startapp": {
                                                    // Create the StartApp Native Ad.
                                                    StartAppNativeAd startAppNativeAd = new StartAppNativeAd(QuotesByCategory.this);
                                                    startAppNativeAd.loadAd(Outlines.createNativeAdPreferences(3, true, 2),
                                                            new QuotesStartAppAdListener(QuotesByCategory.this, startAppNativeAd));
                                                    break;
                                                }
                                                default:
                                                    break;
                                            }
                                        }
                                    }
                                } else {
                                    if (contentType == 0) {
                                        imageAdapter.notifyDataSetChanged();
                                    } else {
                                        textAdapter.notifyDataSetChanged();
                                    }
                                }
                                // After a non-empty page displayItems always has entries, so this
                                // call always shows the list and the message is not displayed.
                                showEmptyState(true, getString(R.string.err_no_quotes_found));
                            }
                        } else {
                            if (flag.equals("-2")) {
                                appHelper.showStatusDialog(msg);
                            } else {
                                appHelper.showErrorDialog(getString(R.string.error_unauth_access), msg);
                            }
                        }
                    } else {
                        showEmptyState(false, getString(R.string.err_server));
                    }
                    // Hidden after every response, whatever its status.
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onStart() {
                    // The full-screen progress bar appears only before the first page; pages
                    // loaded by scrolling leave the list on screen.
                    if (displayItems.size() == 0) {
                        displayItems.clear();
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }, callbackCall).execute();
        } else {
            // With no network the page number and the lists stay unchanged, so retry asks for the
            // same page.
            showEmptyState(false, getString(R.string.err_internet_not_conn));
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the list only when the call succeeded and there is at least one entry; in every other
     * case msg is shown in the empty layout, which holds the retry button, and the list is hidden.
     */
    public final void showEmptyState(Boolean apiSatus, String msg) {
        if (apiSatus && displayItems.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyText.setText(msg);
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from a push, back clears the push flag and id, opens
        // MainActivity_Quotes and finishes, instead of returning to the previous screen.
        if (Constants.isFromPush) {
            Constants.isFromPush = false;
            Constants.pushId = "0";
            startActivity(new Intent(QuotesByCategory.this, MainActivity_Quotes.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quotes_activity_quotes_by_cat);

        // getExtras() must be non-null; a missing "pos" reads as 0 and selects image mode, and a
        // missing "cname" leaves an empty toolbar title.
        contentType = getIntent().getExtras().getInt("pos");
        categoryId = getIntent().getExtras().getString("cid");
        categoryName = getIntent().getExtras().getString("cname");

        if (categoryName == null) {
            categoryName = "";
        }

        toolbar = (Toolbar) findViewById(R.id.tb_quotes_by_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().n(true);
        getSupportActionBar().r(categoryName);

        appHelper = new AppHelper(this);
        appHelper.setupWindow(getWindow());
        appHelper.applyWindowFlags(getWindow());

        displayItems = new ArrayList<>();
        loadedQuotes = new ArrayList<>();

        progressBar = (CircularProgressBar) findViewById(R.id.pb_quote_by_cat);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        retryButton = (AppCompatButton) findViewById(R.id.btn_empty_try);

        recyclerView = (RecyclerView) findViewById(R.id.rv_quote_by_cat);
        recyclerView.setHasFixedSize(true);

        //ad starts
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ll_adView);
        appHelper.showBannerAd(adLayout);

        if (contentType == 0) {
            // Image mode uses a two-column grid.
            gridLayoutManager = new GridLayoutManager(this, 2);

            // Sets the per-position value: ordinary image items (view type below 1000 and not the
            // progress position) get 1, and any other view type or the progress position gets
            // gridLayoutManager.H.
            gridLayoutManager.M = new GridLayoutManager.c_2() {
                @Override
                public int c(int position) {
                    if ((imageAdapter.getItemViewType(position) < 1000) && !imageAdapter.isProgressPosition(position)) {
                        return 1;
                    }
                    return gridLayoutManager.H;
                }
            };

            recyclerView.setLayoutManager(gridLayoutManager);

            // When more is requested, the fetch runs 500 ms later on a Handler and sets
            // isLoadingMore first, so the response refreshes the adapter instead of replacing it;
            // once reachedEnd is set, only the adapter's progress is hidden.
            recyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount) {
                    if (!reachedEnd) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isLoadingMore = true;
                                loadQuotes();
                            }
                        }, 500);
                    } else {
                        imageAdapter.hideProgress();
                    }
                }
            });
        } else {
            // Any contentType other than 0 uses this linear layout manager with the text adapter.
            linearLayoutManager = new LinearLayoutManager(1, false);
            recyclerView.setLayoutManager(linearLayoutManager);

            recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount) {
                    if (!reachedEnd) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isLoadingMore = true;
                                loadQuotes();
                            }
                        }, 500);
                    } else {
                        textAdapter.hideProgress();
                    }
                }
            });
        }

        // Retry reruns loadQuotes with the current pageNumber and isLoadingMore, so it resumes
        // where the failed request stopped.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadQuotes();
            }
        });

        loadQuotes();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Only the search item is used here; the filter item from the shared menu is hidden.
        menu.findItem(R.id.menu_filter).setVisible(false);
        menu.findItem(R.id.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        final SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(searchQueryListener);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * b opens SearchQuotes with the query under "search" and the current contentType under "pos";
     * a returns true for any input and does nothing else.
     */
    public SearchView.l_2 searchQueryListener = new SearchView.l_2() {
        @Override
        public boolean b(String s) {
            Intent intent = new Intent(QuotesByCategory.this, SearchQuotes.class);
            intent.putExtra("search", s);
            intent.putExtra("pos", contentType);
            startActivity(intent);

            return false;
        }

        @Override
        public boolean a(String s) {
            return true;
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed so the push handling above also applies to the toolbar
        // button.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Native ads are released from the adapter that matches contentType, and the null checks
        // cover an adapter that was never created; contentType values other than 0 and 1 release
        // nothing.
        if (contentType == 0) {
            if (imageAdapter != null) {
                imageAdapter.destroyNativeAds();
            }
        } else if (contentType == 1) {
            if (textAdapter != null) {
                textAdapter.destroyNativeAds();
            }
        }
        super.onDestroy();
    }
}
