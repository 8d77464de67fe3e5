/*
 * Supplies the upload form's categories. onStart shows the fragment's progress dialog before the
 * request. Code "1" appends each category's name and id to the fragment's two lists and builds the
 * spinner over the names. Code "-2" shows the server message, and "-1" shows an
 * unauthorised-access error dialog. Other codes change nothing.
 */
package app.quotes.ui;

import android.widget.ArrayAdapter;

import com.dorraro.changing.life.bangla.R;

import java.util.ArrayList;

import callbacks.CategoryListener;
import models.Category;

// Fills the upload category spinner from the server response.
public final class ImageUploadCategoriesListener implements CategoryListener {

    public final ImageUploadFragment owner;

    public ImageUploadCategoriesListener(ImageUploadFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.submitDialog.show();
    }

    /**
     * Only result "1" is acted on. The dialog is dismissed while the fragment is attached, whatever the
     * result.
     */
    @Override
    public void onCategoriesLoaded(String result, String resultcode, String msg, ArrayList<Category> arraylist) {
        ImageUploadFragment f = owner;
        if (f.getActivity() != null) {
            f.submitDialog.dismiss();
            if (result.equals("1")) {
                switch (resultcode) {
                    case "1":
                        // Names and ids are added in the same order, so spinner position n selects
                        // categoryIds.get(n). Items are appended, so any entries already in the
                        // lists stay.
                        for (int z = 0; z < arraylist.size(); z++) {
                            f.categoryNames.add(arraylist.get(z).name);
                            f.categoryIds.add(arraylist.get(z).id);
                        }
                        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(f.getActivity(), R.layout.layout_spinner, f.categoryNames);
                        f.categorySpinner.setAdapter(categoryAdapter);
                        // The first id is preselected only when categories exist. With an empty
                        // response, selectedCategory keeps its earlier value.
                        if (f.categoryIds.size() > 0) {
                            f.selectedCategory = f.categoryIds.get(0);
                        }
                        break;
                    case "-2":
                        f.api.showServerMessage(msg);
                        break;
                    case "-1":
                        f.api.showErrorDialog(f.getString(R.string.error_unauth_access), msg);
                        break;
                }
            }
        }
    }
}
