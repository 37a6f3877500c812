/*
 * Static helpers for the update flow: pixel conversion, opening the system installer for a
 * downloaded package, a running-service lookup, HTML text and opening a browser. installApk builds
 * its FileProvider authority from the package name plus FILE_PROVIDER_SUFFIX.
 */
package com.zensavan.appupdatelib.util;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * 升级库工具类
 */
public class Utils {

    private static final String TAG = "AppUpdateUtils";

    /**
     * UpdateFileProvider 的 authority：应用包名 + ".updateFileProvider"，与清单中的 provider 一致
     */
    public static final String FILE_PROVIDER_SUFFIX = ".updateFileProvider";

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds half up for positive values. At density 2.75, 2 dp
        // gives 5.5 + 0.5 = 6.0, so 6 px; 3 dp gives 8.25 + 0.5 = 8.75, so 8 px.
        return (int) (dp * density + 0.5f);
    }

    public static String getApplicationId(Context context) {
        return context.getPackageName();
    }

    /**
     * 调起系统安装器安装 apk，7.0 及以上通过 UpdateFileProvider 授权读取
     */
    public static void installApk(Context context, String apkPath) {
        File apkFile = new File(apkPath);
        if (!apkFile.exists()) {
            Log.e(TAG, "安装包不存在：" + apkPath);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the context may be an Application or Service rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, getApplicationId(context) + FILE_PROVIDER_SUFFIX, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 服务是否在运行
     */
    public static boolean isServiceRunning(String serviceClassName, Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        // Matches on the fully qualified class name. From API 26 the system returns only the
        // caller's own services.
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && serviceClassName.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 富文本（支持 html 标签，如 &lt;br/&gt;）
     */
    public static Spanned richText(String html) {
        if (html == null) {
            html = "";
        }
        // A null input becomes "". FROM_HTML_MODE_LEGACY on API 24+ matches the single-argument
        // behaviour used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * 打开系统浏览器
     */
    public static void startSystemBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // With no app able to open the link, the error is only logged and the caller gets no
            // exception.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "没有可打开链接的浏览器：" + url);
        }
    }
}
