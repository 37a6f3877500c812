/*
 * Inflates R.layout.dialog_save_statements, or wraps a view already inflated from it, and exposes
 * its RelativeLayout root and nine child views as final fields. Either inflate overload passes the
 * new root to bind, which finds each child by ID in field order. The first ID that returns null
 * stops the lookups and throws an exception naming that field; only when all nine are found does
 * bind call the private constructor, so no field of an instance is null.
 */
package com.zensavan.qianchengboss.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavan.qianchengboss.module_main.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class DialogSaveStatementsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root to RelativeLayout, which throws
   * ClassCastException for a root of another class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  /**
   * Typed as BLConstraintLayout, while llCenter is a plain ConstraintLayout; a view of another
   * class under R.id.ll_bottom fails when bind assigns it.
   */
  @NonNull
  public final BLConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llCenter;

  @NonNull
  public final LinearLayoutCompat llSavePic;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final BLTextView tvClose;

  private DialogSaveStatementsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivQrcode, @NonNull LinearLayoutCompat linearLayoutCompat2,
      @NonNull BLConstraintLayout llBottom, @NonNull ConstraintLayout llCenter,
      @NonNull LinearLayoutCompat llSavePic, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull BLTextView tvClose) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.llBottom = llBottom;
    this.llCenter = llCenter;
    this.llSavePic = llSavePic;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so layout params on
    // the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; addView below attaches it only when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_save_statements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveStatementsBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block turns each failed lookup into a jump to the throw, skipping the remaining
    // lookups and the constructor.
    missingId: {
      missingId = "ivQrcode";
      ImageView ivQrcode = rootView.findViewById(R.id.iv_qrcode);
      if (ivQrcode == null) {
        break missingId;
      }

      missingId = "linearLayoutCompat2";
      LinearLayoutCompat linearLayoutCompat2 = rootView.findViewById(R.id.linearLayoutCompat2);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      missingId = "llBottom";
      BLConstraintLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      missingId = "llCenter";
      ConstraintLayout llCenter = rootView.findViewById(R.id.ll_center);
      if (llCenter == null) {
        break missingId;
      }

      missingId = "llSavePic";
      LinearLayoutCompat llSavePic = rootView.findViewById(R.id.ll_save_pic);
      if (llSavePic == null) {
        break missingId;
      }

      missingId = "textView4";
      // textView4, textView5 and textView6 are resolved one after another; if textView5 and
      // textView6 are both absent, only textView5 is reported.
      TextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      missingId = "textView5";
      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      missingId = "textView6";
      TextView textView6 = rootView.findViewById(R.id.textView6);
      if (textView6 == null) {
        break missingId;
      }

      missingId = "tvClose";
      BLTextView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogSaveStatementsBinding((RelativeLayout) rootView, ivQrcode, linearLayoutCompat2,
          llBottom, llCenter, llSavePic, textView4, textView5, textView6, tvClose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
