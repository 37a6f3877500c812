/*
 * Wraps the views of the activity_homepage_data_report layout in one object with typed fields.
 * Both inflate overloads end in bind, and bind can also take a root inflated elsewhere. bind
 * throws if a required child is absent, so every field of an instance is non-null. The nested
 * report section is handed to LayoutDataReportBinding.bind instead of being kept as a plain view.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.zt_livecast.R;

public final class ActivityHomepageDataReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitlebar customTitlebar;

  /**
   * Holds the binding of the nested report section, not the section view itself.
   */
  @NonNull
  public final LayoutDataReportBinding llDataReport;

  private ActivityHomepageDataReportBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitlebar customTitlebar, @NonNull LayoutDataReportBinding llDataReport) {
    this.rootView = rootView;
    this.customTitlebar = customTitlebar;
    this.llDataReport = llDataReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomepageDataReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomepageDataReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, and false keeps the
    // returned view the inflated root. Attaching is then done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_homepage_data_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomepageDataReportBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "customTitlebar";
      CustomTitlebar customTitlebar = rootView.findViewById(R.id.customTitlebar);
      if (customTitlebar == null) {
        break missingId;
      }

      missingId = "llDataReport";
      View llDataReport = rootView.findViewById(R.id.ll_data_report);
      if (llDataReport == null) {
        break missingId;
      }
      LayoutDataReportBinding binding_llDataReport = LayoutDataReportBinding.bind(llDataReport);

      return new ActivityHomepageDataReportBinding((LinearLayout) rootView, customTitlebar,
          binding_llDataReport);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
