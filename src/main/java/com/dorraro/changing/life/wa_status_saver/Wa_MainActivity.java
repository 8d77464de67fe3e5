/*
 * Shows saved statuses in two tabs, images and videos, choosing how to read them by SDK level.
 * Above API 29 it reads files through a persisted Storage Access Framework tree grant: if one
 * exists onCreate starts LoadStatusesTask, otherwise it shows accessLayout, whose
 * AccessClickListener asks for a folder that onActivityResult checks, persists and loads.
 * LoadStatusesTask gathers file URIs into mediaUris on a background thread, then builds the pager
 * on the main thread. At API 29 and below the pager is built at once with ImagesFragment and
 * VideosFragment. onCreate also initializes the ad SDKs and loads an adaptive banner, switching to
 * a MAX banner on failure, and onDestroy releases both.
 */
package com.dorraro.changing.life.wa_status_saver;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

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
import com.google.android.material.tabs.TabLayout;
import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.databinding.ActivityWhatsappBinding;
import com.dorraro.changing.life.saver.AccessClickListener;
import com.dorraro.changing.life.saver.StatusSaverBackClickListener;
import com.dorraro.changing.life.saver.OpenGalleryClickListener;
import com.dorraro.changing.life.saver.fragments.ImagesFragment;
import com.dorraro.changing.life.saver.fragments.StatusImagesFragment;
import com.dorraro.changing.life.saver.fragments.StatusVideosFragment;
import com.dorraro.changing.life.saver.fragments.VideosFragment;
import com.dorraro.changing.life.saver.utils.OkButtonListener;
import com.dorraro.changing.life.saver.utils.SavedStatusFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Wa_MainActivity extends AppCompatActivity {

    /**
     * Created empty in onCreate before any task runs; LoadStatusesTask appends to it, and both
     * status fragments are handed this same list instance.
     */
    public ArrayList<Uri> mediaUris;

    public ActivityWhatsappBinding binding;

    /**
     * Shown before each LoadStatusesTask starts and dismissed in onPostExecute or onCancelled.
     */
    public ProgressDialog progressDialog;


    /**
     * Same parallel-list scheme as the gallery adapter: titles index i names fragments index i,
     * and both are filled before setAdapter.
     */
    public class StatusPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList();
        public final List<String> titles = new ArrayList();


        public StatusPagerAdapter(FragmentManager fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }
    }


    /**
     * Its parameter, progress and result types are unused; doInBackground lists the folder and
     * onPostExecute builds the tabs. It may start only once a persisted URI grant exists, because
     * doInBackground reads the first one.
     */
    public class LoadStatusesTask extends AsyncTask<String, String, String> {

        @Override
        public void onCancelled() {
            super.onCancelled();
            progressDialog.dismiss();
        }

        @Override
        public String doInBackground(String... params) {
            // Reads the outer activity field, which onCreate sets before any task can start.
            Wa_MainActivity activity = Wa_MainActivity.this.activity;
            // Uses the first persisted grant, expected to be the .Statuses tree taken in
            // onActivityResult.
            Uri treeUri = activity.getContentResolver().getPersistedUriPermissions().get(0).getUri();
            DocumentFile treeFile = DocumentFile.fromTreeUri(activity, treeUri);
            // listFiles returns direct children only, so nested folders are not searched; images
            // and videos go into one mixed list for both fragments.
            for (DocumentFile child : treeFile.listFiles()) {
                // Skip sub-folders and the .nomedia marker file
                if (!child.isDirectory() && !child.getName().equals(".nomedia")) {
                    mediaUris.add(child.getUri());
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the main thread, so touching the binding and fragment manager here is
            // allowed.
            progressDialog.dismiss();
            StatusPagerAdapter statusPagerAdapter = new StatusPagerAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            // Both fragments share the mediaUris list.
            statusPagerAdapter.fragments.add(new StatusImagesFragment(mediaUris));
            statusPagerAdapter.titles.add(getResources().getString(R.string.images));
            statusPagerAdapter.fragments.add(new StatusVideosFragment(mediaUris));
            statusPagerAdapter.titles.add(getResources().getString(R.string.videos));
            binding.viewPager.setAdapter(statusPagerAdapter);
            // A limit of 1 keeps the other of the two tabs alive while one is shown.
            binding.viewPager.setOffscreenPageLimit(1);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            // Files are loaded, so the access prompt is no longer needed.
            binding.accessLayout.setVisibility(View.GONE);
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                TextView tabView = (TextView) LayoutInflater.from(activity).inflate(R.layout.custom_tab, null);
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                // The tab shows the custom view alone, so it carries the page title.
                tabView.setText(tab.getText());
                tab.setCustomView(tabView);
            }
        }

        @Override
        public void onProgressUpdate(String... values) {
        }
    }

    /**
     * Handles the folder picker started by AccessClickListener; only a tree URI whose string
     * contains ".Statuses" is accepted, so picking a Download folder shows the wrong-folder dialog
     * instead. Any exception in the handler is printed and goes no further.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            super.onActivityResult(requestCode, resultCode, intent);
            if (requestCode == AccessClickListener.REQUEST_STATUSES_FOLDER && resultCode == RESULT_OK) {
                Uri data = intent.getData();
                if (data.toString().contains(".Statuses")) {
                    // Persisting read and write access keeps the grant across restarts, which lets
                    // onCreate skip the prompt next time.
                    getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    progressDialog.show();
                    // Loading through the tree URI happens only above API 29, matching the branch
                    // in onCreate.
                    if (Build.VERSION.SDK_INT > 29) {
                        new LoadStatusesTask().execute(new String[0]);
                    }
                } else {
                    String title = activity.getResources().getString(R.string.wrong_folder);
                    String message = activity.getResources().getString(R.string.selected_wrong_folder);
                    new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                            .setPositiveButton(activity.getResources().getString(R.string.ok), OkButtonListener.INSTANCE).create()
                            .show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWhatsappBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be set before LoadStatusesTask or the tab loops use activity.
        activity = Wa_MainActivity.this;


        // Runs before any fragment is created.
        SavedStatusFolder.init();


        binding.optionButton.setOnClickListener(new OpenGalleryClickListener(this));

        binding.actionButton.setOnClickListener(new StatusSaverBackClickListener(this));
        // Created before either branch below can start LoadStatusesTask, which appends to it.
        mediaUris = new ArrayList<>();

        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Loading Status. Please wait...");
        progressDialog.setIndeterminate(true);
        // Touches outside cannot close the dialog; the task's callbacks do.
        progressDialog.setCanceledOnTouchOutside(false);
        // SDK_INT > 29 means API 30 and up, where the status folder is read through a granted
        // document tree.
        if (Build.VERSION.SDK_INT > 29) {
            // Any persisted grant counts as access here.
            if (getContentResolver().getPersistedUriPermissions().size() > 0) {
                progressDialog.show();
                new LoadStatusesTask().execute(new String[0]);
                binding.accessLayout.setVisibility(View.GONE);
            } else {
                binding.accessLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // At API 29 and below the fragments take no URI list and the pager is built
            // immediately.
            StatusPagerAdapter statusPagerAdapter = new StatusPagerAdapter(this.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            statusPagerAdapter.fragments.add(new ImagesFragment());
            statusPagerAdapter.titles.add(this.getResources().getString(R.string.images));
            statusPagerAdapter.fragments.add(new VideosFragment());
            statusPagerAdapter.titles.add(this.getResources().getString(R.string.videos));
            binding.viewPager.setAdapter(statusPagerAdapter);
            binding.viewPager.setOffscreenPageLimit(1);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                TextView tabView = (TextView) LayoutInflater.from(activity).inflate(R.layout.custom_tab, null);
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                // The tab shows the custom view alone, so it carries the page title.
                tabView.setText(tab.getText());
                tab.setCustomView(tabView);
            }
        }
        // Attached on both paths, though the layout is visible only when access is missing.
        binding.accessLayout.setOnClickListener(new AccessClickListener(this));


        // The completion callback logs each mediation adapter's name, description and latency.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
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
        // MAX is set as the mediation provider before initializeSdk runs.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        });


        adContainer = findViewById(R.id.ad_view_container);
        // post delays the work until the container has been laid out, so getWidth can return its
        // measured size.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                bannerAd = new AdView(Wa_MainActivity.this);
                bannerAd.setAdUnitId(getString(R.string.Admob_B_Mix));
                adContainer.removeAllViews();
                adContainer.addView(bannerAd);


                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                float density = displayMetrics.density;
                float adWidth = adContainer.getWidth();
                // Determine the ad size.
                // Use the screen width when the container has no width yet.
                if (adWidth == 0) {
                    adWidth = displayMetrics.widthPixels;
                }

                // Convert the ad's width from physical pixels to device-independent pixels (dp)
                int adWidthDp = (int) (adWidth / density);
                // Example: a 1080 px container at density 2.75 gives (int) 392.7 = 392 dp, and the
                // SDK derives the banner height for the current orientation from that width.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Wa_MainActivity.this, adWidthDp);
                bannerAd.setAdSize(adSize);
                // Load an ad into the AdView.
                final AdRequest adRequest = new AdRequest.Builder().build();
                bannerAd.loadAd(adRequest);
                bannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Show an AppLovin MAX banner instead when the AdMob banner fails to load
                        bannerContainer = findViewById(R.id.banner_container);
                        bannerContainer.setVisibility(View.VISIBLE);
                        bannerAd.setVisibility(View.GONE);
                        maxAdView = new MaxAdView(Wa_MainActivity.this.getString(R.string.Max_B_Mix), Wa_MainActivity.this);

                        // The adaptive MAX height comes in dp and is converted to pixels for the
                        // layout params; a height of 50 dp at density 2 becomes 100 px.
                        int height = MaxAdFormat.BANNER.getAdaptiveSize(Wa_MainActivity.this).getHeight();
                        int heightPx = AppLovinSdkUtils.dpToPx(Wa_MainActivity.this, height);

                        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
                        maxAdView.setExtraParameter("adaptive_banner", "true");

                        // Context.getColor(int) exists only from API 23, hence the check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            maxAdView.setBackgroundColor(Wa_MainActivity.this.getColor(R.color.white));
                        }

                        bannerContainer.addView(maxAdView);
                        maxAdView.loadAd();


                    }
                });

            }
        });


    }

    /**
     * The ad views are assigned inside the ad callbacks and stay null until then, which onDestroy
     * checks.
     */
    public LinearLayout bannerContainer;
    public MaxAdView maxAdView;
    public AdView bannerAd;
    public FrameLayout adContainer;


    @Override
    public void onResume() {
        super.onResume();
        // Reassigns the activity reference each time the screen resumes.
        activity = Wa_MainActivity.this;

    }

    public Wa_MainActivity activity;



    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (maxAdView != null) {
            maxAdView.destroy();
        }
        super.onDestroy();
    }
}
