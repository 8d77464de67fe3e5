/*
 * Builds a list of strings each time the fragment's view is created and shows it as a scrolling
 * list through EmoticonAdapter. onAttach stores the host activity first, and onCreateView later
 * hands it to the adapter and layout manager. The items field outlives any single view, so it is
 * emptied and filled again on every onCreateView before the RecyclerView is wired up.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.changing.life.bangla.R;

import app.fonts.EmoticonAdapter;

import java.util.ArrayList;

import util.Formatter;

public class EmoticonFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Set in onAttach, which Android calls before onCreateView, so it is not null when the adapter
     * and layout manager receive it.
     */
    public Activity activity;
    /**
     * Final, so the adapter always gets this same list object; only its contents are rebuilt on
     * each view creation.
     */
    public final ArrayList<String> items = new ArrayList<>();

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them, for
     * example after a configuration change.
     */
    public EmoticonFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View fragmentView = inflater.inflate(R.layout.frag_emoticon,container,false);
        // A view made again, back from another tab, starts over and gets the same full list.
        items.clear();
        if (items.isEmpty())
        {
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            items.add("");
            items.add("");
        }
        else
        {
            items.clear();
            items.add("");
            items.add("");
            items.add("");
            items.add("");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            Formatter.addItems(items,"","","","");
            items.add("");
            items.add("");
            items.add("");
        }
        // Comes after the if/else, so this entry ends the list whichever branch ran.
        items.add("");
        recyclerView = fragmentView.findViewById(R.id.recycle_view_FF);
        EmoticonAdapter adapter = new EmoticonAdapter(items,activity);
        // The default LinearLayoutManager lays rows out vertically, one entry per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        return fragmentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached with a Context that is
        // not an Activity.
        activity = (Activity) context;
    }
}
