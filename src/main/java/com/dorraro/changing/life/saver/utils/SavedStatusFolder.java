package com.dorraro.changing.life.saver.utils;

import android.os.Environment;

import java.io.File;

/** The folder where the status saver keeps saved statuses, and the gallery lists them. */
public final class SavedStatusFolder {
    public static File baseDirectory;

    private SavedStatusFolder() {
    }

    /** Sets baseDirectory (DCIM/Status Saver on the shared storage) and makes it. */
    public static void init() {
        baseDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Status Saver");
        baseDirectory.mkdirs();
    }
}
