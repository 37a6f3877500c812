/*
 * Wraps load_dialog_content, a RelativeLayout root with one ImageView under the ID iv_loading, as
 * a typed binding. inflate creates the tree, attaches it only when asked, and passes it to bind.
 * bind looks up the image view and throws a NullPointerException naming ivLoading if it is absent.
 */
package com.zensavan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.R;

public final class LoadDialogContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  private LoadDialogContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadDialogContentBinding bind(@NonNull View rootView) {
    ImageView ivLoading = rootView.findViewById(R.id.iv_loading);
    if (ivLoading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivLoading"));
    }
    // A binding is built only once iv_loading is found; the root must itself be a RelativeLayout,
    // or the cast throws a ClassCastException.
    return new LoadDialogContentBinding((RelativeLayout) rootView, ivLoading);
  }
}
