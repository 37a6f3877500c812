/*
 * Inflates R.layout.activity_visit_sign_map, or wraps a view already inflated from it, and keeps
 * final references to its ConstraintLayout root, titleBar and tvCurrentPosition. bind resolves
 * both children by ID and only then calls the private constructor.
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

public final class ActivityVisitSignMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitlebar titleBar;

  @NonNull
  public final TextView tvCurrentPosition;

  private ActivityVisitSignMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitlebar titleBar, @NonNull TextView tvCurrentPosition) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvCurrentPosition = tvCurrentPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitSignMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and false, so the root is created
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitSignMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent shape the root's layout params without attaching it;
    // addView below attaches it only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_visit_sign_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitSignMapBinding bind(@NonNull View rootView) {
    String missingId;
    // Each break out of this block skips the return and reaches the throw with missingId naming
    // the view not found, for example tvCurrentPosition when tv_current_position is absent.
    missingId: {
      missingId = "titleBar";
      CustomTitlebar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvCurrentPosition";
      TextView tvCurrentPosition = rootView.findViewById(R.id.tv_current_position);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      return new ActivityVisitSignMapBinding((ConstraintLayout) rootView, titleBar,
          tvCurrentPosition);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
