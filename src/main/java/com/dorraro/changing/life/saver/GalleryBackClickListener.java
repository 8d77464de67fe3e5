/*
 * Finishes the given gallery activity on click, so the user drops back to the screen below it in
 * the back stack.
 */
package com.dorraro.changing.life.saver;

import android.view.View;

import com.dorraro.changing.life.wa_status_saver.GalleryActivity;

/** The gallery's back button: closes the gallery. */
public class GalleryBackClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public GalleryBackClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
