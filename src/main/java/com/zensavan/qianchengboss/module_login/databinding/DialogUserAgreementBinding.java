/*
 * View binding for the user-agreement dialog layout: a LinearLayout root holding content text plus
 * cancel and OK buttons. inflate creates the tree detached and passes it to bind. bind finds the
 * three views in order and either returns a binding or throws, naming the first one that is
 * absent.
 */
package com.zensavan.qianchengboss.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.qianchengboss.module_login.R;
import com.noober.background.view.BLTextView;

public final class DialogUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvOk;

  /**
   * The constructor is private, so every instance comes from bind with all three views present.
   */
  private DialogUserAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView tvCancel, @NonNull TextView tvContent, @NonNull BLTextView tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and a non-null parent only supplies layout params.
    // The view is added by hand when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreementBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // Each name is recorded before its lookup, so a break carries that name to the throw. For
    // example, a layout without tv_ok reports tvOk.
    missingId: {
      missingId = "tvCancel";
      BLTextView tvCancel = (BLTextView) rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvOk";
      BLTextView tvOk = (BLTextView) rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new DialogUserAgreementBinding((LinearLayout) rootView, tvCancel, tvContent, tvOk);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
