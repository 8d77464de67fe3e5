/*
 * Brings the soft keyboard back for the quote editor after a dialog is dismissed. It posts a
 * delayed task that focuses the edit text and then asks the input method manager to show the
 * keyboard for it.
 */
package app.quotes.listeners;

import android.content.DialogInterface;
import android.os.Handler;

import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.MakeQuotesActivity;

public final class ShowKeyboardOnDismissListener implements DialogInterface.OnDismissListener {

    public final MakeQuotesActivity activity;

    public ShowKeyboardOnDismissListener(MakeQuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Wait briefly for the dialog to go away before reopening the keyboard
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ShowKeyboardOnDismissListener.this.activity.editText.requestFocus();
                // Focus is requested first so the keyboard attaches to the edit text; flag 0 sets
                // neither the implicit nor the forced show option.
                ShowKeyboardOnDismissListener.this.activity.inputMethodManager.showSoftInput(ShowKeyboardOnDismissListener.this.activity.editText, 0);
            }
        }, 200);
    }
}
