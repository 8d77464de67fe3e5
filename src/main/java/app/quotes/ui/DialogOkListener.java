package app.quotes.ui;

import android.content.DialogInterface;

/**
 * Upload dialog OK listener
 */
public final class DialogOkListener implements DialogInterface.OnClickListener {
    /**
     * OK only closes the dialog, which AlertDialog already does after any button click.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
