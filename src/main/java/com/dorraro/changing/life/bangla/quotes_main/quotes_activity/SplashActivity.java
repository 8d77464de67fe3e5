/*
 * Splash screen that starts ad initialization, loads the stored about details and records whether
 * the launch came from a push notification. After a 500 ms delay it decides where to go next. On a
 * first launch it fetches app details from the server; on later launches it either replays a saved
 * Facebook, Google or normal login, or waits two more seconds and opens home. fetchAppDetails,
 * loginUser and routeFirstOpen read the activity's public prefs and apiClient fields, so onCreate
 * assigns those before the delayed runnable runs.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.dorraro.changing.life.bangla.R;

import app.quotes.data.ApiClient;
import app.quotes.data.AppConfig;
import app.quotes.data.AboutDetailsStore;
import app.quotes.data.SessionPrefs;
import app.quotes.listeners.AppDetailsCallback;
import app.quotes.listeners.LoginCallback;
import app.quotes.AppDetailsTask;
import app.quotes.LoginTask;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    public AboutDetailsStore configLoader;
    public SessionPrefs prefs;
    public ApiClient apiClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Initialization runs asynchronously, and the navigation below never waits for it.
        MobileAds.initialize(this, new AdStatusLogger());

        configLoader=new AboutDetailsStore(this);
        configLoader.load();



        // region  Reading the launch flag from the intent extras
        try {
            Bundle extras = getIntent().getExtras();
            // Missing extras or a missing "ispushnoti" key both give false, and any exception
            // while reading the intent also leaves the flag false.
            AppConfig.openedFromPush = extras != null && extras.containsKey("ispushnoti") ? extras.getBoolean("ispushnoti") : false;
        } catch (Exception e) {
            AppConfig.openedFromPush = false;
        }
        // endregion

        prefs = new SessionPrefs(this);
        apiClient = new ApiClient(this);

        ApiClient.setupWindow(this.getWindow());
        // Hides Status Bar
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);


        // The Handler runs on the main thread. The firstopen preference defaults to true, so a
        // fresh install with no stored value takes the app-details branch.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (prefs.prefs.getBoolean("firstopen", true)) {
                    fetchAppDetails(SplashActivity.this);
                } else {
                    if (prefs.prefs.getBoolean("autologin", false)) {
                        if (apiClient.isNetworkAvailable()) {

                            if (prefs.getLoginType().equals("facebook")) {
                                if (AccessToken.getCurrentAccessToken() != null) {
                                    loginUser(SplashActivity.this, "facebook", prefs.getAuthId());
                                } else {
                                    // Without a current Facebook token the saved login cannot be
                                    // replayed, so auto-login is switched off and later launches
                                    // take the delayed path to home.
                                    prefs.setAutoLogin(false);
                                    navigateToHome(SplashActivity.this);
                                }
                            } else if (prefs.getLoginType().equals("google")) {
                                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                    loginUser(SplashActivity.this, "google", prefs.getAuthId());
                                } else {
                                    prefs.setAutoLogin(false);
                                    navigateToHome(SplashActivity.this);
                                }
                            } else {
                                // Any stored login type other than facebook or google is replayed
                                // as a normal login with an empty auth id.
                                loginUser(SplashActivity.this, "normal", "");
                            }

                        } else {
                            // When auto-login is on but the device is offline, login is skipped
                            // and home opens at once with no extra delay.
                            navigateToHome(SplashActivity.this);
                        }

                    } else {
                        // Without auto-login the user waits 2000 ms more here, which makes 2.5 s
                        // after onCreate in total.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                navigateToHome(SplashActivity.this);
                            }
                        }, 2000);
                    }
                }
            }

        }, 500);
    }

    public static void fetchAppDetails(SplashActivity activity) {
        if (activity.apiClient.isNetworkAvailable()) {
            AppDetailsTask appDetailsTask = new AppDetailsTask(new AppDetailsCallback(activity),
                    activity.apiClient.buildRequest("get_app_details", 0,
                            "", "", "", "", "",
                            "", "", "", "", "",
                            "", "", "", "", "",
                            null));
            appDetailsTask.execute();
        } else {
            // The dialog's try-again button calls this method again, so an offline first launch
            // keeps offering retries until the network is back or the user exits.
            activity.showErrorDialog(activity.getString(R.string.err_internet_not_conn),
                    activity.getString(R.string.err_connect_net_try));
        }
    }

    public static void navigateToHome(SplashActivity activity) {
        Intent nextIntent;

        // equals is called on the field, so pushedCategoryId must not be null. Any id other than
        // "0" opens that category's quotes at position 0.
        if (AppConfig.pushedCategoryId.equals("0")) {
            /* main activity */
            nextIntent = new Intent(activity, MainActivity.class);
        } else {
            /* quotes by category */
            nextIntent = new Intent(activity, QuotesByCategory.class);
            nextIntent.putExtra("cid", AppConfig.pushedCategoryId);
            nextIntent.putExtra("cname", AppConfig.pushedCategoryName);
            nextIntent.putExtra("pos", 0);
        }

        activity.startActivity(nextIntent);
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return here.
        activity.finish();
    }

    /**
     * Passed as buildRequest's int argument by loginUser, matching the literal 0 that
     * fetchAppDetails passes.
     */
    public static final int STATUSCOL = 0;

    public static void loginUser(SplashActivity activity, String type, String authId) {
        // Uses the same fifteen string slots as fetchAppDetails: slot 5 holds the login type, 10
        // the stored email, 11 the stored password and 14 the auth id. For example, a Google
        // replay sends "google" in slot 5 and prefs.getAuthId() in slot 14. No connectivity check
        // is made here.
        LoginTask loginTask = new LoginTask(new LoginCallback(activity, authId, type),
                activity.apiClient.buildRequest("user_login", STATUSCOL, "", "", "", "", type, "", "", "", "",
                        activity.prefs.getEmail(), activity.prefs.getPass(), "", "", authId, "",
                         null));
        loginTask.execute();
    }

    public static void routeFirstOpen(SplashActivity activity) {
        boolean isFirstOpen = activity.prefs.prefs.getBoolean("firstopen", true);
        Intent nextIntent;

        if (isFirstOpen) {
            // Write first App open to false
            SharedPreferences.Editor editor = activity.prefs.editor;
            editor.putBoolean("firstopen", false);
            // Once false is stored, onCreate's check on later launches skips the app-details
            // fetch. apply writes asynchronously.
            editor.apply();

            nextIntent = new Intent(activity, LoginActivity.class);
            nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            nextIntent.putExtra("from", "");
        } else {
            nextIntent = new Intent(activity, MainActivity.class);
        }

        activity.startActivity(nextIntent);
        activity.finish();
    }


    public final void showErrorDialog(String title, String message) {
        // A late callback must not show a dialog on a finishing or destroyed activity, so those
        // calls return early.
        if (isFinishing() || isDestroyed()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(title);
        builder.setMessage(message);
        // Back and outside taps cannot dismiss the dialog, so the user must choose one of its
        // buttons.
        builder.setCancelable(false);

        // The retry button depends on matching the title string. Only the no-connection and
        // server-error titles get it, and every other dialog offers just Exit.
        if (title.equals(getString(R.string.err_internet_not_conn))
                || title.equals(getString(R.string.err_server))) {
            builder.setNegativeButton(getString(R.string.try_again), (dialog, which) -> {
                fetchAppDetails(SplashActivity.this);
            });
        }

        builder.setPositiveButton(getString(R.string.exit), (dialog, which) -> {
            SplashActivity.this.finish();
        });

        builder.show();
    }
}
