/*
 * Serves as both the notification permission result callback and the app update info success
 * listener, dispatching on kind and target. Kind 0 records the result on a FirstMainActivity and
 * offers a settings dialog when denied; any other kind offers a settings dialog on a MainActivity
 * once, and only on API 33 or higher. onSuccess shows the restart snackbar when an update is
 * already downloaded.
 */
package ads;

import android.app.AlertDialog;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import com.dorraro.changing.life.bangla.FirstMainActivity;
import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.social.MainActivity;
import com.google.android.play.core.install.model.InstallStatus;


public final class NotificationResultHandler implements OnSuccessListener, ActivityResultCallback {
    
    /**
     * In onActivityResult, 0 expects a FirstMainActivity target and any other value a
     * MainActivity.
     */
    public final int kind;
    /**
     * onSuccess casts this to UpdateSnackbarManager whatever kind is.
     */
    public final Object target;

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                FirstMainActivity activity = (FirstMainActivity) target;
                // The result is unboxed, so a null result throws NullPointerException.
                boolean isAllowed = (boolean) result;
                if (isAllowed) {
                    activity.notificationPermissionGranted = true;
                } else {
                    activity.notificationPermissionGranted = false;
                    // Every denial shows this dialog again; "Settings" opens the app's system
                    // settings page.
                    new AlertDialog.Builder(activity)
                            .setTitle("Allow Notifications Permission")
                            .setMessage(R.string.grant_notification_13)
                            .setPositiveButton("Settings", new OpenSettingsClickListener(activity))
                            .setNegativeButton("No", new DismissClickListener())
                            .show();
                }
                break;
            default:
                MainActivity mainActivity = (MainActivity) target;
                Boolean granted = (Boolean) result;
                // `notificationPromptShown` is set even when no dialog is shown, so the prompt appears at most
                // once per MainActivity instance.
                if (!granted && !mainActivity.notificationPromptShown) {
                    // API 33, Android 13, is where notifications need a runtime permission; below
                    // it no dialog is shown.
                    if (Build.VERSION.SDK_INT >= 33) {
                        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mainActivity);
                        alertDialog.setMessage("Your notifications are off, do you want to enable it?");
                        // Not cancelable, so the user must pick Yes or No.
                        alertDialog.setCancelable(false);
                        alertDialog.setPositiveButton("Yes", new OpenSettingsClickListener(mainActivity));
                        alertDialog.setNegativeButton("No", new DismissClickListener());
                        alertDialog.create().show();
                    }
                    mainActivity.notificationPromptShown = true;
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        UpdateSnackbarManager manager = (UpdateSnackbarManager) target;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        
        // Catches an update that finished downloading while the app was not listening, so the
        // restart can still be offered.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            manager.showRestartSnackbar();
        }
    }

    public NotificationResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
