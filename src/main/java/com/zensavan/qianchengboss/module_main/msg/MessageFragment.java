/*
 * Shows a paged, searchable list of messages with a read-all action, and publishes the unread
 * count. loadMsg fetches every page: a refresh resets currentPage to 0 and bumps requestSeq, and
 * each callback compares its captured sequence with the current one. A response from a superseded
 * request is therefore dropped, for example while the user is still typing in the search box.
 * refresh() pairs a first-page reload with queryNewMsgCount, which posts the count as
 * EventMessageNewCount on the default EventBus. Tapping a row opens MessageDetailActivity with
 * that bean and marks the row read locally.
 */
package com.zensavan.qianchengboss.module_main.msg;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.base.mvp.BaseMvpFragment;
import com.zensavan.common.eventbus.EventMessageNewCount;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.model.MessageBean;
import com.zensavan.common.utils.JsonUtils;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.qianchengboss.module_main.R;
import com.zensavan.qianchengboss.module_main.databinding.FragmentMsgBinding;
import com.sunshine.adapterlibrary.adapter.RPAdapter;
import com.dranotia.refreshrecycler.SimpleEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageFragment extends BaseMvpFragment<IBaseView, IBasePresenter<IBaseView>, FragmentMsgBinding> {

    private RPAdapter<MessageBean> adapter;
    /**
     * Zero-based index of the next page to request. It is reset on refresh and incremented only by
     * a success that is still current.
     */
    private int currentPage = 0;
    /**
     * Sent as pageSize on every request and also given to rvData, so both sides agree on 15 rows
     * per page.
     */
    private int pageCount = 15;
    /**
     * The current search text, sent as "name". An empty string requests the list without a filter.
     */
    private String searchKey = "";
    /**
     * Generation counter: each refresh increments it, and a callback whose captured value differs
     * is ignored.
     */
    private int requestSeq = 0;

    @Override
    public FragmentMsgBinding getVB() {
        return FragmentMsgBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reloads the first page and the unread count each time the fragment becomes visible
        // again.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void init() {
        viewBinding.titleBar.setRightClickLisenter(v -> {
            VdsAgent.lambdaOnClick(v);
            readAll();
        });
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke starts a new first-page request with no delay between them.
                // requestSeq keeps an older, slower response from replacing the results for newer
                // text.
                searchKey = s.toString();
                loadMsg(true);
            }
        });

        initList();
        refresh();
    }

    private void refresh() {
        loadMsg(true);
        queryNewMsgCount();
    }

    private void initList() {
        adapter = new RPAdapter<MessageBean>(getContext()).layout(R.layout.item_home_msg)
                .bindPositionData((holder, bean, position) -> {

                    holder.setText(R.id.tv_msg_type, bean.getMsgTypeStr());
                    holder.setText(R.id.tv_msg_title, bean.getListMsgTitle());
                    holder.setText(R.id.tv_msg_time, bean.getCreateUserTime());

                    View viewLabelNotRead = holder.getView(R.id.view_label_notread);
                    // The unread dot is shown only while the bean is not marked read.
                    if (bean.getIsRead()) {
                        viewLabelNotRead.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(viewLabelNotRead, View.GONE);

                    } else {
                        viewLabelNotRead.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(viewLabelNotRead, View.VISIBLE);
                    }

                    holder.getItemView().setOnClickListener(v -> {
                        VdsAgent.lambdaOnClick(v);

                        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                        intent.putExtra("data", bean);
                        startActivity(intent);

                        // Flips the row to read locally and rebinds it to hide the dot; the server
                        // is told separately by the detail screen's updateRead. position is the
                        // one captured at bind time.
                        bean.setIsRead(1);
                        adapter.notifyItemChanged(position);
                    });
                });

        // Pull-to-refresh also refreshes the unread count, while load-more continues from
        // currentPage under the current requestSeq.
        viewBinding.rvData.setPageCount(pageCount)
                .setAdapter(adapter)
                .setEnabledRefresh(true)
                .setEnabledLoadmore(true)
                .setEnabledShowEmpty(true)
                .setEnabledShowFailure(true)
                .setLayoutEmpty(new SimpleEmptyView(getContext()).setLabelIcon(R.mipmap.icon_default_home_no_func).setLabelText("暂无消息"))
                .setOnRefreshListener(() -> refresh())
                .setOnLoadmoreListener(() -> loadMsg(false));
    }

    private void loadMsg(boolean isRefresh) {

        // The result total is hidden when the key is blank and is shown again only by a successful
        // search response.
        if (TextUtils.trimIsEmpty(searchKey)) {
            viewBinding.tvSearchTotal.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewBinding.tvSearchTotal, View.GONE);
        }

        // Trace: refresh A sets requestSeq to 1 and typing starts refresh B with 2, so A's reply
        // (seq 1) is dropped. A load-more keeps the current seq, so a refresh started after it
        // also makes it stale.
        if (isRefresh) {
            currentPage = 0;
            requestSeq++;
            viewBinding.tvSearchTotal.setText("查询结果: 0条");
        }
        final int seq = requestSeq;

        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);
        params.put("pageSize", pageCount);
        params.put("terminal", 2);
        params.put("isHomePage", "");
        params.put("name", searchKey);

        DataSource.get().htdApiService().queryMsgList(params)
                .compose(HtdResponseTransformer.handleHtdResult(isRefresh, MessageFragment.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> response) {
                        // A stale reply still closes the load-more footer, because no newer
                        // request would close it. A stale refresh leaves the spinner to the newer
                        // refresh.
                        if (seq != requestSeq) {
                            if (!isRefresh) {
                                viewBinding.rvData.finishLoadmore(null, false);
                            }
                            return;
                        }

                        // The payload is a JSON string: "data" holds the row array and "total" the
                        // match count. A missing array becomes an empty list, so the view still
                        // finishes.
                        String data = JsonUtils.getString(response.getData(), "data", "");

                        List<MessageBean> dataArray = JsonUtils.getArray(data, MessageBean.class);
                        if (dataArray == null) {
                            dataArray = new ArrayList<>();
                        }

                        if (TextUtils.isNotEmpty(searchKey)) {

                            String total = JsonUtils.getString(response.getData(), "total", "0");
                            viewBinding.tvSearchTotal.setText(String.format("查询结果: %s条", total));
                            viewBinding.tvSearchTotal.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(viewBinding.tvSearchTotal, View.VISIBLE);
                        }

                        if (isRefresh) {
                            viewBinding.rvData.finishRefresh(dataArray, true);
                        } else {
                            viewBinding.rvData.finishLoadmore(dataArray, true);
                            // An empty load-more page shows a "no more data" toast.
                            if (dataArray.isEmpty()) {
                                ShowUtil.showToast(getContext(), "没有更多数据～");
                            }
                        }
                        // Trace: after a refresh, page 0 is fetched and currentPage becomes 1; the
                        // next load-more fetches page 1 and leaves 2. It also advances on an empty
                        // page.
                        currentPage++;
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (seq != requestSeq) {
                            if (!isRefresh) {
                                viewBinding.rvData.finishLoadmore(null, false);
                            }
                            return;
                        }

                        // Both refresh and load-more states are closed without checking isRefresh,
                        // and the total label goes back to 0.
                        viewBinding.rvData.finishRefresh(null, false);
                        viewBinding.rvData.finishLoadmore(null, false);
                        viewBinding.tvSearchTotal.setText("查询结果: 0条");
                    }
                });
    }

    /**
     * Triggered by the title bar's right button. On success it reloads the first page so every dot
     * reflects the server, and a failure is ignored.
     */
    private void readAll() {

        DataSource.get().htdApiService().msgReadAll()
                .compose(HtdResponseTransformer.handleHtdResult(true, MessageFragment.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> response) {
                        loadMsg(true);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    private void queryNewMsgCount() {

        DataSource.get().htdApiService().queryNewMsgCount()
                .compose(HtdResponseTransformer.handleHtdResult(false, MessageFragment.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<Integer>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<Integer> response) {
                        // The count is unboxed from the response and broadcast on the default
                        // EventBus for whoever shows the unread badge.
                        int count = response.getData();
                        EventBus.getDefault().post(new EventMessageNewCount(count));
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }
}
