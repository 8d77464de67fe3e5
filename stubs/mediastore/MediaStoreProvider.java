// Stand-in for the device's media store (content://media), which Robolectric has not: the start and the tests install it.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Keeps each inserted item's name, type and folder in a table, and its bytes in a file under the
 * folder named by relative_path; queries, opens and deletes them as the media store does.
 */
public class MediaStoreProvider extends ContentProvider {
    SQLiteDatabase db;
    File root;

    @Override
    public boolean onCreate() {
        // The table lives in memory, so its items vanish with the provider, while the device's
        // media store keeps them across runs.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, mime_type TEXT,"
                + " relative_path TEXT, _data TEXT, date_added INTEGER)");
        root = new File(getContext().getCacheDir(), "media");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String folder = values.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)
                ? values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) : "Pictures";
        if (!folder.endsWith("/")) folder += "/";
        String name = values.containsKey(MediaStore.MediaColumns.DISPLAY_NAME)
                ? values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) : "item_" + System.nanoTime();
        File file = new File(new File(root, folder), name);
        file.getParentFile().mkdirs();
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.MIME_TYPE, values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every collection Uri reads the same table here, so images, video and downloads are not
        // kept apart as they are on a device.
        return db.query("files", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try (Cursor files = query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null)) {
            while (files.moveToNext()) new File(files.getString(0)).delete();
        }
        return db.delete("files", where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and reports 0 rows, unlike the real media store, which applies updates
        // such as clearing IS_PENDING.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor item = query(uri, new String[]{MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            return item.moveToFirst() ? item.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor item = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!item.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(item.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /** An item's own Uri (ending in its id) selects that item alone. */
    static boolean isItem(Uri uri) {
        return uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
    }

    static String where(Uri uri, String selection) {
        if (!isItem(uri)) return selection;
        return selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    static String[] args(Uri uri, String[] selectionArgs) {
        if (!isItem(uri)) return selectionArgs;
        String[] all = java.util.Arrays.copyOf(selectionArgs == null ? new String[0] : selectionArgs,
                selectionArgs == null ? 1 : selectionArgs.length + 1);
        all[all.length - 1] = uri.getLastPathSegment();
        return all;
    }
}
