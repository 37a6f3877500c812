/*
 * Lists, for one commodity, each agent shop's stock, remaining and sold counts. initView sets up
 * the back action, turns off refresh and load-more, and binds an RPAdapter row layout. loadData
 * injects the routed extras, shows the commodity name and calls requestList. requestList posts the
 * live record, commodity ids and channel to queryAgentShop and feeds the result to the adapter
 * through the listAssist buffer. No request is made when no commodity was passed.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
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
import com.zensavan.zt_livecast.databinding.ActivitySalesDetailBinding;
import com.sunshine.adapterlibrary.adapter.RPAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品销售详情
 */
public class CommoditySaleDetailActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivitySalesDetailBinding> {

    /**
     * Set by ARouter injection from the "ITEM" extra; when it is null, loadData stops before any
     * request.
     */
    protected CommodityItemBean commodityItemBean;
    protected String liveRecordNo;
    //直播渠道
    protected String liveChannel = "";

    private RPAdapter<AgentShopItemBean> adapter;
    /**
     * Buffer reused across responses: it is cleared and refilled on each success before being
     * handed to the adapter.
     */
    private List<AgentShopItemBean> listAssist = new ArrayList<>();

    @Override
    protected ActivitySalesDetailBinding getVB() {
        return ActivitySalesDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        viewBinding.titleBar.setLeftClickLisenter(view -> {
            VdsAgent.lambdaOnClick(view);
            onBackPressed();
        });
        viewBinding.refreshLayout.setEnableRefresh(false);
        viewBinding.refreshLayout.setEnableLoadMore(false);
        adapter = new RPAdapter<>(getContext())
                .layout(R.layout.item_list_commodity_sales)
                .bindPositionData((holder, item, position) -> {
                    holder.setText(R.id.text_name, item.companyName);
                    holder.setText(R.id.text_agent_name, item.merchantName);
                    // Empty or null counts display as "0", e.g. a stockNum of "" shows as "0件".
                    holder.setText(R.id.text_stock_num, String.format("%s件", TextUtils.isEmpty(item.stockNum) ? "0" : item.stockNum));
                    holder.setText(R.id.text_remain_num, String.format("%s件", TextUtils.isEmpty(item.remainNum) ? "0" : item.remainNum));
                    holder.setText(R.id.text_sold_num, String.format("%s件", !TextUtils.isEmpty(item.selledNum) ? item.selledNum : "0"));
                });
        viewBinding.recycler.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Injection must come before the null check, because commodityItemBean is only filled by
        // this call.
        ARouter.getInstance().inject(this);
        if (null == commodityItemBean) {
            return;
        }
        viewBinding.textTitle.setText(commodityItemBean.getSpuName());
        requestList();
    }

    private void requestList() {
        // Values go in as injected, so liveRecordNo and liveChannel can be null here when their
        // extras were missing.
        HashMap map = new HashMap<>();
        map.put("liveRecordNo", liveRecordNo);
        map.put("spuId", commodityItemBean.getSkuId());
        map.put("logicParentId", commodityItemBean.getId());
        //直播渠道
        map.put("channelCodes", liveChannel);
        DataSourceLive.get().htdApiService()
                .queryAgentShop(map)
                .compose(HtdResponseTransformer.handleHtdResult(true, this))
                .subscribe(new HtdNetCallback<BaseAppEntity<List<AgentShopItemBean>>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<List<AgentShopItemBean>> data) {
                        listAssist.clear();
                        // A null data list leaves listAssist empty, so the adapter is given an
                        // empty list.
                        List<AgentShopItemBean> list = data.getData();
                        if (null != list) {
                            listAssist.addAll(list);
                        }
                        adapter.appendList(listAssist);
                    }

                    @Override
                    public void onFailure(Throwable e) throws Exception {

                    }
                });
    }

}
