package start;

import android.app.Activity;
import android.webkit.MimeTypeMap;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The line 'gallery FILE ...': the user picks these files in the picture selector's gallery that
 * is open (PictureSelector), and the gallery hands them to the app as it hands a choice back.
 */
final class GalleryLines {
  private GalleryLines() {}

  static void pick(Activity top, List<String> paths) {
    if (!(top instanceof PictureBaseActivity)) {
      throw new IllegalArgumentException("no gallery is open");
    }
    List<LocalMedia> picked = new ArrayList<>();
    for (String path : paths) {
      File file = new File(path).getAbsoluteFile();
      if (!file.isFile()) throw new IllegalArgumentException("no file " + path);
      String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName()).toLowerCase(Locale.ROOT);
      String mime = ext.equals("mp4") ? "video/mp4" : ext.equals("png") ? "image/png" : "image/jpeg";
      LocalMedia media = new LocalMedia();
      media.setPath(file.getPath());
      media.setRealPath(file.getPath());
      media.setMimeType(mime);
      media.setSize(file.length());
      if (mime.startsWith("image/")) {
        // the selector's compressor hands small pictures back as they are
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
      }
      picked.add(media);
    }
    if (PictureSelectionConfig.listener == null) {
      throw new IllegalArgumentException("the gallery was opened for no listener");
    }
    PictureSelectionConfig.listener.onResult(picked);
    top.finish();
  }
}
