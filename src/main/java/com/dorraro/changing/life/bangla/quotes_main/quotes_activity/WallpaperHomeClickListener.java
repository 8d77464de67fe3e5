package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.view.View;

public final class WallpaperHomeClickListener implements View.OnClickListener {

    public final SetWallpaperActivity activity;

    public WallpaperHomeClickListener(SetWallpaperActivity activity) {
        this.activity = activity;
    }

    /**
     * Each click creates and runs a new WallpaperSetTask with the "home" target.
     */
    @Override
    public void onClick(View v) {
        activity.new WallpaperSetTask().execute("home");
    }

}
