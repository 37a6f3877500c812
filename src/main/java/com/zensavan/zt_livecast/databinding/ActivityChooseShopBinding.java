/*
 * Holds typed references to the five checked child views of the activity_choose_shop layout, whose
 * root must be a LinearLayout. inflate creates the view tree from that layout and passes it to
 * bind, and bind can also take a root inflated elsewhere. bind finds each required view by id, in
 * order, and either returns a fully filled binding or throws a NullPointerException naming the
 * first view that is missing.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityChooseShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clPlaceholder;

  @NonNull
  public final LinearLayout layoutSearchGoods;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityChooseShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout clPlaceholder, @NonNull LinearLayout layoutSearchGoods,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clPlaceholder = clPlaceholder;
    this.layoutSearchGoods = layoutSearchGoods;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens afterwards by
    // hand, so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_choose_shop, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseShopBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Every null result leads through break to the single throw after the block; only a complete
    // set of views reaches the constructor.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        missingName = "btnBack";
        break missingId;
      }

      id = R.id.cl_placeholder;
      ConstraintLayout clPlaceholder = rootView.findViewById(id);
      if (clPlaceholder == null) {
        missingName = "clPlaceholder";
        break missingId;
      }

      id = R.id.layout_search_goods;
      LinearLayout layoutSearchGoods = rootView.findViewById(id);
      if (layoutSearchGoods == null) {
        missingName = "layoutSearchGoods";
        break missingId;
      }

      id = R.id.recycler;
      // The lookup searches the whole subtree of rootView, so the recycler does not have to be a
      // direct child.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        missingName = "recycler";
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingName = "refreshLayout";
        break missingId;
      }

      // The root must be a LinearLayout for this cast, matching the type that getRoot declares.
      return new ActivityChooseShopBinding((LinearLayout) rootView, btnBack, clPlaceholder,
          layoutSearchGoods, recycler, refreshLayout);
    }
    // The message holds the field name, not the resource id, such as "Missing required view with
    // ID: clPlaceholder".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
