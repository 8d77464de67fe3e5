/*
 * Lists font files from the app's assets, showing each name without its extension and drawn in
 * that same font.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.MakeQuotesActivity;

import java.util.ArrayList;

public final class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * File names relative to the assets fonts folder, each ending in .ttf or .otf for the label to
     * drop the extension.
     */
    public final ArrayList<String> fonts;
    public final Context context;

    public FontAdapter(MakeQuotesActivity makeQuotesActivity, ArrayList<String> fonts) {
        this.fonts = fonts;
        this.context = makeQuotesActivity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bottom_font, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FontViewHolder holder = (FontViewHolder) viewHolder;
        // Removes the extensions wherever they occur: "Roboto.ttf" becomes "Roboto"; replace
        // removes every occurrence, not only a trailing one.
        String fontName = fonts.get(position).replace(".otf", "").replace(".ttf", "");
        holder.label.setText(fontName);
        // Loading uses the full file name, so the list must hold names with extensions. A missing
        // asset makes createFromAsset throw out of binding, and each bind creates a new Typeface.
        holder.label.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fonts.get(position)));
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.fonts.size();
    }

    public final class FontViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public FontViewHolder(View view) {
            super(view);
            this.label = view.findViewById(R.id.tv_bottom_font);
        }
    }
}
