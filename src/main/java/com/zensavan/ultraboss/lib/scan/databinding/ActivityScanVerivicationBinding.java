/*
 * View binding for the scan verification layout, which combines the scanning widgets with the two
 * LinearLayouts from the input screen. inflate creates the tree from the layout resource and
 * always hands it to bind. bind finds the eight children by id in a fixed order and builds the
 * binding only when all are present. The resulting object is immutable and keeps the FrameLayout
 * root for getRoot().
 */
package com.zensavan.ultraboss.lib.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.ultraboss.lib.scan.R;

public final class ActivityScanVerivicationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llScan;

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

  private ActivityScanVerivicationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull LinearLayout llInput, @NonNull LinearLayout llScan,
      @NonNull FrameLayout rim, @NonNull ImageView scanArea, @NonNull ImageView scanLine,
      @NonNull TextView tvScanTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.llInput = llInput;
    this.llScan = llScan;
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
  public static ActivityScanVerivicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root keeps no parent layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanVerivicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment is done separately below. That path requires
    // a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_scan_verivication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanVerivicationBinding bind(@NonNull View rootView) {
    // Name of the view currently being looked up, reported if it is missing
    String missingName;
    // Every lookup either continues or breaks to the throw, so the return inside this block runs
    // only after all eight views are found.
    missingId: {
      missingName = "backImg";
      ImageView backImg = rootView.findViewById(R.id.back_img);
      if (backImg == null) {
        break missingId;
      }

      missingName = "llInput";
      LinearLayout llInput = rootView.findViewById(R.id.ll_input);
      if (llInput == null) {
        break missingId;
      }

      missingName = "llScan";
      LinearLayout llScan = rootView.findViewById(R.id.ll_scan);
      if (llScan == null) {
        break missingId;
      }

      // The view named rim is looked up as a FrameLayout, so a different view type under this id
      // fails with ClassCastException at this assignment, not with the missing-view error.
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

      // Casting rootView assumes the layout's top element is a FrameLayout.
      return new ActivityScanVerivicationBinding((FrameLayout) rootView, backImg, llInput, llScan,
          rim, scanArea, scanLine, tvScanTip, tvTitle);
    }
    // The message uses the last name assigned. If only tvTitle is missing, the exception reads
    // "Missing required view with ID: tvTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
