/*
 * Test-only ContentProvider that answers the picker's MediaStore queries once register has
 * installed it. Each test registers its own files before starting the screen that queries them.
 * The other provider methods do nothing.
 */
package com.melrivel.pickmedialib;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A stand-in for Android's media provider (authority "media"), which Robolectric lacks. Every
 * query, video or images alike, answers one row per registered file: _id (1, 2, ... in
 * registration order), _data (path), _size (file length), duration (0), date_added (mtime in
 * seconds). Projection is honoured; "date_added DESC" sorts newest first, a later registered
 * file counting as newer on a tie; any other order keeps registration order.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Starts empty, so a provider never given files answers every query with no rows.
     */
    private File[] files = new File[0];

    /** Installs a fresh stand-in for the running test that holds just these files. */
    public static FakeMediaStore register(File... files) {
        FakeMediaStore store = Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // Copying the array keeps later changes to the caller's array out of the answers.
        store.files = files.clone();
        return store;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // A null projection gets all five known columns.
        String[] columns = projection != null ? projection : new String[]{"_id", "_data", "_size", "duration", "date_added"};
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            order.add(i);
        }
        if (sortOrder != null && sortOrder.equalsIgnoreCase("date_added DESC")) {
            // Newer mtime first; on equal seconds the higher index wins, so files created in the
            // same second come back in reverse registration order.
            order.sort((a, b) -> added(a) != added(b) ? Long.compare(added(b), added(a)) : b - a);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int i : order) {
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : columns) {
                switch (column) {
                    // The id follows the original index, not the sorted position, so an id always
                    // names the same file.
                    case "_id": row.add(i + 1L); break;
                    case "_data": row.add(files[i].getPath()); break;
                    case "_size": row.add(files[i].length()); break;
                    case "date_added": row.add(added(i)); break;
                    // Covers duration and any column not known here.
                    default: row.add(0L);
                }
            }
        }
        return cursor;
    }

    private long added(int i) {
        // lastModified is in milliseconds and date_added in seconds, so files modified within the
        // same second tie.
        return files[i].lastModified() / 1000;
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
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
