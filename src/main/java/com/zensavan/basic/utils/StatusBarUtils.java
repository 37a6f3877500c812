/*
 * Sets an Activity's status bar color from a color resource.
 */
package com.zensavan.basic.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * 设置状态栏颜色
     *
     * @param colorResId 颜色资源
     */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        Window window = activity.getWindow();
        // The status bar color is drawn only when the window draws system bar backgrounds, so the
        // flag is added first. colorResId is a resource id, not a color int.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
    }
}
