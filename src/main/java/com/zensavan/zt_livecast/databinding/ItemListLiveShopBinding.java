/*
 * Binds the item_list_live_shop layout: inflate builds the view tree, optionally adds it to a
 * parent, and passes it to bind. bind resolves the three required children by ID and returns a
 * holder whose fields point at them, or throws naming the first child it could not find.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

public final class ItemListLiveShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView textName;

  private ItemListLiveShopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlAll, @NonNull TextView textName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rlAll = rlAll;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLiveShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLiveShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in the inflater call; the addView below is what attaches, so
    // passing true with a parent adds the root exactly once.
    View root = inflater.inflate(R.layout.item_list_live_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLiveShopBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "rlAll";
      RelativeLayout rlAll = rootView.findViewById(R.id.rl_all);
      if (rlAll == null) {
        break missingId;
      }

      missingId = "textName";
      TextView textName = rootView.findViewById(R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; llRoot is a separate
      // lookup by ID and is not assumed to be that same view.
      return new ItemListLiveShopBinding((LinearLayout) rootView, llRoot, rlAll, textName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
