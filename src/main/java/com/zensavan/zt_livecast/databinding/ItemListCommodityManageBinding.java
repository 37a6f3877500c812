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

import com.zensavan.common.widget.AutoRelativeLayout;
import com.zensavan.zt_livecast.R;

/**
 * Holds direct references to the views of the item_list_commodity_manage layout, whose root must
 * be a LinearLayout. Every field is required, so an instance exists only when all twenty views
 * were found.
 */
public final class ItemListCommodityManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnModify;

  @NonNull
  public final TextView btnRecommend;

  @NonNull
  public final ImageView imageCommodity;

  @NonNull
  public final ImageView imageSelection;

  @NonNull
  public final ImageView ivShalvesDown;

  @NonNull
  public final AutoRelativeLayout layoutLive;

  @NonNull
  public final View layoutMask;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlSku;

  @NonNull
  public final RelativeLayout rlStock;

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
  public final TextView textSoldNum;

  @NonNull
  public final TextView textSort;

  @NonNull
  public final TextView textStockNum;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ItemListCommodityManageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnModify, @NonNull TextView btnRecommend,
      @NonNull ImageView imageCommodity, @NonNull ImageView imageSelection,
      @NonNull ImageView ivShalvesDown, @NonNull AutoRelativeLayout layoutLive,
      @NonNull View layoutMask, @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlSku,
      @NonNull RelativeLayout rlStock, @NonNull TextView textName,
      @NonNull TextView textPriceLive, @NonNull TextView textPriceOriginal,
      @NonNull TextView textRemain, @NonNull TextView textSku, @NonNull TextView textSoldNum,
      @NonNull TextView textSort, @NonNull TextView textStockNum, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.btnRecommend = btnRecommend;
    this.imageCommodity = imageCommodity;
    this.imageSelection = imageSelection;
    this.ivShalvesDown = ivShalvesDown;
    this.layoutLive = layoutLive;
    this.layoutMask = layoutMask;
    this.llRoot = llRoot;
    this.rlSku = rlSku;
    this.rlStock = rlStock;
    this.textName = textName;
    this.textPriceLive = textPriceLive;
    this.textPriceOriginal = textPriceOriginal;
    this.textRemain = textRemain;
    this.textSku = textSku;
    this.textSoldNum = textSoldNum;
    this.textSort = textSort;
    this.textStockNum = textStockNum;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCommodityManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout parameters have no parent type
    // to be built for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCommodityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. The parent is still passed so the root's layout parameters are generated for it.
    View root = inflater.inflate(R.layout.item_list_commodity_manage, parent, false);
    // Attaching is done by hand afterwards; attachToParent true with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCommodityManageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // Breaking out of this block skips construction and falls through to the throw below, with
    // missingId naming the view that failed. The check order decides which name is reported when
    // several views are absent.
    missingId: {
      missingId = "btnModify";
      TextView btnModify = rootView.findViewById(R.id.btn_modify);
      if (btnModify == null) {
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
      // findViewById is generic, so a view with this id that is not an AutoRelativeLayout fails
      // here with a ClassCastException instead of yielding null.
      AutoRelativeLayout layoutLive = rootView.findViewById(R.id.layoutLive);
      if (layoutLive == null) {
        break missingId;
      }

      missingId = "layoutMask";
      // Typed as plain View, so any widget carrying this id is accepted.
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

      missingId = "rlStock";
      RelativeLayout rlStock = rootView.findViewById(R.id.rl_stock);
      if (rlStock == null) {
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

      missingId = "textSoldNum";
      TextView textSoldNum = rootView.findViewById(R.id.text_sold_num);
      if (textSoldNum == null) {
        break missingId;
      }

      missingId = "textSort";
      TextView textSort = rootView.findViewById(R.id.text_sort);
      if (textSort == null) {
        break missingId;
      }

      missingId = "textStockNum";
      TextView textStockNum = rootView.findViewById(R.id.text_stock_num);
      if (textStockNum == null) {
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

      // The cast throws a ClassCastException if the bound root is not a LinearLayout, even when
      // every child was found.
      return new ItemListCommodityManageBinding((LinearLayout) rootView, btnModify, btnRecommend,
          imageCommodity, imageSelection, ivShalvesDown, layoutLive, layoutMask, llRoot, rlSku,
          rlStock, textName, textPriceLive, textPriceOriginal, textRemain, textSku, textSoldNum,
          textSort, textStockNum, tv1, tv2);
    }
    // The message carries the field name, such as "btnModify", not the resource name btn_modify.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
