/*
 * Dialog button listener whose click does nothing, leaving only the dialog's default dismissal.
 */
package app.quotes.ui;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
