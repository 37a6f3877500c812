/*
 * Binds the fragment_home layout to nineteen typed view fields plus its ConstraintLayout root.
 * inflate builds the hierarchy and forwards it to bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves the ids in the same order as the fields and builds the
 * instance only once every lookup succeeded, so a partly filled binding never exists. The
 * Guideline is looked up and required like the visible widgets.
 */
package com.zensavan.qianchengboss.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zensavan.qianchengboss.module_main.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranotia.refreshrecycler.SimpleEmptyView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind requires the view it is given to be a ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * A Guideline is itself a View, so it must be present under guide_line or bind fails just as for
   * any other widget.
   */
  @NonNull public final Guideline guideLine;

  @NonNull public final ImageView ivEditOrgdata;

  @NonNull public final ImageView ivLabel;

  @NonNull public final BLConstraintLayout layoutOrgData;

  @NonNull public final BLLinearLayout layoutQuickEnter;

  @NonNull public final ListView listFunc;

  /**
   * Typed as SimpleEmptyView, so the element with id ll_empty must be that class or a subclass;
   * otherwise the assignment from the generic findViewById in bind throws ClassCastException.
   */
  @NonNull public final SimpleEmptyView llEmpty;

  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final TextView tvKey1;

  @NonNull public final TextView tvKey2;

  @NonNull public final TextView tvKey3;

  @NonNull public final TextView tvKey4;

  @NonNull public final TextView tvOrgName;

  @NonNull public final TextView tvTopKey;

  @NonNull public final TextView tvTopValue;

  @NonNull public final TextView tvValue1;

  @NonNull public final TextView tvValue2;

  @NonNull public final TextView tvValue3;

  @NonNull public final TextView tvValue4;

  /**
   * Only bind calls this, after every lookup returned non-null; the parameters follow the field
   * order.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
      @NonNull ImageView ivEditOrgdata, @NonNull ImageView ivLabel,
      @NonNull BLConstraintLayout layoutOrgData, @NonNull BLLinearLayout layoutQuickEnter,
      @NonNull ListView listFunc, @NonNull SimpleEmptyView llEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvKey1, @NonNull TextView tvKey2,
      @NonNull TextView tvKey3, @NonNull TextView tvKey4, @NonNull TextView tvOrgName,
      @NonNull TextView tvTopKey, @NonNull TextView tvTopValue, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull TextView tvValue4) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivEditOrgdata = ivEditOrgdata;
    this.ivLabel = ivLabel;
    this.layoutOrgData = layoutOrgData;
    this.layoutQuickEnter = layoutQuickEnter;
    this.listFunc = listFunc;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.tvKey1 = tvKey1;
    this.tvKey2 = tvKey2;
    this.tvKey3 = tvKey3;
    this.tvKey4 = tvKey4;
    this.tvOrgName = tvOrgName;
    this.tvTopKey = tvTopKey;
    this.tvTopValue = tvTopValue;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes have no container to be
    // resolved against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when the caller wants attachment, because inflating with true would
    // return parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Throws NullPointerException from addView if attachToParent is true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Each break leaves this block and skips the constructor call, falling through to the throw
    // with the last name assigned.
    missingId: {
      // Reported names are the Java field names, while the lookup uses the underscore resource id,
      // e.g. guideLine for R.id.guide_line.
      missingId = "guideLine";
      Guideline guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      missingId = "ivEditOrgdata";
      ImageView ivEditOrgdata = rootView.findViewById(R.id.iv_edit_orgdata);
      if (ivEditOrgdata == null) {
        break missingId;
      }

      missingId = "ivLabel";
      ImageView ivLabel = rootView.findViewById(R.id.iv_label);
      if (ivLabel == null) {
        break missingId;
      }

      missingId = "layoutOrgData";
      BLConstraintLayout layoutOrgData = rootView.findViewById(R.id.layout_org_data);
      if (layoutOrgData == null) {
        break missingId;
      }

      missingId = "layoutQuickEnter";
      BLLinearLayout layoutQuickEnter = rootView.findViewById(R.id.layout_quick_enter);
      if (layoutQuickEnter == null) {
        break missingId;
      }

      missingId = "listFunc";
      ListView listFunc = rootView.findViewById(R.id.list_func);
      if (listFunc == null) {
        break missingId;
      }

      missingId = "llEmpty";
      SimpleEmptyView llEmpty = rootView.findViewById(R.id.ll_empty);
      if (llEmpty == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "tvKey1";
      // Example: with tv_key_1 missing the search stops here, missingId is "tvKey1", and tvKey2
      // onward are never looked up.
      TextView tvKey1 = rootView.findViewById(R.id.tv_key_1);
      if (tvKey1 == null) {
        break missingId;
      }

      missingId = "tvKey2";
      TextView tvKey2 = rootView.findViewById(R.id.tv_key_2);
      if (tvKey2 == null) {
        break missingId;
      }

      missingId = "tvKey3";
      TextView tvKey3 = rootView.findViewById(R.id.tv_key_3);
      if (tvKey3 == null) {
        break missingId;
      }

      missingId = "tvKey4";
      TextView tvKey4 = rootView.findViewById(R.id.tv_key_4);
      if (tvKey4 == null) {
        break missingId;
      }

      missingId = "tvOrgName";
      TextView tvOrgName = rootView.findViewById(R.id.tv_org_name);
      if (tvOrgName == null) {
        break missingId;
      }

      missingId = "tvTopKey";
      TextView tvTopKey = rootView.findViewById(R.id.tv_top_key);
      if (tvTopKey == null) {
        break missingId;
      }

      missingId = "tvTopValue";
      TextView tvTopValue = rootView.findViewById(R.id.tv_top_value);
      if (tvTopValue == null) {
        break missingId;
      }

      missingId = "tvValue1";
      TextView tvValue1 = rootView.findViewById(R.id.tv_value_1);
      if (tvValue1 == null) {
        break missingId;
      }

      missingId = "tvValue2";
      TextView tvValue2 = rootView.findViewById(R.id.tv_value_2);
      if (tvValue2 == null) {
        break missingId;
      }

      missingId = "tvValue3";
      TextView tvValue3 = rootView.findViewById(R.id.tv_value_3);
      if (tvValue3 == null) {
        break missingId;
      }

      missingId = "tvValue4";
      TextView tvValue4 = rootView.findViewById(R.id.tv_value_4);
      if (tvValue4 == null) {
        break missingId;
      }

      // rootView is cast only now, after all lookups, so a missing child is reported before a
      // wrong root type would be.
      return new FragmentHomeBinding((ConstraintLayout) rootView, guideLine, ivEditOrgdata, ivLabel,
          layoutOrgData, layoutQuickEnter, listFunc, llEmpty, refreshLayout, tvKey1, tvKey2, tvKey3,
          tvKey4, tvOrgName, tvTopKey, tvTopValue, tvValue1, tvValue2, tvValue3, tvValue4);
    }
    // Message example: "Missing required view with ID: llEmpty" when ll_empty is the first id not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
