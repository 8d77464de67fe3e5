/*
 * Serves document-tree queries and reads by mapping each document ID, "primary:" plus a path, to a
 * file under Robolectric's external storage. A query whose path ends in /children lists that
 * folder's entries, each with an ID of parent ID + "/" + name; any other query returns one row for
 * the document itself.
 */
package com.dorraro.changing.life.wa_status_saver;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Test helper: answers document-tree queries and opens documents the way Android's external
 * storage documents provider does ("primary:" + path), over Robolectric's external storage.
 */
public class StorageDocumentsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";

    public static Uri treeUri(String path) {
        // treeUri("Download") gives a tree whose document ID is "primary:Download".
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:" + path);
    }

    static File file(String documentId) {
        // Cuts off the "primary:" prefix; the rest is resolved against external storage.
        return new File(Environment.getExternalStorageDirectory(), documentId.substring("primary:".length()));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        String id = DocumentsContract.getDocumentId(uri);
        if (uri.getPath().endsWith("/children")) {
            for (String name : file(id).list()) {
                // A child's ID is built from its parent's, so it maps back to the right file.
                row(cursor, id + "/" + name);
            }
        } else {
            row(cursor, id);
        }
        return cursor;
    }

    static void row(MatrixCursor cursor, String id) {
        File file = file(id);
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, id).add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The requested mode is ignored: files are always opened read-only.
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
