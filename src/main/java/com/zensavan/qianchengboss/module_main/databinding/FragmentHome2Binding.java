/*
 * Holds typed references to the views of the fragment_home_2 layout so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each of sixteen child views by resource id and hands them to the private constructor, so an
 * instance exists only when every one of them was found. The root is kept privately and returned
 * by getRoot.
 */
package com.zensavan.qianchengboss.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zensavan.qianchengboss.module_main.R;
import com.zensavan.zt_livecast.view.ZBWidgetFloatLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHome2Binding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ZBWidgetFloatLayout floatLayout;

  @NonNull public final GridView gvOrgData;

  @NonNull public final ImageView ivLabel;

  @NonNull public final ImageView ivRoomCover;

  @NonNull public final ImageView ivRoomStatus;

  @NonNull public final ImageView ivUserHead;

  @NonNull public final BLLinearLayout layoutOrgData;

  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final BLRelativeLayout rlEntrance;

  @NonNull public final RecyclerView rvMenu;

  @NonNull public final TabLayout tabData;

  @NonNull public final TextView tvChannel;

  @NonNull public final TextView tvOrgName;

  @NonNull public final TextView tvRoomStatus;

  @NonNull public final TextView tvUserName;

  @NonNull public final ImageView weixinIcon;

  private FragmentHome2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ZBWidgetFloatLayout floatLayout, @NonNull GridView gvOrgData,
      @NonNull ImageView ivLabel, @NonNull ImageView ivRoomCover, @NonNull ImageView ivRoomStatus,
      @NonNull ImageView ivUserHead, @NonNull BLLinearLayout layoutOrgData,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BLRelativeLayout rlEntrance,
      @NonNull RecyclerView rvMenu, @NonNull TabLayout tabData, @NonNull TextView tvChannel,
      @NonNull TextView tvOrgName, @NonNull TextView tvRoomStatus, @NonNull TextView tvUserName,
      @NonNull ImageView weixinIcon) {
    this.rootView = rootView;
    this.floatLayout = floatLayout;
    this.gvOrgData = gvOrgData;
    this.ivLabel = ivLabel;
    this.ivRoomCover = ivRoomCover;
    this.ivRoomStatus = ivRoomStatus;
    this.ivUserHead = ivUserHead;
    this.layoutOrgData = layoutOrgData;
    this.refreshLayout = refreshLayout;
    this.rlEntrance = rlEntrance;
    this.rvMenu = rvMenu;
    this.tabData = tabData;
    this.tvChannel = tvChannel;
    this.tvOrgName = tvOrgName;
    this.tvRoomStatus = tvRoomStatus;
    this.tvUserName = tvUserName;
    this.weixinIcon = weixinIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, so repeated calls give the same
    // instance.
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is not added to any container and
    // gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: with false the inflater returns the new root itself and uses
    // parent only to build its layout parameters, whereas true would return parent, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.fragment_home_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Labeled block: each failed lookup breaks out past the return to the throw below, with
    // missingId still naming the view just attempted.
    missingId: {
      // Set before each lookup so the break carries the Java field name rather than the resource
      // name; a missing gv_org_data is reported as gvOrgData.
      missingId = "floatLayout";
      ZBWidgetFloatLayout floatLayout = rootView.findViewById(R.id.floatLayout);
      if (floatLayout == null) {
        break missingId;
      }

      missingId = "gvOrgData";
      GridView gvOrgData = rootView.findViewById(R.id.gv_org_data);
      if (gvOrgData == null) {
        break missingId;
      }

      missingId = "ivLabel";
      ImageView ivLabel = rootView.findViewById(R.id.iv_label);
      if (ivLabel == null) {
        break missingId;
      }

      missingId = "ivRoomCover";
      ImageView ivRoomCover = rootView.findViewById(R.id.iv_room_cover);
      if (ivRoomCover == null) {
        break missingId;
      }

      missingId = "ivRoomStatus";
      ImageView ivRoomStatus = rootView.findViewById(R.id.iv_room_status);
      if (ivRoomStatus == null) {
        break missingId;
      }

      missingId = "ivUserHead";
      ImageView ivUserHead = rootView.findViewById(R.id.iv_user_head);
      if (ivUserHead == null) {
        break missingId;
      }

      missingId = "layoutOrgData";
      BLLinearLayout layoutOrgData = rootView.findViewById(R.id.layout_org_data);
      if (layoutOrgData == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rlEntrance";
      BLRelativeLayout rlEntrance = rootView.findViewById(R.id.rl_entrance);
      if (rlEntrance == null) {
        break missingId;
      }

      missingId = "rvMenu";
      RecyclerView rvMenu = rootView.findViewById(R.id.rv_menu);
      if (rvMenu == null) {
        break missingId;
      }

      missingId = "tabData";
      TabLayout tabData = rootView.findViewById(R.id.tab_data);
      if (tabData == null) {
        break missingId;
      }

      missingId = "tvChannel";
      // Example: if every view through tabData is found but tv_channel is absent, missingId is
      // "tvChannel", the message reads "Missing required view with ID: tvChannel", and the later
      // views are never searched.
      TextView tvChannel = rootView.findViewById(R.id.tv_channel);
      if (tvChannel == null) {
        break missingId;
      }

      missingId = "tvOrgName";
      TextView tvOrgName = rootView.findViewById(R.id.tv_org_name);
      if (tvOrgName == null) {
        break missingId;
      }

      missingId = "tvRoomStatus";
      TextView tvRoomStatus = rootView.findViewById(R.id.tv_room_status);
      if (tvRoomStatus == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      missingId = "weixinIcon";
      ImageView weixinIcon = rootView.findViewById(R.id.weixin_icon);
      if (weixinIcon == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentHome2Binding((ConstraintLayout) rootView, floatLayout, gvOrgData, ivLabel,
          ivRoomCover, ivRoomStatus, ivUserHead, layoutOrgData, refreshLayout, rlEntrance, rvMenu,
          tabData, tvChannel, tvOrgName, tvRoomStatus, tvUserName, weixinIcon);
    }
    // Only reachable through a break, so missingId always holds an assigned name here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
