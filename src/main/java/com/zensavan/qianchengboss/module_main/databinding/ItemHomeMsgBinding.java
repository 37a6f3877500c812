/*
 * Gives typed access to the six child views of one item_home_msg row: a head image, time, title
 * and type texts, a BLView and a plain View. inflate creates the row from the layout and passes it
 * to bind. bind resolves every ID and builds the binding around the ConstraintLayout root only
 * when all six are found. The fields are final and set once, so a caller can keep one binding per
 * row view and reach these views without searching again.
 */
package com.zensavan.qianchengboss.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavan.qianchengboss.module_main.R;
import com.noober.background.view.BLView;

public final class ItemHomeMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMsgHead;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvMsgType;

  @NonNull
  public final BLView viewLabelNotread;

  @NonNull
  public final View viewLine;

  private ItemHomeMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMsgHead,
      @NonNull TextView tvMsgTime, @NonNull TextView tvMsgTitle, @NonNull TextView tvMsgType,
      @NonNull BLView viewLabelNotread, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivMsgHead = ivMsgHead;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
    this.tvMsgType = tvMsgType;
    this.viewLabelNotread = viewLabelNotread;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMsgBinding bind(@NonNull View rootView) {
    // Each step records the field name so the exception can report which view is missing.
    String missingName;
    // Lookups run in field order and stop at the first null. With both tv_msg_time and view_line
    // absent, the message names only tvMsgTime, and the later lookups are never attempted.
    missingId: {
      missingName = "ivMsgHead";
      ImageView ivMsgHead = rootView.findViewById(R.id.iv_msg_head);
      if (ivMsgHead == null) {
        break missingId;
      }

      missingName = "tvMsgTime";
      TextView tvMsgTime = rootView.findViewById(R.id.tv_msg_time);
      if (tvMsgTime == null) {
        break missingId;
      }

      missingName = "tvMsgTitle";
      TextView tvMsgTitle = rootView.findViewById(R.id.tv_msg_title);
      if (tvMsgTitle == null) {
        break missingId;
      }

      missingName = "tvMsgType";
      TextView tvMsgType = rootView.findViewById(R.id.tv_msg_type);
      if (tvMsgType == null) {
        break missingId;
      }

      missingName = "viewLabelNotread";
      BLView viewLabelNotread = rootView.findViewById(R.id.view_label_notread);
      if (viewLabelNotread == null) {
        break missingId;
      }

      missingName = "viewLine";
      // This lookup is typed as View, so any widget class under view_line is accepted; only its
      // presence is checked.
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Calling bind on any
      // other view fails here with ClassCastException, even when all IDs exist.
      return new ItemHomeMsgBinding((ConstraintLayout) rootView, ivMsgHead, tvMsgTime, tvMsgTitle,
          tvMsgType, viewLabelNotread, viewLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
