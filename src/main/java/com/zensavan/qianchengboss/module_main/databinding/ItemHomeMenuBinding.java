/*
 * Binds the item_home_menu layout. inflate builds the view tree and hands its root to bind. bind
 * looks up a grid, an inner BLLinearLayout and a title TextView by ID, and keeps them in final
 * fields along with the root. Callers either inflate a fresh view or call bind on a view that
 * already holds this layout. getRoot returns the top BLLinearLayout, which is the view to place on
 * screen or return as an item view.
 */
package com.zensavan.qianchengboss.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.qianchengboss.module_main.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemHomeMenuBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final GridView gvMenu;

  @NonNull
  public final BLLinearLayout tvMenuBl;

  @NonNull
  public final TextView tvMenuTitle;

  private ItemHomeMenuBinding(@NonNull BLLinearLayout rootView, @NonNull GridView gvMenu,
      @NonNull BLLinearLayout tvMenuBl, @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.gvMenu = gvMenu;
    this.tvMenuBl = tvMenuBl;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters for the
    // root, while the actual adding is left to the next step. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuBinding bind(@NonNull View rootView) {
    // Each step records the field name so the exception can report which view is missing.
    String missingName;
    missingId: {
      missingName = "gvMenu";
      GridView gvMenu = rootView.findViewById(R.id.gv_menu);
      if (gvMenu == null) {
        break missingId;
      }

      missingName = "tvMenuBl";
      BLLinearLayout tvMenuBl = rootView.findViewById(R.id.tv_menu_bl);
      if (tvMenuBl == null) {
        break missingId;
      }

      missingName = "tvMenuTitle";
      TextView tvMenuTitle = rootView.findViewById(R.id.tv_menu_title);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a BLLinearLayout. Calling bind on a view of
      // another class fails here with ClassCastException, even when all three IDs are found.
      return new ItemHomeMenuBinding((BLLinearLayout) rootView, gvMenu, tvMenuBl, tvMenuTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
