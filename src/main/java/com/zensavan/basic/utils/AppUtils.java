/*
 * Static application facts: a debuggable flag cached by syncIsDebug, the test-build flag from
 * GlobalVariable, and the version name from the PackageManager. isDebug() reports false until
 * syncIsDebug has run.
 */
package com.zensavan.basic.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zensavan.basic.GlobalVariable;

/**
 * 应用信息
 */
public class AppUtils {

    private static boolean isDebug = false;

    private AppUtils() {
    }

    /**
     * 读取应用是否为可调试包（android:debuggable），应用启动时调用一次
     */
    public static void syncIsDebug(Application application) {
        if (application == null) {
            return;
        }
        ApplicationInfo info = application.getApplicationInfo();
        // A bit test on the manifest flags; a missing ApplicationInfo counts as not debuggable.
        isDebug = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 是否为可调试包
     */
    public static boolean isDebug() {
        return isDebug;
    }

    /**
     * 是否为测试安装包
     */
    public static boolean isTest() {
        return GlobalVariable.isTestapk;
    }

    /**
     * 版本名，取不到时为 ""
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            // Queries the app's own package. versionName is null when none is declared, and that
            // case returns "".
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
