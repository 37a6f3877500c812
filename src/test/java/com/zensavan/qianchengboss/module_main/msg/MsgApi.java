package com.zensavan.qianchengboss.module_main.msg;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import apistub.ApiServer;

import com.zensavan.qianchengboss.module_login.AppWithApi;

import java.util.function.BooleanSupplier;

/** The API stand-in in this process, the app pointed at it, a login, and a finger on the screen. */
final class MsgApi {
    private MsgApi() {
    }

    /** The stand-in, the app pointed at it, and ARouter starting from this test's application. */
    static ApiServer start() throws Exception {
        return AppWithApi.start();
    }

    /** Logs in to one org as LoginActivity does: the token, then the user's info. */
    static void login(String account, String password, String orgId) {
        AppWithApi.loggedInAs(account, password, orgId);
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    static void await(BooleanSupplier condition) {
        AppWithApi.waitUntil("the app", condition);
    }

    /** A finger drawn over the view, from its middle, by dy pixels (negative: upwards). */
    static void drag(View v, int dy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
