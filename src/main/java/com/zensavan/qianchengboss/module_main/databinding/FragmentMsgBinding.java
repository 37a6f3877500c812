/*
 * Gives typed access to five views of the fragment_msg layout under a ConstraintLayout root.
 * Inflation follows the same sequence as the other bindings here: inflate without attaching,
 * optionally add the root to the parent, then pass it to bind. bind looks up every id in turn and
 * throws on the first one that is missing, so a returned binding always has all five references
 * set.
 */
package com.zensavan.qianchengboss.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CleanableEditText;
import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.qianchengboss.module_main.R;
import com.noober.background.view.BLLinearLayout;
import com.dranotia.refreshrecycler.RefreshRecyclerView;

public final class FragmentMsgBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CleanableEditText etSearch;

  @NonNull public final BLLinearLayout layoutSearch;

  @NonNull public final RefreshRecyclerView rvData;

  @NonNull public final CustomTitlebar titleBar;

  @NonNull public final TextView tvSearchTotal;

  private FragmentMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CleanableEditText etSearch, @NonNull BLLinearLayout layoutSearch,
      @NonNull RefreshRecyclerView rvData, @NonNull CustomTitlebar titleBar,
      @NonNull TextView tvSearchTotal) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutSearch = layoutSearch;
    this.rvData = rvData;
    this.titleBar = titleBar;
    this.tvSearchTotal = tvSearchTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root; parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_msg, parent, false);
    // attachToParent true with a null parent fails with NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "etSearch";
      CleanableEditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "layoutSearch";
      BLLinearLayout layoutSearch = rootView.findViewById(R.id.layout_search);
      if (layoutSearch == null) {
        break missingId;
      }

      missingId = "rvData";
      RefreshRecyclerView rvData = rootView.findViewById(R.id.rv_data);
      if (rvData == null) {
        break missingId;
      }

      missingId = "titleBar";
      // This id is titleBar rather than snake case, so the reported name and the resource name
      // match.
      CustomTitlebar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvSearchTotal";
      TextView tvSearchTotal = rootView.findViewById(R.id.tv_search_total);
      if (tvSearchTotal == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException after all five lookups have passed.
      return new FragmentMsgBinding((ConstraintLayout) rootView, etSearch, layoutSearch, rvData,
          titleBar, tvSearchTotal);
    }
    // Example: if tv_search_total is absent, the message is "Missing required view with ID:
    // tvSearchTotal".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
