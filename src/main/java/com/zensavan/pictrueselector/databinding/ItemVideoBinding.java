/*
 * Binds the item_video layout, whose ConstraintLayout root holds an ImageView, a ProgressBar, two
 * RelativeLayouts and a StandardGSYVideoPlayer. Both inflate overloads produce the view tree and
 * pass it to bind. bind resolves the five IDs in a fixed sequence. Only when all five are found
 * does it call the private constructor, so every public field of a binding refers to a real view.
 */
package com.zensavan.pictrueselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavan.pictrueselector.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ProgressBar pbDnzpProgress;

  @NonNull
  public final RelativeLayout rlDnzpProgress;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final StandardGSYVideoPlayer videoView;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ProgressBar pbDnzpProgress, @NonNull RelativeLayout rlDnzpProgress,
      @NonNull RelativeLayout rlPlay, @NonNull StandardGSYVideoPlayer videoView) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.pbDnzpProgress = pbDnzpProgress;
    this.rlDnzpProgress = rlDnzpProgress;
    this.rlPlay = rlPlay;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root receives no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video, parent, false);
    // attachToParent is honoured by adding the root here, and it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step sets id and missingId before its lookup, so the first absent view decides the
    // message. For example, if rl_play is missing, the first three lookups succeed and the block
    // breaks at the fourth. The exception reads "Missing required view with ID: rlPlay", and
    // video_view is not searched.
    missingId: {
      id = R.id.iv_delete;
      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.pb_dnzp_progress;
      missingId = "pbDnzpProgress";
      ProgressBar pbDnzpProgress = rootView.findViewById(id);
      if (pbDnzpProgress == null) {
        break missingId;
      }

      id = R.id.rl_dnzp_progress;
      missingId = "rlDnzpProgress";
      RelativeLayout rlDnzpProgress = rootView.findViewById(id);
      if (rlDnzpProgress == null) {
        break missingId;
      }

      id = R.id.rl_play;
      missingId = "rlPlay";
      RelativeLayout rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.video_view;
      missingId = "videoView";
      // The player is looked up last, so a missing player is reported only when the four earlier
      // views are all present.
      StandardGSYVideoPlayer videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, and the argument order must match the
      // constructor's parameter order.
      return new ItemVideoBinding((ConstraintLayout) rootView, ivDelete, pbDnzpProgress,
          rlDnzpProgress, rlPlay, videoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
