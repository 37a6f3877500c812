/*
 * Inflates or wraps the activity_commodity_manage_local layout and exposes its LinearLayout root
 * and seventeen child views as typed final fields. Instances come only from the static factories.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each required id
 * under the root and either hands every view to the private constructor or throws. The binding
 * keeps no state beyond these references, and each one points into the tree returned by getRoot.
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

public final class ActivityCommodityManageLocalBinding implements ViewBinding {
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

  private ActivityCommodityManageLocalBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root comes back detached and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ActivityCommodityManageLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it directly and a null parent throws a NullPointerException.
   */
  @NonNull
  public static ActivityCommodityManageLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to create fitting layout
    // parameters and returns the layout root itself rather than the parent; the explicit addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.activity_commodity_manage_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so when a required id is missing the exception comes after
    // the view is already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, provided its root is a LinearLayout holding
   * all seventeen ids; findViewById matches the root itself and any descendant.
   */
  @NonNull
  public static ActivityCommodityManageLocalBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block is the single failure exit: each lookup that returns null stores the field
    // name in missingId and breaks out, skipping later lookups and the constructor, so only the
    // first absent view is reported. For example, if btn_edit is absent, btnAdd and btnBack are
    // found, missingId becomes "btnEdit" and the throw below reads "Missing required view with ID:
    // btnEdit".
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

      // Reached only when all seventeen lookups succeed; the cast still throws ClassCastException
      // if the root handed to bind is not a LinearLayout.
      return new ActivityCommodityManageLocalBinding((LinearLayout) rootView, btnAdd, btnBack,
          btnEdit, btnSelectAll, btnSetBottom, btnSetTop, btnShalvesDown, btnShalvesUp,
          clPlaceholder, divider, llCheckBox, recycler, recyclerHot, refreshLayout,
          relativeOperation, textTitle, textTotal);
    }
    // missingId is definitely assigned here because the block can only be left without returning
    // through a break, and each break is preceded by an assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
