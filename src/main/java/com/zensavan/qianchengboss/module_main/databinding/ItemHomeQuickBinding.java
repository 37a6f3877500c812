/*
 * Caches the label image, the name text and the description text of one item_home_quick tile
 * inside its BLConstraintLayout root. Both inflate overloads create the view from the layout and
 * end in bind. bind can also be used on its own with a view that already carries this layout.
 */
package com.zensavan.qianchengboss.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.qianchengboss.module_main.R;
import com.noober.background.view.BLConstraintLayout;

public final class ItemHomeQuickBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemHomeQuickBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivLabel,
      @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeQuickBinding bind(@NonNull View rootView) {
    // Each step records the field name so the exception can report which view is missing.
    String missingName;
    // The checks run ivLabel, then tvDesc, then tvName, which is alphabetical field order. The
    // first missing one becomes missingName in the thrown message, for example "Missing required
    // view with ID: tvDesc".
    missingId: {
      missingName = "ivLabel";
      ImageView ivLabel = rootView.findViewById(R.id.iv_label);
      if (ivLabel == null) {
        break missingId;
      }

      missingName = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingName = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The cast to BLConstraintLayout means the layout's root element must be that class. The
      // constructor only stores the four references and makes no further checks.
      return new ItemHomeQuickBinding((BLConstraintLayout) rootView, ivLabel, tvDesc, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
