package app.web.view.main.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dorraro.changing.life.bangla.social.MainActivity;

/**
 * Registered for one download: tells the user when it is complete, then unregisters itself.
 */
public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public DownloadCompleteReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.unregisterReceiver(this);
        Toast.makeText(activity, "Download complete", Toast.LENGTH_LONG).show();
    }
}
