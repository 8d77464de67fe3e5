/*
 * Shares a quote from an alert dialog's button: a plain-text chooser carries the quote text and a
 * store link, started from the context of the loader reached through the details listener.
 */
package ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class AlertShareClickListener implements DialogInterface.OnClickListener {
    public final AlertDetailsClickListener detailsListener;
    public final String content;

    public AlertShareClickListener(AlertDetailsClickListener outerClass, String content) {
        this.detailsListener = outerClass;
        this.content = content;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String shareMessage = "Check out this quote: " + this.content;

        FetchCompleteListener fetchListener = this.detailsListener.listener;
        AlertConfigLoader loader = fetchListener.loader;
        // The store link is read from the details listener passed in.
        String playStoreUrl = this.detailsListener.playStoreUrl;

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        // Set the message text
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

        Uri playStoreUri = Uri.parse(playStoreUrl);
        // This second putExtra replaces the text set above under the same key, so only the message
        // plus the link is sent.
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage + "\nDownload the app from: " + playStoreUri.toString());

        Intent shareIntent = Intent.createChooser(sendIntent, "Share via");

        loader.context.startActivity(shareIntent);
    }
}
