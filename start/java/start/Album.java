package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

/**
 * The device's media store, which a device has and Robolectric does not: a picture the app saves
 * through MediaStore (the album) is written to a file in target/album (or the folder the system
 * property album.dir names), and the output tells it as '--- saved picture FILE'. The file opens for
 * writing through Robolectric's resolver (a ParcelFileDescriptor would need java.io opened to it).
 */
public class Album extends ContentProvider {
  private static PrintStream out;
  private final List<File> files = new ArrayList<>();

  static void install(PrintStream printTo) {
    out = printTo;
    Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    File dir = new File(System.getProperty("album.dir", "target/album")).getAbsoluteFile();
    dir.mkdirs();
    String name = values == null ? null : values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
    File file = new File(dir, name == null ? "IMG_" + System.currentTimeMillis() : name);
    files.add(file);
    Uri inserted = ContentUris.withAppendedId(uri, files.size());
    shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(inserted, () -> {
      try {
        return new FileOutputStream(file) {
          @Override
          public void close() throws IOException {
            super.close();
            out.println("--- saved picture " + file + " (" + file.length() + " bytes)");
          }
        };
      } catch (FileNotFoundException e) {
        throw new UncheckedIOException(e);
      }
    });
    return inserted;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    int index = (int) ContentUris.parseId(uri) - 1;
    return index >= 0 && index < files.size() && files.get(index).delete() ? 1 : 0;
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
