/*
 * Turns the activity_multiple_types_preview layout into a typed object that holds its Banner. Both
 * inflate overloads build the view tree and pass it to bind. bind finds the Banner by ID and wraps
 * it together with the ConstraintLayout root. The constructor is private and only bind calls it,
 * after a null check, so a binding never holds a null view.
 */
package com.zensavan.pictrueselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavan.pictrueselector.R;
import com.youth.banner.Banner;

public final class ActivityMultipleTypesPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  private ActivityMultipleTypesPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleTypesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleTypesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters. Attaching happens explicitly below, so bind receives the layout's own root and
    // not the parent, which inflate would return with true.
    View root = inflater.inflate(R.layout.activity_multiple_types_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleTypesPreviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // If the lookup fails, the break skips the return and reaches the throw, and missingId names
    // the absent field.
    missingId: {
      id = R.id.banner;
      missingId = "banner";
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      return new ActivityMultipleTypesPreviewBinding((ConstraintLayout) rootView, banner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
