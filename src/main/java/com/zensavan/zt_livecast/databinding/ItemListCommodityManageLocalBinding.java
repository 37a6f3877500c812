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
 * Holds direct references to the views of the item_list_commodity_manage_local layout, whose root
 * must be a LinearLayout. An instance is only created once all sixteen views were found.
 */
public final class ItemListCommodityManageLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView textSort;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ItemListCommodityManageLocalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRecommend, @NonNull ImageView imageCommodity,
      @NonNull ImageView imageSelection, @NonNull ImageView ivShalvesDown,
      @NonNull RelativeLayout layoutLive, @NonNull View layoutMask, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlSku, @NonNull TextView textName, @NonNull TextView textPriceLive,
      @NonNull TextView textPriceOriginal, @NonNull TextView textRemain, @NonNull TextView textSku,
      @NonNull TextView textSort, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.btnRecommend = btnRecommend;
    this.imageCommodity = imageCommodity;
    this.imageSelection = imageSelection;
    this.ivShalvesDown = ivShalvesDown;
    this.layoutLive = layoutLive;
    this.layoutMask = layoutMask;
    this.llRoot = llRoot;
    this.rlSku = rlSku;
    this.textName = textName;
    this.textPriceLive = textPriceLive;
    this.textPriceOriginal = textPriceOriginal;
    this.textRemain = textRemain;
    this.textSku = textSku;
    this.textSort = textSort;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCommodityManageLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached and the root's layout parameters are not created for a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCommodityManageLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the new root instead of the parent;
    // passing the parent still lets the root's layout parameters match it.
    View root = inflater.inflate(R.layout.item_list_commodity_manage_local, parent, false);
    // Attaching is manual, so attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCommodityManageLocalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // The first failed lookup breaks out here, skipping construction and leaving missingId on that
    // view's field name for the throw below.
    missingId: {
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
      // The generic lookup is cast on assignment, so a non-RelativeLayout view with this id throws
      // a ClassCastException instead of returning null.
      RelativeLayout layoutLive = rootView.findViewById(R.id.layoutLive);
      if (layoutLive == null) {
        break missingId;
      }

      missingId = "layoutMask";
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

      missingId = "textSort";
      TextView textSort = rootView.findViewById(R.id.text_sort);
      if (textSort == null) {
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

      // The cast throws a ClassCastException when the root is not a LinearLayout.
      return new ItemListCommodityManageLocalBinding((LinearLayout) rootView, btnRecommend,
          imageCommodity, imageSelection, ivShalvesDown, layoutLive, layoutMask, llRoot, rlSku,
          textName, textPriceLive, textPriceOriginal, textRemain, textSku, textSort, tv1, tv2);
    }
    // Reports the field name, such as "btnRecommend", rather than the resource name btn_recommend.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
