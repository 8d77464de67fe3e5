/*
 * Handles the reply to the text-quote upload on the fragment. Status "1" with message "1" clears
 * both inputs and shows a success dialog whose OK button uses NoOpDialogClickListener. Message
 * "-2" passes extra to the ApiClient, and any other message shows extra in a long toast.
 */
package app.quotes.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dorraro.changing.life.bangla.R;

import callbacks.ActionResultListener;

/**
 * Drives TextUploadFragment's upload feedback: it shows the progress dialog on start and
 * reports the outcome when the result arrives.
 */
public final class TextUploadResultListener implements ActionResultListener {
    public final TextUploadFragment host;

    public TextUploadResultListener(TextUploadFragment host) {
        this.host = host;
    }

    @Override
    public void onActionResult(String status, String message, String extra) {
        TextUploadFragment fragment = host;
        // With no activity the result is ignored, and the progress dialog shown by onStart stays
        // up.
        if (fragment.getActivity() != null) {
            if (status.equals("1")) {
                if (message.equals("1")) {
                    fragment.quoteInput.setText("");
                    fragment.tagsInput.setText("");
                    Context ctx = fragment.getActivity();
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx, R.style.AlertDialogTheme);
                    dialogBuilder.setTitle(fragment.getString(R.string.upload_success));
                    dialogBuilder.setMessage(fragment.getString(R.string.upload_success_message));
                    dialogBuilder.setPositiveButton(fragment.getString(R.string.ok),
                            new NoOpDialogClickListener());
                    dialogBuilder.show();
                } else if (message.equals("-2")) {
                    fragment.helper.showServerMessage(extra);
                } else {
                    Toast.makeText(fragment.getActivity(), extra, Toast.LENGTH_LONG).show();
                }
            } else {
                // A status other than "1" shows only the generic server error; message and extra
                // are not read.
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.err_server),
                        Toast.LENGTH_LONG).show();
            }

            // Dismissed after every branch, once the dialog or toast has been raised.
            fragment.progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        host.progressDialog.show();
    }
}
