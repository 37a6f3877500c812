/*
 * Requests runtime permissions through AndPermission with up to three user-facing messages.
 * commonRequestPermission shows a pre-prompt dialog only when a permission is missing, then hands
 * off to requestPermission, which registers the granted, rationale and denied handlers and starts
 * the request. The caller's action runs only from the granted handler. A denial ends in either a
 * toast or a dialog that opens the permission settings.
 */
package com.zensavan.zt_livecast.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.zensavan.common.utils.ShowUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class CheckPermissionUtils {

    /**
     * @param action      允许授权后要做的事
     * @param message1    未授权先提示框
     * @param message2    未授权吐司
     * @param message3    未授权提示框
     * @param permissions 动态权限集合
     */
    public static void commonRequestPermission(Activity context, Action<List<String>> action, String message1, String message2, String message3, String... permissions) {
        // hasPermissions is true only if every listed permission is granted, so one missing
        // permission is enough to show the pre-prompt.
        if (!AndPermission.hasPermissions(context, permissions)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("")
                    .setMessage(message1)
                    .setNegativeButton("禁止", null)
                    .setPositiveButton("允许", (dialogInterface, i) -> requestPermission(context, action, message1, message2, message3, permissions));
            builder.show();
        } else {
            // With everything already granted, the pre-prompt is skipped and the request is made
            // straight away.
            requestPermission(context, action, message1, message2, message3, permissions);
        }
    }


    private static void requestPermission(Activity context, Action<List<String>> action, String message1, String message2, String message3, String[] permissions) {
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(action)
                .rationale((context1, permissions1, executor) -> {
                    // The rationale dialog reuses message1; only its positive button calls
                    // executor.execute() to continue the request.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("此功能需要您的授权")
                            .setMessage(message1)
                            .setNegativeButton("放弃", null)
                            .setPositiveButton("去授权", (dialogInterface, i) -> executor.execute());
                    builder.show();
                })
                .onDenied(permissions1 -> {
                    // A permission denied for good can no longer be asked for in-app, so the user
                    // is offered the settings screen with message3; any other denial only gets the
                    // message2 toast.
                    if (AndPermission.hasAlwaysDeniedPermission(context, permissions1)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("此功能需要您的授权")
                                .setMessage(message3)
                                .setNegativeButton("放弃", null)
                                .setPositiveButton("去授权", (dialogInterface, i) -> AndPermission.with(context)
                                        .runtime()
                                        .setting()
                                        .start(0));
                        builder.show();
                    } else {
                        ShowUtil.showToast(context, message2);
                    }
                }).start();
    }
}
