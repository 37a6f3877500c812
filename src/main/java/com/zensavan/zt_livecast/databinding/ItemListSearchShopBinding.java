/*
 * Gives typed access to the five children of the item_list_search_shop layout under a LinearLayout
 * root, including a RecyclerView and a BLTextView from the com.noober.background library. inflate
 * creates the tree, and bind pulls each child out by ID, throwing with the field name of the first
 * one not found. Once built, the instance simply exposes those references.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;
import com.noober.background.view.BLTextView;

public final class ItemListSearchShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set in this
   * class, so the code that uses this binding has to supply them.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final BLTextView tvGoShop;

  @NonNull
  public final TextView tvShopName;

  private ItemListSearchShopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvGoods, @NonNull TextView tvCategory, @NonNull BLTextView tvGoShop,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rvGoods = rvGoods;
    this.tvCategory = tvCategory;
    this.tvGoShop = tvGoShop;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSearchShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSearchShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_search_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSearchShopBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "rvGoods";
      RecyclerView rvGoods = rootView.findViewById(R.id.rv_goods);
      if (rvGoods == null) {
        break missingId;
      }

      missingId = "tvCategory";
      TextView tvCategory = rootView.findViewById(R.id.tv_category);
      if (tvCategory == null) {
        break missingId;
      }

      missingId = "tvGoShop";
      // findViewById is generic, so the declared type BLTextView is what the result is cast to; a
      // view of another class under tv_go_shop fails with ClassCastException here rather than
      // yielding null.
      BLTextView tvGoShop = rootView.findViewById(R.id.tv_go_shop);
      if (tvGoShop == null) {
        break missingId;
      }

      missingId = "tvShopName";
      TextView tvShopName = rootView.findViewById(R.id.tv_shop_name);
      if (tvShopName == null) {
        break missingId;
      }

      return new ItemListSearchShopBinding((LinearLayout) rootView, llRoot, rvGoods, tvCategory,
          tvGoShop, tvShopName);
    }
    // The name in the message is whichever lookup was running when break fired, e.g. rvGoods if
    // ll_root exists but rv_goods does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
