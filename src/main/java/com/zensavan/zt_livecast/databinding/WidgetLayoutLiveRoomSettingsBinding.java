/*
 * Wraps one inflated settings layout whose root is a LinearLayout and exposes 28 of its child
 * views as final fields, so callers do not repeat findViewById lookups. Both inflate methods build
 * the tree from R.layout.widget_layout_live_room_settings and pass it to bind. bind resolves each
 * ID in a fixed order and calls the private constructor only when all of them are found. If any
 * view is absent, construction stops with a NullPointerException that names the field. The fields
 * are final, so the binding keeps the same view references for as long as it exists.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

public final class WidgetLayoutLiveRoomSettingsBinding implements ViewBinding {
    /**
     * Holds the view given to bind, already cast to LinearLayout; it stays private, so callers
     * reach it only through getRoot().
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as AppCompatTextView, so the layout element with btn_copy must be that class or a
     * subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView btnCopy;

    @NonNull
    public final AppCompatImageView btnWidgetClose;

    @NonNull
    public final RelativeLayout ladder;

    @NonNull
    public final ImageView ladderAdd;

    @NonNull
    public final TextView ladderTitle;

    /**
     * findViewById also checks the view it is called on, so if the root itself carries
     * ll_root_room_settings, this field and getRoot() refer to the same object.
     */
    @NonNull
    public final LinearLayout llRootRoomSettings;

    /**
     * bind looks up each comment-style radio button from the root rather than from rgCommentStyle,
     * so it never checks that the button actually sits inside that group.
     */
    @NonNull
    public final RadioButton rbCommentStyleBarrage;

    @NonNull
    public final RadioButton rbCommentStyleList;

    /**
     * Like the comment-style buttons, these two are found without reference to rgPlayback; the
     * pairing exists only in the layout.
     */
    @NonNull
    public final RadioButton rbPlaybackEnabled;

    @NonNull
    public final RadioButton rbPlaybackUnenabled;

    /**
     * bind only fetches this list and sets no adapter on it, so it shows no items until a caller
     * supplies one.
     */
    @NonNull
    public final RecyclerView rewardPointRecyclerview;

    @NonNull
    public final RelativeLayout rewardPointsRl;

    /**
     * Plain View fields are never cast in bind, so any widget class carrying these IDs is
     * accepted.
     */
    @NonNull
    public final View rewardPointsStyleLine;

    @NonNull
    public final View rewardPointsStyleLineSecond;

    @NonNull
    public final View rewardPointsStyleLineThird;

    @NonNull
    public final TextView rewardPointsText;

    @NonNull
    public final RadioGroup rgCommentStyle;

    @NonNull
    public final RadioGroup rgPlayback;

    @NonNull
    public final RelativeLayout rlEmbracePopularity;

    @NonNull
    public final RelativeLayout rlPassword;

    @NonNull
    public final RelativeLayout rlPublishNotice;

    /**
     * These are framework android.widget.Switch fields, so an element of a class outside the
     * Switch hierarchy with the same ID fails the cast in bind.
     */
    @NonNull
    public final Switch switchEncoderMirror;

    @NonNull
    public final Switch switchLadder;

    @NonNull
    public final Switch switchLandscapeLive;

    @NonNull
    public final Switch switchMicroPhone;

    @NonNull
    public final Switch switchRewardPoints;

    @NonNull
    public final AppCompatTextView textPassword;

    @NonNull
    public final TextView tvRewardPointsStar;

    private WidgetLayoutLiveRoomSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView btnCopy, @NonNull AppCompatImageView btnWidgetClose,
            @NonNull RelativeLayout ladder, @NonNull ImageView ladderAdd,
            @NonNull TextView ladderTitle, @NonNull LinearLayout llRootRoomSettings,
            @NonNull RadioButton rbCommentStyleBarrage, @NonNull RadioButton rbCommentStyleList,
            @NonNull RadioButton rbPlaybackEnabled, @NonNull RadioButton rbPlaybackUnenabled,
            @NonNull RecyclerView rewardPointRecyclerview, @NonNull RelativeLayout rewardPointsRl,
            @NonNull View rewardPointsStyleLine, @NonNull View rewardPointsStyleLineSecond,
            @NonNull View rewardPointsStyleLineThird, @NonNull TextView rewardPointsText,
            @NonNull RadioGroup rgCommentStyle, @NonNull RadioGroup rgPlayback,
            @NonNull RelativeLayout rlEmbracePopularity, @NonNull RelativeLayout rlPassword,
            @NonNull RelativeLayout rlPublishNotice, @NonNull Switch switchEncoderMirror,
            @NonNull Switch switchLadder, @NonNull Switch switchLandscapeLive,
            @NonNull Switch switchMicroPhone, @NonNull Switch switchRewardPoints,
            @NonNull AppCompatTextView textPassword, @NonNull TextView tvRewardPointsStar) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnWidgetClose = btnWidgetClose;
        this.ladder = ladder;
        this.ladderAdd = ladderAdd;
        this.ladderTitle = ladderTitle;
        this.llRootRoomSettings = llRootRoomSettings;
        this.rbCommentStyleBarrage = rbCommentStyleBarrage;
        this.rbCommentStyleList = rbCommentStyleList;
        this.rbPlaybackEnabled = rbPlaybackEnabled;
        this.rbPlaybackUnenabled = rbPlaybackUnenabled;
        this.rewardPointRecyclerview = rewardPointRecyclerview;
        this.rewardPointsRl = rewardPointsRl;
        this.rewardPointsStyleLine = rewardPointsStyleLine;
        this.rewardPointsStyleLineSecond = rewardPointsStyleLineSecond;
        this.rewardPointsStyleLineThird = rewardPointsStyleLineThird;
        this.rewardPointsText = rewardPointsText;
        this.rgCommentStyle = rgCommentStyle;
        this.rgPlayback = rgPlayback;
        this.rlEmbracePopularity = rlEmbracePopularity;
        this.rlPassword = rlPassword;
        this.rlPublishNotice = rlPublishNotice;
        this.switchEncoderMirror = switchEncoderMirror;
        this.switchLadder = switchLadder;
        this.switchLandscapeLive = switchLandscapeLive;
        this.switchMicroPhone = switchMicroPhone;
        this.switchRewardPoints = switchRewardPoints;
        this.textPassword = textPassword;
        this.tvRewardPointsStar = tvRewardPointsStar;
    }

    /**
     * Overrides ViewBinding.getRoot() with the narrower LinearLayout return type, so callers can
     * use LinearLayout methods without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_* attributes have no parent to build LayoutParams
     * from; the caller supplies params when it adds the view.
     */
    @NonNull
    public static WidgetLayoutLiveRoomSettingsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false even when a parent is given, so parent only supplies the
     * root's LayoutParams. When attachToParent is true, the root is added as the parent's last
     * child, and parent must then be non-null for addView to be called on it.
     */
    @NonNull
    public static WidgetLayoutLiveRoomSettingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_layout_live_room_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been attached, so if a view is missing the exception is
        // thrown with the root already added to parent.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, but the cast happens only after all child lookups succeed,
     * so a missing ID is reported before a wrong root type is.
     */
    @NonNull
    public static WidgetLayoutLiveRoomSettingsBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its field name.
        String missingId;
        // A break leaves this block, skips the return and falls through to the throw. Because
        // missingId is set just before each lookup, it always names the view that failed.
        missingView: {
            // The message carries the field name, not the resource name. For example, if btn_copy
            // and btn_widget_close are found but ladder is not, the block breaks with missingId
            // "ladder", no later views are looked up, and the exception reads "Missing required
            // view with ID: ladder".
            missingId = "btnCopy";
            AppCompatTextView btnCopy = (AppCompatTextView) rootView.findViewById(R.id.btn_copy);
            if (btnCopy == null) {
                break missingView;
            }

            missingId = "btnWidgetClose";
            AppCompatImageView btnWidgetClose = (AppCompatImageView) rootView.findViewById(R.id.btn_widget_close);
            if (btnWidgetClose == null) {
                break missingView;
            }

            missingId = "ladder";
            RelativeLayout ladder = (RelativeLayout) rootView.findViewById(R.id.ladder);
            if (ladder == null) {
                break missingView;
            }

            missingId = "ladderAdd";
            ImageView ladderAdd = (ImageView) rootView.findViewById(R.id.ladder_add);
            if (ladderAdd == null) {
                break missingView;
            }

            missingId = "ladderTitle";
            TextView ladderTitle = (TextView) rootView.findViewById(R.id.ladder_title);
            if (ladderTitle == null) {
                break missingView;
            }

            missingId = "llRootRoomSettings";
            LinearLayout llRootRoomSettings = (LinearLayout) rootView.findViewById(R.id.ll_root_room_settings);
            if (llRootRoomSettings == null) {
                break missingView;
            }

            missingId = "rbCommentStyleBarrage";
            RadioButton rbCommentStyleBarrage = (RadioButton) rootView.findViewById(R.id.rb_comment_style_barrage);
            if (rbCommentStyleBarrage == null) {
                break missingView;
            }

            missingId = "rbCommentStyleList";
            RadioButton rbCommentStyleList = (RadioButton) rootView.findViewById(R.id.rb_comment_style_list);
            if (rbCommentStyleList == null) {
                break missingView;
            }

            missingId = "rbPlaybackEnabled";
            RadioButton rbPlaybackEnabled = (RadioButton) rootView.findViewById(R.id.rb_playback_enabled);
            if (rbPlaybackEnabled == null) {
                break missingView;
            }

            missingId = "rbPlaybackUnenabled";
            RadioButton rbPlaybackUnenabled = (RadioButton) rootView.findViewById(R.id.rb_playback_unenabled);
            if (rbPlaybackUnenabled == null) {
                break missingView;
            }

            missingId = "rewardPointRecyclerview";
            RecyclerView rewardPointRecyclerview = (RecyclerView) rootView.findViewById(R.id.reward_point_recyclerview);
            if (rewardPointRecyclerview == null) {
                break missingView;
            }

            missingId = "rewardPointsRl";
            RelativeLayout rewardPointsRl = (RelativeLayout) rootView.findViewById(R.id.reward_points_rl);
            if (rewardPointsRl == null) {
                break missingView;
            }

            missingId = "rewardPointsStyleLine";
            // No cast is applied here, matching the View type of the field.
            View rewardPointsStyleLine = rootView.findViewById(R.id.reward_points_style_line);
            if (rewardPointsStyleLine == null) {
                break missingView;
            }

            missingId = "rewardPointsStyleLineSecond";
            View rewardPointsStyleLineSecond = rootView.findViewById(R.id.reward_points_style_line_second);
            if (rewardPointsStyleLineSecond == null) {
                break missingView;
            }

            missingId = "rewardPointsStyleLineThird";
            View rewardPointsStyleLineThird = rootView.findViewById(R.id.reward_points_style_line_third);
            if (rewardPointsStyleLineThird == null) {
                break missingView;
            }

            missingId = "rewardPointsText";
            TextView rewardPointsText = (TextView) rootView.findViewById(R.id.reward_points_text);
            if (rewardPointsText == null) {
                break missingView;
            }

            missingId = "rgCommentStyle";
            RadioGroup rgCommentStyle = (RadioGroup) rootView.findViewById(R.id.rg_comment_style);
            if (rgCommentStyle == null) {
                break missingView;
            }

            missingId = "rgPlayback";
            RadioGroup rgPlayback = (RadioGroup) rootView.findViewById(R.id.rg_playback);
            if (rgPlayback == null) {
                break missingView;
            }

            missingId = "rlEmbracePopularity";
            RelativeLayout rlEmbracePopularity = (RelativeLayout) rootView.findViewById(R.id.rl_embrace_popularity);
            if (rlEmbracePopularity == null) {
                break missingView;
            }

            missingId = "rlPassword";
            RelativeLayout rlPassword = (RelativeLayout) rootView.findViewById(R.id.rl_password);
            if (rlPassword == null) {
                break missingView;
            }

            missingId = "rlPublishNotice";
            RelativeLayout rlPublishNotice = (RelativeLayout) rootView.findViewById(R.id.rl_publish_notice);
            if (rlPublishNotice == null) {
                break missingView;
            }

            missingId = "switchEncoderMirror";
            // This resource ID is written in camelCase, unlike its snake_case neighbours, but the
            // name reported on failure is still the field name.
            Switch switchEncoderMirror = (Switch) rootView.findViewById(R.id.switchEncoderMirror);
            if (switchEncoderMirror == null) {
                break missingView;
            }

            missingId = "switchLadder";
            Switch switchLadder = (Switch) rootView.findViewById(R.id.switch_ladder);
            if (switchLadder == null) {
                break missingView;
            }

            missingId = "switchLandscapeLive";
            Switch switchLandscapeLive = (Switch) rootView.findViewById(R.id.switchLandscapeLive);
            if (switchLandscapeLive == null) {
                break missingView;
            }

            missingId = "switchMicroPhone";
            Switch switchMicroPhone = (Switch) rootView.findViewById(R.id.switch_micro_phone);
            if (switchMicroPhone == null) {
                break missingView;
            }

            missingId = "switchRewardPoints";
            Switch switchRewardPoints = (Switch) rootView.findViewById(R.id.switch_reward_points);
            if (switchRewardPoints == null) {
                break missingView;
            }

            missingId = "textPassword";
            AppCompatTextView textPassword = (AppCompatTextView) rootView.findViewById(R.id.text_password);
            if (textPassword == null) {
                break missingView;
            }

            missingId = "tvRewardPointsStar";
            TextView tvRewardPointsStar = (TextView) rootView.findViewById(R.id.tv_reward_points_star);
            if (tvRewardPointsStar == null) {
                break missingView;
            }

            // The (LinearLayout) cast is the last check. A root of another type passes every
            // lookup above and then throws ClassCastException here.
            return new WidgetLayoutLiveRoomSettingsBinding((LinearLayout) rootView, btnCopy,
                    btnWidgetClose, ladder, ladderAdd, ladderTitle, llRootRoomSettings,
                    rbCommentStyleBarrage, rbCommentStyleList, rbPlaybackEnabled,
                    rbPlaybackUnenabled, rewardPointRecyclerview, rewardPointsRl,
                    rewardPointsStyleLine, rewardPointsStyleLineSecond, rewardPointsStyleLineThird,
                    rewardPointsText, rgCommentStyle, rgPlayback, rlEmbracePopularity, rlPassword,
                    rlPublishNotice, switchEncoderMirror, switchLadder, switchLandscapeLive,
                    switchMicroPhone, switchRewardPoints, textPassword, tvRewardPointsStar);
        }
        // Reached only through a break, so missingId always holds a field name that was set before
        // the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
