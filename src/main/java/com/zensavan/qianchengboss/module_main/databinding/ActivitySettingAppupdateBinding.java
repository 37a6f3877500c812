/*
 * Inflates R.layout.activity_setting_appupdate, or wraps a view already inflated from it, and
 * keeps final references to its ConstraintLayout root and four child views. bind checks each ID in
 * turn and stops at the first one it cannot find; only when all four are present does it call the
 * private constructor.
 */
package com.zensavan.qianchengboss.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.qianchengboss.module_main.R;

public final class ActivitySettingAppupdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view under R.id.ll_appupdate in this layout must be that
   * class; another class fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ConstraintLayout llAppupdate;

  @NonNull
  public final CustomTitlebar titleBar;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvVersion;

  private ActivitySettingAppupdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llAppupdate, @NonNull CustomTitlebar titleBar,
      @NonNull TextView tvNewVersion, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llAppupdate = llAppupdate;
    this.titleBar = titleBar;
    this.tvNewVersion = tvNewVersion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAppupdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAppupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_appupdate, parent, false);
    // Only adds the root when asked; a null parent with attachToParent true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAppupdateBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "llAppupdate";
      ConstraintLayout llAppupdate = rootView.findViewById(R.id.ll_appupdate);
      if (llAppupdate == null) {
        break missingId;
      }

      missingId = "titleBar";
      // findViewById searches only inside rootView, so IDs such as titleBar that other layouts
      // reuse still resolve to this layout's own view.
      CustomTitlebar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvNewVersion";
      TextView tvNewVersion = rootView.findViewById(R.id.tv_new_version);
      if (tvNewVersion == null) {
        break missingId;
      }

      missingId = "tvVersion";
      TextView tvVersion = rootView.findViewById(R.id.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeeded, so a missing child is reported before
      // a wrong root type would be.
      return new ActivitySettingAppupdateBinding((ConstraintLayout) rootView, llAppupdate, titleBar,
          tvNewVersion, tvVersion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
