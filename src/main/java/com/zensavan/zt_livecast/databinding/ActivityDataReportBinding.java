/*
 * Inflates or wraps the activity_data_report layout and exposes its LinearLayout root plus
 * nineteen typed fields: eighteen views and one nested LayoutDataReportBinding. The inflate
 * overloads create the tree and pass it to bind. bind finds each id under the root in a fixed
 * order and wraps the ll_data_report view in its own binding. It then either builds this binding
 * or throws on the first missing view. The five RadioButtons and the RadioGroup are held as
 * separate fields, and every field points into the tree returned by getRoot.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.zt_livecast.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDataReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPlaceholder;

  @NonNull
  public final CustomTitlebar customTitlebar;

  @NonNull
  public final RadioButton datareportTimeAweek;

  @NonNull
  public final RadioButton datareportTimeHalfayear;

  @NonNull
  public final RadioButton datareportTimeJanuary;

  @NonNull
  public final RadioButton datareportTimeMarch;

  @NonNull
  public final RadioButton datareportTimeYesterday;

  @NonNull
  public final ImageView ivFilter;

  /**
   * Holds a binding object rather than a view; bind creates it by passing the view found under
   * ll_data_report to LayoutDataReportBinding.bind.
   */
  @NonNull
  public final LayoutDataReportBinding llDataReport;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout llStartEndDate;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLiveRecord;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Private: only bind calls it, after every view lookup returned non-null and the nested binding
   * was created.
   */
  private ActivityDataReportBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPlaceholder, @NonNull CustomTitlebar customTitlebar,
      @NonNull RadioButton datareportTimeAweek, @NonNull RadioButton datareportTimeHalfayear,
      @NonNull RadioButton datareportTimeJanuary, @NonNull RadioButton datareportTimeMarch,
      @NonNull RadioButton datareportTimeYesterday, @NonNull ImageView ivFilter,
      @NonNull LayoutDataReportBinding llDataReport, @NonNull LinearLayout llEndDate,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llStartDate,
      @NonNull LinearLayout llStartEndDate, @NonNull RadioGroup radiogroup,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvLiveRecord,
      @NonNull TextView textLabel, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.clPlaceholder = clPlaceholder;
    this.customTitlebar = customTitlebar;
    this.datareportTimeAweek = datareportTimeAweek;
    this.datareportTimeHalfayear = datareportTimeHalfayear;
    this.datareportTimeJanuary = datareportTimeJanuary;
    this.datareportTimeMarch = datareportTimeMarch;
    this.datareportTimeYesterday = datareportTimeYesterday;
    this.ivFilter = ivFilter;
    this.llDataReport = llDataReport;
    this.llEndDate = llEndDate;
    this.llFilter = llFilter;
    this.llStartDate = llStartDate;
    this.llStartEndDate = llStartEndDate;
    this.radiogroup = radiogroup;
    this.refreshLayout = refreshLayout;
    this.rvLiveRecord = rvLiveRecord;
    this.textLabel = textLabel;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root comes back detached and without
   * parent-derived layout parameters.
   */
  @NonNull
  public static ActivityDataReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView is then called on
   * it directly and a null parent throws a NullPointerException.
   */
  @NonNull
  public static ActivityDataReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root and uses parent only for
    // layout parameters. The addView below does any attaching before bind runs, so a missing id
    // throws only once the view is already in parent.
    View root = inflater.inflate(R.layout.activity_data_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout containing all nineteen ids; findViewById
   * checks the root and all its descendants.
   */
  @NonNull
  public static ActivityDataReportBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each null lookup stores the field name in missingId and breaks to the throw, skipping later
    // lookups and the constructor. For example, if only tv_end_date is missing, the first
    // seventeen lookups succeed and the nested binding is already built. missingId then becomes
    // "tvEndDate" and the message is "Missing required view with ID: tvEndDate".
    missingId: {
      id = R.id.cl_placeholder;
      ConstraintLayout clPlaceholder = rootView.findViewById(id);
      if (clPlaceholder == null) {
        missingId = "clPlaceholder";
        break missingId;
      }

      id = R.id.customTitlebar;
      CustomTitlebar customTitlebar = rootView.findViewById(id);
      if (customTitlebar == null) {
        missingId = "customTitlebar";
        break missingId;
      }

      id = R.id.datareport_time_aweek;
      RadioButton datareportTimeAweek = rootView.findViewById(id);
      if (datareportTimeAweek == null) {
        missingId = "datareportTimeAweek";
        break missingId;
      }

      id = R.id.datareport_time_halfayear;
      RadioButton datareportTimeHalfayear = rootView.findViewById(id);
      if (datareportTimeHalfayear == null) {
        missingId = "datareportTimeHalfayear";
        break missingId;
      }

      id = R.id.datareport_time_january;
      RadioButton datareportTimeJanuary = rootView.findViewById(id);
      if (datareportTimeJanuary == null) {
        missingId = "datareportTimeJanuary";
        break missingId;
      }

      id = R.id.datareport_time_march;
      RadioButton datareportTimeMarch = rootView.findViewById(id);
      if (datareportTimeMarch == null) {
        missingId = "datareportTimeMarch";
        break missingId;
      }

      id = R.id.datareport_time_yesterday;
      RadioButton datareportTimeYesterday = rootView.findViewById(id);
      if (datareportTimeYesterday == null) {
        missingId = "datareportTimeYesterday";
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        missingId = "ivFilter";
        break missingId;
      }

      id = R.id.ll_data_report;
      // Looked up as a plain View because this method only checks its presence; its concrete type
      // does not matter here.
      View llDataReport = rootView.findViewById(id);
      if (llDataReport == null) {
        missingId = "llDataReport";
        break missingId;
      }
      // Built as soon as the view is found, before the remaining lookups; anything
      // LayoutDataReportBinding.bind throws is not caught here and escapes bind directly,
      // bypassing the missingId message.
      LayoutDataReportBinding binding_llDataReport = LayoutDataReportBinding.bind(llDataReport);

      id = R.id.ll_end_date;
      LinearLayout llEndDate = rootView.findViewById(id);
      if (llEndDate == null) {
        missingId = "llEndDate";
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        missingId = "llFilter";
        break missingId;
      }

      id = R.id.ll_start_date;
      LinearLayout llStartDate = rootView.findViewById(id);
      if (llStartDate == null) {
        missingId = "llStartDate";
        break missingId;
      }

      id = R.id.ll_start_end_date;
      LinearLayout llStartEndDate = rootView.findViewById(id);
      if (llStartEndDate == null) {
        missingId = "llStartEndDate";
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = rootView.findViewById(id);
      if (radiogroup == null) {
        missingId = "radiogroup";
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      id = R.id.rv_live_record;
      RecyclerView rvLiveRecord = rootView.findViewById(id);
      if (rvLiveRecord == null) {
        missingId = "rvLiveRecord";
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        missingId = "textLabel";
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        missingId = "tvEndDate";
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        missingId = "tvStartDate";
        break missingId;
      }

      // Reached only once every lookup succeeded; the cast throws ClassCastException if the root
      // handed to bind is not a LinearLayout.
      return new ActivityDataReportBinding((LinearLayout) rootView, clPlaceholder, customTitlebar,
          datareportTimeAweek, datareportTimeHalfayear, datareportTimeJanuary, datareportTimeMarch,
          datareportTimeYesterday, ivFilter, binding_llDataReport, llEndDate, llFilter, llStartDate,
          llStartEndDate, radiogroup, refreshLayout, rvLiveRecord, textLabel, tvEndDate,
          tvStartDate);
    }
    // missingId is always set here, since every break is preceded by an assignment and the block
    // otherwise ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
