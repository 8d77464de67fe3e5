/*
 * Shows 31 FontItem rows through FontAdapter and keeps every row's text equal to what the user
 * types. onAttach stores the host as an Activity. onCreateView then passes it to the adapter and
 * layout manager, so attach must come first, as the fragment lifecycle ensures. Each onCreateView
 * rebuilds the list, and the field's watcher rewrites every item's text and refreshes the adapter.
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

import com.dorraro.changing.life.bangla.R;

import app.fonts.FontAdapter;

import java.util.ArrayList;

import model.FontItem;

public class StylishFragment extends Fragment {
    public Activity activity;
    public EditText editText;
    public RecyclerView recyclerView;
    /**
     * Passed to FontAdapter by reference, so text written into these items appears on the next
     * refresh.
     */
    public final ArrayList<FontItem> fonts = new ArrayList<>();

    public StylishFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.frag_stylish_font,container,false);
        // Either branch leaves exactly 31 fresh items, so a recreated view never doubles the list.
        if (fonts.isEmpty())
        {
            for (int i = 0; i < 31; i++) {
                fonts.add(new FontItem());
            }
        }
        else
        {
            fonts.clear();
            for (int i = 0; i < 31; i++) {
                fonts.add(new FontItem());
            }
        }
        recyclerView = fragmentView.findViewById(R.id.recycle_view_FF);
        FontAdapter adapter = new FontAdapter(fonts,activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        editText = fragmentView.findViewById(R.id.edit_text_FF);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = editText.getText().toString();
                // Only an empty field or a single space falls back to the sample text. Two spaces
                // or a tab pass through unchanged.
                if (text.isEmpty() || text.equals(" ")) {
                    text="Stylish Font";
                }
                // notifyDataSetChanged sits inside the loop, so one keystroke triggers it 31
                // times.
                for (int i = 0; i< fonts.size(); i++)
                {
                    fonts.get(i).text = text;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return fragmentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host context that is not an Activity throws ClassCastException here.
        activity = (Activity) context;
    }
}
