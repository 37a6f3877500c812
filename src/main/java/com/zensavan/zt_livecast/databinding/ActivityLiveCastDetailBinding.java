/*
 * Binds the activity_live_cast_detail layout, exposing a title bar, a cover image, a nested report
 * section and two text views as typed final fields. Both inflate overloads end in bind, which is
 * also the entry point for a root view inflated elsewhere. bind checks the children in field order
 * and stops at the first absent one, so a returned instance always has all five set.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.zt_livecast.R;

public final class ActivityLiveCastDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitlebar customTitlebar;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final LayoutDataReportBinding llDataReport;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so bind is the only place instances are made, and only after every lookup has
   * succeeded.
   */
  private ActivityLiveCastDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitlebar customTitlebar, @NonNull ImageView imageCover,
      @NonNull LayoutDataReportBinding llDataReport, @NonNull TextView textDuration,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.customTitlebar = customTitlebar;
    this.imageCover = imageCover;
    this.llDataReport = llDataReport;
    this.textDuration = textDuration;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveCastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_cast_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCastDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    // Any failed lookup breaks out of this labeled block straight to the single throw below. For
    // example, if image_cover is absent, the title bar check passes, missingId becomes
    // "imageCover", the break fires and the message reads "Missing required view with ID:
    // imageCover". The message gives the field name, not the resource id.
    missingId: {
      missingId = "customTitlebar";
      CustomTitlebar customTitlebar = rootView.findViewById(R.id.customTitlebar);
      if (customTitlebar == null) {
        break missingId;
      }

      missingId = "imageCover";
      ImageView imageCover = rootView.findViewById(R.id.image_cover);
      if (imageCover == null) {
        break missingId;
      }

      missingId = "llDataReport";
      View llDataReport = rootView.findViewById(R.id.ll_data_report);
      if (llDataReport == null) {
        break missingId;
      }
      LayoutDataReportBinding binding_llDataReport = LayoutDataReportBinding.bind(llDataReport);

      missingId = "textDuration";
      TextView textDuration = rootView.findViewById(R.id.text_duration);
      if (textDuration == null) {
        break missingId;
      }

      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout. A root of any other type fails here with
      // ClassCastException, even though all lookups have passed.
      return new ActivityLiveCastDetailBinding((LinearLayout) rootView, customTitlebar, imageCover,
          binding_llDataReport, textDuration, textTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
