/*
 * Loads the user's profile from the server. When the server reports success, it stores name,
 * email, phone and picture in the session preferences and then asks ProfileActivity to refresh its
 * views. Like ProfileEditTask, it reaches the activity by casting its listener to
 * ProfileActivityCallback, and shows and dismisses the activity's progress dialog around the
 * request. Server statuses "-1" and "-2" get their own dialogs, and any other status shows a
 * failed state.
 */
package app.quotes;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import okhttp3.RequestBody;
import android.widget.Toast;

import app.quotes.listeners.ProfileActivityCallback;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.ProfileActivity;

import callbacks.ProfileListener;

import app.quotes.data.HttpPoster;
import app.quotes.data.SessionPrefs;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProfileFetchTask extends AsyncTask {
    public final ProfileListener listener;
    public final RequestBody request;
    public String status;
    /**
     * Always empty, and passed as the tag or message to each failure call below.
     */
    public final String errorTag = "";
    public String name;
    public String email;
    public String phone;
    /**
     * The fields default to "", so an empty reply array leaves empty strings, status stays "0" and
     * the default branch runs.
     */
    public String profileImage;

    public ProfileFetchTask(ProfileActivityCallback listener, RequestBody request) {
        super();
        this.status = "0";
        this.name = "";
        this.email = "";
        this.phone = "";
        this.profileImage = "";
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void onPreExecute() {
        ((ProfileActivityCallback) this.listener).activity.progressDialog.show();
        super.onPreExecute();
    }

    @Override
    public final Object doInBackground(Object... args) {
        String serverResponse;
        try {
            serverResponse = HttpPoster.post(this.request);
            JSONObject data = new JSONObject(serverResponse);

            JSONArray jsonArray = data.getJSONArray("QUOTES_DIARY");
            // Every row must hold all six keys read below. A row missing any of them, whatever its
            // success value, ends the whole reply as "0" and the generic server error. With
            // several rows, the last one wins.
            for (int index = 0; index < jsonArray.length(); ++index) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                status = jsonObject.getString("success");
                // Read only to require the key; the value is discarded.
                jsonObject.getString("user_id");
                name = jsonObject.getString("name");
                email = jsonObject.getString("email");
                phone = jsonObject.getString("phone");
                profileImage = jsonObject.getString("user_profile");

            }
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
        ProfileActivity activity = ((ProfileActivityCallback) this.listener).activity;
        // Dismissed before branching, so every outcome closes the dialog.
        activity.progressDialog.dismiss();
        if (responseStatus.equals("1")) {
            // For status "1" all four values are stored, the picture included even when empty.
            // ProfileEditTask instead keeps the stored picture when its reply has none.
            switch (this.status) {
                case "1": {
                    SessionPrefs prefs = activity.sessionPrefs;
                    String encodedName = prefs.codec.encode(this.name);
                    SharedPreferences.Editor nameEditor = prefs.editor;
                    nameEditor.putString("name", encodedName);
                    nameEditor.apply();
                    prefs = activity.sessionPrefs;
                    String encodedEmail = prefs.codec.encode(this.email);
                    SharedPreferences.Editor emailEditor = prefs.editor;
                    emailEditor.putString("email", encodedEmail);
                    emailEditor.apply();
                    prefs = activity.sessionPrefs;
                    String encodedPhone = prefs.codec.encode(this.phone);
                    SharedPreferences.Editor phoneEditor = prefs.editor;
                    phoneEditor.putString("mobile", encodedPhone);
                    phoneEditor.apply();
                    prefs = activity.sessionPrefs;
                    String encodedImage = prefs.codec.encode(this.profileImage);
                    SharedPreferences.Editor imageEditor = prefs.editor;
                    imageEditor.putString("proimage", encodedImage);
                    imageEditor.apply();
                    // Called only after all four values have been applied.
                    activity.updateProfileViews();
                    break;
                }
                case "-1":
                    activity.apiClient.showErrorDialog(activity.getString(R.string.error_unauth_access), this.errorTag);
                    break;
                case "-2":
                    activity.apiClient.showServerMessage(this.errorTag);
                    break;
                default:
                    // Any status other than "1", "-1" or "-2", including the default "0", lands
                    // here.
                    activity.showStatus(Boolean.FALSE, this.errorTag);
                    break;
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.err_server), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(response);
    }
}
