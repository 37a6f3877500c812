/*
 * Chainable wrapper around an Android Dialog. The constructor caches the default display.
 * builder() inflates the layout, gives both buttons a dismiss-only click handler, creates the
 * Dialog and sets its width to 72% of the shorter screen side. builder() must run before any
 * setter, show, dismiss or isShowing, because all of them use views or mDialog created there.
 * Content setters append views to a vertical layout inside a scroll view, so repeated calls stack
 * content instead of replacing it. Each click and visibility change is also passed to the VdsAgent
 * and NBSActionInstrumentation hooks.
 */
package com.zensavan.appupdatelib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.appupdatelib.R;
import com.zensavan.appupdatelib.util.Utils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * dialog
 */
public class SimpleDialog {
    private TextView tvTitle;
    private ScrollView SLcontent;
    private LinearLayout LLcontent;//垂直
    private TextView tvLeft;
    private TextView tvRight;
    Dialog mDialog;
    Context mContext;
    private LinearLayout llBottom;//承载按钮的布局
    /**
     * Captured once at construction. It gives the dialog width and the maximum height of message
     * text.
     */
    private final Display mDisplay;

    public SimpleDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }


    /**
     * The default button handlers only dismiss. setLeftButton and the setRightButton variants
     * replace them when given non-blank text.
     */
    public SimpleDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.htd_view_simpledialog, null);
        SLcontent = view.findViewById(R.id.sl_dialog_content);
        LLcontent = view.findViewById(R.id.ll_dialog_content);
        tvTitle = view.findViewById(R.id.tv_title);
        tvLeft = view.findViewById(R.id.tv_no);
        tvRight = view.findViewById(R.id.tv_yes);
        llBottom = view.findViewById(R.id.ll_layout_btn);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //绑定到dialog
        mDialog = new Dialog(mContext, R.style.SimpleDialogStyle);
        // The content view is attached before the window attributes are read and changed below.
        mDialog.setContentView(view);

        //调整比例
        Window win = mDialog.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setBackgroundDrawableResource(android.R.color.transparent);//透明背景
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        int height = mDisplay.getHeight();
        int width = mDisplay.getWidth();
        // Using the shorter side keeps the same width in portrait and landscape. For example,
        // 1080x1920 gives 1080 * 0.72 = 777 px.
        int dialogWidth = width > height ? height : width;
        lp.width = (int) (dialogWidth * 0.72);
        win.setAttributes(lp);
        return this;
    }


    public void show() {
        // Does nothing before builder() has run, and never shows the dialog twice. VdsAgent is
        // notified only when the dialog actually appears.
        if (mDialog != null) {
            if (!mDialog.isShowing()) {
                mDialog.show();
                VdsAgent.showDialog(mDialog);
            }
        }
    }

    public void dismiss() {
        // Unlike show(), there is no null check here, so builder() must have been called first.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    public SimpleDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {//是否点击外边
        // One flag controls both the back key and outside touches. With false, the dialog closes
        // only through a button or dismiss().
        mDialog.setCancelable(canceledOnTouchOutside);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);//默认可以取消
        return this;
    }


    public SimpleDialog setTitle(String title) {
        // A null, blank or "null" title leaves the title view unchanged.
        if (!isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvTitle, View.VISIBLE);
            tvTitle.setText(title);
        }
        return this;
    }

    /**
     * 左边按钮
     *
     * @param text
     * @param textColor
     * @param deleteListener
     * @return
     */
    public SimpleDialog setLeftButton(final String text, final int textColor, final View.OnClickListener deleteListener) {
        //可点击栏
        if (!isEmpty(text)) {
            llBottom.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llBottom, View.VISIBLE);
            tvLeft.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvLeft, View.VISIBLE);
            tvLeft.setText(text);
            // 0 means keep the current text colour, so fully transparent black cannot be chosen
            // here.
            if (textColor != 0) {
                tvLeft.setTextColor(textColor);
            }
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The caller's listener runs first and the dialog is dismissed afterwards. If
                    // the listener throws, the dismiss is skipped.
                    if (deleteListener != null) {
                        deleteListener.onClick(v);
                    }
                    mDialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        return this;
    }

    /**
     * 右边按钮(会消失)
     *
     * @param text
     * @param textColor
     * @param okListener
     * @return
     */
    public SimpleDialog setRightButton(String text, int textColor, final View.OnClickListener okListener) {
        if (!isEmpty(text)) {
            llBottom.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llBottom, View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvRight, View.VISIBLE);
            tvRight.setText(text);
            if (textColor != 0) {
                tvRight.setTextColor(textColor);
            }
            // Replaces the dismiss-only handler set in builder(). The caller's listener runs
            // before the dismiss.
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (okListener != null) {
                        okListener.onClick(v);
                    }
                    mDialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        return this;
    }

    /**
     * Changes only the colour; 0 is ignored, as in the button setters.
     */
    public SimpleDialog setRightButtonColor(int textColor) {
        if (textColor != 0) {
            tvRight.setTextColor(textColor);
        }

        return this;
    }

    /**
     * 右边按钮2(不会消失)
     *
     * @param text
     * @param textColor
     * @param okListener
     * @return
     */
    public SimpleDialog setRightButton2(String text, int textColor, final View.OnClickListener okListener) {
        if (!isEmpty(text)) {
            llBottom.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llBottom, View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvRight, View.VISIBLE);
            tvRight.setText(text);
            if (textColor != 0) {
                tvRight.setTextColor(textColor);
            }
            // Unlike setRightButton, this click never dismisses. The caller must call dismiss(),
            // for example after finishing work while the dialog stays open.
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (okListener != null) {
                        okListener.onClick(v);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        return this;
    }

    /**
     * 设置内容
     *
     * @param msg
     * @param textColor
     * @return
     */
    public SimpleDialog setContentMsg(String msg, int textColor) {
        if (!isEmpty(msg)) {
            SLcontent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(SLcontent, View.VISIBLE);
            // Each call adds another TextView. Text taller than 72% of the screen height scrolls
            // inside the view. The size of 16 is taken as sp.
            TextView textView = new TextView(mContext);
            textView.setText(msg);
            textView.setTextSize(16);
            textView.setVerticalScrollBarEnabled(true);
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            textView.setMaxHeight((int) (mDisplay.getHeight() * 0.72));
            textView.setGravity(Gravity.CENTER);
            if (textColor != 0) {
                textView.setTextColor(textColor);
            } else {
                // A colour of 0 falls back to dark grey.
                textView.setTextColor(Color.parseColor("#333333"));
            }
            textView.setLineSpacing(15f, 1f);
            // These paddings are raw pixels, unlike the dp paddings in the other content setters.
            textView.setPadding(15, 20, 15, 10);
            //把控件添加到LinearLayout上
            LLcontent.addView(textView);
        }
        return this;
    }

    public SimpleDialog setContentMsg2(CharSequence msg, int textColor, int textSize, int gravity) {
        // Accepts styled CharSequence text. Only null is skipped, so an empty string still adds an
        // empty view. textSize is taken as sp.
        if (msg != null) {
            SLcontent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(SLcontent, View.VISIBLE);
            TextView textView = new TextView(mContext);
            textView.setText(msg);
            textView.setTextSize(textSize);
            textView.setVerticalScrollBarEnabled(true);
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            textView.setMaxHeight((int) (mDisplay.getHeight() * 0.72));
            textView.setGravity(gravity);
            if (textColor != 0) {
                textView.setTextColor(textColor);
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
            }
            textView.setLineSpacing(15f, 1f);
            int dp15 = Utils.dp2px(mContext, 15);
            int dp20 = Utils.dp2px(mContext, 20);
            // 20 dp on the left, 15 dp on the top and right, no bottom padding.
            textView.setPadding(dp20, dp15, dp15, 0);
            //把控件添加到LinearLayout上
            LLcontent.addView(textView);
        }
        return this;
    }

    /**
     * Same as the two-argument version, but with caller-chosen gravity and dp padding of
     * 15/20/15/15 (left, top, right, bottom).
     */
    public SimpleDialog setContentMsg(String msg, int textColor, int gravity) {
        if (!isEmpty(msg)) {
            SLcontent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(SLcontent, View.VISIBLE);
            TextView textView = new TextView(mContext);
            textView.setText(msg);
            textView.setTextSize(16);
            textView.setVerticalScrollBarEnabled(true);
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            textView.setMaxHeight((int) (mDisplay.getHeight() * 0.72));
            textView.setGravity(gravity);
            if (textColor != 0) {
                textView.setTextColor(textColor);
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
            }
            textView.setLineSpacing(15f, 1f);
            int dp15 = Utils.dp2px(mContext, 15);
            int dp20 = Utils.dp2px(mContext, 20);
            textView.setPadding(dp15, dp20, dp15, dp15);
            //把控件添加到LinearLayout上
            LLcontent.addView(textView);
        }
        return this;
    }

    public SimpleDialog setContentView(View v) {
        // A null view is ignored. Otherwise the view is appended after any messages already added.
        if (v != null) {
            SLcontent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(SLcontent, View.VISIBLE);
            LLcontent.addView(v);
        }
        return this;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * Treats null, whitespace-only and the literal text "null" as empty. Any of these makes a
     * setter leave its view untouched.
     */
    private boolean isEmpty(String text) {
        if (text == null)
            return true;
        if (text.equals("null"))
            return true;
        if (text.trim().isEmpty())
            return true;
        return false;
    }

}
