/*
 * Gives typed access to the item_homepage_live_record layout, whose root is a BLRelativeLayout
 * holding a ConstraintLayout, an ImageView and two TextViews. inflate builds the tree and hands
 * its root to bind. bind looks the four children up by ID in field order and passes them to the
 * private constructor. The first absent child ends the call with a NullPointerException that names
 * its field.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;
import com.noober.background.view.BLRelativeLayout;

public final class ItemHomepageLiveRecordBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ImageView ivRoomUrl;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvRoomName;

  private ItemHomepageLiveRecordBinding(@NonNull BLRelativeLayout rootView,
      @NonNull ConstraintLayout clImage, @NonNull ImageView ivRoomUrl,
      @NonNull TextView tvLiveTime, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.ivRoomUrl = ivRoomUrl;
    this.tvLiveTime = tvLiveTime;
    this.tvRoomName = tvRoomName;
  }

  /**
   * Returns the root typed as BLRelativeLayout, the type bind cast it to, so callers need no cast
   * of their own.
   */
  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageLiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageLiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because attaching is done afterwards
    // with parent.addView.
    View root = inflater.inflate(R.layout.item_homepage_live_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageLiveRecordBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed lookup breaks to the throw with missingId holding that field's name. For
    // example, a tree without R.id.cl_image fails at once with "clImage" and no further lookups
    // run.
    missingId: {
      missingId = "clImage";
      ConstraintLayout clImage = (ConstraintLayout) rootView.findViewById(R.id.cl_image);
      if (clImage == null) {
        break missingId;
      }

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

      missingId = "tvRoomName";
      TextView tvRoomName = (TextView) rootView.findViewById(R.id.tv_room_name);
      if (tvRoomName == null) {
        break missingId;
      }

      // rootView must be a BLRelativeLayout here, otherwise the cast throws ClassCastException.
      return new ItemHomepageLiveRecordBinding((BLRelativeLayout) rootView, clImage, ivRoomUrl,
          tvLiveTime, tvRoomName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
