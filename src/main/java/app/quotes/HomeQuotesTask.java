package app.quotes;

import ab.t;

import adapters.ImageQuoteAdapter;
import adapters.TextQuoteAdapter;

import android.os.AsyncTask;
import okhttp3.RequestBody;
import android.view.View;

import com.dorraro.changing.life.bangla.R;

import app.quotes.ui.HomeFragment;

import listeners.HomeQuotesListener;

import models.Quote;

import app.quotes.data.HttpPoster;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads every home screen section in one request. Parsing fills this task's own lists on the
 * background thread, and only onPostExecute copies them into the fragment on the UI thread.
 */
public final class HomeQuotesTask extends AsyncTask {
    public String serverMessage = "";
    public final HomeQuotesListener listener;
    public final RequestBody request;
    public final ArrayList<Quote> featuredQuotes;
    public final ArrayList<Quote> popularQuotes;
    public final ArrayList<Quote> latestImageQuotes;
    public final ArrayList<Quote> topLikedQuotes;
    public final ArrayList<Quote> latestTextQuotes;
    public final ArrayList<Quote> todayQuotes;

    public HomeQuotesTask(HomeFragment.HomeLoaderCallback listener, RequestBody request) {
        super();
        this.listener = listener;
        this.request = request;
        this.featuredQuotes = new ArrayList<>();
        this.popularQuotes = new ArrayList<>();
        this.latestImageQuotes = new ArrayList<>();
        this.topLikedQuotes = new ArrayList<>();
        this.latestTextQuotes = new ArrayList<>();
        this.todayQuotes = new ArrayList<>();
    }

    @Override
    public final void onPreExecute() {
        // The constructor only accepts a HomeLoaderCallback, so this cast always holds. The error
        // view and content stay hidden until onPostExecute decides what to show.
        HomeFragment fragment = ((HomeFragment.HomeLoaderCallback) this.listener).this$0;
        fragment.errorView.setVisibility(View.GONE);
        fragment.contentView.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }

    @Override
    public final Object doInBackground(Object... args) {
        // This call sits outside the try, so only failures while reading the JSON are turned into
        // the "0" result.
        String serverResponse = HttpPoster.post(this.request);
        String result;
        try {
            JSONObject data = new JSONObject(serverResponse);
            // When QUOTES_DIARY holds an object, it carries the sections. Any other value is read
            // as an array whose first entry holds a status and a message. All six section arrays
            // must be present, or the whole load falls to "0".
            if (data.get("QUOTES_DIARY") instanceof JSONObject) {
                data = data.getJSONObject("QUOTES_DIARY");

                JSONArray allFeaturedQuotes = data.getJSONArray("featured_image_quotes");
                for (int index = 0; index < allFeaturedQuotes.length(); ++index) {
                    JSONObject eachQuote = allFeaturedQuotes.getJSONObject(index);
                    // Every key read here is required. getString throws when one is missing, even
                    // for cat_id, whose value is dropped, so one bad entry discards the whole
                    // response.
                    String quoteId = eachQuote.getString("id");
                    eachQuote.getString("cat_id");
                    // Spaces in image paths are escaped for use in a URL; for example, "a b.jpg"
                    // becomes "a%20b.jpg".
                    String largeImage = eachQuote.getString("quote_image_b").replace(" ", "%20");
                    String smallImage = eachQuote.getString("quote_image_s").replace(" ", "%20");
                    // parseBoolean is true only for "true" in any letter case. "1", "yes" or an
                    // empty string all give false.
                    Boolean liked = Boolean.parseBoolean(eachQuote.getString("already_like"));
                    Boolean marked = Boolean.parseBoolean(eachQuote.getString("already_favourite"));
                    String views = eachQuote.getString("total_views");
                    String likes = eachQuote.getString("quotes_likes");
                    String downloads = eachQuote.getString("total_download");
                    Quote currentQuote = new Quote(quoteId, largeImage, smallImage, likes, liked, marked, views, downloads);
                    featuredQuotes.add(currentQuote);
                }

                // The same variable is reused for each section's array, but each section fills its
                // own list.
                allFeaturedQuotes = data.getJSONArray("latest_image_quotes");
                for (int index = 0; index < allFeaturedQuotes.length(); ++index) {
                    JSONObject eachQuote = allFeaturedQuotes.getJSONObject(index);
                    String quoteId = eachQuote.getString("id");
                    eachQuote.getString("cat_id");
                    String largeImage = eachQuote.getString("quote_image_b").replace(" ", "%20");
                    String smallImage = eachQuote.getString("quote_image_s").replace(" ", "%20");
                    Boolean liked = Boolean.parseBoolean(eachQuote.getString("already_like"));
                    Boolean marked = Boolean.parseBoolean(eachQuote.getString("already_favourite"));
                    String views = eachQuote.getString("total_views");
                    String likes = eachQuote.getString("quotes_likes");
                    String downloads = eachQuote.getString("total_download");
                     Quote currentQuote = new Quote(quoteId, largeImage, smallImage, likes, liked, marked, views, downloads);
                    latestImageQuotes.add(currentQuote);
                }

                allFeaturedQuotes = data.getJSONArray("popular_image_quotes");
                for (int index = 0; index < allFeaturedQuotes.length(); ++index) {
                    JSONObject eachQuote = allFeaturedQuotes.getJSONObject(index);
                    String quoteId = eachQuote.getString("id");
                    eachQuote.getString("cat_id");
                    String largeImage = eachQuote.getString("quote_image_b").replace(" ", "%20");
                    String smallImage = eachQuote.getString("quote_image_s").replace(" ", "%20");
                    Boolean liked = Boolean.parseBoolean(eachQuote.getString("already_like"));
                    Boolean marked = Boolean.parseBoolean(eachQuote.getString("already_favourite"));
                    String views = eachQuote.getString("total_views");
                    String likes = eachQuote.getString("quotes_likes");
                    String downloads = eachQuote.getString("total_download");
                    Quote currentQuote = new Quote(quoteId, largeImage, smallImage, likes, liked, marked, views, downloads);
                    popularQuotes.add(currentQuote);
                }

                allFeaturedQuotes = data.getJSONArray("top_liked_image_quotes");
                for (int index = 0; index < allFeaturedQuotes.length(); ++index) {
                    JSONObject eachQuote = allFeaturedQuotes.getJSONObject(index);
                    String quoteId = eachQuote.getString("id");
                    eachQuote.getString("cat_id");
                    String largeImage = eachQuote.getString("quote_image_b").replace(" ", "%20");
                    String smallImage = eachQuote.getString("quote_image_s").replace(" ", "%20");
                    Boolean liked = Boolean.parseBoolean(eachQuote.getString("already_like"));
                    Boolean marked = Boolean.parseBoolean(eachQuote.getString("already_favourite"));
                    String views = eachQuote.getString("total_views");
                    String likes = eachQuote.getString("quotes_likes");
                    String downloads = eachQuote.getString("total_download");
                    Quote currentQuote = new Quote(quoteId, largeImage, smallImage, likes, liked, marked, views, downloads);
                    topLikedQuotes.add(currentQuote);
                }

                allFeaturedQuotes = data.getJSONArray("today_quote");
                for (int index = 0; index < allFeaturedQuotes.length(); ++index) {
                    JSONObject eachQuote = allFeaturedQuotes.getJSONObject(index);
                    String quoteId = eachQuote.getString("id");
                    eachQuote.getString("cat_id");
                    String largeImage = eachQuote.getString("quote_image_b").replace(" ", "%20");
                    String smallImage = eachQuote.getString("quote_image_s").replace(" ", "%20");
                    Boolean liked = Boolean.parseBoolean(eachQuote.getString("already_like"));
                    Boolean marked = Boolean.parseBoolean(eachQuote.getString("already_favourite"));
                    String views = eachQuote.getString("total_views");
                    String likes = eachQuote.getString("quotes_likes");
                    String downloads = eachQuote.getString("total_download");
                    Quote currentQuote = new Quote(quoteId, largeImage, smallImage, likes, liked, marked, views, downloads);
                    todayQuotes.add(currentQuote);
                }

                // Text quotes carry no images, so both image fields are passed empty. The
                // background, font and colour come from quote_bg, quote_font and quote_font_color.
                allFeaturedQuotes = data.getJSONArray("latest_text_quotes");
                for (int index = 0; index < allFeaturedQuotes.length(); ++index) {
                    JSONObject eachQuote = allFeaturedQuotes.getJSONObject(index);
                    String quoteId = eachQuote.getString("id");
                    eachQuote.getString("cat_id");
                    String binding = eachQuote.getString("quote_bg");
                    String typeFace = eachQuote.getString("quote_font");
                    String textColor = eachQuote.getString("quote_font_color");
                    String text = eachQuote.getString("quote");
                    Boolean liked = Boolean.parseBoolean(eachQuote.getString("already_like"));
                    Boolean marked = Boolean.parseBoolean(eachQuote.getString("already_favourite"));
                    String views = eachQuote.getString("total_views");
                    String likes = eachQuote.getString("quotes_likes");
                    String downloads = eachQuote.getString("total_download");
                    Quote currentQuote = new Quote(quoteId, "", "", text, likes, liked, marked, views, downloads, binding, typeFace, textColor);
                    latestTextQuotes.add(currentQuote);
                }

                result = "1";
            } else {
                JSONArray jsonArray = data.getJSONArray("QUOTES_DIARY");
                serverMessage = jsonArray.getJSONObject(0).getString("msg");
                // The server's own success value is returned unchanged. onPostExecute only reacts
                // to "1" and "-2"; any other value leaves the sections empty.
                result = jsonArray.getJSONObject(0).getString("success");
            }
        } catch (Exception exp) {
            exp.printStackTrace();
            // The lists may be partly filled at this point. They are never shown, because
            // onPostExecute only copies them on "1".
            result = "0";
        }
        return result;
    }

    @Override
    public final void onPostExecute(Object response) {
        String responseStatus = (String) response;
        HomeFragment fragment = ((HomeFragment.HomeLoaderCallback) this.listener).this$0;
        // When this check fails nothing is updated at all, and the progress bar stays visible.
        if (fragment.l() != null) {
            if (responseStatus.equals("1")) {
                try {
                    // The fragment lists are appended to, not cleared first, so anything they
                    // already held stays in front.
                    fragment.featuredQuotes.addAll(this.featuredQuotes);
                    fragment.latestImageQuotes.addAll(this.latestImageQuotes);
                    fragment.popularQuotes.addAll(this.popularQuotes);
                    fragment.topLikedQuotes.addAll(this.topLikedQuotes);
                    fragment.textQuotes.addAll(this.latestTextQuotes);
                    fragment.todayQuotes.addAll(this.todayQuotes);
                    // Only the latest image section is shuffled. This happens before its adapter
                    // is built, so the list shows the shuffled order.
                    Collections.shuffle(fragment.latestImageQuotes);
                    // The label is the size, a space, then the quotes string; for example, 12
                    // items give "12 " followed by that text.
                    fragment.latestCountText.setText(fragment.latestImageQuotes.size() + " " + fragment.t(R.string.quotes));
                    fragment.popularCountText.setText(fragment.popularQuotes.size() + " " + fragment.t(R.string.quotes));
                    fragment.topLikedCountText.setText(fragment.topLikedQuotes.size() + " " + fragment.t(R.string.quotes));
                    fragment.textCountText.setText(fragment.textQuotes.size() + " " + fragment.t(R.string.quotes));
                    fragment.latestRecycler.setAdapter(new ImageQuoteAdapter(fragment.l(), fragment.latestImageQuotes));
                    fragment.popularRecycler.setAdapter(new ImageQuoteAdapter(fragment.l(), fragment.popularQuotes));
                    fragment.topLikedRecycler.setAdapter(new ImageQuoteAdapter(fragment.l(), fragment.topLikedQuotes));
                    fragment.textRecycler.setAdapter(new TextQuoteAdapter(fragment.l(), fragment.textQuotes));
                    // Only the first of today's quotes is shown. An empty list hides the whole
                    // today block instead.
                    if (fragment.todayQuotes.size() > 0) {
                        t.d().e(fragment.todayQuotes.get(0).imageUrl).a(fragment.todayImage, null);
                        if (fragment.todayQuotes.get(0).liked) {
                            fragment.todayLikeImage.setImageResource(R.drawable.ic_like_hover);
                        } else {
                            fragment.todayLikeImage.setImageResource(R.drawable.ic_like);
                        }
                    } else {
                        fragment.todayLayout.setVisibility(View.GONE);
                    }
                    fragment.featuredAdapter = fragment.new FeaturedPagerAdapter();
                    fragment.featuredPager.setAdapter(fragment.featuredAdapter);
                    // start on the second page when the pager has more than two pages
                    if (fragment.featuredAdapter.c() > 2) {
                        fragment.featuredPager.setCurrentItem(1);
                    }
                } catch (Exception exp) {
                    // A failure while binding is only logged, and the visibility updates below
                    // still run.
                    exp.printStackTrace();
                }
            } else if (responseStatus.equals("-2")) {
                fragment.methods.showMessageDialog(this.serverMessage);
            }
            // These run for every result, including "0". Each section is hidden whenever its
            // fragment list is empty, and the content view is always shown.
            if (fragment.latestImageQuotes.size() == 0) {
                fragment.latestLayout.setVisibility(View.GONE);
            } else {
                fragment.latestLayout.setVisibility(View.VISIBLE);
            }
            if (fragment.popularQuotes.size() == 0) {
                fragment.popularLayout.setVisibility(View.GONE);
            } else {
                fragment.popularLayout.setVisibility(View.VISIBLE);
            }
            if (fragment.topLikedQuotes.size() == 0) {
                fragment.topLikedLayout.setVisibility(View.GONE);
            } else {
                fragment.topLikedLayout.setVisibility(View.VISIBLE);
            }
            if (fragment.textQuotes.size() == 0) {
                fragment.textLayout.setVisibility(View.GONE);
            } else {
                fragment.textLayout.setVisibility(View.VISIBLE);
            }
            if (fragment.featuredQuotes.size() == 0) {
                fragment.featuredLayout.setVisibility(View.GONE);
            } else {
                fragment.featuredLayout.setVisibility(View.VISIBLE);
            }
            fragment.contentView.setVisibility(View.VISIBLE);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.t(R.string.err_server);
        }
        super.onPostExecute(response);
    }
}
