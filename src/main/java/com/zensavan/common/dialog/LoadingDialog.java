/*
 * Shows a centred dialog with a transparent background and a spinning loading image. The content
 * and the animation are prepared once in the constructor, and show and dismiss then start or clear
 * the rotation. Both act only while the context Activity is not finishing, and the context must be
 * an Activity, since both methods cast it.
 */
package com.zensavan.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.common.R;

public class LoadingDialog extends Dialog {
    private Context mContext;
    private ImageView mIvLoading;
    private RotateAnimation rotate;

    public LoadingDialog(Context context) {
        super(context, R.style.NoBgDialog);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.load_dialog_content);
        mIvLoading = findViewById(R.id.iv_loading);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // One full turn about the image centre every 800 ms at constant speed. A repeat count of
        // -1 repeats forever, and the first turn starts after 10 ms.
        rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        rotate.setDuration(800);
        rotate.setRepeatCount(-1);
        rotate.setFillAfter(true);
        rotate.setStartOffset(10);
    }

    @Override
    public void show() {
        // Every show resets the cancel rules: back cancels the dialog and outside touches do not,
        // overriding any earlier calls.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        final Activity activity = ((Activity) mContext);
        if (null != activity && !activity.isFinishing()) {
            super.show();
            VdsAgent.showDialog((Dialog) this);
            visible(true);
        }
    }

    @Override
    public void dismiss() {
        final Activity activity = ((Activity) mContext);
        // While the Activity is finishing, this does nothing, leaving the image and the dialog as
        // they are.
        if (null != activity && !activity.isFinishing()) {
            visible(false);
            super.dismiss();
        }
    }

    private void visible(boolean visible) {
        if (visible) {
            mIvLoading.setVisibility(View.VISIBLE);
            mIvLoading.setAnimation(rotate);
            mIvLoading.startAnimation(rotate);
        } else {
            mIvLoading.setVisibility(View.GONE);
            mIvLoading.clearAnimation();
        }
    }
}
