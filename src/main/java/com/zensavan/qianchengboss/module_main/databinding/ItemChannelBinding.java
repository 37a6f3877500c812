/*
 * Binds the item_channel layout, whose root is a ConstraintLayout, to four child views: a check
 * box, a RelativeLayout, a TextView and a plain View. It works like the page bindings beside it:
 * inflate optionally attaches the new root to a parent and then calls bind, which throws on the
 * first id it cannot find.
 */
package com.zensavan.qianchengboss.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavan.qianchengboss.module_main.R;

public final class ItemChannelBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatCheckBox cb;

  @NonNull public final RelativeLayout relativeLayout;

  @NonNull public final TextView tvTitle;

  /**
   * Declared as plain View, so any widget type carrying the id view satisfies the lookup.
   */
  @NonNull public final View view;

  private ItemChannelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox cb,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.cb = cb;
    this.relativeLayout = relativeLayout;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root itself is returned; a non-null parent still supplies
    // its layout parameters.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // Field name and id are both cb, so a missing check box is reported as "cb".
      missingId = "cb";
      AppCompatCheckBox cb = rootView.findViewById(R.id.cb);
      if (cb == null) {
        break missingId;
      }

      missingId = "relativeLayout";
      RelativeLayout relativeLayout = rootView.findViewById(R.id.relativeLayout);
      if (relativeLayout == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after all four lookups; a different root type throws
      // ClassCastException.
      return new ItemChannelBinding((ConstraintLayout) rootView, cb, relativeLayout, tvTitle, view);
    }
    // Example: without an element whose id is view, the message is "Missing required view with ID:
    // view".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
