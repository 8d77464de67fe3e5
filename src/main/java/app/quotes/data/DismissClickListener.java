/*
 * Click handler that runs the owner's confirm action and then dismisses the dialog, so onConfirm
 * runs while the dialog is still showing.
 */
package app.quotes.data;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public final DialogController owner;

    public DismissClickListener(DialogController dialogController, Dialog dialog) {
        this.owner = dialogController;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onConfirm();
        this.dialog.dismiss();
    }
}
