/*
 * Builds the home screen from one server request. onCreateView finds the views, sets up click
 * handlers and creates an ApiClient whose ItemActionListener decides what each action string does,
 * then calls loadHome. loadHome runs a HomeQuotesTask whose listener stores six quote lists in
 * this fragment's fields. It then fills the latest, top, popular, featured, text and quote-of-day
 * sections from those lists. Taps read those same fields, so they act on the lists from the last
 * successful load, or on empty lists before one. Opening a quote copies the chosen list into
 * QuoteRegistry.instance.loadedItems and also passes it as an extra to QuoteDetailsImage, while
 * likes go to the server through StatusCheckTask with a callback object.
 */
package app.quotes.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.LoginActivity;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.MainActivity;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.QuoteDetailsImage;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.SearchQuotes;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import app.quotes.HomeQuotesTask;
import app.quotes.StatusCheckTask;
import app.quotes.callbacks.HomeQuotesListener;
import app.quotes.callbacks.ItemActionListener;
import app.quotes.data.ApiClient;
import app.quotes.data.QuoteRegistry;
import app.quotes.data.RecyclerItemClickListener;
import app.quotes.data.SessionPrefs;
import adapters.HomeQuotesAdapter;
import adapters.TextQuotesAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import models.Quote;

/**
 * The section buttons add their fragments to R.id.frame_layout through the parent fragment manager
 * and cast getActivity() to MainActivity. The host must therefore be a MainActivity whose layout
 * holds that container, or those casts throw.
 */
public class HomeFragment extends Fragment {
    public FrameLayout emptyLayout;
    public CardView qotdCard;
    public LinearLayout homeLayout;
    public LinearLayout latestLayout;
    public LinearLayout popularLayout;
    public LinearLayout featuredLayout;
    public LinearLayout topLayout;
    public LinearLayout textLayout;
    public AppCompatButton latestAllButton;
    public AppCompatButton popularAllButton;
    public AppCompatButton topAllButton;
    public AppCompatButton textAllButton;
    public CircularProgressBar progressBar;
    /**
     * Created in onCreateView. It supplies the uid sent with each request, and in the featured
     * pager it gives the logged-in check made before a like.
     */
    public SessionPrefs userPrefs;
    public ImageView quoteOfDayImage;
    public ImageView shareQotdImage;
    public ImageView likeQotdImage;
    public TextView noLatestText;
    public TextView noTopText;
    public TextView noPopularText;
    public TextView noTextView;
    /**
     * These lists start empty in onCreateView. In loadHome's onSuccess they are replaced by
     * reference with the task's lists. onAction, the click handlers and FeaturedPagerAdapter read
     * them at click or bind time.
     */
    public ArrayList<Quote> latestQuotes;
    public ArrayList<Quote> popularQuotes;
    public ArrayList<Quote> featuredQuotes;
    public ArrayList<Quote> topQuotes;
    public ArrayList<Quote> textQuotes;
    public ArrayList<Quote> quoteOfDayList;
    public RecyclerView latestList;
    public RecyclerView popularList;
    public RecyclerView topList;
    public RecyclerView textList;
    public FragmentManager fragmentManager;
    /**
     * Built in onCreateView with the ItemActionListener below. loadHome and every click handler
     * call it, so none of them may run before onCreateView has assigned it.
     */
    public ApiClient requestHelper;
    /**
     * A new adapter is created on each successful load. Its count and pages come from the
     * featuredQuotes field at the time it is asked.
     */
    public FeaturedPagerAdapter featuredAdapter;
    public ViewPager featuredPager;
    public static final int defaultPosition = 0;

    /**
     * The system recreates fragments through this no-argument constructor, so all state here is
     * rebuilt in onCreateView rather than passed in.
     */
    public HomeFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        userPrefs = new SessionPrefs(getActivity());
        // Each action string compared below is the same resource string the click handlers pass to
        // requestHelper.openQuote. The latest, popular, top liked and featured branches open the
        // detail screen at the tapped position. The share and quote_of_day branches share an
        // image, and liked toggles the quote-of-day like.
        requestHelper = new ApiClient(getActivity(), new ItemActionListener() {
            @Override
            public void onAction(int position, String action) {

                if (action.equals(getString(R.string.latest))) {

                    // Clearing first means the registry holds only this section's quotes. Without
                    // it, the list would be appended to whatever section was opened last.
                    QuoteRegistry.instance.loadedItems.clear(); // Clean up quote list
                    QuoteRegistry.instance.loadedItems.addAll(latestQuotes);

                    Intent quoteActivityIntent = new Intent(getActivity(), QuoteDetailsImage.class);
                    // pos indexes into the arr list sent with it, so both must come from the same
                    // section. For example, tapping the third latest card sends pos 2 together
                    // with latestQuotes.
                    quoteActivityIntent.putExtra("pos", position);
                    quoteActivityIntent.putExtra("arr", latestQuotes);
                    startActivity(quoteActivityIntent);

                } else if (action.equals(getString(R.string.popular))) {

                    QuoteRegistry.instance.loadedItems.clear();
                    QuoteRegistry.instance.loadedItems.addAll(popularQuotes);

                    Intent quoteActivityIntent = new Intent(getActivity(), QuoteDetailsImage.class);
                    quoteActivityIntent.putExtra("pos", position);
                    quoteActivityIntent.putExtra("arr", popularQuotes);
                    startActivity(quoteActivityIntent);

                }  else if (action.equals(getString(R.string.topliked))) {

                    QuoteRegistry.instance.loadedItems.clear();
                    QuoteRegistry.instance.loadedItems.addAll(topQuotes);

                    Intent quoteActivityIntent = new Intent(getActivity(), QuoteDetailsImage.class);
                    quoteActivityIntent.putExtra("pos", position);
                    quoteActivityIntent.putExtra("arr", topQuotes);
                    startActivity(quoteActivityIntent);

                } else if (action.equals(getString(R.string.share))) {

                    // Here position is the featured pager page index passed by that page's share
                    // handler, so it indexes featuredQuotes.
                    String imageUri = featuredQuotes.get(position).imageUrl;
                    String tagsText = featuredQuotes.get(position).text;

                    requestHelper.shareQuote("share", imageUri, tagsText);

                } else if (action.equals(getString(R.string.featured))) {

                    QuoteRegistry.instance.loadedItems.clear();
                    QuoteRegistry.instance.loadedItems.addAll(featuredQuotes);

                    Intent quoteActivityIntent = new Intent(getActivity(), QuoteDetailsImage.class);
                    quoteActivityIntent.putExtra("pos", position);
                    quoteActivityIntent.putExtra("arr", featuredQuotes);
                    startActivity(quoteActivityIntent);

                } else if (action.equals(getString(R.string.quote_of_day))) {

                    // Only index 0 is read, so this branch and the liked branch below need
                    // quoteOfDayList to hold at least one quote.
                    String imageUri = quoteOfDayList.get(0).imageUrl;
                    String tagsText = quoteOfDayList.get(0).text;

                    requestHelper.shareQuote("share", imageUri, tagsText);

                } else if (action.equals(getString(R.string.liked))) {

                    String quoteId = quoteOfDayList.get(0).id;
                    Boolean isLiked = quoteOfDayList.get(0).liked;

                    if (requestHelper.isNetworkAvailable()) {

                        // Sends the opposite of the current state: "1" to like, "0" to unlike. The
                        // local liked flag and count change only in QuoteOfDayLikeCallback, after the server
                        // answers.
                        String imageLiked = isLiked ? "0" : "1";
                        // Call server to like image
                        StatusCheckTask likeTask = new StatusCheckTask(
                                        new QuoteOfDayLikeCallback(HomeFragment.this),
                                        requestHelper.buildRequest(
                                                "get_image_like",
                                                0,
                                                quoteId,
                                                "",
                                                imageLiked,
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
                                                userPrefs.getUid(),
                                                "",
                                                null));
                        likeTask.execute();
                    } else {
                        // Offline, no request is sent and the liked state and icon stay as they
                        // were.
                        requestHelper.showToast(getString(R.string.err_internet_not_conn));
                    }

                }
            }
        });

        // The section buttons below add their fragments through this same manager and hide the
        // current one with it.
        fragmentManager = getParentFragmentManager();

        // All lists start empty so nothing reads null before the first load. A successful load
        // replaces them.
        latestQuotes = new ArrayList<>();
        popularQuotes = new ArrayList<>();
        featuredQuotes = new ArrayList<>();
        topQuotes = new ArrayList<>();
        textQuotes = new ArrayList<>();
        quoteOfDayList = new ArrayList<>();
        featuredPager = view.findViewById(R.id.vp_home);
        // Turning off clip-to-padding with 100 px of side padding leaves the neighbouring pages
        // partly visible in that padding. The page margin adds a 30 px gap between pages.
        featuredPager.setClipToPadding(false);
        featuredPager.setPadding(100, 0, 100, 0);
        featuredPager.setPageMargin(30);


        qotdCard = view.findViewById(R.id.cv_qotd);
        homeLayout = view.findViewById(R.id.ll_home);
        latestLayout = view.findViewById(R.id.ll_home_latest);
        featuredLayout = view.findViewById(R.id.ll_home_featured);
        popularLayout = view.findViewById(R.id.ll_home_pop);
        textLayout = view.findViewById(R.id.ll_home_text);
        topLayout = view.findViewById(R.id.ll_home_top);
        emptyLayout = view.findViewById(R.id.fl_empty);
        progressBar = view.findViewById(R.id.pb_home);
        noLatestText = view.findViewById(R.id.tv_no_latest);
        noPopularText = view.findViewById(R.id.tv_no_pop);
        noTopText = view.findViewById(R.id.tv_no_top);
        noTextView = view.findViewById(R.id.tv_no_text);
        latestAllButton = view.findViewById(R.id.button_all_latest);
        popularAllButton = view.findViewById(R.id.button_all_popular);
        topAllButton = view.findViewById(R.id.button_all_top);
        textAllButton = view.findViewById(R.id.button_all_text);
        quoteOfDayImage = view.findViewById(R.id.iv_home_quote_of_day);
        shareQotdImage = view.findViewById(R.id.iv_home_qotd_share);
        likeQotdImage = view.findViewById(R.id.iv_home_qotd_like);
        latestList = view.findViewById(R.id.rv_home_latest);
        // Nested scrolling is off for all four lists, so they send no nested scroll events to a
        // scrolling parent. Three of the lists scroll sideways and the text list scrolls
        // vertically.
        latestList.setNestedScrollingEnabled(false);
        latestList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        popularList = view.findViewById(R.id.rv_home_popular);
        popularList.setNestedScrollingEnabled(false);
        popularList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        topList = view.findViewById(R.id.rv_home_top);
        topList.setNestedScrollingEnabled(false);
        topList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        textList = view.findViewById(R.id.rv_home_text);
        textList.setNestedScrollingEnabled(false);
        textList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // Add internet error layout
        LayoutInflater layoutInflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's XML layout params are ignored, then attached to
        // emptyLayout. After this, emptyLayout's visibility alone decides whether the retry screen
        // shows.
        View errorLayout = layoutInflater.inflate(R.layout.layout_err_internet,null);
        emptyLayout.addView(errorLayout);
        View retryButton = errorLayout.findViewById(R.id.btn_empty_try);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry simply reruns loadHome, which checks the network again and hides this
                // layout in onStart once a request begins.
                loadHome();
            }
        });

        // A row tap passes its adapter position and the section's string to openQuote. That string
        // is the one the matching onAction branch compares against.
        latestList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                requestHelper.openQuote(position, getString(R.string.latest));
            }
        }));

        popularList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                requestHelper.openQuote(position, getString(R.string.popular));
            }
        }));

        topList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                requestHelper.openQuote(position, getString(R.string.topliked));
            }
        }));

        latestAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each all button adds a new section fragment, hides the current one, records a
                // back stack entry under the section name and sets the action bar title to match.
                Fragment newFragment = new LatestPagerFragment();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Hides the fragment whose index in getFragments() equals the back stack depth.
                // This assumes each level added exactly one fragment, so the visible one sits at
                // that index.
                transaction.hide(fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount()));
                // Example: from the bare home screen the back stack count is 0, so
                // getFragments().get(0), the first fragment added, is hidden. With one section
                // already open, the count is 1 and index 1 is hidden instead.
                transaction.add(R.id.frame_layout, newFragment, getString(R.string.latest));
                // Because the transaction is on the back stack, Back undoes all of it: the section
                // fragment is removed and the hidden one is shown again.
                transaction.addToBackStack(getString(R.string.latest));
                transaction.commit();
                ((MainActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.latest));
            }
        });

        textAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment newFragment = new LatestPagerFragment();
                Bundle bundle = new Bundle();
                // Same fragment as the latest button. The only difference is the "from" argument,
                // which opens its text tab.
                bundle.putString("from", "text");
                newFragment.setArguments(bundle);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.hide(fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount()));
                transaction.add(R.id.frame_layout, newFragment, getString(R.string.latest));
                transaction.addToBackStack(getString(R.string.latest));
                transaction.commit();
                ((MainActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.latest));
            }
        });

        topAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the latest button, but with TopLikedPagerFragment and the top
                // liked string used as tag, back stack name and title.
                Fragment newFragment = new TopLikedPagerFragment();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.hide(fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount()));
                transaction.add(R.id.frame_layout, newFragment, getString(R.string.topliked));
                transaction.addToBackStack(getString(R.string.topliked));
                transaction.commit();
                ((MainActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.topliked));
            }
        });

        popularAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps again with PopularPagerFragment and the popular string.
                Fragment newFragment = new PopularPagerFragment();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.hide(fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount()));
                transaction.add(R.id.frame_layout, newFragment, getString(R.string.popular));
                transaction.addToBackStack(getString(R.string.popular));
                transaction.commit();
                ((MainActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.popular));
            }
        });

        quoteOfDayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The quote-of-day image opens the details screen directly at position 0 without
                // going through onAction. It still clears and refills the registry the same way.
                QuoteRegistry.instance.loadedItems.clear();
                QuoteRegistry.instance.loadedItems.addAll(quoteOfDayList);

                Intent quoteActivityIntent = new Intent(getActivity(), QuoteDetailsImage.class);
                quoteActivityIntent.putExtra("pos", 0);
                quoteActivityIntent.putExtra("arr", quoteOfDayList);
                startActivity(quoteActivityIntent);

            }
        });

        // The like icon goes through openQuote with the liked string, which onAction maps to the
        // server like toggle for quote-of-day item 0.
        likeQotdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { requestHelper.openQuote(0, getString(R.string.liked)); }
        });

        // The share icon uses the quote_of_day string, which onAction maps to sharing item 0's
        // image and text.
        shareQotdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { requestHelper.openQuote(0, getString(R.string.quote_of_day)); }
        });

        // loadHome must come after requestHelper and all views above are assigned, because its
        // network check and its listener use them.
        loadHome();
        // Without this call, onCreateOptionsMenu is not invoked and the search item never appears.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        // With both flags, the search item shows in the bar when there is room, and its SearchView
        // stays collapsed to an icon until tapped.
        menu.findItem(R.id.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // The listener is a field, so each time the menu is rebuilt it reuses the same instance.
        searchView.setOnQueryTextListener(searchListener);
    }

    public final SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {

            // Each submit opens SearchQuotes with the raw query text and start position 0.
            // Returning true tells SearchView the submit was handled.
            Intent intent = new Intent(getActivity(), SearchQuotes.class);
            intent.putExtra("search", s);
            intent.putExtra("pos", 0);
            startActivity(intent);

            return true;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Returning false leaves text changes to SearchView's default handling, so nothing is
            // searched while the user types.
            return false;
        }
    };

    /**
     * Loads every section in one request. Offline, it shows the retry layout and starts no task.
     * Online, the listener's onStart, onSuccess and onFailure switch the progress bar, home layout
     * and retry layout. Calling it again builds new adapters from the newly returned lists.
     */
    public final void loadHome() {
        if (requestHelper.isNetworkAvailable()) {

            HomeQuotesListener homeListener = new HomeQuotesListener() {
                @Override
                public void onSuccess(ArrayList<Quote> arrayListLatest, ArrayList<Quote> arrayListPopular, ArrayList<Quote> arrayListTop, ArrayList<Quote> arrayQuoteOfDay, ArrayList<Quote> arrayListFeatured, ArrayList<Quote> arrayListText) {

                    // The task's lists replace the fields by reference, so every tap from now on
                    // reads these lists.
                    latestQuotes = arrayListLatest;
                    featuredQuotes = arrayListFeatured;
                    textQuotes = arrayListText;
                    popularQuotes = arrayListPopular;
                    topQuotes = arrayListTop;
                    quoteOfDayList = arrayQuoteOfDay;

                    // The home layout is made visible only here, so a failed load leaves it with
                    // whatever visibility it had before.
                    progressBar.setVisibility(View.GONE);
                    homeLayout.setVisibility(View.VISIBLE);

                    if (!quoteOfDayList.isEmpty()) {
                        // Set quote of the day card height
                        ViewGroup.LayoutParams params = qotdCard.getLayoutParams();
                        // Wrap to content
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        // Set to layout
                        qotdCard.setLayoutParams(params);

                        // The card image and the initial like icon are taken from the first
                        // quote-of-day item only.
                        Picasso.get().load(quoteOfDayList.get(0).imageUrl).into(quoteOfDayImage);

                        // The icon is switched to liked only here. Later toggles are handled by
                        // QuoteOfDayLikeCallback.
                        if (quoteOfDayList.get(0).liked) {
                            likeQotdImage.setImageResource(R.drawable.ic_like_hover);
                        }
                    }

                    // Latest, top and popular follow one pattern. Both branches set the section
                    // height to WRAP_CONTENT. A non-empty list also shows its all button and gets
                    // a new HomeQuotesAdapter, while an empty list only shows its no-items text.
                    if (!latestQuotes.isEmpty()) {

                        // Set latest layout height
                        ViewGroup.LayoutParams params = latestLayout.getLayoutParams();
                        // Wrap to content
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        // Set to layout
                        latestLayout.setLayoutParams(params);
                        latestAllButton.setVisibility(View.VISIBLE);

                        // Set list adapter
                        HomeQuotesAdapter adapterHome = new HomeQuotesAdapter(getActivity(), latestQuotes);
                        latestList.setAdapter(adapterHome);
                    } else {
                        // Empty latest list, no images available
                        // Set latest layout height to wrap content
                        noLatestText.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = latestLayout.getLayoutParams();
                        // Set to wrap layout bound
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        // Set to layout
                        latestLayout.setLayoutParams(params);
                    }

                    // Same pattern as latest, applied to topQuotes, topList and topAllButton.
                    if (!topQuotes.isEmpty()) {

                        // Set top quote layout height
                        ViewGroup.LayoutParams params = topLayout.getLayoutParams();
                        // Wrap to content
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        // Set to layout
                        topLayout.setLayoutParams(params);
                        topAllButton.setVisibility(View.VISIBLE);

                        // Set list adapter
                        HomeQuotesAdapter adapterHome = new HomeQuotesAdapter(getActivity(), topQuotes);
                        topList.setAdapter(adapterHome);
                    } else {
                        // Empty top list, no images available
                        // Set top layout height to wrap content
                        noTopText.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = topLayout.getLayoutParams();
                        // Set to wrap layout bound
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        // Set to layout
                        topLayout.setLayoutParams(params);
                    }

                    // Same pattern again for popularQuotes, popularList and popularAllButton.
                    if (!popularQuotes.isEmpty()) {

                        // Set popular layout height
                        ViewGroup.LayoutParams params = popularLayout.getLayoutParams();
                        // Wrap to content
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        // Set to layout
                        popularLayout.setLayoutParams(params);
                        popularAllButton.setVisibility(View.VISIBLE);

                        // Set list adapter
                        HomeQuotesAdapter adapterHome = new HomeQuotesAdapter(getActivity(), popularQuotes);
                        popularList.setAdapter(adapterHome);
                    } else {
                        // Empty popular list, no images available
                        // Set popular layout height to wrap content
                        noPopularText.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = popularLayout.getLayoutParams();
                        // Set to wrap layout bound
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        // Set to layout
                        popularLayout.setLayoutParams(params);
                    }

                    // The featured pager starts on its second page when it has more than two.
                    featuredLayout.setVisibility(featuredQuotes.isEmpty() ? View.GONE : View.VISIBLE);
                    // The adapter is built after featuredQuotes has been replaced, and getCount
                    // reads that field. Example: with 5 featured quotes the pager opens on page 1,
                    // with pages 0 and 2 peeking in; with 2 quotes it stays on page 0.
                    featuredAdapter = new FeaturedPagerAdapter();
                    featuredPager.setAdapter(featuredAdapter);
                    if (featuredAdapter.getCount() > 2) {
                        featuredPager.setCurrentItem(1);
                    }

                    // The text section has no paging, so its adapter's footer is hidden at once.
                    if (!textQuotes.isEmpty()) {
                        textAllButton.setVisibility(View.VISIBLE);
                        TextQuotesAdapter textAdapter = new TextQuotesAdapter(getActivity(), false, textQuotes, textQuotes);
                        textAdapter.hideFooter();
                        textList.setAdapter(textAdapter);
                    } else {
                        noTextView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(String status, String message) {
                    // The progress bar hides for every status. Status "-2" shows the server's
                    // message and "-1" shows an unauthorized-access dialog. In those two cases the
                    // retry layout stays hidden, so no retry button appears.
                    progressBar.setVisibility(View.GONE);
                    if (status.equals("-2")) {
                        requestHelper.showServerMessage(message);
                    } else if (status.equals("-1")) {
                        requestHelper.showErrorDialog(getString(R.string.error_unauth_access), message);
                    } else {
                        // An unreadable reply offers the same retry as a lost connection.
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onStart() {
                    // Runs as the request starts: it hides the retry layout and shows the spinner
                    // until onSuccess or onFailure replaces it.
                    emptyLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }
            };

            // The arguments are positional: the action name "get_home", 0, empty strings, the
            // user's uid and null last. The like requests use the same shape, with the quote id
            // and the like value in their own slots.
            HomeQuotesTask homeQuotesTask = new HomeQuotesTask(
                    homeListener,
                    requestHelper.buildRequest(
                            "get_home",
                            0,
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
                            userPrefs.getUid(),
                            "",
                            null));
            homeQuotesTask.execute();

        } else {
            // No request is made offline. The retry button in this layout calls loadHome again.
            emptyLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * An inner class, so each call reads the fragment's current featuredQuotes and requestHelper.
     * Each page is a plain View that also serves as its own key object.
     */
    public final class FeaturedPagerAdapter extends PagerAdapter {
        public final LayoutInflater inflater;

        public FeaturedPagerAdapter() {
            // The fragment's layout inflater is taken once, at construction, which needs the
            // fragment attached. The adapter is only created inside onSuccess.
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            // Read live from the field, so the page count follows whichever list featuredQuotes
            // currently holds.
            return featuredQuotes.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            // Inflated with attachToRoot false and added by hand further down. instantiateItem
            // must add the view to the container itself and return its key.
            View viewGroup = inflater.inflate(R.layout.layout_viewpager_home, view, false);

            // Get view objects
            RoundedImageView featuredImage = viewGroup.findViewById(R.id.iv_vp_home);
            LinearLayout likeLayout = viewGroup.findViewById(R.id.ll_vp_home_like);
            LinearLayout shareLayout = viewGroup.findViewById(R.id.ll_vp_home_share);
            ImageView likeImageView = viewGroup.findViewById(R.id.iv_vp_home_like);
            TextView likeCountTextView = viewGroup.findViewById(R.id.tv_home_vp_like);

            // likeCount is a string parsed as a double before formatting. Example: "1500" becomes
            // 1500.0 and is passed to formatCount. A non-numeric count throws
            // NumberFormatException here, and the page is not built.
            likeCountTextView.setText(requestHelper.formatCount(Double.parseDouble(featuredQuotes.get(position).likeCount)));

            RequestCreator imageRequest = Picasso.get().load(featuredQuotes.get(position).imageUrl);
            imageRequest.placeholder(R.drawable.placeholder);
            // The placeholder shows until Picasso has loaded the image. The null callback means no
            // success or error is reported back here.
            imageRequest.into(featuredImage, null);

            // Display like or dislike
            likeImageView.setImageResource(featuredQuotes.get(position).liked ? R.mipmap.ic_like_grey_hover : R.mipmap.ic_like_grey);

            // position is captured when the page is built. Because getItemPosition returns
            // POSITION_NONE, pages are rebuilt after notifyDataSetChanged, so the captured
            // positions line up with featuredQuotes again.
            shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestHelper.openQuote(position, getString(R.string.share));
                }
            });

            likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A guest is sent to LoginActivity and no request is made. A logged-in user
                    // sends the opposite of the current state: for example, liked true sends "0"
                    // and liked false sends "1".
                    if (getHomeFragment().userPrefs.isLogged()) {
                        String quoteId = getHomeFragment().featuredQuotes.get(position).id;
                        Boolean isLiked = getHomeFragment().featuredQuotes.get(position).liked;

                        if (getHomeFragment().requestHelper.isNetworkAvailable()) {

                            String imageLiked = isLiked ? "0" : "1";
                            // Call server to like image
                            StatusCheckTask likeTask = new StatusCheckTask(
                                    new FeaturedLikeCallback(getHomeFragment(), position),
                                    getHomeFragment().requestHelper.buildRequest(
                                            "get_image_like",
                                            0,
                                            quoteId,
                                            "",
                                            imageLiked,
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
                                            getHomeFragment().userPrefs.getUid(),
                                            "",
                                            null));
                            // FeaturedLikeCallback receives the fragment and the page position
                            // captured above, and that position indexes featuredQuotes.
                            likeTask.execute();
                        } else {
                            getHomeFragment().requestHelper.showToast(getHomeFragment().getString(R.string.err_internet_not_conn));
                        }
                    } else {
                        // Not logged in: LoginActivity starts with its from extra set to "app".
                        Intent i = new Intent(getActivity(), LoginActivity.class);
                        i.putExtra("from", "app");
                        startActivity(i);
                    }
                }
            });

            featuredImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routed through openQuote with the featured string, the onAction branch that
                    // opens details on featuredQuotes at this page.
                    requestHelper.openQuote(position, getString(R.string.featured));
                }
            });

            // Adding the page here is what makes the pager display it. destroyItem later removes
            // this same view.
            view.addView(viewGroup);

            return viewGroup;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            // object is the view that instantiateItem returned, handed back by the pager.
            view.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so plain equality
            // identifies the page.
            return view.equals(object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged.
            // Like icons and counts are then read from featuredQuotes again instead of being kept
            // from the old views.
            return POSITION_NONE;
        }

        /**
         * Returns the enclosing fragment. The like handler reaches userPrefs, requestHelper and
         * featuredQuotes through it and passes it to FeaturedLikeCallback.
         */
        final HomeFragment getHomeFragment() { return HomeFragment.this; }
    }

}
