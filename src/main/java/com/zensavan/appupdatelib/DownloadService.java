/*
 * Runs an APK download inside a bound service and passes each result to one activity. Binding
 * starts the work: onBind reads the URL extra and executes a DownloadTask, whose listener moves
 * every event onto the activity's UI thread. The binder lets the client reach this instance to set
 * that activity and its own listener. On success the service opens the installer itself before it
 * tells the client, and onUnbind cancels the task.
 */
package com.zensavan.appupdatelib;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.zensavan.appupdatelib.interfaces.DownloadListener;
import com.zensavan.appupdatelib.util.Utils;

import java.io.File;

public class DownloadService extends Service {

    /**
     * The binding client must put the APK URL under this extra key, since onBind reads the URL
     * only from it.
     */
    public static final String BUNDLE_KEY_DOWNLOAD_URL = "download_url";

    private static final String TAG = DownloadService.class.getSimpleName();
    private Context context;
    /**
     * The client sets this after binding. While it is null or finishing, every task event is
     * dropped, including the install on success.
     */
    private Activity activity;
    private DownloadBinder binder;
    private DownloadTask downloadTask;

    @Override
    public void onCreate() {
        super.onCreate();
        context=this;
        binder=new DownloadBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The download starts here rather than in onStartCommand, so the work is tied to a client
        // staying bound.
        String downloadUrl = intent.getStringExtra(BUNDLE_KEY_DOWNLOAD_URL);
        Log.i(TAG,"Apk下载路径传递成功："+downloadUrl);
        downloadTask = new DownloadTask(context, new DownloadListener() {
            @Override
            public void onProgress(final int value) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Events go through runOnUiThread so the client listener can touch dialogs on the
                // main thread, whichever thread the task reports from.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onProgressListener.onProgress(value);
                    }
                });
            }

            @Override
            public void onSuccess(final File file) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The installer opens here, before the client's onSuccess runs, so the
                        // client hears of the file only after install has already been requested.
                        Utils.installApk(context,file.getAbsolutePath());
                        onProgressListener.onSuccess(file);
                    }
                });

            }

            @Override
            public void onException() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onProgressListener.onException();
                    }
                });
            }

            @Override
            public void onFailure() {
                if (activity == null || activity.isFinishing()) {
                    Log.d(TAG, "onFailure activity==null||activity.isFinishing()");
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onProgressListener.onFailure();
                    }
                });
            }
        });
        downloadTask.execute(downloadUrl);
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // onUnbind runs once the last client has unbound, so cancelling here stops the download
        // whenever the fragment unbinds. Returning super's default (false) means onRebind is not
        // called.
        if (downloadTask!=null){
            //关闭下载任务
            downloadTask.canceled();
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG,"下载任务服务销毁");
    }

    /**
     * Clients cast the IBinder from onServiceConnected to this type to reach the service object
     * directly, which works only within the same process.
     */
    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    private DownloadListener onProgressListener;

    public void setTargetActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnProgressListener(DownloadListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }
}
