/*
 * Holds typed references to the twelve checked child views of the activity_commodity_insert_local
 * layout, whose root must be a LinearLayout. inflate builds the tree from that layout and hands it
 * to bind, and bind can also be used on a root that is already inflated. bind resolves every view
 * in declaration order, from btnBack to textChosenValue, and aborts with a NullPointerException at
 * the first one not found. The constructor is private, so each instance comes from bind with all
 * twelve fields non-null. The two RecyclerView fields come from separate ids, recycler and
 * recyclerCommoditySelected, so the layout has to keep both.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityCommodityInsertLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final ConstraintLayout clPlaceholder;

  @NonNull
  public final EditText editKeywords;

  @NonNull
  public final LinearLayout layoutSearchGoods;

  @NonNull
  public final LinearLayout layoutSelected;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Resolved from its own id, separate from recycler, so removing either list from the layout
   * makes bind fail.
   */
  @NonNull
  public final RecyclerView recyclerCommoditySelected;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSubmitAdd;

  @NonNull
  public final TextView textChosenLabel;

  @NonNull
  public final TextView textChosenValue;

  private ActivityCommodityInsertLocalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull BLTextView btnConfirm,
      @NonNull ConstraintLayout clPlaceholder, @NonNull EditText editKeywords,
      @NonNull LinearLayout layoutSearchGoods, @NonNull LinearLayout layoutSelected,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerCommoditySelected,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlSubmitAdd,
      @NonNull TextView textChosenLabel, @NonNull TextView textChosenValue) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.clPlaceholder = clPlaceholder;
    this.editKeywords = editKeywords;
    this.layoutSearchGoods = layoutSearchGoods;
    this.layoutSelected = layoutSelected;
    this.recycler = recycler;
    this.recyclerCommoditySelected = recyclerCommoditySelected;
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
  public static ActivityCommodityInsertLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the result is a detached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityInsertLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root that bind expects;
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_commodity_insert_local, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityInsertLocalBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Holds the twelve lookups; each null result sets missingName and leaves the block through
    // break, skipping the constructor call.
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

      id = R.id.edit_keywords;
      // The view under this id must be an EditText or a subclass, since the result is assigned to
      // that type.
      EditText editKeywords = rootView.findViewById(id);
      if (editKeywords == null) {
        missingName = "editKeywords";
        break missingId;
      }

      id = R.id.layout_search_goods;
      LinearLayout layoutSearchGoods = rootView.findViewById(id);
      if (layoutSearchGoods == null) {
        missingName = "layoutSearchGoods";
        break missingId;
      }

      id = R.id.layout_selected;
      LinearLayout layoutSelected = rootView.findViewById(id);
      if (layoutSelected == null) {
        missingName = "layoutSelected";
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        missingName = "recycler";
        break missingId;
      }

      id = R.id.recyclerCommoditySelected;
      // Looked up after recycler: if recycler is missing the error names "recycler" and this
      // lookup never runs.
      RecyclerView recyclerCommoditySelected = rootView.findViewById(id);
      if (recyclerCommoditySelected == null) {
        missingName = "recyclerCommoditySelected";
        break missingId;
      }

      id = R.id.refreshLayout;
      // If this lookup fails, the eight views before it are dropped with the locals and the
      // exception names "refreshLayout".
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

      // The cast needs the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException even after all twelve lookups succeeded.
      return new ActivityCommodityInsertLocalBinding((LinearLayout) rootView, btnBack, btnConfirm,
          clPlaceholder, editKeywords, layoutSearchGoods, layoutSelected, recycler,
          recyclerCommoditySelected, refreshLayout, rlSubmitAdd, textChosenLabel, textChosenValue);
    }
    // Reports only the first missing view; a layout that lacks several views has to be fixed and
    // rebound one missing view at a time to find them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
