/*
 * Handles the splash screen's app-details reply. An unread reply, a "-1" or a "-2" each shows an
 * error dialog on the activity. Any other success value saves the fetched details through
 * configLoader.onVersionCurrent and then routes the first open.
 */
package app.quotes.listeners;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.SplashActivity;

import app.quotes.callbacks.AppDetailsListener;

/** The first run's get_app_details: fresh details are kept and login opens; a failure offers retry or exit. */
public final class AppDetailsCallback implements AppDetailsListener {
    public final SplashActivity activity;

    public AppDetailsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd(String status, String success, String msg) {
        // Status is checked before success because success and msg only describe a reply that was
        // read.
        if (!status.equals("1")) {
            activity.showErrorDialog(activity.getString(R.string.err_server), activity.getString(R.string.err_connect_net_try));
        } else if (success.equals("-1")) {
            activity.showErrorDialog(activity.getString(R.string.error_unauth_access), msg);
        } else if (success.equals("-2")) {
            activity.showErrorDialog(activity.getString(R.string.err_server), msg);
        } else {
            activity.configLoader.onVersionCurrent();
            SplashActivity.routeFirstOpen(activity);
        }
    }
}
