package com.dorraro.changing.life.bangla;

import a.f.a.a.g_2;
import a.g.b.c.a.f_2;
import a.g.b.c.a.i_2;
import a.g.b.c.a.l_2;
import a.g.b.c.a.m_2;
import a.g.b.c.a.x.b_2;
import a.g.b.c.a.y.a.p2;
import a.g.b.c.a.y.a.q2;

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
import com.dorraro.changing.life.wa_status_saver.Wa_MainActivity;
import com.dorraro.changing.life.whatsaptoolmenu.WhatsappDirectActivity;
import com.dorraro.changing.life.whatsaptoolmenu.WhatzappwebActivity;

import java.util.Map;

/**
 * Menu screen with three cards that open other screens. It shows one interstitial on exit and a
 * banner that switches to a MAX banner when e() fires on the first banner.
 */
public class WhatsAP_MenuActivity extends AppCompatActivity implements View.OnClickListener {

    public FrameLayout adViewContainer;
    public i_2 adMobBanner;
    public MaxAdView maxBannerView;
    public LinearLayout bannerContainer;

    public a.g.b.c.a.z.a_2 adMobInterstitial;
    public MaxInterstitialAd maxInterstitial;
    public CardView whatzDirectCard;
    public CardView quotesHomeCard;
    public CardView whatsAppMenuCard;
    public TextView titleView;


    /**
     * Uses adMobInterstitial while it is set, and otherwise maxInterstitial only if a MAX ad is
     * ready; if neither, nothing is shown. All three callbacks clear adMobInterstitial, so after
     * any of them every later call goes to the MAX branch.
     */
    public void showInterstitialAd(){
        if (adMobInterstitial != null){
            adMobInterstitial.e(WhatsAP_MenuActivity.this);
            p2 testDeviceIds = new p2();
            testDeviceIds.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            new q2(testDeviceIds);
            adMobInterstitial.c(new l_2() {
                @Override
                public void a() {
                    adMobInterstitial = null;
                    if (maxInterstitial != null) {
                        maxInterstitial.destroy();
                    }
                }

                @Override
                public void b(a.g.b.c.a.a_2 adError) {
                    adMobInterstitial = null;
                }

                @Override
                public void c() {
                    adMobInterstitial = null;
                }
            });
        }
        else {
            // maxInterstitial is assigned in onCreate, so this branch assumes onCreate has run.
            if (maxInterstitial.isReady()){
                maxInterstitial.showAd();
            }
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back press and outside taps cannot dismiss the dialog; the user must pick Yes or No.
        builder.setCancelable(false);
        builder.setMessage("Do you want to Exit?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The activity is finished before the ad is requested, so the ad appears as this
                // screen closes.
                finish();
                showInterstitialAd();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onClick (View v) {
        Intent intent;
        // Ids not listed here are ignored.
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
                intent = new Intent(this, WhatsappDirectActivity.class);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatsap_menu_activity);

        /////////////////-------Mix mediation-------////////////////

        g_2.h(this, new a.g.b.c.a.x.c_2() {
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
        // The mediation provider is set before initializeSdk is called.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration){
            }
        });

        /////////////////-------Mix Mediation Banner-------////////////////
        adViewContainer = findViewById(R.id.ad_view_container);
        // Posted so it runs after layout, when getWidth can report the measured container width.
        adViewContainer.post(new Runnable() {
            @Override
            public void run() {
                adMobBanner = new i_2(WhatsAP_MenuActivity.this);
                adMobBanner.setAdUnitId(getString(R.string.Admob_B_Mix));
                adViewContainer.removeAllViews();
                adViewContainer.addView(adMobBanner);

                DisplayMetrics displayMetrics = a.b.b.a.a_2.T(getWindowManager().getDefaultDisplay());
                // Holds the display density, not a width.
                float widthPixels = displayMetrics.density;

                float adWidthPixels = adViewContainer.getWidth();
                // If the container still has no width, the full screen width is used instead.
                if (adWidthPixels == 0) {
                    adWidthPixels = displayMetrics.widthPixels;
                }
                // Converts pixels to dp for the adaptive size, e.g. 1080 px at density 2.75 gives
                // 392 (392.7 truncated).
                int adWidth = (int) (adWidthPixels / widthPixels);
                a.g.b.c.a.g_2 adSize = a.g.b.c.a.g_2.a(WhatsAP_MenuActivity.this, adWidth);

                adMobBanner.setAdSize(adSize);
                f_2.a_2 builder = new f_2.a_2();
                f_2 adRequest = new f_2(builder);
                adMobBanner.a(adRequest);
                adMobBanner.setAdListener(new a.g.b.c.a.c_2() {
                    @Override
                    public void b() {
                    }
                    @Override
                    public void i() {
                    }
                    @Override
                    public void e(m_2 adError) {
                        // The first banner is hidden and a MAX banner is added to the container
                        // that was invisible until now.
                        bannerContainer = findViewById(R.id.banner_container);
                        bannerContainer.setVisibility(View.VISIBLE);
                        adMobBanner.setVisibility(View.GONE);

                        maxBannerView = new MaxAdView( getString(R.string.Max_B_Mix), WhatsAP_MenuActivity.this);

                        // The adaptive height is in dp and is converted to pixels for the layout
                        // params.
                        int bannerHeight = MaxAdFormat.BANNER.getAdaptiveSize( WhatsAP_MenuActivity.this).getHeight();

                        int heightPx = AppLovinSdkUtils.dpToPx(WhatsAP_MenuActivity.this, bannerHeight);

                        maxBannerView.setLayoutParams(new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
                        maxBannerView.setExtraParameter("adaptive_banner", "true");

                        // Context.getColor(int) exists only from API 23 (M), so older devices keep
                        // the default background.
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
        f_2.a_2 builder = new f_2.a_2();
        f_2 adRequest = new f_2(builder);
        // adMobInterstitial stays null until this load succeeds, so exits before that use the MAX
        // interstitial.
        a.g.b.c.a.z.a_2.b(
                this,
                getResources().getString(R.string.Admob_i_Mix),
                adRequest,
                new a.g.b.c.a.z.b_2() {
                    @Override
                    public void a(m_2 loadAdError) {
                        adMobInterstitial = null;
                    }

                    @Override
                    public void b(Object interstitialAd) {
                        adMobInterstitial = (a.g.b.c.a.z.a_2) interstitialAd;
                    }
                });

        maxInterstitial = new MaxInterstitialAd(getResources().getString(R.string.Max_i_Mix), this);
        // A new MAX ad is requested after each display and after each dismissal; failed loads are
        // not retried here.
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
        maxInterstitial.loadAd();


        titleView = findViewById(R.id.title);
        ImageView imageBack = findViewById(R.id.iv_back);
        titleView.setText("WA Menu");

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens FirstMainActivity, closes this screen, then requests the exit
                // interstitial.
                startActivity(new Intent(getApplicationContext(),FirstMainActivity.class));
                WhatsAP_MenuActivity.this.finish();
                showInterstitialAd();
            }
        });
        // All three cards share this activity's onClick, which dispatches by view id.
        whatzDirectCard = findViewById(R.id.whatzdirect_btn);
        quotesHomeCard =findViewById(R.id.quotes_home_btn);
        whatsAppMenuCard=findViewById(R.id.whatsapmenu_btn);

        whatzDirectCard.setOnClickListener(this);
        quotesHomeCard.setOnClickListener(this);
        whatsAppMenuCard.setOnClickListener(this);
    }
}
