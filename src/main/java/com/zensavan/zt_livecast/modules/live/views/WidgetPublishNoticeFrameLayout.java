/*
 * Announcement editor panel: it inflates its layout and exposes the close button, submit button
 * and text field through getters, so the caller handles closing and submitting. The panel itself
 * keeps a live "n/35" character counter under the field and swallows taps on its root so they do
 * not reach views underneath.
 */
package com.zensavan.zt_livecast.modules.live.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zensavan.zt_livecast.R;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.functions.Consumer;

/**
 * 直播创建--发布公告
 */
public class WidgetPublishNoticeFrameLayout extends FrameLayout {
    // 关闭按钮
    private AppCompatImageView mButtonClose;
    // 字数统计
    private AppCompatTextView mTextViewCount;
    // 公告输入框
    private AppCompatEditText mEditText;
    // 提交按钮
    private AppCompatButton mButtonSubmit;

    /**
     * No click listeners are set on these views here; whoever holds the panel must attach them.
     */
    public AppCompatImageView getButtonClose() {
        return mButtonClose;
    }

    public Button getButtonSubmit() {
        return mButtonSubmit;
    }

    public EditText getEditText() {
        return mEditText;
    }

    public WidgetPublishNoticeFrameLayout(Context context) {
        super(context);
        initialize(context);
    }

    public WidgetPublishNoticeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public WidgetPublishNoticeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_layout_publish_notice, this);
        initView();
        initDate();
    }

    private void initView() {
        mEditText = findViewById(R.id.edit_notice);
        mTextViewCount = findViewById(R.id.text_count);
        mButtonSubmit = findViewById(R.id.btn_submit);
        mButtonClose = findViewById(R.id.btn_close_notice);
        // The counter refreshes after each text change. The 35 is only displayed; this code does
        // not cut input at that length.
        RxTextView.afterTextChangeEvents(mEditText).subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
            @Override
            public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                // A null field or empty text shows "0"; otherwise the count is the text length, so
                // "hello" shows "5/35".
                String count = (mEditText == null || TextUtils.isEmpty(mEditText.getText()) ? "0" : (mEditText.getText().length())) + "";
                mTextViewCount.setText(count + "/35");
            }
        });
        // 消费点击，避免点击穿透到下层
        findViewById(R.id.rl_root_publish_notice).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initDate() {

    }
}
