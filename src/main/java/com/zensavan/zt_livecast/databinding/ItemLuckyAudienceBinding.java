/*
 * Holds the root LinearLayout of item_lucky_audience and three required children, two TextViews
 * and a RelativeLayout. inflate builds the tree and calls bind. bind finds each child by ID in the
 * order nickName, prizedes, rewardPointsInputDataRl and throws naming the first that is absent.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

public final class ItemLuckyAudienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView prizedes;

  @NonNull
  public final RelativeLayout rewardPointsInputDataRl;

  private ItemLuckyAudienceBinding(@NonNull LinearLayout rootView, @NonNull TextView nickName,
      @NonNull TextView prizedes, @NonNull RelativeLayout rewardPointsInputDataRl) {
    this.rootView = rootView;
    this.nickName = nickName;
    this.prizedes = prizedes;
    this.rewardPointsInputDataRl = rewardPointsInputDataRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lucky_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyAudienceBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaking out of this label skips the return and lands on the throw below.
    missingId: {
      missingId = "nickName";
      TextView nickName = rootView.findViewById(R.id.nick_name);
      if (nickName == null) {
        break missingId;
      }

      missingId = "prizedes";
      TextView prizedes = rootView.findViewById(R.id.prizedes);
      if (prizedes == null) {
        break missingId;
      }

      missingId = "rewardPointsInputDataRl";
      // The ID is the snake_case form of the field name; the local's RelativeLayout type is what
      // the found view is cast to.
      RelativeLayout rewardPointsInputDataRl = rootView.findViewById(R.id.reward_points_input_data_rl);
      if (rewardPointsInputDataRl == null) {
        break missingId;
      }

      // The top-level view passed in must be a LinearLayout, otherwise this cast throws
      // ClassCastException after all three lookups have succeeded.
      return new ItemLuckyAudienceBinding((LinearLayout) rootView, nickName, prizedes,
          rewardPointsInputDataRl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
