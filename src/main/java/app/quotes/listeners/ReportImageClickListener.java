package app.quotes.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.QuoteDetailsImage;

import app.quotes.ActionStatusTask;

/**
 * Sends the typed report for the current image quote.
 */
public final class ReportImageClickListener implements View.OnClickListener {

    public final QuoteDetailsImage image;
    public final EditText reportInput;

    public ReportImageClickListener(QuoteDetailsImage image, EditText reportInput) {
        this.image = image;
        this.reportInput = reportInput;
    }

    @Override
    public void onClick(View v) {
        QuoteDetailsImage img = this.image;
        EditText input = this.reportInput;

        // Blank text is checked before login, so a blank report never prompts a login.
        if (input.getText().toString().trim().isEmpty()) {
            Toast.makeText(img, img.getString(R.string.enter_report), Toast.LENGTH_SHORT).show();
        } else if (!img.session.isLogged()) {
            img.apiClient.promptLogin();
        } else {
            // Trimming only decides emptiness. The untrimmed text is what gets sent.
            String reportText = input.getText().toString();

            if (img.apiClient.isNetworkAvailable()) {
                // The reported quote comes from currentPosition, not from the pager.
                new ActionStatusTask(new ImageReportCallback(img), img.apiClient.buildRequest("quotes_report", 0, img.quotes.get(img.currentPosition).id, "", "", "", "image", "", "", "", "", "", "", "", "", img.session.getUid(), reportText, null)).execute(new String[0]);
            } else {
                Toast.makeText(img, img.getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
