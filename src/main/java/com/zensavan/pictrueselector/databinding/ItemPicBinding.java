/*
 * Binds the item_pic layout, whose ConstraintLayout root holds two ImageViews, a ProgressBar and a
 * RelativeLayout. Both inflate overloads funnel into bind. bind resolves the four IDs one after
 * another and constructs the binding only when every lookup succeeds. The object then keeps direct
 * references to those views, so later code reaches them without searching the tree again.
 */
package com.zensavan.pictrueselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavan.pictrueselector.R;

public final class ItemPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar pbDnzpProgress;

  @NonNull
  public final RelativeLayout rlDnzpProgress;

  private ItemPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImage, @NonNull ProgressBar pbDnzpProgress,
      @NonNull RelativeLayout rlDnzpProgress) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.pbDnzpProgress = pbDnzpProgress;
    this.rlDnzpProgress = rlDnzpProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only provides layout parameters here; attachment is done separately
    // so that the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in field order and stop at the first miss, and missingId is reassigned before
    // each one, so it names the view being searched. For example, if iv_delete and iv_image exist
    // but pb_dnzp_progress does not, the block breaks at the third check. The exception then reads
    // "Missing required view with ID: pbDnzpProgress", and rl_dnzp_progress is never searched.
    missingId: {
      id = R.id.iv_delete;
      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pb_dnzp_progress;
      missingId = "pbDnzpProgress";
      ProgressBar pbDnzpProgress = rootView.findViewById(id);
      if (pbDnzpProgress == null) {
        break missingId;
      }

      id = R.id.rl_dnzp_progress;
      missingId = "rlDnzpProgress";
      RelativeLayout rlDnzpProgress = rootView.findViewById(id);
      if (rlDnzpProgress == null) {
        break missingId;
      }

      // Reaching this point means all four lookups returned non-null views.
      return new ItemPicBinding((ConstraintLayout) rootView, ivDelete, ivImage, pbDnzpProgress,
          rlDnzpProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
