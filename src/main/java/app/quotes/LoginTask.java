/*
 * Posts a prepared login request off the main thread and reports the parsed reply to a
 * LoginResultListener. onPreExecute calls listener.onStart on the UI thread, doInBackground fills
 * the string fields from the reply's QUOTES_DIARY rows, and onPostExecute passes them, with a "1"
 * or "0" status, to onEnd.
 */
package app.quotes;

import android.os.AsyncTask;

import app.quotes.callbacks.LoginResultListener;
import app.quotes.data.HttpPoster;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/** Sends user_login and hands the server's success, msg and the user's details to the listener. */
public final class LoginTask extends AsyncTask {
    public final LoginResultListener listener;
    public final RequestBody request;
    /**
     * These defaults stand when the array is empty. With several rows, each row overwrites them,
     * so the last row wins.
     */
    public String success = "0", msg = "", userId = "", name = "", email = "", phone = "", image = "";

    public LoginTask(LoginResultListener listener, RequestBody request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void onPreExecute() {
        listener.onStart();
        super.onPreExecute();
    }

    @Override
    public final Object doInBackground(Object... args) {
        try {
            JSONArray rows = new JSONObject(HttpPoster.post(request)).getJSONArray("QUOTES_DIARY");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                success = row.getString("success");
                msg = row.getString("msg");
                // User fields are read only when the row has user_id, so a reply without it leaves
                // them empty.
                if (row.has("user_id")) {
                    userId = row.getString("user_id");
                    name = row.getString("name");
                    email = row.getString("email");
                    phone = row.getString("phone");
                    image = row.getString("user_profile");
                }
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, network or JSON, gives status "0". Fields set before the failure keep
            // their values.
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object status) {
        listener.onEnd((String) status, success, msg, userId, name, email, phone, image);
        super.onPostExecute(status);
    }
}
