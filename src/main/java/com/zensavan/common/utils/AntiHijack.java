/*
 * Process-wide singleton that arms a 500 ms check on the main thread when an Activity is reported
 * as leaving. When the delay ends, it calls showCoveredHint if the quit flag is still set.
 * delayNotify sets the flag and reposts the runnable. removeNotify clears the flag and cancels the
 * runnable, so calling it within the delay suppresses the hint. Only the application context is
 * held.
 */
package com.zensavan.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class AntiHijack {

    private final static String TAG = "AntiHijack";
    private static AntiHijack INSTANCE;
    private Handler mHandler;
    private boolean isQuit = false;
    private Context mContext;
    private Runnable mRunnable;

    /**
     * The first caller's context creates the instance; later callers only refill mContext if it
     * has become null.
     */
    public static AntiHijack getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AntiHijack.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AntiHijack(context);
                }
            }
        }
        if (INSTANCE.mContext == null)
            INSTANCE.mContext = context.getApplicationContext();
        return INSTANCE;
    }

    private AntiHijack(Context context) {
        mContext = context.getApplicationContext();
        mHandler = new Handler(Looper.getMainLooper());
        // Created once and reused so that removeCallbacks(mRunnable) cancels exactly the pending
        // post; it rechecks the flag when it fires.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                //再次校验
                if (isQuit()) {
                    Log.d(TAG, "app is covered, show notify");
                    showCoveredHint();
                }
            }
        };
    }

    public boolean isQuit() {
        return isQuit;
    }

    public void setQuit(boolean quit) {
        isQuit = quit;
    }

    /**
     * 延时监听，设置退出状态
     * 监听到窗口消失 或者 在其他页面
     */
    public synchronized void delayNotify(Activity activity) {
        // A null activity leaves both the flag and any pending check untouched.
        if (!isNeedNotify(activity)) return;
        setQuit(true);
        // Removing before posting keeps at most one pending check, so repeated calls restart the
        // 500 ms window instead of stacking hints.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, 500);
    }

    /**
     * 设置停止退出状态，清除标志位
     */
    public synchronized void removeNotify() {
        // Does nothing when no check is armed; otherwise it clears the flag and cancels the
        // pending runnable under the same lock as delayNotify.
        if (isQuit()) {
            setQuit(false);
            mHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * 是否需要显示
     */
    public synchronized boolean isNeedNotify(Activity activity) {
        if (activity == null) {
            Log.w(TAG, "activity == null, not notify");
            return false;
        }
        if (TextUtils.isEmpty(activity.getClass().getName())) {
            Log.w(TAG, "activity name is null, not notify");
            return false;
        }
        return true;
    }

    /**
     * 显示界面被覆盖，需要回到当前页面
     */
    public void showCoveredHint() {
        if (mContext == null) {
            Log.d(TAG, "showCoveredHint---mContext == null");
        }
    }

}
