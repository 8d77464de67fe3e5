/*
 * Completes the email login screen: onStart shows the progress dialog, and onEnd always dismisses
 * it before it branches on status and then on success.
 */
package listeners;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.LoginActivity;

import app.quotes.callbacks.LoginResultListener;

/**
 * The email login's reply. A success keeps the user (email and password too, which "remember me"
 * fills in next time) and returns to the screen that asked for it, or opens home.
 */
public final class LoginListener implements LoginResultListener {
    public final LoginActivity activity;

    public LoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onEnd(String status, String success, String msg, String userId, String name, String email,
                      String phone, String image) {
        activity.progressDialog.dismiss();
        // Status is checked before success, so a failed request shows the generic error whatever
        // success holds.
        if (!status.equals("1")) {
            activity.appHelper.showServerMessage(activity.getString(R.string.err_server));
        } else if (success.equals("1")) {
            // The empty sixth argument takes the place that RegisterListener fills with the social
            // authId, and "normal" marks the login type.
            activity.prefs.saveLogin(userId, name, phone, email, image, "", activity.rememberMeCheckBox.isChecked(),
                    activity.passwordEditText.getText().toString(), "normal");
            activity.prefs.setLogged(true);
            activity.prefs.setAutoLogin(true);
            activity.appHelper.showToast(msg);
            // The constant comes first, so a null fromScreen goes home instead of throwing; "app"
            // finishes this screen and returns to the one below it.
            if ("app".equals(activity.fromScreen)) {
                activity.finish();
            } else {
                LoginActivity.startMainActivity(activity);
            }
        } else if (success.equals("-1")) {
            activity.appHelper.showErrorDialog(activity.getString(R.string.error_unauth_access), msg);
        } else {
            activity.appHelper.showServerMessage(msg);
        }
    }
}
