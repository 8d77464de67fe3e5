/*
 * Handles the Yes button of a dialog by storing the "don't_show_again_facebook" flag as true,
 * opening AppConfig.FACEBOOK_PAGE_URL with a view intent, and then dismissing the dialog.
 */
package app.web.view.main.support;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.dorraro.changing.life.bangla.social.MainActivity;

/**
 * "Yes" on the "like us on Facebook" dialog: opens the page and never asks again.
 */
public final class FacebookYesClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final SharedPreferences.Editor editor;

    /**
     * The editor comes from the caller, so the flag lands in whichever preferences file that
     * editor was opened on.
     */
    public FacebookYesClickListener(MainActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // apply writes in the background, so the click does not wait for disk.
        editor.putBoolean("don't_show_again_facebook", true).apply();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.FACEBOOK_PAGE_URL)));
        dialog.dismiss();
    }
}
