/*
 * Dialog subclass that shows an update prompt. The constructor inflates the layout and finds its
 * views. bindData fills in the version and release notes from an AppUpdateInfo. For forced updates
 * it hides the cancel button and blocks cancelling, and it applies any Params styling. Each show()
 * sets the window width to 72% of the shorter screen side. Params is a chainable holder in which 0
 * means keep the layout default.
 */
package com.zensavan.appupdatelib.view;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.appupdatelib.R;
import com.zensavan.appupdatelib.bean.AppUpdateInfo;
import com.zensavan.appupdatelib.util.Utils;

/**
 * 下载升级对话框
 */
public class UpdateHintDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvVersion;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvOk;

    private View contentView;
    private AppUpdateInfo appUpdateInfo;
    private Display mDisplay;

    public UpdateHintDialog(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update_hint, null);
        setContentView(contentView);

        tvTitle = contentView.findViewById(R.id.tv_title);
        tvVersion = contentView.findViewById(R.id.tv_new_version);
        tvContent = contentView.findViewById(R.id.tv_content);
        // Lets long release notes scroll inside their own TextView.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvOk = contentView.findViewById(R.id.tv_ok);
    }

    @Override
    public void show() {
        // Window changes are made after super.show(). The display is read again on every show, so
        // a rotation since the last show is taken into account.
        super.show();
        VdsAgent.showDialog(this);
        //调整比例
        mDisplay = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        win.setBackgroundDrawableResource(android.R.color.transparent);//透明背景

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        int height = mDisplay.getHeight();
        int width = mDisplay.getWidth();

        int dialogWidth = width > height ? height : width;

        // For example, a 720x1280 display gives 720 * 0.72 = 518 px.
        lp.width = (int) (dialogWidth * 0.72);
        win.setAttributes(lp);
    }

    public UpdateHintDialog bindData(AppUpdateInfo appUpdateInfo) {
        tvVersion.setText(String.format("v%s", appUpdateInfo.getVersion()));
        String comment = appUpdateInfo.getComment();
        // The comment must not be null, because replace is called on it. Newlines become <br/>
        // tags before the text goes through Utils.richText.
        comment = comment.replace("\n", "<br/>");
        tvContent.setText(Utils.richText(comment));
        // Forced update: the cancel button is removed, and the back key and outside touches no
        // longer close the dialog. Nothing here restores these for a later non-forced bind.
        if (appUpdateInfo.isMustUpdate()) {//强制更新
            tvCancel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvCancel, View.GONE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        setParams(appUpdateInfo.getParams());
        return this;
    }

    private void setParams(Params params) {
        if (params == null) return;
        // Each field left at 0 is skipped, so the layout's own background or colour remains.
        // mainColor affects only the title text.
        if (params.bgRes != 0)
            contentView.setBackgroundResource(params.bgRes);
        if (params.leftBgRes != 0)
            tvCancel.setBackgroundResource(params.leftBgRes);
        if (params.rightBgRes != 0)
            tvOk.setBackgroundResource(params.rightBgRes);
        if (params.mainColor != 0)
            tvTitle.setTextColor(params.mainColor);
    }

    public UpdateHintDialog setCancelClickListener(View.OnClickListener listener) {
        // The listener replaces any previous one and does not close the dialog, so the caller must
        // dismiss if needed.
        tvCancel.setOnClickListener(listener);
        return this;
    }

    public UpdateHintDialog setOkClickListener(View.OnClickListener listener) {
        // Same as the cancel button: the listener must dismiss the dialog itself if that is
        // wanted.
        tvOk.setOnClickListener(listener);
        return this;
    }

    /**
     * Styling overrides for the update dialog. Every field defaults to 0, meaning not set, and
     * each setter returns this so calls can be chained.
     */
    public static class Params {
        private int bgRes;
        private int mainColor;
        private int leftBgRes;
        private int rightBgRes;

        public int getBgRes() {
            return bgRes;
        }

        public Params setBgRes(int bgRes) {
            this.bgRes = bgRes;
            return this;
        }

        public int getMainColor() {
            return mainColor;
        }

        public Params setMainColor(int mainColor) {
            this.mainColor = mainColor;
            return this;
        }

        public int getLeftBgRes() {
            return leftBgRes;
        }

        public Params setLeftBgRes(int leftBgRes) {
            this.leftBgRes = leftBgRes;
            return this;
        }

        public int getRightBgRes() {
            return rightBgRes;
        }

        public Params setRightBgRes(int rightBgRes) {
            this.rightBgRes = rightBgRes;
            return this;
        }
    }
}
