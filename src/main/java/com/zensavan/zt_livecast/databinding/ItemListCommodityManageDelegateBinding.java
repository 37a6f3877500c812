package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

/**
 * Holds direct references to the views of the item_list_commodity_manage_delegate layout, whose
 * root must be a LinearLayout. All twenty views are required; a missing one stops binding before
 * an instance is built.
 */
public final class ItemListCommodityManageDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final TextView btnRecommend;

  @NonNull
  public final ImageView imageCommodity;

  @NonNull
  public final ImageView imageSelection;

  @NonNull
  public final ImageView ivShalvesDown;

  @NonNull
  public final RelativeLayout layoutLive;

  @NonNull
  public final View layoutMask;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlSku;

  @NonNull
  public final RelativeLayout rlSkuTwo;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPriceLive;

  @NonNull
  public final TextView textPriceOriginal;

  @NonNull
  public final TextView textRemain;

  @NonNull
  public final TextView textSku;

  @NonNull
  public final TextView textSold;

  @NonNull
  public final TextView textSort;

  @NonNull
  public final TextView textStock;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ItemListCommodityManageDelegateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDetail, @NonNull TextView btnRecommend,
      @NonNull ImageView imageCommodity, @NonNull ImageView imageSelection,
      @NonNull ImageView ivShalvesDown, @NonNull RelativeLayout layoutLive,
      @NonNull View layoutMask, @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlSku,
      @NonNull RelativeLayout rlSkuTwo, @NonNull TextView textName,
      @NonNull TextView textPriceLive, @NonNull TextView textPriceOriginal,
      @NonNull TextView textRemain, @NonNull TextView textSku, @NonNull TextView textSold,
      @NonNull TextView textSort, @NonNull TextView textStock, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnRecommend = btnRecommend;
    this.imageCommodity = imageCommodity;
    this.imageSelection = imageSelection;
    this.ivShalvesDown = ivShalvesDown;
    this.layoutLive = layoutLive;
    this.layoutMask = layoutMask;
    this.llRoot = llRoot;
    this.rlSku = rlSku;
    this.rlSkuTwo = rlSkuTwo;
    this.textName = textName;
    this.textPriceLive = textPriceLive;
    this.textPriceOriginal = textPriceOriginal;
    this.textRemain = textRemain;
    this.textSku = textSku;
    this.textSold = textSold;
    this.textSort = textSort;
    this.textStock = textStock;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCommodityManageDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's XML layout parameters are not built for
    // any parent type.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCommodityManageDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the new root rather than the parent. The
    // parent, when given, only supplies the type of layout parameters for the root.
    View root = inflater.inflate(R.layout.item_list_commodity_manage_delegate, parent, false);
    // Attaching happens by hand, so a null parent combined with attachToParent true ends in a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCommodityManageDelegateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // A failed lookup breaks out of this block and skips construction, reaching the throw with
    // missingId still set to that view's field name. Because views are checked in this order, only
    // the first absent one is reported.
    missingId: {
      missingId = "btnDetail";
      TextView btnDetail = rootView.findViewById(R.id.btn_detail);
      if (btnDetail == null) {
        break missingId;
      }

      missingId = "btnRecommend";
      TextView btnRecommend = rootView.findViewById(R.id.btn_recommend);
      if (btnRecommend == null) {
        break missingId;
      }

      missingId = "imageCommodity";
      ImageView imageCommodity = rootView.findViewById(R.id.image_commodity);
      if (imageCommodity == null) {
        break missingId;
      }

      missingId = "imageSelection";
      ImageView imageSelection = rootView.findViewById(R.id.image_selection);
      if (imageSelection == null) {
        break missingId;
      }

      missingId = "ivShalvesDown";
      ImageView ivShalvesDown = rootView.findViewById(R.id.iv_shalves_down);
      if (ivShalvesDown == null) {
        break missingId;
      }

      missingId = "layoutLive";
      // The generic findViewById result is cast on assignment, so a view with this id that is not
      // a RelativeLayout throws a ClassCastException rather than returning null.
      RelativeLayout layoutLive = rootView.findViewById(R.id.layoutLive);
      if (layoutLive == null) {
        break missingId;
      }

      missingId = "layoutMask";
      // Declared as View, so any widget type with this id satisfies the check.
      View layoutMask = rootView.findViewById(R.id.layout_mask);
      if (layoutMask == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "rlSku";
      RelativeLayout rlSku = rootView.findViewById(R.id.rl_sku);
      if (rlSku == null) {
        break missingId;
      }

      missingId = "rlSkuTwo";
      RelativeLayout rlSkuTwo = rootView.findViewById(R.id.rl_sku_two);
      if (rlSkuTwo == null) {
        break missingId;
      }

      missingId = "textName";
      TextView textName = rootView.findViewById(R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      missingId = "textPriceLive";
      TextView textPriceLive = rootView.findViewById(R.id.text_price_live);
      if (textPriceLive == null) {
        break missingId;
      }

      missingId = "textPriceOriginal";
      TextView textPriceOriginal = rootView.findViewById(R.id.text_price_original);
      if (textPriceOriginal == null) {
        break missingId;
      }

      missingId = "textRemain";
      TextView textRemain = rootView.findViewById(R.id.text_remain);
      if (textRemain == null) {
        break missingId;
      }

      missingId = "textSku";
      TextView textSku = rootView.findViewById(R.id.text_sku);
      if (textSku == null) {
        break missingId;
      }

      missingId = "textSold";
      TextView textSold = rootView.findViewById(R.id.text_sold);
      if (textSold == null) {
        break missingId;
      }

      missingId = "textSort";
      TextView textSort = rootView.findViewById(R.id.text_sort);
      if (textSort == null) {
        break missingId;
      }

      missingId = "textStock";
      TextView textStock = rootView.findViewById(R.id.text_stock);
      if (textStock == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tv2";
      TextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException after all
      // children were found.
      return new ItemListCommodityManageDelegateBinding((LinearLayout) rootView, btnDetail,
          btnRecommend, imageCommodity, imageSelection, ivShalvesDown, layoutLive, layoutMask,
          llRoot, rlSku, rlSkuTwo, textName, textPriceLive, textPriceOriginal, textRemain,
          textSku, textSold, textSort, textStock, tv1, tv2);
    }
    // missingId holds the Java field name, for example "btnDetail", not the XML id btn_detail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
