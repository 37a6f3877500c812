/*
 * Inflates R.layout.activity_main, or wraps a view already inflated from it, and keeps final
 * references to its root and three child views. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so an instance exists only after every child was
 * found.
 */
package com.zensavan.qianchengboss.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavan.qianchengboss.module_main.R;
import com.dranotia.bottombar.BottomBarLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to it; a root of another class
   * throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomBarLayout bottomTabLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final View line;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBarLayout bottomTabLayout, @NonNull FrameLayout flContainer,
      @NonNull View line) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.flContainer = flContainer;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params written on the root element are not applied and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled by addView below; when it is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves the name of the first view not found;
    // if fl_container is absent, the message ends in flContainer.
    missingId: {
      missingId = "bottomTabLayout";
      BottomBarLayout bottomTabLayout = rootView.findViewById(R.id.bottom_tab_layout);
      if (bottomTabLayout == null) {
        break missingId;
      }

      missingId = "flContainer";
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomTabLayout, flContainer,
          line);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
