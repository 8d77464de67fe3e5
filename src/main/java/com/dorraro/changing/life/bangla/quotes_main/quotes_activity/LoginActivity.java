/*
 * Signs a user in by email and password, by Google or by Facebook, or lets them skip straight to
 * MainActivity. onCreate first signs out of both Facebook and Firebase, then binds the views and
 * sets click handlers. Email login validates both fields and sends a "normal" "user_login" request
 * through LoginTask to LoginListener. Google sign-in runs as an activity launched with request
 * code 112, and onActivityResult turns the returned ID token into a Firebase credential. A styled
 * button clicks the Facebook LoginButton, whose access token also becomes a Firebase credential.
 * The static registerUser and startMainActivity take the activity as a parameter, so code outside
 * the class can drive registration and navigation.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.refactor.library.SmoothCheckBox;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.dorraro.changing.life.bangla.R;

import app.quotes.data.ApiClient;
import app.quotes.data.SessionPrefs;

import java.util.Arrays;

import listeners.FacebookLoginListener;
import listeners.GoogleLoginListener;
import listeners.LoginListener;
import listeners.RegisterListener;

import app.quotes.LoginTask;
import app.quotes.QuoteTask;

public class LoginActivity extends AppCompatActivity {
    /**
     * This manager receives the Facebook results that onActivityResult forwards. It must be the
     * same instance registered on facebookLoginButton, or the callback below never fires.
     */
    public CallbackManagerImpl callbackManager;
    public Button loginButton, skipButton;
    public TextView signupText, forgotPasswordText;
    public ProgressDialog progressDialog;
    public ApiClient appHelper;
    public EditText emailEditText, passwordEditText;
    public LinearLayout rememberMeLayout;
    public SmoothCheckBox rememberMeCheckBox;
    public SessionPrefs prefs;
    /**
     * The "" default is overwritten in onCreate by getStringExtra, which returns null when the
     * intent has no "from" extra.
     */
    public String fromScreen = "";
    public static final int DEFAULT_FLAG = 0;
    public FirebaseAuth firebaseAuth;
    public MaterialButton googleButton, facebookButton;

    public LoginButton facebookLoginButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        firebaseAuth = FirebaseAuth.getInstance();

        // Each sign-out has its own try block, so a failure in one still lets the other run.
        try {
            LoginManager.getInstance().logOut();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        try {
            FirebaseAuth.getInstance().signOut();
        }
        catch (Exception e){
            e.printStackTrace();
        }

        fromScreen = getIntent().getStringExtra("from");

        prefs = new SessionPrefs(this);
        appHelper = new ApiClient(this);
        appHelper.applyWindowTheme(getWindow());
        ApiClient.setupWindow(getWindow());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        googleButton = findViewById(R.id.btn_login_google);
        facebookButton = findViewById(R.id.btn_login_fb);

        facebookLoginButton = findViewById(R.id.login_button);

        // Asks Facebook for the "email" read permission during its login flow.
        facebookLoginButton.setReadPermissions(Arrays.asList("email"));
        callbackManager = new CallbackManagerImpl();

        rememberMeLayout = findViewById(R.id.ll_checkbox);
        rememberMeCheckBox = findViewById(R.id.cb_rememberme);
        emailEditText = findViewById(R.id.et_login_email);
        passwordEditText = findViewById(R.id.et_login_password);
        loginButton = findViewById(R.id.button_login);
        skipButton = findViewById(R.id.button_skip);
        signupText = findViewById(R.id.tv_login_signup);
        forgotPasswordText = findViewById(R.id.tv_forgotpass);

        TextView textView = findViewById(R.id.tv);

        textView.setTypeface(textView.getTypeface(),
                Typeface.BOLD);
        forgotPasswordText.setTypeface(forgotPasswordText.getTypeface(),
                Typeface.BOLD);
        signupText.setTypeface(signupText.getTypeface(),
                Typeface.BOLD);
        loginButton.setTypeface(loginButton.getTypeface(),
                Typeface.BOLD);
        skipButton.setTypeface(skipButton.getTypeface(),
                Typeface.BOLD);

        // Tapping anywhere on the row toggles the checkbox, so the whole row acts as the hit
        // target.
        rememberMeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rememberMeCheckBox.setChecked(!rememberMeCheckBox.isChecked());
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening MainActivity also finishes this screen, so Back does not return to
                // login.
                startMainActivity(LoginActivity.this);
            }
        });

        signupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                // With CLEAR_TOP, if RegisterActivity is already in the back stack, the activities
                // above it are removed instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (appHelper.isNetworkAvailable()) {

                    // Errors from an earlier attempt are cleared first, so only the problems from
                    // this attempt are shown.
                    emailEditText.setError(null);
                    passwordEditText.setError(null);
                    String email = emailEditText.getText().toString();
                    String password = passwordEditText.getText().toString();
                    boolean cancel = false;
                    View focusView = null;
                    // An empty password is flagged before any other password check.
                    if (TextUtils.isEmpty(password) || !(password.length() > 0)) {
                        passwordEditText.setError(getString(R.string.error_password_sort));
                        focusView = passwordEditText;
                        cancel = true;
                    }
                    // A trailing space in the password is rejected and replaces the earlier
                    // message. For example, "abc " shows pass_end_space.
                    if (passwordEditText.getText().toString().endsWith(" ")) {
                        passwordEditText.setError(getString(R.string.pass_end_space));
                        focusView = passwordEditText;
                        cancel = true;

                    }
                    // The email checks run last, so when both fields fail, focusView ends on the
                    // email field. "abc" fails for lacking "@", and "a b@c" fails for its space.
                    if (TextUtils.isEmpty(email)) {
                        emailEditText.setError(getString(R.string.cannot_empty));
                        focusView = emailEditText;
                        cancel = true;
                    } else if (!email.contains("@") || email.contains(" ")) {
                        emailEditText.setError(getString(R.string.error_invalid_email));
                        focusView = emailEditText;
                        cancel = true;
                    }
                    // focusView is set on every path that sets cancel, so requestFocus never runs
                    // on null.
                    if (cancel) {
                        // There was an error; don't attempt login and focus the first
                        // form field with an error.
                        focusView.requestFocus();
                    } else {
                        // The login type "normal" matches the remembered-credentials check at the
                        // end of onCreate. The email and password fill the tenth and eleventh
                        // string slots.
                        new LoginTask(
                                new LoginListener(LoginActivity.this),
                                appHelper.buildRequest("user_login",
                                        0, "", "", "", "",
                                        "normal", "", "", "",
                                        "", emailEditText.getText().toString(), passwordEditText.getText().toString(), "", "",
                                        "", "", null)
                        ).execute();
                    }
                } else {
                    appHelper.showToast(getString(R.string.err_internet_not_conn));
                }
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visible Material button only triggers the Facebook LoginButton. The result
                // comes back through callbackManager to the callback registered below.
                facebookLoginButton.performClick();
            }
        });

        googleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appHelper.isNetworkAvailable()) {
                    // Requesting an ID token for the web client id is what makes
                    // account.getIdToken return a token that Firebase can accept.
                    GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail()
                            .requestIdToken(getString(R.string.default_web_client_id))
                            .build();
                    GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(LoginActivity.this, options);
                    // Request code 112 must match the check in onActivityResult, or the Google
                    // result goes to the Facebook callback manager instead.
                    startActivityForResult(googleSignInClient.getSignInIntent(), 112);
                } else
                    appHelper.showToast(getString(R.string.err_internet_not_conn));
            }
        });

        facebookLoginButton.registerCallback(
                callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // The Facebook access token is exchanged for a Firebase credential, and
                        // FacebookLoginListener handles the sign-in result.
                        String token = loginResult.getAccessToken().getToken();
                        AuthCredential credential = FacebookAuthProvider.getCredential(token);
                        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(LoginActivity.this, new FacebookLoginListener(LoginActivity.this));
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(LoginActivity.this, getString(R.string.login_cancelled), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Toast.makeText(LoginActivity.this, getString(R.string.err_login_facebook), Toast.LENGTH_SHORT).show();
                    }
                }
        );

        // Saved credentials are restored only when the raw "rem" flag is set and the stored login
        // type is "normal". Social logins never refill the fields.
        if (prefs.prefs.getBoolean("rem", false) && prefs.getLoginType().equals("normal")) {
            emailEditText.setText(prefs.getEmail());
            passwordEditText.setText(prefs.getPass());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 112 is the Google flow. Every other code is forwarded to the Facebook
        // callback manager.
        if (requestCode == 112) {
            try {
                // A cancelled Google activity shows the same error toast as a failed one.
                if (resultCode != RESULT_CANCELED) {
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
                    // getResult throws when sign-in failed. The catch below then shows the Google
                    // error toast.
                    GoogleSignInAccount account = task.getResult();
                    String googleToken = account.getIdToken();
                    AuthCredential credential = GoogleAuthProvider.getCredential(googleToken, null);
                    firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, new GoogleLoginListener(this));
                } else {
                    Toast.makeText(LoginActivity.this, getString(R.string.err_login_goole), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(LoginActivity.this, getString(R.string.err_login_goole), Toast.LENGTH_SHORT).show();
            }
        } else
            callbackManager.onActivityResult(requestCode, resultCode, intent);

        // The superclass receives the result on every path, after the Google or Facebook handling.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP reuses a MainActivity already in the back stack instead
     * of creating a new one. finish() then removes the login screen.
     */
    public static void startMainActivity(LoginActivity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Signs up (or in) a user of a social sign-in: its type, name, email and the provider's id. */
    public static void registerUser(LoginActivity activity, String type, String name, String email, String authId) {
        // The request carries the social type in the login-type slot, the email and name in their
        // slots, the provider id in a later slot and a blank password. RegisterListener receives
        // the same values directly.
        if (activity.appHelper.isNetworkAvailable()) {
            new QuoteTask(
                    new RegisterListener(activity, name, email, authId, type),
                    activity.appHelper.buildRequest("user_register",
                            0, "", "", "", "",
                            type, "", "", "",
                            "", email, "", name, "",
                            authId, "", null)
            ).execute();
        } else {
            activity.appHelper.showToast(activity.getString(R.string.err_internet_not_conn));
        }
    }
}
