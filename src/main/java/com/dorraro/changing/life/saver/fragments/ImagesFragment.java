package com.dorraro.changing.life.saver.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * The Images tab below API 30: WhatsApp's statuses folder read directly. It asks for storage
 * access first (the Videos tab shares it); the page reloads when the request's dialog closes.
 */
public class ImagesFragment extends MediaGridFragment {
    public static final int REQUEST_STORAGE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    protected List<Uri> media() {
        return ofKind(files(statusesFolder()), false);
    }
}
