/*
 * Opens a dialog with the alert text, with Copy, Share and OK buttons, when the alert note is
 * tapped.
 */
package ads;

import android.app.AlertDialog;
import android.view.View;

public final class AlertDetailsClickListener implements View.OnClickListener {
    public final FetchCompleteListener listener;
    /**
     * When true, the URL is added on its own line under the message.
     */
    public final boolean showUrl;
    public final String message;
    public final String url;
    public final String playStoreUrl;

    public AlertDetailsClickListener(FetchCompleteListener listener, boolean showUrl, String message, String url, String playStoreUrl) {
        this.listener = listener;
        this.showUrl = showUrl;
        this.message = message;
        this.url = url;
        this.playStoreUrl = playStoreUrl;
    }

    @Override
    public final void onClick(View it) {
        AlertDialog.Builder builder = new AlertDialog.Builder(listener.context);

        String contentToCopy;
        if (showUrl) {
            // For message "Hi" and url "x" this gives "Hi\nx".
            contentToCopy = message + "\n" + url;
        } else {
            contentToCopy = message;
        }
        // Wraps the content with a fixed lead-in and the store link; the Copy button receives this
        // longer text.
        String shareMessage = "Check out this:\n\n " + contentToCopy + "\n\nDownload the app for more quotes: " + playStoreUrl;

        // A null listener on "ok" still closes the dialog, as AlertDialog dismisses on any button
        // press.
        builder.setTitle("Alert Details")
                .setMessage(contentToCopy)
                .setPositiveButton("Copy", new CopyClickListener(this, shareMessage))
                .setNeutralButton("Share", new AlertShareClickListener(this, contentToCopy))
                .setNegativeButton("ok", null)
                .show();
    }
}
