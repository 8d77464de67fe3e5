/*
 * Shows the profile from SessionPrefs at once, so the screen has content even offline. When a
 * network is available it then fetches get_profile through ProfileFetchTask, which reports to
 * ProfileActivityCallback. showStatus swaps the profile block for a status line when needed.
 * onResume redraws from SessionPrefs only when AppConfig.profileUpdated has been raised, and it
 * clears the flag first so that each raise causes one redraw.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorraro.changing.life.bangla.R;
import com.squareup.picasso.Picasso;

import app.quotes.ProfileFetchTask;
import app.quotes.data.ApiClient;
import app.quotes.data.AppConfig;
import app.quotes.data.SessionPrefs;
import app.quotes.listeners.ProfileActivityCallback;

/**
 * The signed-in user's profile (name, email, phone, picture): the stored copy at once, then the
 * server's (get_profile), which is stored in turn; Edit opens ProfileEditActivity.
 */
public class ProfileActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public SessionPrefs sessionPrefs;
    public ApiClient apiClient;
    public View profileLayout;
    public TextView nameText, emailText, phoneText, statusText;
    public ImageView profileImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        Toolbar toolbar = findViewById(R.id.toolbar_profile);
        toolbar.setTitle(getString(R.string.profile));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sessionPrefs = new SessionPrefs(this);
        apiClient = new ApiClient(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        profileLayout = findViewById(R.id.ll_profile);
        nameText = findViewById(R.id.tv_profile_name);
        emailText = findViewById(R.id.tv_profile_email);
        phoneText = findViewById(R.id.tv_profile_phone);
        statusText = findViewById(R.id.tv_profile_status);
        profileImage = findViewById(R.id.iv_profile);
        findViewById(R.id.button_profile_edit).setOnClickListener(
                v -> startActivity(new Intent(this, ProfileEditActivity.class)));

        // The stored copy is shown first, so the fields are filled while the request runs or when
        // there is no network.
        updateProfileViews();
        if (apiClient.isNetworkAvailable()) {
            // buildRequest takes positional fields; here only the method name and the user's uid
            // carry values, and the others are empty.
            new ProfileFetchTask(new ProfileActivityCallback(this), apiClient.buildRequest("get_profile", 0, "", "",
                    "", "", "", "", "", "", "", "", "", "", "", sessionPrefs.getUid(), "", null)).execute();
        } else {
            // With no network nothing is fetched, and the stored copy stays on screen.
            apiClient.showToast(getString(R.string.err_internet_not_conn));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.profileUpdated) {
            // The flag is cleared before the redraw, so later resumes do not redraw again until it
            // is raised anew.
            AppConfig.profileUpdated = false;
            updateProfileViews();
        }
    }

    /** Shows the profile as stored. */
    public void updateProfileViews() {
        nameText.setText(sessionPrefs.getName());
        emailText.setText(sessionPrefs.getEmail());
        phoneText.setText(sessionPrefs.getMobile());
        String image = sessionPrefs.getProfileImage();
        // An empty image value shows the placeholder drawable instead of starting a Picasso load.
        if (image.isEmpty()) {
            profileImage.setImageResource(R.drawable.placeholder);
        } else {
            Picasso.get().load(image).placeholder(R.drawable.placeholder).into(profileImage);
        }
        // Shows the profile block and hides the status line. The empty message only sets the
        // hidden line's text to the server error string.
        showStatus(true, "");
    }

    /** The profile, or in its place why it cannot be shown (a server error without words of its own). */
    public void showStatus(Boolean shown, String message) {
        profileLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        statusText.setVisibility(shown ? View.GONE : View.VISIBLE);
        // Callers that pass an empty message get the generic server error text.
        statusText.setText(message.isEmpty() ? getString(R.string.err_server) : message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts as Back.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
