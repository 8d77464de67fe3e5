/*
 * Dismisses the dialog it was built with when the clicked view is tapped.
 */
package app.quotes.listeners;

import android.app.Dialog;
import android.view.View;

/** A dialog's close icon. */
public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
