package com.zensavan.zt_livecast.modules.live;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for a test: each picture inserted is a file under the app's cache, which
 * the inserted address opens for writing (through Robolectric's resolver: a ParcelFileDescriptor
 * would need java.io opened to it on JDK 17).
 */
public class AlbumProvider extends ContentProvider {

    private final List<File> files = new ArrayList<>();

    static AlbumProvider install() {
        return Robolectric.setupContentProvider(AlbumProvider.class, MediaStore.AUTHORITY);
    }

    /** The pictures saved so far, oldest first. */
    List<File> pictures() {
        return new ArrayList<>(files);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = new File(getContext().getCacheDir(), "Pictures");
        dir.mkdirs();
        File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        files.add(file);
        Uri inserted = ContentUris.withAppendedId(uri, files.size());
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(inserted, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        return inserted;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
