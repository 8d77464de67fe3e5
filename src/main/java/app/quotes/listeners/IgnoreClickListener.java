/*
 * Dialog click listener with an empty handler, so a press runs no code here.
 */
package app.quotes.listeners;

import android.content.DialogInterface;

public final class IgnoreClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
