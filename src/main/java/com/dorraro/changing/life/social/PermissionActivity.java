/*
 * Gate screen shown before the social MainActivity. onCreate checks the permissions chosen by
 * AppConfig flags, and on API 23 or later it requests all of them at once if any is missing;
 * otherwise it goes straight on. startMainActivity finishes this activity and starts MainActivity,
 * and it runs either from onCreate or from the permission result.
 */
package com.dorraro.changing.life.social;

import app.web.view.main.support.AppConfig;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dorraro.changing.life.bangla.social.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests runtime permissions, then always opens MainActivity whether they are granted or
 * denied.
 */
public class PermissionActivity extends AppCompatActivity {
    public final void startMainActivity() {
        PermissionActivity.this.finish();
        startActivity(new Intent(PermissionActivity.this, MainActivity.class));
    }

    public final boolean hasPermissions() {
        // Returns false at the first permission not granted, so every listed permission must be
        // held for true.
        for (String permission : getRequiredPermissions()) {
            if (ContextCompat.checkSelfPermission(PermissionActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        } return true;
    }

    public final List<String> getRequiredPermissions() {
        ArrayList<String> permissions = new ArrayList<>();
        // The list depends on two flags of AppConfig and may be empty. In that case hasPermissions()
        // returns true and no request is made.
        if (AppConfig.USE_GEOLOCATION) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);

        }
        if (AppConfig.ENABLE_DOWNLOAD_OTHER_FILES) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
        return permissions;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API 23, permissions are granted at install time and requestPermissions is
        // unavailable, so the request is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermissions()) {
            List<String> permissions = getRequiredPermissions();
            // The whole list is requested even if some entries are already granted;
            // onRequestPermissionsResult does not check request code 1.
            requestPermissions(permissions.toArray(new String[permissions.size()]), 1);
        } else {
            startMainActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        startMainActivity();
    }
}
