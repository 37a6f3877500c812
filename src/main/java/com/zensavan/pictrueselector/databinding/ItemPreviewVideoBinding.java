/*
 * Binds the item_preview_video layout to its StandardGSYVideoPlayer, found by ID video_view under
 * a ConstraintLayout root. inflate builds the tree and delegates to bind, which either returns a
 * complete wrapper or throws naming "videoView". The player is exposed as a final public field,
 * and the root is exposed through getRoot.
 */
package com.zensavan.pictrueselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavan.pictrueselector.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ItemPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StandardGSYVideoPlayer videoView;

  private ItemPreviewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull StandardGSYVideoPlayer videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_video, parent, false);
    // A true attachToParent with a null parent fails on this call, so callers attaching must pass
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block gives a single exit for failure: break jumps past the return straight to
    // the throw below.
    missingId: {
      id = R.id.video_view;
      missingId = "videoView";
      StandardGSYVideoPlayer videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout.
      return new ItemPreviewVideoBinding((ConstraintLayout) rootView, videoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
