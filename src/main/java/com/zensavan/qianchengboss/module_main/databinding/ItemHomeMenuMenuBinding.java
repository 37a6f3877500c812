/*
 * Holds the icon ImageView and the name TextView of one item_home_menu_menu entry, so they can be
 * filled without repeated lookups. Both inflate overloads end in bind, which resolves the two IDs
 * in order and casts the root to LinearLayout. A root of any other type fails with
 * ClassCastException.
 */
package com.zensavan.qianchengboss.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.qianchengboss.module_main.R;

public final class ItemHomeMenuMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final TextView tvMenuName;

  private ItemHomeMenuMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuIcon,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMenuMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenuMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_menu_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuMenuBinding bind(@NonNull View rootView) {
    // Each step records the field name so the exception can report which view is missing.
    String missingName;
    // The labeled block lets each failed lookup jump straight to the shared throw below instead of
    // repeating the throw at every check.
    missingId: {
      missingName = "ivMenuIcon";
      ImageView ivMenuIcon = rootView.findViewById(R.id.iv_menu_icon);
      if (ivMenuIcon == null) {
        break missingId;
      }

      missingName = "tvMenuName";
      TextView tvMenuName = rootView.findViewById(R.id.tv_menu_name);
      if (tvMenuName == null) {
        break missingId;
      }

      return new ItemHomeMenuMenuBinding((LinearLayout) rootView, ivMenuIcon, tvMenuName);
    }
    // This line is reached only when a lookup broke out of the block, and missingName then holds
    // the first absent field. For example, a layout without tv_menu_name yields "Missing required
    // view with ID: tvMenuName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
