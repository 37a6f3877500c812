/*
 * Edits the stock and the preheat limit of one commodity in a live room. initView injects the
 * routed extras, picks the input hint from isOneself and wires the confirm button. loadData
 * enables or greys out the limit field and shows the current, sold and remaining counts. On
 * confirm, isOneself 0 submits at once, while any other value runs checkInfoComplete first.
 * executeSubmit writes both inputs into the commodity and sends it as a one-item product list to
 * one of two endpoints chosen by isOneself; on success it returns RESULT_OK and leaves the page.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.model.bean.CommodityItemBean;
import com.zensavan.common.utils.JsonUtils;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.zt_livecast.databinding.ActivityStockEditBinding;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑库存页
 */
@Route(path = "/live/CommodityStockEditActivity")
public class CommodityStockEditActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityStockEditBinding> {

    //构造数据
    protected CommodityItemBean commodityItemBean;
    /**
     * Filled by injection in initView, together with the fields above and below.
     */
    protected String liveRecordNo;
    //是否可编辑预热端
    protected boolean flagEditPreheat = false;

    /**
     * Chooses the mode: 0 skips validation and calls addLiveRoomGoods, while any other value
     * validates against the sold count and calls addLiveRoomRecordReplacGoods.
     */
    protected int isOneself;

    @Override
    protected ActivityStockEditBinding getVB() {
        return ActivityStockEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Injects the extras here, so isOneself is set before the hint is chosen.
        ARouter.getInstance().inject(this);
        if (isOneself == 0) {
            viewBinding.editNumber.setHint("请输入要修改的库存数");
        } else {
            viewBinding.editNumber.setHint("请输入要修改的库存数，不能小于已售");
        }
        viewBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (isOneself == 0) {
                    executeSubmit();
                } else {
                    if (checkInfoComplete()) {
                        executeSubmit();
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Changes the injected commodityItemBean in place, so its stockNum and limitNum keep the typed
     * text even if the request fails; both inputs are sent as raw text.
     */
    protected void executeSubmit() {
        HashMap map = new HashMap<>();
        // 直播记录编号
        map.put("liveRecordNo", liveRecordNo);
        // 更新库存
        commodityItemBean.setStockNum(viewBinding.editNumber.getText().toString());
        //预热端
        commodityItemBean.setLimitNum(viewBinding.editLimit.getText().toString());
        //商品列表
        List<CommodityItemBean> list = new ArrayList<>();
        list.add(commodityItemBean);
        map.put("productList", JsonUtils.toJsonArarry(list));
        // An empty array is sent under deleteProductInfoIds, so no product ids are listed for
        // deletion.
        map.put("deleteProductInfoIds", JsonUtils.toJsonArarry(new ArrayList<>()));
        //更新商品库存
        if (isOneself == 0) {
            DataSourceLive.get().htdApiService()
                    .addLiveRoomGoods(map)
                    .compose(HtdResponseTransformer.handleHtdResult(this))
                    .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
                        @Override
                        public void onSuccess(BaseAppEntity<String> data) {
                            showToast("修改成功");
                            //编辑成功之后，刷新商品列表
                            setResult(RESULT_OK);
                            // setResult has to come before leaving the page so the caller receives
                            // RESULT_OK when it closes.
                            onBackPressed();
                        }
                    });
        } else {
            DataSourceLive.get().htdApiService()
                    .addLiveRoomRecordReplacGoods(map)
                    .compose(HtdResponseTransformer.handleHtdResult(this))
                    .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
                        @Override
                        public void onSuccess(BaseAppEntity<String> data) {
                            showToast("修改成功");
                            //编辑成功之后，刷新商品列表
                            setResult(RESULT_OK);
                            onBackPressed();
                        }
                    });
        }

    }

    /**
     * Checks the typed stock against the sold count; a null commodity fails without a toast. With
     * selledNum "5": an input of "3" gives 3 < 5 and is rejected, "0" or unparsable text (default
     * 0) is rejected as not positive, and "8" passes.
     */
    protected boolean checkInfoComplete() {
        if (null == commodityItemBean) {
            return false;
        }
        int number = com.zensavan.basic.utils.TextUtils.parseStrToInt10(viewBinding.editNumber.getText().toString(), 0);
        int sold = com.zensavan.basic.utils.TextUtils.parseStrToInt(commodityItemBean.getSelledNum(), 0);
        // The code treats -1 from parseStrToInt10 as an oversized number; this test must come
        // before the <= 0 test, which would otherwise catch -1 with the not-positive message.
        if (number == -1) {
            showToast("数量过大");
            return false;
        }
        if (number <= 0) {
            showToast("修改库存必须大于0");
            return false;
        }
        if (number < sold) {
            showToast("修改库存不能小于已售数量，请重新设置！");
            return false;
        }
        return true;
    }

    @Override
    protected void loadData() {
        //预热端设置是否可编辑
        viewBinding.editLimit.setEnabled(flagEditPreheat);
        // flagEditPreheat is only set by the injection in initView, so this step depends on
        // initView having run first; when it is false the limit field is disabled and its text
        // greyed.
        if (!flagEditPreheat) {
            viewBinding.editLimit.setTextColor(Color.parseColor("#D7D7D7"));
        }
        // Without a commodity, the limit field's enabled state is still applied but no counts are
        // shown.
        if (null == commodityItemBean) {
            return;
        }
        // Each count below falls back to "0" and the unit to empty text, e.g. a stock of "12" with
        // unit "件" shows 当前库存：12件, and a null stock with no unit shows 当前库存：0.
        viewBinding.textTitle.setText(commodityItemBean.getSpuName());
        viewBinding.editLimit.setText(commodityItemBean.getLimitNum());
        //当前库存
        viewBinding.textStockNum.setText(String.format("当前库存：%s%s",
                TextUtils.isEmpty(commodityItemBean.getStockNum()) ? "0" : commodityItemBean.getStockNum(),
                TextUtils.isEmpty(commodityItemBean.getCalcUnitName()) ? "" : commodityItemBean.getCalcUnitName()));
        //已售
        viewBinding.textSoldNum.setText(String.format("已售：%s%s",
                TextUtils.isEmpty(commodityItemBean.getSelledNum()) ? "0" : commodityItemBean.getSelledNum(),
                TextUtils.isEmpty(commodityItemBean.getCalcUnitName()) ? "" : commodityItemBean.getCalcUnitName()));
        //剩余
        viewBinding.textRemainNum.setText(String.format("剩余库存：%s%s",
                !TextUtils.isEmpty(commodityItemBean.getRemainNum()) ? commodityItemBean.getRemainNum() : "0",
                !TextUtils.isEmpty(commodityItemBean.getCalcUnitName()) ? commodityItemBean.getCalcUnitName() : ""));
    }

}
