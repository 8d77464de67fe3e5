/*
 * Applies a font picked from a list. The clicked position indexes fontFiles, and the matching file
 * under the assets fonts folder becomes the editor's typeface. The font dialog then closes and the
 * pager moves to the same position.
 */
package app.quotes.listeners;

import android.graphics.Typeface;

import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.MakeQuotesActivity;

import app.quotes.data.RecyclerItemClickListener;

public final class FontSelectListener implements RecyclerItemClickListener.OnItemClickListener {

    public final MakeQuotesActivity activity;

    public FontSelectListener(MakeQuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        MakeQuotesActivity a = activity;
        String fontFileName = a.fontFiles.get(position);
        Typeface selectedTypeface = Typeface.createFromAsset(a.getAssets(), "fonts/" + fontFileName);
        a.editText.setTypeface(selectedTypeface);
        a.fontDialog.dismiss();
        a.viewPager.setCurrentItem(position);
    }
}
