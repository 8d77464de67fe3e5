/*
 * Sends a report about the image quote at the activity's current position when the report button
 * is pressed. The checks run in order: blank text shows a prompt, a logged-out user is asked to
 * log in, and no network shows a toast. Only after all three pass does an ActionStatusTask send a
 * quotes_report request, whose outcome ImageReportCallback handles.
 */
package app.quotes.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.QuoteDetailsImage;

import app.quotes.ActionStatusTask;

public final class ReportImageClickListener implements View.OnClickListener {

    public final QuoteDetailsImage activity;
    public final EditText reportInput;

    public ReportImageClickListener(QuoteDetailsImage activity, EditText reportInput) {
        this.activity = activity;
        this.reportInput = reportInput;
    }

    @Override
    public void onClick(View v) {
        EditText input = this.reportInput;

        // Trimming makes input of only spaces count as empty, but the text sent later is the
        // untrimmed original.
        if (input.getText().toString().trim().isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.enter_report), Toast.LENGTH_SHORT).show();
        } else if (!activity.session.isLogged()) {
            activity.apiClient.promptLogin();
        } else {
            String reportText = input.getText().toString();

            if (activity.apiClient.isNetworkAvailable()) {
                // The quote is looked up through currentPosition, not the pager's current item as
                // the delete listeners do.
                new ActionStatusTask(new ImageReportCallback(activity), activity.apiClient.buildRequest("quotes_report", 0, activity.quotes.get(activity.currentPosition).id, "", "", "", "image", "", "", "", "", "", "", "", "", activity.session.getUid(), reportText, null)).execute(new String[0]);
            } else {
                Toast.makeText(activity, activity.getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
