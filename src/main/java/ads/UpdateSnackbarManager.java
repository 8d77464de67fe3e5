package ads;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.dorraro.changing.life.bangla.R;

/**
 * Creates the shared update component and shows an indefinite-action snackbar when an update has
 * been downloaded.
 */
public final class UpdateSnackbarManager {
    public final Activity activity;

    public final InstallStateListener installListener;

    public final AppUpdateManager updateManager;


    public UpdateSnackbarManager(@NonNull Activity activity) {
        this.installListener = new InstallStateListener(this);
        this.activity = activity;
        Context applicationContext = activity.getApplicationContext();
        // The application context is preferred, so the manager does not keep this activity alive.
        updateManager = AppUpdateManagerFactory.create(applicationContext != null ? applicationContext : activity);
    }

    public final void showRestartSnackbar() {
        // This throws if the layout has no main_root_layout, because Snackbar needs a view to
        // find its parent from.
        Snackbar snackbar = Snackbar.make(this.activity.findViewById(R.id.main_root_layout),
                "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new ActionClickListener(this, 0));
        snackbar.show();
    }

    /** Starts a flexible update when one is available; the result comes back with request code 500. */
    public final void startUpdate(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                updateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 500);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

}
