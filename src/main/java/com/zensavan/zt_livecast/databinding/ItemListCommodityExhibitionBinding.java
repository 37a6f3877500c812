/*
 * Gives typed access to the item_list_commodity_exhibition layout: a RelativeLayout root holding
 * two ImageViews. inflate creates the tree and hands the root to bind. bind finds both children by
 * ID, btnDelete first, and passes them to the private constructor, or throws a
 * NullPointerException naming the first one that is absent.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

public final class ItemListCommodityExhibitionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView imageCommodity;

  private ItemListCommodityExhibitionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnDelete, @NonNull ImageView imageCommodity) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imageCommodity = imageCommodity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCommodityExhibitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCommodityExhibitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the root is added through parent.addView,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_list_commodity_exhibition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCommodityExhibitionBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // If btn_delete is missing, the block breaks with "btnDelete" before image_commodity is looked
    // up. If only image_commodity is missing, the message ends in "imageCommodity".
    missingId: {
      missingId = "btnDelete";
      ImageView btnDelete = (ImageView) rootView.findViewById(R.id.btn_delete);
      if (btnDelete == null) {
        break missingId;
      }

      missingId = "imageCommodity";
      ImageView imageCommodity = (ImageView) rootView.findViewById(R.id.image_commodity);
      if (imageCommodity == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast, or ClassCastException is thrown.
      return new ItemListCommodityExhibitionBinding((RelativeLayout) rootView, btnDelete,
          imageCommodity);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
