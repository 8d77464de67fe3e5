/*
 * Shows the forgot_pass reply in a server-message dialog, after closing the progress dialog that
 * onStart opened.
 */
package listeners;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.ForgotPasswordActivity;

import callbacks.ActionResultListener;

/** The forgot_pass reply: the server's message, in a dialog. */
public final class ForgotPasswordListener implements ActionResultListener {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onActionResult(String status, String success, String msg) {
        activity.progressDialog.dismiss();
        // The success value is ignored: with status "1" the server's msg is shown whether or not
        // the email was known; any other status shows err_server.
        activity.appHelper.showServerMessage(status.equals("1") ? msg : activity.getString(R.string.err_server));
    }
}
