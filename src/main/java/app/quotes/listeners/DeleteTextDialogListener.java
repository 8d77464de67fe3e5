/*
 * Confirms deleting the text quote the pager currently shows. When online it starts a StatusTask
 * carrying a delete_quote request of type text, and TextDeleteCallback handles the outcome.
 * Offline it only shows a toast.
 */
package app.quotes.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.QuoteDetailsText;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.TextDeleteCallback;

import app.quotes.StatusTask;

public final class DeleteTextDialogListener implements DialogInterface.OnClickListener {

    public final QuoteDetailsText activity;

    public DeleteTextDialogListener(QuoteDetailsText activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position is read once and passed to both the callback and the id lookup, so both
        // refer to the same quote even if the pager moves afterwards.
        int quotePosition = activity.viewPager.getCurrentItem();
        if (activity.apiClient.isNetworkAvailable()) {
            new StatusTask(new TextDeleteCallback(activity, quotePosition), activity.apiClient.buildRequest("delete_quote", 0, activity.quotes.get(quotePosition).id, "", "", "", "text", "", "", "", "", "", "", "", "", activity.session.getUid(), "", null), 1).execute(new String[0]);
        } else {
            Toast.makeText(activity, activity.getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
        }
    }
}
