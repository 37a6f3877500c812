/*
 * Inflates the activity_sales_detail layout, or wraps a view tree already built from it, and
 * resolves five child views by ID into public final fields. Both inflate overloads funnel into
 * bind, which is the only caller of the private constructor, so an instance exists only when every
 * view was found. The root is held as a LinearLayout and handed out by getRoot.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.zt_livecast.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySalesDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPlaceholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final CustomTitlebar titleBar;

  private ActivitySalesDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPlaceholder, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView textTitle,
      @NonNull CustomTitlebar titleBar) {
    this.rootView = rootView;
    this.clPlaceholder = clPlaceholder;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.textTitle = textTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so bind receives the layout root itself
    // rather than the parent that LayoutInflater returns on attach.
    View root = inflater.inflate(R.layout.activity_sales_detail, parent, false);
    // When this is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesDetailBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw. For example, with
    // cl_placeholder found but recycler absent, the message ends in "recycler" and the later views
    // are never looked up.
    missingId: {
      id = R.id.cl_placeholder;
      ConstraintLayout clPlaceholder = rootView.findViewById(id);
      if (clPlaceholder == null) {
        missingId = "clPlaceholder";
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        missingId = "recycler";
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        missingId = "textTitle";
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitlebar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivitySalesDetailBinding((LinearLayout) rootView, clPlaceholder, recycler,
          refreshLayout, textTitle, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
