/*
 * Binds the layout_header layout, whose root is a CustomTitlebar, to a typed object holding that
 * root and the CustomTitlebar found under the ID navi_bar. inflate builds the tree, attaches it
 * only when asked, and then delegates to bind, which throws a NullPointerException naming naviBar
 * if that view is absent.
 */
package com.zensavan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.R;
import com.zensavan.common.widget.CustomTitlebar;

public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final CustomTitlebar rootView;

  @NonNull
  public final CustomTitlebar naviBar;

  private LayoutHeaderBinding(@NonNull CustomTitlebar rootView, @NonNull CustomTitlebar naviBar) {
    this.rootView = rootView;
    this.naviBar = naviBar;
  }

  @Override
  @NonNull
  public CustomTitlebar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // View.findViewById also checks the view it is called on, so naviBar is the root itself when
    // the root carries the navi_bar ID.
    CustomTitlebar naviBar = rootView.findViewById(R.id.navi_bar);
    if (naviBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("naviBar"));
    }
    // The root must itself be a CustomTitlebar, or the cast throws a ClassCastException.
    return new LayoutHeaderBinding((CustomTitlebar) rootView, naviBar);
  }
}
