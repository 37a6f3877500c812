/*
 * Binds the item_list_shop layout by locating four required children under its LinearLayout root
 * and keeping them in final public fields. An instance comes from inflate, or from bind given an
 * already inflated view. Either way, a missing child ends in a NullPointerException whose message
 * names that child's field.
 */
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

public final class ItemListShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView textAgentName;

  @NonNull
  public final TextView textGoodsNum;

  @NonNull
  public final TextView textName;

  /**
   * Invoked only from bind, with arguments in the same order as the lookups there.
   */
  private ItemListShopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView textAgentName, @NonNull TextView textGoodsNum, @NonNull TextView textName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.textAgentName = textAgentName;
    this.textGoodsNum = textGoodsNum;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from parent when one is given, but is attached only by the
    // addView below.
    View root = inflater.inflate(R.layout.item_list_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListShopBinding bind(@NonNull View rootView) {
    String missingId;
    // A labeled block stands in for repeated throw statements: every null check breaks to the
    // single throw after the block, and only a full pass reaches the return.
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

      missingId = "textGoodsNum";
      TextView textGoodsNum = rootView.findViewById(R.id.text_goods_num);
      if (textGoodsNum == null) {
        break missingId;
      }

      missingId = "textName";
      TextView textName = rootView.findViewById(R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      return new ItemListShopBinding((LinearLayout) rootView, llRoot, textAgentName, textGoodsNum,
          textName);
    }
    // With ll_root and text_agent_name present but text_goods_num absent, this throws with
    // textGoodsNum.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
