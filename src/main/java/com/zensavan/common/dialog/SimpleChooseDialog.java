/*
 * Shows a centered dialog with a title view, a message view and two text buttons, and reports
 * button presses to an OnActionButtonClick callback. The views are taken from the binding in
 * initView, and the constructors then fill them in, so initView has to have run by the time
 * super(...) returns. Both full constructors set button labels by one rule: non-empty text
 * replaces the label, null hides the button, and an empty string keeps the label the layout
 * defines. Neither button closes the dialog; only the cancel icon does.
 */
package com.zensavan.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.R;
import com.zensavan.common.base.BaseDialog;
import com.zensavan.common.databinding.DialogSimpleBinding;

/**
 * 简单的选择对话框，带标题、消息、底部两个按钮<br/>
 */
public class SimpleChooseDialog extends BaseDialog<DialogSimpleBinding> {

    /**
     * Assigned only in initView. Having no initializer matters: a field initializer would run
     * after super(...) returns and would overwrite the reference set during construction.
     */
    private TextView hint;
    private TextView message;
    private TextView actionLeft;
    private TextView actionRight;
    private OnActionButtonClick onActionButtonClick;

    public SimpleChooseDialog(Context context, String message, OnActionButtonClick onActionButtonClick) {
        // Passes empty labels, so both buttons stay visible with their layout text.
        this(context, message, onActionButtonClick, "", "");
    }

    public SimpleChooseDialog(Context context,
                              String message,
                              OnActionButtonClick onActionButtonClick,
                              String leftBtnName,
                              String rightBtnName) {
        super(context,R.style.SimpleDialog);
        // In this form the single text goes into the title view and the message view is left
        // untouched. This line depends on hint already being bound during super(...).
        hint.setText(TextUtils.richText(message));
        // Empty but non-null keeps the layout's label: "" shows the default text, while null
        // removes the button.
        if(TextUtils.isNotEmpty(leftBtnName)){
            this.actionLeft.setText(leftBtnName);
        }else if(leftBtnName==null){
            actionLeft.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(actionLeft, View.GONE);
        }
        if (TextUtils.isNotEmpty(rightBtnName)){
            this.actionRight.setText(rightBtnName);
        }else if(rightBtnName==null){
            actionRight.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(actionRight, View.GONE);
        }
        // Stored after the views are set up. The click listeners read this field only when a click
        // happens, so assigning it last still takes effect.
        this.onActionButtonClick = onActionButtonClick;
    }

    public SimpleChooseDialog(Context context, String title, String message, OnActionButtonClick onActionButtonClick) {
        this(context, title, message, onActionButtonClick, "", "");
    }

    public SimpleChooseDialog(Context context,
                              String title,
                              String message,
                              OnActionButtonClick onActionButtonClick,
                              String leftBtnName,
                              String rightBtnName) {
        super(context,R.style.SimpleDialog);
        // A title that isNotEmpty rejects hides the title view entirely instead of leaving an
        // empty line.
        if (TextUtils.isNotEmpty(title)) {
            hint.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(hint, View.VISIBLE);
            hint.setText(TextUtils.richText(title));
        } else {
            hint.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(hint, View.GONE);
        }
        // The message view is forced visible here, whereas the two-argument form never touches it.
        this.message.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this.message, View.VISIBLE);
        this.message.setText(TextUtils.richText(message));

        if(TextUtils.isNotEmpty(leftBtnName)){
            this.actionLeft.setText(leftBtnName);
        }else if(leftBtnName==null){
            actionLeft.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(actionLeft, View.GONE);
        }
        if (TextUtils.isNotEmpty(rightBtnName)){
            this.actionRight.setText(rightBtnName);
        }else if(rightBtnName==null){
            actionRight.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(actionRight, View.GONE);
        }
        this.onActionButtonClick = onActionButtonClick;
    }

    public void setRightBtnBackground(int resourseID){
        actionRight.setBackgroundResource(resourseID);
    }

    /**
     * Both setHint and setTitle write to the title view. setHint keeps spans such as those from
     * TextUtils.richText, while setTitle takes plain text.
     */
    public void setHint(Spanned text) {
        hint.setText(text);
    }
    public void setTitle(String text) {
        hint.setText(text);
    }

    @Override
    public DialogSimpleBinding getVB() {
        return DialogSimpleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View view, Context context) {
        hint = viewBinding.hint;
        message = viewBinding.message;
        actionLeft = viewBinding.actionLeft;
        actionRight = viewBinding.actionRight;
        // Button clicks only forward to the callback, passing this dialog as the DialogInterface.
        // Closing is left to the callback, for example by calling dialog.dismiss().
        actionLeft.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (onActionButtonClick != null) {
                onActionButtonClick.onLeftActionClick(SimpleChooseDialog.this, v);
            }
        });
        actionRight.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (onActionButtonClick != null) {
                onActionButtonClick.onRightActionClick(SimpleChooseDialog.this, v);
            }
        });
        // The close icon dismisses the dialog without notifying the callback, so neither action
        // method runs.
        findViewById(R.id.iv_cacel).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
    }

    public TextView getMessageView() {
        return message;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public SimpleChooseDialog setMessageGravity(int gravity) {
        message.setGravity(gravity);
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Re-centers the window each time the dialog is shown.
        getWindow().setGravity(Gravity.CENTER);
    }



    /**
     * Receives the dialog and the clicked view. With a null listener, both buttons do nothing.
     */
    public interface OnActionButtonClick {

        void onLeftActionClick(DialogInterface dialog, View v);

        void onRightActionClick(DialogInterface dialog, View v);
    }
}
