package app.web.view.main.support;

import android.view.View;

import com.dorraro.changing.life.bangla.social.MainActivity;

import java.util.TimerTask;

/**
 * Runs every few seconds while the web app is open: when the offline page is showing and the
 * network is back, it loads the home page again. It stops its timer once the activity is gone.
 */
public final class PageReloadTimerTask extends TimerTask {
    public final MainActivity activity;

    public PageReloadTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            activity.pollTimer.cancel();
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.offlineLayout.getVisibility() == View.VISIBLE && activity.isNetworkAvailable()) {
                    activity.loadMainUrl();
                }
            }
        });
    }
}
