/*
 * Runs one POST off the UI thread through AsyncTask and reports the outcome to an
 * ActionResultListener. onPreExecute calls onStart on the UI thread, doInBackground runs fetch on
 * a worker thread, and onPostExecute hands fetch's status to deliverResult. deliverResult passes
 * that status, with the success and msg fields, to onActionResult. The fields are written on the
 * worker thread and read only after onPostExecute, which AsyncTask runs after doInBackground
 * returns.
 */
package app.quotes;

import android.os.AsyncTask;
import okhttp3.RequestBody;

import callbacks.ActionResultListener;

import app.quotes.data.HttpPoster;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends one request and passes the parse status and the server's success and msg to a
 * ActionResultListener.
 */
public final class MessageTask extends AsyncTask {

    // CONNECTION AND PARSING OF QUOTES_DIARY MESSAGE RESPONSES //
    public final int mode;
    public final ActionResultListener listener;
    public final RequestBody request;
    /**
     * The defaults "0" and "" reach the listener unchanged when the response array is empty or
     * parsing fails before the first element.
     */
    public String success = "0", msg = "";


    public MessageTask(ActionResultListener listener, RequestBody request, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.request = request;
    }

    /**
     * Runs on the UI thread before the background work, so the listener can show progress before
     * any request is sent.
     */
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
     * Returns "1" when the post and parse finish without an exception and "0" otherwise; every
     * exception, network or JSON, is caught here.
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
                    // Each element overwrites success and msg, so the last one wins: for
                    // [{success:1,msg:a},{success:0,msg:b}] the listener gets "0" and "b".
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        success = jsonObject.getString("success");
                        msg = jsonObject.getString("msg");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // success and msg keep whatever earlier elements set before the failure.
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
                    status = "0";
                }
                break;
        }
        return status;
    }

    /**
     * parseStatus is fetch's "1" or "0" result. With "0", success and msg can be defaults or partial
     * values.
     */
    public final void deliverResult(String parseStatus) {
        listener.onActionResult(parseStatus, success, msg);
        super.onPostExecute(parseStatus);
    }

}
