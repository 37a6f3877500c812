/*
 * Opens a url in NormalWebViewActivity from the top screen in AppManager, or from the application
 * when no screen is registered.
 */
package com.zensavan.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.base.NormalWebViewActivity;

/**
 * 打开 H5 页面
 */
public class WebViewUtils {

    private WebViewUtils() {
    }

    /**
     * 在 NormalWebViewActivity 中打开 url：从当前页面打开，没有页面时从应用打开
     */
    public static void startWebView(String url) {
        Activity current = AppManager.getAppManager().currentActivity();
        Context context = current != null ? current : BaseApplication.getInstance();
        Intent intent = new Intent(context, NormalWebViewActivity.class);
        intent.putExtra("url", url);
        if (current == null) {
            // Starting an activity from a context that is not an activity requires a new task, so
            // the flag is added only on the application path.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
