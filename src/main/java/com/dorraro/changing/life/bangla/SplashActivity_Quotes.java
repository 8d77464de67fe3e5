/*
 * Shows a splash screen and then, after a half-second delay, decides where the app goes next. On
 * the first launch it requests app details from the server, or shows an error dialog with a retry
 * button when there is no network. On later launches with auto-login enabled, it re-authenticates
 * through LoadLogin using the stored login type and decrypted id, falling back to opening the
 * start screen. The static helpers take the activity as a parameter and read its preferences and
 * apiClient fields, so onCreate must assign those before the delayed callback runs.
 */
package com.dorraro.changing.life.bangla;

import a.e.t;
import app.quotes.lib.core.asynctask.LoadAppDetails;
import app.quotes.lib.core.asynctask.LoadLogin;
import app.quotes.lib.core.callbacks.SplashAppDetailsListener;
import app.quotes.lib.core.callbacks.SplashLoginListener;
import app.quotes.lib.core.utils.Constant;
import app.quotes.lib.core.utils.Methods;
import app.quotes.lib.core.utils.SharedPref;
import app.quotes.lib.core.utils.StartupHelper;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

public class SplashActivity_Quotes extends AppCompatActivity {

    /**
     * Assigned in onCreate; it holds the "firstopen" and "autologin" flags, the login type and the
     * encrypted "auth_id" read below.
     */
    public SharedPref preferences;
    public StartupHelper startupHelper;
    public Methods apiClient;
    /**
     * Sent as the "pos" extra whenever a start category is opened.
     */
    public static final int defaultPosition = 0;

    /**
     * Offline, the dialog title is err_internet_not_conn, which makes showErrorDialog add a retry
     * button that calls this method again. The user can keep retrying until the network returns or
     * they choose exit.
     */
    public static void loadAppDetails(final SplashActivity_Quotes activity) {

        if (activity.apiClient.isNetworkAvailable()) {

            // Only the action name "get_app_details" and the 0 are meaningful here; the empty
            // strings and null fill the remaining positional parameters of getAPIRequest.
            new LoadAppDetails(new SplashAppDetailsListener(activity), activity.apiClient.getAPIRequest("get_app_details", 0, "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", null)).execute();
        } else {
            activity.showErrorDialog(activity.getString(R.string.err_internet_not_conn),
                    activity.getString(R.string.err_connect_net_try));
        }
    }

    /**
     * Clears "firstopen" before leaving, so the next launch takes the non-first-launch path in
     * onCreate instead of reloading app details.
     */
    public static void openLoginOrMain(final SplashActivity_Quotes activity) {
        if (Boolean.valueOf(activity.preferences.sharedPreferences.getBoolean("firstopen", true))) {
            SharedPref sharedPref = activity.preferences;
            sharedPref.editor.putBoolean("firstopen", false);
            sharedPref.editor.apply();
            Intent loginIntent = new Intent(activity, LoginActivity.class);
            // The login screen receives an empty "from" extra.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            loginIntent.putExtra("from", "");
            activity.startActivity(loginIntent);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, MainActivity_Quotes.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * For "normal" logins the id is "", so the request carries only the stored email and password.
     * The listener also receives the id and type.
     */
    public static void loginUser(final SplashActivity_Quotes activity, final String type, final String id) {
        String api;
        api = activity.apiClient.getAPIRequest("user_login", 0, "", "", "", "", type, "", "", "", "", activity.preferences.getEmail(), activity.preferences.getPassword(), "", "", id, "", null);

        new LoadLogin(new SplashLoginListener(activity, id, type), api).execute();
    }

    /**
     * A retry button is added only for the two titles checked below. The exit button is added in
     * every case and finishes the activity.
     */
    public final void showErrorDialog(String title, String msg) {
        d.b.c.i_2.a_2 alertDialog = new d.b.c.i_2.a_2(this, R.style.AlertDialogTheme);

        AlertController.b_2 params = alertDialog.a;
        params.d = title;
        params.f = msg;
        params.m = false;

        // Titles are matched by their text, so a caller must pass exactly one of these resource
        // strings for the retry button to appear.
        if (title.equals(getString(R.string.err_internet_not_conn)) || title.equals(getString(R.string.err_server))) {

            alertDialog.b(getString(R.string.try_again), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    loadAppDetails(SplashActivity_Quotes.this);
                }
            });
        }

        alertDialog.d(getString(R.string.exit), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertDialog.f();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quotes_activity_splash);

        startupHelper = new StartupHelper(this);
        startupHelper.initialize();

        // getExtras() returns null when the activity is launched without extras; the resulting
        // exception is caught, and the shared static flag is set to false.
        try {
            Constant.isFromPushNotification = getIntent().getExtras().getBoolean("ispushnoti", false);
        } catch (Exception e) {
            Constant.isFromPushNotification = false;
        }

        // These must be set before the 500 ms callback fires, because every static helper it calls
        // reads them.
        preferences = new SharedPref(this);
        apiClient = new Methods(this);
        apiClient.styleWindow(getWindow());

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar_login);
        int delayTime = 500;

        // Runs on the main thread after 500 ms, giving the splash layout time to show.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Boolean.valueOf(preferences.sharedPreferences.getBoolean("firstopen", true))) {
                    loadAppDetails(SplashActivity_Quotes.this);
                } else {
                    // With auto-login on but no network, login is skipped and the start screen
                    // opens at once, without the extra two-second wait.
                    if (Boolean.valueOf(preferences.sharedPreferences.getBoolean("autologin", false))) {
                        if (apiClient.isNetworkAvailable()) {
                            // If the check for the stored login type returns null, auto-login is
                            // switched off so the next launch skips this branch.
                            if (preferences.getLoginType().equals("facebook")) {
                                if (t.c() != null) {
                                    // "auth_id" is stored encrypted and is decrypted through the
                                    // codec before it is sent.
                                    loginUser(SplashActivity_Quotes.this, "facebook", preferences.codec.decrypt(preferences.sharedPreferences.getString("auth_id", "")));
                                } else {
                                    preferences.setAutoLogin(false);
                                    openMainOrCategory(SplashActivity_Quotes.this);
                                }
                            } else if (preferences.getLoginType().equals("google")) {
                                if (FirebaseAuth.getInstance().f != null) {
                                    loginUser(SplashActivity_Quotes.this, "google", preferences.codec.decrypt(preferences.sharedPreferences.getString("auth_id", "")));
                                } else {
                                    preferences.setAutoLogin(false);
                                    openMainOrCategory(SplashActivity_Quotes.this);
                                }
                            } else {
                                // Any login type other than "facebook" or "google" is treated as
                                // "normal".
                                loginUser(SplashActivity_Quotes.this, "normal", "");
                            }
                        } else {
                            openMainOrCategory(SplashActivity_Quotes.this);
                        }
                    } else {
                        // Without auto-login, a further 2000 ms wait gives a splash of about 2.5 s
                        // in total.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                openMainOrCategory(SplashActivity_Quotes.this);
                            }
                        }, 2000);
                    }
                }
            }
        }, delayTime);
    }

    public static void openMainOrCategory(SplashActivity_Quotes activity) {
        Intent intent;
        // A start category id of "0" opens the main screen. Any other id, for example "5", opens
        // QuotesByCategory with cid "5", the category name and pos 0.
        if (Constant.startCategoryId.equals("0")) {
            intent = new Intent(activity, MainActivity_Quotes.class);
        } else {
            intent = new Intent(activity, QuotesByCategory.class);
            intent.putExtra("cid", Constant.startCategoryId);
            intent.putExtra("cname", Constant.startCategoryName);
            intent.putExtra("pos", defaultPosition);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
