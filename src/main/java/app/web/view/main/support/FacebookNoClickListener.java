/*
 * Stores true under the don't_show_again_facebook preference through the editor it was given, then
 * closes the dialog.
 */
package app.web.view.main.support;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * "No" on the "like us on Facebook" dialog: never asks again.
 */
public final class FacebookNoClickListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor editor;

    public FacebookNoClickListener(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // apply() saves the preference in the background, so the dialog closes without waiting for
        // the write.
        editor.putBoolean("don't_show_again_facebook", true).apply();
        dialog.dismiss();
    }
}
