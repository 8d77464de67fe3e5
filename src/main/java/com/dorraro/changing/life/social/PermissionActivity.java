package com.dorraro.changing.life.social;

import a.o.a.a.i.f_2;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests runtime permissions, then always opens Social_MainActivity whether they are granted or
 * denied.
 */
public class PermissionActivity extends AppCompatActivity {
    public final void startMainActivity() {
        PermissionActivity.this.finish();
        startActivity(new Intent(PermissionActivity.this, Social_MainActivity.class));
    }

    public final boolean hasPermissions() {
        for (String permission : getRequiredPermissions()) {
            if (d.i.c.a_2.a(PermissionActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        } return true;
    }

    public final List<String> getRequiredPermissions() {
        ArrayList<String> permissions = new ArrayList<>();
        // The list depends on two flags of f_2 and may be empty. In that case hasPermissions()
        // returns true and no request is made.
        if (f_2.e) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);

        }
        List<String> permissionList = f_2.a;
        if (f_2.f) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
        return permissions;
    }

    @Override
    public void onStart() {
        super.onStart();
        List<String> permissionList = f_2.a;
        // onStart runs after onCreate on every start, so the main screen opens even while a
        // permission request is pending.
        startMainActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermissions()) {
            List<String> permissions = getRequiredPermissions();
            requestPermissions(permissions.toArray(new String[permissions.size()]), 1);
        } else {
            startMainActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are ignored; any outcome continues to the main screen.
        startMainActivity();
    }
}
