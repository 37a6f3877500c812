/*
 * View binding for the data report block. bind finds eight TextViews under a LinearLayout root and
 * wraps them in a holder whose fields are final and set once. Both inflate overloads end in bind.
 * If a lookup fails, bind stops at the first missing view and throws an exception that names it.
 * The constructor is private, so bind is the only way to get an instance.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

/**
 * The data report block (layout_data_report), included as ll_data_report by the data report
 * screens, the live record detail and the live room's statistics panel.
 */
public final class LayoutDataReportBinding implements ViewBinding {
  /**
   * bind casts the searched view to LinearLayout after all lookups succeed, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmountNum;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPopularityNum;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvPvNum;

  @NonNull
  public final TextView tvUvNum;

  private LayoutDataReportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmountNum,
      @NonNull TextView tvFansNum, @NonNull TextView tvOnlineNum, @NonNull TextView tvOrderNum,
      @NonNull TextView tvPopularityNum, @NonNull TextView tvPraiseNum, @NonNull TextView tvPvNum,
      @NonNull TextView tvUvNum) {
    this.rootView = rootView;
    this.tvAmountNum = tvAmountNum;
    this.tvFansNum = tvFansNum;
    this.tvOnlineNum = tvOnlineNum;
    this.tvOrderNum = tvOrderNum;
    this.tvPopularityNum = tvPopularityNum;
    this.tvPraiseNum = tvPraiseNum;
    this.tvPvNum = tvPvNum;
    this.tvUvNum = tvUvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params have nothing to resolve against, and the caller
    // must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view lets the parent build the layout
    // params, while bind still receives the layout's own root. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_data_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataReportBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves the name of the first absent view.
    // For example, a layout without tv_fans_num ends with "Missing required view with ID:
    // tvFansNum".
    missingId: {
      missingId = "tvAmountNum";
      TextView tvAmountNum = rootView.findViewById(R.id.tv_amount_num);
      if (tvAmountNum == null) {
        break missingId;
      }

      missingId = "tvFansNum";
      TextView tvFansNum = rootView.findViewById(R.id.tv_fans_num);
      if (tvFansNum == null) {
        break missingId;
      }

      missingId = "tvOnlineNum";
      TextView tvOnlineNum = rootView.findViewById(R.id.tv_online_num);
      if (tvOnlineNum == null) {
        break missingId;
      }

      missingId = "tvOrderNum";
      TextView tvOrderNum = rootView.findViewById(R.id.tv_order_num);
      if (tvOrderNum == null) {
        break missingId;
      }

      missingId = "tvPopularityNum";
      TextView tvPopularityNum = rootView.findViewById(R.id.tv_popularity_num);
      if (tvPopularityNum == null) {
        break missingId;
      }

      missingId = "tvPraiseNum";
      TextView tvPraiseNum = rootView.findViewById(R.id.tv_praise_num);
      if (tvPraiseNum == null) {
        break missingId;
      }

      missingId = "tvPvNum";
      TextView tvPvNum = rootView.findViewById(R.id.tv_pv_num);
      if (tvPvNum == null) {
        break missingId;
      }

      missingId = "tvUvNum";
      TextView tvUvNum = rootView.findViewById(R.id.tv_uv_num);
      if (tvUvNum == null) {
        break missingId;
      }

      return new LayoutDataReportBinding((LinearLayout) rootView, tvAmountNum, tvFansNum,
          tvOnlineNum, tvOrderNum, tvPopularityNum, tvPraiseNum, tvPvNum, tvUvNum);
    }
    // This is reached only through a break, because the path where every view is found returns
    // inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
