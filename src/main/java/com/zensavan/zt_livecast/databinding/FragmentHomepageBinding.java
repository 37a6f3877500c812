/*
 * Gives typed access to the views of the fragment_homepage layout. Either inflate overload builds
 * the view tree from that layout and hands its root to bind. bind can also be called directly on a
 * tree inflated elsewhere. It looks up seventeen child views by resource ID and passes them, with
 * the root, to the private constructor. If any child cannot be found, construction stops with a
 * NullPointerException naming that field, so a returned binding never holds a null view. The
 * fields are final and set once, so the object only reads the tree and keeps no other state.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.view.ZBWidgetFloatLayout;
import com.noober.background.view.BLRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomepageBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot; bind casts the supplied view to
   * ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlaceholder;

  @NonNull
  public final ZBWidgetFloatLayout floatLayout;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivRoomCover;

  @NonNull
  public final ImageView ivRoomStatus;

  @NonNull
  public final LinearLayout llAmountData;

  @NonNull
  public final LinearLayout llBrowseData;

  @NonNull
  public final LinearLayout llOrderData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCheckTotalData;

  @NonNull
  public final BLRelativeLayout rlEntrance;

  @NonNull
  public final RecyclerView rvLiveRecord;

  @NonNull
  public final TextView tvAmountData;

  @NonNull
  public final TextView tvBrowseData;

  @NonNull
  public final TextView tvOrderData;

  @NonNull
  public final TextView tvRoomStatus;

  @NonNull
  public final TextView tvUpdateDate;

  /**
   * Private, so bind is the only way to build an instance; every argument has already been checked
   * for null there, and this constructor only stores the references.
   */
  private FragmentHomepageBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout clPlaceholder,
                                  @NonNull ZBWidgetFloatLayout floatLayout,
                                  @NonNull ImageView ivMessage, @NonNull ImageView ivRoomCover,
                                  @NonNull ImageView ivRoomStatus, @NonNull LinearLayout llAmountData,
                                  @NonNull LinearLayout llBrowseData,
                                  @NonNull LinearLayout llOrderData,
                                  @NonNull SmartRefreshLayout refreshLayout,
                                  @NonNull RelativeLayout rlCheckTotalData,
                                  @NonNull BLRelativeLayout rlEntrance,
                                  @NonNull RecyclerView rvLiveRecord,
                                  @NonNull TextView tvAmountData, @NonNull TextView tvBrowseData,
                                  @NonNull TextView tvOrderData, @NonNull TextView tvRoomStatus,
                                  @NonNull TextView tvUpdateDate) {
    this.rootView = rootView;
    this.clPlaceholder = clPlaceholder;
    this.floatLayout = floatLayout;
    this.ivMessage = ivMessage;
    this.ivRoomCover = ivRoomCover;
    this.ivRoomStatus = ivRoomStatus;
    this.llAmountData = llAmountData;
    this.llBrowseData = llBrowseData;
    this.llOrderData = llOrderData;
    this.refreshLayout = refreshLayout;
    this.rlCheckTotalData = rlCheckTotalData;
    this.rlEntrance = rlEntrance;
    this.rvLiveRecord = rvLiveRecord;
    this.tvAmountData = tvAmountData;
    this.tvBrowseData = tvBrowseData;
    this.tvOrderData = tvOrderData;
    this.tvRoomStatus = tvRoomStatus;
    this.tvUpdateDate = tvUpdateDate;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast; the same
   * object comes back on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params generated from
   * a container.
   */
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params for the root can be generated from it, but inflation
    // itself never attaches. Attaching happens separately through addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view the layout lacks surfaces here as a NullPointerException from bind.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView with findViewById, in field order, and casts each
   * result to its field type. An ID that belongs to a view of another class fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentHomepageBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Labeled block: each null check breaks out of it and skips the return. The throw below is
    // therefore reached only when a lookup fails, and missingId still holds the name set just
    // before that lookup.
    missingId: {
      missingId = "clPlaceholder";
      ConstraintLayout clPlaceholder = (ConstraintLayout) rootView.findViewById(R.id.cl_placeholder);
      if (clPlaceholder == null) {
        break missingId;
      }

      missingId = "floatLayout";
      ZBWidgetFloatLayout floatLayout = (ZBWidgetFloatLayout) rootView.findViewById(R.id.floatLayout);
      if (floatLayout == null) {
        break missingId;
      }

      missingId = "ivMessage";
      ImageView ivMessage = (ImageView) rootView.findViewById(R.id.iv_message);
      if (ivMessage == null) {
        break missingId;
      }

      missingId = "ivRoomCover";
      ImageView ivRoomCover = (ImageView) rootView.findViewById(R.id.iv_room_cover);
      if (ivRoomCover == null) {
        break missingId;
      }

      missingId = "ivRoomStatus";
      ImageView ivRoomStatus = (ImageView) rootView.findViewById(R.id.iv_room_status);
      if (ivRoomStatus == null) {
        break missingId;
      }

      missingId = "llAmountData";
      LinearLayout llAmountData = (LinearLayout) rootView.findViewById(R.id.ll_amount_data);
      if (llAmountData == null) {
        break missingId;
      }

      missingId = "llBrowseData";
      LinearLayout llBrowseData = (LinearLayout) rootView.findViewById(R.id.ll_browse_data);
      if (llBrowseData == null) {
        break missingId;
      }

      missingId = "llOrderData";
      LinearLayout llOrderData = (LinearLayout) rootView.findViewById(R.id.ll_order_data);
      if (llOrderData == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rlCheckTotalData";
      RelativeLayout rlCheckTotalData = (RelativeLayout) rootView.findViewById(R.id.rl_check_total_data);
      if (rlCheckTotalData == null) {
        break missingId;
      }

      missingId = "rlEntrance";
      BLRelativeLayout rlEntrance = (BLRelativeLayout) rootView.findViewById(R.id.rl_entrance);
      if (rlEntrance == null) {
        break missingId;
      }

      missingId = "rvLiveRecord";
      RecyclerView rvLiveRecord = (RecyclerView) rootView.findViewById(R.id.rv_live_record);
      if (rvLiveRecord == null) {
        break missingId;
      }

      missingId = "tvAmountData";
      TextView tvAmountData = (TextView) rootView.findViewById(R.id.tv_amount_data);
      if (tvAmountData == null) {
        break missingId;
      }

      missingId = "tvBrowseData";
      TextView tvBrowseData = (TextView) rootView.findViewById(R.id.tv_browse_data);
      if (tvBrowseData == null) {
        break missingId;
      }

      missingId = "tvOrderData";
      TextView tvOrderData = (TextView) rootView.findViewById(R.id.tv_order_data);
      if (tvOrderData == null) {
        break missingId;
      }

      missingId = "tvRoomStatus";
      TextView tvRoomStatus = (TextView) rootView.findViewById(R.id.tv_room_status);
      if (tvRoomStatus == null) {
        break missingId;
      }

      missingId = "tvUpdateDate";
      TextView tvUpdateDate = (TextView) rootView.findViewById(R.id.tv_update_date);
      if (tvUpdateDate == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new FragmentHomepageBinding((ConstraintLayout) rootView, clPlaceholder, floatLayout,
          ivMessage, ivRoomCover, ivRoomStatus, llAmountData, llBrowseData, llOrderData,
          refreshLayout, rlCheckTotalData, rlEntrance, rvLiveRecord, tvAmountData, tvBrowseData,
          tvOrderData, tvRoomStatus, tvUpdateDate);
    }
    // Example: if the earlier children are present but R.id.tv_room_status is not, the block
    // breaks with missingId set to "tvRoomStatus". The message then reads "Missing required view
    // with ID: tvRoomStatus", which is the field name, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
