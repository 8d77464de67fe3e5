/*
 * Posts a request and reports the transport result, plus the server's success and msg, to an
 * ActionResultListener, with the same flow and defaults as ActionStatusTask.
 */
package app.quotes;

import android.os.AsyncTask;
import okhttp3.RequestBody;

import callbacks.ActionResultListener;

import app.quotes.data.HttpPoster;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusCheckTask extends AsyncTask {
    public final ActionResultListener listener;
    public final RequestBody request;
    public String status;
    public String message;

    public StatusCheckTask(ActionResultListener listener, RequestBody request) {
        super();
        this.status = "0";
        this.message = "";
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void onPreExecute() {
        // onStart runs on the UI thread before the post begins.
        this.listener.onStart();
        super.onPreExecute();
    }

    @Override
    public final Object doInBackground(Object... args) {
        String serverResponse;
        try {
            serverResponse = HttpPoster.post(this.request);
            JSONObject data = new JSONObject(serverResponse);
            JSONArray jsonArray = data.getJSONArray("QUOTES_DIARY");
            // Only the last row's success and msg are kept. An empty array still gives result "1"
            // with status "0" and message "".
            for (int index = 0; index < jsonArray.length(); ++index) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                status = jsonObject.getString("success");
                message = jsonObject.getString("msg");
            }
            // "1" means the reply was read, not that the server succeeded, so listeners must check
            // status for that.
            serverResponse = "1";
        } catch (Exception exp) {
            exp.printStackTrace();
            serverResponse = "0";
        }
        return serverResponse;
    }

    @Override
    public final void onPostExecute(Object response) {
        String responseStatus = (String) response;
        this.listener.onActionResult(responseStatus, this.status, this.message);
        super.onPostExecute(response);
    }
}
