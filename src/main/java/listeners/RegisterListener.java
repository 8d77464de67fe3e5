/*
 * Keeps the user after user_register, using the name, email, auth id and type held from the
 * constructor, because the reply brings back only a user id.
 */
package listeners;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.LoginActivity;

import listener.UserListener;

/** The reply to a social sign-in's user_register: the user is kept and home opens. */
public final class RegisterListener implements UserListener {
    public final LoginActivity activity;
    public final String name, email, authId, type;

    public RegisterListener(LoginActivity activity, String name, String email, String authId, String type) {
        this.activity = activity;
        this.name = name;
        this.email = email;
        this.authId = authId;
        this.type = type;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onLoaded(String status, String success, String msg, String userId) {
        activity.progressDialog.dismiss();
        if (status.equals("1") && success.equals("1")) {
            // Stores no phone, image or password and passes false for remember me; the authId and
            // type take their place.
            activity.prefs.saveLogin(userId, name, "", email, "", authId, false, "", type);
            activity.prefs.setLogged(true);
            activity.prefs.setAutoLogin(true);
            LoginActivity.startMainActivity(activity);
        } else {
            // When the server was reached, its msg explains a refused registration; a failed
            // request shows err_server.
            activity.appHelper.showServerMessage(status.equals("1") ? msg : activity.getString(R.string.err_server));
        }
    }
}
