/*
 * Shows a page of status files as a three-column grid of thumbnails and keeps it in step with the
 * disk. Subclasses supply the files through media() and may turn off Save or change the empty
 * text. onCreateView builds the grid once; each onResume then refills the shared items list from
 * media() and redraws, so onCreateView must have run first. The static helpers list, filter, copy
 * and thumbnail files without needing an instance.
 */
package com.dorraro.changing.life.saver.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.saver.utils.SavedStatusFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A grid of statuses, or of saved ones: a tap opens one; on a status page each tile has a Save
 * button that copies the file into SavedStatusFolder.baseDirectory. Each page gives its files, read again
 * each time it resumes.
 */
public abstract class MediaGridFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * The one list the adapter reads; it is cleared and refilled in place rather than replaced, so
     * the adapter always sees the current contents.
     */
    public final List<Uri> items = new ArrayList<>();

    /** The files this page shows. */
    protected abstract List<Uri> media();

    /** Whether tiles offer Save: yes for statuses, no for the gallery of saved ones. */
    protected boolean saves() {
        return true;
    }

    protected int emptyMessage() {
        return R.string.no_statuses;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_whatsapp_image, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.empty_view);
        emptyView.setText(emptyMessage());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(new MediaAdapter());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads on every resume so files added while the page was hidden appear; clearing first
        // stops duplicates.
        items.clear();
        items.addAll(media());
        recyclerView.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** WhatsApp's statuses folder, read directly below API 30. */
    public static File statusesFolder() {
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    public static boolean isVideo(Uri uri) {
        // Only the .mp4 ending counts as video, in any letter case, so "CLIP.MP4" is a video and
        // every other ending is treated as an image.
        return uri.getPath().toLowerCase(Locale.ROOT).endsWith(".mp4");
    }

    /** The videos, or else the images, among the uris, in their order. */
    public static ArrayList<Uri> ofKind(List<Uri> uris, boolean videos) {
        ArrayList<Uri> kind = new ArrayList<>();
        for (Uri uri : uris) {
            if (isVideo(uri) == videos) {
                kind.add(uri);
            }
        }
        return kind;
    }

    /** The files of a folder, newest first, hidden ones (.nomedia) left out; none if it can't be read. */
    public static List<Uri> files(File folder) {
        File[] files = folder.listFiles();
        List<Uri> uris = new ArrayList<>();
        // listFiles gives null when the folder is missing, not a directory or unreadable; the
        // caller then gets an empty list, never null.
        if (files == null) {
            return uris;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Arguments swapped for descending order: a file changed at 200 against one at 100
                // gives a negative result, so the newer comes first.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            // Skips subfolders and any name starting with a dot, .nomedia included; filtering
            // after the sort keeps the newest-first order.
            if (file.isFile() && !file.getName().startsWith(".")) {
                uris.add(Uri.fromFile(file));
            }
        }
        return uris;
    }

    /** Copies a status (a file or a document) into SavedStatusFolder.baseDirectory under its own name. */
    public static File save(Context context, Uri uri) throws IOException {
        String name = uri.getLastPathSegment();
        // A document id such as primary:Folder/a.jpg gives a.jpg; a file uri's last segment has no
        // slash, so lastIndexOf gives -1 and the whole name is kept.
        File copy = new File(SavedStatusFolder.baseDirectory, name.substring(name.lastIndexOf('/') + 1));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; each pass writes only
            // the n bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        // Tells the media scanner about the new file so other apps' galleries can list it; no
        // callback is given.
        MediaScannerConnection.scanFile(context, new String[]{copy.getPath()}, null, null);
        return copy;
    }

    /** A small picture of an image, or a video's first frame; null if it can't be read. */
    public static Bitmap thumbnail(Context context, Uri uri) {
        if (isVideo(uri)) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // setDataSource throws a RuntimeException subclass for a uri it cannot open, which
                // becomes the null result.
                retriever.setDataSource(context, uri);
                return retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                return null;
            } finally {
                try {
                    // In finally so the retriever is freed on success and failure alike.
                    retriever.release();
                } catch (IOException ignored) {
                }
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes every fourth pixel in each direction, so a 1080x1920 image becomes a 270x480
        // bitmap, one sixteenth of the memory.
        options.inSampleSize = 4;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // decodeStream returns null when the data is not an image, which the caller treats
            // like an unreadable file.
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    public void open(Uri uri) {
        View view;
        if (isVideo(uri)) {
            VideoView video = new VideoView(getContext());
            video.setVideoURI(uri);
            video.start();
            view = video;
        } else {
            ImageView image = new ImageView(getContext());
            image.setImageURI(uri);
            view = image;
        }
        new AlertDialog.Builder(getContext()).setView(view).setPositiveButton(R.string.close, null).show();
    }

    public void saveAndTell(Uri uri) {
        try {
            File copy = save(requireContext(), uri);
            Toast.makeText(getContext(), getString(R.string.status_saved, copy.getParent()), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // Any failure to open or copy ends here as a short message; the page stays as it was.
            Toast.makeText(getContext(), R.string.status_not_saved, Toast.LENGTH_SHORT).show();
        }
    }

    public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {
        public class Holder extends RecyclerView.ViewHolder {
            public final ImageView thumbnail;
            public final View saveButton;

            public Holder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.thumbnail);
                saveButton = view.findViewById(R.id.save_button);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.items_whatsapp_view, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Uri uri = items.get(position);
            // Decoded on the calling thread each time a tile is bound, including when scrolling
            // reuses a holder.
            Bitmap bitmap = thumbnail(holder.itemView.getContext(), uri);
            if (bitmap != null) {
                holder.thumbnail.setImageBitmap(bitmap);
            } else {
                holder.thumbnail.setImageResource(R.drawable.status_placeholder);
            }
            holder.thumbnail.setOnClickListener(view -> open(uri));
            // Picture, visibility and listeners are all set on every bind because holders are
            // reused across positions and would otherwise keep another item's state.
            holder.saveButton.setVisibility(saves() ? View.VISIBLE : View.GONE);
            holder.saveButton.setOnClickListener(view -> saveAndTell(uri));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
