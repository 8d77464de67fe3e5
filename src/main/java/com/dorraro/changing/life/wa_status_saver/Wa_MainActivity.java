package com.dorraro.changing.life.wa_status_saver;

import a.f.a.a.g_2;
import a.g.b.c.a.f_2;
import a.g.b.c.a.i_2;
import a.g.b.c.a.m_2;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.tabs.TabLayout;
import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.databinding.ActivityWhatsappBinding;
import com.dorraro.changing.life.saver.AccessClickListener;
import com.dorraro.changing.life.saver.ActionButtonClickListener;
import com.dorraro.changing.life.saver.OptionButtonClickListener;
import com.dorraro.changing.life.saver.fragments.ImagesFragment;
import com.dorraro.changing.life.saver.fragments.StatusImagesFragment;
import com.dorraro.changing.life.saver.fragments.StatusVideosFragment;
import com.dorraro.changing.life.saver.fragments.VideosFragment;
import com.dorraro.changing.life.saver.utils.OkButtonListener;
import com.dorraro.changing.life.saver.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Wa_MainActivity extends AppCompatActivity {

    public ArrayList<Uri> mediaUris;

    public ActivityWhatsappBinding binding;

    public ProgressDialog progressDialog;


    public class StatusPagerAdapter extends d.p.c.h0 {

        public final List<d.p.c.m_2> fragments = new ArrayList();
        public final List<String> titles = new ArrayList();


        public StatusPagerAdapter(d.p.c.c0 fragmentManager, int i2) {
            super(fragmentManager, i2);
        }

        @Override
        public int c() {
            return this.fragments.size();
        }

        @Override
        public CharSequence e(int i2) {
            return this.titles.get(i2);
        }

        @Override
        public d.p.c.m_2 m(int i2) {
            return this.fragments.get(i2);
        }
    }


    public class LoadStatusesTask extends AsyncTask<String, String, String> {

        @Override
        public void onCancelled() {
            super.onCancelled();
            progressDialog.dismiss();
        }

        @Override
        public String doInBackground(String... strArr) {
            Wa_MainActivity activity = Wa_MainActivity.this.activity;
            Uri treeUri = activity.getContentResolver().getPersistedUriPermissions().get(0).getUri();
            d.m.a.b_2 treeFile = new d.m.a.b_2(null, activity, DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri)));
            ContentResolver contentResolver = activity.getContentResolver();
            Uri uri = treeFile.b;
            Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
            ArrayList arrayList = new ArrayList();
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
                while (cursor.moveToNext()) {
                    String string = cursor.getString(0);
                    arrayList.add(DocumentsContract.buildDocumentUriUsingTree(treeFile.b, string));
                }
            } catch (Exception e) {
                Log.w("DocumentFile", "Failed query: " + e);
            } finally {
                d.m.a.b_2.a(cursor);
            }
            Uri[] childUris = (Uri[]) arrayList.toArray(new Uri[arrayList.size()]);
            d.m.a.a_2[] children = new d.m.a.a_2[childUris.length];
            for (int i = 0; i < childUris.length; i++) {
                children[i] = new d.m.a.b_2(treeFile, treeFile.a, childUris[i]);
            }
            int length = children.length;
            int i2 = 0;
            while (i2 < length) {
                d.m.a.b_2 child = (d.m.a.b_2) children[i2];
                // Skip sub-folders and the .nomedia marker file
                if (!"vnd.android.document/directory".equals(d.i.b.f_2.S(child.a, child.b, "mime_type", null))
                        && !d.i.b.f_2.S(child.a, child.b, "_display_name", null).equals(".nomedia")) {
                    mediaUris.add(child.b);
                }
                i2++;
            }
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            progressDialog.dismiss();
            StatusPagerAdapter statusPagerAdapter = new StatusPagerAdapter(activity.getSupportFragmentManager(), 1);
            statusPagerAdapter.fragments.add(new StatusImagesFragment(mediaUris));
            statusPagerAdapter.titles.add(getResources().getString(R.string.images));
            statusPagerAdapter.fragments.add(new StatusVideosFragment(mediaUris));
            statusPagerAdapter.titles.add(getResources().getString(R.string.videos));
            binding.viewPager.setAdapter(statusPagerAdapter);
            binding.viewPager.setOffscreenPageLimit(1);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            binding.accessLayout.setVisibility(View.GONE);
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                TextView customtab = (TextView) LayoutInflater.from(activity).inflate(R.layout.custom_tab, null);
                TabLayout.Tab tab = binding.tabLayout.g(i);
                tab.e = customtab;
                tab.b();
            }
        }

        @Override
        public void onProgressUpdate(String... strArr) {
        }
    }

    @Override
    public void onActivityResult(int i2, int i3, Intent intent) {
        try {
            super.onActivityResult(i2, i3, intent);
            if (i2 == 2001 && i3 == -1) {
                Uri data = intent.getData();
                if (data.toString().contains(".Statuses")) {
                    getContentResolver().takePersistableUriPermission(data, 1 | 2);
                    progressDialog.show();
                    if (Build.VERSION.SDK_INT > 29) {
                        new LoadStatusesTask().execute(new String[0]);
                    }
                } else {
                    String string = activity.getResources().getString(R.string.wrong_folder);
                    String string2 = activity.getResources().getString(R.string.selected_wrong_folder);
                    File file = Utils.baseDirectory;
                    new AlertDialog.Builder(activity).setTitle(string).setMessage(string2)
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
        binding = (ActivityWhatsappBinding) d.l.d_2.d(this, R.layout.activity_whatsapp);
        activity = Wa_MainActivity.this;


        Utils.init();


        binding.optionButton.setOnClickListener(new OptionButtonClickListener(this));

        binding.actionButton.setOnClickListener(new ActionButtonClickListener(this));
        mediaUris = new ArrayList<>();

        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Loading Status. Please wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        if (Build.VERSION.SDK_INT > 29) {
            if (getContentResolver().getPersistedUriPermissions().size() > 0) {
                progressDialog.show();
                new LoadStatusesTask().execute(new String[0]);
                binding.accessLayout.setVisibility(View.GONE);
            } else {
                binding.accessLayout.setVisibility(View.VISIBLE);
            }
        } else {
            StatusPagerAdapter statusPagerAdapter = new StatusPagerAdapter(this.getSupportFragmentManager(), 1);
            statusPagerAdapter.fragments.add(new ImagesFragment());
            statusPagerAdapter.titles.add(this.getResources().getString(R.string.images));
            statusPagerAdapter.fragments.add(new VideosFragment());
            statusPagerAdapter.titles.add(this.getResources().getString(R.string.videos));
            binding.viewPager.setAdapter(statusPagerAdapter);
            binding.viewPager.setOffscreenPageLimit(1);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                TextView customtab = (TextView) LayoutInflater.from(activity).inflate(R.layout.custom_tab, null);
                TabLayout.Tab tab = binding.tabLayout.g(i);
                tab.e = customtab;
                tab.b();
            }
        }
        binding.accessLayout.setOnClickListener(new AccessClickListener(this));


        g_2.h(this, new a.g.b.c.a.x.c_2() {
            @Override
            public void a(a.g.b.c.a.x.b_2 initializationStatus) {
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
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        });


        adContainer = findViewById(com.applovin.sdk.R.id.ad_view_container);
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                bannerAd = new i_2(Wa_MainActivity.this);
                bannerAd.setAdUnitId(getString(R.string.Admob_B_Mix));
                adContainer.removeAllViews();
                adContainer.addView(bannerAd);


                DisplayMetrics displayMetrics = a.b.b.a.a_2.T(getWindowManager().getDefaultDisplay());

                float density = displayMetrics.density;
                float adWidth = adContainer.getWidth();
                // Determine the ad size.
                // Use the screen width when the container has no width yet.
                if (adWidth == 0) {
                    adWidth = displayMetrics.widthPixels;
                }

                // Convert the ad's width from physical pixels to device-independent pixels (dp)
                int adWidthDp = (int) (adWidth / density);
                a.g.b.c.a.g_2 adSize = a.g.b.c.a.g_2.a(Wa_MainActivity.this, adWidthDp);
                bannerAd.setAdSize(adSize);
                // Load an ad into the AdView.
                final a.g.b.c.a.f_2.a_2 builder = new f_2.a_2();
                final f_2 adRequest = new f_2(builder);
                bannerAd.a(adRequest);
                bannerAd.setAdListener(new a.g.b.c.a.c_2() {
                    @Override
                    public void e(m_2 loadAdError) {
                        // Show an AppLovin MAX banner instead when the AdMob banner fails to load
                        bannerContainer = findViewById(R.id.banner_container);
                        bannerContainer.setVisibility(View.VISIBLE);
                        bannerAd.setVisibility(View.GONE);
                        maxAdView = new MaxAdView(Wa_MainActivity.this.getString(R.string.Max_B_Mix), Wa_MainActivity.this);

                        int height = MaxAdFormat.BANNER.getAdaptiveSize(Wa_MainActivity.this).getHeight();
                        int heightPx = AppLovinSdkUtils.dpToPx(Wa_MainActivity.this, height);

                        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
                        maxAdView.setExtraParameter("adaptive_banner", "true");

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            maxAdView.setBackgroundColor(Wa_MainActivity.this.getColor(R.color.white));
                        }

                        bannerContainer.addView(maxAdView);
                        maxAdView.loadAd();


                    }


                    @Override
                    public void b() {
                    }

                    @Override
                    public void i() {
                    }
                });

            }
        });


    }

    public LinearLayout bannerContainer;
    public MaxAdView maxAdView;
    public i_2 bannerAd;
    public FrameLayout adContainer;


    @Override
    public void onResume() {
        super.onResume();
        activity = Wa_MainActivity.this;

    }

    public Wa_MainActivity activity;


}
