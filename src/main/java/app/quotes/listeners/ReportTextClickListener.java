package app.quotes.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.QuoteDetailsText;

import app.quotes.ActionStatusTask;

/**
 * Sends the typed report for the current text quote.
 */
public final class ReportTextClickListener implements View.OnClickListener {

    public final QuoteDetailsText text;
    public final EditText reportInput;

    public ReportTextClickListener(QuoteDetailsText text, EditText reportInput) {
        this.text = text;
        this.reportInput = reportInput;
    }

    @Override
    public void onClick(View v) {
        QuoteDetailsText txt = this.text;
        EditText input = this.reportInput;

        // Blank text is checked before login, so a blank report never prompts a login.
        if (input.getText().toString().trim().isEmpty()) {
            Toast.makeText(txt, txt.getString(R.string.enter_report), Toast.LENGTH_SHORT).show();
        } else if (!txt.session.isLogged()) {
            txt.apiClient.promptLogin();
        } else {
            // Trimming only decides emptiness. The untrimmed text is what gets sent.
            String reportText = input.getText().toString();
            if (txt.apiClient.isNetworkAvailable()) {
                // The reported quote comes from currentPosition, not from the pager.
                new ActionStatusTask(new TextReportCallback(txt), txt.apiClient.buildRequest("quotes_report", 0, txt.quotes.get(txt.currentPosition).id, "", "", "", "text", "", "", "", "", "", "", "", "", txt.session.getUid(), reportText, null)).execute(new String[0]);
            } else {
                Toast.makeText(txt, txt.getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
