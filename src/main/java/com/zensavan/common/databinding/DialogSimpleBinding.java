/*
 * Typed holder for the dialog_simple layout: a FrameLayout root with two BLTextView actions, the
 * hint and message TextViews and the ivCacel ImageView. Callers either inflate the layout or bind
 * a root that is already inflated. Both paths end in bind, which checks all five children before
 * constructing the holder.
 */
package com.zensavan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.R;
import com.noober.background.view.BLTextView;

public final class DialogSimpleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLTextView actionLeft;

  @NonNull
  public final BLTextView actionRight;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivCacel;

  @NonNull
  public final TextView message;

  private DialogSimpleBinding(@NonNull FrameLayout rootView, @NonNull BLTextView actionLeft,
      @NonNull BLTextView actionRight, @NonNull TextView hint, @NonNull ImageView ivCacel,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.actionLeft = actionLeft;
    this.actionRight = actionRight;
    this.hint = hint;
    this.ivCacel = ivCacel;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_simple, parent, false);
    // attachToParent must be paired with a non-null parent, because addView is called on the
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // findViewById is generic, so a view of the wrong class at action_left fails here with
      // ClassCastException rather than in the null checks.
      BLTextView actionLeft = rootView.findViewById(R.id.action_left);
      if (actionLeft == null) {
        missingId = "actionLeft";
        break missingId;
      }

      BLTextView actionRight = rootView.findViewById(R.id.action_right);
      if (actionRight == null) {
        missingId = "actionRight";
        break missingId;
      }

      TextView hint = rootView.findViewById(R.id.hint);
      if (hint == null) {
        missingId = "hint";
        break missingId;
      }

      ImageView ivCacel = rootView.findViewById(R.id.iv_cacel);
      if (ivCacel == null) {
        missingId = "ivCacel";
        break missingId;
      }

      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        missingId = "message";
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new DialogSimpleBinding((FrameLayout) rootView, actionLeft, actionRight, hint, ivCacel,
          message);
    }
    // For example, a layout that has both actions but lacks hint reports "Missing required view
    // with ID: hint".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
