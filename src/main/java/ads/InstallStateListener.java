/*
 * Shows the restart snackbar once a flexible update reports that it has been downloaded.
 */
package ads;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final UpdateSnackbarManager owner;

    public InstallStateListener(UpdateSnackbarManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // Pending, downloading, installed and other states are ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            owner.showRestartSnackbar();
        }
    }
}
