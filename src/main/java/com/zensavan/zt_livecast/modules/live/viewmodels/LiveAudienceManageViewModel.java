/*
 * Backs the audience management screen of a live broadcast: it loads the audience of one live
 * record page by page into a list, filtered by a search keyword, and lets the host mute or unmute
 * each member. The initial load, pull-to-refresh and typing in the search box all go through
 * performRefresh, and pull-up goes through performLoadMore. Both end in requestDataList, whose
 * success callback builds the displayed list and hands it to dealListResult. A successful mute
 * toggle reloads from page 0. liveRecordNo and roomNo start as empty strings, so they should be
 * set before initData sends the first request.
 */
package com.zensavan.zt_livecast.modules.live.viewmodels;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.common.base.BaseViewModel;
import com.zensavan.common.base.mvvm.BaseMVVMAdapter;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.model.RspAudienceBean;
import com.zensavan.common.model.bean.RspBaseListBean;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.zt_livecast.BR;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.databinding.MvvmActivityLiveAudienceManageBinding;
import com.zensavan.zt_livecast.databinding.MvvmListItemAudienceBinding;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LiveAudienceManageViewModel extends BaseViewModel<IBaseView, MvvmActivityLiveAudienceManageBinding> {

    /**
     * Identify the live session: liveRecordNo goes into both requests, roomNo only into the mute
     * request.
     */
    protected String liveRecordNo = "", roomNo = "";

    public LiveAudienceManageViewModel(final MvvmActivityLiveAudienceManageBinding binding) {
        super(binding);
    }

    /**
     * Created in attachView; its item layout gets each RspAudienceBean under viewModel and this
     * object under rootViewModel.
     */
    protected BaseMVVMAdapter<RspAudienceBean, MvvmListItemAudienceBinding, BaseViewHolder> mAdapter;

    /**
     * Sent as searchKey with every list request, so a refresh always uses the keyword current at
     * that moment.
     */
    public ObservableField<String> ofSearchKeywords = new ObservableField<>("");
    /**
     * True whenever the list last given to the adapter is null or empty; dealListResult sets it
     * after every load.
     */
    public ObservableField<Boolean> ofFlagPlaceHolder = new ObservableField<>(Boolean.valueOf(false));

    /**
     * Rows currently shown: a page 0 response replaces this list, and later pages are appended to
     * it.
     */
    protected ArrayList<RspAudienceBean> mListDisplay = new ArrayList<>();

    @Override
    public void attachView(final IBaseView iView) {
        super.attachView(iView);
        mAdapter = new BaseMVVMAdapter<RspAudienceBean, MvvmListItemAudienceBinding, BaseViewHolder>(R.layout.mvvm_list_item_audience,
                BR.viewModel, BR.rootViewModel, LiveAudienceManageViewModel.this) {
        };
        viewDataBinding.recyclerSearch.setAdapter(mAdapter);
        // 添加搜索事件reactivex
        RxTextView.afterTextChangeEvents(viewDataBinding.editSearch)
                .debounce(888, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    // Runs only after the text has stayed unchanged for 888 ms, on the main
                    // thread, so a burst of keystrokes produces one refresh from page 0.
                    @Override
                    public void accept(TextViewAfterTextChangeEvent event) throws Exception {
                        performRefresh();
                    }
                });
        // Pull-down restarts at page 0. Pull-up asks for the page after the last one loaded.
        viewDataBinding.smartRefresh.setEnableRefresh(true);
        viewDataBinding.smartRefresh.setEnableLoadMore(true);
        viewDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                performLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                performRefresh();
            }
        });
        // 设置头部触发滑动距离 将跟随移动【相关视图随Header弹性位移】
        viewDataBinding.smartRefresh.setEnableHeaderTranslationContent(true);
        //下拉回弹动画
        viewDataBinding.smartRefresh.setEnableOverScrollBounce(true);
        // 设置 Footer 为 经典样式
        viewDataBinding.smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.FixedBehind));
    }

    @Override
    public void initData() {
        super.initData();
        // The first load starts at page 0 with whatever keyword and record number are set at this
        // point.
        performRefresh();
    }

    public void setLiveRecordNo(String liveRecordNo) {
        this.liveRecordNo = liveRecordNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    // 清空关键字
    public void onClickClearSearchKeywords() {
        // Only resets the keyword that the next list request reads.
        ofSearchKeywords.set("");

    }

    // 切换禁言状态
    public void onItemClickToggleForbidden(RspAudienceBean item) {
        requestToggleStatus(item);
    }

    //  上啦刷新
    protected int pageNum = 1;

    protected void performRefresh() {
        // Resetting the counter makes the page 0 response replace the whole list instead of
        // appending to it.
        pageNum = 0;
        requestDataList(pageNum);
    }

    protected void performLoadMore() {
        // The counter advances only when the response arrives. A failed request therefore asks for
        // the same page again on the next load-more.
        requestDataList(pageNum + 1);
    }

    // 接口交互
    public static int pageSize = 20;

    /**
     * On success it stops both the refresh and load-more spinners and records reqPageNum as the
     * last loaded page. Example: with pages 0 and 1 loaded, load-more asks for page 2, and its
     * rows, at most pageSize of them, are appended to mListDisplay before the whole list is given
     * to the adapter again.
     */
    protected void requestDataList(final int reqPageNum) {
        final Map<String, Object> map = new HashMap<>(3);
        map.put("searchKey", ofSearchKeywords.get());
        map.put("liveRecordNo", liveRecordNo);
        map.put("pageSize", pageSize);
        map.put("currentPage", reqPageNum);
        DataSourceLive.get().htdApiService().postQueryFansListForPage(map)
                .compose(HtdResponseTransformer.handleHtdResult(this))
                .subscribe(new HtdNetCallback<BaseAppEntity<RspBaseListBean<RspAudienceBean>>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<RspBaseListBean<RspAudienceBean>> data) {
                        viewDataBinding.smartRefresh.finishRefresh();
                        viewDataBinding.smartRefresh.finishLoadMore();
                        pageNum = reqPageNum;
                        // With no payload, the server message is shown, or a default text when it
                        // is empty, and the list is emptied, which also turns on the placeholder.
                        if (null == data.getData()) {
                            showToast(TextUtils.isEmpty(data.getMessage()) ? "返回数据为空" : data.getMessage());
                            mListDisplay = new ArrayList<>();
                            dealListResult(mListDisplay);
                        } else {
                            // A payload without rows is treated as an empty page, so the branches
                            // below never see null.
                            if (null == data.getData().data) {
                                data.getData().data = new ArrayList<>();
                            }
                            // Page 0 replaces the list outright, and dealListResult then adopts
                            // the server list as mListDisplay.
                            if (reqPageNum == 0) {
                                dealListResult((ArrayList<RspAudienceBean>) data.getData().data);
                            } else {
                                // An empty later page leaves the rows unchanged and only hands the
                                // same list to the adapter again.
                                mListDisplay.addAll(data.getData().data);
                                dealListResult(mListDisplay);
                            }
                        }
                    }
                });
    }

    /**
     * Makes the given list the current one, pushes it to the adapter and updates the placeholder
     * flag. Any exception is printed and swallowed, so a failure in setList leaves the flag at its
     * old value.
     */
    protected void dealListResult(final ArrayList<RspAudienceBean> list) {
        try {
            mListDisplay = list;
            mAdapter.setList(list);
            ofFlagPlaceHolder.set(null == mListDisplay || mListDisplay.isEmpty());
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the opposite of the member's current state: a muted member gets speakFlag 2, anyone
     * else gets 1. The success toast reads isForbidden before any reload, so it names the action
     * just taken, and the refresh that follows fetches the updated state from page 0.
     */
    protected void requestToggleStatus(final RspAudienceBean item) {
        final Map<String, Object> map = new HashMap<>(4);
        map.put("roomNo", roomNo);
        map.put("liveRecordNo", liveRecordNo);
        map.put("memberId", item.memberId);
        map.put("speakFlag", item.isForbidden() ? "2" : "1");//发言权限（1-禁言，2-解禁言）
        DataSourceLive.get().htdApiService().postBanFans(map)
                .compose(HtdResponseTransformer.handleHtdResult(this))
                .subscribe(new HtdNetCallback<BaseAppEntity>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity data) {
                        showToast((item.isForbidden() ? "解禁" : "禁言") + "成功");
                        performRefresh();
                    }
                });
    }
}
