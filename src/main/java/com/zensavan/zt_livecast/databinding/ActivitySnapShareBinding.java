/*
 * Inflates the activity_snap_share layout, or wraps a tree already built from it, and binds
 * fourteen child views to public final fields under a ConstraintLayout root. These include a
 * CardView, two image views, four text views and six LinearLayouts. Both inflate overloads pass
 * the new tree to bind, which checks every view in turn and alone calls the private constructor,
 * so a binding is either complete or not created. getRoot returns the root for use as content.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

public final class ActivitySnapShareBinding implements ViewBinding {
  /**
   * Held privately with its ConstraintLayout type, so getRoot can return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * This field and tvCancel use classes from the com.noober.background library, so the views under
   * these IDs must be of those classes or their subclasses.
   */
  @NonNull
  public final BLFrameLayout flFooter;

  @NonNull
  public final AppCompatImageView imageBarcode;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final LinearLayout layoutShareAll;

  @NonNull
  public final LinearLayout layoutSharePicAction;

  @NonNull
  public final LinearLayout llSavePicture;

  @NonNull
  public final LinearLayout llSharePic;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatFriends;

  @NonNull
  public final AppCompatTextView textLabelPrediction;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textTime;

  @NonNull
  public final BLTextView tvCancel;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private ActivitySnapShareBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull BLFrameLayout flFooter, @NonNull AppCompatImageView imageBarcode,
      @NonNull AppCompatImageView imageCover, @NonNull LinearLayout layoutShareAll,
      @NonNull LinearLayout layoutSharePicAction, @NonNull LinearLayout llSavePicture,
      @NonNull LinearLayout llSharePic, @NonNull LinearLayout llWechat,
      @NonNull LinearLayout llWechatFriends, @NonNull AppCompatTextView textLabelPrediction,
      @NonNull AppCompatTextView textName, @NonNull AppCompatTextView textTime,
      @NonNull BLTextView tvCancel) {
    this.rootView = rootView;
    this.card = card;
    this.flFooter = flFooter;
    this.imageBarcode = imageBarcode;
    this.imageCover = imageCover;
    this.layoutShareAll = layoutShareAll;
    this.layoutSharePicAction = layoutSharePicAction;
    this.llSavePicture = llSavePicture;
    this.llSharePic = llSharePic;
    this.llWechat = llWechat;
    this.llWechatFriends = llWechatFriends;
    this.textLabelPrediction = textLabelPrediction;
    this.textName = textName;
    this.textTime = textTime;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnapShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnapShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout root itself; the
    // parent, if any, only shapes its layout params until addView below.
    View root = inflater.inflate(R.layout.activity_snap_share, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnapShareBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Fourteen lookups run in field order; the first null sets missingId to that field's name and
    // breaks out, skipping the rest. For example, if image_cover is absent, the throw reads
    // "Missing required view with ID: imageCover" even when later views are missing too.
    missingId: {
      id = R.id.card;
      // The generic findViewById result is cast to CardView on assignment, so a view of another
      // class under this ID raises ClassCastException rather than a missing-view error.
      CardView card = rootView.findViewById(id);
      if (card == null) {
        missingId = "card";
        break missingId;
      }

      id = R.id.fl_footer;
      BLFrameLayout flFooter = rootView.findViewById(id);
      if (flFooter == null) {
        missingId = "flFooter";
        break missingId;
      }

      id = R.id.image_barcode;
      AppCompatImageView imageBarcode = rootView.findViewById(id);
      if (imageBarcode == null) {
        missingId = "imageBarcode";
        break missingId;
      }

      id = R.id.image_cover;
      AppCompatImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        missingId = "imageCover";
        break missingId;
      }

      id = R.id.layout_share_all;
      LinearLayout layoutShareAll = rootView.findViewById(id);
      if (layoutShareAll == null) {
        missingId = "layoutShareAll";
        break missingId;
      }

      id = R.id.layout_share_pic_action;
      LinearLayout layoutSharePicAction = rootView.findViewById(id);
      if (layoutSharePicAction == null) {
        missingId = "layoutSharePicAction";
        break missingId;
      }

      id = R.id.ll_save_picture;
      LinearLayout llSavePicture = rootView.findViewById(id);
      if (llSavePicture == null) {
        missingId = "llSavePicture";
        break missingId;
      }

      id = R.id.ll_share_pic;
      LinearLayout llSharePic = rootView.findViewById(id);
      if (llSharePic == null) {
        missingId = "llSharePic";
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        missingId = "llWechat";
        break missingId;
      }

      id = R.id.ll_wechat_friends;
      LinearLayout llWechatFriends = rootView.findViewById(id);
      if (llWechatFriends == null) {
        missingId = "llWechatFriends";
        break missingId;
      }

      id = R.id.text_label_prediction;
      AppCompatTextView textLabelPrediction = rootView.findViewById(id);
      if (textLabelPrediction == null) {
        missingId = "textLabelPrediction";
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView textName = rootView.findViewById(id);
      if (textName == null) {
        missingId = "textName";
        break missingId;
      }

      id = R.id.text_time;
      AppCompatTextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        missingId = "textTime";
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        missingId = "tvCancel";
        break missingId;
      }

      // The root cast means this binding fits only a layout whose top view is a ConstraintLayout.
      return new ActivitySnapShareBinding((ConstraintLayout) rootView, card, flFooter, imageBarcode,
          imageCover, layoutShareAll, layoutSharePicAction, llSavePicture, llSharePic, llWechat,
          llWechatFriends, textLabelPrediction, textName, textTime, tvCancel);
    }
    // Only a break reaches this line, so missingId always holds a field name when concatenated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
