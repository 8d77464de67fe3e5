/*
 * Registers a new account from a form with an optional profile photo. Tapping the photo opens a
 * content picker, and the chosen image's URI is shown and kept in imageUri. Tapping register
 * checks the fields in a fixed order and stops at the first problem. When every check passes and
 * the network is up, the fields and the image file, if any, go out as a "user_register" request
 * through QuoteTask, and RegisterCallback receives the result. The sign-in text just finishes the
 * activity.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.quotes.QuoteTask;
import app.quotes.data.ApiClient;
import app.quotes.listeners.RegisterCallback;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorraro.changing.life.bangla.R;

import java.io.File;

import okhttp3.RequestBody;

public class RegisterActivity extends AppCompatActivity {

    /**
     * Stays null until an image is picked, and then no file is sent with the request.
     */
    public Uri imageUri = null;
    public EditText nameField, emailField, passwordField, confirmPasswordField, phoneField;
    public TextView signInText;
    public Button registerButton;
    public ApiClient appHelper;
    public RoundedImageView profileImage;
    public ProgressDialog progressDialog;
    /**
     * The launcher is created as a field so that it is registered before the activity starts,
     * which registerForActivityResult requires. A cancelled pick or empty result data leaves the
     * earlier image in place.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null && data.getData() != null) {
                try {
                    imageUri = data.getData();
                    profileImage.setImageURI(imageUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        appHelper = new ApiClient(RegisterActivity.this);
        appHelper.applyWindowTheme(getWindow());
        appHelper.setupWindow(getWindow());

        progressDialog = new ProgressDialog(RegisterActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.registering));
        // Not cancelable, so the user cannot dismiss the dialog with back while it is showing.
        progressDialog.setCancelable(false);

        profileImage = findViewById(R.id.iv_regis_propic);
        signInText = findViewById(R.id.tv_regis_signin);
        registerButton = findViewById(R.id.button_register);
        nameField = findViewById(R.id.et_regis_name);
        emailField = findViewById(R.id.et_regis_email);
        passwordField = findViewById(R.id.et_regis_password);
        confirmPasswordField = findViewById(R.id.et_regis_cpassword);
        phoneField = findViewById(R.id.et_regis_phone);

        TextView ts = findViewById(R.id.tv);
        ts.setTypeface(ts.getTypeface(), Typeface.BOLD);
        signInText.setTypeface(signInText.getTypeface(), Typeface.BOLD);
        registerButton.setTypeface(registerButton.getTypeface(), Typeface.BOLD);

        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //ask user to select image
                if (appHelper.checkPermission()) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    pickImageLauncher.launch(intent);
                }
            }
        });

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run as one else-if chain, so only the first failing field gets an
                // error and focus. Each failing branch sets focusView as well as cancel, so
                // focusView is non-null whenever cancel is true.
                Boolean cancel = false;
                View focusView = null;

                if (nameField.getText().toString().trim().isEmpty()) {
                    nameField.setError(getResources().getString(R.string.enter_name));
                    focusView = nameField;
                    cancel = true;
                } else if (emailField.getText().toString().trim().isEmpty()) {
                    emailField.setError(getResources().getString(R.string.enter_email));
                    focusView = emailField;
                    cancel = true;
                } else if (!emailField.getText().toString().contains("@") ||
                        emailField.getText().toString().contains(" ")) {
                    emailField.setError(getString(R.string.error_invalid_email));
                    focusView = emailField;
                    cancel = true;
                } else if (passwordField.getText().toString().isEmpty()) {
                    passwordField.setError(getResources().getString(R.string.enter_password));
                    focusView = passwordField;
                    cancel = true;
                } else if (passwordField.getText().toString().endsWith(" ")) {
                    passwordField.setError(getResources().getString(R.string.pass_end_space));
                    focusView = passwordField;
                    cancel = true;
                } else if (confirmPasswordField.getText().toString().isEmpty()) {
                    confirmPasswordField.setError(getResources().getString(R.string.enter_cpassword));
                    focusView = confirmPasswordField;
                    cancel = true;
                } else if (!passwordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
                    confirmPasswordField.setError(getResources().getString(R.string.pass_nomatch));
                    focusView = confirmPasswordField;
                    cancel = true;
                } else if (phoneField.getText().toString().trim().isEmpty()) {
                    phoneField.setError(getResources().getString(R.string.enter_phone));
                    focusView = phoneField;
                    cancel = true;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else {
                    if (appHelper.isNetworkAvailable()) {

                        if (appHelper.isNetworkAvailable()) {
                            File file = null;
                            // If the URI cannot be turned into a path, the exception is printed
                            // and registration goes on with no image file.
                            try {
                                if (imageUri != null) {
                                    file = new File(appHelper.getPathFromUri(imageUri));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Uses the "normal" registration type and page 0. Name, email,
                            // password and phone are sent as typed, untrimmed.
                            RequestBody apiRequest = appHelper.buildRequest("user_register", 0, "", "", "", "", "normal", "", "", "",
                                    "", emailField.getText().toString(), passwordField.getText().toString(), nameField.getText().toString(), phoneField.getText().toString(), "", "", file);
                            // The request runs asynchronously. RegisterCallback handles the
                            // server's reply for this activity.
                            QuoteTask quoteTask = new QuoteTask(new RegisterCallback(RegisterActivity.this), apiRequest);
                            quoteTask.execute();
                        } else {
                            appHelper.showToast(getString(R.string.err_internet_not_conn));
                        }

                    } else {
                        Toast.makeText(RegisterActivity.this, getResources().getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        signInText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing this screen returns to whatever screen opened it.
                finish();
            }
        });
    }
}
