/*
 * Runtime permission requests through AndPermission, with explanatory dialogs.
 * askPermissionFriendly first throttles repeat prompts per group using a stored timestamp, then
 * checks whether all requested permissions are already granted. If any is missing it shows an
 * explanation dialog whose confirm button leads to commonRequestPermission; otherwise it calls
 * commonRequestPermission directly. That method registers the granted action, a rationale dialog
 * shown before asking again, and denial handling that either sends the user to the app settings
 * screen or shows a toast. Dialog clicks and displays are reported to the VdsAgent hooks.
 */
package com.zensavan.basic.utils;

import com.zensavan.zt_livecast.livehelp.SPUtils;
import com.zensavan.common.utils.ShowUtil;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.NormalCallbackListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * 运行时权限请求工具类
 *
 */
public class PermissionUtil {

    /**
     * Minimum gap in milliseconds between prompts for the same group, compared against differences
     * of System.currentTimeMillis(): 2,880,000 ms is 48 minutes.
     */
    private static final long invalidTime = 2880000L;

    public static void askPermissionFriendly(final String groupName, boolean ignoreInterval,
                                             final NormalCallbackListener normalCallbackListener, final Activity context,
                                             String DeniedPermissionDialogMsg, final Action<List<String>> grantedAction,
                                             String rationaledMsg, String deniedMsg, String alwaysDeniedMsg, final String... permissions) {
        // Passes null for the rationale, denied and always-denied actions, so only grantedAction
        // and the messages take effect.
        askPermissionFriendly(groupName, ignoreInterval, normalCallbackListener, context, DeniedPermissionDialogMsg,
                grantedAction, null, null, null, rationaledMsg, deniedMsg, alwaysDeniedMsg, permissions);
    }

    /**
     * 友好申请权限
     *
     * @param groupName                    group名称
     * @param ignoreInterval               忽略间隔
     * @param normalCallbackListener       普通callback监听
     * @param context                      当前环境
     * @param DeniedPermissionDialogMsg    被拒绝提示
     * @param grantedAction                已获取授权
     * @param rationaleAction              显示理由
     * @param deniedAction                 被拒绝
     * @param alwaysDeniedAction           永久拒绝授权
     * @param rationaledMsg                显示理由
     * @param deniedMsg                    拒绝提示内容
     * @param alwaysDeniedMsg              永久拒绝授权提示内容
     * @param permissions                  申请的权限列表
     */
    public static void askPermissionFriendly(final String groupName, boolean ignoreInterval,
                                             final NormalCallbackListener normalCallbackListener, final Activity context,
                                             String DeniedPermissionDialogMsg, final Action<List<String>> grantedAction,
                                             final Action<List<String>> rationaleAction, final Action<List<String>> deniedAction,
                                             final Action<List<String>> alwaysDeniedAction,
                                             final String rationaledMsg, String deniedMsg, String alwaysDeniedMsg, final String... permissions) {
        // A null permissions array returns without any callback.
        if (null == permissions) {
            return;
        }
        // The throttle applies only when ignoreInterval is false and a group name is given;
        // otherwise every call goes on to the request.
        if (!ignoreInterval && null != groupName) {
            //保存记录的方式来实现
            long savedTime = SPUtils.getLong(context, groupName);
            long currentTime = System.currentTimeMillis();
            // When more than invalidTime has passed, the current time is stored before asking, so
            // the next prompt for this group is blocked for the interval whatever the user
            // answers.
            if (currentTime - savedTime > invalidTime) {
                //更新请求时间戳
                SPUtils.putLong(context, groupName, currentTime);
            } else {
                // Inside the interval, the caller's only signal is normalCallbackListener called
                // with null; no permission callback runs.
                if (null != normalCallbackListener) {
                    normalCallbackListener.callback(null);
                }
                return;
            }
        }
        // Starts as true, so an empty permissions array counts as all granted; once one check
        // fails, && skips the remaining checkSelfPermission calls.
        boolean isAllGranted = true;
        for (String permission : permissions) {
            isAllGranted = isAllGranted && (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, permission));
        }
        // When everything is already granted, the request still goes through
        // commonRequestPermission, so grantedAction runs via onGranted.
        if (!isAllGranted) {
            //提示用户有些权限没有授权
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("该功能需要授权敏感权限")
                    .setMessage(DeniedPermissionDialogMsg)
                    .setNegativeButton("放弃", (dialog, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        if (null != rationaleAction) {
                            try {
                                rationaleAction.onAction(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setPositiveButton("确定", (dialog, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        // Confirming starts the actual request with all the same callbacks and
                        // messages.
                        commonRequestPermission(context, grantedAction, rationaleAction,
                                deniedAction, alwaysDeniedAction, rationaledMsg, deniedMsg, alwaysDeniedMsg, permissions);
                    });
            AlertDialog popDialog = builder.show();
            VdsAgent.showAlertDialogBuilder(builder, popDialog);
        } else {
            //指定权限已全部授权
            //注册默认的监听callback
            commonRequestPermission(context, grantedAction, rationaleAction, deniedAction, alwaysDeniedAction,
                    rationaledMsg, deniedMsg, alwaysDeniedMsg, permissions);
        }
    }

    /**
     * 通用请求运行时权限
     *
     * @param context                   转发环境
     * @param granted                   已经允许使用
     * @param rationaleAction           允许读取、写入，Google建议，在第一次被拒绝后下一次弹请求的时候弹出并说明
     * @param denied                    用户拒绝的时候
     * @param alwaysDeniedAction        用户永久拒绝的时候
     * @param rationaledMsg             再次请求时的说明信息
     * @param deniedMsg                 用户拒绝的时候提示信息
     * @param alwaysDeniedMsg           用户永久拒绝的时候提示信息
     * @param permissions               权限列表
     */
    public static void commonRequestPermission(Activity context, Action<List<String>> granted, Action<List<String>> rationaleAction,
                                               Action<List<String>> denied, Action<List<String>> alwaysDeniedAction,
                                               final String rationaledMsg, String deniedMsg, String alwaysDeniedMsg, final String... permissions) {
        // Builds one AndPermission request: granted receives the granted list, the rationale
        // lambda runs when the system would show the request again after an earlier refusal, and
        // onDenied receives the refused permissions. Nothing is asked until start() at the end of
        // the chain.
        AndPermission.with(context).runtime().permission(permissions).onGranted(granted).rationale((context1, permissions1, executor) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The dialog puts a note that the permission was refused last time in front of
            // rationaledMsg.
            builder.setTitle("该功能需要授权敏感权限")
                    .setMessage("您上次拒绝了该权限\n" + rationaledMsg)
                    .setNegativeButton("放弃", (dialog, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        // Giving up passes the pending list to rationaleAction without calling the
                        // executor, so the request is not resumed.
                        if (null != rationaleAction) {
                            try {
                                rationaleAction.onAction(permissions1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setPositiveButton("去授权", (dialog, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        // Resumes the paused request so the system permission dialog appears.
                        executor.execute();
                    });
            AlertDialog popDialog = builder.show();
            VdsAgent.showAlertDialogBuilder(builder, popDialog);
        }).onDenied(permissions12 -> {
            // Separates permissions refused with "don't ask again", which the system dialog can no
            // longer request, from an ordinary refusal.
            if (AndPermission.hasAlwaysDeniedPermission(context, permissions12)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("您永久拒绝了该敏感权限")
                        .setMessage(alwaysDeniedMsg)
                        .setNegativeButton("放弃", (dialog, which) -> {
                            VdsAgent.lambdaOnDialogClick(dialog, which);
                            // Giving up on the settings dialog reports through the denied action,
                            // the same one an ordinary refusal uses.
                            if (null != denied) {
                                try {
                                    denied.onAction(permissions12);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setPositiveButton("去授权", (dialog, which) -> {
                            VdsAgent.lambdaOnDialogClick(dialog, which);
                            // Opens the app's system settings page with request code 0, then calls
                            // alwaysDeniedAction at once rather than after the user returns.
                            AndPermission.with(context).runtime().setting().start(0);
                            if (null != alwaysDeniedAction) {
                                try {
                                    alwaysDeniedAction.onAction(permissions12);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                AlertDialog popDialog = builder.show();
                VdsAgent.showAlertDialogBuilder(builder, popDialog);
            } else {
                //执行一次
                try {
                    // An ordinary refusal shows deniedMsg as a toast and then calls denied; each
                    // callback is wrapped so that an exception inside it is only printed.
                    ShowUtil.showToast(context, deniedMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != denied) {
                    try {
                        denied.onAction(permissions12);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 通用请求运行时权限
     *
     * @param context         请求权限的转发环境
     * @param granted         已经允许使用
     * @param rationaleMsg    在第一次被拒绝后下一次弹请求的时候弹出的说明
     * @param deniedMsg       用户拒绝的时候提示信息
     * @param alwaysDeniedMsg 用户永久拒绝的时候提示信息
     * @param permissions     权限列表
     */
    public static void commonRequestPermission(Activity context, Action<List<String>> granted,
                                               final String rationaleMsg, String deniedMsg, String alwaysDeniedMsg,
                                               final String... permissions) {
        // Message-only variant: apart from granted there are no callbacks, and both give-up
        // buttons have no listener, so they just close the dialog.
        AndPermission.with(context).runtime().permission(permissions).onGranted(granted).rationale((context1, permissions1, executor) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("此功能需要您的授权")
                    .setMessage(rationaleMsg)
                    .setNegativeButton("放弃", null)
                    .setPositiveButton("去授权", (dialog, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        executor.execute();
                    });
            AlertDialog popDialog = builder.show();
            VdsAgent.showAlertDialogBuilder(builder, popDialog);
        }).onDenied(permissions2 -> {
            if (AndPermission.hasAlwaysDeniedPermission(context, permissions2)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("此功能需要您的授权")
                        .setMessage(alwaysDeniedMsg)
                        .setNegativeButton("放弃", null)
                        .setPositiveButton("去授权", (dialog, which) -> {
                            VdsAgent.lambdaOnDialogClick(dialog, which);
                            // Opens the app's system settings page with request code 0.
                            AndPermission.with(context).runtime().setting().start(0);
                        });
                AlertDialog popDialog = builder.show();
                VdsAgent.showAlertDialogBuilder(builder, popDialog);
            } else {
                //执行一次
                ShowUtil.showToast(context, deniedMsg);
            }
        }).start();
    }
}
