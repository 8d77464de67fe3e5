/*
 * Lets the user ask the server for a forgotten password by email. The send button first checks for
 * a network and a non-blank address, then runs LoadForgotPass with a "forgot_pass" request and a
 * ForgotPasswordListener bound to this activity. A missing network or empty input only shows a
 * toast.
 */
package com.dorraro.changing.life.bangla;

import app.status.quotes.core.callback.ForgotPasswordListener;
import app.status.quotes.core.task.LoadForgotPass;
import app.status.quotes.core.utils.AppUtils;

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

public class ForgotPasswordActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public AppUtils apiClient;
    public ProgressDialog progressDialog;
    public EditText emailInput;
    public Button sendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quotes_activity_forgotpass);
        toolbar = findViewById(R.id.toolbar_forgostpass);

        apiClient=new AppUtils(this);
        apiClient.setWindowFlags(getWindow());
        apiClient.setStatusBar(getWindow());

        toolbar.setTitle(getString(R.string.forgot_pass));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = new ProgressDialog(this);
        // Unlike LoginActivity's dialog, this one keeps the default cancelable setting; only its
        // message is set here.
        progressDialog.setMessage(getString(R.string.loading));

        TextView text_forgotpass = findViewById(R.id.tv);
        TextView text_forgotpass_send_email = findViewById(R.id.tv1);
        sendButton= (Button) findViewById(R.id.button_forgot_send);
        emailInput= (EditText) findViewById(R.id.et_forgot_email);

        text_forgotpass.setTypeface(text_forgotpass.getTypeface(), Typeface.BOLD);
        text_forgotpass_send_email.setTypeface(text_forgotpass_send_email.getTypeface(), Typeface.BOLD);
        sendButton.setTypeface(sendButton.getTypeface(), Typeface.BOLD);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The network is checked before the input, so an offline user gets the connection
                // toast even when the field is empty.
                if (apiClient.isNetworkAvailable()){

                    if(!emailInput.getText().toString().trim().isEmpty()){

                        // The email takes the same argument slot that LoginActivity's "user_login"
                        // request uses for the email; the other string slots stay empty and the
                        // last argument is null.
                        new LoadForgotPass(new ForgotPasswordListener(ForgotPasswordActivity.this),apiClient.getAPIRequest("forgot_pass", 0, "", "", "", "", "", "", "", "", "", emailInput.getText().toString(), "", "", "", "", "", null)).execute();

                    }else {
                        Toast.makeText(ForgotPasswordActivity.this, getString(R.string.enter_email), Toast.LENGTH_SHORT).show();
                    }


                } else {

                    Toast.makeText(ForgotPasswordActivity.this, getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();

                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow is treated exactly like the back key, and returning true stops further
        // handling of it.
        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
