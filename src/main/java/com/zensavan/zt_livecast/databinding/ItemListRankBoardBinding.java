/*
 * Holds the five child views of one item_list_rank_board row together with its RelativeLayout
 * root. Either inflate overload produces the view tree and defers to bind. bind looks the children
 * up in a fixed order and either returns the filled holder or throws a NullPointerException naming
 * the first child absent from the tree.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

public final class ItemListRankBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSort;

  /**
   * Only bind calls this, after all five lookups succeeded.
   */
  private ItemListRankBoardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivSort, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSort = ivSort;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRankBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRankBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_rank_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRankBoardBinding bind(@NonNull View rootView) {
    // Lookups go ivHead, ivSort, tvName, tvNumber, tvSort; the labeled break ends the sequence at
    // the first null, so with iv_sort absent the error names ivSort even if later views are also
    // missing.
    String missingId;
    missingId: {
      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivSort";
      ImageView ivSort = rootView.findViewById(R.id.iv_sort);
      if (ivSort == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvNumber";
      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      missingId = "tvSort";
      TextView tvSort = rootView.findViewById(R.id.tv_sort);
      if (tvSort == null) {
        break missingId;
      }

      return new ItemListRankBoardBinding((RelativeLayout) rootView, ivHead, ivSort, tvName,
          tvNumber, tvSort);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
