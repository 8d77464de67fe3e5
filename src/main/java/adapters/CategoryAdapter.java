/*
 * Shows a list of categories, each row with its name, an image loaded through the t/x_2 request
 * chain, and a bitmap downloaded for the row's container on a separate AsyncTask. The constructor
 * points categories and allCategories at the same list. CategoryFilter builds a new list of name
 * matches from allCategories and, in publishResults, makes it the displayed categories, so
 * allCategories stays the full source. Each bind starts both image loads, and the downloaded
 * bitmap is handed with an ImageLoadCallback to a j1 task run on the thread pool.
 */
package adapters;

import ab.t;
import ab.x_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.quotes.data.ApiClient;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorraro.changing.life.bangla.R;

import models.Category;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

public final class CategoryAdapter extends RecyclerView.g_2 {
    /**
     * The complete list that filtering always searches; it is the same object the constructor
     * received.
     */
    public final ArrayList<Category> allCategories;
    /**
     * The list currently shown, read by binding and by a(); publishResults replaces it on each
     * filter run.
     */
    public ArrayList<Category> categories;
    public final Context context;
    public final ApiClient helper;
    public CategoryFilter filter;

    public CategoryAdapter(FragmentActivity context, ArrayList<Category> categories) {
        this.categories = categories;
        this.context = context;
        // Both fields start as one list, so before any filtering the shown list and the search
        // source are the same object.
        allCategories = categories;
        helper = new ApiClient(context);
    }

    @Override
    public final RecyclerView.d0 f(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public final void e(RecyclerView.d0 viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        try {
            // Binding reads categories, not allCategories, so after filtering the position indexes
            // into the filtered list. Any exception from the image request, the title or the task
            // start is caught and printed, which can leave the row partly bound.
            x_2 imageRequest = t.d().e(categories.get(position).imageUrl);
            imageRequest.c = true;
            imageRequest.b.e = true;
            imageRequest.b.f = 17;
            imageRequest.b(R.drawable.placeholder);
            imageRequest.a(holder.image, null);
            holder.title.setText(categories.get(position).name);
            // Each bind starts a new download for the row's container, with a URL built from the
            // category id and the categories string resource; rebinding a recycled holder starts
            // another one.
            new ImageLoadTask(holder.container).execute(helper.buildImageUrl(categories.get(position).id, context.getString(R.string.categories)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final long b(int position) {
        // The id is the position itself, so a row's id changes when filtering changes the list.
        return position;
    }

    @Override
    public final int a() {
        return categories.size();
    }

    public final class CategoryViewHolder extends RecyclerView.d0 {
        public final TextView title;
        public final RoundedImageView image;
        public final View container;

        public CategoryViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(com.ironsource.sdk.mediation.R.id.textView);
            this.image = (RoundedImageView) view.findViewById(R.id.imageView_cat);
            this.container = view.findViewById(R.id.view_cat);
        }
    }

    /**
     * Downloads one bitmap off the main thread, keeping it in the bitmap field, then on the main
     * thread passes it on in onPostExecute; the String result is always null.
     */
    public final class ImageLoadTask extends AsyncTask<String, Void, String> {
        public Bitmap bitmap;
        public final View view;

        public ImageLoadTask(View view) {
            this.view = view;
        }

        @Override
        public final String doInBackground(String... urls) {
            String url = urls[0];
            Bitmap bitmap;
            try {
                URL imageUrl = new URL(url);
                URLConnection connection;
                // Pick the connection type from the URL scheme
                if (url.contains("https://")) {
                    // HttpsURLConnection extends HttpURLConnection, so the cast in the finally
                    // block holds for either branch.
                    connection = (HttpsURLConnection) imageUrl.openConnection();
                } else {
                    connection = (HttpURLConnection) imageUrl.openConnection();
                }
                connection.setDoInput(true);
                try {
                    connection.connect();
                    // The stream is closed by try-with-resources before disconnect runs;
                    // decodeStream returns null when the bytes are not a decodable image.
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } finally {
                    ((HttpURLConnection) connection).disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On a malformed URL or any I/O failure the field is left null rather than the
                // task failing.
                bitmap = null;
            }
            this.bitmap = bitmap;
            return null;
        }

        @Override
        public final void onPostExecute(String str) {
            try {
                Bitmap bitmap = this.bitmap;
                // A null bitmap still reaches the builder; any exception here is caught and
                // printed.
                j1.b.b_2 paletteBuilder = new j1.b.b_2(bitmap);
                ImageLoadCallback callback = new ImageLoadCallback(this);
                // The builder's a field is the execute argument, and the task runs on the shared
                // thread pool rather than the serial executor.
                new j1.c_2(paletteBuilder, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, paletteBuilder.a);
                super.onPostExecute(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final class CategoryFilter extends Filter {
        @Override
        public final FilterResults performFiltering(CharSequence charSequence) {
            // Matching is a case-insensitive substring test on the name: the query "Life" becomes
            // "life", so "Changing Life" matches while "Love" does not.
            String charSequenceString = charSequence.toString().toLowerCase();
            FilterResults filterResults = new FilterResults();
            // An empty query returns allCategories itself, which restores the full list.
            if (charSequenceString.toString().length() > 0) {
                // Matches go into a new list, so allCategories is never changed by filtering.
                ArrayList arrayList = new ArrayList<>();
                int size = allCategories.size();
                for (int i = 0; i < size; i++) {
                    if (allCategories.get(i).name.toLowerCase().contains(charSequenceString)) {
                        arrayList.add(allCategories.get(i));
                    }
                }
                filterResults.count = arrayList.size();
                filterResults.values = arrayList;
            } else {
                synchronized (this) {
                    filterResults.values = allCategories;
                    filterResults.count = allCategories.size();
                }
            }
            return filterResults;
        }

        @Override
        public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs after performFiltering; categories now refers to either the new match list or
            // allCategories, and d() is called afterwards.
            categories = (ArrayList) filterResults.values;
            d();
        }
    }
}
