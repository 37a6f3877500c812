/*
 * Wraps the activity_hei_se layout, whose RelativeLayout root must contain a TextView with id ks.
 * The inflate overloads build that tree, and bind throws a NullPointerException naming "ks" when
 * it is absent, otherwise handing both views to the private constructor.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

public final class ActivityHeiSeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ks;

  private ActivityHeiSeBinding(@NonNull RelativeLayout rootView, @NonNull TextView ks) {
    this.rootView = rootView;
    this.ks = ks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeiSeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityHeiSeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hei_se, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeiSeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.ks;
      TextView ks = rootView.findViewById(id);
      if (ks == null) {
        missingId = "ks";
        break missingId;
      }

      // The cast requires the root given to bind to be a RelativeLayout; any other root type
      // throws ClassCastException even when ks was found.
      return new ActivityHeiSeBinding((RelativeLayout) rootView, ks);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
