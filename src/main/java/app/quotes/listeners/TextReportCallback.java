/*
 * Receives the outcome of a text-quote report request, showing the activity's progress dialog when
 * the request starts and hiding it when the result arrives. A result of "1" shows the server's
 * message and closes the report dialog only when state is also "1". Any other result shows a
 * generic server error instead.
 */
package app.quotes.listeners;

import android.widget.Toast;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.QuoteDetailsText;

import callbacks.ActionResultListener;

public final class TextReportCallback implements ActionResultListener {

    public final QuoteDetailsText activity;

    public TextReportCallback(QuoteDetailsText activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onActionResult(String result, String state, String message) {
        activity.progressDialog.dismiss();
        if (result.equals("1")) {
            // A result of "1" with any other state leaves the report dialog open and shows
            // the server message.
            if (state.equals("1")) activity.reportDialog.dismiss();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.err_server), Toast.LENGTH_SHORT).show();
        }
    }
}
