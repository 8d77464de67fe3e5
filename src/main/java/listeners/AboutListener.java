/*
 * Drives the about screen from the get_app_details reply, keeping the activity's progress dialog
 * up from start to end; every branch of onEnd calls back into the activity's configLoader or
 * appHelper.
 */
package listeners;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.AcitivityAbout;

import app.quotes.callbacks.AppDetailsListener;

/** The about screen's get_app_details: fresh details are kept and shown; otherwise the saved ones, if any. */
public final class AboutListener implements AppDetailsListener {
    public final AcitivityAbout activity;

    public AboutListener(AcitivityAbout activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onEnd(String status, String success, String msg) {
        activity.progressDialog.dismiss();
        if (status.equals("1") && success.equals("1")) {
            activity.configLoader.onVersionCurrent();
            activity.populateAboutContent();
        } else if (success.equals("-1")) {
            activity.appHelper.showErrorDialog(activity.getString(R.string.error_unauth_access), msg);
        } else if (success.equals("-2")) {
            activity.appHelper.showServerMessage(msg);
        } else if (activity.configLoader.loadSavedConfig()) {
            activity.populateAboutContent();
        } else {
            activity.appHelper.showServerMessage(activity.getString(R.string.err_server));
        }
    }
}
