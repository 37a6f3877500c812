/*
 * Shows a paged list of organisation merchant names in one live record, with an optional filter by
 * company. loadData reads the live record number and loads page 0 with no company. Pull-to-refresh
 * reloads page 0 and load-more asks for the next page, both using the current companyId. The
 * filter button opens a bottom sheet that pages through companies the same way with its own
 * counter, bottomPageNum. Tapping a company stores its position in clickPos, and rebinding the
 * rows records that company's id. The done button then reloads organisations from page 0 with that
 * id.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful.live;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.model.bean.LiveRoomItemBean;
import com.zensavan.common.model.bean.LiveRoomRecordCompanyBean;
import com.zensavan.common.model.bean.LiveRoomRecordCompanyItemBean;
import com.zensavan.common.model.bean.LiveRoomRecordOrgBean;
import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.databinding.ActivityLiveShopDetailBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunshine.adapterlibrary.adapter.RPAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LiveShopDetailActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityLiveShopDetailBinding> {

    /**
     * This is the company filter sent with refresh, load-more and the done button, and an empty
     * value means no filter. It is written while the selected company row is bound in the sheet.
     */
    protected String companyId = "";
    protected String liveRecordNo;
    /**
     * Holds the zero-based organisation page last requested; each page asks for 10 rows.
     */
    protected int pageNum = 0;
    /**
     * Plays the same role as pageNum, but for the company list in the bottom sheet.
     */
    protected int bottomPageNum = 0;
    private RPAdapter<LiveRoomItemBean> liveShopAdapter;
    private BottomSheetDialog liveshopBottom;
    protected int isHead;
    public SmartRefreshLayout bottomRefresh;
    public RecyclerView bottomRecycler;
    public BaseQuickAdapter baseQuickAdapter;
    /**
     * Holds the position of the selected company in the sheet, and stays -1 until a row is tapped.
     * It is not reset when the sheet is rebuilt, so the row at the same position of the new list
     * is treated as selected.
     */
    public int clickPos = -1;
    /**
     * Holds the organisation rows; page 0 replaces the whole list and later pages extend it.
     */
    ArrayList<LiveRoomItemBean> liveRoomItemBeans = new ArrayList<>();
    /**
     * onBindViewHolder reads this list by adapter position, so it must hold the same items, in the
     * same order, as the sheet's adapter.
     */
    public ArrayList<LiveRoomRecordCompanyItemBean> companyItemBeans;

    @Override
    protected ActivityLiveShopDetailBinding getVB() {
        return ActivityLiveShopDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        liveShopAdapter = new RPAdapter<LiveRoomItemBean>(getContext())
                .layout(R.layout.item_list_live_shop).bindPositionData((holder, bean, index) -> {

                    holder.setText(R.id.text_name, bean.merchantName);
                    holder.getItemView().setOnClickListener(v -> {
                        liveShopAdapter.notifyItemChanged(index);
                    });
                });

        viewBinding.tvLiveChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        viewBinding.refreshLayout.setEnableLoadMore(true);
        viewBinding.refreshLayout.setEnableRefresh(true);
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter advances before the request and is rolled back in onFailure if the
                // request fails. The field companyId keeps any chosen filter for later pages.
                queryLiveRoomRecordOrgPageList(++pageNum, companyId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                queryLiveRoomRecordOrgPageList(pageNum, companyId);
            }
        });


        // The filter button is visible only for user type 0. For any other type it is INVISIBLE,
        // which still keeps its space in the title bar.
        if (UserInfoHelp.getUserInfo().getUserType() == 0) {
            viewBinding.customTitlebar.getRightView().setVisibility(View.VISIBLE);
        } else {
            viewBinding.customTitlebar.getRightView().setVisibility(View.INVISIBLE);
        }
        viewBinding.customTitlebar.getRightView().setText("筛选");
        viewBinding.customTitlebar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each opening of the sheet restarts the company list at page 0 with a new, empty
                // list.
                bottomPageNum = 0;
                companyItemBeans = new ArrayList<>();
                // The request is sent before initBottomDialog creates bottomRefresh,
                // bottomRecycler and baseQuickAdapter. Its callbacks use those fields, which are
                // assigned later in this same click handler.
                queryLiveRoomRecordCompanyPageList(bottomPageNum);
                initBottomDialog();
            }
        });
        viewBinding.customTitlebar.setLeftClickLisenter(v -> onBackPressed());

    }

    private void initBottomDialog() {
        // A new sheet and adapter are built on every filter tap, and the adapter starts on the
        // fresh empty companyItemBeans.
        liveshopBottom = new BottomSheetDialog(this);

        View view = LayoutInflater.from(this).inflate(R.layout.bottom_layout_live_shop, null);
        liveshopBottom.setContentView(view);
        liveshopBottom.show();
        CustomTitlebar bottomTitleBar = view.findViewById(R.id.bottom_title_bar);
        bottomTitleBar.setLeftText("取消");
        bottomTitleBar.getRightView().setText("完成");
        bottomTitleBar.setLeftClickLisenter(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                liveshopBottom.dismiss();
            }
        });
        bottomRefresh = view.findViewById(R.id.bottom_refresh);
        bottomRecycler = view.findViewById(R.id.bottom_recycler);
        baseQuickAdapter = new BaseQuickAdapter<LiveRoomRecordCompanyItemBean, BaseViewHolder>(R.layout.item_list_live_shop, companyItemBeans) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, LiveRoomRecordCompanyItemBean bean) {
                holder.setText(R.id.text_name, bean.companyName);
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // With no selection, rows are bound with no highlight change and companyId keeps
                // its value.
                if (clickPos == -1) {
                    return;
                }
                //选中项高亮并记录选中的公司
                if (position == clickPos) {
                    // This is the only place companyId is set, so a tap counts once its row is
                    // rebound. For example, tapping row 3 sets clickPos to 3, and when row 3 is
                    // rebound companyId takes that row's companyId.
                    companyId = companyItemBeans.get(position).companyId;
                    holder.setBackgroundColor(R.id.ll_root, getResources().getColor(R.color.color_cccccc));
                } else {
                    holder.setBackgroundColor(R.id.ll_root, Color.TRANSPARENT);
                }
            }
        };

        baseQuickAdapter.setOnItemClickListener((adapter, view1, position) -> {
            clickPos = position;
            // Rebinding every row clears the old highlight and lets onBindViewHolder record the
            // newly tapped company.
            baseQuickAdapter.notifyDataSetChanged();
        });
        bottomTitleBar.setRightClickLisenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads organisations from page 0 for the chosen company and resets the
                // pageNum field to match.
                pageNum = 0;
                queryLiveRoomRecordOrgPageList(pageNum, companyId);
                liveshopBottom.dismiss();
            }
        });

        bottomRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // As in the main list, the counter moves forward before the request and onFailure
                // moves it back.
                queryLiveRoomRecordCompanyPageList(++bottomPageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                bottomPageNum = 0;
                queryLiveRoomRecordCompanyPageList(bottomPageNum);
            }
        });


    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        // A missing Intent gives an empty liveRecordNo, and a missing extra gives null. Both list
        // queries send this value.
        liveRecordNo = intent == null ? "" : intent.getStringExtra("BUNDLE_LIVERECORD_NO");
        // The first load asks for page 0 with no company, whatever companyId holds.
        queryLiveRoomRecordOrgPageList(0, "");
    }

    /**
     * 获取机构列表数据
     */
    protected void queryLiveRoomRecordOrgPageList(int currentPage, String companyId) {
        // currentPage is zero-based and the page size is fixed at 10. The companyId argument is
        // what gets sent, not the field of the same name.
        Map params = new HashMap<>();
        params.put("currentPage", currentPage);
        params.put("pageSize", 10);
        params.put("companyId", companyId);
        params.put("liveRecordNo", liveRecordNo);
        DataSourceLive.get().htdApiService().queryLiveRoomRecordOrgPageList(params).compose(HtdResponseTransformer.handleHtdResult(false, this)).subscribe(new HtdNetCallback<BaseAppEntity<LiveRoomRecordOrgBean>>(this) {

            @Override
            public void onFailure(Throwable e) throws Exception {
                super.onFailure(e);
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();
                // Only a failed later page is rolled back. For example, load-more moves pageNum
                // from 2 to 3, and a failure returns it to 2 so the next load-more asks for page 3
                // again.
                if (currentPage > 0) {
                    pageNum--;
                }
            }

            @Override
            public void onSuccess(BaseAppEntity<LiveRoomRecordOrgBean> liveRoomBeanBaseAppEntity) {
                // A null entity or payload returns at once, leaving the rows and the refresh state
                // as they are.
                if (liveRoomBeanBaseAppEntity == null || liveRoomBeanBaseAppEntity.getData() == null)
                    return;

                // An empty later page only ends load-more and keeps the current rows. An empty
                // first page also ends refresh and clears the rows.
                if (liveRoomBeanBaseAppEntity.getData().data == null || liveRoomBeanBaseAppEntity.getData().data.isEmpty()) {
                    viewBinding.refreshLayout.finishLoadMore();
                    if (currentPage == 0) {
                        viewBinding.refreshLayout.finishRefresh();
                        liveRoomItemBeans.clear();
                        liveShopAdapter.appendList(liveRoomItemBeans);
                    }

                } else {
                    if (currentPage == 0) {
                        viewBinding.refreshLayout.finishRefresh();
                        liveRoomItemBeans.clear();
                        // The field now refers to the server's list, so later pages are appended
                        // to that list.
                        liveRoomItemBeans = liveRoomBeanBaseAppEntity.getData().data;
                    } else {
                        viewBinding.refreshLayout.finishLoadMore();
                        liveRoomItemBeans.addAll(liveRoomBeanBaseAppEntity.getData().data);
                    }

                    // The full list collected so far is passed each time, not only the newest
                    // page.
                    liveShopAdapter.appendList(liveRoomItemBeans);
                    // The adapter is set only when it is not already attached.
                    if (viewBinding.recycler.getAdapter() != liveShopAdapter) {
                        viewBinding.recycler.setAdapter(liveShopAdapter);
                    }
                }
            }
        });
    }

    /**
     * 获取公司列表数据
     */
    protected void queryLiveRoomRecordCompanyPageList(int currentPage) {
        // Company pages are always requested with an empty company filter and the same
        // liveRecordNo.
        Map params = new HashMap<>();
        params.put("currentPage", currentPage);
        params.put("pageSize", 10);
        params.put("companyId", "");
        params.put("liveRecordNo", liveRecordNo);
        DataSourceLive.get().htdApiService().queryLiveRoomRecordCompanyPageList(params).compose(HtdResponseTransformer.handleHtdResult(false, this)).subscribe(new HtdNetCallback<BaseAppEntity<LiveRoomRecordCompanyBean>>(this) {

            @Override
            public void onFailure(Throwable e) throws Exception {
                super.onFailure(e);
                bottomRefresh.finishRefresh();
                bottomRefresh.finishLoadMore();
                // Works like the organisation rollback, but for bottomPageNum.
                if (currentPage > 0) {
                    bottomPageNum--;
                }
            }

            @Override
            public void onSuccess(BaseAppEntity<LiveRoomRecordCompanyBean> liveRoomBeanBaseAppEntity) {
                if (liveRoomBeanBaseAppEntity == null || liveRoomBeanBaseAppEntity.getData() == null)
                    return;

                // An empty page, first or later, leaves the sheet's rows unchanged.
                if (liveRoomBeanBaseAppEntity.getData().data == null || liveRoomBeanBaseAppEntity.getData().data.isEmpty()) {
                    bottomRefresh.finishLoadMore();
                    bottomRefresh.finishRefresh();
                } else {
                    if (currentPage == 0) {
                        companyItemBeans.clear();
                        // companyItemBeans now refers to the server's list. setList below gives
                        // the same list to the adapter, so the positions read in onBindViewHolder
                        // line up with the rows shown.
                        companyItemBeans = liveRoomBeanBaseAppEntity.getData().data;
                        bottomRefresh.finishRefresh();
                    } else {
                        companyItemBeans.addAll(liveRoomBeanBaseAppEntity.getData().data);
                        bottomRefresh.finishLoadMore();
                    }
                    baseQuickAdapter.setList(companyItemBeans);
                    baseQuickAdapter.notifyDataSetChanged();
                    // Attaches the adapter on the first non-empty result; later results reuse the
                    // attached adapter.
                    if (bottomRecycler.getAdapter() != baseQuickAdapter) {
                        bottomRecycler.setAdapter(baseQuickAdapter);
                    }

                }
            }
        });
    }

}
