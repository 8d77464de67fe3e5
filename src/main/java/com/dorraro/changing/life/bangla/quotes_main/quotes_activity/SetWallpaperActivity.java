/*
 * Crops an image and applies it as the device wallpaper. onCreate loads the image from
 * AppConfig.imageUri into a CropImageView. The floating button opens a bottom sheet that offers
 * home, lock or both, each handled by its own click listener. WallpaperSetTask grabs the cropped
 * bitmap on the UI thread in onPreExecute and applies it in the background. It reports "1" or "0",
 * which onPostExecute turns into a toast, and on success it closes the activity.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.quotes.data.ApiClient;
import app.quotes.data.AppConfig;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorraro.changing.life.bangla.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class SetWallpaperActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public CropImageView cropView;
    /**
     * This field is written in onPreExecute and read in doInBackground, so the crop is taken
     * before the background work starts.
     */
    public Bitmap croppedBitmap;
    public FloatingActionButton setButton;
    public ApiClient apiClient;
    public BottomSheetDialog bottomSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setwallpaper);

        apiClient = new ApiClient(SetWallpaperActivity.this);
        ApiClient.setupWindow(getWindow());
        apiClient.applyWindowTheme(getWindow());

        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(getString(R.string.loading));

        ImageView back = findViewById(R.id.iv_back_crop);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The back icon is tinted opaque black.
        back.setColorFilter(0xff000000);

        cropView = findViewById(R.id.iv_crop);
        setButton = findViewById(R.id.button_setwallpaper);

        // The image loads asynchronously from the URI stored in AppConfig.
        cropView.setImageUriAsync(AppConfig.imageUri);

        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The sheet layout is inflated with no parent because the BottomSheetDialog hosts
                // it.
                View sheetView = getLayoutInflater().inflate(R.layout.layout_set_wall_op, null);

                bottomSheet = new BottomSheetDialog(SetWallpaperActivity.this);
                bottomSheet.setContentView(sheetView);

                // Clearing the sheet container's background lets the layout's own background and
                // corners show.
                FrameLayout bottomLayout = bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet);
                bottomLayout.setBackgroundResource(android.R.color.transparent);

                bottomSheet.show();

                TextView set_home = bottomSheet.findViewById(R.id.tv_set_home);
                TextView set_lock = bottomSheet.findViewById(R.id.tv_set_lock);
                TextView set_all = bottomSheet.findViewById(R.id.tv_set_all);

                // Each option gets its own listener, built with this activity.
                set_home.setOnClickListener(new WallpaperHomeClickListener(SetWallpaperActivity.this));
                set_lock.setOnClickListener(new WallpaperLockClickListener(SetWallpaperActivity.this));
                set_all.setOnClickListener(new WallpaperAllClickListener(SetWallpaperActivity.this));
            }
        });
    }

    /**
     * The task takes one target string, "home", "lock" or "all". It returns "1" when the wallpaper
     * call finishes without an exception and "0" otherwise.
     */
    public final class WallpaperSetTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... scr) {
            String isDone;
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());

            try {
                wallpaperManager.setWallpaperOffsetSteps(0, 0);
                // The target flags need API 24. Below that, setBitmap without flags is used,
                // whatever target was chosen.
                if (Build.VERSION.SDK_INT >= 24) {
                    switch (scr[0]) {
                        case "home":
                            // A null crop hint uses the whole bitmap, and true allows the
                            // wallpaper to be backed up.
                            wallpaperManager.setBitmap(croppedBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                            break;

                        case "lock":
                            wallpaperManager.setBitmap(croppedBitmap, null, true, WallpaperManager.FLAG_LOCK);
                            break;

                        case "all":
                            // Without flags, setBitmap applies the bitmap to both the home and
                            // lock screens.
                            wallpaperManager.setBitmap(croppedBitmap);
                            break;
                    }
                } else {
                    wallpaperManager.setBitmap(croppedBitmap);
                }

                // Success
                isDone = "1";
            } catch (Exception e) {
                // Failed
                isDone = "0";
                e.printStackTrace();
            }

            return isDone;
        }

        @Override
        protected void onPostExecute(String result) {
            // Success closes the activity. Failure keeps it open, so the user can try again.
            if (result.equals("1")) {
                Toast.makeText(SetWallpaperActivity.this, getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(SetWallpaperActivity.this, getString(R.string.err_set_wall), Toast.LENGTH_SHORT).show();
            }
            progressDialog.dismiss();
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
            // The cropped bitmap is read from the view here, on the UI thread, before
            // doInBackground runs.
            croppedBitmap = cropView.getCroppedImage();
            super.onPreExecute();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
