/*
 * Binds commodity rows into item_list_commodity_manage_delegate, whatever layout id the
 * constructor receives, and reuses the parent adapter's flags and click registrations. Its convert
 * replaces the parent's entirely, without calling super. The stock, sold and remaining-stock texts
 * are filled on every bind, with no branch on liveType and no stock container to toggle. The mask,
 * serial badge, prices, image and hot-recommend handling follow the same rules as the parent.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful.adapter;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.model.bean.CommodityItemBean;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.utils.TextSpanUtils;

import java.util.List;

public class CommodityManageAdapterDelegate extends CommodityManageAdapter {
    public CommodityManageAdapterDelegate(int layoutResId, List<CommodityItemBean> data) {
        // The layoutResId argument is not passed on; the parent constructor still registers the
        // same child click and long-click ids for this layout.
        super(R.layout.item_list_commodity_manage_delegate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityItemBean item) {
        ImageView imageSelection = helper.getView(R.id.image_selection);
        // The marker shows only in edit mode with flagHot off, and its selected state always
        // follows item.isSelect.
        imageSelection.setVisibility(flagEditMode && !flagHot ? View.VISIBLE : View.GONE);
        imageSelection.setSelected(item.isSelect);
        TextView textSort = helper.getView(R.id.text_sort);
        TextView textName = helper.getView(R.id.text_name);
        TextView textSku = helper.getView(R.id.text_sku);
        TextView textPriceLive = helper.getView(R.id.text_price_live);
        TextView textPriceOriginal = helper.getView(R.id.text_price_original);
        TextView btnRecommend = helper.getView(R.id.btn_recommend);
        View layout_mask = helper.getView(R.id.layout_mask);
        View iv_shalves_down = helper.getView(R.id.iv_shalves_down);
        // This layout uses the ids text_stock and text_sold, where the parent's layout uses
        // text_stock_num and text_sold_num.
        TextView tvStockNum = helper.getView(R.id.text_stock);
        TextView tvSellNum = helper.getView(R.id.text_sold);
        TextView textRemain = helper.getView(R.id.text_remain);

        //商品下架时

        if (!item.isShelvesStatusBool()) {
            layout_mask.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layout_mask, View.VISIBLE);
            iv_shalves_down.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(iv_shalves_down, View.VISIBLE);
        } else {
            layout_mask.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(layout_mask, View.GONE);
            iv_shalves_down.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(iv_shalves_down, View.GONE);
        }

        // A null or empty serial hides the badge, but its text is still overwritten on every bind.
        int sortVisibility = TextUtils.isEmpty(item.getLocalSerial()) ? View.GONE : View.VISIBLE;
        textSort.setVisibility(sortVisibility);
        VdsAgent.onSetViewVisibility(textSort, sortVisibility);
        textSort.setText(item.getLocalSerial());
        //呈现直播价
        textPriceLive.setText(String.valueOf(item.getLivePrice()));
        //展示门市价
        String salePrice = item.getSalePrice();
        // An empty sale price hides the original price; "99" is shown as "￥99".
        if (TextUtils.isEmpty(salePrice)) {
            textPriceOriginal.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textPriceOriginal, View.GONE);
        } else {
            textPriceOriginal.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textPriceOriginal, View.VISIBLE);
            textPriceOriginal.setText(String.format("￥%s", salePrice));
            // setFlags replaces all paint flags, including anti-aliasing, so anti-aliasing is set
            // again on the next line.
            textPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textPriceOriginal.getPaint().setAntiAlias(true);
        }

        // Each count falls back to "0" when empty and the unit falls back to ""; for example, a
        // stock of "5" with no unit gives "直播库存：5".
        tvStockNum.setText(String.format("直播库存：%s%s",
                TextUtils.isEmpty(item.getStockNum()) ? "0" : item.getStockNum(),
                TextUtils.isEmpty(item.getCalcUnitName()) ? "" : item.getCalcUnitName()));
        tvSellNum.setText(String.format("已售：%s%s",
                TextUtils.isEmpty(item.getSelledNum()) ? "0" : item.getSelledNum(),
                TextUtils.isEmpty(item.getCalcUnitName()) ? "" : item.getCalcUnitName()));
        textRemain.setText(String.format("剩余库存：%s%s",
                TextUtils.isEmpty(item.getRemainNum()) ? "0" : item.getRemainNum(),
                TextUtils.isEmpty(item.getCalcUnitName()) ? "" : item.getCalcUnitName()));


        //商品图片
        Glide.with(helper.itemView.getContext())
                .load(item.getPicUrl())
                .placeholder(R.mipmap.no_pici)
                .error(R.mipmap.no_pici)
                .into((ImageView) helper.getView(R.id.image_commodity));
        // The plain name is set first so that rows without a hot recommendation show it; hot rows
        // overwrite it below.
        textName.setText(item.getSpuName());
        textSku.setText(item.getSkuSpec());

        if (item.isHotRecommend()) {

            View tagView = LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.span_tag_recommend, null);
            String recommend_temp = "主推中" + item.getSpuName();
            SpannableString spannableString = new SpannableString(recommend_temp);
            TextSpanUtils.TagSpan tagSpan = new TextSpanUtils.TagSpan("主推中", tagView, (TextView) tagView.findViewById(R.id.text_tag));
            // indexOf finds the prefix at 0, so for the name "Tea" the span covers indices 0 to 3
            // of "主推中Tea".
            spannableString.setSpan(tagSpan, recommend_temp.indexOf("主推中"), recommend_temp.indexOf("主推中") + "主推中".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            textName.setText(spannableString);
        }

        // Hot and other rows each set the serial background, the button background, the label and
        // the colour, so recycled rows switch cleanly.
        if (item.isHotRecommend()) {
            textSort.setBackgroundResource(R.drawable.zb_commodity_entry_yesposition);
            btnRecommend.setBackgroundResource(R.drawable.zb_commodity_yesmainpush);
            btnRecommend.setText("结束主推");
            btnRecommend.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.blue));
        } else {
            textSort.setBackgroundResource(R.drawable.zb_commodity_entry_noposition);
            btnRecommend.setBackgroundResource(R.drawable.zb_commodity_nomainpush);
            btnRecommend.setText("窗口主推");
            btnRecommend.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.white));
        }
    }
}
