/*
 * Posts one request in the background with AsyncTask and reports back to an ActionResultListener.
 * onStart fires on the UI thread in onPreExecute, and fetch runs the request and parses the
 * QUOTES_DIARY array on a worker thread. onPostExecute then routes fetch's status through
 * deliverResult to onActionResult, together with the success and msg fields. Those fields pass
 * between threads only in that order: written in fetch, read after it returns.
 */
package app.quotes;

import android.os.AsyncTask;
import okhttp3.RequestBody;

import callbacks.ActionResultListener;

import app.quotes.data.HttpPoster;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts one request and reports the parse status, plus the server's success and msg, to a
 * ActionResultListener.
 */
public final class StatusTask extends AsyncTask {

    // CONNECTION AND PARSING OF QUOTES_DIARY STATUS RESPONSES //
    public final int mode;
    public final ActionResultListener listener;
    public final RequestBody request;
    /**
     * If the array is empty the call still reports status "1", but with these defaults, "0" and
     * "".
     */
    public String success = "0", msg = "";


    public StatusTask(ActionResultListener listener, RequestBody request, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                listener.onStart();
                super.onPreExecute();
                break;
            default:
                listener.onStart();
                super.onPreExecute();
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                return fetch();
            default:
                return fetch();
        }

    }

    /**
     * Runs on the UI thread after doInBackground returns, so the listener sees the final field
     * values.
     */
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

    /**
     * Status starts at "1" and drops to "0" on any exception from the post, the JSON parse, or a
     * missing success or msg key.
     */
    public final String fetch() {
        String status = "1";
        String json;
        JSONObject jsonObject;
        JSONArray jsonArray;
        switch (mode) {
            case 0:
                try {
                    json = HttpPoster.post(request);
                    jsonObject = new JSONObject(json);
                    jsonArray = jsonObject.getJSONArray("QUOTES_DIARY");
                    // Later elements overwrite earlier ones, so with two elements only the
                    // second's success and msg are reported.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        success = jsonObject.getString("success");
                        msg = jsonObject.getString("msg");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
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
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Values set by elements before the failing one are kept and still delivered.
                    status = "0";
                }
                break;
        }
        return status;
    }

    /**
     * parseStatus is fetch's status string. When it is "0", success and msg may still hold their
     * defaults.
     */
    public final void deliverResult(String parseStatus) {
        listener.onActionResult(parseStatus, success, msg);
        super.onPostExecute(parseStatus);
    }

}
