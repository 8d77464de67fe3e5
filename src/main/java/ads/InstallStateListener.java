package ads;

import com.google.android.play.core.install.InstallState;

/**
 * Shows the restart snackbar each time an install state reports 11, the same value checked in
 * NotificationResultHandler.
 */
public final class InstallStateListener implements p7.a_2 {
    public final UpdateSnackbarManager owner;

    public InstallStateListener(UpdateSnackbarManager owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object update) {
        InstallState state = (InstallState) update;
        UpdateSnackbarManager owner = this.owner;
        if (state.c() == 11) {
            owner.showRestartSnackbar();
        }
    }
}
