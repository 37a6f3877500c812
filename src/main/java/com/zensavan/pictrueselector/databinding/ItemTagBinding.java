/*
 * Binds the item_tag layout by looking up its BLTextView with ID tv and pairing it with the
 * ConstraintLayout root. Both inflate overloads end in bind. bind builds the wrapper only when the
 * lookup finds a view and otherwise throws naming "tv".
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
import com.noober.background.view.BLTextView;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView tv;

  private ItemTagBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent here lets the inflater build layout parameters for the root, while
    // attachToRoot false keeps the returned view as the inflated root.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.tv;
      missingId = "tv";
      // If the view under ID tv is not a BLTextView, this assignment throws ClassCastException
      // instead of returning null.
      BLTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new ItemTagBinding((ConstraintLayout) rootView, tv);
    }
    // The message ends with the field name held in missingId, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
