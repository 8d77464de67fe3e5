/*
 * Runs the quotes screen. onCreate sets up the ad SDKs, the helper objects, the navigation drawer
 * and its menu. It then either fetches remote app details or loads offline data, and finally shows
 * FragmentHome. fetchAppDetails shows progressDialog while it works; on a good response it runs
 * the update check, stores the ad settings and preloads an interstitial, in that order.
 * showFragment and onBackPressed both identify the home screen by its localized title string. The
 * helper fields must be set in onCreate before fetchAppDetails, updateLoginMenu or onBackPressed
 * run, since those methods use them without null checks.
 */
package com.dorraro.changing.life.bangla;

import a.g.b.c.a.x.b_2;
import app.quotes.shared.lib.fragments.FragmentHome;
import app.quotes.shared.lib.handlers.CancelClickListener;
import app.quotes.shared.lib.handlers.ExitClickListener;
import app.quotes.shared.lib.interfaces.AppDetailsListener;
import app.quotes.shared.lib.interfaces.CompletionListener;
import app.quotes.shared.lib.tasks.AppDetailsTask;
import app.quotes.shared.lib.utils.BannerAdLoader;
import app.quotes.shared.lib.utils.Constant;
import app.quotes.shared.lib.utils.DBHelper;
import app.quotes.shared.lib.utils.InterstitialAdLoader;
import app.quotes.shared.lib.utils.MaxAdHolder;
import app.quotes.shared.lib.utils.Methods;
import app.quotes.shared.lib.utils.SharedPref;
import app.quotes.shared.lib.utils.StartAppAdHolder;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.StartAppAd;

import d.p.c.c0;

import java.util.Map;

public class MainActivity_Quotes extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ProgressDialog progressDialog;
    public LinearLayout adContainer;

    /**
     * fragmentHelper is the SharedPref used for the login state and for storing ad settings.
     * navigator is the Methods helper used for dialogs, toasts, ads and the network check.
     */
    public SharedPref fragmentHelper;
    public Methods navigator;
    /**
     * bannerHelper's completion callback shows the banner in adContainer. offlineHelper is the
     * DBHelper that loads or refreshes stored data.
     */
    public BannerAdLoader bannerHelper;
    public DBHelper offlineHelper;

    /**
     * Both items are looked up from the drawer menu in onCreate. updateLoginMenu checks only
     * loginMenuItem for null, so it expects nav_profile to exist whenever nav_login does.
     */
    public MenuItem loginMenuItem, profileMenuItem;
    public c0 fragmentManager;

    /**
     * maxInterstitial is loaded in onCreate and reloaded after each display or hide. It is a
     * different object from the MaxAdHolder.interstitialAd created in fetchAppDetails.
     * admobInterstitial stays null until its load callback succeeds and is set back to null when a
     * load fails.
     */
    public MaxInterstitialAd maxInterstitial;
    public a.g.b.c.a.z.a_2 admobInterstitial;

    /**
     * Uses fragmentHelper.isLogged() to give the login entry either the logout or the login title
     * and icon, and shows the profile entry only while logged in. It does nothing until onCreate
     * has found the menu items.
     */
    public final void updateLoginMenu(){
        if (loginMenuItem != null){
            if(fragmentHelper.isLogged()){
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

    @Override
    public void onResume() {
        // Runs before super.onResume, so a login state changed in another screen is shown each
        // time the activity comes back.
        updateLoginMenu();
        super.onResume();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Only nav_home opens a screen. Every selection, matched or not, then reaches
        // drawerLayout.b with START and is reported as handled by returning true.
        if (item.getItemId() == R.id.nav_home) {
            showFragment(new FragmentHome(), getString(R.string.home));
        }
        drawerLayout.b(Gravity.START);
        return true;
    }

    /**
     * Sends the get_app_details request through AppDetailsTask. The dialog is shown in onStart and
     * dismissed first thing in onEnd, so every outcome closes it, including a server failure.
     */
    public final void fetchAppDetails() {
        new AppDetailsTask(new AppDetailsListener() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onEnd(String success, String status, String message) {
                progressDialog.dismiss();
                // Only "1" counts as success; anything else ends in the err_server toast with no
                // update or ad handling. Status "-2" shows the message as a status message, "-1"
                // shows it in an unauthorized-access error dialog, and any other status goes on to
                // the version check.
                if (success.equals("1")) {
                    if (status.equals("-1") || status.equals("-2")) {
                        if (status.equals("-2")) {
                            navigator.showStatusMessage(message);
                        } else {
                            navigator.showErrorDialog(getString(R.string.error_unauth_access), message);
                        }
                    } else {
                        // The installed versionCode is turned into a string so it can be compared
                        // with Constant.latestVersionCode as text. If the package lookup throws,
                        // currentVersion stays empty.
                        String currentVersion = "";
                        try {
                            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            currentVersion = String.valueOf(pInfo.versionCode);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Example: with isAppUpdate true, latest "12" and installed 10, "10"
                        // differs from "12", so the update alert appears and the banner load and
                        // offline refresh are skipped. With "12" on both sides those two run
                        // instead. The ad steps below run in both cases.
                        if (Constant.isAppUpdate && !Constant.latestVersionCode.equals(currentVersion)) {
                            navigator.showUpdateAlert(Constant.updateMessage, false);
                        } else {
                            bannerHelper.load();
                            offlineHelper.refreshData();
                        }
                        navigator.initializeAds();
                        // Saves the current Constant ad settings through fragmentHelper. The
                        // twelve values go in a fixed order: flags, types, ids, the StartApp id,
                        // then the two positions.
                        fragmentHelper.setAdDetails(Constant.isBannerAd, Constant.isInterAd, Constant.isNativeAd, Constant.bannerAdType, Constant.interAdType, Constant.nativeAdType, Constant.bannerAdId, Constant.interAdId, Constant.nativeAdId, Constant.startappId, Constant.interAdPos, Constant.nativeAdPos);
                        if (Constant.isInterAd) {
                            // Preloads one interstitial for the configured type. "admob" and
                            // "facebook" both use InterstitialAdLoader, "applovins" keeps a new
                            // MaxInterstitialAd in MaxAdHolder, and "startapp" keeps a new
                            // StartAppAd in StartAppAdHolder. Any other type string matches no
                            // case and loads nothing.
                            switch (Constant.interAdType) {
                                case "admob":
                                    new InterstitialAdLoader(getApplicationContext()).load();
                                    break;
                                case "applovins":
                                    MaxAdHolder.interstitialAd = new MaxInterstitialAd(Constant.interAdId,MainActivity_Quotes.this);
                                    MaxAdHolder.interstitialAd.loadAd();
                                    break;
                                case "facebook":
                                    new InterstitialAdLoader(getApplicationContext()).load();
                                    break;
                                case "startapp":
                                    Context context = getApplicationContext();
                                    StartAppAdHolder.interstitialAd = new StartAppAd(context);
                                    StartAppAdHolder.interstitialAd.loadAd();
                                    break;
                            }
                        }
                    }
                } else {
                    navigator.showToast(getString(R.string.err_server));
                }
            }
        }, navigator.getApiRequest("get_app_details",0,"","","","","","","","","","","","","","","",null)).execute();
    }

    /**
     * A title equal to the home string takes the second branch: it passes 2 to ft.e and skips ft.o
     * and ft.c. Any other title passes 1 to ft.e and is also given to ft.c. The title is always
     * handed to ft.e and set on the action bar. Because the home check compares strings, a
     * non-home screen titled like home would be treated as home.
     */
    public void showFragment(d.p.c.m_2 fragment, String title) {

        // clear the back stack
        for (int i = 0; i < fragmentManager.J(); i++) {
            fragmentManager.A(fragmentManager.new n(null, -1, 0), false);
        }
        c0 fm = fragmentManager;
        d.p.c.a_2 ft = new d.p.c.a_2(fm);
        if (!title.equals(getString(R.string.home))) {
            d.p.c.m_2 prev = (d.p.c.m_2) fm.M().get(fm.J());
            ft.o(prev);
            ft.e(R.id.frame_layout, fragment, title, 1);
            ft.c(title);
        } else {
            ft.e(R.id.frame_layout, fragment, title, 2);
        }
        ft.j();
        // Relies on the toolbar having been set as the support action bar in onCreate.
        getSupportActionBar().r(title);
    }

    @Override
    public void onBackPressed() {
        // Looks up the same drawer_layout view the drawerLayout field holds. The first branch
        // depends only on drawerLayout.n with START; only when that is false is
        // fragmentManager.J() consulted.
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.n(Gravity.START)) {
            drawerLayout.b(Gravity.START);
        } else {
            if (fragmentManager.J() != 0) {
                // Reads the entry at index J()-1 and puts its title on the action bar. When that
                // title equals the home string, nav_home is checked again before
                // super.onBackPressed handles the back step.
                d.p.c.m_2 fragment = (d.p.c.m_2) fragmentManager.M().get(fragmentManager.J()-1);
                String title = fragment.A;
                if (title.equals(getString(R.string.home))){
                    title = getString(R.string.home);
                    navigationView.setCheckedItem(R.id.nav_home);
                }
                getSupportActionBar().r(title);
                super.onBackPressed();
            } else {
                // When J() is zero, back does not close the activity at once. It shows an exit
                // confirmation in AlertDialogTheme; b.a.d and b.a.f receive the exit and sure_exit
                // strings, and the two buttons go to ExitClickListener and CancelClickListener.
                d.b.c.i_2.a_2 b = new d.b.c.i_2.a_2(this, R.style.AlertDialogTheme);
                b.a.d = getString(R.string.exit);
                b.a.f = getString(R.string.sure_exit);
                b.d(getString(R.string.exit), new ExitClickListener(this));
                b.b(getString(R.string.cancel), new CancelClickListener(this));
                b.f();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quotes_activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Initializes an ads SDK and logs one line for each entry of the status map it reports
        // back.
        a.f.a.a.g_2.h(this, new a.g.b.c.a.x.c_2() {
            @Override
            public void a(b_2 initializationStatus) {
                Map<String, a.g.b.c.a.x.a_2> statusMap = initializationStatus.a();
                for (String adapterClass : statusMap.keySet()) {
                    a.g.b.c.a.x.a_2 status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.a()));
                }
            }
        });

        AudienceNetworkAds.initialize(this);

        // Sets AppLovin to use MAX mediation. The initialization callback is empty, so nothing
        // here waits for it to finish.
        AppLovinSdk.getInstance(this).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );

        a.g.b.c.a.f_2.a_2 builder2 = new a.g.b.c.a.f_2.a_2();
        a.g.b.c.a.f_2 adRequest = new a.g.b.c.a.f_2(builder2);
        // Requests an interstitial for the Admob_i_quote_main unit with a default request.
        // Callback b casts its argument to a.g.b.c.a.z.a_2 before storing it.
        a.g.b.c.a.z.a_2.b(this, getResources().getString(R.string.Admob_i_quote_main), adRequest, new a.g.b.c.a.z.b_2()
        {
            @Override
            public void a(a.g.b.c.a.m_2 loadAdError) {
                admobInterstitial = null;
            }

            @Override
            public void b(Object o) {
                a.g.b.c.a.z.a_2 admobInterstitialAd = (a.g.b.c.a.z.a_2) o;
                admobInterstitial = admobInterstitialAd;
            }
        });

        maxInterstitial = new MaxInterstitialAd(getResources().getString(R.string.Max_i_quote_main), this );
        // Reloads in onAdDisplayed and onAdHidden so a fresh ad is queued for the next show. Load
        // and display failures are ignored, with no retry.
        maxInterstitial.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                maxInterstitial.loadAd();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                maxInterstitial.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String gf, MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });

        // The first load. Without it the listener's reloads could never start, because neither
        // display callback would ever fire.
        maxInterstitial.loadAd();

        // These helpers are created before the menu and network code below, which depend on them:
        // updateLoginMenu reads fragmentHelper, and fetchAppDetails uses navigator,
        // progressDialog, bannerHelper and offlineHelper.
        offlineHelper = new DBHelper(MainActivity_Quotes.this);
        fragmentHelper = new SharedPref(MainActivity_Quotes.this);

        navigator = new Methods(MainActivity_Quotes.this);
        navigator.setupStatusBar(getWindow());
        navigator.setupWindow(getWindow());

        progressDialog = new ProgressDialog(MainActivity_Quotes.this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // Not cancelable, so only the dismiss in fetchAppDetails' onEnd closes it.
        progressDialog.setCancelable(false);

        fragmentManager = getSupportFragmentManager();
        adContainer = findViewById(R.id.ll_adView);

        // When the banner load completes, the banner is shown inside ll_adView.
        bannerHelper = new BannerAdLoader(MainActivity_Quotes.this, new CompletionListener() {
            @Override
            public void onComplete() {
                navigator.showBannerAd(adContainer);
            }
        });

        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle's indicator is replaced by R.mipmap.ic_nav when that drawable resolves, and
        // falls back to toggle.a.d() otherwise. Clicks reach drawerLayout.s with START through the
        // listener stored in toggle.h.
        d.b.c.c_2 toggle = new d.b.c.c_2(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // disable the default drawer indicator
        if (toggle.e) {
            toggle.e(toggle.d, 0);
            toggle.e = false;
        }
        toggle.h = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.s(Gravity.START);
            }
        };
        Drawable icon = getResources().getDrawable(R.mipmap.ic_nav);
        if (icon == null) {
            toggle.d = toggle.a.d();
        } else {
            toggle.d = icon;
        }
        if (!toggle.e) {
            toggle.e(toggle.d, 0);
        }

        // Registers the toggle to receive the drawer's events.
        drawerLayout.setDrawerListener(toggle);

        // sync the indicator with the drawer state
        if (toggle.b.n(Gravity.START)) {
            toggle.f(1.0F);
        } else {
            toggle.f(0.0F);
        }
        if (toggle.e) {
            toggle.e(toggle.c, toggle.b.n(Gravity.START) ? toggle.g : toggle.f);
        }

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        Menu menu = navigationView.getMenu();
        loginMenuItem = menu.findItem(R.id.nav_login);
        profileMenuItem = menu.findItem(R.id.nav_profile);
        // The first call, made right after the items are found; onResume repeats it later.
        updateLoginMenu();

        // Online, app details are fetched, and the banner load and offline refresh then depend on
        // that response. Offline, stored data is loaded, the banner is loaded at once and a toast
        // is shown. Any exception is printed and swallowed, so the home fragment below is still
        // shown.
        try {
            if (navigator.isNetworkAvailable()){
                fetchAppDetails();
            } else {
                offlineHelper.loadOfflineData();
                bannerHelper.load();
                Toast.makeText(MainActivity_Quotes.this,getResources().getString(R.string.err_internet_not_conn),Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs on every onCreate, and nav_home is checked to match the screen shown.
        showFragment(new FragmentHome(), getString(R.string.home));
        navigationView.setCheckedItem(R.id.nav_home);
    }
}
