/*
 * Handles a click with one of two behaviours chosen by kind: kind 0 asks the update manager held
 * by an UpdateSnackbarManager to install a downloaded update, and any other kind finishes a
 * MainActivity and then shows an ad through its adController.
 */
package ads;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.dorraro.changing.life.bangla.social.MainActivity;

public final class ActionClickListener implements View.OnClickListener {
    
    /**
     * Selects the branch in onClick; it must match the runtime type of target.
     */
    public final int kind;

    /**
     * Cast in onClick to UpdateSnackbarManager for kind 0 or MainActivity otherwise, so a
     * mismatched pair throws ClassCastException on click.
     */
    public final Object target;
    
    @Override
    public final void onClick(@NonNull View view) {
        switch (kind) {
            case 0:
                UpdateSnackbarManager manager = (UpdateSnackbarManager) target;
                AppUpdateManager b = manager.updateManager;
                // A null manager makes the click do nothing.
                if (b != null) {
                    b.completeUpdate();
                }
                break;
            default:
                MainActivity activity = (MainActivity) target;
                // The activity is finished before adController.showAd is called with it.
                activity.finish();
                activity.adController.showAd(activity);
        }
    }

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
