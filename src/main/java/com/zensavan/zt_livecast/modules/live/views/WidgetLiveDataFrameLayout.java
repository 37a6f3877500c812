/*
 * Inflates a statistics panel and holds eight of its TextViews, each looked up by id once at
 * construction. Nothing here writes text: callers get each view through its getter and set its
 * content themselves.
 */
package com.zensavan.zt_livecast.modules.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zensavan.zt_livecast.R;

public class WidgetLiveDataFrameLayout extends FrameLayout {

    private TextView watch_uv;
    private TextView watch_pv;
    private TextView newFansNum;
    private TextView popularity;
    private TextView praiseNum;
    private TextView cloudOrderNum;
    private TextView cloudOrderAmount;
    private TextView mTextStatisticsOnline;

    public WidgetLiveDataFrameLayout(Context context) {
        super(context);
        initialize(context);
    }

    public WidgetLiveDataFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public WidgetLiveDataFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * All three constructors run this, so the views are found whether the widget is created in
     * code or from XML.
     */
    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_layout_live_data_statistics, this);
        initView();
        initDate();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Each field is tied to one id in the inflated layout; as with any findViewById, a field
        // is null if the layout lacks that id.
        watch_uv = findViewById(R.id.tv_uv_num);
        watch_pv = findViewById(R.id.tv_pv_num);
        popularity = findViewById(R.id.tv_popularity_num);
        newFansNum = findViewById(R.id.tv_fans_num);
        praiseNum = findViewById(R.id.tv_praise_num);
        mTextStatisticsOnline = findViewById(R.id.tv_online_num);
        cloudOrderNum = findViewById(R.id.tv_order_num);
        cloudOrderAmount = findViewById(R.id.tv_amount_num);

    }

    /**
     * The getters return the live views themselves, so text that callers set shows on screen
     * directly.
     */
    public TextView getWatchUV() {
        return watch_uv;
    }

    public TextView getWatchPV() {
        return watch_pv;
    }

    public TextView getPopularity() {
        return popularity;
    }

    public TextView getNewFansNum() {
        return newFansNum;
    }

    public TextView getPraiseNum() {
        return praiseNum;
    }

    public TextView getTextStatisticsOnline() {
        return mTextStatisticsOnline;
    }

    public TextView getCloudOrderNum() {
        return cloudOrderNum;
    }

    public TextView getCloudOrderAmount() {
        return cloudOrderAmount;
    }

    /**
     * Empty, so construction does nothing beyond inflating the layout and finding the views.
     */
    private void initDate() {
    }
}
