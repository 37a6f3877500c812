/*
 * Binds the password-change success layout: inflate loads
 * R.layout.activity_modify_password_success and gives the root to bind, which finds the success
 * container, the confirm text and the message text by id. ModifyPasswordSuccessActivity writes its
 * countdown to tvConfirm and clicks it through this binding. Any absent view makes bind throw a
 * NullPointerException naming it rather than return a binding with null fields.
 */
package com.zensavan.qianchengboss.module_password.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavan.qianchengboss.module_password.R;
import com.noober.background.view.BLTextView;

public final class ActivityModifyPasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutSuccess;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvMsg1;

  private ActivityModifyPasswordSuccessBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ConstraintLayout layoutSuccess, @NonNull BLTextView tvConfirm,
                                               @NonNull TextView tvMsg1) {
    this.rootView = rootView;
    this.layoutSuccess = layoutSuccess;
    this.tvConfirm = tvConfirm;
    this.tvMsg1 = tvMsg1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach false so bind always receives the inflated view itself;
    // the manual addView follows only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordSuccessBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookup order decides which name is reported: when both tv_confirm and tv_msg1 are absent,
    // the message names tvConfirm because it is checked first.
    missingId: {
      id = R.id.layout_success;
      missingId = "layoutSuccess";
      ConstraintLayout layoutSuccess = rootView.findViewById(id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      missingId = "tvConfirm";
      BLTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_msg1;
      missingId = "tvMsg1";
      TextView tvMsg1 = rootView.findViewById(id);
      if (tvMsg1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails this cast with
      // ClassCastException.
      return new ActivityModifyPasswordSuccessBinding((ConstraintLayout) rootView, layoutSuccess,
              tvConfirm, tvMsg1);
    }
    // Only reached through a break, with missingId naming the first view that findViewById could
    // not find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
