/*
 * Dialog click listener whose handler ignores the dialog and the pressed button.
 */
package app.quotes.ui;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
