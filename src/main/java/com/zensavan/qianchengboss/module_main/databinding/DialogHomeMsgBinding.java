/*
 * Inflates R.layout.dialog_home_msg, or wraps a view already inflated from it, and exposes its
 * FrameLayout root and seven child views as final fields. Both inflate overloads end in bind,
 * which looks the children up by ID in field order, reports the first one absent, and otherwise
 * builds the instance through the private constructor.
 */
package com.zensavan.qianchengboss.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.qianchengboss.module_main.R;
import com.noober.background.view.BLTextView;

public final class DialogHomeMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final TextView tvBefore;

  /**
   * Declared as BLTextView, so the view under R.id.tv_confirm must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvMsgType;

  @NonNull
  public final TextView tvNext;

  private DialogHomeMsgBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llWeb,
      @NonNull TextView tvBefore, @NonNull BLTextView tvConfirm, @NonNull TextView tvMsgTime,
      @NonNull TextView tvMsgTitle, @NonNull TextView tvMsgType, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.llWeb = llWeb;
    this.tvBefore = tvBefore;
    this.tvConfirm = tvConfirm;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
    this.tvMsgType = tvMsgType;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same root instance is returned on every call; it is the view inflate created or the one
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogHomeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a given parent supply layout params; attaching is
    // left to the check below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_home_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeMsgBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is overwritten before each lookup, so its value at a break is the field whose ID
    // returned null; with tv_before absent the message ends in tvBefore.
    missingId: {
      missingId = "llWeb";
      LinearLayout llWeb = rootView.findViewById(R.id.ll_web);
      if (llWeb == null) {
        break missingId;
      }

      missingId = "tvBefore";
      TextView tvBefore = rootView.findViewById(R.id.tv_before);
      if (tvBefore == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      BLTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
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

      missingId = "tvMsgType";
      TextView tvMsgType = rootView.findViewById(R.id.tv_msg_type);
      if (tvMsgType == null) {
        break missingId;
      }

      missingId = "tvNext";
      TextView tvNext = rootView.findViewById(R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after all seven lookups succeeded.
      return new DialogHomeMsgBinding((FrameLayout) rootView, llWeb, tvBefore, tvConfirm, tvMsgTime,
          tvMsgTitle, tvMsgType, tvNext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
