/*
 * Binds each CommodityItemBean to one row of a commodity management list built on
 * BaseQuickAdapter. The owner sets the edit-mode, hot and live-type fields through the setters,
 * and convert reads them on every bind. None of the setters refreshes the list, so a change shows
 * only once rows are bound again. Row views are recycled, so every visibility, background and
 * button label that convert touches is set in both branches of its condition, and no row keeps
 * state left from an earlier item. The fields are protected so that subclasses overriding convert
 * can read the same flags.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful.adapter;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.model.bean.LiveEnumBean;
import com.zensavan.common.model.bean.CommodityItemBean;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.utils.TextSpanUtils;

import java.util.List;

public class CommodityManageAdapter extends BaseQuickAdapter<CommodityItemBean, BaseViewHolder> {
    private static final String TAG = "CommodityManageAdapter";

    /**
     * When true, each row shows its selection marker, unless flagHot is also true.
     */
    protected boolean flagEditMode;
    protected boolean flagPredict = false; //预告商品页
    protected boolean flagOnline = true; //是否为在售商品
    /**
     * When true, the selection marker stays hidden even in edit mode.
     */
    protected boolean flagHot = false; //是否选品成功商品
    /**
     * Compared with LiveEnumBean.LiveType.Oneself in convert to decide whether the remaining-stock
     * line and the stock block appear; it stays 0 until setLiveType is called.
     */
    protected int liveType;

    public CommodityManageAdapter(int layoutResId, List<CommodityItemBean> data) {
        super(layoutResId, data);
        // Registers these child views with BaseQuickAdapter so that taps on them reach the
        // adapter's child-click listener; ll_root also reports long presses.
        addChildClickViewIds(R.id.btn_recommend, R.id.btn_modify, R.id.btn_detail, R.id.ll_root, R.id.layout_mask);
        addChildLongClickViewIds(R.id.ll_root);
    }

    /**
     * Takes effect only when rows are next bound; the caller has to trigger a rebind for the
     * markers to appear or disappear.
     */
    public void setFlagEditMode(boolean flagEditMode) {
        this.flagEditMode = flagEditMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityItemBean item) {
        ImageView imageSelection = helper.getView(R.id.image_selection);
        // The marker is visible only when edit mode is on and flagHot is off; its selected state
        // mirrors item.isSelect even while it is hidden.
        imageSelection.setVisibility(flagEditMode && !flagHot ? View.VISIBLE : View.GONE);
        imageSelection.setSelected(item.isSelect);
        TextView textSort = helper.getView(R.id.text_sort);
        TextView textName = helper.getView(R.id.text_name);
        RelativeLayout rlSku = helper.getView(R.id.rl_sku);
        TextView textSku = helper.getView(R.id.text_sku);
        TextView textRemain = helper.getView(R.id.text_remain);
        RelativeLayout rlStock = helper.getView(R.id.rl_stock);
        TextView textStockNum = helper.getView(R.id.text_stock_num);
        TextView textSoldNum = helper.getView(R.id.text_sold_num);
        TextView textPriceLive = helper.getView(R.id.text_price_live);
        TextView textPriceOriginal = helper.getView(R.id.text_price_original);
        TextView btnRecommend = helper.getView(R.id.btn_recommend);
        View layout_mask = helper.getView(R.id.layout_mask);
        View iv_shalves_down = helper.getView(R.id.iv_shalves_down);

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

        // The serial badge is hidden when getLocalSerial is null or empty; its text is still
        // assigned, so a visible badge never shows an older item's serial.
        int sortVisibility = TextUtils.isEmpty(item.getLocalSerial()) ? View.GONE : View.VISIBLE;
        textSort.setVisibility(sortVisibility);
        VdsAgent.onSetViewVisibility(textSort, sortVisibility);
        textSort.setText(item.getLocalSerial());
        //呈现直播价
        textPriceLive.setText(String.valueOf(item.getLivePrice()));
        //展示门市价
        String salePrice = item.getSalePrice();
        // With no sale price the original-price view is hidden; otherwise a sale price of "99" is
        // shown as "￥99".
        if (TextUtils.isEmpty(salePrice)) {
            textPriceOriginal.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textPriceOriginal, View.GONE);
        } else {
            textPriceOriginal.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textPriceOriginal, View.VISIBLE);
            textPriceOriginal.setText(String.format("￥%s", salePrice));
            // setFlags replaces the whole paint flag set, which also drops anti-aliasing, so
            // anti-aliasing is switched back on right after.
            textPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textPriceOriginal.getPaint().setAntiAlias(true);
        }

        //商品图片
        Glide.with(helper.itemView.getContext())
                .load(item.getPicUrl())
                .placeholder(R.mipmap.no_pici)
                .error(R.mipmap.no_pici)
                .into((ImageView) helper.getView(R.id.image_commodity));
        // The plain name is set first so that rows without a hot recommendation get it; the block
        // below overwrites it with a tagged version.
        textName.setText(item.getSpuName());
        textSku.setText(item.getSkuSpec());

        if (item.isHotRecommend()) {

            // The tag layout is inflated with no parent; it is drawn through TagSpan rather than
            // added to the row.
            View tagView = LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.span_tag_recommend, null);
            String recommend_temp = "主推中" + item.getSpuName();
            SpannableString spannableString = new SpannableString(recommend_temp);
            TextSpanUtils.TagSpan tagSpan = new TextSpanUtils.TagSpan("主推中", tagView, (TextView) tagView.findViewById(R.id.text_tag));
            // The prefix is always at the start, so for a name "Tea" the text is "主推中Tea" and the
            // span covers indices 0 to 3, the three prefix characters.
            spannableString.setSpan(tagSpan, recommend_temp.indexOf("主推中"), recommend_temp.indexOf("主推中") + "主推中".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            textName.setText(spannableString);
        }

        // The remaining-stock line and the stock block appear only for this live type; for
        // example, an empty remain count with unit "kg" reads "剩余库存：0kg".
        if (liveType == LiveEnumBean.LiveType.Oneself) {
            textRemain.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textRemain, View.VISIBLE);
            textRemain.setText(String.format("剩余库存：%s%s",
                    TextUtils.isEmpty(item.getRemainNum()) ? "0" : item.getRemainNum(),
                    TextUtils.isEmpty(item.getCalcUnitName()) ? "" : item.getCalcUnitName()));
            rlStock.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlStock, View.VISIBLE);
        } else {
            textRemain.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textRemain, View.GONE);
            rlStock.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlStock, View.GONE);
        }

        // The live stock and sold counts are filled in for every live type, even when rlStock is
        // hidden; an empty count shows as 0, and an empty unit adds nothing.
        textStockNum.setText(String.format("直播库存：%s%s",
                TextUtils.isEmpty(item.getStockNum()) ? "0" : item.getStockNum(),
                TextUtils.isEmpty(item.getCalcUnitName()) ? "" : item.getCalcUnitName()));
        textSoldNum.setText(String.format("已售：%s%s",
                TextUtils.isEmpty(item.getSelledNum()) ? "0" : item.getSelledNum(),
                TextUtils.isEmpty(item.getCalcUnitName()) ? "" : item.getCalcUnitName()));

        // Hot rows get the highlighted serial background and a blue end-push label, and other rows
        // get the plain background and a white start-push label; both branches set all four
        // properties because of recycling.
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

    public void setFlagPredict(boolean flagPredict) {
        this.flagPredict = flagPredict;
    }

    public void setFlagOnline(boolean flagOnline) {
        this.flagOnline = flagOnline;
    }

    /**
     * Like the other setters, this only affects rows bound after the call.
     */
    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setFlagHot(boolean flagHot) {
        this.flagHot = flagHot;
    }
}
