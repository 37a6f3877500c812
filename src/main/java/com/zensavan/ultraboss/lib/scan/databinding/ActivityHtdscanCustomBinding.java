/*
 * View binding for the custom scan screen layout. inflate builds the view tree and always passes
 * it to bind, which looks up eight child views by id and stops at the first one that is absent.
 * The binding keeps those views as final fields beside the root FrameLayout. Callers pass
 * getRoot() as the content view and reach each child through its field instead of repeating
 * lookups.
 */
package com.zensavan.ultraboss.lib.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.ultraboss.lib.scan.R;

/**
 * Instances come only from bind, so once one exists every field is non-null.
 */
public final class ActivityHtdscanCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final ImageView scanLine;

  @NonNull
  public final TextView tvScanTip;

  @NonNull
  public final TextView tvTitle;

  private ActivityHtdscanCustomBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView flushBtn, @NonNull ImageView imgBtn, @NonNull FrameLayout rim,
      @NonNull ImageView scanArea, @NonNull ImageView scanLine, @NonNull TextView tvScanTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.flushBtn = flushBtn;
    this.imgBtn = imgBtn;
    this.rim = rim;
    this.scanArea = scanArea;
    this.scanLine = scanLine;
    this.tvScanTip = tvScanTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtdscanCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes from the XML get no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtdscanCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_htdscan_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtdscanCustomBinding bind(@NonNull View rootView) {
    // Name of the view currently being looked up, reported if it is missing
    String missingName;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling to the
    // throw. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      missingName = "backImg";
      ImageView backImg = rootView.findViewById(R.id.back_img);
      if (backImg == null) {
        break missingId;
      }

      missingName = "flushBtn";
      ImageView flushBtn = rootView.findViewById(R.id.flush_btn);
      if (flushBtn == null) {
        break missingId;
      }

      missingName = "imgBtn";
      ImageView imgBtn = rootView.findViewById(R.id.img_btn);
      if (imgBtn == null) {
        break missingId;
      }

      missingName = "rim";
      FrameLayout rim = rootView.findViewById(R.id.rim);
      if (rim == null) {
        break missingId;
      }

      missingName = "scanArea";
      ImageView scanArea = rootView.findViewById(R.id.scan_area);
      if (scanArea == null) {
        break missingId;
      }

      missingName = "scanLine";
      ImageView scanLine = rootView.findViewById(R.id.scan_line);
      if (scanLine == null) {
        break missingId;
      }

      missingName = "tvScanTip";
      TextView tvScanTip = rootView.findViewById(R.id.tv_scan_tip);
      if (tvScanTip == null) {
        break missingId;
      }

      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHtdscanCustomBinding((FrameLayout) rootView, backImg, flushBtn, imgBtn,
          rim, scanArea, scanLine, tvScanTip, tvTitle);
    }
    // Reached only through a break. For example, a layout that has the first five views but no
    // R.id.scan_line yields "Missing required view with ID: scanLine", which names the field
    // rather than the XML id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
