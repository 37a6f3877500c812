/*
 * Builds small custom dialogs from inflated layouts: confirm/cancel pairs, a back prompt and a
 * single-button alert. Each method fills the layout's TextViews, shows an untitled Dialog, then
 * wires the buttons. A tap dismisses the dialog first and runs the caller's io.reactivex Action
 * afterwards. Actions may be null, and any exception they throw is caught and printed instead of
 * leaving the click handler.
 */
package com.zensavan.zt_livecast.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zensavan.zt_livecast.R;

import io.reactivex.functions.Action;

public class ZBDialogUtils {

    /**
     * 确认 && 取消 pop
     */
    @Deprecated
    public static void popupConfirmDialog(final Activity context,
                                          final Action actionConfirm,
                                          String title,
                                          String content,
                                          String cancelBt,
                                          String confirmBt) {
        // Inflated with a null parent, so the root's layout_ attributes are not applied.
        View dialogView = LayoutInflater.from(context).
                inflate(R.layout.zb_dialog_confirm_prediction, null);

        // These ids must exist in the layout; a missing one makes the setText calls below throw.
        TextView text_title = dialogView.findViewById(R.id.text_title);
        TextView text_content = dialogView.findViewById(R.id.text_content);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_release = dialogView.findViewById(R.id.tv_release);

        text_title.setText(title);
        text_content.setText(content);
        tv_cancel.setText(cancelBt);
        tv_release.setText(confirmBt);

        final Dialog dialog = new Dialog(context);
        // FEATURE_NO_TITLE has to be requested before setContentView, otherwise Dialog raises an
        // error.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        // The dialog stays cancelable, so the back key closes it without running actionConfirm.
        dialog.show();

        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        tv_release.setOnClickListener(v -> {
            // Dismissal happens before the action runs, so the dialog is gone even if the action
            // throws.
            dialog.dismiss();
            try {
                // Action.run declares Exception, hence the try; a null action makes the button
                // only dismiss.
                if (actionConfirm != null) actionConfirm.run();
            } catch (Exception e) {
                // The error is only printed, and the caller is not told.
                e.printStackTrace();
            }
        });
    }

    /**
     * 返回提示框，仅有取消按钮
     */
    public static void popupBackDialog(final Activity context,
                                       final Action actionCancel, final String title) {
        // Only the title is set; the button keeps its layout text. Tapping it dismisses and runs
        // actionCancel.
        View dialogView = LayoutInflater.from(context).
                inflate(R.layout.zb_dialog_back, null);

        TextView text_title = dialogView.findViewById(R.id.text_title);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);

        text_title.setText(title);

        // Cancelable by default, so the back key closes it without running actionCancel.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.show();

        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            try {
                if (actionCancel != null) actionCancel.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * 左取消右确认
     */
    public static void popupConfirmDialogReverse(final Activity context,
                                                 final Action actionConfirm,
                                                 String title,
                                                 String content,
                                                 String cancelBt,
                                                 String confirmBt) {
        // Same layout and text setup as popupConfirmDialog, but the buttons are wired the other
        // way round.
        View dialogView = LayoutInflater.from(context).
                inflate(R.layout.zb_dialog_confirm_prediction, null);

        TextView text_title = dialogView.findViewById(R.id.text_title);
        TextView text_content = dialogView.findViewById(R.id.text_content);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_release = dialogView.findViewById(R.id.tv_release);

        text_title.setText(title);
        text_content.setText(content);
        tv_cancel.setText(cancelBt);
        tv_release.setText(confirmBt);

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.show();

        // tv_release only dismisses, while tv_cancel dismisses and runs actionConfirm.
        tv_release.setOnClickListener(v -> dialog.dismiss());
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            try {
                if (actionConfirm != null) actionConfirm.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 确认 && 取消 pop
     */
    public static void popupConfirmDialog(final Activity context,
                                          final Action actionConfirm,
                                          final Action actionCancel,
                                          String title,
                                          String content,
                                          String confirmBt,
                                          String cancelBt) {
        // The label arguments come in the order confirmBt then cancelBt, the reverse of the other
        // confirm dialogs.
        View dialogView = LayoutInflater.from(context).
                inflate(R.layout.zb_dialog_confirm_prediction, null);

        TextView text_title = dialogView.findViewById(R.id.text_title);
        TextView text_content = dialogView.findViewById(R.id.text_content);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_release = dialogView.findViewById(R.id.tv_release);

        text_title.setText(title);
        text_content.setText(content);
        // Empty or null labels keep the layout's default button text instead of blanking it.
        if (!TextUtils.isEmpty(cancelBt))
            tv_cancel.setText(cancelBt);
        if (!TextUtils.isEmpty(confirmBt))
            tv_release.setText(confirmBt);

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        // Not cancelable, so the back key cannot close it; the user must pick a button, which then
        // runs its matching action when one is given.
        dialog.setCancelable(false);
        dialog.show();

        tv_release.setOnClickListener(v -> {
            dialog.dismiss();
            try {
                if (actionConfirm != null) actionConfirm.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            try {
                if (actionCancel != null) actionCancel.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * 单按钮
     */
    public static void popupAlertDialog(final Activity context,
                                        final Action actionCancel,
                                        String title,
                                        String content,
                                        String cancelBt
    ) {
        // Uses a separate alert layout whose only button has the id btn_cancel.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.zb_dialog_alert, null);

        TextView text_title = dialogView.findViewById(R.id.text_title);
        TextView text_content = dialogView.findViewById(R.id.text_content);
        TextView tv_cancel = dialogView.findViewById(R.id.btn_cancel);

        text_title.setText(title);
        text_content.setText(content);
        if (!TextUtils.isEmpty(cancelBt))
            tv_cancel.setText(cancelBt);

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        // Blocks both the back key and outside taps, so the button is the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        // Looks up btn_cancel again; it is the same view as tv_cancel.
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            try {
                if (actionCancel != null) actionCancel.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
