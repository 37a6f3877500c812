/*
 * Holds typed references to the nine checked child views of the activity_assist_insert layout,
 * whose root must be a LinearLayout. inflate builds the view tree from that layout and hands it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind resolves the views one by
 * one in declaration order and returns a binding only if every lookup succeeds. Because the
 * constructor is private, a binding always comes through bind, so callers can use any of the
 * non-null fields without checking them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAssistInsertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final ConstraintLayout clPlaceholder;

  @NonNull
  public final LinearLayout layoutSearchGoods;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSubmitAdd;

  @NonNull
  public final TextView textChosenLabel;

  @NonNull
  public final TextView textChosenValue;

  private ActivityAssistInsertBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull BLTextView btnConfirm, @NonNull ConstraintLayout clPlaceholder,
      @NonNull LinearLayout layoutSearchGoods, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlSubmitAdd,
      @NonNull TextView textChosenLabel, @NonNull TextView textChosenValue) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.clPlaceholder = clPlaceholder;
    this.layoutSearchGoods = layoutSearchGoods;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.rlSubmitAdd = rlSubmitAdd;
    this.textChosenLabel = textChosenLabel;
    this.textChosenValue = textChosenValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistInsertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root keeps only the attributes declared in the layout
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand afterwards ensures that bind
    // receives the layout's own root rather than the parent container.
    View root = inflater.inflate(R.layout.activity_assist_insert, parent, false);
    // A caller asking to attach must pass a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistInsertBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // The labeled block replaces nested ifs: any null lookup sets missingName and jumps past the
    // return straight to the exception.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        missingName = "btnBack";
        break missingId;
      }

      id = R.id.btn_confirm;
      BLTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        missingName = "btnConfirm";
        break missingId;
      }

      id = R.id.cl_placeholder;
      ConstraintLayout clPlaceholder = rootView.findViewById(id);
      if (clPlaceholder == null) {
        missingName = "clPlaceholder";
        break missingId;
      }

      id = R.id.layout_search_goods;
      LinearLayout layoutSearchGoods = rootView.findViewById(id);
      if (layoutSearchGoods == null) {
        missingName = "layoutSearchGoods";
        break missingId;
      }

      id = R.id.recycler;
      // If this lookup fails, btnBack through layoutSearchGoods were already found but
      // refreshLayout and the rest are never looked up, and the error names "recycler".
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        missingName = "recycler";
        break missingId;
      }

      id = R.id.refreshLayout;
      // SmartRefreshLayout is a third-party widget, so the view with this id in the layout has to
      // be that class or a subclass for the assignment to hold.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingName = "refreshLayout";
        break missingId;
      }

      id = R.id.rl_submit_add;
      RelativeLayout rlSubmitAdd = rootView.findViewById(id);
      if (rlSubmitAdd == null) {
        missingName = "rlSubmitAdd";
        break missingId;
      }

      id = R.id.text_chosen_label;
      TextView textChosenLabel = rootView.findViewById(id);
      if (textChosenLabel == null) {
        missingName = "textChosenLabel";
        break missingId;
      }

      id = R.id.text_chosen_value;
      TextView textChosenValue = rootView.findViewById(id);
      if (textChosenValue == null) {
        missingName = "textChosenValue";
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout, and getRoot returns it
      // with that type.
      return new ActivityAssistInsertBinding((LinearLayout) rootView, btnBack, btnConfirm,
          clPlaceholder, layoutSearchGoods, recycler, refreshLayout, rlSubmitAdd, textChosenLabel,
          textChosenValue);
    }
    // Only the first missing view is reported, because the block exits at the first null lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
