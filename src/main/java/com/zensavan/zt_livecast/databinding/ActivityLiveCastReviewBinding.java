/*
 * Binds the activity_live_cast_review layout, whose FrameLayout root holds a back image and a
 * TXCloudVideoView from the com.tencent.rtmp library. The inflate overloads create the root and
 * pass it to bind. bind resolves both children and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityLiveCastReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TXCloudVideoView videoView;

  private ActivityLiveCastReviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveCastReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCastReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached, so the return value is the layout root, which
    // bind then casts to FrameLayout.
    View root = inflater.inflate(R.layout.activity_live_cast_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCastReviewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "btnBack";
      ImageView btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "videoView";
      // The video_view id is searched for only beneath this root, so the same id used in other
      // layouts does not clash.
      TXCloudVideoView videoView = rootView.findViewById(R.id.video_view);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityLiveCastReviewBinding((FrameLayout) rootView, btnBack, videoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
