/*
 * Holds typed references to the views of the layout_header_bar layout, whose root must be a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind, which looks up
 * the seven child views by ID in a fixed order. bind either returns a new instance holding all of
 * them or throws, naming the first view it could not find. Instances never change once built, and
 * getRoot returns the same view that was given to bind.
 */
package com.zensavan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.R;

public final class LayoutHeaderBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView view145;

  @NonNull
  public final ImageView view206;

  @NonNull
  public final TextView view26;

  @NonNull
  public final TextView view312;

  @NonNull
  public final ImageView view346;

  private LayoutHeaderBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout,
      @NonNull TextView view145, @NonNull ImageView view206, @NonNull TextView view26,
      @NonNull TextView view312, @NonNull ImageView view346) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.view145 = view145;
    this.view206 = view206;
    this.view26 = view26;
    this.view312 = view312;
    this.view346 = view346;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, LayoutInflater returns the inflated root itself rather than
    // the parent, while a non-null parent still supplies layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_header_bar, parent, false);
    // When attachToParent is true, parent must be non-null despite its annotation, because addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBarBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so a missing one can be reported.
    String missingId;
    // Any failed lookup breaks out to the throw below, with missingId naming that view. For
    // example, if R.id.view206 is absent, the first three lookups succeed, missingId becomes
    // "view206", and the message ends with that name.
    missingView: {
      missingId = "leftLayout";
      RelativeLayout leftLayout = rootView.findViewById(R.id.left_layout);
      if (leftLayout == null) {
        break missingView;
      }

      missingId = "rightLayout";
      RelativeLayout rightLayout = rootView.findViewById(R.id.right_layout);
      if (rightLayout == null) {
        break missingView;
      }

      missingId = "view145";
      TextView view145 = rootView.findViewById(R.id.view145);
      if (view145 == null) {
        break missingView;
      }

      missingId = "view206";
      ImageView view206 = rootView.findViewById(R.id.view206);
      if (view206 == null) {
        break missingView;
      }

      missingId = "view26";
      TextView view26 = rootView.findViewById(R.id.view26);
      if (view26 == null) {
        break missingView;
      }

      missingId = "view312";
      TextView view312 = rootView.findViewById(R.id.view312);
      if (view312 == null) {
        break missingView;
      }

      missingId = "view346";
      ImageView view346 = rootView.findViewById(R.id.view346);
      if (view346 == null) {
        break missingView;
      }

      // The cast requires the view given to bind to be a RelativeLayout; any other type fails here
      // with a ClassCastException, even after every child was found.
      return new LayoutHeaderBarBinding((RelativeLayout) rootView, leftLayout, rightLayout, view145,
          view206, view26, view312, view346);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
