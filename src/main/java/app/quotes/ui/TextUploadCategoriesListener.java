/*
 * Receives the category list for TextUploadFragment's upload form. onStart shows the fragment's
 * progress dialog, and onCategoriesLoaded dismisses it, fills the fragment's parallel name and id
 * lists, binds the names to the category spinner and preselects the first id. When the status is
 * "1", the error codes -1 and -2 go to the fragment's ApiClient instead.
 */
package app.quotes.ui;

import android.widget.ArrayAdapter;

import com.dorraro.changing.life.bangla.R;

import callbacks.CategoryListener;
import models.Category;

import java.util.ArrayList;

public final class TextUploadCategoriesListener implements CategoryListener {
    public final TextUploadFragment owner;

    public TextUploadCategoriesListener(TextUploadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart() {
        owner.progressDialog.show();
    }

    @Override
    public final void onCategoriesLoaded(String status, String responseCode, String message, ArrayList<Category> categories) {
        // When owner.getActivity() is null the whole result is skipped, including dismissing the dialog.
        if (owner.getActivity() != null) {
            owner.progressDialog.dismiss();

            // A status other than "1" only dismisses the dialog; the spinner stays empty and
            // selectedCategoryId stays unchanged.
            if (status.equals("1")) {
                TextUploadFragment owner = this.owner;
                switch (responseCode) {
                    case "1":
                        // Each name and its id are appended at the same index, so a spinner
                        // position read by onItemSelected picks the matching id from categoryIds.
                        for (int i = 0; i < categories.size(); i++) {
                            owner.categoryNames.add(categories.get(i).name);
                            owner.categoryIds.add(categories.get(i).id);
                        }

                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(owner.getActivity(), R.layout.layout_spinner, owner.categoryNames);
                        owner.categorySpinner.setAdapter(dataAdapter);
                        // With zero categories this is skipped, so selectedCategoryId keeps its
                        // earlier value, null on a first load, and upload sends that.
                        if (owner.categoryIds.size() > 0) {
                            owner.selectedCategoryId = owner.categoryIds.get(0);
                        }

                        break;
                    case "-1":
                        owner.helper.showErrorDialog(owner.getString(R.string.error_unauth_access), message);
                        break;
                    case "-2":
                        owner.helper.showServerMessage(message);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
