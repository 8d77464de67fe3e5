/*
 * Fills the fields from SessionPrefs and, on Save, checks them in order: name, then email, then
 * the network. Only the first failure is reported. When all pass, the values go to ProfileEditTask
 * as an "edit_profile" request through ProfileEditActivityCallback. The password field starts
 * empty, so an unchanged password is sent as an empty string.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorraro.changing.life.bangla.R;

import app.quotes.ProfileEditTask;
import app.quotes.data.ApiClient;
import app.quotes.data.SessionPrefs;
import app.quotes.listeners.ProfileEditActivityCallback;

/**
 * Edits the stored profile: name, email, phone and, if filled in, a new password; Save sends
 * them as "edit_profile" (ProfileEditTask stores them and closes this screen).
 */
public class ProfileEditActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public SessionPrefs sessionPrefs;
    public ApiClient apiClient;
    public EditText nameEdit, emailEdit, phoneEdit, passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        Toolbar toolbar = findViewById(R.id.toolbar_profile_edit);
        toolbar.setTitle(getString(R.string.edit_profile));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sessionPrefs = new SessionPrefs(this);
        apiClient = new ApiClient(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        nameEdit = findViewById(R.id.et_profile_name);
        emailEdit = findViewById(R.id.et_profile_email);
        phoneEdit = findViewById(R.id.et_profile_phone);
        passwordEdit = findViewById(R.id.et_profile_password);
        // Only name, email and phone are prefilled; the password box is left empty.
        nameEdit.setText(sessionPrefs.getName());
        emailEdit.setText(sessionPrefs.getEmail());
        phoneEdit.setText(sessionPrefs.getMobile());
        findViewById(R.id.button_profile_save).setOnClickListener(v -> save());
    }

    /** A name and a valid email are needed; the phone and a new password are optional. */
    public void save() {
        // The name and email are trimmed, so input made only of spaces counts as empty; the
        // password is sent untrimmed.
        String name = nameEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        if (name.isEmpty()) {
            // The error is shown on the field, and focus moves to it.
            nameEdit.setError(getString(R.string.cannot_empty));
            nameEdit.requestFocus();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailEdit.setError(getString(R.string.error_invalid_email));
            emailEdit.requestFocus();
        } else if (!apiClient.isNetworkAvailable()) {
            // Nothing is sent without a network, and the fields keep what was typed.
            apiClient.showToast(getString(R.string.err_internet_not_conn));
        } else {
            // Fields are positional: email, password, name, phone and the user's uid fill their
            // slots, and the rest stay empty.
            new ProfileEditTask(new ProfileEditActivityCallback(this), apiClient.buildRequest("edit_profile", 0, "", "",
                    "", "", "", "", "", "", "", email, passwordEdit.getText().toString(), name,
                    phoneEdit.getText().toString().trim(), sessionPrefs.getUid(), "", null)).execute();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
