/*
 * Hosts the app's main screen: a toolbar, a navigation drawer and one content frame whose
 * fragments are swapped by switchFragment. onCreate builds the helpers, the banner and
 * interstitial ads and the drawer, fetches app settings from the server when online, then shows
 * HomeFragment. The server reply in loadAppDetails may show an update dialog, saves the ad
 * settings read from AppConfig and may preload an interstitial. Home stays at the bottom of the
 * fragment stack with at most one other fragment added over it, which onBackPressed relies on to
 * restore titles. The login and profile drawer items follow SessionPrefs and are refreshed on each
 * resume.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.login.LoginManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.dorraro.changing.life.bangla.AdManager;
import com.dorraro.changing.life.bangla.R;

import ads.HomeBannerAds;
import app.quotes.AppDetailsTask;
import app.quotes.callbacks.AppDetailsListener;
import app.quotes.data.ApiClient;
import app.quotes.data.AppConfig;
import app.quotes.data.AboutDetailsStore;
import app.quotes.data.InterstitialLoader;
import app.quotes.data.DismissClickListener;
import app.quotes.data.SessionPrefs;
import app.quotes.listeners.NoopClickListener;
import app.quotes.listeners.ExitClickListener;
import app.quotes.ui.FavouritesPagerFragment;
import app.quotes.ui.LatestPagerFragment;
import app.quotes.ui.MyCollectionPagerFragment;
import app.quotes.ui.PopularPagerFragment;
import app.quotes.ui.HomeFragment;
import app.quotes.ui.TopLikedPagerFragment;
import android.view.Window;
import android.view.ViewGroup;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public AboutDetailsStore localStore;
    /**
     * Login state read by updateLoginMenu and the login item; loadAppDetails also stores the ad
     * settings through it.
     */
    public SessionPrefs userSession;
    public ApiClient apiClient;
    public ProgressDialog progressDialog;
    public FragmentManager fragmentManager;
    public DrawerLayout drawerLayout;
    /**
     * Drawer items toggled by updateLoginMenu; they stay null until onCreate looks them up, which
     * is why updateLoginMenu checks loginMenuItem.
     */
    public MenuItem loginMenuItem;
    public MenuItem profileMenuItem;
    /**
     * Banner ads, paused, resumed and destroyed along with this activity.
     */
    public HomeBannerAds adManager;
    public AdManager interstitialAdManager;
    /**
     * Kept so onBackPressed can check the home item again when returning to home.
     */
    public NavigationView navigationView;

    /**
     * Shows fragment under tag and sets the toolbar title to tag, so the tag is also the visible
     * title.
     */
    public final void switchFragment(Fragment fragment, String tag) {
        // Pop the back stack to clear previous states
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
            // popBackStack is queued rather than run at once, so the count stays the same during
            // the loop and one pop is queued per entry.
            fragmentManager.popBackStack();
        }

        // Perform the new fragment transaction
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Home is recognised by its localised string, so callers must pass
        // getString(R.string.home) exactly. Any other tag is added over home and recorded on the
        // back stack; home replaces everything.
        if (!tag.equals(getString(R.string.home))) {
            // The pops above run before this transaction, so home, the first fragment, is the
            // one on screen by then.
            fragmentTransaction.hide(fragmentManager.getFragments().get(0));
            fragmentTransaction.add(R.id.frame_layout, fragment, tag);
            fragmentTransaction.addToBackStack(tag);
        } else {
            fragmentTransaction.replace(R.id.frame_layout, fragment, tag);
        }
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // instead of throwing.
        fragmentTransaction.commitAllowingStateLoss();
        getSupportActionBar().setTitle(tag);
    }

    /**
     * Back first closes an open start drawer. Otherwise, while the back stack is not empty, the
     * default handling runs. With no entries left, the user is asked to confirm leaving.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (fragmentManager.getBackStackEntryCount() != 0) {
            // The fragment below the top entry is the one shown after the pop. Its tag can be null.
            String lastTag = fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount() - 1).getTag();
            if (lastTag != null && lastTag.equals(getString(R.string.home))) {
                lastTag = getString(R.string.home);
                navigationView.setCheckedItem(R.id.nav_home);
            }
            getSupportActionBar().setTitle(lastTag);
            // Popping the entry reverses its transaction, so the hidden home fragment is shown
            // again.
            super.onBackPressed();
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            String exitTitle = getString(R.string.exit);
            alertDialog.setTitle(exitTitle);
            alertDialog.setMessage(getString(R.string.sure_exit));

            alertDialog.setPositiveButton(getString(R.string.exit), new ExitClickListener(this));

            // Cancel uses a listener that does nothing, so the dialog just closes and the app
            // stays open.
            alertDialog.setNegativeButton(getString(R.string.cancel), new NoopClickListener());
            alertDialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Step 1. Initialize Instances
        localStore = new AboutDetailsStore(this);
        userSession = new SessionPrefs(this);
        apiClient = new ApiClient(this);
        ApiClient.setupWindow(getWindow());
        apiClient.applyWindowTheme(getWindow());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // One shared loading dialog; it cannot be cancelled, so it stays until onEnd or onPause
        // dismisses it.
        progressDialog.setCancelable(false);
        // Taken before switchFragment is first called at the end of onCreate, since switchFragment
        // uses it.
        fragmentManager = getSupportFragmentManager();

        // Step 2. Load Ads
        adManager = new HomeBannerAds(this);
        adManager.initAds();
        interstitialAdManager = new AdManager(this);
        // Closing the interstitial finishes this activity.
        interstitialAdManager.adClosedListener = new AdManager.AdClosedListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        };
        drawerLayout = findViewById(R.id.drawer_layout);

        // Step 3. Setup Drawer
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toolbar shows the app's own menu icon, which opens the drawer.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        drawerToggle.setHomeAsUpIndicator(R.mipmap.ic_nav);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState aligns the toggle with the drawer's current open or closed state; the listener
        // keeps it in step afterwards.
        drawerToggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        Menu navMenu = navigationView.getMenu();
        loginMenuItem = navMenu.findItem(R.id.nav_login);
        profileMenuItem = navMenu.findItem(R.id.nav_profile);
        // Called here once the items are found; onResume calls it again to pick up login changes
        // made on other screens.
        updateLoginMenu();

        // Failures while checking the network or starting the load are printed and ignored, so the
        // home screen below is shown either way.
        try {
            if (apiClient.isNetworkAvailable()) {
                loadAppDetails();
            } else {
                localStore.onOffline();
                Toast.makeText(this, getResources().getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Home goes in with replace and no back stack entry, so it is the base that other
        // fragments hide and over which the exit dialog appears.
        switchFragment(new HomeFragment(), getString(R.string.home));
        navigationView.setCheckedItem(R.id.nav_home);

        if (!apiClient.isPermissionGranted()) {
            ApiClient client = apiClient;
            // The permission prompt is only shown on Android 13 and newer
            if (Build.VERSION.SDK_INT >= 33) {
                Dialog dialog = new Dialog(client.context, android.R.style.Theme_Material_Light_Dialog_Alert);
                // Not cancelable, so the dialog closes only through its button, whose
                // DismissClickListener gets both the client and the dialog.
                dialog.setCancelable(false);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_permission);
                ((MaterialButton) dialog.findViewById(R.id.button_permission))
                        .setOnClickListener(new DismissClickListener(client, dialog));
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adManager != null) {
            adManager.destroy();
        }
        if (interstitialAdManager != null && interstitialAdManager.interstitialAd != null) {
            // Removing the full-screen callback means the held interstitial no longer reports to a
            // callback once this activity is gone.
            interstitialAdManager.interstitialAd.setFullScreenContentCallback(null);
        }
    }

    /**
     * A logged-in session shows profile and a logout entry; otherwise profile is hidden and login
     * is shown. Nothing happens before onCreate has found the items.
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
        // Fetches app details with a get_app_details request; onStart shows the loading dialog and
        // onEnd dismisses it before reading the result.
        AppDetailsTask loader = new AppDetailsTask(new AppDetailsListener() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onEnd(String error, String message, String data) {
                progressDialog.dismiss();
                // Dialogs are shown only while the activity is neither finishing nor destroyed,
                // since the reply can arrive after the user has left.
                boolean alive = !MainActivity.this.isFinishing() && !MainActivity.this.isDestroyed();
                // Only error "1" is handled in detail; any other value shows the generic server
                // error.
                if (error.equals("1")){
                    // Message codes "-1" and "-2" go to the error branch below; any other message
                    // leads to the update check and ad setup.
                    if (!message.equals("-1") && !message.equals("-2")) {
                        String installedVersionCode = "";
                        try {
                            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(),0);
                            // Version code as text, e.g. 12 becomes "12". With updateEnabled set
                            // and no match against AppConfig.updateVersionCode, the update dialog is
                            // shown.
                            installedVersionCode = String.valueOf(packageInfo.versionCode);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (AppConfig.updateEnabled && !AppConfig.updateVersionCode.equals(installedVersionCode)) {
                            if (alive) apiClient.showUpdateDialog(AppConfig.updateMessage, false);
                        }
                        else {
                            localStore.onVersionCurrent();
                        }
                        apiClient.applySettings();
                        // Stores the ad settings held in AppConfig through SessionPrefs: the
                        // enabled flags, the networks, the unit IDs, the StartApp ID and the two
                        // intervals.
                        userSession.saveAdConfig(
                                AppConfig.bannerEnabled,
                                AppConfig.interstitialEnabled,
                                AppConfig.nativeEnabled,
                                AppConfig.bannerNetwork,
                                AppConfig.interstitialNetwork,
                                AppConfig.nativeNetwork,
                                AppConfig.bannerUnitId,
                                AppConfig.interstitialUnitId ,
                                AppConfig.nativeUnitId,
                                AppConfig.startAppId,
                                AppConfig.interstitialInterval,
                                AppConfig.nativeAdInterval
                        );
                        // An interstitial is preloaded only for the admob and facebook networks;
                        // the other listed names reach empty cases and load nothing, and an
                        // unlisted name matches no case.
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
                        if (!alive) return;
                        // With "-2" the data text is shown as a server message; with "-1" it
                        // appears under the unauthorised-access title.
                        if(message.equals("-2"))
                            apiClient.showServerMessage(data);
                        else
                        apiClient.showErrorDialog(getString(R.string.error_unauth_access), data);
                    }
                } else if (alive) {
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
        // The loading dialog does not stay up while the activity is paused; onEnd may still call
        // dismiss on it later.
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (adManager != null) {
            adManager.pause();
        }
    }

    @Override
    public final void onResume() {
        // The menu is refreshed before super.onResume, picking up a login or logout done on
        // another screen.
        updateLoginMenu();
        super.onResume();
        if (adManager != null) {
            adManager.resume();
        }
    }

    /**
     * The drawer: home, the four two-tab lists and my collection replace the content; upload,
     * profile, settings and about open their screens;
     * share offers the app's store link; login opens the login screen, logout signs out and does
     * the same.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            switchFragment(new HomeFragment(), getString(R.string.home));
        } else if (id == R.id.nav_latest) {
            switchFragment(new LatestPagerFragment(), getString(R.string.latest));
        } else if (id == R.id.nav_top) {
            switchFragment(new TopLikedPagerFragment(), getString(R.string.topliked));
        } else if (id == R.id.nav_popular) {
            switchFragment(new PopularPagerFragment(), getString(R.string.popular));
        } else if (id == R.id.nav_fav) {
            switchFragment(new FavouritesPagerFragment(), getString(R.string.favourite));
        } else if (id == R.id.nav_collection) {
            switchFragment(new MyCollectionPagerFragment(), getString(R.string.my_collection));
        } else if (id == R.id.nav_upload) {
            startActivity(new Intent(this, UploadQuotes.class));
        } else if (id == R.id.nav_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
        } else if (id == R.id.nav_setting) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (id == R.id.nav_about) {
            startActivity(new Intent(this, AcitivityAbout.class));
        } else if (id == R.id.nav_share) {
            // The store link is built from this package name, so it follows the installed
            // application ID.
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                    getString(R.string.share_app_text) + " https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, getString(R.string.share)));
        } else if (id == R.id.nav_login) {
            Intent login = new Intent(this, LoginActivity.class);
            // Logout clears the session flags, ends the Facebook and Firebase sessions, opens
            // login with an empty "from" extra and finishes this activity; login from here passes
            // "app" and keeps this activity open.
            if (userSession.isLogged()) {
                userSession.setLogged(false);
                userSession.setAutoLogin(false);
                LoginManager.getInstance().logOut();
                FirebaseAuth.getInstance().signOut();
                login.putExtra("from", "");
                startActivity(login);
                finish();
            } else {
                login.putExtra("from", "app");
                startActivity(login);
            }
        }
        // The drawer closes after every item, including those that start another screen.
        drawerLayout.closeDrawer(GravityCompat.START);
        // Only the content items stay checked.
        return id == R.id.nav_home || id == R.id.nav_latest || id == R.id.nav_top || id == R.id.nav_popular
                || id == R.id.nav_fav || id == R.id.nav_collection;
    }
}
