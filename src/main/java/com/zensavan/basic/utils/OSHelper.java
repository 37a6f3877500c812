/*
 * Detects the device maker by comparing Build.MANUFACTURER with one fixed name, ignoring case.
 */
package com.zensavan.basic.utils;

import android.os.Build;

/**
 * 系统判断
 */
public class OSHelper {

    private OSHelper() {
    }

    /**
     * 是否为小米系统
     */
    public static boolean isMIUI() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
