package callbacks;

import java.util.ArrayList;

import models.Category;

/** The category list from QuoteTask: read status, server success and msg, the categories. */
public interface CategoryListener {
    void onStart();

    void onCategoriesLoaded(String status, String success, String msg, ArrayList<Category> categories);
}
