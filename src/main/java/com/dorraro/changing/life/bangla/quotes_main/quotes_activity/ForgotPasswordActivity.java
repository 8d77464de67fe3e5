/*
 * Sends a password-reset request for an entered email address. The send button first checks for a
 * connection and then checks that the email field isn't blank. Only when both checks pass does it
 * start a MessageTask with a "forgot_pass" request, and ForgotPasswordListener receives the
 * outcome. A failed check shows a toast instead. The toolbar's Up arrow returns to the previous
 * screen.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorraro.changing.life.bangla.R;

import app.quotes.data.ApiClient;

import listeners.ForgotPasswordListener;

import app.quotes.MessageTask;

public class ForgotPasswordActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public EditText emailEditText;
    public Button submitButton;
    public ApiClient appHelper;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpass);

        toolbar = findViewById(R.id.toolbar_forgostpass);
        appHelper = new ApiClient(this);
        appHelper.applyWindowTheme(getWindow());
        ApiClient.setupWindow(getWindow());
        toolbar.setTitle(getString(R.string.forgot_pass));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new ProgressDialog(this);
        // Unlike the About and Login screens, this dialog is not made non-cancelable.
        progressDialog.setMessage(getString(R.string.loading));

        TextView textView = findViewById(R.id.tv);
        TextView textView1 = findViewById(R.id.tv1);
        submitButton = findViewById(R.id.button_forgot_send);
        emailEditText = findViewById(R.id.et_forgot_email);

        textView.setTypeface(textView.getTypeface(),
                Typeface.BOLD);
        textView1.setTypeface(textView1.getTypeface(),
                Typeface.BOLD);
        submitButton.setTypeface(submitButton.getTypeface(),
                Typeface.BOLD);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked before the field, so an offline user with an empty field
                // sees the connection toast rather than the enter-email toast.
                if (appHelper.isNetworkAvailable()) {
                    if (!emailEditText.getText().toString().trim().isEmpty()) {

                        String emailStr = emailEditText.getText().toString();
                        // The email fills the tenth string slot after the int, the same slot
                        // LoginActivity uses for the login email. All other slots are blank.
                        new MessageTask(new ForgotPasswordListener(ForgotPasswordActivity.this), appHelper.buildRequest("forgot_pass", 0, "", "", "", "", "", "", "", "", "",
                                emailStr, "", "", "", "", "",
                                null), 0).execute();
                    } else {
                        Toast.makeText(ForgotPasswordActivity.this, getString(R.string.enter_email), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ForgotPasswordActivity.this, getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up is handled as a back press and consumes the event; any other item falls through to
        // the default handling.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
