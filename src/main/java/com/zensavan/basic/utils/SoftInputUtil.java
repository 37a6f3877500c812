/*
 * Hides the soft keyboard for the window that a view belongs to. It does nothing for a null view
 * or when there is no input method service.
 */
package com.zensavan.basic.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class SoftInputUtil {

    private SoftInputUtil() {
    }

    /**
     * 关闭 view 所在窗口的软键盘
     */
    public static void closeKeybord(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A view that is not attached has no window token, and then nothing is hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
