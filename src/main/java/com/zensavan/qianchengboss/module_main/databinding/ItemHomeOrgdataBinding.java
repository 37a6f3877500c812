/*
 * Pairs a name TextView with a value TextView for one item_home_orgdata entry, either by inflating
 * the layout or by wrapping an existing view. Both paths resolve the two IDs through bind. The
 * binding keeps the LinearLayout root for getRoot, so callers insert that root into their
 * container and write text into tvName and tvValue.
 */
package com.zensavan.qianchengboss.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.qianchengboss.module_main.R;

public final class ItemHomeOrgdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ItemHomeOrgdataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOrgdataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the returned root is detached and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOrgdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_orgdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOrgdataBinding bind(@NonNull View rootView) {
    // Each step records the field name so the exception can report which view is missing.
    String missingName;
    // Each failed check breaks to the throw below with missingName already set, so only the first
    // absent ID is reported.
    missingId: {
      missingName = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingName = "tvValue";
      TextView tvValue = rootView.findViewById(R.id.tv_value);
      if (tvValue == null) {
        break missingId;
      }

      // Both lookups search the whole subtree of rootView, so a matching ID nested below a direct
      // child still binds.
      return new ItemHomeOrgdataBinding((LinearLayout) rootView, tvName, tvValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
