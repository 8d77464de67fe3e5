/*
 * Finishes the given status saver activity on click, the same as a default back press, removing it
 * from the back stack.
 */
package com.dorraro.changing.life.saver;

import android.view.View;

import com.dorraro.changing.life.wa_status_saver.Wa_MainActivity;

/** The status saver's back button: closes the screen. */
public class StatusSaverBackClickListener implements View.OnClickListener {
    public final Wa_MainActivity activity;

    public StatusSaverBackClickListener(Wa_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
