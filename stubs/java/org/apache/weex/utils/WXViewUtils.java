// Stand-in for Weex's view-size helpers: dp to px, the screen width, and px to the page's
// 750-wide "web px" scale.
package org.apache.weex.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import org.apache.weex.WXEnvironment;

public final class WXViewUtils {
    private WXViewUtils() {
    }

    private static DisplayMetrics metrics() {
        Context app = WXEnvironment.getApplication();
        return app != null ? app.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * metrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** pxValue on a screen of the device's width, scaled to a page viewport customViewport wide. */
    public static float getWebPxByWidth(float pxValue, int customViewport) {
        return pxValue * customViewport / metrics().widthPixels;
    }
}
