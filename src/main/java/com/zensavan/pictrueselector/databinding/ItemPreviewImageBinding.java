/*
 * Binds the item_preview_image layout to a PhotoView field named pv. Either inflate overload
 * builds the tree, and bind finds the view with ID pv under the ConstraintLayout root and returns
 * the wrapper. If that view is absent, bind throws a NullPointerException naming "pv".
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
import com.luck.picture.lib.photoview.PhotoView;

public final class ItemPreviewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView pv;

  private ItemPreviewImageBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView pv) {
    this.rootView = rootView;
    this.pv = pv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewImageBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.pv;
      missingId = "pv";
      // findViewById searches the root and all its descendants. Its generic return type casts the
      // result to PhotoView, so a view of another class under ID pv throws ClassCastException.
      PhotoView pv = rootView.findViewById(id);
      if (pv == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast fails.
      return new ItemPreviewImageBinding((ConstraintLayout) rootView, pv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
