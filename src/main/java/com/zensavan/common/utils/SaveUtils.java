/*
 * Writes a bitmap into the shared image collection through MediaStore and removes the half-made
 * entry whenever writing fails.
 */
package com.zensavan.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;

/**
 * 图片保存到系统相册
 */
public class SaveUtils {

    private SaveUtils() {
    }

    /**
     * 以 JPEG 存入相册（Pictures 目录），成功为 true
     */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The millisecond clock gives each save its own display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The RELATIVE_PATH column exists only from Android 10 (API 29), so it is set only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            // Try-with-resources closes the stream before true is returned, so the image bytes are
            // fully written first.
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    // The row is already inserted, so it is deleted to avoid leaving an empty
                    // image entry behind.
                    resolver.delete(uri, null, null);
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // uri is still null when insert itself threw, so only a row that was actually inserted
            // is deleted here.
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return false;
        }
    }
}
