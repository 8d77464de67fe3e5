/*
 * Shows the app's about screen. onCreate prepares the toolbar, a progress dialog and the views.
 * With a network it sends a "get_app_details" request through LoadAbout, with an AboutListener
 * bound to this activity. Without one, it asks DBHelper for stored details and fills the screen
 * itself. populateAbout reads every value from the shared Constant.itemAbout, so that object must
 * hold data before it runs; it sets the texts, shows the optional cards and renders the
 * description HTML in a WebView.
 */
package com.dorraro.changing.life.bangla;

import a.n.a.s;
import app.status.quotes.core.callback.AboutListener;
import app.status.quotes.core.task.LoadAbout;
import app.status.quotes.core.utils.AppUtils;
import app.status.quotes.core.utils.Constant;
import app.status.quotes.core.utils.DBHelper;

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

public class AcitivityAbout extends AppCompatActivity {

    public DBHelper helper;
    public Toolbar toolbar ;

    public ImageView logoImage;
    public TextView appNameText,emailText,siteText,companyText,contactText,versionText;
    public WebView webView;

    public CardView emailCard,websiteCard,companyCard,contactCard;
    /**
     * Filled by populateAbout from Constant.itemAbout; all of these except appName and description
     * are trimmed there, so those six must be non-null or trim() throws a NullPointerException.
     */
    public String appName,logoUrl,description,version,company,contact,email,website;
    public ProgressDialog progressDialog;
    public AppUtils apiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.quotes_activity_about_us);
        helper=new DBHelper(this);
        apiClient=new AppUtils(this);
        apiClient.setStatusBar(getWindow());
        apiClient.setWindowFlags(getWindow());


        toolbar = findViewById(R.id.toolbar_about);
        toolbar.setTitle(getString(R.string.menu_about));
        setSupportActionBar(toolbar);
        getSupportActionBar().n(true);



        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // Being non-cancelable, the dialog cannot be dismissed with the back key once it is shown.
        progressDialog.setCancelable(false);

        webView=findViewById(R.id.webView);

        appNameText=findViewById(R.id.textView_about_appname);
        emailText=findViewById(R.id.textView_about_email);
        siteText=findViewById(R.id.textView_about_site);
        companyText=findViewById(R.id.textView_about_company);
        contactText=findViewById(R.id.textView_about_contact);
        versionText=findViewById(R.id.textView_about_appversion);
        logoImage=findViewById(R.id.iv_about_logo);

        emailCard=findViewById(R.id.ll_email);
        websiteCard =findViewById(R.id.ll_website);
        contactCard =findViewById(R.id.ll_contact);
        companyCard =findViewById(R.id.ll_company);



        // On this path the listener receives the activity, and onCreate itself never calls
        // populateAbout.
        if (apiClient.isNetworkAvailable())
        {
            new LoadAbout(new AboutListener(this),apiClient.getAPIRequest("get_app_details", 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)).execute();
        } else {
            // Offline, the screen is filled only when DBHelper reports true; on false every view
            // keeps its layout defaults.
            if(helper.loadAbout()){
                populateAbout();
            }
        }



    }

    /**
     * Copies the about values into fields, then fills texts, cards, logo and description in one
     * pass; it must run after the views are bound in onCreate.
     */
    public void populateAbout() {

        appName = Constant.itemAbout.appName;
        logoUrl = Constant.itemAbout.appLogo;
        description = Constant.itemAbout.appDescription;
        version = Constant.itemAbout.appVersion;
        company = Constant.itemAbout.company;
        contact = Constant.itemAbout.contact;
        email = Constant.itemAbout.email;
        website = Constant.itemAbout.website;

        appNameText.setText(appName);

        // A card is shown and filled only when its value is non-blank; for example, an email of "
        // " trims to empty and the card keeps its layout visibility.
        if(!email.trim().isEmpty())
        {
            emailCard.setVisibility(View.VISIBLE);
            emailText.setText(email);
        }

        if(!website.trim().isEmpty()){
            websiteCard.setVisibility(View.VISIBLE);
            siteText.setText(website);
        }

        if(!company.trim().isEmpty()){
            companyCard.setVisibility(View.VISIBLE);
            companyText.setText(company);
        }

        if(!contact.trim().isEmpty()){
            contactCard.setVisibility(View.VISIBLE);
            contactText.setText(contact);
        }

        // A blank version leaves versionText with whatever text it already had.
        if(!version.trim().isEmpty())
            versionText.setText(version);

        // A blank logo path hides the image; otherwise the path is appended to
        // Constant.IMAGE_PATH, for example IMAGE_PATH + "logo.png", and passed with logoImage to
        // the call chain on s.
        if(logoUrl.trim().isEmpty())
            logoImage.setVisibility(View.GONE);
        else
            s.d()
                    .f(Constant.IMAGE_PATH + logoUrl).c(logoImage, null);

        String mimeType = "text/html;charset=UTF-8";
        String encoding = "utf-8";

        // set background color transparent
        String text;

        // The description goes into the body unescaped, so any HTML it contains is rendered. Only
        // the text color changes: #fff in dark mode, #000 otherwise.
        if(apiClient.isDarkMode()){
            text = "<html><head><style> body{color:#fff !important;text-align:left}" +
                    "</style></head>"
                    + "<body>"
                    + description
                    + "</body></html>";
        }else {
            text = "<html><head><style> body{color:#000 !important;text-align:left}" +
                    "</style></head>"
                    + "<body>"
                    + description
                    + "</body></html>";
        }

        // Together with the mode-dependent text color, this lets the activity's own background
        // show behind the description instead of the WebView's default white.
        webView.setBackgroundColor(Color.TRANSPARENT);

        // The empty last argument is the history URL.
        webView.loadDataWithBaseURL("blarg://ignored", text, mimeType, encoding, "");

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow arrives as android.R.id.home; returning true marks it handled,
        // and every other item falls through to the superclass.
        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }
}
