// Stand-in for GrowingIO's event-center log helper: writes to android.util.Log.
package com.growingio.eventcenter;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {
    private LogUtils() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void dTag(String tag, Object... contents) {
        Log.d(tag, contents.length == 1 ? String.valueOf(contents[0]) : Arrays.toString(contents));
    }
}
