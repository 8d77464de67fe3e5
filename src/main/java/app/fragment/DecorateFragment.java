/*
 * Shows 98 font items in a RecyclerView and copies whatever is typed into the edit box into the
 * text of every item. The fragment lifecycle calls onAttach before onCreateView, so the activity
 * field is set before the adapter and layout manager are built from it. Each onCreateView rebuilds
 * the list from scratch, so a re-created view starts again from 98 fresh items.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fonts.FontAdapter;
import model.FontItem;
import com.dorraro.changing.life.bangla.R;

import java.util.ArrayList;

public class DecorateFragment extends Fragment {

    public final ArrayList<FontItem> fontData = new ArrayList<>();
    public Activity activity;
    public RecyclerView recyclerView;
    public EditText editText;

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_stylish_font, container, false);
        // Both branches end with exactly 98 new items; clearing first stops a second view creation
        // from growing the list to 196.
        if (fontData.isEmpty()) {
            for (int k = 0; k < 98; k++) {
                fontData.add(new FontItem());
            }
        } else {
            fontData.clear();
            for (int k = 0; k < 98; k++) {
                fontData.add(new FontItem());
            }
        }
        recyclerView = view.findViewById(R.id.recycle_view_FF);
        FontAdapter adapter = new FontAdapter(fontData, activity);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        editText = view.findViewById(R.id.edit_text_FF);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = editText.getText().toString();
                // An empty box falls back to the sample text "Stylish Font", so clearing the input
                // brings the sample back in every row.
                String result = text.isEmpty() ? "Stylish Font" : text;
                for (int d = 0; d < fontData.size(); d++) {
                    fontData.get(d).text = result;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept as an Activity because the adapter and the layout manager are built from it; the
        // cast throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }
}
