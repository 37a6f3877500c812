/*
 * Shows a popup panel where a popularity multiplier is chosen in a spinner filled from a
 * string-array resource. Each selection stores the chosen string in multiple. Once setDefaultValue
 * has supplied a bean, each selection also writes the string into that bean's enlargeTimes,
 * keeping the bean in step with the spinner. The close and confirm buttons are only exposed
 * through getters for the host to wire up, and the root layout consumes taps so they do not reach
 * views beneath the panel.
 */
package com.zensavan.zt_livecast.modules.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.zt_livecast.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class WidgetEmbracePopularityFrameLayout extends FrameLayout {

    protected LinearLayout mButtonClose;
    protected TextView mButtonConfirm;
    protected Spinner mSpinner;

    private LiveEntranceInfoBean mLiveEntranceInfoBean;

    /**
     * Holds 1 until a spinner selection replaces it with the array entry at the selected position.
     */
    protected String multiple = "1";

    private int currentIndex = 0;

    public String getMultiple() {
        return multiple;
    }

    public LinearLayout getButtonClose() {
        return mButtonClose;
    }

    public TextView getButtonConfirm() {
        return mButtonConfirm;
    }

    public WidgetEmbracePopularityFrameLayout(Context context) {
        super(context);
        initialize(context);
    }

    public WidgetEmbracePopularityFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public WidgetEmbracePopularityFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Inflates the layout into this view first, because initView and initData look up its children
     * by id.
     */
    private void initialize(Context context) {
        View.inflate(context, R.layout.widget_layout_embrace_popularity, this);
        initView();
        initData();
    }

    /**
     * 初始化view
     */
    protected void initView() {
        mButtonClose = findViewById(R.id.btn_close_popularity);
        mButtonConfirm = findViewById(R.id.btn_confirm_embrace);
        mSpinner = findViewById(R.id.spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.zb_spinner_embrace_popularity, android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection is reported to both analytics hooks, and the NBS enter and exit
                // calls bracket the handler body.
                VdsAgent.onItemSelected(this, parent, view, position, id);
                NBSActionInstrumentation.onItemSelectedEnter(view, position, this);
                // Reads from the same array resource the adapter was built from, so the position
                // maps directly to the text shown.
                multiple = getResources().getStringArray(R.array.zb_spinner_embrace_popularity)[position];
                // Before setDefaultValue runs there is no bean, and only multiple changes.
                if (mLiveEntranceInfoBean != null) {
                    mLiveEntranceInfoBean.enlargeTimes = "" + multiple;
                }
                NBSActionInstrumentation.onItemSelectedExit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        try {
            // Selects the first entry at construction; any exception from the spinner is printed
            // and ignored.
            mSpinner.setSelection(0, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the bean before searching, so the selection this triggers writes back into this same
     * bean. Example: if enlargeTimes equals the second array entry, index 1 is selected. If no
     * entry matches, including when enlargeTimes is null, the selection and multiple stay as they
     * were. bean must not be null, because its field is read.
     */
    public void setDefaultValue(LiveEntranceInfoBean bean) {
        mLiveEntranceInfoBean = bean;
        for (int i = 0; i < getResources().getStringArray(R.array.zb_spinner_embrace_popularity).length; i++) {
            String s = getResources().getStringArray(R.array.zb_spinner_embrace_popularity)[i];
            if (s.equals(bean.enlargeTimes)) {
                mSpinner.setSelection(i, true);
                break;
            }
        }
    }

    /**
     * 根布局设置空点击监听，拦截点击事件
     */
    private void initData() {
        // The listener only calls the analytics hooks. Having any click listener makes the root
        // clickable, so taps on empty parts of the panel stop here.
        findViewById(R.id.ll_root_popularity).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NBSActionInstrumentation.onClickEventEnter(view, this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
