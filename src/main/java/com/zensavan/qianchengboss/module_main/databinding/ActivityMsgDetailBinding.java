/*
 * Inflates R.layout.activity_msg_detail, or wraps a view already inflated from it, and exposes its
 * LinearLayout root and four child views as final fields. Control runs from either inflate
 * overload into bind, which resolves every child by ID before calling the private constructor, so
 * every field is non-null once an instance exists.
 */
package com.zensavan.qianchengboss.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.qianchengboss.module_main.R;

public final class ActivityMsgDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final CustomTitlebar titleBar;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  private ActivityMsgDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWeb,
      @NonNull CustomTitlebar titleBar, @NonNull TextView tvMsgTime,
      @NonNull TextView tvMsgTitle) {
    this.rootView = rootView;
    this.llWeb = llWeb;
    this.titleBar = titleBar;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation; the root is
    // added to it below only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // throw, carrying the name assigned just before it.
    missingId: {
      missingId = "llWeb";
      LinearLayout llWeb = rootView.findViewById(R.id.ll_web);
      if (llWeb == null) {
        break missingId;
      }

      missingId = "titleBar";
      CustomTitlebar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvMsgTime";
      TextView tvMsgTime = rootView.findViewById(R.id.tv_msg_time);
      if (tvMsgTime == null) {
        break missingId;
      }

      missingId = "tvMsgTitle";
      TextView tvMsgTitle = rootView.findViewById(R.id.tv_msg_title);
      if (tvMsgTitle == null) {
        break missingId;
      }

      return new ActivityMsgDetailBinding((LinearLayout) rootView, llWeb, titleBar, tvMsgTime,
          tvMsgTitle);
    }
    // The message uses the field name, not the resource name, for example "Missing required view
    // with ID: tvMsgTime" when tv_msg_time is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
