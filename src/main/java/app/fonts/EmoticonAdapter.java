/*
 * Lists emoticon strings, one per row, reusing FontAdapter's row layout and ViewHolder. A tap on a
 * row's card shows a custom toast holding the row's text. The toast's Lottie animation gets a
 * ClipCopyListener built from that text and the system clipboard.
 */
package app.fonts;

import android.app.Activity;
import android.content.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorraro.changing.life.bangla.R;

import java.util.ArrayList;
import android.content.Context;

/**
 * Shows one emoticon a row; a tap copies it the way FontAdapter copies a styled row.
 */
public final class EmoticonAdapter extends RecyclerView.Adapter<FontAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so getItemCount always follows the caller's current list
     * size.
     */
    public final ArrayList<String> items;
    public final Activity activity;

    public EmoticonAdapter(ArrayList<String> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FontAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new FontAdapter.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_font, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final FontAdapter.ViewHolder viewHolder, int i) {
        viewHolder.description.setText(items.get(i));
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read back from the bound view at tap time, so it matches what the
                // row shows now.
                String text = viewHolder.description.getText().toString();
                View inflate = activity.getLayoutInflater().inflate(R.layout.custom_toast, null);
                ((TextView) inflate.findViewById(R.id.toastText)).setText("Text Copied! Your copied content is now ready to share and paste. " + text);
                Toast toast = new Toast(activity);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(inflate);
                ((LottieAnimationView) inflate.findViewById(R.id.rewardAnimation)).addAnimatorListener(
                        new ClipCopyListener(text, (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)));
                // The animator listener is added before show, so it is in place before the toast
                // appears.
                toast.show();
            }
        });
    }
}
