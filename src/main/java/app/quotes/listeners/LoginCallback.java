package app.quotes.listeners;

import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.SplashActivity;

import app.quotes.callbacks.LoginResultListener;

/**
 * The splash's auto-login: a success renews the stored user; a refused login signs the user out.
 * Home opens either way, and also when the server could not be read.
 */
public final class LoginCallback implements LoginResultListener {
    public final SplashActivity activity;
    public final String authId, type;

    public LoginCallback(SplashActivity activity, String authId, String type) {
        this.activity = activity;
        this.authId = authId;
        this.type = type;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd(String status, String success, String msg, String userId, String name, String email,
                      String phone, String image) {
        if (status.equals("1")) {
            if (success.equals("1")) {
                activity.prefs.saveLogin(userId, name, phone, email, image, authId,
                        activity.prefs.prefs.getBoolean("rem", false), activity.prefs.getPass(), type);
            }
            activity.prefs.setLogged(success.equals("1"));
        }
        SplashActivity.navigateToHome(activity);
    }
}
