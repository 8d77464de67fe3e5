/*
 * Collects a new account's name, email, password, confirmation, phone and an optional profile
 * picture, checks them in a fixed order, and sends them as a "user_register" request through
 * RegisterTask. The picture comes from imagePickerLauncher, which stores the chosen Uri in
 * imageUri, and the register button turns that Uri into a File only when it sends. The response
 * goes to a RegisterListener for this activity, and the sign-in link just closes the screen.
 */
package com.dorraro.changing.life.bangla;

import com.common.support.outline.Outlines;
import com.quotes.app.core.listeners.RegisterListener;
import com.quotes.app.core.tasks.RegisterTask;
import com.quotes.app.core.utils.AppHelper;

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

import androidx.appcompat.app.AppCompatActivity;

import com.makeramen.roundedimageview.RoundedImageView;

import d.a.e.b_2;
import d.a.e.c_2;

import java.io.File;

public class RegisterActivity extends AppCompatActivity {
    /**
     * Stays null until a picture is picked, in which case no file is sent.
     */
    public Uri imageUri=null;
    public AppHelper appHelper;
    public TextView signInLink;
    public Button registerButton;
    public RoundedImageView profileImage;
    public EditText nameInput, emailInput, passwordInput, confirmPasswordInput, phoneInput;
    /**
     * Non-cancelable dialog carrying the registering message, set up in onCreate.
     */
    public ProgressDialog progressDialog;

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. Only a RESULT_OK result whose returned intent carries a
     * data Uri updates imageUri and the preview; a cancelled pick keeps the earlier picture.
     */
    public final c_2<Intent> imagePickerLauncher = registerForActivityResult(new d.a.e.f.c_2(),new b_2() {
                @Override
                public void a(Object resultObj) {
                    d.a.e.a_2 result = (d.a.e.a_2) resultObj;
                    if (result.b == RESULT_OK) {
                        Intent data = result.c;
                        if (data != null && data.getData() != null) {
                            try {
                                // imageUri is stored before the preview is set, so it stays set
                                // even if showing the image throws.
                                imageUri = result.c.getData();
                                profileImage.setImageURI(imageUri);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quotes_activity_register);

        appHelper = new AppHelper(this);
        appHelper.applyWindowFlags(getWindow());
        appHelper.setupWindow(getWindow());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.registering));
        progressDialog.setCancelable(false);

        profileImage = (RoundedImageView) findViewById(R.id.iv_regis_propic);
        signInLink = (TextView) findViewById(R.id.tv_regis_signin);
        registerButton = (Button) findViewById(R.id.button_register);
        nameInput = (EditText) findViewById(R.id.et_regis_name);
        emailInput = (EditText) findViewById(R.id.et_regis_email);
        passwordInput = (EditText) findViewById(R.id.et_regis_password);
        confirmPasswordInput = (EditText) findViewById(R.id.et_regis_cpassword);
        phoneInput = (EditText) findViewById(R.id.et_regis_phone);

        TextView txtView = (TextView) findViewById(R.id.tv);
        txtView.setTypeface(txtView.getTypeface(), Typeface.BOLD);
        signInLink.setTypeface(signInLink.getTypeface(), Typeface.BOLD);
        registerButton.setTypeface(registerButton.getTypeface(), Typeface.BOLD);

        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only when checkPermission returns true; otherwise the click
                // does nothing here.
                if (appHelper.checkPermission()) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    imagePickerLauncher.a(intent,null);
                }
            }
        });

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasErr stays true only when every check passes; each failed check sets it false,
                // and only true leads to sending.
                Boolean hasErr = true;

                // The checks run in order and stop at the first failure, which gets the error and
                // the focus. Name, email and phone are trimmed, so spaces alone count as empty;
                // the password fields are not trimmed.
                if (nameInput.getText().toString().trim().isEmpty()) {
                    Outlines.showFieldError(RegisterActivity.this, R.string.enter_name, nameInput);
                    nameInput.requestFocus();
                    hasErr = false;
                } else if (emailInput.getText().toString().trim().isEmpty()) {
                    Outlines.showFieldError(RegisterActivity.this, R.string.enter_email, emailInput);
                    emailInput.requestFocus();
                    hasErr = false;
                } else if (!(emailInput.getText().toString().contains("@") && !emailInput.getText().toString().contains(" "))) {

                    emailInput.setError(getString(R.string.error_invalid_email));
                    emailInput.requestFocus();
                    hasErr = false;
                } else if (passwordInput.getText().toString().isEmpty()) {
                    Outlines.showFieldError(RegisterActivity.this, R.string.enter_password, passwordInput);
                    passwordInput.requestFocus();
                    hasErr = false;
                } else if (passwordInput.getText().toString().endsWith(" ")) {
                    Outlines.showFieldError(RegisterActivity.this, R.string.pass_end_space, passwordInput);
                    passwordInput.requestFocus();
                    hasErr = false;
                } else if (confirmPasswordInput.getText().toString().isEmpty()) {
                    Outlines.showFieldError(RegisterActivity.this, R.string.enter_cpassword, confirmPasswordInput);
                    confirmPasswordInput.requestFocus();
                    hasErr = false;
                } else if (!passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
                    Outlines.showFieldError(RegisterActivity.this, R.string.pass_nomatch, confirmPasswordInput);
                    confirmPasswordInput.requestFocus();
                    hasErr = false;
                } else if (phoneInput.getText().toString().trim().isEmpty()) {
                    Outlines.showFieldError(RegisterActivity.this, R.string.enter_phone, phoneInput);
                    phoneInput.requestFocus();
                    hasErr = false;
                }

                if (hasErr) {

                    if (appHelper.isNetworkAvailable()) {

                        if (appHelper.isNetworkAvailable()) {

                            // Stays null when no picture was chosen or when the path lookup
                            // throws, and registration goes ahead without a picture.
                            File file = null;

                            try {
                                if(imageUri!=null){
                                    file = new File(appHelper.getImagePath(imageUri));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The request carries "normal", then email, password, name and phone
                            // exactly as typed (untrimmed), followed by the picture file.
                            RegisterTask getOtpPostTask = new RegisterTask(new RegisterListener(RegisterActivity.this),
                                    appHelper.getApiRequest("user_register", 0, "", "", "", "",
                                            "normal", "", "", ""
                                            , "", emailInput.getText().toString(), passwordInput.getText().toString(),
                                            nameInput.getText().toString(), phoneInput.getText().toString()
                                            , "", "", file));
                            getOtpPostTask.execute();
                        } else {
                            appHelper.showToast(getString(R.string.err_internet_not_conn));
                        }
                    } else {
                        // Without network nothing is sent and only a short toast is shown.
                        Toast.makeText(RegisterActivity.this, getResources().getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        signInLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing returns to whichever screen opened registration.
                finish();
            }
        });
    }
}
