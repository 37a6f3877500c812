/*
 * Entry point of the network log viewer. init registers lifecycle callbacks, once per Application,
 * that keep ActivityManger up to date. The same callbacks attach the floating SeeView to each
 * resumed activity and detach it when that activity is destroyed. showNormal and showError set the
 * log's id and add it to LogView's adapter on the main thread, posting to it when called from
 * another thread. Logs passed in before init are dropped.
 */
package com.elvera.monitor.see;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 网络日志查看器入口：init 后每个 Activity 上都显示悬浮按钮，showNormal/showError 把日志加入列表
 */
public class See {

    private static final String TAG = "See";

    public static Application sApplication;

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        // Calling init again with the same Application returns early, so the callbacks are not
        // registered twice.
        if (sApplication == application) {
            return;
        }
        sApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityManger.onCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityManger.onResumed(activity);
                // Attached on every resume, so the button follows whichever activity comes to the
                // front.
                SeeView.getInstance().attachToWindow(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes the button from the activity being destroyed, then drops the activity
                // from the manager's list.
                SeeView.getInstance().detachFromWindow(activity);
                ActivityManger.onDestroyed(activity);
            }
        });
    }

    /**
     * 普通日志（同一 id 的日志会被替换）
     */
    public static void showNormal(int id, LogBean logBean) {
        show(id, logBean);
    }

    /**
     * 错误日志
     */
    public static void showError(int id, LogBean logBean) {
        Throwable exception = logBean.getException();
        // Writes to logcat at error level with the URL, status code and any exception. This
        // happens before show checks for init, so it runs even without init.
        Log.e(TAG, "request error: " + logBean.getUrl() + " " + logBean.getStatusCode()
                + (exception != null ? " " + exception : ""));
        show(id, logBean);
    }

    private static void show(int id, LogBean logBean) {
        // 未初始化（非测试包）时不记录
        if (sApplication == null) {
            return;
        }
        logBean.setId(id);
        // The adapter is used only on the main thread. From other threads the add is posted and
        // runs after the caller has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            LogView.mLogAdapter.addLog(logBean);
        } else {
            sHandler.post(() -> LogView.mLogAdapter.addLog(logBean));
        }
    }
}
