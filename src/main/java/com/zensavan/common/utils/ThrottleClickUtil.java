/*
 * One timestamp is shared by every caller. Example with 500 ms: a click at 1000 passes, one at
 * 1300 is blocked without updating the timestamp, and one at 1600 passes.
 */
package com.zensavan.common.utils;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class ThrottleClickUtil {

    private static long lastClickTime;

    private ThrottleClickUtil() {
    }

    /**
     * 距上次（未被拦下的）点击不足 intervalMillis 时为 true，否则记下本次点击并为 false
     */
    public static synchronized boolean isFastDoubleClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
