// Stand-in for Weex's log helper: writes to android.util.Log.
package org.apache.weex.utils;

import android.util.Log;

public final class WXLogUtils {
    private WXLogUtils() {
    }

    public static void eTag(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
