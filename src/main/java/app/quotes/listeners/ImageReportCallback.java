package app.quotes.listeners;

import android.widget.Toast;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.QuoteDetailsImage;

import callbacks.ActionResultListener;

/**
 * Handles the report request's progress and outcome.
 */
public final class ImageReportCallback implements ActionResultListener {

    public final QuoteDetailsImage image;

    public ImageReportCallback(QuoteDetailsImage image) {
        this.image = image;
    }

    @Override
    public void onStart() {
        image.progressDialog.show();
    }

    @Override
    public void onActionResult(String result, String state, String message) {
        // The progress dialog is closed first, whatever the outcome.
        image.progressDialog.dismiss();
        if (result.equals("1")) {
            // A result of "1" with any other state leaves the report dialog open and shows
            // the server message.
            if (state.equals("1")) image.reportDialog.dismiss();
            Toast.makeText(image, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(image, image.getString(R.string.err_server), Toast.LENGTH_SHORT).show();
        }
    }
}
