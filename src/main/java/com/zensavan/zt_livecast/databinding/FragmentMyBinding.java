/*
 * Gives typed access to the fragment_my layout: a LinearLayout root plus five children, one
 * ImageView, one RecyclerView and three TextViews. inflate builds the tree and passes the root to
 * bind. bind finds each child by ID in field order and hands them to the private constructor, or
 * throws a NullPointerException naming the first child that is absent. Instances hold only final
 * references that are set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBelongName;

  @NonNull
  public final TextView tvName;

  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull RecyclerView rvList, @NonNull TextView tvAccount, @NonNull TextView tvBelongName,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rvList = rvList;
    this.tvAccount = tvAccount;
    this.tvBelongName = tvBelongName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added with addView, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The first failed lookup breaks out here and skips the return. Example: with iv_image present
    // but rv_list absent, missingId is "rvList" when the throw runs, and the last three lookups
    // are never tried.
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = (ImageView) rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "rvList";
      RecyclerView rvList = (RecyclerView) rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      missingId = "tvAccount";
      TextView tvAccount = (TextView) rootView.findViewById(R.id.tv_account);
      if (tvAccount == null) {
        break missingId;
      }

      missingId = "tvBelongName";
      TextView tvBelongName = (TextView) rootView.findViewById(R.id.tv_belong_name);
      if (tvBelongName == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMyBinding((LinearLayout) rootView, ivImage, rvList, tvAccount,
          tvBelongName, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
