/*
 * Downloads one file on a background thread into the app's external Downloads directory and
 * reports the result to a DownloadListener on the main thread. The URL is the first argument
 * passed to execute. doInBackground streams the body through OkHttp and returns a status code,
 * which onPostExecute turns into a callback. Percent values pass through publishProgress to
 * onProgressUpdate, which forwards only increasing ones. canceled() sets a flag that the copy loop
 * checks after each read, and the partial file is then deleted.
 */
package com.zensavan.appupdatelib;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.zensavan.appupdatelib.interfaces.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载任务：把安装包下载到应用的外部下载目录，并回调进度（0-100）
 */
public class DownloadTask extends AsyncTask<String, Integer, Integer> {

    private static final String TAG = "DownloadTask";

    /**
     * TYPE_CANCELED has no case in onPostExecute, so a canceled download produces no listener
     * callback at all.
     */
    private static final int TYPE_SUCCESS = 0;
    private static final int TYPE_FAILED = 1;
    private static final int TYPE_CANCELED = 2;
    private static final int TYPE_EXCEPTION = 3;

    private final Context context;
    private final DownloadListener listener;
    /**
     * Volatile because canceled() may run on any thread while the worker thread reads the flag in
     * the copy loop.
     */
    private volatile boolean isCanceled = false;
    /**
     * Starts at -1 so that a first value of 0 is still delivered.
     */
    private int lastProgress = -1;
    /**
     * Assigned on the worker thread in doInBackground and read in onPostExecute after
     * doInBackground has returned.
     */
    private File apkFile;

    public DownloadTask(Context context, DownloadListener listener) {
        // The application context is kept when available, so a long download references the
        // application rather than the caller's Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        // Only the first argument is used; a missing or empty URL ends as TYPE_EXCEPTION and
        // onException.
        String downloadUrl = params.length > 0 ? params[0] : null;
        if (TextUtils.isEmpty(downloadUrl)) {
            Log.e(TAG, "下载地址为空");
            return TYPE_EXCEPTION;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            Log.e(TAG, "存储不可用");
            return TYPE_EXCEPTION;
        }
        String fileName = Uri.parse(downloadUrl).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            fileName = "update.apk";
        }
        apkFile = new File(dir, fileName);
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for malformed or non-HTTP(S)
            // URLs.
            request = new Request.Builder().url(downloadUrl).build();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "下载地址错误：" + downloadUrl);
            return TYPE_EXCEPTION;
        }
        // Connect or read timeouts surface as IOException and end as TYPE_FAILED.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // try-with-resources closes the response on every return path.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Log.e(TAG, "下载失败，响应码：" + response.code());
                return TYPE_FAILED;
            }
            // contentLength is -1 when the server sends no length. In that case no percent is
            // published while copying and the length check is skipped.
            long total = body.contentLength();
            long downloaded = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(apkFile)) {
                int len;
                while ((len = in.read(buffer)) != -1) {
                    if (isCanceled) {
                        break;
                    }
                    out.write(buffer, 0, len);
                    downloaded += len;
                    if (total > 0) {
                        // The product is computed as a long. At 30,000,000 bytes, 30,000,000 × 100
                        // would overflow an int. For example, 15,000,000 of 30,000,000 gives 50.
                        publishProgress((int) (downloaded * 100 / total));
                    }
                }
            }
            // The streams are already closed at this point, so the partial file can be deleted.
            if (isCanceled) {
                apkFile.delete();
                return TYPE_CANCELED;
            }
            // A body that ends early without an exception is also treated as a failure.
            if (total > 0 && downloaded != total) {
                apkFile.delete();
                return TYPE_FAILED;
            }
            // Reports 100 even when the length is unknown; a repeated 100 is dropped by
            // onProgressUpdate.
            publishProgress(100);
            return TYPE_SUCCESS;
        } catch (IOException e) {
            Log.e(TAG, "下载失败：" + e.getMessage());
            apkFile.delete();
            // apkFile is already set here. A read failure caused by cancellation is reported as
            // canceled rather than failed.
            return isCanceled ? TYPE_CANCELED : TYPE_FAILED;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        int progress = values[0];
        // Drops repeats and decreases, since many 8 KiB chunks map to the same percent.
        if (progress > lastProgress) {
            lastProgress = progress;
            listener.onProgress(progress);
        }
    }

    @Override
    protected void onPostExecute(Integer status) {
        switch (status) {
            case TYPE_SUCCESS:
                listener.onSuccess(apkFile);
                break;
            case TYPE_FAILED:
                listener.onFailure();
                break;
            case TYPE_EXCEPTION:
                listener.onException();
                break;
            default:
                break;
        }
    }

    /**
     * 取消下载，已下载的部分文件会被删除
     */
    public void canceled() {
        // Only sets the flag. The worker notices it after its next read, so a call made while the
        // connection is still opening takes effect only once reading starts.
        isCanceled = true;
    }
}
