/*
 * Gives typed access to the item_list_assist layout: a LinearLayout root, two ImageViews, a nested
 * LinearLayout and two TextViews. inflate creates the tree and passes the root to bind. bind finds
 * each of the five children by ID in field order and builds the binding through the private
 * constructor, or throws a NullPointerException naming the first missing field.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

public final class ItemListAssistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final ImageView imageSelection;

  /**
   * Found by R.id.ll_root and separate from rootView. findViewById also matches the view it is
   * called on, so if the root itself carried that ID, both fields would hold the same object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  private ItemListAssistBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageHead,
      @NonNull ImageView imageSelection, @NonNull LinearLayout llRoot, @NonNull TextView textName,
      @NonNull TextView textPhone) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.imageSelection = imageSelection;
    this.llRoot = llRoot;
    this.textName = textName;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAssistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_list_assist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAssistBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Example: with image_head and image_selection present but ll_root absent, the block breaks
    // with missingId "llRoot". textName and textPhone are never looked up, and the message ends in
    // "llRoot".
    missingId: {
      missingId = "imageHead";
      ImageView imageHead = (ImageView) rootView.findViewById(R.id.image_head);
      if (imageHead == null) {
        break missingId;
      }

      missingId = "imageSelection";
      ImageView imageSelection = (ImageView) rootView.findViewById(R.id.image_selection);
      if (imageSelection == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "textName";
      TextView textName = (TextView) rootView.findViewById(R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      missingId = "textPhone";
      TextView textPhone = (TextView) rootView.findViewById(R.id.text_phone);
      if (textPhone == null) {
        break missingId;
      }

      // This cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemListAssistBinding((LinearLayout) rootView, imageHead, imageSelection, llRoot,
          textName, textPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
