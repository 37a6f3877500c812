/*
 * Looks up and holds typed references to the four views of the activity_live_shop_detail layout
 * under a LinearLayout root: a title bar, a SmartRefreshLayout, a RecyclerView and a text view.
 * Both inflate overloads delegate to bind. bind returns a binding only when all four ids are
 * found, and otherwise throws naming the first absent one.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.zt_livecast.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLiveShopDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitlebar customTitlebar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvLiveChoose;

  private ActivityLiveShopDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitlebar customTitlebar, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvLiveChoose) {
    this.rootView = rootView;
    this.customTitlebar = customTitlebar;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvLiveChoose = tvLiveChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets this layout's root, then attaches it only on request.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveShopDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its view's name in missingId, so a null result leaves the labeled
    // block with that name. For example, if recycler is absent, the refresh layout and text view
    // are never searched, and the message ends in recycler.
    missingId: {
      missingId = "customTitlebar";
      CustomTitlebar customTitlebar = rootView.findViewById(R.id.customTitlebar);
      if (customTitlebar == null) {
        break missingId;
      }

      missingId = "recycler";
      RecyclerView recycler = rootView.findViewById(R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "tvLiveChoose";
      TextView tvLiveChoose = rootView.findViewById(R.id.tv_live_choose);
      if (tvLiveChoose == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityLiveShopDetailBinding((LinearLayout) rootView, customTitlebar, recycler,
          refreshLayout, tvLiveChoose);
    }
    // Only reachable via a break, so missingId is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
