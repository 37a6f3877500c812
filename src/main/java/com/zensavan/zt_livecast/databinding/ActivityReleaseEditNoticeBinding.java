/*
 * Ties the activity_release_edit_notice layout to typed references, so callers reach its views
 * through fields instead of searching for them each time. A caller either hands a LayoutInflater
 * to one of the inflate methods, which build the view tree and pass its root on, or hands an
 * already inflated root straight to bind. bind looks up each required view under that root in a
 * fixed order. It stops and throws at the first view that is absent; otherwise it passes every
 * found view to the private constructor, which stores them in final fields. getRoot then returns
 * the same root that bind received, so the caller can display or attach it.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.pictrueselector.view.MultipleTypesSelectorView;
import com.zensavan.zt_livecast.R;
import com.noober.background.view.BLTextView;

/**
 * Each instance is built only through bind, so every public field holds a view that was found
 * under the root. The fields are final, so a binding keeps pointing at the same views for its
 * whole life, and a new view tree needs a new binding.
 */
public final class ActivityReleaseEditNoticeBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot. It is the view passed to bind, cast to
     * LinearLayout, so the layout's top element must be a LinearLayout for binding to succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.customTitlebar, the one lookup whose resource ID matches the field name
     * exactly. The other fields come from snake_case IDs, such as et_input_live_room_name for
     * etInputLiveRoomName.
     */
    @NonNull
    public final CustomTitlebar customTitlebar;

    @NonNull
    public final EditText etInputLiveRoomName;

    @NonNull
    public final EditText etInputRoomPassword;

    @NonNull
    public final ImageView ivLiveRoomEdit;

    @NonNull
    public final ImageView ivRoomPasswordEdit;

    @NonNull
    public final RelativeLayout ladder;

    @NonNull
    public final ImageView ladderAdd;

    @NonNull
    public final TextView ladderTitle;

    @NonNull
    public final LinearLayout layoutLivemethod;

    @NonNull
    public final LinearLayout lnDeliverGoods;

    @NonNull
    public final RelativeLayout lnLiveShop;

    /**
     * Shares its type with videoView, and the two are told apart only by their IDs, pic_view and
     * video_view. Swapping those IDs in the layout would swap the two fields without any error.
     */
    @NonNull
    public final MultipleTypesSelectorView picView;

    @NonNull
    public final RadioButton rbLivemethodCamera;

    @NonNull
    public final RadioButton rbLivemethodScreenrecording;

    @NonNull
    public final RadioButton rbPlaybackEnabled;

    @NonNull
    public final RadioButton rbPlaybackUnenabled;

    @NonNull
    public final RecyclerView rewardPointRecyclerview;

    @NonNull
    public final RelativeLayout rewardPointsRl;

    /**
     * Declared as plain View, so bind accepts any view class carrying
     * reward_points_style_line_second. The same holds for rlConnectMicStyleLine, viDeliverGoods
     * and viLiveShop.
     */
    @NonNull
    public final View rewardPointsStyleLineSecond;

    @NonNull
    public final TextView rewardPointsText;

    /**
     * Bound next to rbLivemethodCamera and rbLivemethodScreenrecording, which are separate fields,
     * so callers can reach the group and each button without searching the tree.
     */
    @NonNull
    public final RadioGroup rgLivemethod;

    @NonNull
    public final RadioGroup rgPlayback;

    @NonNull
    public final RelativeLayout rlAddAssist;

    @NonNull
    public final RelativeLayout rlAddGoods;

    @NonNull
    public final LinearLayout rlBussinessType;

    @NonNull
    public final View rlConnectMicStyleLine;

    @NonNull
    public final RelativeLayout rlLiveTime;

    @NonNull
    public final Switch switchLadder;

    @NonNull
    public final Switch switchRewardPoints;

    @NonNull
    public final TextView tvAddAssist;

    @NonNull
    public final TextView tvAddAssistText;

    @NonNull
    public final TextView tvAddGoods;

    @NonNull
    public final TextView tvAddGoodsText;

    @NonNull
    public final TextView tvBussinessType;

    @NonNull
    public final TextView tvBussinessTypeStar;

    @NonNull
    public final TextView tvBussinessTypeText;

    /**
     * Typed as BLTextView rather than TextView, as are tvRelease and tvStartLive, so the views
     * under those IDs must be BLTextView instances or subclasses. A plain TextView there makes
     * bind throw ClassCastException.
     */
    @NonNull
    public final BLTextView tvDelete;

    @NonNull
    public final TextView tvGoodType;

    @NonNull
    public final TextView tvLiveMethod;

    @NonNull
    public final TextView tvLiveMethodStar;

    @NonNull
    public final TextView tvLiveMethodText;

    @NonNull
    public final TextView tvLivePlaybackStar;

    @NonNull
    public final TextView tvLivePlaybackText;

    @NonNull
    public final TextView tvLiveRoomStar;

    @NonNull
    public final TextView tvLiveRoomText;

    @NonNull
    public final TextView tvLiveRoundHelp;

    @NonNull
    public final TextView tvLiveShop;

    @NonNull
    public final TextView tvLiveShopType;

    @NonNull
    public final TextView tvLiveTime;

    @NonNull
    public final TextView tvLiveTimeStar;

    @NonNull
    public final TextView tvLiveTimeText;

    @NonNull
    public final BLTextView tvRelease;

    @NonNull
    public final TextView tvRewardPointsStar;

    @NonNull
    public final TextView tvRoomPasswordText;

    @NonNull
    public final BLTextView tvStartLive;

    @NonNull
    public final View viDeliverGoods;

    @NonNull
    public final View viLiveShop;

    @NonNull
    public final MultipleTypesSelectorView videoView;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null; the constructor just copies each reference without checking again. The
     * parameter order must match the argument order in bind's final call, since many neighbouring
     * parameters share a type and a swap would still compile.
     */
    private ActivityReleaseEditNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTitlebar customTitlebar, @NonNull EditText etInputLiveRoomName,
            @NonNull EditText etInputRoomPassword, @NonNull ImageView ivLiveRoomEdit,
            @NonNull ImageView ivRoomPasswordEdit, @NonNull RelativeLayout ladder,
            @NonNull ImageView ladderAdd, @NonNull TextView ladderTitle,
            @NonNull LinearLayout layoutLivemethod, @NonNull LinearLayout lnDeliverGoods,
            @NonNull RelativeLayout lnLiveShop, @NonNull MultipleTypesSelectorView picView,
            @NonNull RadioButton rbLivemethodCamera,
            @NonNull RadioButton rbLivemethodScreenrecording,
            @NonNull RadioButton rbPlaybackEnabled, @NonNull RadioButton rbPlaybackUnenabled,
            @NonNull RecyclerView rewardPointRecyclerview,
            @NonNull RelativeLayout rewardPointsRl, @NonNull View rewardPointsStyleLineSecond,
            @NonNull TextView rewardPointsText, @NonNull RadioGroup rgLivemethod,
            @NonNull RadioGroup rgPlayback, @NonNull RelativeLayout rlAddAssist,
            @NonNull RelativeLayout rlAddGoods, @NonNull LinearLayout rlBussinessType,
            @NonNull View rlConnectMicStyleLine, @NonNull RelativeLayout rlLiveTime,
            @NonNull Switch switchLadder, @NonNull Switch switchRewardPoints,
            @NonNull TextView tvAddAssist, @NonNull TextView tvAddAssistText,
            @NonNull TextView tvAddGoods, @NonNull TextView tvAddGoodsText,
            @NonNull TextView tvBussinessType, @NonNull TextView tvBussinessTypeStar,
            @NonNull TextView tvBussinessTypeText, @NonNull BLTextView tvDelete,
            @NonNull TextView tvGoodType, @NonNull TextView tvLiveMethod,
            @NonNull TextView tvLiveMethodStar, @NonNull TextView tvLiveMethodText,
            @NonNull TextView tvLivePlaybackStar, @NonNull TextView tvLivePlaybackText,
            @NonNull TextView tvLiveRoomStar, @NonNull TextView tvLiveRoomText,
            @NonNull TextView tvLiveRoundHelp, @NonNull TextView tvLiveShop,
            @NonNull TextView tvLiveShopType, @NonNull TextView tvLiveTime,
            @NonNull TextView tvLiveTimeStar, @NonNull TextView tvLiveTimeText,
            @NonNull BLTextView tvRelease, @NonNull TextView tvRewardPointsStar,
            @NonNull TextView tvRoomPasswordText, @NonNull BLTextView tvStartLive,
            @NonNull View viDeliverGoods, @NonNull View viLiveShop,
            @NonNull MultipleTypesSelectorView videoView) {
        // Each field is written exactly once here and never again, because all of them are final;
        // the order of these assignments carries no meaning.
        this.rootView = rootView;
        this.customTitlebar = customTitlebar;
        this.etInputLiveRoomName = etInputLiveRoomName;
        this.etInputRoomPassword = etInputRoomPassword;
        this.ivLiveRoomEdit = ivLiveRoomEdit;
        this.ivRoomPasswordEdit = ivRoomPasswordEdit;
        this.ladder = ladder;
        this.ladderAdd = ladderAdd;
        this.ladderTitle = ladderTitle;
        this.layoutLivemethod = layoutLivemethod;
        this.lnDeliverGoods = lnDeliverGoods;
        this.lnLiveShop = lnLiveShop;
        this.picView = picView;
        this.rbLivemethodCamera = rbLivemethodCamera;
        this.rbLivemethodScreenrecording = rbLivemethodScreenrecording;
        this.rbPlaybackEnabled = rbPlaybackEnabled;
        this.rbPlaybackUnenabled = rbPlaybackUnenabled;
        this.rewardPointRecyclerview = rewardPointRecyclerview;
        this.rewardPointsRl = rewardPointsRl;
        this.rewardPointsStyleLineSecond = rewardPointsStyleLineSecond;
        this.rewardPointsText = rewardPointsText;
        this.rgLivemethod = rgLivemethod;
        this.rgPlayback = rgPlayback;
        this.rlAddAssist = rlAddAssist;
        this.rlAddGoods = rlAddGoods;
        this.rlBussinessType = rlBussinessType;
        this.rlConnectMicStyleLine = rlConnectMicStyleLine;
        this.rlLiveTime = rlLiveTime;
        this.switchLadder = switchLadder;
        this.switchRewardPoints = switchRewardPoints;
        this.tvAddAssist = tvAddAssist;
        this.tvAddAssistText = tvAddAssistText;
        this.tvAddGoods = tvAddGoods;
        this.tvAddGoodsText = tvAddGoodsText;
        this.tvBussinessType = tvBussinessType;
        this.tvBussinessTypeStar = tvBussinessTypeStar;
        this.tvBussinessTypeText = tvBussinessTypeText;
        this.tvDelete = tvDelete;
        this.tvGoodType = tvGoodType;
        this.tvLiveMethod = tvLiveMethod;
        this.tvLiveMethodStar = tvLiveMethodStar;
        this.tvLiveMethodText = tvLiveMethodText;
        this.tvLivePlaybackStar = tvLivePlaybackStar;
        this.tvLivePlaybackText = tvLivePlaybackText;
        this.tvLiveRoomStar = tvLiveRoomStar;
        this.tvLiveRoomText = tvLiveRoomText;
        this.tvLiveRoundHelp = tvLiveRoundHelp;
        this.tvLiveShop = tvLiveShop;
        this.tvLiveShopType = tvLiveShopType;
        this.tvLiveTime = tvLiveTime;
        this.tvLiveTimeStar = tvLiveTimeStar;
        this.tvLiveTimeText = tvLiveTimeText;
        this.tvRelease = tvRelease;
        this.tvRewardPointsStar = tvRewardPointsStar;
        this.tvRoomPasswordText = tvRoomPasswordText;
        this.tvStartLive = tvStartLive;
        this.viDeliverGoods = viDeliverGoods;
        this.viLiveShop = viLiveShop;
        this.videoView = videoView;
    }

    /**
     * Returns LinearLayout rather than View, which Java allows as a covariant override of
     * ViewBinding.getRoot. Callers can therefore use LinearLayout methods on the result without a
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so no parent is available to resolve the root's
     * layout parameters. The returned root stands alone until the caller places it somewhere.
     */
    @NonNull
    public static ActivityReleaseEditNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, since it is dereferenced
     * by addView. When attachToParent is false, parent may be null; if given, it only supplies
     * layout parameters during inflation.
     */
    @NonNull
    public static ActivityReleaseEditNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching is wanted. With true,
        // LayoutInflater returns the parent instead of the inflated root, and bind would then
        // search and cast the wrong view. Passing parent still lets the inflater build layout
        // parameters that suit it.
        View root = inflater.inflate(R.layout.activity_release_edit_notice, parent, false);
        // Attaching by hand here does what inflating with true would do, while root still refers
        // to the layout's own top view rather than to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding goes through the same path as a root supplied by a caller, so a layout missing
        // any required ID fails here with the NullPointerException from bind.
        return bind(root);
    }

    /**
     * Works on any root that is already inflated, whether by this class or elsewhere. Each lookup
     * calls findViewById on rootView, which searches rootView itself and all its descendants.
     * Nested views are therefore found from the root without going through their containers.
     */
    @NonNull
    public static ActivityReleaseEditNoticeBinding bind(@NonNull View rootView) {
        // id holds the field name of the view being looked up, reported if it is missing
        String id;
        // The labeled block lets any failed lookup jump past the return straight to the throw
        // below; the return inside the block is reached only when every lookup has found its view.
        // Lookups run top to bottom, so the first absent ID wins and later ones are never
        // searched. If both ladder and tvRelease were absent, the message would name ladder.
        missingId: {
            // id is set before each lookup, not after, so at any break it already names the view
            // that failed. Reversing those two steps would report the previous view instead.
            id = "customTitlebar";
            // findViewById takes its return type from the variable. A view under this ID of an
            // unrelated class throws ClassCastException here rather than returning null; the null
            // check only catches an ID that is absent from the tree.
            CustomTitlebar customTitlebar = rootView.findViewById(R.id.customTitlebar);
            if (customTitlebar == null) {
                break missingId;
            }

            id = "etInputLiveRoomName";
            // The reported name is the field name, not the resource name: a missing
            // et_input_live_room_name yields the message "Missing required view with ID:
            // etInputLiveRoomName".
            EditText etInputLiveRoomName = rootView.findViewById(R.id.et_input_live_room_name);
            if (etInputLiveRoomName == null) {
                break missingId;
            }

            id = "etInputRoomPassword";
            EditText etInputRoomPassword = rootView.findViewById(R.id.et_input_room_password);
            if (etInputRoomPassword == null) {
                break missingId;
            }

            id = "ivLiveRoomEdit";
            ImageView ivLiveRoomEdit = rootView.findViewById(R.id.iv_live_room_edit);
            if (ivLiveRoomEdit == null) {
                break missingId;
            }

            id = "ivRoomPasswordEdit";
            ImageView ivRoomPasswordEdit = rootView.findViewById(R.id.iv_room_password_edit);
            if (ivRoomPasswordEdit == null) {
                break missingId;
            }

            id = "ladder";
            RelativeLayout ladder = rootView.findViewById(R.id.ladder);
            if (ladder == null) {
                break missingId;
            }

            id = "ladderAdd";
            ImageView ladderAdd = rootView.findViewById(R.id.ladder_add);
            if (ladderAdd == null) {
                break missingId;
            }

            id = "ladderTitle";
            TextView ladderTitle = rootView.findViewById(R.id.ladder_title);
            if (ladderTitle == null) {
                break missingId;
            }

            id = "layoutLivemethod";
            LinearLayout layoutLivemethod = rootView.findViewById(R.id.layout_livemethod);
            if (layoutLivemethod == null) {
                break missingId;
            }

            id = "lnDeliverGoods";
            LinearLayout lnDeliverGoods = rootView.findViewById(R.id.ln_deliver_goods);
            if (lnDeliverGoods == null) {
                break missingId;
            }

            id = "lnLiveShop";
            RelativeLayout lnLiveShop = rootView.findViewById(R.id.ln_live_shop);
            if (lnLiveShop == null) {
                break missingId;
            }

            id = "picView";
            MultipleTypesSelectorView picView = rootView.findViewById(R.id.pic_view);
            if (picView == null) {
                break missingId;
            }

            id = "rbLivemethodCamera";
            // Each button is looked up directly from the root rather than through rgLivemethod, so
            // finding it does not depend on where it sits. A RadioButton with this ID anywhere
            // under rootView satisfies the check.
            RadioButton rbLivemethodCamera = rootView.findViewById(R.id.rb_livemethod_camera);
            if (rbLivemethodCamera == null) {
                break missingId;
            }

            id = "rbLivemethodScreenrecording";
            RadioButton rbLivemethodScreenrecording = rootView.findViewById(R.id.rb_livemethod_screenrecording);
            if (rbLivemethodScreenrecording == null) {
                break missingId;
            }

            id = "rbPlaybackEnabled";
            RadioButton rbPlaybackEnabled = rootView.findViewById(R.id.rb_playback_enabled);
            if (rbPlaybackEnabled == null) {
                break missingId;
            }

            id = "rbPlaybackUnenabled";
            RadioButton rbPlaybackUnenabled = rootView.findViewById(R.id.rb_playback_unenabled);
            if (rbPlaybackUnenabled == null) {
                break missingId;
            }

            id = "rewardPointRecyclerview";
            // Only the RecyclerView itself is bound. Nothing here sets an adapter, so it shows no
            // items until the caller sets one.
            RecyclerView rewardPointRecyclerview = rootView.findViewById(R.id.reward_point_recyclerview);
            if (rewardPointRecyclerview == null) {
                break missingId;
            }

            id = "rewardPointsRl";
            RelativeLayout rewardPointsRl = rootView.findViewById(R.id.reward_points_rl);
            if (rewardPointsRl == null) {
                break missingId;
            }

            id = "rewardPointsStyleLineSecond";
            View rewardPointsStyleLineSecond = rootView.findViewById(R.id.reward_points_style_line_second);
            if (rewardPointsStyleLineSecond == null) {
                break missingId;
            }

            id = "rewardPointsText";
            TextView rewardPointsText = rootView.findViewById(R.id.reward_points_text);
            if (rewardPointsText == null) {
                break missingId;
            }

            id = "rgLivemethod";
            RadioGroup rgLivemethod = rootView.findViewById(R.id.rg_livemethod);
            if (rgLivemethod == null) {
                break missingId;
            }

            id = "rgPlayback";
            RadioGroup rgPlayback = rootView.findViewById(R.id.rg_playback);
            if (rgPlayback == null) {
                break missingId;
            }

            id = "rlAddAssist";
            RelativeLayout rlAddAssist = rootView.findViewById(R.id.rl_add_assist);
            if (rlAddAssist == null) {
                break missingId;
            }

            id = "rlAddGoods";
            RelativeLayout rlAddGoods = rootView.findViewById(R.id.rl_add_goods);
            if (rlAddGoods == null) {
                break missingId;
            }

            id = "rlBussinessType";
            LinearLayout rlBussinessType = rootView.findViewById(R.id.rl_bussiness_type);
            if (rlBussinessType == null) {
                break missingId;
            }

            id = "rlConnectMicStyleLine";
            View rlConnectMicStyleLine = rootView.findViewById(R.id.rl_connect_mic_style_line);
            if (rlConnectMicStyleLine == null) {
                break missingId;
            }

            id = "rlLiveTime";
            RelativeLayout rlLiveTime = rootView.findViewById(R.id.rl_live_time);
            if (rlLiveTime == null) {
                break missingId;
            }

            id = "switchLadder";
            // Switch here is the framework android.widget.Switch. A view under switch_ladder or
            // switch_reward_points must be that class or a subclass of it; otherwise this
            // assignment throws ClassCastException.
            Switch switchLadder = rootView.findViewById(R.id.switch_ladder);
            if (switchLadder == null) {
                break missingId;
            }

            id = "switchRewardPoints";
            Switch switchRewardPoints = rootView.findViewById(R.id.switch_reward_points);
            if (switchRewardPoints == null) {
                break missingId;
            }

            id = "tvAddAssist";
            TextView tvAddAssist = rootView.findViewById(R.id.tv_add_assist);
            if (tvAddAssist == null) {
                break missingId;
            }

            id = "tvAddAssistText";
            TextView tvAddAssistText = rootView.findViewById(R.id.tv_add_assist_text);
            if (tvAddAssistText == null) {
                break missingId;
            }

            id = "tvAddGoods";
            TextView tvAddGoods = rootView.findViewById(R.id.tv_add_goods);
            if (tvAddGoods == null) {
                break missingId;
            }

            id = "tvAddGoodsText";
            TextView tvAddGoodsText = rootView.findViewById(R.id.tv_add_goods_text);
            if (tvAddGoodsText == null) {
                break missingId;
            }

            id = "tvBussinessType";
            TextView tvBussinessType = rootView.findViewById(R.id.tv_bussiness_type);
            if (tvBussinessType == null) {
                break missingId;
            }

            id = "tvBussinessTypeStar";
            TextView tvBussinessTypeStar = rootView.findViewById(R.id.tv_bussiness_type_star);
            if (tvBussinessTypeStar == null) {
                break missingId;
            }

            id = "tvBussinessTypeText";
            TextView tvBussinessTypeText = rootView.findViewById(R.id.tv_bussiness_type_text);
            if (tvBussinessTypeText == null) {
                break missingId;
            }

            id = "tvDelete";
            BLTextView tvDelete = rootView.findViewById(R.id.tv_delete);
            if (tvDelete == null) {
                break missingId;
            }

            id = "tvGoodType";
            TextView tvGoodType = rootView.findViewById(R.id.tv_good_type);
            if (tvGoodType == null) {
                break missingId;
            }

            id = "tvLiveMethod";
            TextView tvLiveMethod = rootView.findViewById(R.id.tv_live_method);
            if (tvLiveMethod == null) {
                break missingId;
            }

            id = "tvLiveMethodStar";
            TextView tvLiveMethodStar = rootView.findViewById(R.id.tv_live_method_star);
            if (tvLiveMethodStar == null) {
                break missingId;
            }

            id = "tvLiveMethodText";
            TextView tvLiveMethodText = rootView.findViewById(R.id.tv_live_method_text);
            if (tvLiveMethodText == null) {
                break missingId;
            }

            id = "tvLivePlaybackStar";
            TextView tvLivePlaybackStar = rootView.findViewById(R.id.tv_live_playback_star);
            if (tvLivePlaybackStar == null) {
                break missingId;
            }

            id = "tvLivePlaybackText";
            TextView tvLivePlaybackText = rootView.findViewById(R.id.tv_live_playback_text);
            if (tvLivePlaybackText == null) {
                break missingId;
            }

            id = "tvLiveRoomStar";
            TextView tvLiveRoomStar = rootView.findViewById(R.id.tv_live_room_star);
            if (tvLiveRoomStar == null) {
                break missingId;
            }

            id = "tvLiveRoomText";
            TextView tvLiveRoomText = rootView.findViewById(R.id.tv_live_room_text);
            if (tvLiveRoomText == null) {
                break missingId;
            }

            id = "tvLiveRoundHelp";
            TextView tvLiveRoundHelp = rootView.findViewById(R.id.tv_live_round_help);
            if (tvLiveRoundHelp == null) {
                break missingId;
            }

            id = "tvLiveShop";
            TextView tvLiveShop = rootView.findViewById(R.id.tv_live_shop);
            if (tvLiveShop == null) {
                break missingId;
            }

            id = "tvLiveShopType";
            TextView tvLiveShopType = rootView.findViewById(R.id.tv_live_shop_type);
            if (tvLiveShopType == null) {
                break missingId;
            }

            id = "tvLiveTime";
            TextView tvLiveTime = rootView.findViewById(R.id.tv_live_time);
            if (tvLiveTime == null) {
                break missingId;
            }

            id = "tvLiveTimeStar";
            TextView tvLiveTimeStar = rootView.findViewById(R.id.tv_live_time_star);
            if (tvLiveTimeStar == null) {
                break missingId;
            }

            id = "tvLiveTimeText";
            TextView tvLiveTimeText = rootView.findViewById(R.id.tv_live_time_text);
            if (tvLiveTimeText == null) {
                break missingId;
            }

            id = "tvRelease";
            BLTextView tvRelease = rootView.findViewById(R.id.tv_release);
            if (tvRelease == null) {
                break missingId;
            }

            id = "tvRewardPointsStar";
            TextView tvRewardPointsStar = rootView.findViewById(R.id.tv_reward_points_star);
            if (tvRewardPointsStar == null) {
                break missingId;
            }

            id = "tvRoomPasswordText";
            TextView tvRoomPasswordText = rootView.findViewById(R.id.tv_room_password_text);
            if (tvRoomPasswordText == null) {
                break missingId;
            }

            id = "tvStartLive";
            BLTextView tvStartLive = rootView.findViewById(R.id.tv_start_live);
            if (tvStartLive == null) {
                break missingId;
            }

            id = "viDeliverGoods";
            View viDeliverGoods = rootView.findViewById(R.id.vi_deliver_goods);
            if (viDeliverGoods == null) {
                break missingId;
            }

            id = "viLiveShop";
            View viLiveShop = rootView.findViewById(R.id.vi_live_shop);
            if (viLiveShop == null) {
                break missingId;
            }

            id = "videoView";
            // This is the last lookup. Reaching the return below means no break was taken, so
            // every local holds a non-null view.
            MultipleTypesSelectorView videoView = rootView.findViewById(R.id.video_view);
            if (videoView == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all lookups succeed. A root of another
            // type still reports a missing ID first if one is absent; otherwise it fails here with
            // ClassCastException rather than the NullPointerException below. Arguments follow the
            // constructor's parameter order one for one.
            return new ActivityReleaseEditNoticeBinding((LinearLayout) rootView, customTitlebar,
                    etInputLiveRoomName, etInputRoomPassword, ivLiveRoomEdit, ivRoomPasswordEdit,
                    ladder, ladderAdd, ladderTitle, layoutLivemethod, lnDeliverGoods, lnLiveShop,
                    picView, rbLivemethodCamera, rbLivemethodScreenrecording, rbPlaybackEnabled,
                    rbPlaybackUnenabled, rewardPointRecyclerview, rewardPointsRl,
                    rewardPointsStyleLineSecond, rewardPointsText, rgLivemethod, rgPlayback,
                    rlAddAssist, rlAddGoods, rlBussinessType, rlConnectMicStyleLine, rlLiveTime,
                    switchLadder, switchRewardPoints, tvAddAssist, tvAddAssistText, tvAddGoods,
                    tvAddGoodsText, tvBussinessType, tvBussinessTypeStar, tvBussinessTypeText,
                    tvDelete, tvGoodType, tvLiveMethod, tvLiveMethodStar, tvLiveMethodText,
                    tvLivePlaybackStar, tvLivePlaybackText, tvLiveRoomStar, tvLiveRoomText,
                    tvLiveRoundHelp, tvLiveShop, tvLiveShopType, tvLiveTime, tvLiveTimeStar,
                    tvLiveTimeText, tvRelease, tvRewardPointsStar, tvRoomPasswordText, tvStartLive,
                    viDeliverGoods, viLiveShop, videoView);
        }
        // Reached only through a break, so id always holds a name set inside the block. A layout
        // missing a required view fails at bind time, naming the first absent field, instead of
        // later when that field would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
