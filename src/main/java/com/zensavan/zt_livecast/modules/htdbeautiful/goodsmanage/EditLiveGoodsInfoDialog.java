/*
 * Shows a dialog for editing a live-stream goods item's live price, stock and purchase limit.
 * injectData stores the item and a result callback, then fills the title and the three fields from
 * that item. It must run before the confirm button is used, because the confirm handler writes
 * into that item and calls that callback. On confirm, the price and stock are checked and the
 * three values are copied into the same item object. That object is then handed to the callback
 * and the dialog closes.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage;

import android.content.Context;
import android.view.View;

import com.zensavan.basic.NormalCallbackListener;
import com.zensavan.basic.utils.DensityUtils;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.base.BaseDialog;
import com.zensavan.common.model.bean.CommodityItemBean;
import com.zensavan.common.widget.PriceEditText;
import com.zensavan.zt_livecast.databinding.DialogEditLiveGoodsInfoBinding;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.functions.Consumer;

/**
 * 编辑直播商品基础信息弹窗
 */
public class EditLiveGoodsInfoDialog extends BaseDialog<DialogEditLiveGoodsInfoBinding> {

    public EditLiveGoodsInfoDialog(Context context) {
        super(context);
    }

    @Override
    public DialogEditLiveGoodsInfoBinding getVB() {
        return DialogEditLiveGoodsInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View view, Context context) {
        viewBinding.actionLeft.setOnClickListener(v -> dismiss());
        viewBinding.actionRight.setOnClickListener(v -> {
            String price = viewBinding.etPrice.getText().toString();
            String stock = viewBinding.etStock.getText().toString();
            String limit = viewBinding.etLimit.getText().toString();

            // An empty price, or one that fails TextUtils.compareTo against "0", stops here with a
            // toast. Nothing is written to data and the dialog stays open.
            if (TextUtils.isEmpty(price) || !TextUtils.compareTo(price, "0")) {
                showToast("请输入正确的商品直播价");
                return;
            }
            if (TextUtils.isEmpty(stock) || !TextUtils.compareTo(stock, "0")) {
                showToast("请输入正确的直播库存");
                return;
            }

            // Only price and stock are checked; the limit text is stored as typed. The caller's
            // own bean is changed in place, so it holds the new values as well as the callback
            // argument.
            data.setStockNum(stock);
            data.setLimitNum(limit);
            // The price is passed through TextUtils.doubleFormat before it is stored, while stock
            // and limit are stored as raw text.
            data.setLivePrice(TextUtils.doubleFormat(price));

            callbackListener.callback(data);
            dismiss();
        });

        //限制直播价的位数和小数位数
        RxTextView.afterTextChangeEvents(viewBinding.etPrice).subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
            @Override
            public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                PriceEditText.limitNumberCount(viewBinding.etPrice, viewBinding.etPrice.getText().toString(), 11, 2);
            }
        });
    }

    private CommodityItemBean data;
    private NormalCallbackListener<CommodityItemBean> callbackListener;

    public EditLiveGoodsInfoDialog injectData(CommodityItemBean data,
                                              NormalCallbackListener<CommodityItemBean> callbackListener) {
        this.data = data;
        this.callbackListener = callbackListener;
        // The title is cut to two lines within a 250dp width. The title's character count goes in
        // as the last argument of ellipsizeStr.
        String goodsTitle = TextUtils.checkString(data.getChineseName());
        int fontSize = goodsTitle.length();
        TextUtils.ellipsizeStr(viewBinding.tvTitle, goodsTitle, 2, DensityUtils.dp2px(getContext(), 250), fontSize);
        viewBinding.etPrice.setText(data.getLivePrice());
        viewBinding.etStock.setText(data.getStockNum());
        viewBinding.etLimit.setText(data.getLimitNum());

        // Returns this so further calls on the dialog can be chained after injecting.
        return this;
    }

}
