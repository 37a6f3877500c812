/*
 * Static helpers that show or hide the soft keyboard through InputMethodManager, for a given view,
 * context or activity. Showing uses SHOW_IMPLICIT when a view is given and SHOW_FORCED when only a
 * context is known. Hiding goes through a view's window token.
 */
package com.zensavan.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputMethodUtils {

    /**
     * 显示输入法
     */
    public static void showInputMethod(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the input method service is unavailable, nothing happens.
        if (imm != null) {
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 显示输入法
     */
    public static void showInputMethod(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With an Activity, the currently focused view is the preferred keyboard target.
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            if (focus != null) {
                imm.showSoftInput(focus, InputMethodManager.SHOW_FORCED);
                return;
            }
        }
        // Without a focused view this toggles, leaving an explicitly shown keyboard up.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 延迟一段时间显示输入法
     *
     * @param delayed 延迟的毫秒数
     */
    public static void showInputMethod(final View v, long delayed) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethod(v);
            }
        }, delayed);
    }

    /**
     * 隐藏输入法
     */
    public static void hideInputMethod(EditText v, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The EditText's window token selects the window whose keyboard is hidden; flags 0 hide it
        // whether it was shown implicitly or explicitly.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 隐藏输入法
     */
    public static void hideInputMethod(View v) {
        // Returns early without a context; unlike the EditText overload, the service comes from
        // the view's own context.
        if (v.getContext() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
