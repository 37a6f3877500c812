/*
 * Binds the view_multiple_types_selector layout, whose root is a RecyclerView, and exposes a
 * RecyclerView field rv found by ID. Both inflate overloads build the tree and call bind. bind
 * returns the wrapper or throws naming "rv" when nothing carries that ID.
 */
package com.zensavan.pictrueselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.pictrueselector.R;

public final class ViewMultipleTypesSelectorBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rv;

  private ViewMultipleTypesSelectorBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultipleTypesSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultipleTypesSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but attachToRoot false, the parent only shapes the root's layout parameters,
    // and the inflated RecyclerView itself is returned.
    View root = inflater.inflate(R.layout.view_multiple_types_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultipleTypesSelectorBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.rv;
      missingId = "rv";
      // View.findViewById checks the view it is called on before its children, so rv is the root
      // RecyclerView itself whenever the root carries ID rv.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Here the root must be a RecyclerView rather than a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ViewMultipleTypesSelectorBinding((RecyclerView) rootView, rv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
