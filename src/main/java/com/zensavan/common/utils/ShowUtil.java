/*
 * Shows a short toast with a custom centred layout and skips null or empty messages. The
 * application context is used for both the toast and the inflater, so the toast does not keep the
 * calling screen alive.
 */
package com.zensavan.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.zensavan.common.databinding.LayoutCustomTostBinding;

/**
 * 居中显示的自定义 Toast
 */
public class ShowUtil {

    private ShowUtil() {
    }

    public static void showToast(Context context, String msg) {
        if (context == null || msg == null || msg.length() == 0) {
            return;
        }
        Context appContext = context.getApplicationContext();
        Toast toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
        LayoutCustomTostBinding binding = LayoutCustomTostBinding.inflate(LayoutInflater.from(appContext));
        binding.tvMsg.setText(msg);
        toast.setView(binding.getRoot());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
