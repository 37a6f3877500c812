/*
 * Holds typed references to the nine views of the reward_points layout, rooted at a LinearLayout,
 * so callers avoid repeated findViewById calls. inflate builds the view tree and hands it to bind,
 * which looks up each child by id in a fixed order and fails on the first one that is absent.
 * Every field is set once in the private constructor, so a binding always refers to the tree it
 * was bound from.
 */
package com.zensavan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.R;

public final class RewardPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRewardPointsCount;

  @NonNull
  public final EditText etRewardPointsMin;

  @NonNull
  public final ImageView ivRewardPointsDelete;

  @NonNull
  public final RelativeLayout rewardPointsInputDataRl;

  @NonNull
  public final TextView tvRewardPointsCount;

  @NonNull
  public final TextView tvRewardPointsCountStar;

  @NonNull
  public final TextView tvRewardPointsInputData;

  @NonNull
  public final TextView tvRewardPointsInputStar;

  @NonNull
  public final TextView tvRewardPointsMin;

  /**
   * Only bind calls this, and only after it has found every view, so no argument is null.
   */
  private RewardPointsBinding(@NonNull LinearLayout rootView, @NonNull EditText etRewardPointsCount,
      @NonNull EditText etRewardPointsMin, @NonNull ImageView ivRewardPointsDelete,
      @NonNull RelativeLayout rewardPointsInputDataRl, @NonNull TextView tvRewardPointsCount,
      @NonNull TextView tvRewardPointsCountStar, @NonNull TextView tvRewardPointsInputData,
      @NonNull TextView tvRewardPointsInputStar, @NonNull TextView tvRewardPointsMin) {
    this.rootView = rootView;
    this.etRewardPointsCount = etRewardPointsCount;
    this.etRewardPointsMin = etRewardPointsMin;
    this.ivRewardPointsDelete = ivRewardPointsDelete;
    this.rewardPointsInputDataRl = rewardPointsInputDataRl;
    this.tvRewardPointsCount = tvRewardPointsCount;
    this.tvRewardPointsCountStar = tvRewardPointsCountStar;
    this.tvRewardPointsInputData = tvRewardPointsInputData;
    this.tvRewardPointsInputStar = tvRewardPointsInputStar;
    this.tvRewardPointsMin = tvRewardPointsMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout params only. When attachToParent is true, the
    // addView below attaches the view, so parent must then be non-null.
    View root = inflater.inflate(R.layout.reward_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardPointsBinding bind(@NonNull View rootView) {
    // id and missingId are set just before each lookup, so when a lookup returns null and the code
    // breaks out, they still name the view that was absent.
    int id;
    String missingId;
    // A break out of this block skips the constructor and lands on the throw, so the throw runs
    // only when a view is missing.
    missingId: {
      id = R.id.et_reward_points_count;
      missingId = "etRewardPointsCount";
      // findViewById searches the root and all its descendants, so a view with this id anywhere in
      // the tree is accepted.
      EditText etRewardPointsCount = rootView.findViewById(id);
      if (etRewardPointsCount == null) {
        break missingId;
      }

      id = R.id.et_reward_points_min;
      missingId = "etRewardPointsMin";
      EditText etRewardPointsMin = rootView.findViewById(id);
      if (etRewardPointsMin == null) {
        break missingId;
      }

      id = R.id.iv_reward_points_delete;
      missingId = "ivRewardPointsDelete";
      ImageView ivRewardPointsDelete = rootView.findViewById(id);
      if (ivRewardPointsDelete == null) {
        break missingId;
      }

      id = R.id.reward_points_input_data_rl;
      missingId = "rewardPointsInputDataRl";
      RelativeLayout rewardPointsInputDataRl = rootView.findViewById(id);
      if (rewardPointsInputDataRl == null) {
        break missingId;
      }

      id = R.id.tv_reward_points_count;
      missingId = "tvRewardPointsCount";
      TextView tvRewardPointsCount = rootView.findViewById(id);
      if (tvRewardPointsCount == null) {
        break missingId;
      }

      id = R.id.tv_reward_points_count_star;
      missingId = "tvRewardPointsCountStar";
      TextView tvRewardPointsCountStar = rootView.findViewById(id);
      if (tvRewardPointsCountStar == null) {
        break missingId;
      }

      id = R.id.tv_reward_points_input_data;
      missingId = "tvRewardPointsInputData";
      TextView tvRewardPointsInputData = rootView.findViewById(id);
      if (tvRewardPointsInputData == null) {
        break missingId;
      }

      id = R.id.tv_reward_points_input_star;
      missingId = "tvRewardPointsInputStar";
      TextView tvRewardPointsInputStar = rootView.findViewById(id);
      if (tvRewardPointsInputStar == null) {
        break missingId;
      }

      id = R.id.tv_reward_points_min;
      missingId = "tvRewardPointsMin";
      TextView tvRewardPointsMin = rootView.findViewById(id);
      if (tvRewardPointsMin == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new RewardPointsBinding((LinearLayout) rootView, etRewardPointsCount,
          etRewardPointsMin, ivRewardPointsDelete, rewardPointsInputDataRl, tvRewardPointsCount,
          tvRewardPointsCountStar, tvRewardPointsInputData, tvRewardPointsInputStar,
          tvRewardPointsMin);
    }
    // Example: if tv_reward_points_count_star is absent, the first five lookups succeed, the sixth
    // breaks out, and the message ends with tvRewardPointsCountStar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
