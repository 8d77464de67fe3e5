/*
 * Shows a progress dialog while sign-up runs and dismisses it when the reply comes. Only status
 * "1" with success "1" counts as success.
 */
package app.quotes.listeners;

import android.widget.Toast;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.RegisterActivity;

import listener.UserListener;

/** The sign-up's reply: on success back to the login screen, otherwise the server's message. */
public final class RegisterCallback implements UserListener {
    public final RegisterActivity activity;

    public RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onLoaded(String status, String success, String msg, String userId) {
        activity.progressDialog.dismiss();
        if (status.equals("1") && success.equals("1")) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            // A read reply shows the server's msg; an unread one shows the generic server error
            // string.
            activity.appHelper.showServerMessage(status.equals("1") ? msg : activity.getString(R.string.err_server));
        }
    }
}
