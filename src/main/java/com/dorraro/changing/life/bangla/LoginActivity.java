/*
 * Handles sign-in by email and password, by Google and by Facebook, and lets the user skip to the
 * main screen. onCreate wires the views, prefills saved credentials when the "rem" preference is
 * set for a "normal" login, and registers a callback with the Facebook button's callback manager.
 * The login button validates the input and runs LoadLogin with a LoginListener. The Google button
 * builds sign-in options and starts an intent under RC_SIGN_IN; onActivityResult turns that result
 * into a credential for FirebaseAuth and forwards every other request code to the Facebook
 * callback manager. navigateToMain and registerUser are static and take the activity as a
 * parameter.
 */
package com.dorraro.changing.life.bangla;

import a.e.d0;
import a.e.h0;
import a.e.j0;
import a.g.d.o.r;
import app.status.quotes.core.callback.FirebaseSignInListener;
import app.status.quotes.core.callback.LoginListener;
import app.status.quotes.core.callback.RegisterListener;
import app.status.quotes.core.task.LoadLogin;
import app.status.quotes.core.task.LoadRegister;
import app.status.quotes.core.utils.AppUtils;
import app.status.quotes.core.utils.SharedPref;

import android.accounts.Account;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.refactor.library.SmoothCheckBox;

import com.facebook.internal.t;
import com.facebook.login.c0;
import com.facebook.login.e0;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class LoginActivity extends AppCompatActivity {

    /**
     * The request code for the Google sign-in intent; onActivityResult compares against it to
     * separate Google results from all others.
     */
    private static final int RC_SIGN_IN = 112;

    public static final int defaultMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED;
    /**
     * Overwritten in onCreate by the "from" intent extra, which is null when the extra is absent.
     */
    public String source = "";
    public AppUtils apiClient;
    public SharedPref session;
    public ProgressDialog progressDialog;
    public LinearLayout rememberContainer;
    public SmoothCheckBox rememberCheckBox;

    public EditText emailInput, passwordInput;
    public Button loginButton, skipButton;
    public TextView signupText, forgotPassText;

    public MaterialButton googleButton;
    public MaterialButton facebookButton;
    public FirebaseAuth firebaseAuth;

    public LoginButton facebookLoginButton;
    /**
     * Must remain the t instance created in onCreate, because the Facebook registration below
     * throws j0 for any other type; onActivityResult forwards non-Google results to it.
     */
    public d0 callbackManager;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), FirstMainActivity.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.quotes_activity_login);
        firebaseAuth = FirebaseAuth.getInstance();
        // Both calls sit inside try blocks, so any exception is only printed and the rest of setup
        // still runs.
        try {
            c0.b().e();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FirebaseAuth.getInstance().b();
        } catch (Exception e) {
            e.printStackTrace();
        }

        source = getIntent().getStringExtra("from");
        session = new SharedPref(this);
        apiClient = new AppUtils(this);
        apiClient.setWindowFlags(getWindow());
        apiClient.setStatusBar(getWindow());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        googleButton = findViewById(R.id.btn_login_google);
        facebookButton = findViewById(R.id.btn_login_fb);
        facebookLoginButton = findViewById(R.id.login_button);
        // The Facebook button requests only the "email" read permission.
        facebookLoginButton.setReadPermissions(Arrays.asList("email"));
        callbackManager = new t();

        rememberContainer = findViewById(R.id.ll_checkbox);
        rememberCheckBox = findViewById(R.id.cb_rememberme);
        emailInput = findViewById(R.id.et_login_email);
        passwordInput = findViewById(R.id.et_login_password);
        loginButton = findViewById(R.id.button_login);
        skipButton = findViewById(R.id.button_skip);


        signupText = findViewById(R.id.tv_login_signup);
        forgotPassText = findViewById(R.id.tv_forgotpass);

        TextView login_text = findViewById(R.id.tv);

        login_text.setTypeface(login_text.getTypeface(), Typeface.BOLD);

        forgotPassText.setTypeface(forgotPassText.getTypeface(), Typeface.BOLD);

        signupText.setTypeface(signupText.getTypeface(), Typeface.BOLD);

        loginButton.setTypeface(loginButton.getTypeface(), Typeface.BOLD);
        skipButton.setTypeface(skipButton.getTypeface(), Typeface.BOLD);

        // Tapping anywhere in the container flips the checkbox, so the whole row works as its
        // label.
        rememberContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rememberCheckBox.setChecked(!rememberCheckBox.isChecked());
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToMain(LoginActivity.this);
            }
        });

        signupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                // With CLEAR_TOP, any activities above an existing RegisterActivity in the task
                // are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        forgotPassText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                startActivity(intent);
            }
        });


        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Offline, nothing is validated; the user only sees the connection toast.
                if (apiClient.isNetworkAvailable()) {

                    // Reset errors.
                    emailInput.setError(null);
                    passwordInput.setError(null);

                    // Store values at the time of the login attempt.
                    String email = emailInput.getText().toString();
                    String pass = passwordInput.getText().toString();


                    boolean cancel = false;
                    View focusView = null;

                    // Check for a valid password.
                    if (TextUtils.isEmpty(pass) || passwordInput.getText().toString().length() <= 0) {
                        passwordInput.setError(getString(R.string.error_password_sort));
                        focusView = passwordInput;
                        cancel = true;
                    }

                    // A password ending in a space is rejected even if it is otherwise valid, so
                    // "secret " fails; a leading space is accepted.
                    if (passwordInput.getText().toString().endsWith(" ")) {
                        passwordInput.setError(getString(R.string.pass_end_space));
                        focusView = passwordInput;
                        cancel = true;
                    }

                    // Check for a valid email address.
                    if (TextUtils.isEmpty(email)) {
                        emailInput.setError(getString(R.string.cannot_empty));
                        focusView = emailInput;
                        cancel = true;
                    } else if (!email.contains("@") || email.contains(" ")) {
                        emailInput.setError(getString(R.string.error_invalid_email));
                        focusView = emailInput;
                        cancel = true;
                    }

                    // cancel is true only when some check also set focusView, so focusView is
                    // non-null in that branch. Otherwise a "user_login" request, with login type
                    // "normal" and the untrimmed email and password, runs through LoadLogin.
                    if (cancel) {

                        // There was an error; don't attempt login and focus the first
                        // field with an error.
                        focusView.requestFocus();

                    } else {

                        // user login request
                        new LoadLogin(new LoginListener(LoginActivity.this),apiClient.getAPIRequest("user_login", 0, "", "", "", "", "normal", "", "", "", "", emailInput.getText().toString(), passwordInput.getText().toString(), "", "", "", "", null)).execute();

                    }


                } else {
                    apiClient.showToast(getString(R.string.err_internet_not_conn));
                }
            }
        });
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The material button only forwards the tap to facebookLoginButton, so the
                // Facebook callback registered below receives the outcome.
                facebookLoginButton.performClick();
            }
        });

        googleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (apiClient.isNetworkAvailable()) {
                    // Build the sign-in options from the defaults, requesting an id token
                    GoogleSignInOptions defaultOptions = GoogleSignInOptions.b;
                    new HashSet<>();
                    new HashMap<>();
                    Objects.requireNonNull(defaultOptions, "null reference");
                    // Works on a copy of the default options' scope set, so the later additions
                    // and removals do not touch the defaults.
                    Set scopes = new HashSet<>(defaultOptions.j);
                    boolean serverAuthCodeRequested = defaultOptions.m;
                    boolean forceCodeForRefreshToken = defaultOptions.n;
                    String serverClientId = defaultOptions.o;
                    Account account = defaultOptions.k;
                    String hostedDomain = defaultOptions.p;
                    Map<Integer, a.g.b.c.b.a.d.c.a_2> extensions = GoogleSignInOptions.q(defaultOptions.q);
                    String logSessionId = defaultOptions.r;
                    // The client id comes from the default_web_client_id string resource. It is
                    // passed to both calls on a_2; the second pairs the condition "serverClientId
                    // is null or equal to it" with the message "two different server client ids
                    // provided".
                    String clientId = getString(R.string.default_web_client_id);
                    a.g.b.c.c.a_2.f(clientId);
                    a.g.b.c.c.a_2.b(serverClientId == null || serverClientId.equals(clientId), "two different server client ids provided");
                    // GoogleSignInOptions.d is always added; f is removed when g is present; then
                    // e is added when account is null or scopes is non-empty.
                    scopes.add(GoogleSignInOptions.d);
                    if (scopes.contains(GoogleSignInOptions.g)) {
                        Scope removedScope = GoogleSignInOptions.f;
                        if (scopes.contains(removedScope)) {
                            scopes.remove(removedScope);
                        }
                    }
                    if (account == null || !scopes.isEmpty()) {
                        scopes.add(GoogleSignInOptions.e);
                    }
                    // Apart from the literal 3 and true, every value carries over from the
                    // defaults except the adjusted scopes and clientId.
                    GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                            serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensions,
                            logSessionId);


                    a.g.b.c.b.a.d.a_2 mGoogleSignInClient = new a.g.b.c.b.a.d.a_2(LoginActivity.this, gso);
                    Context context = mGoogleSignInClient.a_5;
                    int implementation = mGoogleSignInClient.c();
                    // mode is one less than the value c() returns. A value of 3 gives the intent
                    // with action APPAUTH_SIGN_IN, 4 keeps the action as built, and any other
                    // nonzero value sets action NO_IMPL.
                    int mode = implementation - 1;
                    if (implementation == 0) {
                        throw null;
                    }
                    Intent signInIntent;
                    if (mode != 2) {
                        if (mode != 3) {
                            GoogleSignInOptions clientOptions = mGoogleSignInClient.d;
                            a.g.b.c.b.a.d.c.m_2.a_5.a("getNoImplementationSignInIntent()");
                            signInIntent = a.g.b.c.b.a.d.c.m_2.a(context, clientOptions);
                            signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                        } else {
                            signInIntent = a.g.b.c.b.a.d.c.m_2.a(context, mGoogleSignInClient.d);
                        }
                    } else {
                        GoogleSignInOptions clientOptions = mGoogleSignInClient.d;
                        a.g.b.c.b.a.d.c.m_2.a_5.a("getFallbackSignInIntent()");
                        signInIntent = a.g.b.c.b.a.d.c.m_2.a(context, clientOptions);
                        signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    }

                    // The result comes back to onActivityResult under RC_SIGN_IN.
                    startActivityForResult(signInIntent, RC_SIGN_IN);

                } else {
                    apiClient.showToast(getString(R.string.err_internet_not_conn));
                }

            }
        });

        LoginButton loginButton1 = facebookLoginButton;
        d0 callbackManager1 = callbackManager;
        // Cancel and error only show toasts.
        h0<e0> loginCallback = new h0<e0>() {
            @Override
            public void onCancel() {
                Toast.makeText(LoginActivity.this, "Cancelled", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(e0 loginResult) {
            }

            @Override
            public void onError(j0 error) {
                Toast.makeText(LoginActivity.this, "Login Failed - Try again", Toast.LENGTH_SHORT).show();
            }
        };
        final c0 loginManager = loginButton1.getLoginManager();
        Objects.requireNonNull(loginManager);
        // The registration requires the concrete t manager, and any other type throws j0 before
        // anything is stored. Otherwise a g_2 pairing loginManager with loginCallback is put into
        // t's map c under the Login key.
        if (!(callbackManager1 instanceof t)) {
            throw new j0("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((t) callbackManager1).c.put(t.c_2.Login.a(), new com.facebook.login.g_2(loginManager, loginCallback));
        // The button keeps the first callback manager it was given; a different manager registered
        // later is not stored and only produces a logged warning.
        if (loginButton1.z == null) {
            loginButton1.z = callbackManager1;
        } else if (loginButton1.z != callbackManager1) {
            Log.w(LoginButton.j, "You're registering a callback on the one Facebook login button with two different callback managers. It's almost wrong and may cause unexpected results. Only the first callback manager will be used for handling activity result with androidx.");
        }


        // Credentials are prefilled only when "rem" is true and the stored login type is exactly
        // "normal"; any other login type leaves both fields empty.
        Boolean remember = session.sharedPreferences.getBoolean("rem", false);
        if (remember && session.getLoginType().equals("normal")) {

            emailInput.setText(session.getEmail());
            passwordInput.setText(session.getPassword());

        }

    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity_Quotes in the task and closes the
     * activities above it. The caller is finished so that back does not return to login.
     */
    public static void navigateToMain(LoginActivity loginActivity) {

        Intent mainIntent = new Intent(loginActivity, MainActivity_Quotes.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        loginActivity.startActivity(mainIntent);
        loginActivity.finish();
    }


    /**
     * Offline, this only shows the connection toast. The arguments are ordered differently from
     * "user_login": name sits where that request passes "normal", pwd where it passes the email,
     * eml two slots after pwd and fm two slots after eml.
     */
    public static void registerUser(LoginActivity loginActivity, String name, String eml, String pwd, String fm) {

        if (loginActivity.apiClient.isNetworkAvailable()){


            new LoadRegister(new RegisterListener(loginActivity, eml, pwd, fm, name),loginActivity.apiClient.getAPIRequest("user_register", 0, "", "", "", "", name, "", "", "", "", pwd, "", eml, "", fm, "", null)).execute();
        } else {
            loginActivity.apiClient.showToast(loginActivity.getString(R.string.err_internet_not_conn));
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result code other than 0, which is Activity.RESULT_CANCELED, is treated as success.
        // The account is read from data and its d field is taken as idToken. An r is built from
        // idToken and null, then passed to firebaseAuth.a with a FirebaseSignInListener bound to
        // this activity.
        if (requestCode == RC_SIGN_IN) {
            try {

                if (resultCode != 0) {
                    GoogleSignInAccount fireaccount = null;
                    fireaccount = a.f.a.a.g_2.e(data).getResult();
                    String idToken = fireaccount.d;
                    r credential = new r(idToken, null);

                    firebaseAuth.a(credential).addOnCompleteListener(this, new FirebaseSignInListener(this));
                } else {
                    Toast.makeText(this, getString(R.string.err_login_goole), Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                // Any exception in that chain shows the same error toast as a cancelled sign-in.
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.err_login_goole), Toast.LENGTH_SHORT).show();
            }

        } else {
            // Every other request code goes to the Facebook callback manager, so the callback
            // registered in onCreate can receive the login result.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        // The superclass is called for every request code, after the handling above.
        super.onActivityResult(requestCode, resultCode, data);

    }


}
