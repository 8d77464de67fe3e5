/*
 * Shows a menu of three cards that each start another screen, and manages a banner and an exit
 * interstitial using both Google Mobile Ads and AppLovin MAX. onCreate initializes the ad SDKs,
 * creates an adaptive AdMob banner once the container is laid out, and starts loading one AdMob
 * and one MAX interstitial into fields. If the AdMob banner fails to load, a MAX banner replaces
 * it in a second container. Both ways of leaving, the confirmed back press and the back icon,
 * finish the screen and then call showInterstitialAd, which prefers a held AdMob ad and otherwise
 * uses MAX.
 */
package com.dorraro.changing.life.bangla;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dorraro.changing.life.wa_status_saver.Wa_MainActivity;
import com.dorraro.changing.life.whatsaptoolmenu.WhatzappwebActivity;

import java.util.Map;

/**
 * Menu screen with three cards that open other screens. It shows one interstitial on exit and a
 * banner that switches to a MAX banner when the first banner fails to load.
 */
public class WAP_MenuActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Its measured width sets the adaptive banner width; it is read inside a posted Runnable so
     * layout has happened.
     */
    public FrameLayout adViewContainer;
    /**
     * Created only inside the posted Runnable, so it can still be null when onDestroy runs.
     */
    public AdView adMobBanner;
    /**
     * Created only when the AdMob banner fails to load; otherwise stays null.
     */
    public MaxAdView maxBannerView;
    /**
     * Looked up only in the banner failure path, where it is made visible to hold the MAX banner.
     */
    public LinearLayout bannerContainer;

    /**
     * Set on a successful load and cleared on load failure and by each full-screen callback, so
     * non-null means a loaded AdMob ad that has not been used yet.
     */
    public InterstitialAd adMobInterstitial;
    /**
     * Created in onCreate and reloaded by its own listener after every display or hide.
     */
    public MaxInterstitialAd maxInterstitial;
    /**
     * All three cards share this activity as their click listener and are told apart by view id in
     * onClick.
     */
    public CardView whatzDirectCard;
    public CardView whatsAppWebCard;
    public CardView statusSaverCard;
    public TextView titleView;


    /**
     * Shows at most one interstitial: the held AdMob ad if there is one, else the MAX ad only if
     * isReady reports it loaded; with neither, nothing is shown.
     */
    public void showInterstitialAd(){
        if (adMobInterstitial != null){
            adMobInterstitial.show(WAP_MenuActivity.this);
            // Each of the three callbacks clears the field, so the same AdMob ad is never shown
            // twice and a later call falls through to the MAX branch.
            adMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    adMobInterstitial = null;
                    if (maxInterstitial != null) {
                        maxInterstitial.destroy();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    adMobInterstitial = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    adMobInterstitial = null;
                }
            });
        }
        else {
            // The isReady check keeps a MAX ad that has not finished loading, or failed to load,
            // from being shown.
            if (maxInterstitial.isReady()){
                maxInterstitial.showAd();
            }
        }
    }

    /**
     * The dialog is not cancelable, so back presses and outside touches do not close it; only its
     * two buttons do.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to Exit?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The activity is finished first and the interstitial is requested afterwards.
                finish();
                showInterstitialAd();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes only the dialog; the menu stays open.
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onClick (View v) {
        Intent intent;
        // The id-to-screen mapping is not by name: quotes_home_btn opens WhatzappwebActivity,
        // whatsapmenu_btn opens Wa_MainActivity, and whatzdirect_btn opens WaDirectActivity; any
        // other id does nothing.
        switch ((v.getId())){
            case R.id.quotes_home_btn:
                intent = new Intent(this, WhatzappwebActivity.class);
                startActivity(intent);
                break;

            case R.id.whatsapmenu_btn:
                intent = new Intent(this, Wa_MainActivity.class);
                startActivity(intent);
                break;

            case R.id.whatzdirect_btn:
                intent = new Intent(this, WaDirectActivity.class);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The suppression covers the hardcoded title text set further down.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which otherwise return null.
        setContentView(R.layout.whatsap_menu_activity);

        /////////////////-------Mix mediation-------////////////////

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Only logs each mediation adapter's description and latency; ad loading below
                // starts without waiting for this callback.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });
        AudienceNetworkAds.initialize(this);
        // MAX is chosen as the mediation provider before initializeSdk is called; the completion
        // listener is empty, so nothing depends on it.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration){
            }
        });

        /////////////////-------Mix Mediation Banner-------////////////////
        adViewContainer = findViewById(R.id.ad_view_container);
        // Posting delays banner creation until after the container has been laid out, so getWidth
        // returns its real width instead of 0.
        adViewContainer.post(new Runnable() {
            @Override
            public void run() {
                adMobBanner = new AdView(WAP_MenuActivity.this);
                adMobBanner.setAdUnitId(getString(R.string.Admob_B_Mix));
                // Clears the container so only this banner is in it.
                adViewContainer.removeAllViews();
                adViewContainer.addView(adMobBanner);

                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                float density = displayMetrics.density;

                float adWidthPixels = adViewContainer.getWidth();
                // If the container still has no width, the full display width is used instead.
                if (adWidthPixels == 0) {
                    adWidthPixels = displayMetrics.widthPixels;
                }
                // The adaptive size API takes dp, so pixels are divided by density and truncated;
                // for example, 1080 px at density 2.75 gives 392.7, which becomes 392.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(WAP_MenuActivity.this, adWidth);

                adMobBanner.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                adMobBanner.loadAd(adRequest);
                // On failure, this listener hides the AdMob banner and loads a MAX banner in the
                // separate container.
                adMobBanner.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        bannerContainer = findViewById(R.id.banner_container);
                        bannerContainer.setVisibility(View.VISIBLE);
                        adMobBanner.setVisibility(View.GONE);

                        maxBannerView = new MaxAdView( getString(R.string.Max_B_Mix), WAP_MenuActivity.this);

                        // getAdaptiveSize returns a height in dp and dpToPx turns it into pixels
                        // for the layout params; for example, 50 dp at density 2 gives 100 px,
                        // used with full width.
                        int bannerHeight = MaxAdFormat.BANNER.getAdaptiveSize( WAP_MenuActivity.this).getHeight();

                        int heightPx = AppLovinSdkUtils.dpToPx(WAP_MenuActivity.this, bannerHeight);

                        maxBannerView.setLayoutParams(new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
                        // Asks MAX for an adaptive banner to match the adaptive height set above.
                        maxBannerView.setExtraParameter("adaptive_banner", "true");

                        // Context.getColor needs API 23 (M); on older devices no background color
                        // is set.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            maxBannerView.setBackgroundColor( getColor(R.color.white));
                        }

                        bannerContainer.addView(maxBannerView);
                        maxBannerView.loadAd();
                    }
                });
            }
        });

        /////////////////-------Mix Mediation Interstitial-------////////////////
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads asynchronously; until onAdLoaded runs, the field is null and showInterstitialAd
        // uses the MAX ad.
        InterstitialAd.load(
                this,
                getResources().getString(R.string.Admob_i_Mix),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        adMobInterstitial = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        adMobInterstitial = interstitialAd;
                    }
                });

        maxInterstitial = new MaxInterstitialAd(getResources().getString(R.string.Max_i_Mix), this);
        // Reloading on both display and hide makes a new ad ready for a later call; load and
        // display failures are not retried here.
        maxInterstitial.setListener(new MaxAdListener() {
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
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {

            }
        });
        // First load; later loads come only from the listener above.
        maxInterstitial.loadAd();


        titleView = findViewById(R.id.title);
        ImageView imageBack = findViewById(R.id.iv_back);
        titleView.setText("WA Menu");

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the dialog's Yes button: open the other screen, finish this one,
                // then try the interstitial.
                startActivity(new Intent(getApplicationContext(),FirstMainActivity.class));
                WAP_MenuActivity.this.finish();
                showInterstitialAd();
            }
        });
        whatzDirectCard = findViewById(R.id.whatzdirect_btn);
        whatsAppWebCard =findViewById(R.id.quotes_home_btn);
        statusSaverCard=findViewById(R.id.whatsapmenu_btn);

        whatzDirectCard.setOnClickListener(this);
        whatsAppWebCard.setOnClickListener(this);
        statusSaverCard.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Each banner is destroyed only if it was created, since either field may still be null
        // here.
        if (adMobBanner != null) {
            adMobBanner.destroy();
        }
        if (maxBannerView != null) {
            maxBannerView.destroy();
        }
        super.onDestroy();
    }
}
