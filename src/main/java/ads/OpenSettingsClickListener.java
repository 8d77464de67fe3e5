/*
 * Opens the system settings page for this app and closes the dialog whose button was pressed.
 */
package ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import android.app.Activity;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public OpenSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent appSettingsIntent = new Intent();
        appSettingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:" URI with the app's package name, which the details settings action
        // needs to pick the app.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        appSettingsIntent.setData(uri);
        activity.startActivity(appSettingsIntent);
        // Dismissed after the settings screen is started, so the dialog is gone on return.
        dialog.dismiss();
    }
}
