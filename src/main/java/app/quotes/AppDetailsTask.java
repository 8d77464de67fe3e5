/*
 * Posts the prepared request off the main thread and reads the QUOTES_DIARY array. Each row whose
 * success is "1" writes its about details, update prompt and ad settings into AppConfig's static
 * fields. The listener's onStart runs on the main thread before the request. Its onEnd runs there
 * after the request, with the parse status and the last row's success and msg. When rows repeat,
 * later ones overwrite earlier ones.
 */
package app.quotes;

import android.os.AsyncTask;

import app.quotes.callbacks.AppDetailsListener;
import app.quotes.data.AppConfig;
import app.quotes.data.HttpPoster;

import models.AboutDetails;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches get_app_details. A row with success "1" fills AppConfig: the about details, the update
 * prompt (flag, version code, message) and the ad settings.
 */
public final class AppDetailsTask extends AsyncTask {
    public final AppDetailsListener listener;
    public final RequestBody request;
    /**
     * These start as "0" and "", so an empty array, or a failure before the first row, still
     * reports defined values to onEnd.
     */
    public String success = "0", msg = "";

    public AppDetailsTask(AppDetailsListener listener, RequestBody request) {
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
            // A network, JSON or missing-key error jumps to the catch below, and AppConfig fields
            // already written stay written.
            JSONArray rows = new JSONObject(HttpPoster.post(request)).getJSONArray("QUOTES_DIARY");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // Every row overwrites these. For rows with success "1" then "0", onEnd sees "0".
                success = row.getString("success");
                msg = row.getString("msg");
                // A row with any other success value leaves AppConfig unchanged.
                if (success.equals("1")) {
                    AppConfig.aboutDetails = new AboutDetails(row.getString("app_name"), row.getString("app_logo"),
                            row.getString("app_description"), row.getString("app_version"),
                            row.getString("app_company"), row.getString("app_contact"), row.getString("app_email"),
                            row.getString("app_website"));
                    AppConfig.updateEnabled = row.getBoolean("update_enabled");
                    AppConfig.updateVersionCode = row.getString("update_version_code");
                    AppConfig.updateMessage = row.getString("update_message");
                    AppConfig.bannerEnabled = row.getBoolean("banner_enabled");
                    AppConfig.interstitialEnabled = row.getBoolean("interstitial_enabled");
                    AppConfig.nativeEnabled = row.getBoolean("native_enabled");
                    AppConfig.bannerNetwork = row.getString("banner_network");
                    AppConfig.interstitialNetwork = row.getString("interstitial_network");
                    AppConfig.nativeNetwork = row.getString("native_network");
                    AppConfig.bannerUnitId = row.getString("banner_unit_id");
                    AppConfig.interstitialUnitId = row.getString("interstitial_unit_id");
                    AppConfig.nativeUnitId = row.getString("native_unit_id");
                    AppConfig.startAppId = row.getString("startapp_id");
                    // This value drives the every-n-th-opening interstitial check. A value that
                    // can't be read as an int throws, which sends the task to the catch.
                    AppConfig.interstitialInterval = row.getInt("interstitial_position");
                    AppConfig.nativeAdInterval = row.getInt("native_position");
                }
            }
            // "1" means parsing finished, even if no row had success "1". The success argument
            // tells these cases apart.
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            // Here success and msg keep whatever the last fully read row gave them.
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object status) {
        // The cast holds because doInBackground only returns the Strings "1" or "0".
        listener.onEnd((String) status, success, msg);
        super.onPostExecute(status);
    }
}
