package app.quotes.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.changing.life.bangla.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import adapters.MyCollectionAdapter;

/**
 * A page of My collection (MyCollectionPagerFragment), newest first in two columns: page 0 ("my quotes")
 * holds the quote maker's pictures, page 1 ("saved") the quotes downloaded to the gallery under
 * Pictures/&lt;app name&gt;/. The page reads its folder again each time it resumes.
 */
public class MyCollectionFragment extends Fragment {
    /** The adapter's own list, so a position means the same image to the list and to the delete. */
    public ArrayList<Uri> imageUris = new ArrayList<>();
    public MyCollectionAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyText;
    /** The image whose delete waits for the user's permission (API 29 and later). */
    public int selectedPosition;
    public final int deleteRequestCode = 11, recoverRequestCode = 12;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_collection, container, false);
        recyclerView = view.findViewById(R.id.rv_my_collection);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        emptyText = view.findViewById(R.id.tv_my_empty);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        new Thread(new LoadImagesTask(this)).start();
    }

    /** The system's answer to a delete that needed the user's permission. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == deleteRequestCode) {
            // API 30 and later: the system has deleted the image.
            adapter.removeItem(selectedPosition);
            Toast.makeText(getActivity(), getString(R.string.image_deleted), Toast.LENGTH_SHORT).show();
        } else if (requestCode == recoverRequestCode) {
            // API 29: access is granted, so the delete is tried again.
            new DeleteImageClickListener(this, selectedPosition).onClick(null, 0);
        }
    }

    /** The quote maker's pictures (in the app's own files), as its file provider shares them. */
    public static ArrayList<Uri> madeQuotes(Context context) {
        ArrayList<Uri> uris = new ArrayList<>();
        File[] files = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
            }
        }
        return uris;
    }

    /** The quotes saved to the gallery (ApiClient.saveImage), newest first. */
    public static ArrayList<Uri> savedQuotes(Context context) {
        ArrayList<Uri> uris = new ArrayList<>();
        String folder = Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name) + "/";
        boolean relative = Build.VERSION.SDK_INT >= 29;
        String selection = relative ? MediaStore.Images.Media.RELATIVE_PATH + " = ?"
                : MediaStore.Images.Media.DATA + " LIKE ?";
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, selection,
                new String[]{relative ? folder : "%/" + folder + "%"}, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
            }
        }
        return uris;
    }

    /** Reads the page's images off the main thread, then shows them (SetAdapterRunnable). */
    public static final class LoadImagesTask implements Runnable {
        public final MyCollectionFragment fragment;

        public LoadImagesTask(MyCollectionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) return;
            Bundle arguments = fragment.getArguments();
            ArrayList<Uri> found = arguments != null && arguments.getInt("someInt") == 0
                    ? madeQuotes(activity) : savedQuotes(activity);
            activity.runOnUiThread(() -> {
                fragment.imageUris = found;
                fragment.adapter = new MyCollectionAdapter(activity, found, new AdapterCallbackBridge(this));
                fragment.emptyText.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
            });
            activity.runOnUiThread(new SetAdapterRunnable(this));
        }
    }
}
