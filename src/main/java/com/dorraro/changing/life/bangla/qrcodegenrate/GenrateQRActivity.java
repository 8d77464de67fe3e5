/*
 * Lets the user type text, turn it into a QR bitmap shown in imageView, and share a snapshot of
 * the surrounding layout through the system chooser. onCreate initializes three ad SDKs, builds an
 * AdMob adaptive banner that is swapped for an AppLovin MAX banner if it fails to load, and loads
 * one interstitial from each network. showInterstitialAd chooses between the two interstitials and
 * runs when the user leaves by the back arrow or the back key. The generate button calls
 * generateQRCode and keeps its result in qrBitmap, and onDestroy releases whichever banners were
 * created.
 */
package com.dorraro.changing.life.bangla.qrcodegenrate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import java.util.Collections;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.dorraro.changing.life.bangla.FirstMainActivity;
import com.dorraro.changing.life.bangla.R;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Screen that encodes typed text as a 500x500 QR bitmap, shares a snapshot of qrLayout, and shows banner
 * and interstitial ads.
 */
public class GenrateQRActivity extends AppCompatActivity {
    public ImageView imageView;
    /**
     * Last text read from editText by the generate button and passed to generateQRCode.
     */
    public String qrText;
    public EditText editText;
    public Button generateButton, shareButton;
    /**
     * Result of the last generateQRCode call, which is null when the input could not be encoded.
     */
    public Bitmap qrBitmap;
    public RelativeLayout qrLayout;
    public LinearLayout bannerContainer;
    public TextView title;
    public ImageView back;

    /**
     * Created only in the AdMob banner's failure callback, so it stays null while the AdMob banner
     * loads normally.
     */
    public MaxAdView maxBannerView;
    public MaxInterstitialAd maxInterstitial;
    public FrameLayout adViewContainer;
    public AdView adMobBannerView;
    /**
     * Set only by the load callback in onCreate and cleared by each full-screen callback; while it
     * is null, showInterstitialAd falls back to maxInterstitial.
     */
    public InterstitialAd adMobInterstitial;


    // Shows the AdMob interstitial if one is loaded, otherwise the MAX one when ready
    public void showInterstitialAd(){
        // Each callback below clears adMobInterstitial, and this class loads it only once in
        // onCreate, so at most one AdMob interstitial is shown per activity instance and later
        // calls take the MAX branch.
        if (adMobInterstitial != null) {
            adMobInterstitial.show(GenrateQRActivity.this);
            adMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    adMobInterstitial = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    adMobInterstitial = null;
                    if(maxInterstitial!=null)
                        maxInterstitial.destroy();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    adMobInterstitial = null;
                }
            });
        } else {
            // maxInterstitial is created in onCreate, so this branch relies on onCreate having
            // run; if no MAX ad has loaded yet, nothing is shown.
            if (maxInterstitial.isReady())
                maxInterstitial.showAd();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcodegenrate_activity_qrgenrator);
        MobileAds.initialize(GenrateQRActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs one line per mediation adapter with its description and latency; the banner
                // and interstitial loads below do not wait for this callback.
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
        // The mediation provider is set on the SDK instance before initializeSdk runs; the empty
        // listener means nothing here waits for initialization to finish.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
        @Override
        public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
        {
        }
    });

        adViewContainer = findViewById(R.id.ad_view_container);
        // Posting defers the banner setup until the container has been laid out, so getWidth can
        // return its measured width instead of 0.
        adViewContainer.post(new Runnable() {
            @Override
            public void run() {
                adMobBannerView = new AdView(GenrateQRActivity.this);
                adMobBannerView.setAdUnitId(getString(R.string.Admob_B_Mix));
                adViewContainer.removeAllViews();
                adViewContainer.addView(adMobBannerView);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                float density = displayMetrics.density;
                float adWidthPixels  = adViewContainer.getWidth();
                // If the container still has no width, the full screen width in pixels is used
                // instead.
                if (adWidthPixels  == 0) {
                    adWidthPixels = displayMetrics.widthPixels;
                }
                // Adaptive banner sizes are requested in dp: a 1080 px wide container at density
                // 2.75 gives 1080 / 2.75 = 392 dp after truncation.
                int adWidth = (int) (adWidthPixels  / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(GenrateQRActivity.this, adWidth);
                adMobBannerView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                adMobBannerView.loadAd(adRequest);
                adMobBannerView.setAdListener(new AdListener() {
                    // AdMob banner failed: fall back to an AppLovin MAX banner
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        bannerContainer = findViewById(R.id.banner_container);
                        bannerContainer.setVisibility(View.VISIBLE);
                        adMobBannerView.setVisibility(View.GONE);
                        maxBannerView = new MaxAdView(getString(R.string.Max_B_Mix), GenrateQRActivity.this);
                        // The MAX adaptive height comes in dp and is converted to pixels for the
                        // layout params; for example, 50 dp at density 3 gives 150 px.
                        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(GenrateQRActivity.this).getHeight();
                        int heightPx = AppLovinSdkUtils.dpToPx(GenrateQRActivity.this, heightDp);
                        maxBannerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
                        maxBannerView.setExtraParameter("adaptive_banner", "true");
                        // Context.getColor(int) exists only from API 23, hence the version check;
                        // on older devices the banner keeps its default background.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            maxBannerView.setBackgroundColor(getColor(R.color.white));
                        bannerContainer.addView(maxBannerView);
                        maxBannerView.loadAd();
                    }
                });
            }
        });


        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous. Until onAdLoaded fires, adMobInterstitial stays null and
        // showInterstitialAd uses the MAX ad.
        InterstitialAd.load(this, getResources().getString(R.string.Admob_i_Mix), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                adMobInterstitial = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd o) {
                adMobInterstitial = o;

            }
        });

        // Loaded once here, then reloaded each time an ad is displayed or hidden, so another one
        // can be ready for the next showInterstitialAd call. Load and display failures are
        // ignored, so isReady stays false and the MAX branch then shows nothing.
        maxInterstitial = new MaxInterstitialAd(getResources().getString(R.string.Max_i_Mix), this);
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
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });
        maxInterstitial.loadAd();


        // Hides the navigation bar; with the sticky immersive flag, a swipe reveals it only
        // briefly before it hides again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        imageView = findViewById(R.id.imageView);
        editText = findViewById(R.id.editText);
        generateButton = findViewById(R.id.button);
        shareButton = findViewById(R.id.buttonshare);
        qrLayout = findViewById(R.id.rl);
         title = findViewById(R.id.title);
        back = findViewById(R.id.iv_back);

        title.setText("QR Generator");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts FirstMainActivity and finishes this one before asking for an
                // interstitial, so any ad appears during the move away from this screen.
                startActivity(new Intent(getApplicationContext(), FirstMainActivity.class));
                finish();

                showInterstitialAd();

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The drawing cache captures qrLayout as currently rendered, including the QR image.
                    // Any failure, such as insertImage returning null, is caught, logged and reported.
                    qrLayout.setDrawingCacheEnabled(true);
                    qrLayout.setDrawingCacheEnabled(true);
                    qrLayout.buildDrawingCache();
                    Bitmap bm = qrLayout.getDrawingCache();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    // insertImage saves the snapshot to the device's image store with an empty
                    // title and returns a content URI string, which becomes the EXTRA_STREAM of
                    // the share intent.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "", null);
                    Uri screenshotUri = Uri.parse(path);
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    sharingIntent.setType("image/*");
                    startActivity(Intent.createChooser(sharingIntent, "Share image via..."));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(GenrateQRActivity.this, "Unable to share image", Toast.LENGTH_SHORT).show();
                }
            }
        });


        generateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Empty text is one input that fails this way: MultiFormatWriter rejects empty
                // contents with IllegalArgumentException, so the image is cleared.
                qrText = editText.getText().toString();
                try {
                    // An IllegalArgumentException during encoding yields null, and
                    // setImageBitmap(null) then clears the image. WriterException is logged and clears it too.
                    qrBitmap = generateQRCode(qrText);
                    imageView.setImageBitmap(qrBitmap);
                } catch (WriterException e) {
                    e.printStackTrace();
                    imageView.setImageBitmap(null);
                }
            }
        });

    }

    /**
     * Encodes text as a 500x500 QR matrix and paints set cells black and unset cells white.
     * Returns null on IllegalArgumentException; WriterException propagates to the caller.
     */
    public Bitmap generateQRCode(String text)
            throws WriterException {
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            // UTF-8, so that Bangla text survives the encoding.
            BitMatrix bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, 500, 500,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            // ZXing scales the QR modules and pads them with a margin to fill at least the
            // requested 500x500, so the matrix size is read back rather than assumed.
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                // Pixels are stored row by row: cell (x, y) goes to index y * width + x, so with
                // width 500 the cell (3, 2) lands at 1003.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ?
                            getResources().getColor(R.color.black) :getResources().getColor(R.color.white);
                }
            }
            // ARGB_4444 uses 2 bytes per pixel, so a 500x500 bitmap takes 500,000 bytes, half of
            // what ARGB_8888 would need.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            bitmap.setPixels(pixels, 0, 500, 0, 0, width, height);
            return bitmap;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }


    @Override
    public void onBackPressed() {
        // By default super.onBackPressed finishes the activity before the interstitial is
        // requested, the same order the back arrow uses.
        super.onBackPressed();

        showInterstitialAd();

    }



    @Override
    protected void onDestroy() {
        // Both banners are destroyed when present; maxBannerView exists only if the AdMob banner
        // failed to load.
        if (adMobBannerView != null) {
            adMobBannerView.destroy();
        }
        if (maxBannerView != null) {
            maxBannerView.destroy();
        }
        super.onDestroy();
    }
}
