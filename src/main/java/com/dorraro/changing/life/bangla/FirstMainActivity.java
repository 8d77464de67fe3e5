/*
 * Home screen that starts banner ads, checks for an in-app update, asks for an in-app review and,
 * on Android 13 and later, asks for notification permission, then wires five cards to open other
 * screens. Update state lives in the shared UpdateSnackbarManager. onCreate registers its install
 * listener and onDestroy unregisters it. onCreate, onResume and some update results query update
 * info again. Ads follow the lifecycle through resume, pause and destroy. Back does not leave
 * directly: it shows a rating dialog whose buttons open the store page or close the task's
 * activities.
 */
package com.dorraro.changing.life.bangla;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import ads.AlertConfigLoader;
import ads.HomeBannerAds;
import ads.InAppReviewHelper;
import ads.NotificationResultHandler;
import ads.UpdateSnackbarManager;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.shashank.sony.fancygifdialoglib.FancyGifDialog;
import com.shashank.sony.fancygifdialoglib.FancyGifDialogListener;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.MakeQuotesActivity;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.SplashActivity;
import com.dorraro.changing.life.bangla.social.MainActivity;
import com.dorraro.changing.life.bangla.styletext.StylishFontActivity;

import pl.droidsonroids.gif.GifImageView;

public class FirstMainActivity extends AppCompatActivity implements View.OnClickListener {
    public HomeBannerAds adManager;
    public UpdateSnackbarManager updateHelper;
    public CardView socialCard, quotesCard, stylishFontsCard, quoteMakerCard, whatsAppMenuCard;
    /**
     * Index into permissions; 0 is the only valid index because the array holds one entry.
     */
    public static final int DEFAULT_CODE = 0;
    public final String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
    /**
     * Set to true only in onCreate, when the check finds the permission already granted; the
     * user's answer to the request goes to NotificationResultHandler, not here.
     */
    public boolean notificationPermissionGranted = false;
    /**
     * Registered in a field initializer so registration happens before the activity reaches
     * STARTED, as registerForActivityResult requires; the user's answer is delivered to a
     * NotificationResultHandler bound to this activity.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new NotificationResultHandler(this, 0));

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 500 are treated as the outcome of the update flow; any other
        // code is only passed to super.
        if (requestCode == 500) {
            if (resultCode == RESULT_CANCELED) {
                // Uses the helper's activity to get an application context, so the toast does not
                // depend on this activity's window.
                Toast.makeText(updateHelper.activity.getApplicationContext(), "Update canceled", Toast.LENGTH_SHORT).show();
            } else if (resultCode != RESULT_OK) {
                // The update did not complete, so check again and keep listening for install state
                AppUpdateManager updateClient = updateHelper.updateManager;
                updateClient.getAppUpdateInfo().addOnSuccessListener(updateHelper::startUpdate);
                updateClient.registerListener(updateHelper.installListener);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The builder only stores texts, colours, the gif and the listeners; the dialog is
        // assembled by hand below from those fields and the builder itself is never shown.
        FancyGifDialog.Builder fancyGifDialog = new FancyGifDialog.Builder(FirstMainActivity.this);
        fancyGifDialog.title = "Rate This Application";
        fancyGifDialog.message = "Thank you for using our app.If u really like our app Please rate us 5 stars";
        fancyGifDialog.negativeText = "Exit";
        fancyGifDialog.positiveColor = "#0b3540";
        fancyGifDialog.positiveText = "Ok";
        fancyGifDialog.negativeColor = "#FFA9A7A8";
        fancyGifDialog.gifResource = R.drawable.rateus;
        fancyGifDialog.cancelable = true;
        fancyGifDialog.positiveListener = new FancyGifDialogListener() {
            @Override
            public void OnClick() {
                // Opens this app's store page by appending the package name after id=.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                Intent chooser = Intent.createChooser(i, "Share via");
                // NEW_TASK lets the chooser start its target outside this activity's task.
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(chooser);
            }
        };
        fancyGifDialog.negativeListener = new FancyGifDialogListener() {
            @Override
            public void OnClick() {
                // Finishes this activity and every activity below it in the task with the same
                // affinity, which exits the app's screens.
                finishAffinity();
            }
        };
        Dialog dialog = new Dialog(FirstMainActivity.this);
        // No title and a transparent window background, so only the shapes drawn by the
        // fancygifdialog layout are visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable is true, so back or a touch outside only dismisses the dialog and the app
        // keeps running.
        dialog.setCancelable(fancyGifDialog.cancelable);
        dialog.setContentView(R.layout.fancygifdialog);
        TextView customDialogTitle = dialog.findViewById(R.id.title);
        TextView customDialogMessage = dialog.findViewById(R.id.message);
        Button customDialogNegativeButton = dialog.findViewById(R.id.negativeBtn);
        Button customDialogPositiveButton = dialog.findViewById(R.id.positiveBtn);
        GifImageView customGifImageView = dialog.findViewById(R.id.gifImageView);
        customGifImageView.setImageResource(fancyGifDialog.gifResource);
        customDialogTitle.setText(fancyGifDialog.title);
        customDialogMessage.setText(fancyGifDialog.message);
        if (fancyGifDialog.positiveText != null) {
            customDialogPositiveButton.setText(fancyGifDialog.positiveText);
            if (fancyGifDialog.positiveColor != null) {
                // Assumes the layout gives the button a GradientDrawable background; any other
                // drawable type would throw ClassCastException here.
                GradientDrawable drawable = (GradientDrawable) customDialogPositiveButton.getBackground();
                // parseColor accepts #RRGGBB and #AARRGGBB; "#FFA9A7A8" below is ARGB with full
                // alpha FF.
                drawable.setColor(Color.parseColor(fancyGifDialog.positiveColor));
            }
            // Each button runs its listener first and then dismisses the dialog, so the store
            // chooser opens while the dialog closes.
            customDialogPositiveButton.setOnClickListener(v -> {
                fancyGifDialog.positiveListener.OnClick();
                dialog.dismiss();
            });
        } else {
            // A null text hides the button; both texts are set above, so both buttons show.
            customDialogPositiveButton.setVisibility(View.GONE);
        }
        if (fancyGifDialog.negativeText != null) {
            customDialogNegativeButton.setText(fancyGifDialog.negativeText);
            customDialogNegativeButton.setOnClickListener(v -> {
                fancyGifDialog.negativeListener.OnClick();
                dialog.dismiss();
            });
            if (fancyGifDialog.negativeColor != null) {
                GradientDrawable drawable = (GradientDrawable) customDialogNegativeButton.getBackground();
                drawable.setColor(Color.parseColor(fancyGifDialog.negativeColor));
            }
        } else {
            customDialogNegativeButton.setVisibility(View.GONE);
        }
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_main);
        adManager = new HomeBannerAds(this);
        adManager.initAds();
        updateHelper = new UpdateSnackbarManager(this);
        AppUpdateManager updateClient = updateHelper.updateManager;
        // Starts the update check; startUpdate receives the update info when the query succeeds,
        // and the install listener tracks download and install progress until onDestroy removes
        // it.
        updateClient.getAppUpdateInfo().addOnSuccessListener(updateHelper::startUpdate);
        updateClient.registerListener(updateHelper.installListener);
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself if no application context is available.
        Context context = applicationContext == null ? this : applicationContext;
        ReviewManager reviewManager = ReviewManagerFactory.create(context);
        InAppReviewHelper reviewHelper = new InAppReviewHelper(reviewManager, this);
        // Without the Play Store the review task fails, and the failure is only logged.
        reviewManager.requestReviewFlow()
                .addOnCompleteListener(reviewHelper::launchReview)
                .addOnFailureListener(InAppReviewHelper::logReviewError);
        // POST_NOTIFICATIONS is a runtime permission only from API 33; on older versions nothing
        // is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!notificationPermissionGranted) {
                if (ContextCompat.checkSelfPermission(this, permissions[DEFAULT_CODE]) == PackageManager.PERMISSION_GRANTED) {
                    notificationPermissionGranted = true;
                } else {
                    // Shows the system prompt; the answer arrives asynchronously at the handler
                    // registered with the launcher.
                    permissionLauncher.launch(permissions[DEFAULT_CODE]);
                }
            } else {
                Toast.makeText(this, "Notification Permission Granted", Toast.LENGTH_SHORT).show();
            }
        }
        TextView marqueeTextView = findViewById(R.id.marquee_text);
        TextView urlTextView = findViewById(R.id.url_text);
        LinearLayout scrollingTextUrlLayout = findViewById(R.id.scrolling_text_url_layout);
        // Built only for its side effects on the three views it receives; the instance is not
        // kept.
        new AlertConfigLoader(this, marqueeTextView, urlTextView, scrollingTextUrlLayout);
        socialCard = findViewById(R.id.ksocial_btn);
        quotesCard = findViewById(R.id.waweb);
        stylishFontsCard = findViewById(R.id.stylishfonts_btn);
        quoteMakerCard = findViewById(R.id.qmaker_btn);
        whatsAppMenuCard = findViewById(R.id.whatsapmenu_btn);

        // All five cards share onClick, which picks the target screen by view id.
        socialCard.setOnClickListener(this);
        quotesCard.setOnClickListener(this);
        stylishFontsCard.setOnClickListener(this);
        quoteMakerCard.setOnClickListener(this);
        whatsAppMenuCard.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUpdateManager updateClient = updateHelper.updateManager;
        if (updateClient != null) {
            updateClient.unregisterListener(updateHelper.installListener);
        }
        if (adManager != null) {
            adManager.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUpdateManager updateClient = updateHelper.updateManager;
        if (updateClient != null) {
            // Asks for update info again each time the screen comes back, handing the result to a
            // NotificationResultHandler that wraps the update helper.
            updateClient.getAppUpdateInfo().addOnSuccessListener(new NotificationResultHandler(updateHelper, 1));
        }
        if (adManager != null) {
            adManager.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adManager != null) {
            adManager.pause();
        }
    }

    @Override
    public void onClick(View view) {
        // Stays null for an id that matches no card, so nothing is started.
        Intent intent = null;
        int id = view.getId();
        if (id == R.id.ksocial_btn) {
            intent = new Intent(this, MainActivity.class);
        } else if (id == R.id.waweb) {
            intent = new Intent(this, SplashActivity.class);
        } else if (id == R.id.stylishfonts_btn) {
            intent = new Intent(this, StylishFontActivity.class);
        } else if (id == R.id.qmaker_btn) {
            // The quote maker needs an SDK above M (API 23), so API 24 and later; on 23 or lower a
            // toast is shown and nothing starts.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                intent = new Intent(this, MakeQuotesActivity.class);
            } else {
                Toast.makeText(this, "Quote Maker is Not Supported To Your Device", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (id == R.id.whatsapmenu_btn) {
            intent = new Intent(this, WAP_MenuActivity.class);
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
