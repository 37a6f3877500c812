/*
 * Binds layout_star_view, whose root is a LinearLayout, to five IconView children found under the
 * IDs iv_1 through iv_5. inflate creates the tree from the layout resource and attaches it to the
 * parent only when asked. It then passes the tree to bind, which resolves the five IDs in order
 * and returns a binding, or reports the first one missing.
 */
package com.zensavan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.R;
import com.zensavan.common.widget.IconView;

public final class LayoutStarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconView iv1;

  @NonNull
  public final IconView iv2;

  @NonNull
  public final IconView iv3;

  @NonNull
  public final IconView iv4;

  @NonNull
  public final IconView iv5;

  private LayoutStarViewBinding(@NonNull LinearLayout rootView, @NonNull IconView iv1,
      @NonNull IconView iv2, @NonNull IconView iv3, @NonNull IconView iv4, @NonNull IconView iv5) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.layout_star_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStarViewBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so a missing one can be reported.
    String missingId;
    // Lookups stop at the first missing view, so with iv_3 absent the message names "iv3" even if
    // iv_4 and iv_5 are missing too. The message reports the field name, not the resource ID.
    missingView: {
      missingId = "iv1";
      IconView iv1 = rootView.findViewById(R.id.iv_1);
      if (iv1 == null) {
        break missingView;
      }

      missingId = "iv2";
      IconView iv2 = rootView.findViewById(R.id.iv_2);
      if (iv2 == null) {
        break missingView;
      }

      missingId = "iv3";
      IconView iv3 = rootView.findViewById(R.id.iv_3);
      if (iv3 == null) {
        break missingView;
      }

      missingId = "iv4";
      IconView iv4 = rootView.findViewById(R.id.iv_4);
      if (iv4 == null) {
        break missingView;
      }

      missingId = "iv5";
      IconView iv5 = rootView.findViewById(R.id.iv_5);
      if (iv5 == null) {
        break missingView;
      }

      // The cast requires the root to be a LinearLayout; any other type throws a
      // ClassCastException after all five children were found.
      return new LayoutStarViewBinding((LinearLayout) rootView, iv1, iv2, iv3, iv4, iv5);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
