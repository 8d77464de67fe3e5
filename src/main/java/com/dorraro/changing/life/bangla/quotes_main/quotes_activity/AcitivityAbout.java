/*
 * Shows the About screen, filled from app details that are fetched over the network or loaded from
 * a saved copy. onCreate binds every view first. With a connection it starts an AppDetailsTask
 * whose AboutListener is given this activity. Offline, it fills the screen straight away, but only
 * if AboutDetailsStore.loadSavedConfig succeeds. populateAboutContent reads only the shared
 * AppConfig.aboutDetails object, so that object must be filled before the method runs. The method
 * shows each detail card only when its value is non-blank, and it wraps the about HTML in a page
 * whose text colour suits dark or light mode.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.dorraro.changing.life.bangla.R;
import com.squareup.picasso.Picasso;

import app.quotes.data.ApiClient;
import app.quotes.data.AppConfig;
import app.quotes.data.AboutDetailsStore;

import listeners.AboutListener;

import app.quotes.AppDetailsTask;

public class AcitivityAbout extends AppCompatActivity {
    public Toolbar toolbar;
    public ImageView logoImage;
    public TextView siteText, companyText, contactText, appVersionText, appNameText, emailText;
    public CardView companyCard, contactCard, websiteCard, emailCard;
    public WebView webView;
    public ApiClient appHelper;
    /**
     * Each of these is copied from AppConfig.aboutDetails at the start of populateAboutContent and
     * then drives what the views show.
     */
    public String appName, logoUrl, aboutHtml, appVersion, companyName, contactInfo, emailAddress, siteUrl;
    public AboutDetailsStore configLoader;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        configLoader = new AboutDetailsStore(this);
        appHelper = new ApiClient(this);
        ApiClient.setupWindow(getWindow());
        appHelper.applyWindowTheme(getWindow());
        toolbar = findViewById(R.id.toolbar_about);
        toolbar.setTitle(getString(R.string.menu_about));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        webView = findViewById(R.id.webView);
        appNameText = findViewById(R.id.textView_about_appname);
        emailText = findViewById(R.id.textView_about_email);
        siteText = findViewById(R.id.textView_about_site);
        companyText = findViewById(R.id.textView_about_company);
        contactText = findViewById(R.id.textView_about_contact);
        appVersionText = findViewById(R.id.textView_about_appversion);
        logoImage = findViewById(R.id.iv_about_logo);

        emailCard = findViewById(R.id.ll_email);
        websiteCard = findViewById(R.id.ll_website);
        contactCard = findViewById(R.id.ll_contact);
        companyCard = findViewById(R.id.ll_company);

        // The connection check picks the path. Offline with no saved config, neither branch fills
        // anything, so the views keep their layout defaults.
        if (appHelper.isNetworkAvailable()) {
            // The request carries only the action name "get_app_details"; every other slot is 0,
            // blank or null.
            new AppDetailsTask(new AboutListener(this), appHelper.buildRequest("get_app_details", 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)).execute();
        } else if (configLoader.loadSavedConfig()) {
            populateAboutContent();
        }
    }

    public final void populateAboutContent() {
        appName = AppConfig.aboutDetails.appName;
        logoUrl = AppConfig.aboutDetails.logoUrl;
        aboutHtml = AppConfig.aboutDetails.aboutHtml;
        appVersion = AppConfig.aboutDetails.appVersion;
        companyName = AppConfig.aboutDetails.companyName;
        contactInfo = AppConfig.aboutDetails.contactInfo;
        emailAddress = AppConfig.aboutDetails.emailAddress;
        siteUrl = AppConfig.aboutDetails.siteUrl;

        appNameText.setText(appName);

        // Each trim().isEmpty() test needs a non-null value, because a null field here throws
        // NullPointerException. A blank value such as "  " trims to "" and leaves its card as the
        // layout set it.
        if (!emailAddress.trim().isEmpty()) {
            emailCard.setVisibility(View.VISIBLE);
            emailText.setText(emailAddress);
        }
        if (!siteUrl.trim().isEmpty()) {
            websiteCard.setVisibility(View.VISIBLE);
            siteText.setText(siteUrl);
        }
        if (!companyName.trim().isEmpty()) {
            companyCard.setVisibility(View.VISIBLE);
            companyText.setText(companyName);
        }
        if (!contactInfo.trim().isEmpty()) {
            contactCard.setVisibility(View.VISIBLE);
            contactText.setText(contactInfo);
        }
        if (!appVersion.trim().isEmpty()) {
            appVersionText.setText(appVersion);
        }
        // A blank logo path hides the image. Otherwise the path is appended to
        // AppConfig.IMAGE_URL, so "logo.png" loads from IMAGE_URL + "logo.png".
        if (logoUrl.trim().isEmpty()) {
            logoImage.setVisibility(View.GONE);
        } else {
            Picasso.get().load(AppConfig.IMAGE_URL + logoUrl).into(logoImage, null);
        }

        // The text colour follows the theme, #fff in dark mode and #000 otherwise, so the HTML
        // stays readable on the transparent WebView.
        String htmlPage;
        if (appHelper.isDarkMode())
            htmlPage = "<html><head><style> body{color:#fff !important;text-align:left}</style></head><body>" + aboutHtml + "</body></html>";
        else
            htmlPage = "<html><head><style> body{color:#000 !important;text-align:left}</style></head><body>" + aboutHtml + "</body></html>";

        // The transparent background lets the activity's own background show behind the HTML text.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The page is inline data, so the base URL is only a placeholder. The UTF-8 encoding keeps
        // non-ASCII text in aboutHtml intact.
        webView.loadDataWithBaseURL("blarg://ignored", htmlPage, "text/html;charset=UTF-8", "utf-8", "");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's Up arrow behaves exactly like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
