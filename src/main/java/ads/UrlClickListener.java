/*
 * Opens the stored link on a tap by sending an ACTION_VIEW intent from the stored context. If no
 * installed app can handle the link, startActivity throws ActivityNotFoundException.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the alert's link in the browser.
 */
public final class UrlClickListener implements View.OnClickListener {
    public final Context context;
    public final String url;

    public UrlClickListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
