package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

/**
 * Holds direct references to the six views of the item_list_commodity_sales layout, whose root
 * must be a LinearLayout.
 */
public final class ItemListCommoditySalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView textAgentName;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRemainNum;

  @NonNull
  public final TextView textSoldNum;

  @NonNull
  public final TextView textStockNum;

  private ItemListCommoditySalesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView textAgentName, @NonNull TextView textName,
      @NonNull TextView textRemainNum, @NonNull TextView textSoldNum,
      @NonNull TextView textStockNum) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.textAgentName = textAgentName;
    this.textName = textName;
    this.textRemainNum = textRemainNum;
    this.textSoldNum = textSoldNum;
    this.textStockNum = textStockNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCommoditySalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCommoditySalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the new root is returned; the parent only shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.item_list_commodity_sales, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCommoditySalesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // A failed lookup breaks out and skips construction; missingId keeps that view's field name,
    // so only the first absent view is named.
    missingId: {
      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "textAgentName";
      TextView textAgentName = rootView.findViewById(R.id.text_agent_name);
      if (textAgentName == null) {
        break missingId;
      }

      missingId = "textName";
      TextView textName = rootView.findViewById(R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      missingId = "textRemainNum";
      TextView textRemainNum = rootView.findViewById(R.id.text_remain_num);
      if (textRemainNum == null) {
        break missingId;
      }

      missingId = "textSoldNum";
      TextView textSoldNum = rootView.findViewById(R.id.text_sold_num);
      if (textSoldNum == null) {
        break missingId;
      }

      missingId = "textStockNum";
      TextView textStockNum = rootView.findViewById(R.id.text_stock_num);
      if (textStockNum == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a LinearLayout.
      return new ItemListCommoditySalesBinding((LinearLayout) rootView, llRoot, textAgentName,
          textName, textRemainNum, textSoldNum, textStockNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
