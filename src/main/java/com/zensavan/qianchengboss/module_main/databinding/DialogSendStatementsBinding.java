/*
 * Inflates R.layout.dialog_send_statements, or wraps a view already inflated from it, and exposes
 * its RelativeLayout root and nine child views, among them a RecyclerView and a plain View, as
 * final fields. Control passes from either inflate overload to bind, which resolves the children
 * by ID in field order and constructs the binding only when none is missing. A missing child ends
 * binding with an exception naming its field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.qianchengboss.module_main.R;
import com.noober.background.view.BLTextView;

public final class DialogSendStatementsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final LinearLayoutCompat llCopyUrl;

  @NonNull
  public final LinearLayoutCompat llSendPic;

  /**
   * Only the reference is held; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final BLTextView tvClose;

  /**
   * Typed as plain View, so any view class under R.id.view satisfies bind.
   */
  @NonNull
  public final View view;

  private DialogSendStatementsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull LinearLayoutCompat llCopyUrl,
      @NonNull LinearLayoutCompat llSendPic, @NonNull RecyclerView rv, @NonNull TextView textView3,
      @NonNull BLTextView tvClose, @NonNull View view) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.llCopyUrl = llCopyUrl;
    this.llSendPic = llSendPic;
    this.rv = rv;
    this.textView3 = textView3;
    this.tvClose = tvClose;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Always the instance given to the constructor; bind passed it in after casting it to
    // RelativeLayout.
    return rootView;
  }

  @NonNull
  public static DialogSendStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of this call so that attaching happens only through addView
    // below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_send_statements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendStatementsBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always holds the name for the lookup in progress, so a break reports it; with
    // ll_copy_url absent the message reads "Missing required view with ID: llCopyUrl".
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "linearLayoutCompat";
      LinearLayoutCompat linearLayoutCompat = rootView.findViewById(R.id.linearLayoutCompat);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      missingId = "linearLayoutCompat2";
      LinearLayoutCompat linearLayoutCompat2 = rootView.findViewById(R.id.linearLayoutCompat2);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      missingId = "llCopyUrl";
      LinearLayoutCompat llCopyUrl = rootView.findViewById(R.id.ll_copy_url);
      if (llCopyUrl == null) {
        break missingId;
      }

      missingId = "llSendPic";
      LinearLayoutCompat llSendPic = rootView.findViewById(R.id.ll_send_pic);
      if (llSendPic == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "textView3";
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      missingId = "tvClose";
      BLTextView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view, so every argument passed to the
      // constructor is non-null.
      return new DialogSendStatementsBinding((RelativeLayout) rootView, ivClose, linearLayoutCompat,
          linearLayoutCompat2, llCopyUrl, llSendPic, rv, textView3, tvClose, view);
    }
    // The message carries the field name, not the resource name, so ivClose points at
    // R.id.iv_close.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
