/*
 * Wraps a plain Dialog holding a rotating icon and ties the dialog's show, hide and dismiss to
 * starting, pausing and resuming one rotation animator. init builds both the dialog and the
 * animator from the stored cancel settings. The constructor calls it, and isShowing, show and the
 * two setters call it again whenever dialog is null.
 */
package com.zensavan.common.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.utils.DensityUtils;
import com.zensavan.common.R;

/**
 * 图标旋转的等待对话框
 */

public class PlainWaitingDialog {

    private ObjectAnimator animator;
    private Context context;
    private Dialog dialog;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside;

    public PlainWaitingDialog(Context context) {
        this(context, true, false);
    }

    public PlainWaitingDialog(Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        this.context = context;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        init();
    }

    private void init() {
        // Sizes derive from 5 dp: at density 3, dp5 is 15 px, so the padding is 45 px and the icon
        // is 75 px square.
        final int dp5 = DensityUtils.dp2px(context, 5);
        final int padding = dp5 * 3;
        final int iconWidth = dp5 * 5;

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.loading_icon1);

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setPadding(padding, padding, padding, padding);
        frameLayout.addView(imageView, iconWidth, iconWidth);

        dialog = new Dialog(context, R.style.noneblackbg_dialog);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);
        dialog.setContentView(frameLayout);

        // One full turn every 2000 ms, at constant speed, repeated without end until paused.
        animator = ObjectAnimator.ofFloat(imageView, "rotation", 0F, 360F).setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public boolean isShowing() {
        // When dialog is null, a new one is built, but false is still returned.
        if (null == dialog) {
            init();
            return false;
        }
        return dialog.isShowing();
    }

    public void show() {
        if (null == dialog) {
            init();
        }
        if (null != animator) {
            // A never-started animator is started. One paused by hide or dismiss is resumed from
            // its current angle, so the spin continues rather than restarting.
            if (!animator.isStarted()) {
                animator.start();
            } else if (animator.isPaused()) {
                animator.resume();
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
    }

    public void hide() {
        if (null != dialog) {
            dialog.hide();
        }
        // Pausing instead of ending keeps isStarted true, which lets show resume the animator.
        if (null != animator && animator.isStarted() && !animator.isPaused()) {
            animator.pause();
        }
    }

    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
        if (null != animator && animator.isStarted() && !animator.isPaused()) {
            animator.pause();
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (null != dialog) {
            dialog.setCancelable(cancelable);
        } else {
            init();
        }
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        } else {
            init();
        }
    }

}
