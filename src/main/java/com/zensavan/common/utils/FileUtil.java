/*
 * Static helpers that put images and videos into device storage and the system gallery, plus two
 * file-copy routines. View snapshots go from getViewBitmap to saveBitmap, and base64 images go
 * from base64bitmap to saveBitmap. saveBitmap asks for write-storage permission, writes a
 * timestamped JPEG, then broadcasts a media scan through showSystemPhoto on the UI thread and
 * shows a toast. saveBitmapToLocal does the same write without the permission request and returns
 * the path. saveVideoToSystemAlbum registers videos through MediaStore using getVideoContentValues
 * and the stream form of copyFile.
 */
package com.zensavan.common.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.zensavan.basic.utils.LogUtils;
import com.zensavan.basic.utils.PermissionUtil;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    private static final String TAG = "FileUtil";
    /**
     * 告知系统相册有新图片出现，以便显示
     */
    public static void showSystemPhoto(Context context,String path) {
        Intent photo = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path);
        Uri contentUri = Uri.fromFile(file);
        photo.setData(contentUri);
        context.sendBroadcast(photo);
    }

    /**
     * 保存控件为图片到本地文件夹下
     */
    public static void saveViewToFile(Activity activity, View view) {
        final Bitmap bitmap = getViewBitmap(view);
        saveBitmap(activity, bitmap);
    }

    /**
     * Copies the view's drawing cache into a separate Bitmap and then puts the view's cache
     * settings back; returns null when no cache could be built.
     */
    public static Bitmap getViewBitmap(View view) {
        view.clearFocus();
        view.setPressed(false);

        boolean willNotCache = view.willNotCacheDrawing();
        // Caching must be allowed for buildDrawingCache to produce anything; the previous setting
        // is saved so it can be restored after the copy.
        view.setWillNotCacheDrawing(false);

        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);

        // A cache built earlier with a non-transparent background is discarded so that the rebuild
        // uses the transparent color just set.
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            Log.e("Folder", "failed getViewBitmap(" + view + ")",
                    new RuntimeException());
            return null;
        }

        // A copy is needed because the drawing cache is destroyed right after, which would free
        // the bitmap that cacheBitmap points to.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        // Restore the view
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }

    public static void saveBitmap(final Activity context, final Bitmap bitmap) {
        // The save itself is the lambda passed to PermissionUtil.askPermissionFriendly, along with
        // the prompt texts and the single write-storage permission; that helper decides when the
        // lambda runs.
        PermissionUtil.askPermissionFriendly(null, true,null, context,
                    "保存图片需要您授权存储权限",
                    permissions -> {
                        String mFilePath;
                        // When external storage is mounted, the fixed /sdcard/superboss/ folder is
                        // used; otherwise a superboss folder inside the app's private files
                        // directory is used.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            mFilePath = "/sdcard/" + "superboss/";
                        } else {
                            mFilePath = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/"
                                    + "superboss" + "/";
                        }
                        File filePic;
                        try {
                            // Named after System.currentTimeMillis(), so two saves in the same
                            // millisecond write to the same file, and the second overwrites the
                            // first.
                            filePic = new File(mFilePath + System.currentTimeMillis() + ".jpg");
                            if (!filePic.exists()) {
                                // mkdirs creates the superboss folder on first use; a folder or
                                // file that cannot be created shows up as the IOException caught
                                // below, which ends the save with no toast.
                                filePic.getParentFile().mkdirs();
                                filePic.createNewFile();
                            }
                            FileOutputStream fos = new FileOutputStream(filePic);
                            // JPEG at quality 100, the highest; JPEG keeps no alpha channel.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }

                        // context is declared as Activity, so this test fails only for null; the
                        // gallery broadcast and toast are posted to the UI thread because the
                        // write may run on another thread.
                        if (context instanceof Activity) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 最后通知图库更新
                                    FileUtil.showSystemPhoto(context, filePic.getAbsolutePath());
                                    ShowUtil.showToast(context, "图片已保存到相册，路径：" + filePic.getAbsolutePath());
                                }
                            });
                        }
                    },
                    "为了您能够正常保存图片，需要您授权存储权限"
                    ,"您未授予我们存储的权限，保存失败！"
                    ,"您永久拒绝了我们存储的权限，保存图片的功能将无法使用！"
                    ,new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    /**
     * Uses the same folder choice, naming and write as saveBitmap, but asks for no permission and
     * runs on the calling thread. Returns the absolute path, or null when the write throws
     * IOException.
     */
    public static String saveBitmapToLocal(final Activity context, final Bitmap bitmap) {
        String mFilePath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            mFilePath = "/sdcard/" + "superboss/";
        } else {
            mFilePath = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/"
                    +"superboss" + "/";
        }
        File filePic;
        try {
            filePic = new File(mFilePath + System.currentTimeMillis() + ".jpg");
            if (!filePic.exists()) {
                filePic.getParentFile().mkdirs();
                filePic.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(filePic);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        if (context instanceof Activity) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 最后通知图库更新
                    FileUtil.showSystemPhoto(context, filePic.getAbsolutePath());
                    ShowUtil.showToast(context, "图片已保存到相册，路径：" + filePic.getAbsolutePath());
                }
            });
        }
        // The path is returned at once; the broadcast and toast run later on the UI thread, or
        // have already run if the caller was on the UI thread.
        return filePic.getAbsolutePath();
    }

    /***
     * 将base64图片保存到相册
     * */
    public static void base64bitmap(Activity context, String base64) {
        // Expects data-URI text such as "data:image/png;base64,AAAA" and decodes the part between
        // the first and second comma. Text without a comma gets a failure toast, and split never
        // returns null, so only the length test matters.
        String[] split = base64.split(",");
        if (split == null || split.length < 2) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShowUtil.showToast(context, "保存失败");
                }
            });
            return;
        }
        String byteString = split[1];

        byte[] bytes = Base64.decode(byteString, Base64.DEFAULT);
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length);

        // Bytes that do not decode to an image give a null bitmap, and the method then ends
        // without a toast.
        if (null != bitmap) {
            try {
                // saveBitmap catches IOException from the write itself, so this catch only sees
                // other exceptions thrown while saveBitmap is being called.
                saveBitmap(context, bitmap);
            } catch (Exception e) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShowUtil.showToast(context, "保存失败");
                    }
                });
                e.printStackTrace();
            }
        }
    }


    /**
     * Inserts a MediaStore video row built from the file. On Android 10 or later, when the app
     * also targets 10 or later, it copies the bytes into the new row's stream. Returns true once
     * the scan broadcast is sent, even if the copy failed, and false only when an exception
     * reaches the outer catch.
     */
    public static boolean saveVideoToSystemAlbum(String path, Context context) {
        try {
            ContentResolver localContentResolver = context.getContentResolver();
            ContentValues localContentValues = getVideoContentValues(new File(path), System.currentTimeMillis());
            Uri localUri = localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                try {
                    copyFile(path, context.getContentResolver().openOutputStream(localUri));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
            context.sendBroadcast(scanIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * paramLong is used for the taken, modified and added times alike, and the MIME type is always
     * video/mp4. SIZE is the file length at this moment, which is 0 if the file does not exist.
     */
    public static ContentValues getVideoContentValues(File paramFile, long paramLong) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put(MediaStore.Video.Media.TITLE, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        localContentValues.put(MediaStore.Video.Media.DATE_TAKEN, paramLong);
        localContentValues.put(MediaStore.Video.Media.DATE_MODIFIED, paramLong);
        localContentValues.put(MediaStore.Video.Media.DATE_ADDED, paramLong);
        localContentValues.put(MediaStore.Images.Media.DATA, paramFile.getAbsolutePath());
        localContentValues.put(MediaStore.Images.Media.SIZE, paramFile.length());
        return localContentValues;
    }

    /**
     * 复制单个文件
     *
     * @param oldPath    String 原文件路径
     * @param outputStream 输出流
     * @return boolean
     */
    public static boolean copyFile(String oldPath, OutputStream outputStream) {
        // Closes both streams when done. Returns false when the source does not exist or
        // an exception is caught.
        boolean flag = false;
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                InputStream inStream = new FileInputStream(oldPath); //读入原文件
                try {
                    // Copies in 1444-byte chunks; bytesum only feeds the println output.
                    byte[] buffer = new byte[1444];
                    while ((byteread = inStream.read(buffer)) != -1) {
                        bytesum += byteread; //字节数 文件大小
                        System.out.println(bytesum);
                        outputStream.write(buffer, 0, byteread);
                    }
                } finally {
                    inStream.close();
                }
                outputStream.close();
                flag = true;
            } else {
                LogUtils.i(TAG, String.format("文件(%s)不存在。", oldPath));
            }
        } catch (Exception e) {
            Log.e(TAG, "复制单个文件操作出错");
            e.printStackTrace();
        } finally {
            // flag is still false only on the missing-file and exception paths, which are exactly
            // the paths that have not yet closed outputStream.
            if (!flag && outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }

    /**
     * Builds the path of fileName in the DCIM folder of primary external storage; nothing is
     * created or checked.
     */
    public static String getSDcardDCIMFile(String fileName){
        return Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator + Environment.DIRECTORY_DCIM + File.separator+fileName;
    }


    /**
     * Copies the file at ori to filePath; out is read from and in is written to. Returns false for
     * an empty argument, for a file copied onto itself, or for any exception during the copy.
     * Returns true once every byte has been written.
     */
    public static boolean copyFile(String ori, String filePath) {
        if (!TextUtils.isEmpty(ori) && !TextUtils.isEmpty(filePath)) {
            File out = new File(ori);
            File in = new File(filePath);
            // Same path plus an existing file would open the file for writing, which empties it
            // before it is read.
            if(ori.equals(filePath) && in.exists()){
                return false;
            }
            if (!in.exists()) {
                // Creates the destination's parent folder when the destination is missing. A
                // filePath without '/' makes lastIndexOf return -1, and substring then throws
                // StringIndexOutOfBoundsException to the caller.
                String indir = filePath.substring(0, filePath.lastIndexOf("/"));
                File dir = new File(indir);
                dir.mkdirs();
            }

            BufferedInputStream inBuff = null;
            BufferedOutputStream outBuff = null;

            try {
                inBuff = new BufferedInputStream(new FileInputStream(out));
                outBuff = new BufferedOutputStream(new FileOutputStream(in));
                byte[] b = new byte[8192];

                int len;
                while ((len = inBuff.read(b)) != -1) {
                    outBuff.write(b, 0, len);
                }

                // The finally block still runs after this return and closes outBuff, which flushes
                // its last buffered bytes to the file.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (outBuff != null) {
                        outBuff.close();
                    }

                    if (inBuff != null) {
                        inBuff.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            return false;
        } else {
            return false;
        }
    }
}
