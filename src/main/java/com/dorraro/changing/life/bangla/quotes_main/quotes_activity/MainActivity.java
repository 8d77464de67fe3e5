package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.dorraro.changing.life.bangla.AdManager;
import com.dorraro.changing.life.bangla.R;

import ads.HomeBannerAds;
import app.quotes.AppDetailsTask;
import app.quotes.callbacks.AppDetailsListener;
import app.quotes.data.ApiClient;
import app.quotes.data.AppConfig;
import app.quotes.data.AppConfigLoader;
import app.quotes.data.InterstitialLoader;
import app.quotes.data.PermissionClickListener;
import app.quotes.data.SessionPrefs;
import app.quotes.listeners.CancelClickListener;
import app.quotes.listeners.ExitClickListener;
import app.quotes.ui.HomeFragment;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public AppConfigLoader localStore;
    public SessionPrefs userSession;
    public ApiClient apiClient;
    public ProgressDialog progressDialog;
    public FragmentManager fragmentManager;
    public DrawerLayout drawerLayout;
    public MenuItem loginMenuItem;
    public MenuItem profileMenuItem;
    public HomeBannerAds adManager;
    public AdManager interstitialAdManager;
    public NavigationView navigationView;

    /**
     * Shows the given fragment in frame_layout. The tag must not be null, since equals is called
     * on it.
     */
    public final void switchFragment(Fragment fragment, String tag) {
        // Pop the back stack to clear previous states
        for (int i = 0; i < fragmentManager.F(); ++i) {
            fragmentManager.x(fragmentManager.new n_2(-1, 0), false);
        }

        // Perform the new fragment transaction
        androidx.fragment.app.BackStackRecord fragmentTransaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        // Home is recognised by its localised string, so callers must pass
        // getString(R.string.home) exactly. Any other tag takes the branch that also records the
        // tag, with 1 as the last argument. Home takes the other branch, with 2.
        if (!tag.equals(getString(R.string.home))) {
            fragmentTransaction.i(fragmentManager.I().get(fragmentManager.F()));
            fragmentTransaction.g(R.ResourceIds.frame_layout, fragment, tag, 1);
            fragmentTransaction.c(tag);
        } else {
            fragmentTransaction.g(R.ResourceIds.frame_layout, fragment, tag, 2);
        }
        fragmentTransaction.f(true);
        K().q(tag);
    }

    /**
     * Back first closes an open start drawer. Otherwise, while the count from F() is non-zero, the
     * default handling runs. With no entries left, the user is asked to confirm leaving.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = findViewById(R.ResourceIds.drawer_layout);
        View startDrawer = drawer.e(8388611);
        if (startDrawer != null ? DrawerLayout.m(startDrawer) : false) {
            drawer.c();
        } else if (fragmentManager.F() != 0) {
            // The entry at index F() - 1 is the top one. Its tag can be null.
            String lastTag = fragmentManager.I().get(fragmentManager.F() - 1).y;
            // When the top entry is home, the home item in the drawer is checked again.
            if (lastTag != null && lastTag.equals(getString(R.string.home))) {
                lastTag = getString(R.string.home);
                navigationView.setCheckedItem(R.ResourceIds.nav_home);
            }
            // Called before super.onBackPressed, while that entry is still in place. A null tag is
            // passed on unchanged.
            K().q(lastTag);
            super.onBackPressed();
        } else {
            // The exit title also serves as the positive button label.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            String exitTitle = getString(R.string.exit);
            AlertController.AlertParams params = alertDialog.a;
            params.d = exitTitle;
            params.f = getString(R.string.sure_exit);

            alertDialog.d(getString(R.string.exit), new ExitClickListener(this));

            alertDialog.b(getString(R.string.cancel), new CancelClickListener());
            alertDialog.e();
        }
    }

    /**
     * Order matters. Fields set in step 1, including fragmentManager and progressDialog, are read
     * by loadAppDetails and switchFragment further down.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.ResourceIds.toolbar);
        Q(toolbar);

        // Step 1. Initialize Instances
        localStore = new AppConfigLoader(this);
        userSession = new SessionPrefs(this);
        apiClient = new ApiClient(this);
        ApiClient.prepareWindow(getWindow());
        apiClient.styleWindow(getWindow());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        fragmentManager = E();

        // Step 2. Load Ads
        adManager = new HomeBannerAds(this);
        adManager.load();
        interstitialAdManager = new AdManager(this);
        // Closing the interstitial finishes this activity.
        interstitialAdManager.adClosedListener = new AdManager.AdClosedListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        };
        drawerLayout = findViewById(R.ResourceIds.drawer_layout);

        // Step 3. Setup Drawer
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar);
        if (drawerToggle.e) {
            drawerToggle.e(drawerToggle.d, 0);
            drawerToggle.e = false;
        }
        drawerToggle.h = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.q();
            }
        };
        DrawerLayout toggleLayout = drawerToggle.b;
        Drawable navIcon = toggleLayout.getResources().getDrawable(R.mipmap.ic_nav);
        if (navIcon == null) {
            navIcon = drawerToggle.a.d();
        }
        drawerToggle.d = navIcon;
        if (!drawerToggle.e) {
            drawerToggle.e(navIcon, 0);
        }
        drawerLayout.setDrawerListener(drawerToggle);
        View startDrawer = toggleLayout.e(8388611);
        // Starts at 1.0 when the start drawer is already open and 0.0 when it is closed, so the
        // icon matches a drawer restored open.
        drawerToggle.f((startDrawer != null ? DrawerLayout.m(startDrawer) : false) ? 1.0F : 0.0F);
        if (drawerToggle.e) {
            View currentDrawer = toggleLayout.e(8388611);
            int description = (currentDrawer != null ? DrawerLayout.m(currentDrawer) : false) ? drawerToggle.g : drawerToggle.f;
            drawerToggle.e(drawerToggle.c, description);
        }
        navigationView = findViewById(R.ResourceIds.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        Menu navMenu = navigationView.getMenu();
        loginMenuItem = navMenu.findItem(R.ResourceIds.nav_login);
        profileMenuItem = navMenu.findItem(R.ResourceIds.nav_profile);
        // Depends on both menu items found just above.
        updateLoginMenu();

        // Any exception from the check or the request is only printed, so the home screen below
        // still appears.
        try {
            if (apiClient.isNetworkAvailable()) {
                loadAppDetails();
            } else {
                // Offline, the store is told and a toast is shown. This class schedules no retry.
                localStore.onOffline();
                Toast.makeText(this, getResources().getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The home fragment does not wait for the app details result.
        switchFragment(new HomeFragment(), getString(R.string.home));
        navigationView.setCheckedItem(R.ResourceIds.nav_home);

        if (!apiClient.isPermissionGranted()) {
            ApiClient client = apiClient;
            // The permission prompt is only shown on Android 13 and newer
            if (Build.VERSION.SDK_INT >= 33) {
                Dialog dialog = new Dialog(client.context, android.R.style.Theme_Material_Light_Dialog_Alert);
                // Not cancelable, so the dialog stays until PermissionClickListener handles the
                // button.
                dialog.setCancelable(false);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.layout_permission);
                ((MaterialButton) dialog.findViewById(R.ResourceIds.button_permission))
                        .setOnClickListener(new PermissionClickListener(client, dialog));
                dialog.show();
                dialog.getWindow().setLayout(-2, -2);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adManager != null) {
            adManager.destroy();
        }
        // Clearing the callback stops the interstitial's events from reaching this activity once
        // it is destroyed.
        if (interstitialAdManager != null && interstitialAdManager.interstitialAd != null) {
            interstitialAdManager.interstitialAd.setFullScreenContentCallback(null);
        }
    }

    /**
     * Shows the profile item only when logged in, and swaps the login title and icon. Only
     * loginMenuItem is null-checked. profileMenuItem is assumed present whenever loginMenuItem is.
     */
    public final void updateLoginMenu() {
        if (loginMenuItem != null) {
            if (userSession.isLogged()) {
                profileMenuItem.setVisible(true);
                loginMenuItem.setTitle(getResources().getString(R.string.logout));
                loginMenuItem.setIcon(getResources().getDrawable(R.mipmap.logout));
            } else {
                profileMenuItem.setVisible(false);
                loginMenuItem.setTitle(getResources().getString(R.string.login));
                loginMenuItem.setIcon(getResources().getDrawable(R.mipmap.login));
            }
        }
    }

    public final void loadAppDetails() {
        // The progress dialog cannot be cancelled, so it blocks from onStart until onEnd.
        AppDetailsTask loader = new AppDetailsTask(new AppDetailsListener() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            // error must be non-null. "1" means a usable reply. message "-2" shows data as a
            // server message, "-1" shows an unauthorised-access alert, and any other error shows
            // the generic server error.
            @Override
            public void onEnd(String error, String message, String data) {
                progressDialog.dismiss();
                if (error.equals("1")){
                    if (!message.equals("-1") && !message.equals("-2")) {
                        String lastState = "";
                        try {
                            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(),0);
                            // Version code as text, e.g. 12 becomes "12". With rewardEnabled set
                            // and no match against AppConfig.lastLanguage, the update dialog is
                            // shown.
                            lastState = String.valueOf(packageInfo.versionCode);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (AppConfig.rewardEnabled && !AppConfig.lastLanguage.equals(lastState)) {
                            apiClient.showUpdateDialog(AppConfig.lastCategory, false);
                        }
                        else {
                            localStore.onVersionCurrent();
                        }
                        // Runs on both the update and current branches, so an update prompt never
                        // skips saving the ad config.
                        apiClient.applySettings();
                        userSession.saveAdConfig(
                                AppConfig.bannerEnabled,
                                AppConfig.interstitialEnabled,
                                AppConfig.nativeEnabled,
                                AppConfig.bannerNetwork,
                                AppConfig.interstitialNetwork,
                                AppConfig.nativeNetwork,
                                AppConfig.appName,
                                AppConfig.termsUrl ,
                                AppConfig.supportEmail,
                                AppConfig.shareText,
                                AppConfig.loadBatchSize,
                                AppConfig.cacheSize
                        );
                        // Only admob and facebook load an interstitial here. The other listed
                        // networks do nothing in this switch.
                        if (AppConfig.interstitialEnabled) {
                            switch (AppConfig.interstitialNetwork) {
                                case "admob":
                                case "facebook":
                                    new InterstitialLoader(getApplicationContext()).loadAd();
                                case "startapp":
                                case "applovins":
                                case "wortise":
                            }
                        }

                    }
                    else {
                        if(message.equals("-2"))
                            apiClient.showServerMessage(data);
                        else
                        apiClient.showErrorDialog(getString(R.string.error_unauth_access), data);
                    }
                }else {
                    apiClient.showServerMessage(getString(R.string.err_server));
                }
            }
        },apiClient.buildRequest("get_app_details",0,"","","","","","","","","","",""
                ,"","","","",null));
        loader.execute();

    }

    @Override
    public final void onPause() {
        super.onPause();
        // A showing dialog is dismissed on pause. onEnd dismisses it again later, which does
        // nothing on a dialog that is not showing.
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (adManager != null) {
            adManager.pause();
        }
    }

    @Override
    public final void onResume() {
        // Runs on every return, so a login or logout made on another screen is reflected here.
        updateLoginMenu();
        super.onResume();
        if (adManager != null) {
            adManager.resume();
        }
    }
}
