/*
 * Dialog click listener with an empty handler, so pressing the button runs no code here.
 */
package app.quotes.listeners;

import android.content.DialogInterface;

public final class SkipClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
