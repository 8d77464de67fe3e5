/*
 * Posts a request for a list of quotes and parses the QUOTES_DIARY rows into Quote objects,
 * telling status rows from quote rows by whether they have a success key. onPostExecute hands the
 * raw result, the server's status and message, the list and a count to a QuotesCallback without
 * judging them, so the listener decides what counts as a failure.
 */
package app.quotes;

import android.os.AsyncTask;
import okhttp3.RequestBody;

import callbacks.QuotesCallback;

import models.Quote;

import app.quotes.data.HttpPoster;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QuoteListTask extends AsyncTask {
    public final QuotesCallback listener;
    public final ArrayList<Quote> quotes;
    public final RequestBody request;
    public String status;
    public String message;
    public int quoteNum;

    public QuoteListTask(QuotesCallback listener, RequestBody request) {
        super();
        this.status = "0";
        // Starts as "0", unlike the empty message of the other tasks, and keeps that value when no
        // row has success.
        this.message = "0";
        // -1 means no quote row carried num. Otherwise the last such row's num is kept.
        this.quoteNum = -1;
        this.listener = listener;
        this.request = request;
        this.quotes = new ArrayList<>();
    }

    @Override
    public final void onPreExecute() {
        this.listener.onStart();
        super.onPreExecute();
    }

    @Override
    public final Object doInBackground(Object... args) {
        // As in HomeQuotesTask, the post is made before the try, so the catch that yields "0"
        // covers parsing.
        String serverResponse = HttpPoster.post(this.request);
        String responseResult;
        try {
            JSONObject data = new JSONObject(serverResponse);
            JSONArray jsonArray = data.getJSONArray("QUOTES_DIARY");
            for (int index = 0; index < jsonArray.length(); ++index) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                // A reply can mix both kinds of rows. Image and text quotes share this path and
                // differ only in which optional keys are present.
                if (!jsonObject.has("success")) {
                    if (jsonObject.has("num")) {
                        quoteNum = jsonObject.getInt("num");
                    }

                    String quoteId = jsonObject.getString("id");
                    jsonObject.getString("cat_id");
                    if (jsonObject.has("category_name")) {
                        jsonObject.getString("category_name");
                    }

                    // Image paths default to "", so a text quote gets empty image strings. Spaces
                    // in paths that are present become %20.
                    String image = "";
                    if (jsonObject.has("quote_image_b")) {
                        image = jsonObject.getString("quote_image_b").replace(" ", "%20");
                    }

                    String smallImage = "";
                    if (jsonObject.has("quote_image_s")) {
                        smallImage = jsonObject.getString("quote_image_s").replace(" ", "%20");
                    }

                    String background = "";
                    String text = "";
                    String typeFace = "";
                    String textColor = "";
                    // The text fields are all or nothing: once quote is present, quote_bg,
                    // quote_font and quote_font_color must be present too, or the parse fails.
                    if (jsonObject.has("quote")) {
                        text = jsonObject.getString("quote");
                        background = jsonObject.getString("quote_bg");
                        typeFace = jsonObject.getString("quote_font");
                        textColor = jsonObject.getString("quote_font_color");
                    }

                    Boolean liked = Boolean.parseBoolean(jsonObject.getString("already_like"));
                    Boolean favourite = Boolean.parseBoolean(jsonObject.getString("already_favourite"));
                    String views = jsonObject.getString("total_views");
                    String likes = jsonObject.getString("quotes_likes");
                    String downloads = jsonObject.getString("total_download");
                    Quote currentQuote = new Quote(quoteId, image, smallImage, text, likes, liked, favourite, views, downloads, background, typeFace, textColor);
                    if (jsonObject.has("quote_status")) {
                        // getBoolean accepts a JSON boolean or the strings "true" and "false" in
                        // any letter case. Anything else throws and ends the parse as "0".
                        currentQuote.quoteStatus = jsonObject.getBoolean("quote_status");
                    }
                    quotes.add(currentQuote);
                } else {
                    status = jsonObject.getString("success");
                    message = jsonObject.getString("msg");
                }
            }
            responseResult = "1";
        } catch (Exception exp) {
            exp.printStackTrace();
            responseResult = "0";
        }
        return responseResult;
    }

    @Override
    public final void onPostExecute(Object response) {
        String responseStatus = (String) response;
        // On "0" the list may already hold the quotes read before the failure, and the listener
        // receives them as they are.
        this.listener.onResult(responseStatus, this.status, this.message, this.quotes, this.quoteNum);
        super.onPostExecute(response);
    }
}
