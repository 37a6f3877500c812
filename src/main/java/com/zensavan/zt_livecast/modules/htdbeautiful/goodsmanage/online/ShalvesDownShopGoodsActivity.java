/*
 * Lists the agent shops that carry one goods item in a live room, showing each shop's company
 * name, merchant name and remaining stock. initView reads the live record number, the channel and
 * the goods item from the launching Intent and attaches a row adapter to the list. loadData then
 * sends one request, and its result refills the shared listAssist before being handed to the
 * adapter. Pull-to-refresh and load-more are switched off, so rows come only from that request.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.online;

import android.content.Intent;

import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.model.bean.AgentShopItemBean;
import com.zensavan.common.model.bean.CommodityItemBean;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.databinding.ActivityChooseShopBinding;
import com.sunshine.adapterlibrary.adapter.RPAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShalvesDownShopGoodsActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityChooseShopBinding> {


    /**
     * Both fields default to empty but are overwritten by getStringExtra, which returns null when
     * the extra is absent.
     */
    protected String liveRecordNo = ""; //直播间的编号
    protected String liveChannel = ""; // 直播频道号
    private RPAdapter<AgentShopItemBean> adapter;
    private List<AgentShopItemBean> listAssist = new ArrayList<>();
    private ArrayList<String> listIdSelected = new ArrayList<>();
    /**
     * Must be filled from the BUNDLE_COMMODITY extra before requestList runs, because the request
     * reads both of its ids.
     */
    private CommodityItemBean commodityItemBean;

    @Override
    protected ActivityChooseShopBinding getVB() {
        return ActivityChooseShopBinding.inflate(getLayoutInflater());

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            liveRecordNo = intent.getStringExtra("BUNDLE_LIVERECORD_NO");
            liveChannel = intent.getStringExtra("BUNDLE_LIVE_CHANNEL");
            commodityItemBean = (CommodityItemBean) intent.getSerializableExtra("BUNDLE_COMMODITY");
        }
        viewBinding.btnBack.setOnClickListener(v -> onBackPressed());
        // Paging is switched off here, so the whole shop list has to arrive in a single response.
        viewBinding.refreshLayout.setEnableRefresh(false);
        viewBinding.refreshLayout.setEnableLoadMore(false);
        adapter = new RPAdapter<AgentShopItemBean>(getContext())
                .layout(R.layout.item_list_shop)
                .bindPositionData((holder, bean, position) -> {
                    holder.setText(R.id.text_name, bean.companyName);
                    holder.setText(R.id.text_agent_name, bean.merchantName);
                    // The stockNum value is inserted after the remaining-stock label.
                    holder.setText(R.id.text_goods_num, String.format("剩余：%s", bean.stockNum));
                });
        viewBinding.recycler.setAdapter(adapter);

    }

    @Override
    protected void loadData() {
        requestList();
    }

    private void requestList() {
        HashMap params = new HashMap<>();
        params.put("liveRecordNo", liveRecordNo);
        // The spuId parameter is filled from the item's SKU id, and logicParentId from the item's
        // own id.
        params.put("spuId", commodityItemBean.getSkuId());
        params.put("logicParentId", commodityItemBean.getId());
        params.put("channelCodes", liveChannel);

        DataSourceLive.get().htdApiService().queryAgentShop(params)
                .compose(HtdResponseTransformer.handleHtdResult(true, this))
                .subscribe(new HtdNetCallback<BaseAppEntity<List<AgentShopItemBean>>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<List<AgentShopItemBean>> entity) {
                        // listAssist is cleared before refilling so a repeated request does not
                        // stack old rows. A null data list leaves it empty, and the whole list is
                        // then given to the adapter.
                        listAssist.clear();
                        List<AgentShopItemBean> data = entity.getData();
                        if (data != null) {
                            listAssist.addAll(data);
                        }
                        adapter.appendList(listAssist);
                    }

                    @Override
                    public void onFailure(Throwable e) throws Exception {

                    }
                });
    }

}
