/*
 * Gives typed access to the item_data_report_live_record layout: a LinearLayout root with one
 * ImageView and three TextViews. Both inflate overloads end in bind. bind finds the four children
 * by ID in field order and builds the binding through the private constructor. If any child is
 * absent it throws a NullPointerException naming that field, so a returned binding has every view
 * set.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

public final class ItemDataReportLiveRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRoomUrl;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRoomName;

  private ItemDataReportLiveRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRoomUrl, @NonNull TextView tvLiveTime, @NonNull TextView tvNickName,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivRoomUrl = ivRoomUrl;
    this.tvLiveTime = tvLiveTime;
    this.tvNickName = tvNickName;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataReportLiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataReportLiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root joins it through addView only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_data_report_live_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataReportLiveRecordBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Example: if tv_nick_name is missing, the block breaks with missingId "tvNickName", so
    // tvRoomName is never looked up and the message names tvNickName.
    missingId: {
      missingId = "ivRoomUrl";
      ImageView ivRoomUrl = (ImageView) rootView.findViewById(R.id.iv_room_url);
      if (ivRoomUrl == null) {
        break missingId;
      }

      missingId = "tvLiveTime";
      TextView tvLiveTime = (TextView) rootView.findViewById(R.id.tv_live_time);
      if (tvLiveTime == null) {
        break missingId;
      }

      missingId = "tvNickName";
      TextView tvNickName = (TextView) rootView.findViewById(R.id.tv_nick_name);
      if (tvNickName == null) {
        break missingId;
      }

      missingId = "tvRoomName";
      TextView tvRoomName = (TextView) rootView.findViewById(R.id.tv_room_name);
      if (tvRoomName == null) {
        break missingId;
      }

      // This cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemDataReportLiveRecordBinding((LinearLayout) rootView, ivRoomUrl, tvLiveTime,
          tvNickName, tvRoomName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
