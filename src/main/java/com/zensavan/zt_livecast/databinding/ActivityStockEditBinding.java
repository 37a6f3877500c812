/*
 * Inflates the activity_stock_edit layout, or wraps a tree already built from it, and binds seven
 * child views to public final fields under a FrameLayout root. These are two AppCompatEditText,
 * two AppCompatTextView and three TextView fields. inflate hands the tree to bind, which resolves
 * all seven views and alone constructs the binding.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

public final class ActivityStockEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatEditText editLimit;

  @NonNull
  public final AppCompatEditText editNumber;

  @NonNull
  public final TextView textRemainNum;

  @NonNull
  public final TextView textSoldNum;

  @NonNull
  public final TextView textStockNum;

  @NonNull
  public final AppCompatTextView textTitle;

  private ActivityStockEditBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatEditText editLimit,
      @NonNull AppCompatEditText editNumber, @NonNull TextView textRemainNum,
      @NonNull TextView textSoldNum, @NonNull TextView textStockNum,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editLimit = editLimit;
    this.editNumber = editNumber;
    this.textRemainNum = textRemainNum;
    this.textSoldNum = textSoldNum;
    this.textStockNum = textStockNum;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is never allowed to attach, so bind always receives the layout root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_stock_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockEditBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Seven lookups run in field order and stop at the first null. For example, if edit_limit is
    // missing, editNumber and the later views are not looked up, and the message ends in
    // "editLimit".
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        missingId = "btnConfirm";
        break missingId;
      }

      id = R.id.edit_limit;
      // Bound as AppCompatEditText, so the view under this ID must be that class or a subclass, or
      // the assignment throws ClassCastException.
      AppCompatEditText editLimit = rootView.findViewById(id);
      if (editLimit == null) {
        missingId = "editLimit";
        break missingId;
      }

      id = R.id.edit_number;
      AppCompatEditText editNumber = rootView.findViewById(id);
      if (editNumber == null) {
        missingId = "editNumber";
        break missingId;
      }

      id = R.id.text_remain_num;
      TextView textRemainNum = rootView.findViewById(id);
      if (textRemainNum == null) {
        missingId = "textRemainNum";
        break missingId;
      }

      id = R.id.text_sold_num;
      TextView textSoldNum = rootView.findViewById(id);
      if (textSoldNum == null) {
        missingId = "textSoldNum";
        break missingId;
      }

      id = R.id.text_stock_num;
      TextView textStockNum = rootView.findViewById(id);
      if (textStockNum == null) {
        missingId = "textStockNum";
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        missingId = "textTitle";
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, matching the type getRoot returns.
      return new ActivityStockEditBinding((FrameLayout) rootView, btnConfirm, editLimit, editNumber,
          textRemainNum, textSoldNum, textStockNum, textTitle);
    }
    // Only reachable by a break, so missingId is set; a partial binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
