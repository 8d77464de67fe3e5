/*
 * Starts the gallery activity from the given status saver screen on click; the status saver stays
 * in the back stack, so finishing the gallery returns to it.
 */
package com.dorraro.changing.life.saver;

import android.content.Intent;
import android.view.View;

import com.dorraro.changing.life.wa_status_saver.GalleryActivity;
import com.dorraro.changing.life.wa_status_saver.Wa_MainActivity;

/** The status saver's option button: opens the gallery of saved statuses. */
public class OpenGalleryClickListener implements View.OnClickListener {
    public final Wa_MainActivity activity;

    public OpenGalleryClickListener(Wa_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, GalleryActivity.class));
    }
}
