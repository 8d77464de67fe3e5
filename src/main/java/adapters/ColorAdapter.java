/*
 * Displays color swatches, one per int in colors, by tinting each row's image with that color.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.changing.life.bangla.R;

import java.util.ArrayList;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Color values used directly as color filters; the field is the caller's list, so its contents
     * are read on each bind.
     */
    public final ArrayList<Integer> colors;

    public ColorAdapter(ArrayList<Integer> colors) {
        this.colors = colors;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_color_text, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder holder = (ColorViewHolder) viewHolder;
        try {
            // setColorFilter with an int tints the image with that color; any exception, such as a
            // position beyond the list, is caught and printed.
            holder.swatch.setColorFilter(colors.get(position));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ImageView swatch;

        public ColorViewHolder(View view) {
            super(view);
            this.swatch = view.findViewById(R.id.iv_edit_text_color);
        }
    }
}
