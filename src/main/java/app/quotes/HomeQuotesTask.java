/*
 * Fetches the home screen's six quote sections from one POST reply and hands them to a
 * HomeQuotesListener. onPreExecute signals the start. doInBackground decides whether QUOTES_DIARY
 * holds sections or an error row and returns "1", the server's success value or "0". onPostExecute
 * uses that string to choose between onSuccess and onFailure. The six lists and serverMessage
 * carry the data from the background thread to the UI thread.
 */
package app.quotes;

import android.os.AsyncTask;
import okhttp3.RequestBody;

import app.quotes.callbacks.HomeQuotesListener;

import models.Quote;

import app.quotes.data.HttpPoster;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads every home screen section in one request. Parsing fills this task's own lists on the
 * background thread, and only onPostExecute hands them to the listener on the UI thread.
 */
public final class HomeQuotesTask extends AsyncTask {
    /**
     * Set only in the error-row branch, so it stays "" when parsing fails before that branch reads
     * msg, and onFailure then gets "0" with an empty message.
     */
    public String serverMessage = "";
    public final HomeQuotesListener listener;
    public final RequestBody request;
    /**
     * The lists start empty and nothing here clears them, so each task instance holds the sections
     * of a single request.
     */
    public final ArrayList<Quote> featuredQuotes;
    public final ArrayList<Quote> popularQuotes;
    public final ArrayList<Quote> latestImageQuotes;
    public final ArrayList<Quote> topLikedQuotes;
    public final ArrayList<Quote> latestTextQuotes;
    public final ArrayList<Quote> todayQuotes;

    public HomeQuotesTask(HomeQuotesListener listener, RequestBody request) {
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
        // onStart runs on the UI thread before the request is posted.
        listener.onStart();
        super.onPreExecute();
    }

    @Override
    public final Object doInBackground(Object... args) {
        // The post is made before the try block, so the catch that turns failures into "0" covers
        // the parsing and section reads below.
        String serverResponse = HttpPoster.post(this.request);
        String result;
        try {
            JSONObject data = new JSONObject(serverResponse);
            // The shape of QUOTES_DIARY picks the branch: an object holds the sections, and
            // anything else is read as the error array below. A reply without that key throws and
            // ends as "0".
            if (data.get("QUOTES_DIARY") instanceof JSONObject) {
                data = data.getJSONObject("QUOTES_DIARY");

                // All six section keys must be present. A missing one throws, and the task reports
                // "0" even if earlier sections were read.
                JSONArray sectionArray = data.getJSONArray("featured_image_quotes");
                for (int index = 0; index < sectionArray.length(); ++index) {
                    JSONObject eachQuote = sectionArray.getJSONObject(index);
                    String quoteId = eachQuote.getString("id");
                    // The value is discarded, but getString still throws when cat_id is absent, so
                    // every quote must carry it.
                    eachQuote.getString("cat_id");
                    // Spaces in image paths are escaped for URLs, e.g. "sunset view.jpg" becomes
                    // "sunset%20view.jpg". Other characters are left as they are.
                    String largeImage = eachQuote.getString("quote_image_b").replace(" ", "%20");
                    String smallImage = eachQuote.getString("quote_image_s").replace(" ", "%20");
                    // Boolean.parseBoolean gives true only for "true" in any letter case, so
                    // values such as "1" or "yes" read as false.
                    Boolean liked = Boolean.parseBoolean(eachQuote.getString("already_like"));
                    Boolean marked = Boolean.parseBoolean(eachQuote.getString("already_favourite"));
                    // Counts are kept as the server's strings and are not parsed to numbers.
                    String views = eachQuote.getString("total_views");
                    String likes = eachQuote.getString("quotes_likes");
                    String downloads = eachQuote.getString("total_download");
                    Quote currentQuote = new Quote(quoteId, largeImage, smallImage, likes, liked, marked, views, downloads);
                    featuredQuotes.add(currentQuote);
                }

                sectionArray = data.getJSONArray("latest_image_quotes");
                for (int index = 0; index < sectionArray.length(); ++index) {
                    JSONObject eachQuote = sectionArray.getJSONObject(index);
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

                sectionArray = data.getJSONArray("popular_image_quotes");
                for (int index = 0; index < sectionArray.length(); ++index) {
                    JSONObject eachQuote = sectionArray.getJSONObject(index);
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

                sectionArray = data.getJSONArray("top_liked_image_quotes");
                for (int index = 0; index < sectionArray.length(); ++index) {
                    JSONObject eachQuote = sectionArray.getJSONObject(index);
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

                // The today section is a JSON array like the others, so it may hold any number of
                // quotes, including none.
                sectionArray = data.getJSONArray("today_quote");
                for (int index = 0; index < sectionArray.length(); ++index) {
                    JSONObject eachQuote = sectionArray.getJSONObject(index);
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

                sectionArray = data.getJSONArray("latest_text_quotes");
                for (int index = 0; index < sectionArray.length(); ++index) {
                    JSONObject eachQuote = sectionArray.getJSONObject(index);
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
                    // Text quotes carry their wording and styling instead of images, so they use
                    // the longer Quote constructor with both image paths passed as empty strings.
                    Quote currentQuote = new Quote(quoteId, "", "", text, likes, liked, marked, views, downloads, binding, typeFace, textColor);
                    latestTextQuotes.add(currentQuote);
                }

                result = "1";
            } else {
                // In this branch QUOTES_DIARY is read as an array whose first row holds msg and
                // success. An empty array throws and ends as "0".
                JSONArray jsonArray = data.getJSONArray("QUOTES_DIARY");
                // serverMessage is set before success is read, so if success is missing the result
                // is "0" but the message is still kept.
                serverMessage = jsonArray.getJSONObject(0).getString("msg");
                // The server's own success value is returned unchanged; the listener gets any
                // value but "1" as a failure, with the server's message.
                result = jsonArray.getJSONObject(0).getString("success");
            }
        } catch (Exception exp) {
            exp.printStackTrace();
            // The lists may be partly filled at this point. They are never shown, because
            // onPostExecute only hands them on for "1".
            result = "0";
        }
        return result;
    }

    @Override
    public final void onPostExecute(Object response) {
        String responseStatus = (String) response;
        // Any other value, including "0" from a parse failure, goes to onFailure.
        if (responseStatus.equals("1")) {
            // Only the latest image section is shuffled, before it is shown.
            Collections.shuffle(latestImageQuotes);
            // The listener receives the sections in a different order from the one they are parsed
            // in: latest image, popular, top liked, today, featured, latest text.
            listener.onSuccess(latestImageQuotes, popularQuotes, topLikedQuotes, todayQuotes, featuredQuotes,
                    latestTextQuotes);
        } else {
            listener.onFailure(responseStatus, serverMessage);
        }
        super.onPostExecute(response);
    }
}
