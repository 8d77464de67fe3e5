/*
 * Configures Firebase Remote Config and starts a fetch whose result drives the alert message, the
 * link and the tap target of the alert note. The constructor sets the fetch interval and defaults,
 * then hands the views to a FetchCompleteListener that reads the values back through remoteConfig.
 */
package ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;


public final class AlertConfigLoader {
    /**
     * Shared singleton instance, read later by FetchCompleteListener to get the fetched values.
     */
    public final FirebaseRemoteConfig remoteConfig;
    public final Context context;

    @SuppressLint("LongLogTag")
    public AlertConfigLoader(Context context, TextView messageView, TextView linkView, LinearLayout alertNote) {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        this.context = context;

        // 3600 seconds means fetches within an hour of the last one reuse cached values.
        FirebaseRemoteConfigSettings config = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        remoteConfig.setConfigSettingsAsync(config);

        // Both switches default to false, so the alert message and the link stay hidden until
        // fetched config turns them on.
        Map<String, Object> defaultValues = new HashMap<>();
        defaultValues.put("khatikotha_alert_message", "Default alert message");
        defaultValues.put("khatikotha_alert_message_switch", false);
        defaultValues.put("khatikotha_alert_message_url", "");
        defaultValues.put("khatikotha_alert_message_url_switch", false);

        remoteConfig.setDefaultsAsync(defaultValues);

        // Runs asynchronously; the listener is called on completion, whether the fetch succeeds or
        // fails.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new FetchCompleteListener(this, messageView, linkView, context, alertNote));

    }

}
