/*
 * Looks up and holds typed references to the views of the activity_live_room_master layout. The
 * views include a TXCloudVideoView, several custom FrameLayout widgets, and the controls of a
 * prepare panel with a room name, a password switch and a media selector. Callers inflate through
 * either inflate overload or pass an existing root to bind. bind checks 23 views in a fixed order
 * and throws on the first one it cannot find. Two recording buttons are looked up but never
 * required, so they are the only fields that may be null.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavan.pictrueselector.view.MultipleTypesSelectorView;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.modules.live.views.WidgetEmbracePopularityFrameLayout;
import com.zensavan.zt_livecast.modules.live.views.WidgetLiveCastingFrameLayout;
import com.zensavan.zt_livecast.modules.live.views.WidgetLiveRoomSettingsFrameLayout;
import com.zensavan.zt_livecast.modules.live.views.WidgetPublishNoticeFrameLayout;
import com.zensavan.zt_livecast.modules.live.views.ZBWidgetBeautifyFrameLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityLiveRoomMasterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the inflated layout has no btn_close_live_room_recording, because bind stores
   * whatever the lookup returns. Callers must null-check before using it.
   */
  @Nullable
  public final ImageView btnCloseLiveRoomRecording;

  @NonNull
  public final AppCompatTextView btnEditCover;

  @NonNull
  public final AppCompatImageView btnPrepareClose;

  /**
   * Like btnCloseLiveRoomRecording, this may be null, since bind never checks it.
   */
  @Nullable
  public final ImageView btnShowLiveRecording;

  @NonNull
  public final AppCompatTextView btnStartLive;

  @NonNull
  public final ConstraintLayout clPrepareCast;

  @NonNull
  public final AppCompatEditText editPreparePassword;

  @NonNull
  public final AppCompatEditText editRoomName;

  @NonNull
  public final AppCompatImageView imagePreparePasswordPen;

  @NonNull
  public final ConstraintLayout layoutPassword;

  @NonNull
  public final LinearLayout llPrepareBeautify;

  @NonNull
  public final LinearLayout llPrepareCamera;

  @NonNull
  public final LinearLayout llPrepareCommodity;

  @NonNull
  public final LinearLayout llPrepareSetting;

  /**
   * findViewById also matches the view it is called on. If the root itself carries main_activity,
   * this field refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout mainActivity;

  @NonNull
  public final MultipleTypesSelectorView mediaSelector;

  @NonNull
  public final LinearLayout rlSetupLive;

  @NonNull
  public final Switch switchPassword;

  @NonNull
  public final AppCompatTextView tvBussinessType;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final ZBWidgetBeautifyFrameLayout widgetFlBeautifyPanel;

  @NonNull
  public final WidgetEmbracePopularityFrameLayout widgetFlEmbrace;

  @NonNull
  public final WidgetLiveCastingFrameLayout widgetFlLiveCasting;

  @NonNull
  public final WidgetPublishNoticeFrameLayout widgetFlPublishNotice;

  @NonNull
  public final WidgetLiveRoomSettingsFrameLayout widgetFrameLiveRoomSettings;

  /**
   * Argument order must match the constructor call at the end of bind. Several neighbouring
   * parameters share a type, such as the four LinearLayouts and the two AppCompatEditTexts.
   * Swapping two of them would still compile but would bind the wrong view.
   */
  private ActivityLiveRoomMasterBinding(@NonNull RelativeLayout rootView,
      @Nullable ImageView btnCloseLiveRoomRecording, @NonNull AppCompatTextView btnEditCover,
      @NonNull AppCompatImageView btnPrepareClose, @Nullable ImageView btnShowLiveRecording,
      @NonNull AppCompatTextView btnStartLive, @NonNull ConstraintLayout clPrepareCast,
      @NonNull AppCompatEditText editPreparePassword, @NonNull AppCompatEditText editRoomName,
      @NonNull AppCompatImageView imagePreparePasswordPen,
      @NonNull ConstraintLayout layoutPassword, @NonNull LinearLayout llPrepareBeautify,
      @NonNull LinearLayout llPrepareCamera, @NonNull LinearLayout llPrepareCommodity,
      @NonNull LinearLayout llPrepareSetting, @NonNull RelativeLayout mainActivity,
      @NonNull MultipleTypesSelectorView mediaSelector, @NonNull LinearLayout rlSetupLive,
      @NonNull Switch switchPassword, @NonNull AppCompatTextView tvBussinessType,
      @NonNull TXCloudVideoView videoView,
      @NonNull ZBWidgetBeautifyFrameLayout widgetFlBeautifyPanel,
      @NonNull WidgetEmbracePopularityFrameLayout widgetFlEmbrace,
      @NonNull WidgetLiveCastingFrameLayout widgetFlLiveCasting,
      @NonNull WidgetPublishNoticeFrameLayout widgetFlPublishNotice,
      @NonNull WidgetLiveRoomSettingsFrameLayout widgetFrameLiveRoomSettings) {
    this.rootView = rootView;
    this.btnCloseLiveRoomRecording = btnCloseLiveRoomRecording;
    this.btnEditCover = btnEditCover;
    this.btnPrepareClose = btnPrepareClose;
    this.btnShowLiveRecording = btnShowLiveRecording;
    this.btnStartLive = btnStartLive;
    this.clPrepareCast = clPrepareCast;
    this.editPreparePassword = editPreparePassword;
    this.editRoomName = editRoomName;
    this.imagePreparePasswordPen = imagePreparePasswordPen;
    this.layoutPassword = layoutPassword;
    this.llPrepareBeautify = llPrepareBeautify;
    this.llPrepareCamera = llPrepareCamera;
    this.llPrepareCommodity = llPrepareCommodity;
    this.llPrepareSetting = llPrepareSetting;
    this.mainActivity = mainActivity;
    this.mediaSelector = mediaSelector;
    this.rlSetupLive = rlSetupLive;
    this.switchPassword = switchPassword;
    this.tvBussinessType = tvBussinessType;
    this.videoView = videoView;
    this.widgetFlBeautifyPanel = widgetFlBeautifyPanel;
    this.widgetFlEmbrace = widgetFlEmbrace;
    this.widgetFlLiveCasting = widgetFlLiveCasting;
    this.widgetFlPublishNotice = widgetFlPublishNotice;
    this.widgetFrameLiveRoomSettings = widgetFrameLiveRoomSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout's top view, not a parent, even when inflate attached it to one.
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets this layout's root. The parent is used only for layout
    // params, and attaching happens next if requested.
    View root = inflater.inflate(R.layout.activity_live_room_master, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomMasterBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId names the view being looked up, and a null result breaks out of this block. The
    // throw after the block therefore reports the first absent required view, and later views are
    // not searched. For example, if widget_fl_embrace is absent, the message ends in
    // widgetFlEmbrace. Each typed assignment from findViewById also throws ClassCastException if
    // the view with that id has a different class.
    missingId: {
      // Optional in some layout variants, so not checked
      ImageView btnCloseLiveRoomRecording = rootView.findViewById(R.id.btn_close_live_room_recording);

      // The two unchecked lookups never assign missingId, so an exception from this block can only
      // name one of the 23 required views.
      missingId = "btnEditCover";
      AppCompatTextView btnEditCover = rootView.findViewById(R.id.btn_edit_cover);
      if (btnEditCover == null) {
        break missingId;
      }

      missingId = "btnPrepareClose";
      AppCompatImageView btnPrepareClose = rootView.findViewById(R.id.btn_prepare_close);
      if (btnPrepareClose == null) {
        break missingId;
      }

      // Optional in some layout variants, so not checked
      ImageView btnShowLiveRecording = rootView.findViewById(R.id.btn_show_live_recording);

      missingId = "btnStartLive";
      AppCompatTextView btnStartLive = rootView.findViewById(R.id.btn_start_live);
      if (btnStartLive == null) {
        break missingId;
      }

      missingId = "clPrepareCast";
      ConstraintLayout clPrepareCast = rootView.findViewById(R.id.cl_prepare_cast);
      if (clPrepareCast == null) {
        break missingId;
      }

      missingId = "editPreparePassword";
      AppCompatEditText editPreparePassword = rootView.findViewById(R.id.edit_prepare_password);
      if (editPreparePassword == null) {
        break missingId;
      }

      missingId = "editRoomName";
      AppCompatEditText editRoomName = rootView.findViewById(R.id.edit_room_name);
      if (editRoomName == null) {
        break missingId;
      }

      missingId = "imagePreparePasswordPen";
      AppCompatImageView imagePreparePasswordPen = rootView.findViewById(R.id.image_prepare_password_pen);
      if (imagePreparePasswordPen == null) {
        break missingId;
      }

      missingId = "layoutPassword";
      ConstraintLayout layoutPassword = rootView.findViewById(R.id.layout_password);
      if (layoutPassword == null) {
        break missingId;
      }

      missingId = "llPrepareBeautify";
      LinearLayout llPrepareBeautify = rootView.findViewById(R.id.ll_prepare_beautify);
      if (llPrepareBeautify == null) {
        break missingId;
      }

      missingId = "llPrepareCamera";
      LinearLayout llPrepareCamera = rootView.findViewById(R.id.ll_prepare_camera);
      if (llPrepareCamera == null) {
        break missingId;
      }

      missingId = "llPrepareCommodity";
      LinearLayout llPrepareCommodity = rootView.findViewById(R.id.ll_prepare_commodity);
      if (llPrepareCommodity == null) {
        break missingId;
      }

      missingId = "llPrepareSetting";
      LinearLayout llPrepareSetting = rootView.findViewById(R.id.ll_prepare_setting);
      if (llPrepareSetting == null) {
        break missingId;
      }

      missingId = "mainActivity";
      RelativeLayout mainActivity = rootView.findViewById(R.id.main_activity);
      if (mainActivity == null) {
        break missingId;
      }

      missingId = "mediaSelector";
      MultipleTypesSelectorView mediaSelector = rootView.findViewById(R.id.media_selector);
      if (mediaSelector == null) {
        break missingId;
      }

      missingId = "rlSetupLive";
      LinearLayout rlSetupLive = rootView.findViewById(R.id.rl_setup_live);
      if (rlSetupLive == null) {
        break missingId;
      }

      missingId = "switchPassword";
      Switch switchPassword = rootView.findViewById(R.id.switch_password);
      if (switchPassword == null) {
        break missingId;
      }

      missingId = "tvBussinessType";
      AppCompatTextView tvBussinessType = rootView.findViewById(R.id.tv_bussiness_type);
      if (tvBussinessType == null) {
        break missingId;
      }

      // Checked like every other required view, so a layout without video_view cannot be bound at
      // all.
      missingId = "videoView";
      TXCloudVideoView videoView = rootView.findViewById(R.id.video_view);
      if (videoView == null) {
        break missingId;
      }

      missingId = "widgetFlBeautifyPanel";
      ZBWidgetBeautifyFrameLayout widgetFlBeautifyPanel = rootView.findViewById(R.id.widget_fl_beautify_panel);
      if (widgetFlBeautifyPanel == null) {
        break missingId;
      }

      missingId = "widgetFlEmbrace";
      WidgetEmbracePopularityFrameLayout widgetFlEmbrace = rootView.findViewById(R.id.widget_fl_embrace);
      if (widgetFlEmbrace == null) {
        break missingId;
      }

      missingId = "widgetFlLiveCasting";
      WidgetLiveCastingFrameLayout widgetFlLiveCasting = rootView.findViewById(R.id.widget_fl_live_casting);
      if (widgetFlLiveCasting == null) {
        break missingId;
      }

      missingId = "widgetFlPublishNotice";
      WidgetPublishNoticeFrameLayout widgetFlPublishNotice = rootView.findViewById(R.id.widget_fl_publish_notice);
      if (widgetFlPublishNotice == null) {
        break missingId;
      }

      // The last required lookup. Passing it means every checked field below is non-null.
      missingId = "widgetFrameLiveRoomSettings";
      WidgetLiveRoomSettingsFrameLayout widgetFrameLiveRoomSettings = rootView.findViewById(R.id.widget_frame_live_room_settings);
      if (widgetFrameLiveRoomSettings == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      // The two optional buttons are passed through as found, null or not.
      return new ActivityLiveRoomMasterBinding((RelativeLayout) rootView, btnCloseLiveRoomRecording,
          btnEditCover, btnPrepareClose, btnShowLiveRecording, btnStartLive, clPrepareCast,
          editPreparePassword, editRoomName, imagePreparePasswordPen, layoutPassword,
          llPrepareBeautify, llPrepareCamera, llPrepareCommodity, llPrepareSetting, mainActivity,
          mediaSelector, rlSetupLive, switchPassword, tvBussinessType, videoView,
          widgetFlBeautifyPanel, widgetFlEmbrace, widgetFlLiveCasting, widgetFlPublishNotice,
          widgetFrameLiveRoomSettings);
    }
    // Reached only through a break, so missingId always holds the name of the first absent
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
