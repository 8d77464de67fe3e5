/*
 * Posts one request off the UI thread and reports the server's success flag and message to an
 * ActionResultListener, between calls to onStart and onActionResult. The transport result is kept
 * apart from the server's own status: "1" when the reply was parsed, "0" on any exception.
 */
package app.quotes;

import android.os.AsyncTask;
import okhttp3.RequestBody;

import callbacks.ActionResultListener;

import app.quotes.data.HttpPoster;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionStatusTask extends AsyncTask {
    public final ActionResultListener listener;
    public final RequestBody request;
    /**
     * Stays "0", and message stays "", when the reply's array is empty, so a parsed empty reply
     * still reaches the listener as result "1" with status "0".
     */
    public String status;
    public String message;

    public ActionStatusTask(ActionResultListener listener, RequestBody request) {
        super();
        this.status = "0";
        this.message = "";
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void onPreExecute() {
        this.listener.onStart();
        super.onPreExecute();
    }

    @Override
    public final Object doInBackground(Object... args) {
        String responseResult;
        try {
            responseResult = HttpPoster.post(this.request);
            JSONObject json = new JSONObject(responseResult);
            JSONArray rows = json.getJSONArray("QUOTES_DIARY");

            // Each row overwrites status and message, so with several rows only the last one is
            // reported.
            for (int i = 0; i < rows.length(); ++i) {
                JSONObject row = rows.getJSONObject(i);
                status = row.getString("success");
                message = row.getString("msg");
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
        String result = (String) response;
        this.listener.onActionResult(result, this.status, this.message);
        super.onPostExecute(response);
    }
}
