/*
 * Gives typed access to the activity_weex layout's root and its llContent and llReload children,
 * built either by inflate or by bind on an existing view.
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

public final class ActivityWeexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llReload;

  private ActivityWeexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llReload) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llReload = llReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeexBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout root itself, which bind needs; the
    // optional attach afterwards keeps that root.
    View root = inflater.inflate(R.layout.activity_weex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeexBinding bind(@NonNull View rootView) {
    String missingId;
    // If ll_content and ll_reload are both absent, the error names llContent because it is checked
    // first.
    missingId: {
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        missingId = "llContent";
        break missingId;
      }

      LinearLayout llReload = rootView.findViewById(R.id.ll_reload);
      if (llReload == null) {
        missingId = "llReload";
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new ActivityWeexBinding((LinearLayout) rootView, llContent, llReload);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
