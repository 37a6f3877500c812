/*
 * Manages the goods of a running live session. It loads the list as one page of up to 1000 items
 * and shows the hot-recommended item in its own horizontal strip. Users can select, reorder,
 * shelve, unshelve, hot-recommend and edit the stock of items. Each change goes to the live API
 * service, and on success autoRefresh fires onRefresh, then requestLoadMore(0), then
 * fillContentView, so the view is rebuilt from the server's list. Handlers share mListCommodity
 * (also the main adapter's data), dataBean (the last response), flagEditMode (the edit lock) and
 * liveType, which picks the Replace or oneself endpoints and adapter class. initView must read the
 * intent extras before building the adapters, and finish reports the item count back to the
 * caller.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.online;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.dialog.SimpleChooseDialog;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.http.HtdLiveApiService;
import com.zensavan.common.model.bean.LiveEnumBean;
import com.zensavan.common.model.bean.CommodityItemBean;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.common.model.bean.LiveRoomCommodityListBean;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.databinding.ActivityCommodityManageOnlineBinding;
import com.zensavan.zt_livecast.modules.htdbeautiful.adapter.CommodityManageAdapter;
import com.zensavan.zt_livecast.modules.htdbeautiful.adapter.CommodityManageAdapterDelegate;
import com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.CommodityInsertActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播中的商品管理
 */
public class CommodityManageOnLineActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityCommodityManageOnlineBinding> {

    /**
     * Used both for the stock editor and for CommodityInsertActivity; a RESULT_OK return with this
     * code leaves edit mode, clears select-all and reloads.
     */
    public static final int REQUEST_CODE_ADDGOODS = 4660;// 添加商品
    /**
     * A RESULT_OK return with this code only reloads the list, leaving edit mode and the
     * select-all box as they are.
     */
    public static final int REQUEST_CODE_SHALVESDOWN_REPLACE=4369;
    /**
     * Set to true after each successful list load and never reset to false here.
     */
    protected boolean hasLoadList;
    /**
     * getStringExtra returns null when the extra is absent, so this can become null despite the
     * empty-string default.
     */
    protected String liveChannel = "";
    /**
     * Created in initNomal over mListCommodity; fillContentView hands it each newly loaded list
     * through setNewInstance.
     */
    protected CommodityManageAdapter mAdapter;
    // 热推列表的adapter
    private CommodityManageAdapter mAdapterRecommend;
    /**
     * Cached by checkPermission after the first successful fetch, so later add-goods clicks skip
     * the network call.
     */
    protected LiveEntranceInfoBean liveEntranceInfoBean;

    @Override
    protected ActivityCommodityManageOnlineBinding getVB() {
        return ActivityCommodityManageOnlineBinding.inflate(getLayoutInflater());
    }




    /**
     * Starts as an empty bean so finish and dealWithPermission have a value before the first load.
     * fillContentView assigns the response before reading it, so a null response leaves this null,
     * and finish then returns RESULT_CANCELED.
     */
    public LiveRoomCommodityListBean dataBean = new LiveRoomCommodityListBean();
    /**
     * Read from the intent; forwarded to the stock editor and used as the adapters' predict flag.
     */
    private boolean flagEditPreheat = false;

    @Override
    protected void initView() {

        Intent intent = getIntent();
        if (intent != null) {
            // These must be set before initNomal and initHot run, because both read liveType to
            // choose the adapter class. Missing extras leave liveType at 0.
            liveRecordNo = intent.getStringExtra("BUNDLE_LIVERECORD_NO");
            liveChannel = intent.getStringExtra("BUNDLE_LIVE_CHANNEL");
            liveType = intent.getIntExtra("BUNDLE_LIVE_TYPE", 0);
            flagEditPreheat = intent.getBooleanExtra("BUNDLE_FLAG_EDITPREHEAT", false);
        }



        // 添加商品
        viewBinding.btnAdd.setVisibility(View.VISIBLE);
        // Both shelf buttons act only on items selected in edit mode; with no selection they show
        // a toast.
        viewBinding.btnShalvesDown.setVisibility(View.VISIBLE);
        viewBinding.btnShalvesUp.setVisibility(View.VISIBLE);


        // Load-more stays off because one request of 1000 items fetches the whole list; only
        // pull-to-refresh reloads it.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        // 开启下拉刷新
        viewBinding.refreshLayout.setEnableRefresh(true);
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only reachable if load-more is enabled, which initView and both branches of
                // toggleEditMode switch off.
                pageNum += 1;
                requestLoadMore(pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 0, and requestLoadMore(0) ends the refresh indicator
                // when it succeeds.
                pageNum = 0;
                requestLoadMore(pageNum);

            }
        });

        // 初始化普通商品列表
        initNomal(flagEditPreheat);
        // 初始化热推商品
        initHot(flagEditMode);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 初始化热推商品
     */
    private void initHot(boolean flagEditMode) {
        // The hot strip is horizontal and holds at most the one item extractHot puts in
        // mListRecommend.
        viewBinding.recyclerHot.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The adapter is built first and replaced by the delegate subclass for Replace lives, so
        // liveType must already be read.
        mAdapterRecommend = new CommodityManageAdapter(R.layout.item_list_commodity_manage, mListRecommend);
        if (liveType == LiveEnumBean.LiveType.Replace) {
            mAdapterRecommend = new CommodityManageAdapterDelegate(R.layout.item_list_commodity_manage, mListRecommend);
        }
        // Marks this adapter as the online hot strip; the main list uses the same online flag with
        // hot set to false.
        mAdapterRecommend.setFlagOnline(true);
        mAdapterRecommend.setFlagHot(true);
        mAdapterRecommend.setFlagPredict(flagEditPreheat);
        mAdapterRecommend.setLiveType(liveType);
        mAdapterRecommend.setOnItemChildClickListener((adapter, view, position) -> {
            CommodityItemBean item = (CommodityItemBean) adapter.getItem(position);
            if (view.getId() == R.id.btn_recommend) {// 主推与取消主推
                // Reads the field, not the parameter, so the lock follows the current edit mode at
                // click time.
                if(this.flagEditMode){
                    return;
                }
                postRecommendCommodity(item);
            } else if (view.getId() == R.id.btn_modify) {// 修改库存
                // The hot item is matched back to mListCommodity by skuId so the stock editor
                // receives the main list's bean. A null skuId throws inside the try, and the loop
                // moves on to the next bean.
                for (CommodityItemBean bean : mListCommodity) {
                    try {
                        if (item.getSkuId().equals(bean.getSkuId())) {
                            ARouter.getInstance()
                                    .build("/live/CommodityStockEditActivity")
                                    .withSerializable("ITEM", bean)
                                    .withSerializable("BUNDLE_LIVERECORD_NO", liveRecordNo)
                                    .withSerializable("BUNDLE_FLAG_EDITPREHEAT", flagEditPreheat)
                                    .navigation(getActivity(), REQUEST_CODE_ADDGOODS);
                            // Stops after the first match, so only one editor is opened even if
                            // skuIds repeat.
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        viewBinding.recyclerHot.setAdapter(mAdapterRecommend);

    }

    /**
     * Builds the vertical main list and wires its tap handlers (recommend, select, edit stock) and
     * its long-press dialog (shelve, move up, move down).
     */
    private void initNomal(boolean flagPredict) {
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommodityManageAdapter(R.layout.item_list_commodity_manage, mListCommodity);
        if (liveType == LiveEnumBean.LiveType.Replace) {
            mAdapter = new CommodityManageAdapterDelegate(R.layout.item_list_commodity_manage, mListCommodity);
        }
        mAdapter.setFlagOnline(true);
        mAdapter.setFlagHot(false);
        mAdapter.setFlagPredict(flagPredict);
        mAdapter.setLiveType(liveType);
        viewBinding.recycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommodityItemBean item = (CommodityItemBean) adapter.getItem(position);
            // Taps on a position the adapter cannot resolve are ignored.
            if (item == null) {
                return;
            }
            if (view.getId() == R.id.btn_recommend) {// 主推与取消主推
                if (flagEditMode) {
                    return;
                }
                // 判断是否为上架商品
                if (!item.isShelvesStatusBool()) {
                    // Only items on shelf can be made hot; unshelved items stop here with a toast.
                    ShowUtil.showToast(getApplicationContext(), "下架商品无法主推");
                    return;
                }
                postRecommendCommodity(item);
            } else if (view.getId() == R.id.ll_root) {// 多选
                try {
                    // A row tap toggles selection only while the row's selection image is visible;
                    // otherwise the tap does nothing.
                    View viewSelect = view.findViewById(R.id.image_selection);// 隐藏与显示选择按钮
                    if (viewSelect.getVisibility() == View.VISIBLE) {
                        try {
                            item.isSelect = !item.isSelect;
                            adapter.notifyDataSetChanged();
                            // Recounts every selected bean so the select-all box matches the list.
                            // With 3 items and 2 selected, 2 != 3 leaves it unchecked; selecting
                            // the third checks it.
                            int count = 0;
                            for (CommodityItemBean bean : mListCommodity) {
                                if (bean.isSelect) {
                                    count += 1;
                                }
                            }
                            viewBinding.btnSelectAll.setChecked(count == mListCommodity.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view.getId() == R.id.btn_modify || view.getId() == R.id.btn_detail) {// 修改库存
                // Both the modify and detail buttons open the stock editor; IS_ONESELF carries the
                // int liveType, not a boolean.
                ARouter.getInstance()
                        .build("/live/CommodityStockEditActivity")
                        .withSerializable("ITEM", item)
                        .withSerializable("BUNDLE_LIVERECORD_NO", liveRecordNo)
                        .withSerializable("BUNDLE_FLAG_EDITPREHEAT", flagPredict)
                        .withSerializable("IS_ONESELF", liveType)
                        .navigation(getActivity(), REQUEST_CODE_ADDGOODS);
            }
        });
        // 长按操作商品 上移 下移 上下架
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            try {
                CommodityItemBean item = (CommodityItemBean) adapter.getItem(position);
                if (item == null) {
                    return false;
                }
                // Long-pressing the hot-recommended item opens no dialog, and the false return
                // leaves the long click unconsumed.
                if (item.isHotRecommend()) {
                    return false;// 主推商品不可操作
                }
                String skuId = item.getSkuId();
                // Every dialog action sends skuId to the server, so an item without one is refused
                // here.
                if (TextUtils.isEmpty(skuId)) {
                    ShowUtil.showToast(getApplicationContext(), "该商品ID为空，无法操作！");
                    return false;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_commodity_operate, null);
                // The content view is set after show() because AlertDialog installs its own layout
                // when first shown, which would replace an earlier setContentView.
                final Dialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(dialogView);
                TextView btnShelves = dialogView.findViewById(R.id.btn_shelves);
                // The label reflects the current status and the click requests the opposite. An
                // unshelved item goes up at once; a shelved one goes through the confirm dialog in
                // postBatchShalves.
                btnShelves.setText(item.isShelvesStatusBool() ? "下架" : "上架");
                btnShelves.setOnClickListener((v) -> {
                    dialog.dismiss();
                    List<CommodityItemBean> list = new ArrayList<>();
                    list.add(item);
                    // The single item is wrapped in a list so the batch path, with its hot-item
                    // check, handles it.
                    postBatchShalves(list, !item.isShelvesStatusBool());
                });

                dialogView.findViewById(R.id.btn_move_up).setOnClickListener((v) -> {
                    try {
                        dialog.dismiss();
                        // Position 0 cannot move up; otherwise moveUpMoveDown(skuId, 1) sends
                        // moveType 1.
                        if(position==0){
                            showToast("已经是第一个了");
                            return;
                        }
                        moveUpMoveDown(skuId,1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                dialogView.findViewById(R.id.btn_move_down).setOnClickListener((v) -> {
                    try {
                        dialog.dismiss();
                        // The last position is taken from the server total. With total 5, position
                        // 4 is refused; other positions send moveType 2 through
                        // moveUpMoveDown(skuId, -1).
                        if(position == dataBean.total - 1){
                            showToast("已经是最后一个了");
                            return;
                        }
                        moveUpMoveDown(skuId,-1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true, consuming the long click, even when an exception was caught above.
            return true;
        });
    }


    @Override
    protected void initListener() {
        // 返回按钮
        viewBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 编辑状态
        viewBinding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode cannot be entered or left while the list is empty.
                if (mListCommodity == null || mListCommodity.isEmpty()) {
                    showToast("列表不能为空");
                    return;
                }
                toggleEditMode(!flagEditMode);
            }
        });
        // 置顶
        viewBinding.btnSetTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the skuIds of selected beans in list order.
                ArrayList<String> list = getCheckedList();
                if (list == null || list.isEmpty()) {
                    ShowUtil.showToast(getApplicationContext(), "未选择商品！");
                    return;
                }
                // Selecting every item is refused. toggleSelectAll skips the hot item, so with 4
                // items, one of them hot, select-all picks 3, 3 != 4, and the move proceeds.
                if (list.size() == mListCommodity.size()) {
                    showToast("全选不能置顶");
                } else {
                    // topBottom maps 1 to moveType 0 and -1 to moveType 3.
                    topBottom(list, 1);
                }
            }
        });
        // 置底
        viewBinding.btnSetBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = getCheckedList();
                if (list == null || list.isEmpty()) {
                    ShowUtil.showToast(getApplicationContext(), "未选择商品！");
                    return;
                }
                if (list.size() == mListCommodity.size()) {
                    showToast("全选不能置底");
                } else {
                    topBottom(list, -1);
                }
            }
        });
        // 上架
        viewBinding.btnShalvesUp.setOnClickListener(v->{
            // Passes whole beans so postBatchShalves can refuse to unshelve a hot item.
            ArrayList<CommodityItemBean> list = getCheckedList2();
            if (list == null || list.isEmpty()) {
                ShowUtil.showToast(getApplicationContext(), "未选择商品！");
                return;
            }
            postBatchShalves(list,true);
        });
        // 下架
        viewBinding.btnShalvesDown.setOnClickListener(v->{
            ArrayList<CommodityItemBean> list = getCheckedList2();
            if (list == null || list.isEmpty()) {
                ShowUtil.showToast(getApplicationContext(), "未选择商品！");
                return;
            }
            postBatchShalves(list,false);
        });
        // 全选
        viewBinding.llCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets select-all to the opposite of the checkbox's current state.
                toggleSelectAll(!viewBinding.btnSelectAll.isChecked());
            }
        });
        // 添加商品
        viewBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding goods first needs the live entrance info, fetched once and cached.
                checkPermission();
            }
        });
    }

    /**
     * Returns selected skuIds in list order; a selected bean with a null skuId adds a null entry.
     * An empty list returns an empty result, never null.
     */
    private ArrayList<String> getCheckedList() {
        ArrayList<String> list = new ArrayList<>();
        if (mListCommodity.size() == 0) {
            return list;
        }
        for (CommodityItemBean bean : mListCommodity) {
            if (bean.isSelect) {
                list.add(bean.getSkuId());
            }
        }
        return list;
    }
    /**
     * Same walk as getCheckedList but returns the selected beans themselves.
     */
    private ArrayList<CommodityItemBean> getCheckedList2() {
        ArrayList<CommodityItemBean> list = new ArrayList<>();
        if (mListCommodity.size() == 0) {
            return list;
        }
        for (CommodityItemBean bean : mListCommodity) {
            if (bean.isSelect) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * autoRefresh triggers onRefresh, so the first load goes through the page-0 path.
     */
    @Override
    protected void loadData() {
        //自动刷新
        viewBinding.refreshLayout.autoRefresh();
    }

    /**
     * 全选
     *
     * @param operateAll
     */
    protected void toggleSelectAll(boolean operateAll) {
        // Selecting all skips the hot-recommended item, so it never enters a batch move or shelve.
        // Clearing resets every item, including the hot one.
        if (operateAll) {
            for (int i = 0; i < mListCommodity.size(); i++) {
                if (!mListCommodity.get(i).isHotRecommend()) {
                    mListCommodity.get(i).isSelect = true;
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < mListCommodity.size(); i++) {
                mListCommodity.get(i).isSelect = false;
            }
            mAdapter.notifyDataSetChanged();
        }
        // The checkbox is set directly and may show checked even though the hot item stays
        // unselected.
        viewBinding.btnSelectAll.setChecked(operateAll);
    }


    /**
     * 编辑状态操作
     *
     * @param flagEdit
     */
    protected void toggleEditMode(boolean flagEdit) {
        // Both branches enable refresh and disable load-more. Leaving edit mode does not clear
        // isSelect flags; callers uncheck select-all or reload for that.
        if (!flagEdit) {
            viewBinding.relativeOperation.setVisibility(View.GONE);
            viewBinding.btnEdit.setText("编辑");
            mAdapter.setFlagEditMode(false);
            mAdapter.notifyDataSetChanged();
            // Read at click time by the recommend handlers, so hot-recommend is blocked while
            // editing.
            flagEditMode = false;// 界面的操作锁
            // 开启下拉刷新
            viewBinding.refreshLayout.setEnableRefresh(true);
            // 关闭加载更多
            viewBinding.refreshLayout.setEnableLoadMore(false);
        } else {

            viewBinding.relativeOperation.setVisibility(View.VISIBLE);
            viewBinding.btnEdit.setText("完成");
            mAdapter.setFlagEditMode(true);// 编辑模式
            mAdapter.notifyDataSetChanged();
            flagEditMode = true;// 界面的操作锁
            // 开启下拉刷新
            viewBinding.refreshLayout.setEnableRefresh(true);
            // 关闭加载更多
            viewBinding.refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * 调整位置
     * @param skuId
     * @param upDown
     */
    public void moveUpMoveDown(String skuId,int upDown){
        // A positive upDown sends moveType 1 and anything else sends 2; for example, -1 gives 2.
        Map map=new HashMap<>();
        map.put("liveRecordNo",liveRecordNo);
        map.put("skuId",skuId);
        map.put("moveType",upDown>0?1:2);
        map.put("type",liveType);
        DataSourceLive.get().htdApiService()
                .upDownLiveRoomGoods(map)
                .compose(HtdResponseTransformer.handleHtdResult(false,this))
                .subscribe(new HtdNetCallback<BaseAppEntity>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity entity) {
                        // The reload is only started here. Meanwhile the adapter's edit flag is
                        // reapplied from flagEditMode, so the current mode survives the rebind.
                        viewBinding.refreshLayout.autoRefresh();
                        if (!flagEditMode) {
                            viewBinding.relativeOperation.setVisibility(View.GONE);
                            viewBinding.btnEdit.setText("编辑");
                            mAdapter.setFlagEditMode(false);
                        } else {
                            viewBinding.relativeOperation.setVisibility(View.VISIBLE);
                            viewBinding.btnEdit.setText("完成");
                            mAdapter.setFlagEditMode(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                });
    }

    /**
     * 置顶置底操作
     *
     * @param items
     * @param moveType -1 底部   1 顶部
     */
    public void topBottom(ArrayList<String> items, int moveType) {
        Map map = new HashMap<>();
        map.put("liveRecordNo", liveRecordNo);
        // The selected ids are combined by joinToString with a ',' argument, while the shelve
        // calls send a String array instead.
        map.put("skuIds", com.zensavan.basic.utils.TextUtils.joinToString(items, null, ","));
        // Any positive moveType sends 0 and any other sends 3, so 1 gives 0 and -1 gives 3.
        map.put("moveType", moveType > 0 ? 0 : 3);
        map.put("type", liveType);
        DataSourceLive.get().htdApiService().topBottomLiveRoomGoods(map)
                .compose(HtdResponseTransformer.handleHtdResult(false, this))
                .subscribe(new HtdNetCallback<BaseAppEntity>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity entity) {
                        // The toast appears only for exactly 1 or -1; other values reload
                        // silently.
                        if (moveType == 1) {
                            showToast("置顶成功！");
                        } else if (moveType == -1) {
                            showToast("置底成功！");
                        }
                        // Refresh is re-enabled before autoRefresh so the reload can run.
                        viewBinding.refreshLayout.setEnableRefresh(true);
                        viewBinding.refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /***
     * 上下架操作
     * @param list
     */
    protected void postBatchShalves(List<CommodityItemBean> list,boolean toUp){
        // While unshelving, any hot item aborts the whole batch before a request is sent; ids
        // collected so far are discarded.
        ArrayList<String> listId = new ArrayList<>();
        for (CommodityItemBean bean : list) {
            listId.add(bean.getSkuId());
            if(!toUp){
                if(bean.isHotRecommend()){
                    showToast("含有主推商品，无法下架！");
                    return;
                }
            }
        }
        // Converted to an array because the shelve endpoints receive skuIds as a String array.
        String[] skuIds = listId.toArray(new String[listId.size()]);
        // Putting items on shelf needs no confirmation and sends shelvesStatus as the integer 1.
        if(toUp){
            Map map = new HashMap<>();
            map.put("liveRecordNo", liveRecordNo);
            map.put("skuIds", skuIds);
            map.put("shelvesStatus", 1);
            HtdLiveApiService api = DataSourceLive.get().htdApiService();
            (liveType == LiveEnumBean.LiveType.Replace ? api.batchShalvesLiveRoomGoodsReplace(map) : api.batchShalvesLiveRoomGoodsOneself(map))
                    .compose(HtdResponseTransformer.handleHtdResult(false, this))
                    .subscribe(new HtdNetCallback<BaseAppEntity>(this) {
                        @Override
                        public void onSuccess(BaseAppEntity entity) {
                            ShowUtil.showToast(getContext(), "上架成功");
                            // 退出编辑
                            toggleEditMode(false);
                            // 取消全选
                            viewBinding.btnSelectAll.setChecked(false);
                            // 刷新页面
                            viewBinding.refreshLayout.autoRefresh();
                        }
                    });
            // Stops here so the confirm dialog below is used only for unshelving.
            return;
        }
        // Unshelving is sent only after the right-hand button is pressed; the left button just
        // closes the dialog.
        SimpleChooseDialog simpleChooseDialog = new SimpleChooseDialog(getContext(), "是否确认下架商品？", "", new SimpleChooseDialog.OnActionButtonClick() {

            @Override
            public void onLeftActionClick(DialogInterface dialog, View v) {
                dialog.dismiss();
            }

            @Override
            public void onRightActionClick(DialogInterface dialog, View v) {
                // Built at confirm time from the skuIds array captured above; shelvesStatus is the
                // integer 0.
                Map map = new HashMap<>();
                map.put("liveRecordNo", liveRecordNo);
                map.put("skuIds", skuIds);
                map.put("shelvesStatus", 0);
                // Unlike the on-shelf path, this request passes null instead of the activity to
                // handleHtdResult and to the callback.
                HtdLiveApiService api = DataSourceLive.get().htdApiService();
                (liveType == LiveEnumBean.LiveType.Replace ? api.batchShalvesLiveRoomGoodsReplace(map) : api.batchShalvesLiveRoomGoodsOneself(map))
                        .compose(HtdResponseTransformer.handleHtdResult(false, null))
                        .subscribe(new HtdNetCallback<BaseAppEntity>(null) {
                            @Override
                            public void onSuccess(BaseAppEntity entity) {
                                ShowUtil.showToast(getContext(), "下架成功");
                                // 退出编辑
                                toggleEditMode(false);
                                // 取消全选
                                viewBinding.btnSelectAll.setChecked(false);
                                // 刷新页面
                                viewBinding.refreshLayout.autoRefresh();
                            }
                        });
                // The dialog closes right after subscribing, without waiting for the server reply.
                dialog.dismiss();
            }
        }, "暂不下架", "确认下架");
        simpleChooseDialog.show();
    }

    /**
     * 请求商品上下架
     *
     * @param skuIds
     * @param shelvesStatus
     */
    protected void requestBatchShalves(String[] skuIds, boolean shelvesStatus) {
        // Unlike postBatchShalves, this sends shelvesStatus as the string "1" or "0" and applies
        // neither the hot-item check nor the confirm dialog.
        Map map = new HashMap<>();
        map.put("liveRecordNo", liveRecordNo);
        map.put("skuIds", skuIds);
        map.put("shelvesStatus", shelvesStatus ? "1" : "0");
        HtdLiveApiService api = DataSourceLive.get().htdApiService();
        (liveType == LiveEnumBean.LiveType.Replace ? api.batchShalvesLiveRoomGoodsReplace(map) : api.batchShalvesLiveRoomGoodsOneself(map))
                .compose(HtdResponseTransformer.handleHtdResult(false, this))
                .subscribe(new HtdNetCallback<BaseAppEntity>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity entity) {
                        // 上架下架
                        if (shelvesStatus) {
                            showToast("上架成功");
                        } else {
                            showToast("下架成功");
                        }
                        // 退出编辑
                        toggleEditMode(false);
                        // 取消全选
                        viewBinding.btnSelectAll.setChecked(false);
                        // 刷新页面
                        viewBinding.refreshLayout.autoRefresh();
                    }

                });
    }

    /**
     * 主推后刷新界面（刷新整个页面的一些操作button、选中状态）
     */
    protected void postRecommendCommodity(CommodityItemBean item) {
        // skuId is included only for an item that is not yet hot. For the current hot item, the
        // map holds just liveRecordNo and type.
        Map map = new HashMap<>();
        map.put("liveRecordNo", liveRecordNo);
        if (!item.isHotRecommend()) {
            map.put("skuId", item.getSkuId());
        }
        map.put("type", liveType);
        DataSourceLive.get().htdApiService()
                .updateGoodsHotFlag(map)
                .compose(HtdResponseTransformer.handleHtdResult(true, this))
                .subscribe(new HtdNetCallback<BaseAppEntity>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity entity) {
                        // The reload rebuilds both lists, so the hot strip reflects the server's
                        // new state.
                        viewBinding.refreshLayout.autoRefresh();
                    }

                });
    }

    /**
     * 从列表中抽出热推商品
     *
     * @param bean
     */
    private void extractHot(CommodityItemBean bean) {
        // The strip holds at most one item. A null bean leaves it empty and hides both the strip
        // and the divider.
        mListRecommend.clear();//只有一个
        if (bean != null) {
            mListRecommend.add(bean);
        }
        // The adapter gets the same list object this method just refilled.
        mAdapterRecommend.setNewInstance(mListRecommend);
        mAdapterRecommend.notifyDataSetChanged();
        viewBinding.divider.setVisibility(mListRecommend.size() > 0 ? View.VISIBLE : View.GONE);
        viewBinding.recyclerHot.setVisibility(mListRecommend.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Reset to 0 by each refresh; load-more is the only path that increments it.
     */
    protected int pageNum = 0;

    /**
     * 请求数据
     *
     * @param page
     */
    public void requestLoadMore(int page) {
        // Pages start at 0, and a size of 1000 lets one request cover the list.
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        map.put("pageSize", 1000);
        map.put("liveRecordNo", liveRecordNo);
        HtdLiveApiService api = DataSourceLive.get().htdApiService();
        (liveType == LiveEnumBean.LiveType.Replace ? api.getLiveRoomGoodsListReplace(map) : api.getLiveRoomGoodsListOnself(map))
                .compose(HtdResponseTransformer.handleHtdResult(false, this))
                .subscribe(new HtdNetCallback<BaseAppEntity<LiveRoomCommodityListBean>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<LiveRoomCommodityListBean> entity) {
                        // Page 0 comes from a refresh, so its indicator is closed; other pages
                        // close the load-more indicator.
                        if (page == 0) {
                            viewBinding.refreshLayout.finishRefresh();
                        } else {
                            viewBinding.refreshLayout.finishLoadMore();
                        }
                        fillContentView(entity.getData());
                        // Set only after the content has been filled.
                        hasLoadList = true;
                        // 取消全选
                        viewBinding.btnSelectAll.setChecked(false);
                    }

                    @Override
                    public void onFailure(Throwable e) throws Exception {
                        // Both indicators are stopped so neither spinner keeps running after a
                        // failed request.
                        super.onFailure(e);
                        viewBinding.refreshLayout.finishRefresh();
                        viewBinding.refreshLayout.finishLoadMore();
                    }
                });
    }


    /**
     * 刷新界面
     *
     * @param dataBean
     */
    protected void fillContentView(LiveRoomCommodityListBean dataBean) {
        // Any exception is swallowed, so a failure partway through can leave dataBean replaced but
        // the lists not yet updated.
        try {
            this.dataBean = dataBean;
            mListCommodity = dataBean.data;
            if (mListCommodity == null) {
                mListCommodity = new ArrayList<>();
            }
            CommodityItemBean recomendBean = null;
            // Numbers rows from 1 in server order, for example 3 items get "1", "2", "3". If
            // several items are flagged hot, the last one becomes the strip item.
            int serial = 1;
            for (CommodityItemBean item : mListCommodity) {
                if (item.isHotRecommend()) {
                    recomendBean = item;
                }
                item.setLocalSerial("" + (serial++));
            }
            // The hot item also stays in mListCommodity; the strip shows it a second time.
            extractHot(recomendBean);
            mAdapter.setNewInstance(mListCommodity);
            mAdapter.notifyDataSetChanged();
            // 无数据空白
            viewBinding.clPlaceholder.setVisibility(mListCommodity.isEmpty() ? View.VISIBLE : View.GONE);
            // An empty list hides the recycler and shows the placeholder instead.
            viewBinding.recycler.setVisibility(mListCommodity.isEmpty() ? View.GONE : View.VISIBLE);
            // Shows the server total in brackets, for example "(5)", which can differ from the
            // loaded count.
            viewBinding.textTotal.setText("(" + this.dataBean.total + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // A null dataBean (from a null response) returns RESULT_CANCELED. A bean with null data
        // returns a count of 0; otherwise the server total is returned.
        if (dataBean == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent intent = new Intent();
            if (dataBean.data == null) {
                intent.putExtra("BUNDLE_COUNT", 0);
            } else {
                intent.putExtra("BUNDLE_COUNT", dataBean.total);
            }
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stock edits and additions both return here. The screen leaves edit mode, clears
        // select-all and reloads so it matches the server.
        if (requestCode == REQUEST_CODE_ADDGOODS && resultCode == RESULT_OK) {// 添加商品后刷新列表
            toggleEditMode(false);
            // 取消全选
            viewBinding.btnSelectAll.setChecked(false);
            viewBinding.refreshLayout.autoRefresh();
        } else if (requestCode ==REQUEST_CODE_SHALVESDOWN_REPLACE && resultCode == RESULT_OK) {

            viewBinding.refreshLayout.autoRefresh();
        }
    }


    /**
     * 检查查看权限，如果有权限，就直接跳转商品页面，如果没有权限，就调用接口获取权限数据
     */
    public void checkPermission() {

        // With the info cached, the screen goes straight to the permission check without another
        // request.
        if (liveEntranceInfoBean != null) {
            dealWithPermission();
            return;
        }

        DataSourceLive.get().htdApiService()
                .queryUserPreheatLiveDetail(liveRecordNo)
                .compose(HtdResponseTransformer.handleHtdResult(this))
                .subscribe(new HtdNetCallback<BaseAppEntity<LiveEntranceInfoBean>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<LiveEntranceInfoBean> entity) {
                        // A response without data shows a toast and leaves the cache empty, so the
                        // next click fetches again.
                        if (entity.getData() == null) {
                            showToast("数据异常");
                            return;
                        }
                        liveEntranceInfoBean = entity.getData();
                        dealWithPermission();
                    }
                });
    }

    protected void dealWithPermission() {


        // Only oneself-type lives may add goods here; any other type gets a toast pointing to the
        // PC client.
        if (!liveEntranceInfoBean.isLiveTypeOneself()) {
            ShowUtil.showToast(getContext(), "代播模式只能通过PC端添加商品");
            return;
        }

        Intent intent = new Intent(this, CommodityInsertActivity.class);
        intent.putExtra("BUNDLE_LIVERECORD_NO", liveRecordNo);
        intent.putExtra("BUNDLE_FLAG_ONLINE", true);
        // The count and the current items are passed along; with no dataBean, ITEMS becomes the
        // Integer 0 instead of a list.
        intent.putExtra("BUNDLE_COUNT", dataBean == null ? 0 : dataBean.total);
        intent.putExtra("ITEMS", dataBean == null ? (Serializable) Integer.valueOf(0) : (Serializable) dataBean.data);
        startActivityForResult(intent, CommodityManageOnLineActivity.REQUEST_CODE_ADDGOODS);

    }


    /**
     * Pins fontScale to 1 and sets scaledDensity equal to density, so text ignores the system font
     * size. With density 3.0, scaledDensity becomes 3.0.
     */
    protected void initFontScale() {
        Configuration configuration = getResources().getConfiguration();
        //设置自己想要的字体大小（大概的意思是，屏幕系统字体多大，我就×（指）多少）
        configuration.fontScale = (float) 1;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * Compared with LiveEnumBean.LiveType.Replace to choose endpoints and adapter class, and sent
     * as "type" in the move and recommend requests.
     */
    private int liveType = 0;// 直播类型
    /**
     * Changed only by toggleEditMode; the recommend handlers and moveUpMoveDown read it.
     */
    protected boolean flagEditMode = false;// 是否为编辑模式
    /**
     * Replaced by each load in fillContentView. Selection lives in each bean's isSelect field, not
     * in the adapter.
     */
    protected ArrayList<CommodityItemBean> mListCommodity = new ArrayList<>();
    /**
     * Holds zero or one item, refilled by extractHot after each load.
     */
    protected ArrayList<CommodityItemBean> mListRecommend = new ArrayList<>();
    /**
     * Sent as liveRecordNo in every request and forwarded to the stock editor and the add-goods
     * screen.
     */
    protected String liveRecordNo = "";

}
