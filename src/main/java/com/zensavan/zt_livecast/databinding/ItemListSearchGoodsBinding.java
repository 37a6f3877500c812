/*
 * Wraps the item_list_search_goods layout behind a LinearLayout root; its fifteen required child
 * views cover images, text fields and two nested containers. The inflate overloads build or attach
 * the tree and hand it to bind. bind resolves each child by resource ID in declaration order and
 * stops at the first miss, throwing with that child's field name. Otherwise it passes all fifteen
 * references to the private constructor in the same order. The resulting fields are final and
 * never reassigned, so one instance stays tied to one inflated row.
 */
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

public final class ItemListSearchGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCommodity;

  @NonNull
  public final ImageView imageSelection;

  @NonNull
  public final TextView inStock;

  @NonNull
  public final ImageView ivLiveEdit;

  @NonNull
  public final RelativeLayout layoutLive;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceLive;

  @NonNull
  public final TextView textPriceOriginal;

  @NonNull
  public final TextView textPriceUnit;

  @NonNull
  public final TextView textSkuName;

  @NonNull
  public final TextView textStockNum;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Parameter order matches both the field list and the argument list in bind; swapping two
   * same-typed arguments, such as the many TextViews, would still compile but would bind the wrong
   * views.
   */
  private ItemListSearchGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCommodity, @NonNull ImageView imageSelection,
      @NonNull TextView inStock, @NonNull ImageView ivLiveEdit,
      @NonNull RelativeLayout layoutLive, @NonNull LinearLayout llRoot,
      @NonNull TextView textName, @NonNull TextView textPrice, @NonNull TextView textPriceLive,
      @NonNull TextView textPriceOriginal, @NonNull TextView textPriceUnit,
      @NonNull TextView textSkuName, @NonNull TextView textStockNum, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.imageCommodity = imageCommodity;
    this.imageSelection = imageSelection;
    this.inStock = inStock;
    this.ivLiveEdit = ivLiveEdit;
    this.layoutLive = layoutLive;
    this.llRoot = llRoot;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textPriceLive = textPriceLive;
    this.textPriceOriginal = textPriceOriginal;
    this.textPriceUnit = textPriceUnit;
    this.textSkuName = textSkuName;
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
  public static ItemListSearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, then binds; the caller is left to add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent for layout parameters only; adding to it is handled by the
    // branch below, so it happens once.
    View root = inflater.inflate(R.layout.item_list_search_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSearchGoodsBinding bind(@NonNull View rootView) {
    // Set to a field name just before each lookup, so at the throw it still reads the name of the
    // lookup that returned null.
    String missingId;
    missingId: {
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

      missingId = "inStock";
      TextView inStock = rootView.findViewById(R.id.in_stock);
      if (inStock == null) {
        break missingId;
      }

      missingId = "ivLiveEdit";
      ImageView ivLiveEdit = rootView.findViewById(R.id.iv_live_edit);
      if (ivLiveEdit == null) {
        break missingId;
      }

      missingId = "layoutLive";
      // Most IDs are the snake_case form of the field name, but layoutLive, textSkuName and
      // textStockNum use IDs spelled exactly like the field, so renaming either side must keep the
      // pair in step.
      RelativeLayout layoutLive = rootView.findViewById(R.id.layoutLive);
      if (layoutLive == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "textName";
      TextView textName = rootView.findViewById(R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      missingId = "textPrice";
      TextView textPrice = rootView.findViewById(R.id.text_price);
      if (textPrice == null) {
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

      missingId = "textPriceUnit";
      TextView textPriceUnit = rootView.findViewById(R.id.text_price_unit);
      if (textPriceUnit == null) {
        break missingId;
      }

      missingId = "textSkuName";
      TextView textSkuName = rootView.findViewById(R.id.textSkuName);
      if (textSkuName == null) {
        break missingId;
      }

      missingId = "textStockNum";
      TextView textStockNum = rootView.findViewById(R.id.textStockNum);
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

      // Reached only when all fifteen lookups are non-null; the cast fails with ClassCastException
      // if the root passed in is not a LinearLayout.
      return new ItemListSearchGoodsBinding((LinearLayout) rootView, imageCommodity, imageSelection,
          inStock, ivLiveEdit, layoutLive, llRoot, textName, textPrice, textPriceLive,
          textPriceOriginal, textPriceUnit, textSkuName, textStockNum, tv1, tv2);
    }
    // For example, if image_commodity and image_selection are found but in_stock is not, the
    // message is the fixed prefix followed by inStock, and the twelve later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
