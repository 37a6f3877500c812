/*
 * Inflates R.layout.activity_setting, or wraps a view already inflated from it, and exposes its
 * FrameLayout root and seven child views as final fields. Either inflate overload hands the root
 * to bind, which resolves the children in field order and calls the private constructor only when
 * all seven were found.
 */
package com.zensavan.qianchengboss.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.qianchengboss.module_main.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivUpdateLabel;

  /**
   * Typed as LinearLayout here, while ActivitySettingAppupdateBinding types the same
   * R.id.ll_appupdate as ConstraintLayout; each binding checks only the view in its own layout.
   */
  @NonNull
  public final LinearLayout llAppupdate;

  @NonNull
  public final LinearLayout llUploadLog;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final CustomTitlebar titleBar;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvVersion;

  private ActivitySettingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivUpdateLabel,
      @NonNull LinearLayout llAppupdate, @NonNull LinearLayout llUploadLog,
      @NonNull LinearLayout llUserAgreement, @NonNull CustomTitlebar titleBar,
      @NonNull TextView tvUpload, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivUpdateLabel = ivUpdateLabel;
    this.llAppupdate = llAppupdate;
    this.llUploadLog = llUploadLog;
    this.llUserAgreement = llUserAgreement;
    this.titleBar = titleBar;
    this.tvUpload = tvUpload;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and drops layout params declared on its
    // root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to inflate; the root is added by addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in a fixed order and stop at the first miss: if both ll_upload_log and
    // tv_version are absent, the exception names llUploadLog, because tvVersion is never searched
    // for.
    missingId: {
      missingId = "ivUpdateLabel";
      ImageView ivUpdateLabel = rootView.findViewById(R.id.iv_update_label);
      if (ivUpdateLabel == null) {
        break missingId;
      }

      missingId = "llAppupdate";
      LinearLayout llAppupdate = rootView.findViewById(R.id.ll_appupdate);
      if (llAppupdate == null) {
        break missingId;
      }

      missingId = "llUploadLog";
      LinearLayout llUploadLog = rootView.findViewById(R.id.ll_upload_log);
      if (llUploadLog == null) {
        break missingId;
      }

      missingId = "llUserAgreement";
      LinearLayout llUserAgreement = rootView.findViewById(R.id.ll_user_agreement);
      if (llUserAgreement == null) {
        break missingId;
      }

      missingId = "titleBar";
      CustomTitlebar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvUpload";
      TextView tvUpload = rootView.findViewById(R.id.tv_upload);
      if (tvUpload == null) {
        break missingId;
      }

      missingId = "tvVersion";
      TextView tvVersion = rootView.findViewById(R.id.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySettingBinding((FrameLayout) rootView, ivUpdateLabel, llAppupdate,
          llUploadLog, llUserAgreement, titleBar, tvUpload, tvVersion);
    }
    // Reached only through a break, with missingId holding the field name assigned just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
