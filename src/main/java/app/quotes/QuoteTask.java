/*
 * Loads either a list of categories or a user id with one POST through AsyncTask, chosen by which
 * constructor built the task. The constructor fixes mode, and every later step switches on it to
 * cast listener to CategoryListener or UserListener and result to ArrayList<Category> or String.
 * onPreExecute calls onStart on the UI thread, and load runs on the worker thread and fills
 * success, msg and result. deliverResult then passes those values, with load's status, to the
 * matching listener callback.
 */
package app.quotes;

import android.os.AsyncTask;
import okhttp3.RequestBody;

import callbacks.CategoryListener;
import listener.UserListener;

import models.Category;

import app.quotes.data.HttpPoster;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QuoteTask extends AsyncTask {

    // CONNECTION AND PARSING OF QUOTES_DIARY RESPONSES //
    // mode 0 loads categories, mode 1 reads a user id
    public final int mode;
    /**
     * Held as Object because its type depends on mode; the casts below rely on mode having been
     * set by the matching constructor.
     */
    public final Object listener;
    public final RequestBody request;
    /**
     * Starts as an empty ArrayList in mode 0 and as "" in mode 1; deliverResult casts it by mode
     * and passes it on.
     */
    public Serializable result;
    public String success, msg;

    /**
     * Mode 0 starts with success "1" and msg "0", which the listener receives if no element
     * carries a success key.
     */
    public QuoteTask(CategoryListener listener, RequestBody request) {
        this.mode = 0;
        success = "1";
        msg = "0";
        this.listener = listener;
        this.request = request;
        result = new ArrayList<Category>();
    }

    public QuoteTask(UserListener listener, RequestBody request) {
        this.mode = 1;
        success = "0";
        msg = "";
        result = "";
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                ((CategoryListener) listener).onStart();
                super.onPreExecute();
                break;
            default:
                ((UserListener) listener).onStart();
                super.onPreExecute();
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                return load();
            default:
                return load();
        }
    }

    @Override
    public final void onPostExecute(Object parseStatus) {
        switch (mode) {
            case 0:
                deliverResult((String) parseStatus);
                break;
            default:
                deliverResult((String) parseStatus);
                break;
        }
    }

    public final String load() {
        String status = "1";
        String json;
        JSONObject jsonObject;
        JSONArray jsonArray;
        switch (mode) {
            case 0:
                // post runs outside the try here, so only parsing exceptions set status "0" in
                // this mode; anything post throws propagates out of load.
                json = HttpPoster.post(request);
                try {

                    jsonObject = new JSONObject(json);
                    jsonArray = jsonObject.getJSONArray("QUOTES_DIARY");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        // An element with a success key is a status record and sets success and
                        // msg; every other element must hold all four category keys, or getString
                        // throws and ends the loop.
                        if (jsonObject.has("success")) {
                            success = jsonObject.getString("success");
                            msg = jsonObject.getString("msg");
                        } else {
                            String cid = jsonObject.getString("cid");
                            String title = jsonObject.getString("category_name");
                            // Spaces in image paths become %20, so "my cat.jpg" turns into
                            // "my%20cat.jpg".
                            String imageURL = jsonObject.getString("category_image").replace(" ", "%20");
                            String imageURLThumb = jsonObject.getString("category_image_thumb").replace(" ", "%20");
                            Category category = new Category(cid, title, imageURL, imageURLThumb);
                            ((ArrayList<Category>) result).add(category);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Categories added before the failing element stay in result and still reach
                    // the listener.
                    status = "0";
                }
                break;

            default:
                try {
                    json = HttpPoster.post(request);
                    jsonObject = new JSONObject(json);
                    jsonArray = jsonObject.getJSONArray("QUOTES_DIARY");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        success = jsonObject.getString("success");
                        msg = jsonObject.getString("msg");
                        // result is set only by elements that carry user_id; without one the
                        // listener gets "", and with several the last wins.
                        if (jsonObject.has("user_id")) {
                            result = jsonObject.getString("user_id");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    status = "0";
                }
                break;
        }
        return status;
    }

    /**
     * parseStatus is load's "1" or "0" status, not server data.
     */
    public final void deliverResult(String parseStatus) {
        switch (mode) {
            case 0:
                ((CategoryListener) listener).onCategoriesLoaded(parseStatus, success, msg, (ArrayList<Category>) result);
                super.onPostExecute(parseStatus);
                break;
            default:
                ((UserListener) listener).onLoaded(parseStatus, success, msg, (String) result);
                super.onPostExecute(parseStatus);
                break;
        }

    }
}
