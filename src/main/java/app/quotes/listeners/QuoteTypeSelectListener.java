/*
 * Reads the radio choice into selectedType, 0 for image and 1 for text. It then resets paging,
 * reloads the search results and closes the filter dialog.
 */
package app.quotes.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.SearchQuotes;

/** The search filter's button: searches the same text again among image or text quotes, from page 1. */
public final class QuoteTypeSelectListener implements View.OnClickListener {
    public final SearchQuotes activity;
    public final RadioButton imageButton, textButton;
    public final Dialog dialog;

    public QuoteTypeSelectListener(SearchQuotes activity, RadioButton imageButton, RadioButton textButton, Dialog dialog) {
        this.activity = activity;
        this.imageButton = imageButton;
        this.textButton = textButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.selectedType = imageButton.isChecked() ? 0 : 1;
        // Page and flags are reset before loadSearchResults, so paging state left over from the
        // previous type does not carry into the new search.
        activity.pageNumber = 1;
        activity.loadingMore = activity.reachedEnd = false;
        activity.loadSearchResults();
        dialog.dismiss();
    }
}
