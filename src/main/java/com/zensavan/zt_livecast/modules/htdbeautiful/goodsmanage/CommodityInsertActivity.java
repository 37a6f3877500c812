/*
 * Lets the user pick commodities for a live record from a paged, searchable goods list
 * (mDataListGoods) and collects them in a selected list (mDataListExhibition), which the
 * selected-page adapter shows and which is finally submitted. initView seeds the selected list
 * from the intent and GoodsListInit wires both adapters. loadData then triggers a refresh that
 * fetches page 0 through requestGoodsList, whose results are marked against the items already
 * added. The confirm button first switches from the search page to the selected page; a second
 * press checks live stock and then either posts the changes to the server (online mode) or returns
 * the newly chosen items to the caller. Search rows and selected entries are separate objects
 * linked only by skuId, so each selection change is copied across by hand.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.basic.utils.CopyUtils;
import com.zensavan.basic.utils.LogUtils;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.model.bean.CommodityItemBean;
import com.zensavan.common.model.bean.SearchCommodityListBean;
import com.zensavan.common.utils.JsonUtils;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.databinding.ActivityCommodityInsertLocalBinding;
import com.zensavan.zt_livecast.modules.htdbeautiful.adapter.SearchGoodsAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommodityInsertActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityCommodityInsertLocalBinding> {
    private static final String TAG = "CommodityInsertActivity";
    protected SearchGoodsAdapter searchGoodsAdapter;
    private SearchGoodsAdapter adapterSelectedCommodity;
    /**
     * Entries shown on the selected page and submitted on confirm. Deselecting does not always
     * remove an entry: online entries with an id, and entries toggled on the selected page, stay
     * in the list with isSelect false.
     */
    public List<CommodityItemBean> mDataListExhibition = new ArrayList<>();
    /**
     * Search results, cleared when page 0 arrives and appended to by later pages.
     */
    protected List<CommodityItemBean> mDataListGoods = new ArrayList<>();
    /**
     * Scratch list rebuilt from mDataListExhibition on each selected-page click, so its indices
     * line up with that list.
     */
    protected List<String> mSkuId = new ArrayList<>();
    /**
     * Empty string when the activity has no intent; copied onto every checked entry when confirm
     * is pressed on the selected page, and sent with the online request.
     */
    protected String liveRecordNo;

    /**
     * 当前页
     */
    private int pageNum = 0;
    /**
     * 每页加载数
     */
    private int pageSize = 10;

    /**
     * 标记本地数据或者线上数据
     */
    protected boolean flagOnline = false;
    /**
     * 已添加数据
     */
    protected ArrayList<CommodityItemBean> mDataLisLocalAdded;
    //展示线上数据
    protected ArrayList<CommodityItemBean> mDataLisOnlineAdded;
    /**
     * 商品设置界面
     */
    private boolean flagCommoditySet = false;

    //删除掉的数据
    private List<String> mDeleteProductInfoIds = new ArrayList<>();

    @Override
    protected ActivityCommodityInsertLocalBinding getVB() {
        return ActivityCommodityInsertLocalBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initView() {
        // Reads the live record, the online/local mode and the items already added under each
        // mode; missing lists become empty lists below, so later code can call size() without null
        // checks.
        liveRecordNo = getIntent() == null ? "" : getIntent().getStringExtra("BUNDLE_LIVERECORD_NO");
        flagOnline = getIntent() != null && getIntent().getBooleanExtra("BUNDLE_FLAG_ONLINE", false);
        mDataLisLocalAdded = (ArrayList<CommodityItemBean>) getIntent().getSerializableExtra("BUNDLE_DATA_ADDED");
        mDataLisOnlineAdded = (ArrayList<CommodityItemBean>) getIntent().getSerializableExtra("ITEMS");
        if (mDataLisLocalAdded == null) {
            mDataLisLocalAdded = new ArrayList<>();
        }
        if (mDataLisOnlineAdded == null) {
            mDataLisOnlineAdded = new ArrayList<>();
        }
        //标记线上
        if (flagOnline && mDataLisOnlineAdded.size() > 0) {
            // Only the list that matches the mode is copied into the selected list, as the same
            // objects, marked selected and given their spuName as chineseName.
            for (int i = 0; i < mDataLisOnlineAdded.size(); i++) {
                mDataLisOnlineAdded.get(i).setSelect(true);
                mDataLisOnlineAdded.get(i).setChineseName(mDataLisOnlineAdded.get(i).getSpuName());
                mDataListExhibition.add(mDataLisOnlineAdded.get(i));
            }
            // calculationSize only touches viewBinding, so it can run here before the adapters
            // exist.
            calculationSize();
        }
        //标记本地
        if (!flagOnline && mDataLisLocalAdded.size() > 0) {
            for (int i = 0; i < mDataLisLocalAdded.size(); i++) {
                mDataLisLocalAdded.get(i).setSelect(true);
                mDataLisLocalAdded.get(i).setChineseName(mDataLisLocalAdded.get(i).getSpuName());
                mDataListExhibition.add(mDataLisLocalAdded.get(i));
            }
            calculationSize();
        }
        // Runs after the copy, so the entries in mDataListExhibition, being the same objects, also
        // take remainNum as their stock.
        updateOrderNum();
        viewBinding.refreshLayout.setEnableLoadMore(true);
        viewBinding.refreshLayout.setEnableRefresh(true);
        // Adapters are created only here, after the selected list is filled;
        // updateFlayCommoditySet and the click handlers rely on them.
        GoodsListInit();

    }


    @Override
    public void onBackPressed() {
        // On the selected page, back returns to the search page instead of closing the activity.
        if (flagCommoditySet) {
            flagCommoditySet = false;
            updateFlayCommoditySet();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initListener() {
        viewBinding.btnBack.setOnClickListener(v -> onBackPressed());
        viewBinding.editKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A keyword search restarts at page 0, so onSuccess clears the old results.
                    // Returning false leaves the editor action unconsumed.
                    pageNum = 0;
                    requestGoodsList(true);
                }
                return false;
            }
        });
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; onFailure steps it back so the same
                // page is requested again next time.
                pageNum++;
                requestGoodsList(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                requestGoodsList(false);
            }
        });

        viewBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first press only switches to the selected page; submission happens on a
                // press made from there.
                if (flagCommoditySet == false) {
                    flagCommoditySet = true;
                    updateFlayCommoditySet();
                    return;
                }
                List<Boolean> hotGoodsFlags = new ArrayList<>();
                // 已选中的商品必须设置了直播库存
                for (CommodityItemBean item : mDataListExhibition) {
                    // Each selected entry needs a non-empty stock that passes TextUtils.compareTo
                    // against "0"; deselected entries skip the check. A single failing entry stops
                    // the whole submit, though the entries before it already have liveRecordNo
                    // set.
                    String stockNum = item.getStockNum();
                    item.setLiveRecordNo(liveRecordNo);
                    if ((!TextUtils.isEmpty(stockNum) && TextUtils.compareTo(stockNum, "0")) || !item.isSelect) {
                        hotGoodsFlags.add(item.isSelect);
                    } else {
                        showToast("请设置商品的直播库存");
                        return;
                    }
                }
                if (flagOnline) {
                    LogUtils.e("在线");
                    addLiveRoomGoodsOnline();
                } else {
                    LogUtils.e("不在线");
                    addLiveRoomGoodsLocal();
                }
            }
        });

    }

    /**
     * 线上操作
     */
    private void addLiveRoomGoodsOnline() {
        // Deselected entries with a server id go to the delete list, deselected entries without an
        // id are dropped, and every selected entry goes into productList.
        List<String> deleteProductInfoIds = new ArrayList<>();
        List<CommodityItemBean> addThreeSelections = new ArrayList<>();
        for (int i = 0; i < mDataListExhibition.size(); i++) {
            if (mDataListExhibition.get(i).isSelect == false) {
                if (mDataListExhibition.get(i).getId() != null) {
                    deleteProductInfoIds.add(mDataListExhibition.get(i).getId());
                }
            } else {
                addThreeSelections.add(mDataListExhibition.get(i));
            }
        }
        LogUtils.i(TAG, "deleteProductInfoIds size:" + deleteProductInfoIds + " addThreeSelections size:" + addThreeSelections.size());
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("liveRecordNo", liveRecordNo);
        map.put("productList", JsonUtils.toJsonArarry(addThreeSelections));
        map.put("deleteProductInfoIds", JsonUtils.toJsonArarry(deleteProductInfoIds));
        // On success the whole selected list is returned to the caller, deselected entries
        // included; no onFailure is overridden here.
        DataSourceLive.get().htdApiService().addLiveRoomGoods(map).compose(HtdResponseTransformer.handleHtdResult(this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> response) {
                        showToast("添加成功");
                        back(mDataListExhibition);
                    }
                });
    }

    /**
     * 本地操作
     */
    private void addLiveRoomGoodsLocal() {
        List<CommodityItemBean> list = new ArrayList<>();
        for (CommodityItemBean item : mDataListExhibition) {
            // Items passed in under BUNDLE_DATA_ADDED, and items deselected on the selected page,
            // are left out, so only newly chosen items are returned. The entries copied into
            // mDataListExhibition in initView are those same objects.
            if (item.isSelect && !mDataLisLocalAdded.contains(item)) {
                list.add(item);
            }
        }
        // When nothing new was chosen, the activity stays open.
        if (list.isEmpty()) {
            showToast("添加失败，已选全部商品已经添加过！");
            return;
        } else {
            showToast("添加成功");
            //返回本地传进去的数据
            back(list);
        }
    }

    /**
     * 更新已选页面
     */
    private void updateFlayCommoditySet() {
        // Both branches notify both adapters, since selection flags may have changed on either
        // page while it was hidden.
        if (flagCommoditySet == false) {
            viewBinding.layoutSearchGoods.setVisibility(View.VISIBLE);
            viewBinding.layoutSelected.setVisibility(View.GONE);
            viewBinding.btnConfirm.setText("下一步");
            searchGoodsAdapter.notifyDataSetChanged();
            adapterSelectedCommodity.notifyDataSetChanged();
        } else {
            viewBinding.layoutSearchGoods.setVisibility(View.GONE);
            viewBinding.layoutSelected.setVisibility(View.VISIBLE);
            viewBinding.btnConfirm.setText("确认添加");
            searchGoodsAdapter.notifyDataSetChanged();
            adapterSelectedCommodity.notifyDataSetChanged();
        }
    }

    /**
     * 线上已添加商品的库存取剩余数量
     */
    private void updateOrderNum() {
        // Online entries show remainNum as their stock, and that is the value the confirm check
        // reads.
        if (mDataLisOnlineAdded != null && mDataLisOnlineAdded.size() > 0) {
            for (CommodityItemBean item : mDataLisOnlineAdded) {
                item.setStockNum(item.getRemainNum());
            }
        }
    }

    private void GoodsListInit() {
        searchGoodsAdapter = new SearchGoodsAdapter(this, R.layout.item_list_search_goods, mDataListGoods);
        searchGoodsAdapter.setFlagCommoditySet(false);
        viewBinding.recycler.setAdapter(searchGoodsAdapter);
        searchGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommodityItemBean item = (CommodityItemBean) adapter.getItem(position);
                if (view.getId() == R.id.ll_root) {
                    // setSelectedIDs and setLocalSelectedIDs set selectEnable to true for rows
                    // whose stock is empty or fails the check against "0", so true here means the
                    // row cannot be chosen.
                    if (item.isSelectEnable()) {
                        ShowUtil.showToast(getActivity(), "该商品库存为0，无法选择");
                        return;
                    }
                    // A selected row removes or deselects its entry. An unselected row is refused
                    // if a selected entry with the same skuId exists; otherwise it adds a copy or
                    // reselects a kept entry.
                    if (item.isSelect) {
                        cancelSelection(item);
                    } else {
                        for (CommodityItemBean item1 : mDataListExhibition) {
                            if (!TextUtils.isEmpty(item1.getSkuId()) && item1.getSkuId().equals(item.getSkuId()) && item1.isSelect) {
                                //已存在选择列表中则提示
                                showToast("该商品已经添加过，不能重复添加");
                                return;
                            }
                        }
                        selectCommodity(item);
                    }
                    // 切换选中状态并刷新该项
                    item.isSelect = !item.isSelect;
                    // The toggle runs after cancelSelection or selectCommodity and flips only the
                    // search row, because the selected entry is a separate object.
                    adapter.notifyItemChanged(position);
                }
            }
        });

        //已选商品列表
        adapterSelectedCommodity = new SearchGoodsAdapter(this, R.layout.item_list_search_goods, mDataListExhibition);
        // The same adapter class over mDataListExhibition, with the flag set that marks it as the
        // selected-page list.
        adapterSelectedCommodity.setFlagCommoditySet(true);
        viewBinding.recyclerCommoditySelected.setAdapter(adapterSelectedCommodity);
        adapterSelectedCommodity.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommodityItemBean item = (CommodityItemBean) adapter.getItem(position);
                if (view.getId() == R.id.ll_root) {
                    // Rebuilt on every click, because entries may have been added or removed since
                    // the last one.
                    mSkuId.clear();
                    for (int i = 0; i < mDataListExhibition.size(); i++) {
                        mSkuId.add(mDataListExhibition.get(i).getSkuId());
                    }
                    if (item.isSelect) {
                        // Looks up the item's position in the selected list by skuId, then clears
                        // the selection both there and at the tapped position, and on the matching
                        // search rows.
                        int index = mSkuId.indexOf(item.getSkuId());
                        mDataListExhibition.get(index).isSelect = false;
                        item.isSelect = false;
                        mDataListExhibition.get(position).isSelect = false;
                        adapter.notifyDataSetChanged();
                    } else {
                        item.isSelect = true;
                        mDataListExhibition.get(position).isSelect = true;
                        adapter.notifyDataSetChanged();
                    }
                    // The search rows of the same sku follow the new state.
                    for (int i = 0; i < mDataListGoods.size(); i++) {
                        // A null skuId on the tapped entry skips this sync.
                        if (item.getSkuId() != null && item.getSkuId().equals(mDataListGoods.get(i).getSkuId())) {
                            mDataListGoods.get(i).isSelect = item.isSelect;
                            searchGoodsAdapter.notifyItemChanged(i);
                        }
                    }
                }

            }
        });


    }

    /**
     * 选择商品 已添加商品选中
     */
    protected void selectCommodity(CommodityItemBean item) {
        // Any entry with this skuId counts, selected or not; all of them are reselected and no
        // copy is made, so a kept online entry keeps its id.
        if (isAdded(item.getSkuId())) {
            LogUtils.e("该商品已添加!");
            for (CommodityItemBean added : mDataListExhibition) {
                if (item.getSkuId().equals(added.getSkuId())) {
                    added.isSelect = true;
                }
            }
            return;
        } else {
            // The entry is a copy, so changes on the selected page do not reach the search row.
            // Example: a row with salePrice 59 yields an entry with livePrice 59, hotGoodsFlag 0,
            // shelvesStatus 1 and isSelect true.
            CommodityItemBean temp = CopyUtils.copy(item, CommodityItemBean.class);
            temp.setHotGoodsFlag(0);
            temp.setShelvesStatus(1);
            temp.isSelect = true;
            temp.setLivePrice(item.getSalePrice());
            mDataListExhibition.add(temp);
            calculationSize();
        }
    }

    /**
     * 取消选择
     */
    protected void cancelSelection(CommodityItemBean item) {
        // Nothing to match in an empty list.
        if (mDataListExhibition.size() == 0) {
            return;
        }
        for (int i = 0; i < mDataListExhibition.size(); i++) {
            // Removes only the first entry with the same skuId; in online mode an entry with an id
            // is kept and marked deselected instead. item.getSkuId() must be non-null.
            if (item.getSkuId().equals(mDataListExhibition.get(i).getSkuId())) {
                if (flagOnline && mDataListExhibition.get(i).getId() != null) {
                    mDataListExhibition.get(i).isSelect = false;
                } else {
                    // The method returns right after, so removing inside the index loop never
                    // skips an element.
                    mDataListExhibition.remove(i);
                }
                calculationSize();
                return;
            }
        }
    }

    /**
     * true表示已存在已添加列表中
     */
    public boolean isAdded(String skuId) {
        // Matches on skuId alone, whatever the select state; skuId must be non-null because equals
        // is called on it.
        if (mDataListExhibition.size() == 0) {
            return false;
        }
        for (int i = 0; i < mDataListExhibition.size(); i++) {
            if (skuId.equals(mDataListExhibition.get(i).getSkuId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 统计已添加数量
     */
    public void calculationSize() {
        // The count is the list size, so entries kept with isSelect false are counted too.
        // Example: three entries, one of them a deselected online entry with an id, shows 3.
        viewBinding.textChosenValue.setText(String.valueOf(mDataListExhibition.size()));

    }

    @Override
    protected void loadData() {
        // autoRefresh fires onRefresh, which resets pageNum to 0 and loads the first page.
        viewBinding.refreshLayout.autoRefresh();
    }

    /**
     * 网络请求
     */
    private void requestGoodsList(boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        // currentPage sends pageNum as is, so the first request asks for page 0; spuName is the
        // trimmed keyword, empty when none is typed.
        map.put("channelCodes", UserInfoHelp.getUserLiveChannelCodes());
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        map.put("spuName", viewBinding.editKeywords.getText().toString().trim());

        // isLoadMore is passed only to handleHtdResult. Which finish call runs depends on pageNum
        // instead, so a keyword search (true, page 0) still ends the refresh.
        DataSourceLive.get().htdApiService().searchGoodsList(map)
                .compose(HtdResponseTransformer.handleHtdResult(isLoadMore, this))
                .subscribe(new HtdNetCallback<BaseAppEntity<SearchCommodityListBean>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<SearchCommodityListBean> response) {
                        //页码为0时，清空列表数据
                        if (pageNum == 0) {
                            mDataListGoods.clear();
                        }

                        if (pageNum > 0) {
                            viewBinding.refreshLayout.finishLoadMore();
                        } else {
                            viewBinding.refreshLayout.finishRefresh();
                        }

                        if (response.getData() != null) {
                            List<CommodityItemBean> mDatas = response.getData().data;
                            if (mDatas != null && !mDatas.isEmpty()) {
                                // Marking runs over the whole accumulated list, so rows from
                                // earlier pages are re-marked on every load.
                                mDataListGoods.addAll(mDatas);
                                //是否线上标记已选ID
                                if (flagOnline) {
                                    setSelectedIDs();
                                } else {
                                    setLocalSelectedIDs();
                                }
                            }
                            calculationSize();
                            searchGoodsAdapter.notifyDataSetChanged();
                            // Keeps load-more on while the list holds at least pageNum * pageSize
                            // rows. Example: after page 1 the list has 15 rows (15 >= 10, on); if
                            // page 2 returns none, 15 < 20 turns it off.
                            if (mDataListGoods.size() >= pageNum * pageSize) {
                                viewBinding.refreshLayout.setEnableLoadMore(true);
                            } else {
                                viewBinding.refreshLayout.setEnableLoadMore(false);
                            }
                            // The placeholder replaces the list while it is empty.
                            viewBinding.clPlaceholder.setVisibility(mDataListGoods.isEmpty() ? View.VISIBLE : View.GONE);
                            viewBinding.recycler.setVisibility(mDataListGoods.isEmpty() ? View.GONE : View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) throws Exception {
                        viewBinding.refreshLayout.finishRefresh();
                        viewBinding.refreshLayout.finishLoadMore();
                        // Rolls back the page that failed. Example: loading page 2 fails, pageNum
                        // returns to 1, and the next load-more requests 2 again.
                        if (pageNum > 0) {
                            pageNum--;
                        }
                    }
                });
    }

    /**
     * 标记已添加 数据
     */
    private void setLocalSelectedIDs() {
        // Local mode: rows are compared with the items passed under BUNDLE_DATA_ADDED.
        if (mDataLisLocalAdded.size() > 0) {
            for (int i = 0; i < mDataLisLocalAdded.size(); i++) {
                String skuId = mDataLisLocalAdded.get(i).getSkuId();
                String id = mDataLisLocalAdded.get(i).getId();
                for (int j = 0; j < mDataListGoods.size(); j++) {
                    String skuIdGoods = mDataListGoods.get(j).getSkuId();
                    String stockNum = mDataListGoods.get(j).getStockNum();
                    // Rows with an empty stock, or one failing the check against "0", are disabled
                    // and unselected, whatever else matches.
                    if (TextUtils.isEmpty(stockNum) || !TextUtils.compareTo(stockNum, "0")) {
                        mDataListGoods.get(j).setSelectEnable(true);
                        mDataListGoods.get(j).setSelect(false);
                    }
                    // The added item's skuId must be non-null. A match is marked selected unless
                    // its stock fails, in which case it is disabled and unselected like any other
                    // such row.
                    if (skuId.equals(skuIdGoods)) {
                        mDataListGoods.get(j).setSelect(true);
                        if (TextUtils.isEmpty(stockNum) || !TextUtils.compareTo(stockNum, "0")) {
                            mDataListGoods.get(j).setSelectEnable(true);
                            mDataListGoods.get(j).setSelect(false);
                        }
                    }
                }
            }
        } else {
            // With no added items, only the stock rule is applied.
            for (int i = 0; i < mDataListGoods.size(); i++) {
                String stockNum = mDataListGoods.get(i).getStockNum();
                if (TextUtils.isEmpty(stockNum) || !TextUtils.compareTo(stockNum, "0")) {
                    mDataListGoods.get(i).setSelectEnable(true);
                    mDataListGoods.get(i).setSelect(false);
                }
            }
        }
    }

    /**
     * 标记已添加
     */
    protected void setSelectedIDs() {
        // Online mode: the same marking as setLocalSelectedIDs, but against the entries already on
        // the live record.
        if (mDataLisOnlineAdded.size() > 0) {
            for (int i = 0; i < mDataLisOnlineAdded.size(); i++) {
                String skuId = mDataLisOnlineAdded.get(i).getSkuId();
                String id = mDataLisOnlineAdded.get(i).getId();
                for (int j = 0; j < mDataListGoods.size(); j++) {
                    String skuIdGoods = mDataListGoods.get(j).getSkuId();
                    String stockNum = mDataListGoods.get(j).getStockNum();
                    if (TextUtils.isEmpty(stockNum) || !TextUtils.compareTo(stockNum, "0")) {
                        mDataListGoods.get(j).setSelectEnable(true);
                        mDataListGoods.get(j).setSelect(false);
                    }
                    if (skuId.equals(skuIdGoods)) {
                        // The matching row takes the added entry's id, its live price as
                        // salePrice, and its limit. Since selectCommodity copies salePrice into
                        // livePrice, a copy made from this row keeps the live price.
                        mDataListGoods.get(j).setId(id);
                        mDataListGoods.get(j).setSalePrice(mDataLisOnlineAdded.get(i).getLivePrice());
                        mDataListGoods.get(j).setLimitNum(mDataLisOnlineAdded.get(i).getLimitNum());
                        mDataListGoods.get(j).setSelect(true);
                        if (TextUtils.isEmpty(stockNum) || !TextUtils.compareTo(stockNum, "0")) {
                            mDataListGoods.get(j).setSelectEnable(true);
                            mDataListGoods.get(j).setSelect(false);
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < mDataListGoods.size(); i++) {
                String stockNum = mDataListGoods.get(i).getStockNum();
                // No online entries: only the stock rule is applied.
                if (TextUtils.isEmpty(stockNum) || !TextUtils.compareTo(stockNum, "0")) {
                    mDataListGoods.get(i).setSelectEnable(true);
                    mDataListGoods.get(i).setSelect(false);
                }
            }
        }
    }

    /**
     * 返回数据至调用界面
     */
    private void back(List<CommodityItemBean> list) {
        Intent intent = new Intent();
        // Uses the same key the list arrived under, so the caller can pass the result back in on
        // the next launch; the cast relies on the list being an ArrayList.
        intent.putExtra("BUNDLE_DATA_ADDED", (Serializable) list);
        setResult(RESULT_OK, intent);
        finish();
    }
}
