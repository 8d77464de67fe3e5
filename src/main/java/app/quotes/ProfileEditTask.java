/*
 * Sends profile edits and parses the server's status, message and optional picture path in the
 * background. Then, on the UI thread, it either stores the edited values in the session
 * preferences and closes ProfileEditActivity, or shows a field error or a message. It reaches the
 * activity's progress dialog, form fields and preferences by casting its listener to
 * ProfileEditActivityCallback, so it must be built with that type, as the constructor requires.
 */
package app.quotes;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import okhttp3.RequestBody;
import android.widget.Toast;

import app.quotes.listeners.ProfileEditActivityCallback;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.ProfileEditActivity;

import callbacks.ProfileEditListener;

import app.quotes.data.AppConfig;
import app.quotes.data.HttpPoster;
import app.quotes.data.SessionPrefs;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Saves profile edits. On success, the stored copy is taken from the form fields rather than from
 * the reply, except for the image path, which a reply without one leaves as it was.
 */
public final class ProfileEditTask extends AsyncTask {
    public final ProfileEditListener listener;
    public final RequestBody request;
    public String status = "0";
    public String message = "";
    /** The reply's picture; null when the reply carries none. */
    public String profileImage = null;

    /**
     * The parameter type matters: the listener field is declared as ProfileEditListener, and the
     * casts in onPreExecute and onPostExecute rely on it being a ProfileEditActivityCallback.
     */
    public ProfileEditTask(ProfileEditActivityCallback listener, RequestBody request) {
        super();
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        ((ProfileEditActivityCallback) this.listener).activity.progressDialog.show();
    }

    @Override
    public final Object doInBackground(Object... args) {
        String responseResult;
        try {
            responseResult = HttpPoster.post(this.request);
            JSONObject json = new JSONObject(responseResult);
            JSONArray rows = json.getJSONArray("QUOTES_DIARY");

            // With several rows the last success and msg win. An empty array leaves status "0", so
            // onPostExecute goes on to toast the empty message.
            for (int i = 0; i < rows.length(); ++i) {
                JSONObject row = rows.getJSONObject(i);
                status = row.getString("success");
                message = row.getString("msg");
                // user_profile is optional. Without it, profileImage stays null and the stored
                // picture is kept.
                if (row.has("user_profile")) {
                    profileImage = row.getString("user_profile");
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
        String result = (String) response;
        super.onPostExecute(response);
        ProfileEditActivity activity = ((ProfileEditActivityCallback) this.listener).activity;
        // The dialog is dismissed before any branching, so it closes on every path, including the
        // early return below.
        activity.progressDialog.dismiss();
        if (result.equals("1")) {
            if (this.status.equals("1")) {
                SessionPrefs prefs = activity.sessionPrefs;
                // Values are encoded with the session codec and stored under the same keys
                // ProfileFetchTask writes, so both tasks keep "name", "email", "mobile" and
                // "proimage" in one form.
                String encodedName = prefs.codec.encode(activity.nameEdit.getText().toString());
                SharedPreferences.Editor nameEditor = prefs.editor;
                nameEditor.putString("name", encodedName);
                nameEditor.apply();
                prefs = activity.sessionPrefs;
                String encodedEmail = prefs.codec.encode(activity.emailEdit.getText().toString());
                SharedPreferences.Editor emailEditor = prefs.editor;
                emailEditor.putString("email", encodedEmail);
                emailEditor.apply();
                prefs = activity.sessionPrefs;
                String encodedPhone = prefs.codec.encode(activity.phoneEdit.getText().toString());
                SharedPreferences.Editor phoneEditor = prefs.editor;
                phoneEditor.putString("mobile", encodedPhone);
                phoneEditor.apply();
                if (this.profileImage != null) {
                    prefs = activity.sessionPrefs;
                    String encodedImage = prefs.codec.encode(this.profileImage);
                    SharedPreferences.Editor imageEditor = prefs.editor;
                    imageEditor.putString("proimage", encodedImage);
                    imageEditor.apply();
                }
                // a changed password clears the remembered login
                if (!activity.passwordEdit.getText().toString().equals("")) {
                    SharedPreferences.Editor loginEditor = activity.sessionPrefs.editor;
                    loginEditor.putBoolean("rem", false);
                    // The saved password is cleared as a plain empty string, not passed through
                    // the codec.
                    loginEditor.putString("pass", "");
                    loginEditor.apply();
                }
                // This static flag stays set after the activity is gone, and nothing in these
                // tasks resets it.
                AppConfig.profileUpdated = Boolean.TRUE;
                activity.finish();
            } else if (this.message.contains("Email address already used")) {
                activity.emailEdit.setError(activity.getString(R.string.email_already_regis));
                activity.emailEdit.requestFocus();
                return;
            }
            // Reached both after a successful save, while the activity is already finishing, and
            // for any other server failure, showing the server's message in either case.
            activity.apiClient.showToast(this.message);
        } else {
            // Result "0" means the post or parsing threw, so only a generic error text is shown.
            Toast.makeText(activity, activity.getString(R.string.err_server), Toast.LENGTH_SHORT).show();
        }
    }
}
