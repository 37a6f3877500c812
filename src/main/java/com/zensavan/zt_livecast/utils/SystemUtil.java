/*
 * Static helpers that read device identity strings from android.os.Build and the active network
 * from ConnectivityManager. Both network methods go through activeNetwork, which returns null for
 * a null context or a missing service, and both treat null as no connection.
 */
package com.zensavan.zt_livecast.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * 设备和网络信息（上报直播异常时附带）
 */
public class SystemUtil {

    /** 手机品牌 */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** 手机型号 */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** 系统版本 */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 设备名 */
    public static String getDeviceName() {
        return Build.DEVICE;
    }

    /** 设备厂商 */
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /** 是否有可用的网络连接 */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前网络类型：0 无网络，1 WIFI，2 移动网络，3 其他
     */
    public static int getAPNType(Context context) {
        // A network that exists but is not connected also gives 0.
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 2;
        }
        // Any connected type other than WIFI or MOBILE, Ethernet for example, gives 3.
        return 3;
    }

    private static NetworkInfo activeNetwork(Context context) {
        // A null context returns null instead of throwing. The service is looked up on the
        // application context, not on the context passed in.
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
