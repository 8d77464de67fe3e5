/*
 * Applies the result of the Remote Config fetch to the alert views. On success it shows or hides
 * the message and the link by their switches, sets a link handler, and makes the alert note open a
 * details dialog only when the message switch is on. On failure it removes the note's click
 * handler.
 */
package ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FetchCompleteListener implements OnCompleteListener<Boolean> {
    public final AlertConfigLoader loader;
    public final TextView messageView;
    public final TextView linkView;
    public final Context context;
    public final LinearLayout layout;

    public FetchCompleteListener(AlertConfigLoader loader, TextView messageView, TextView linkView, Context context, LinearLayout layout) {
        this.loader = loader;
        this.messageView = messageView;
        this.linkView = linkView;
        this.context = context;
        this.layout = layout;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            // The boolean is true when this call activated newly fetched values and false when
            // they were already active.
            Log.d("FirebaseHandlerRemoteConfig", "Config params updated: " + task.getResult().booleanValue());

            // Values come from the active config, falling back to the defaults set by
            // AlertConfigLoader.
            String alertMessage = loader.remoteConfig.getString("khatikotha_alert_message");
            boolean switchMessageAlert = loader.remoteConfig.getBoolean("khatikotha_alert_message_switch");
            String linkMessage = loader.remoteConfig.getString("khatikotha_alert_message_url");
            boolean switchUrlAlert = loader.remoteConfig.getBoolean("khatikotha_alert_message_url_switch");

            if (switchMessageAlert) {
                messageView.setText(alertMessage);
                messageView.setVisibility(View.VISIBLE);
                // A TextView only scrolls a marquee while it is selected.
                messageView.setSelected(true);
            } else {
                messageView.setVisibility(View.GONE);
            }

            if (switchUrlAlert) {
                linkView.setVisibility(View.VISIBLE);
                linkView.setText("Click Here");
                // Clicking the link opens the fetched URL through UrlClickListener.
                linkView.setOnClickListener(new UrlClickListener(context, linkMessage));
            } else {
                linkView.setVisibility(View.GONE);
            }

            // With the message switch off no listener is set here, so any listener already on the
            // layout stays.
            if (switchMessageAlert) {
                String playStoreLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                layout.setOnClickListener(new AlertDetailsClickListener(this, switchUrlAlert, alertMessage, linkMessage, playStoreLink));
            }

        } else {
            Log.w("FirebaseHandlerRemoteConfig", "Error fetching config", task.getException());
            // The note can no longer be tapped after a failed fetch.
            layout.setClickable(false);
            layout.setOnClickListener(null);
        }
    }
}
