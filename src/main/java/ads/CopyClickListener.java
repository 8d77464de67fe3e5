/*
 * Copies a fixed string to the system clipboard when the Copy button of the alert details dialog
 * is pressed.
 */
package ads;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

public final class CopyClickListener implements DialogInterface.OnClickListener {
    public final AlertDetailsClickListener detailsListener;
    public final String content;

    public CopyClickListener(AlertDetailsClickListener outerClass, String content) {
        this.detailsListener = outerClass;
        this.content = content;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Reaches the context held by the FetchCompleteListener that created the details listener.
        Context context = this.detailsListener.listener.context;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the clipboard's primary clip with plain text labelled "Copied Text".
        clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", this.content));
    }
}
