/*
 * Builds or wraps the activity_commodity_manage_online layout and exposes its LinearLayout root
 * and seventeen child views as final typed fields. These use the same ids and field names as the
 * local commodity binding. Only the static factories create instances: the inflate overloads
 * produce the tree and forward it to bind. bind finds each id under the root in a fixed order and
 * either constructs the binding or throws on the first view it cannot find.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCommodityManageOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final CheckBox btnSelectAll;

  @NonNull
  public final TextView btnSetBottom;

  @NonNull
  public final TextView btnSetTop;

  @NonNull
  public final TextView btnShalvesDown;

  @NonNull
  public final TextView btnShalvesUp;

  @NonNull
  public final ConstraintLayout clPlaceholder;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llCheckBox;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerHot;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout relativeOperation;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTotal;

  /**
   * Callers cannot reach this constructor; bind invokes it only after every lookup returned
   * non-null, so no field is null after construction.
   */
  private ActivityCommodityManageOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAdd, @NonNull ImageView btnBack, @NonNull TextView btnEdit,
      @NonNull CheckBox btnSelectAll, @NonNull TextView btnSetBottom, @NonNull TextView btnSetTop,
      @NonNull TextView btnShalvesDown, @NonNull TextView btnShalvesUp,
      @NonNull ConstraintLayout clPlaceholder, @NonNull View divider,
      @NonNull LinearLayout llCheckBox, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerHot, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout relativeOperation, @NonNull TextView textTitle,
      @NonNull TextView textTotal) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnSelectAll = btnSelectAll;
    this.btnSetBottom = btnSetBottom;
    this.btnSetTop = btnSetTop;
    this.btnShalvesDown = btnShalvesDown;
    this.btnShalvesUp = btnShalvesUp;
    this.clPlaceholder = clPlaceholder;
    this.divider = divider;
    this.llCheckBox = llCheckBox;
    this.recycler = recycler;
    this.recyclerHot = recyclerHot;
    this.refreshLayout = refreshLayout;
    this.relativeOperation = relativeOperation;
    this.textTitle = textTitle;
    this.textTotal = textTotal;
  }

  /**
   * Returns the very view passed to bind; the LinearLayout return type narrows the ViewBinding
   * contract so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, yielding a detached root without layout
   * parameters derived from a parent.
   */
  @NonNull
  public static ActivityCommodityManageOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent fails with a NullPointerException at
   * parent.addView.
   */
  @NonNull
  public static ActivityCommodityManageOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout parameters
    // for that parent yet still return the root, not the parent; the conditional addView then
    // performs any attachment before bind runs.
    View root = inflater.inflate(R.layout.activity_commodity_manage_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, as long as its root is a LinearLayout and each of the
   * seventeen ids is present somewhere in it, the root included.
   */
  @NonNull
  public static ActivityCommodityManageOnlineBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup records the field's name in missingId and breaks to the throw, so later
    // views are never searched. Example: with every view present except recycler_hot, the first
    // twelve lookups succeed, missingId becomes "recyclerHot" and the message is "Missing required
    // view with ID: recyclerHot".
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        missingId = "btnAdd";
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        missingId = "btnBack";
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        missingId = "btnEdit";
        break missingId;
      }

      id = R.id.btn_select_all;
      CheckBox btnSelectAll = rootView.findViewById(id);
      if (btnSelectAll == null) {
        missingId = "btnSelectAll";
        break missingId;
      }

      id = R.id.btn_set_bottom;
      TextView btnSetBottom = rootView.findViewById(id);
      if (btnSetBottom == null) {
        missingId = "btnSetBottom";
        break missingId;
      }

      id = R.id.btn_set_top;
      TextView btnSetTop = rootView.findViewById(id);
      if (btnSetTop == null) {
        missingId = "btnSetTop";
        break missingId;
      }

      id = R.id.btn_shalves_down;
      TextView btnShalvesDown = rootView.findViewById(id);
      if (btnShalvesDown == null) {
        missingId = "btnShalvesDown";
        break missingId;
      }

      id = R.id.btn_shalves_up;
      TextView btnShalvesUp = rootView.findViewById(id);
      if (btnShalvesUp == null) {
        missingId = "btnShalvesUp";
        break missingId;
      }

      id = R.id.cl_placeholder;
      ConstraintLayout clPlaceholder = rootView.findViewById(id);
      if (clPlaceholder == null) {
        missingId = "clPlaceholder";
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      id = R.id.ll_check_box;
      LinearLayout llCheckBox = rootView.findViewById(id);
      if (llCheckBox == null) {
        missingId = "llCheckBox";
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        missingId = "recycler";
        break missingId;
      }

      id = R.id.recycler_hot;
      RecyclerView recyclerHot = rootView.findViewById(id);
      if (recyclerHot == null) {
        missingId = "recyclerHot";
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      id = R.id.relative_operation;
      LinearLayout relativeOperation = rootView.findViewById(id);
      if (relativeOperation == null) {
        missingId = "relativeOperation";
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        missingId = "textTitle";
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = rootView.findViewById(id);
      if (textTotal == null) {
        missingId = "textTotal";
        break missingId;
      }

      // Only reached after all seventeen views were found; a root that is not a LinearLayout makes
      // this cast throw ClassCastException instead of the missing-view exception.
      return new ActivityCommodityManageOnlineBinding((LinearLayout) rootView, btnAdd, btnBack,
          btnEdit, btnSelectAll, btnSetBottom, btnSetTop, btnShalvesDown, btnShalvesUp,
          clPlaceholder, divider, llCheckBox, recycler, recyclerHot, refreshLayout,
          relativeOperation, textTitle, textTotal);
    }
    // The message carries the binding field name, such as "textTotal", not the resource id name
    // text_total.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
