/*
 * Wraps one inflated item_list_live_record layout and holds direct references to its ten named
 * child views, so callers can reach them without repeated lookups. Both inflate overloads funnel
 * into bind. bind finds every required child by ID and stops at the first one that is absent;
 * otherwise it builds the immutable holder through the private constructor. getRoot hands back the
 * top-level RelativeLayout that bind received, which is the view a caller attaches or returns from
 * an adapter.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

public final class ItemListLiveRecordBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts its argument to RelativeLayout, so a root of any
   * other type fails with ClassCastException before this is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView btnEdit;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatTextView btnStartLive;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final AppCompatTextView textDisable;

  @NonNull
  public final AppCompatTextView textLabelPrediction;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textTime;

  private ItemListLiveRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnDelete, @NonNull AppCompatImageView btnEdit,
      @NonNull AppCompatImageView btnShare, @NonNull AppCompatTextView btnStartLive,
      @NonNull CardView card, @NonNull AppCompatImageView imageCover,
      @NonNull AppCompatTextView textDisable, @NonNull AppCompatTextView textLabelPrediction,
      @NonNull AppCompatTextView textName, @NonNull AppCompatTextView textTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnShare = btnShare;
    this.btnStartLive = btnStartLive;
    this.card = card;
    this.imageCover = imageCover;
    this.textDisable = textDisable;
    this.textLabelPrediction = textLabelPrediction;
    this.textName = textName;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout parameters are built for that
    // container; attaching is left false here and done by the branch below when asked, so the view
    // is added once.
    View root = inflater.inflate(R.layout.item_list_live_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLiveRecordBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress; it is reassigned before each findViewById so
    // that, when a break leaves the labeled block, it names exactly the view that was missing.
    String missingId;
    missingId: {
      missingId = "btnDelete";
      AppCompatImageView btnDelete = rootView.findViewById(R.id.btn_delete);
      if (btnDelete == null) {
        break missingId;
      }

      missingId = "btnEdit";
      AppCompatImageView btnEdit = rootView.findViewById(R.id.btn_edit);
      if (btnEdit == null) {
        break missingId;
      }

      missingId = "btnShare";
      AppCompatImageView btnShare = rootView.findViewById(R.id.btn_share);
      if (btnShare == null) {
        break missingId;
      }

      missingId = "btnStartLive";
      AppCompatTextView btnStartLive = rootView.findViewById(R.id.btn_start_live);
      if (btnStartLive == null) {
        break missingId;
      }

      missingId = "card";
      CardView card = rootView.findViewById(R.id.card);
      if (card == null) {
        break missingId;
      }

      missingId = "imageCover";
      AppCompatImageView imageCover = rootView.findViewById(R.id.image_cover);
      if (imageCover == null) {
        break missingId;
      }

      missingId = "textDisable";
      AppCompatTextView textDisable = rootView.findViewById(R.id.text_disable);
      if (textDisable == null) {
        break missingId;
      }

      missingId = "textLabelPrediction";
      AppCompatTextView textLabelPrediction = rootView.findViewById(R.id.text_label_prediction);
      if (textLabelPrediction == null) {
        break missingId;
      }

      missingId = "textName";
      AppCompatTextView textName = rootView.findViewById(R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      missingId = "textTime";
      AppCompatTextView textTime = rootView.findViewById(R.id.text_time);
      if (textTime == null) {
        break missingId;
      }

      return new ItemListLiveRecordBinding((RelativeLayout) rootView, btnDelete, btnEdit, btnShare,
          btnStartLive, card, imageCover, textDisable, textLabelPrediction, textName, textTime);
    }
    // Reached only through a break; for example, if btn_delete, btn_edit and btn_share are found
    // but btn_start_live is not, the message ends in btnStartLive and the remaining six lookups
    // are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
