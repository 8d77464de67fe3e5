package ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the remote-config defaults, starts a fetch, and when it completes hands the result to
 * FetchCompleteListener to fill the alert views. All work is started from the constructor.
 */
public final class AlertConfigLoader {
    public final g9.e_2 remoteConfig;
    public final Context context;

    @SuppressLint("LongLogTag")
    public AlertConfigLoader(Context context, TextView messageView, TextView linkView, LinearLayout alertNote) {
        remoteConfig = z7.f_2.d().b(g9.l.class).c();
        this.context = context;

        g9.j_2.a_2 configBuilder = new g9.j_2.a_2();
        configBuilder.a = 3600L;

        g9.j_2 config = new g9.j_2(configBuilder);
        Tasks.call(remoteConfig.b, new g9.d_2(remoteConfig, config));

        // These four keys must match the ones FetchCompleteListener reads, or the defaults never
        // apply.
        Map<String, Object> defaultValues = new HashMap<>();
        defaultValues.put("khatikotha_alert_message", "Default alert message");
        defaultValues.put("khatikotha_alert_message_switch", false);
        defaultValues.put("khatikotha_alert_message_url", "");
        defaultValues.put("khatikotha_alert_message_url_switch", false);

        // Every default is turned into a string before it goes into the JSON object, so false is
        // stored as "false". Byte arrays are decoded with the platform default charset.
        Map<String, String> convertedValues = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaultValues.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                convertedValues.put(entry.getKey(), new String((byte[]) value));
            } else {
                convertedValues.put(entry.getKey(), value.toString());
            }
        }

        try {
            Date configActivateExpirationDate = h9.c_2.h;
            h9.c_2 configDefaults = new h9.c_2(
                    new JSONObject(convertedValues),
                    configActivateExpirationDate,
                    new JSONArray(),
                    new JSONObject(),
                    0,
                    new JSONArray()
            );
            // A JSONException from building the defaults is only logged, and the fetch below still
            // runs.
            remoteConfig.e.d(configDefaults).onSuccessTask(l8.m_2.INSTANCE, new j3.z_2(6));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }

        // Fetch using the stored minimum fetch interval
        com.google.firebase.remoteconfig.internal.b fetchHandler = remoteConfig.f;
        // Uses the stored interval when one is saved, otherwise the class constant.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds",
                com.google.firebase.remoteconfig.internal.b.i);
        // The headers are copied so the extra fetch-type header is not added to the handler's own
        // map.
        HashMap fetchHeaders = new HashMap<>(fetchHandler.h);
        fetchHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task fetchTask = fetchHandler.e.b()
                .continueWithTask(fetchHandler.c, new h9.d_2(fetchHandler, minimumFetchInterval, fetchHeaders))
                .onSuccessTask(l8.m_2.INSTANCE, new j3.y_2(7));

        // The listener gets a Boolean result and reads the values itself.
        fetchTask.onSuccessTask(remoteConfig.b, new r3.d_2(remoteConfig))
                .addOnCompleteListener(new FetchCompleteListener(this, messageView, linkView, context, alertNote));

    }

}
