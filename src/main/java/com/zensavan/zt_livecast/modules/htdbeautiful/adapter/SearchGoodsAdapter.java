/*
 * Binds searched commodities into item_list_search_goods rows, whatever layout id is passed, and
 * reports taps on ll_root through the child-click listener. Each bind loads the rounded image and
 * fills the name, price and spec. flagCommoditySet then picks one of two layouts. In plain mode
 * the row shows only the price. In commodity-set mode it shows the live price, the stock or a
 * placeholder, the struck-through sale price and an edit button; that button opens
 * EditLiveGoodsInfoDialog, which rebinds the row when it completes.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.image.GlideRoundTransform;
import com.zensavan.basic.utils.LogUtils;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.model.bean.CommodityItemBean;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.EditLiveGoodsInfoDialog;

import java.util.List;

public class SearchGoodsAdapter extends BaseQuickAdapter<CommodityItemBean, BaseViewHolder> {
    /**
     * Kept only to construct EditLiveGoodsInfoDialog from a row's edit button.
     */
    private Activity activity;

    /**
     * Chooses between the two row modes in convert; it defaults to false and affects only rows
     * bound after it changes.
     */
    private boolean flagCommoditySet = false;

    public SearchGoodsAdapter(Activity activity ,int layoutResId, List<CommodityItemBean> data) {
        // The layoutResId argument is ignored, and only ll_root is registered for child clicks.
        super(R.layout.item_list_search_goods, data);
        this.activity = activity;
        addChildClickViewIds(R.id.ll_root);
    }

    public void setFlagCommoditySet(boolean flagCommoditySet) {
        this.flagCommoditySet = flagCommoditySet;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityItemBean item) {
        // Logs the name and the selection state before any state is changed below.
        LogUtils.i("SearchGoodsAdapter", "item spuname:" + item.getSpuName() + " select:" + item.isSelect());
        // When isSelectEnable is true, the bean's isSelect is cleared during binding, before the
        // marker reads it, so such items always render unselected and the bean itself is changed.
        if (item.isSelectEnable())
            item.isSelect = false;
        Glide.with(getContext())
                .load(item.getPicUrl())
                .placeholder(R.mipmap.no_pici)
                .error(R.mipmap.no_pici)
                .transform(new GlideRoundTransform(getContext(), 4.0f))
                .into((ImageView) helper.getView(R.id.image_commodity));
        helper.setText(R.id.text_name, item.getChineseName());
        // text_price is filled in both modes, but it is visible only when flagCommoditySet is
        // false.
        helper.setText(R.id.text_price, String.valueOf(item.getSalePrice()));
        helper.setText(R.id.textSkuName, item.getSkuSpec());
        helper.getView(R.id.image_selection).setSelected(item.isSelect);
        View layoutLive = helper.getView(R.id.layoutLive);
        TextView textPrice = helper.getView(R.id.text_price);
        TextView textPriceUnit = helper.getView(R.id.text_price_unit);
        TextView textPriceOriginal = helper.getView(R.id.text_price_original);
        // Both branches set the visibility of layoutLive, text_price and the price unit, so
        // recycled rows switch cleanly between modes.
        if (flagCommoditySet) {
            //商品设置
            layoutLive.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layoutLive, View.VISIBLE);
            textPrice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textPrice, View.GONE);
            textPriceUnit.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textPriceUnit, View.GONE);
            helper.setText(R.id.text_price_live,String.valueOf(item.getLivePrice()));
            TextView textStockNum = helper.getView(R.id.textStockNum);
            TextView inStock = helper.getView(R.id.in_stock);
            String stockNum = item.getStockNum();
            // The stock line is shown only when stockNum is non-empty and the compareTo check
            // against "0" passes; otherwise the placeholder label is shown instead.
            if (TextUtils.isNotEmpty(stockNum) && TextUtils.compareTo(stockNum, "0")) {
                textStockNum.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(textStockNum, View.VISIBLE);
                inStock.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(inStock, View.GONE);
            } else {
                textStockNum.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(textStockNum, View.GONE);
                inStock.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(inStock, View.VISIBLE);
                inStock.setText("暂未设置库存");
            }
            // The text is assigned whichever view is visible; the unit goes through checkString
            // with "" as its second argument.
            textStockNum.setText(String.format("直播库存：%s%s", stockNum,
                    TextUtils.checkString(item.getCalcUnitName(), "")));
            textPriceOriginal.setText(String.format("￥%s", item.getSalePrice()));
            // setFlags replaces all paint flags, so anti-aliasing has to be restored on the next
            // line.
            textPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textPriceOriginal.getPaint().setAntiAlias(true);
            // The listener is replaced on each bind so that it captures this row's item; when the
            // dialog completes, the callback rebinds the row at the holder's adapter position as
            // of that moment.
            helper.getView(R.id.iv_live_edit).setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                new EditLiveGoodsInfoDialog(activity)
                        .injectData(item, complete -> notifyItemChanged(helper.getAdapterPosition()))
                .show();
            });
        } else {
            // Plain mode hides the live block and shows the price with its unit.
            layoutLive.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(layoutLive, View.GONE);
            textPrice.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textPrice, View.VISIBLE);
            textPriceUnit.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textPriceUnit, View.VISIBLE);
        }
    }
}
