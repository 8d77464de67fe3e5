/*
 * Builds a screen with a message field, a phone field, a country code picker and a send button,
 * plus a banner ad slot. onCreate starts the AdMob, Audience Network and AppLovin SDKs, then posts
 * a task that runs after layout and loads an adaptive AdMob banner sized to the ad container's
 * width. If that banner fails to load, its listener hides it and puts an AppLovin MAX banner into
 * a separate container instead. Back and send clicks go to listener classes that receive this
 * activity, and onDestroy destroys whichever banners were created.
 */
package com.dorraro.changing.life.bangla;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.WapMenuClickListener;
import ads.WhatsAppClickListener;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.hbb20.CountryCodePicker;

import java.util.Map;

public class WaDirectActivity extends AppCompatActivity {

    public EditText messageEditText,phoneEditText;
    public Button sendButton;
    public CountryCodePicker countryCodePicker;

    //BannerAD
    public FrameLayout frameLayout;
    /**
     * Stays null until the posted layout task runs, which is why onDestroy checks it before
     * destroying.
     */
    public AdView adMobBanner;
    public LinearLayout bannerContainer;
    /**
     * Created only inside the AdMob failure callback, so it stays null whenever the AdMob banner
     * loads.
     */
    public MaxAdView maxAdView;
    public TextView titleView;
    public ImageView backButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatzdirect_activity);
        // Sticky immersive mode hides the navigation bar; a swipe shows it for a moment, then it
        // hides again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The completion callback only logs each adapter's description and latency, and the banner
        // request below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(final InitializationStatus initializationStatus) {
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
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // The listener is empty, so nothing in this class depends on AppLovin finishing its setup
        // before the fallback banner is built.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener()
        {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized
            }
        } );
        frameLayout=findViewById(R.id.ad_view_container);
        // Posting defers the work until after the container is laid out, so getWidth can return
        // its real width rather than zero.
        frameLayout.post(new Runnable()
        {
            @Override
            public void run() {
                adMobBanner=new AdView(WaDirectActivity.this);
                adMobBanner.setAdUnitId(getString(R.string.Admob_B_Mix));
                frameLayout.removeAllViews();
                frameLayout.addView(adMobBanner);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                float widthPixels = frameLayout.getWidth();

                float density = displayMetrics.density;
                // If the container still reports zero width, the full screen width in pixels is
                // used instead.
                if (widthPixels == 0) {
                    widthPixels = displayMetrics.widthPixels;
                }
                // Adaptive banner sizes take a width in dp, so pixels are divided by density; for
                // example, 1080 px at density 2.75 gives 392 dp.
                int admobAdWidth= (int) (widthPixels/density);
                // The SDK picks a banner height suited to this width in the current orientation.
                AdSize  adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(WaDirectActivity.this,admobAdWidth);
                adMobBanner.setAdSize(adSize);

                AdRequest adRequest=new AdRequest.Builder().build();
                adMobBanner.loadAd(adRequest);

                adMobBanner.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Replace the AdMob banner with an AppLovin MAX banner
                        bannerContainer =findViewById(R.id.banner_container);
                        bannerContainer.setVisibility(View.VISIBLE);
                        adMobBanner.setVisibility(View.GONE);
                        maxAdView = new MaxAdView(getString(R.string.Max_B_Mix), WaDirectActivity.this);

                        // The adaptive MAX banner height comes back in dp and is converted to
                        // pixels for the layout params; for example, 50 dp at density 3 becomes
                        // about 150 px.
                        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(WaDirectActivity.this).getHeight();
                        int heightPx = AppLovinSdkUtils.dpToPx(WaDirectActivity.this, heightDp);

                        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
                        // Tells MAX to serve an adaptive banner that fits the full-width,
                        // computed-height slot set just above.
                        maxAdView.setExtraParameter("adaptive_banner", "true");

                        // The Context.getColor(int) overload used here exists only from API 23, so
                        // older devices skip the white background.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            maxAdView.setBackgroundColor(getColor(R.color.white));
                        }

                        bannerContainer.addView( maxAdView );
                        maxAdView.loadAd();

                    }

                });


            }
        });





        titleView=findViewById(R.id.title);
        backButton=findViewById(R.id.iv_back);

        titleView.setText("Whats Direct");
        backButton.setOnClickListener(new WapMenuClickListener(this));

        sendButton=findViewById(R.id.btn_send);
        messageEditText=findViewById(R.id.edt_message);
        phoneEditText=findViewById(R.id.etphonenumber);
   /*country code picker*/
        countryCodePicker =findViewById(R.id.ccp);
        sendButton.setOnClickListener(new WhatsAppClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Destroying releases the ad views' resources; either banner may never have been created,
        // so each one is null-checked first.
        if (adMobBanner != null) {
            adMobBanner.destroy();
        }
        if (maxAdView != null) {
            maxAdView.destroy();
        }
        super.onDestroy();
    }
}
