/*
 * Shows a dialog listing the audience members who won a given lucky bag, loaded page by page from
 * the live data source's lucky-audience request. Showing the dialog resets paging to page 0 and
 * sends the first request. Pull-to-refresh goes back to page 0, and load-more moves to the next
 * page. Each successful response empties the shared audienceList on page 0 and appends to it
 * otherwise, then hands that list to the adapter and updates the total label. A failed load-more
 * rolls the page counter back, and both the success and failure paths stop the refresh layout's
 * refresh and load-more indicators.
 */
package com.zensavan.zt_livecast.modules.live.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.utils.LogUtils;
import com.zensavan.common.base.BaseDialog;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.model.bean.BlessBagLuckyAudience;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.databinding.DialogBlessbagLuckyAudienceBinding;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlessBagLuckAudienceDialog extends BaseDialog<DialogBlessbagLuckyAudienceBinding> {
    private static final String TAG = "BlessBagLuckAudienceDialog";
    /**
     * Kept so initView can build the LinearLayoutManager with the activity as its context.
     */
    Activity activity;
    private long blessBagId;
    /**
     * Zero-based page index sent as currentPage. While it is 0, the next successful response
     * replaces the list instead of appending to it.
     */
    private int pageNum = 0;
    /**
     * Sent unchanged as pageSize on every request.
     */
    private int pageSize = 100;
    /**
     * Rows gathered across all loaded pages. This same list is passed to the adapter after each
     * response.
     */
    private List<BlessBagLuckyAudience.BlessBagLuckyAudienceDetail> audienceList = new ArrayList<>();
    private BaseQuickAdapter<BlessBagLuckyAudience.BlessBagLuckyAudienceDetail, BaseViewHolder> adapter;
    private String url;

    public BlessBagLuckAudienceDialog(@NonNull Activity activity, long id) {
        super(activity, R.style.CommonBottomDialogStyle);
        this.activity = activity;
        this.blessBagId = id;
    }

    @Override
    public void initView(View v, Context context) {
        // The adapter starts with no data. Rows arrive only through setList in the request
        // callback.
        adapter = new BaseQuickAdapter<BlessBagLuckyAudience.BlessBagLuckyAudienceDetail, BaseViewHolder>
                (R.layout.item_lucky_audience, null) {
            // Binds each row's nickname and prize goods name into the item_lucky_audience views.
            @Override
            protected void convert(BaseViewHolder baseViewHolder, BlessBagLuckyAudience.BlessBagLuckyAudienceDetail blessBagLuckyAudienceDetail) {
                TextView textView = baseViewHolder.findView(R.id.nick_name);
                textView.setText(blessBagLuckyAudienceDetail.getNickName());
                TextView tvTitle = baseViewHolder.findView(R.id.prizedes);
                tvTitle.setText(blessBagLuckyAudienceDetail.getLuckyPrizeGoodsName());
            }
        };
        viewBinding.rvAudience.setAdapter(adapter);
        viewBinding.rvAudience.setLayoutManager(new LinearLayoutManager(activity));
        initListener();
    }

    private void initListener() {
        viewBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starting again at 0 makes onSuccess clear the existing rows before adding the
                // first page.
                pageNum = 0;
                requestLuckyAudience();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves ahead before the request is sent. If the request fails,
                // onFailure moves it back, so a failure on page 3 leaves pageNum at 2 and the next
                // load-more asks for page 3 again.
                pageNum = pageNum + 1;
                requestLuckyAudience();
            }
        });
    }

    @Override
    public DialogBlessbagLuckyAudienceBinding getVB() {
        return DialogBlessbagLuckyAudienceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void show() {
        super.show();
        // Resetting here means reopening the dialog reloads from the first page instead of
        // continuing the earlier paging.
        pageNum = 0;
        final Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.2f;
            if (params != null) {
                // Sizes the window to full width and content height, centred, with a light 0.2 dim
                // behind it.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
        getWindow().setDimAmount(0.2f);
        // Sends the first load each time the dialog is shown.
        requestLuckyAudience();
    }

    private void requestLuckyAudience() {
        // The map takes pageNum as it is at call time, so the refresh and load-more handlers must
        // set the counter before calling this method.
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("luckyBagId", blessBagId);
        maps.put("currentPage", pageNum);
        maps.put("pageSize", pageSize);
        DataSourceLive.get().htdApiService().requestLuckyAudience(maps)
                .compose(HtdResponseTransformer.handleHtdResult(false,this))
                .subscribe(new HtdNetCallback<BaseAppEntity<BlessBagLuckyAudience>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<BlessBagLuckyAudience> blessBagLuckyAudienceBaseAppResponse) {
                        // Both indicators are stopped before the early return below, so neither
                        // keeps spinning when the response carries no data.
                        viewBinding.refreshLayout.finishLoadMore();
                        viewBinding.refreshLayout.finishRefresh();
                        if (blessBagLuckyAudienceBaseAppResponse == null || blessBagLuckyAudienceBaseAppResponse.getData() == null) {
                            return;
                        }
                        // Rows are cleared only once a page-0 response arrives. If a refresh
                        // fails, the old rows stay on screen.
                        if (pageNum == 0) {
                            audienceList.clear();
                        }
                        BlessBagLuckyAudience blessBagLuckyAudience = blessBagLuckyAudienceBaseAppResponse.getData();
                        if (null != blessBagLuckyAudience) {
                            // The label shows the server's reported total, not the number of rows
                            // loaded so far.
                            viewBinding.tvTotal.setText("共" + blessBagLuckyAudience.getTotal() + "人");
                            List<BlessBagLuckyAudience.BlessBagLuckyAudienceDetail> luckyAudienceList
                                    = blessBagLuckyAudience.getData();
                            if (luckyAudienceList != null) {
                                audienceList.addAll(luckyAudienceList);
                                // The whole accumulated list is handed over again on every page,
                                // not just the new rows.
                                adapter.setList(audienceList);
                                adapter.notifyDataSetChanged();
                            }
                            LogUtils.i(TAG, "luckyAudienceList:" + (luckyAudienceList == null ? 0 : luckyAudienceList.size()));
                        } else {
                            LogUtils.i( TAG,"无人中奖");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) throws Exception {
                        // The guard keeps the counter from dropping below zero, so a failed
                        // refresh or first load stays at page 0.
                        if (pageNum > 0) {
                            pageNum = pageNum - 1;
                        }
                        viewBinding.refreshLayout.finishLoadMore();
                        viewBinding.refreshLayout.finishRefresh();
                    }
                });
    }
}
