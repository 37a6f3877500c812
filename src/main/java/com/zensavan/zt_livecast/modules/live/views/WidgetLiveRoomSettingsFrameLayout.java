/*
 * Settings panel for starting a live broadcast: it inflates its layout, keeps references to its
 * switches, radio groups and rows, and hands most of them out through getters so the caller can
 * wire behaviour. It handles three things itself: hiding on close, copying the room password to
 * the clipboard, and editing a list of reward ladder rows. The row list, pointLadderList, is
 * shared state. setSwitchLiveRecordPoint, setSwitchLadderChecked, deleteItem and the add button
 * each change it and then reset the adapter. Typed text flows back into each row's DTO through
 * TextWatchers, and isEdit, set by setPointEnable, locks adding, deleting and typing.
 */
package com.zensavan.zt_livecast.modules.live.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensavan.basic.utils.LogUtils;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.common.model.bean.LiveRoomRecordPointLadderDTO;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.lib_share_weixin.WXShareHelp;
import com.zensavan.zt_livecast.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 开播设置
 */
public class WidgetLiveRoomSettingsFrameLayout extends FrameLayout implements View.OnClickListener {
    // 关闭按钮
    private AppCompatImageView mButtonClose;
    // 复制按钮
    private AppCompatTextView mButtonCopy;
    // 密码文本
    private AppCompatTextView mTextViewPassword;
    // 麦克风开关
    private Switch mSwitchMicroPhone;
    // 采集镜像开关
    private Switch switchEncoderMirror;
    // 横屏开关
    private Switch switchLandscapeLive;

    /**
     * Bound to R.id.switch_ladder in initView; the caller reads it through getSwitchLadder.
     */
    private Switch switchLadder;
    //奖励阶梯开关
    private Switch switchLiveRecord;
    // 弹幕风格选择
    private RadioGroup rgCommentStyle;
    // 回放是否默认开启
    private RadioGroup rgPlayback;
    // 回放是否默认开启（开）
    private RadioButton rbPlaybackEnabled;
    // 回放是否默认开启（不开）
    private RadioButton rbPlaybackUnenabled;
    // 发布公告
    private RelativeLayout mRelativePublishNotice;
    // 拥戴人气
    private RelativeLayout mRelativeEmbracePopularity;
    // 密码
    private RelativeLayout mRelativePassword;
    /**
     * Set only by configPassword and read in onClick; when null or empty, tapping the password row
     * copies nothing.
     */
    protected String password;    //直播密码
    private RelativeLayout ladder;
    private View liveRecordLine;

    private boolean showLadder = false;  //是否显示奖励阶梯显示
    private boolean showRewardSwitch = false;
    private ImageView ladderAdd;         //新增按钮
    private RecyclerView rewardPointRecyclerview;//原有奖励阶梯列表
    private View rewardPointsLine;
    /**
     * Renders pointLadderList with one R.layout.reward_points row per ladder step; built in
     * initRewardAdapter.
     */
    private BaseQuickAdapter<LiveRoomRecordPointLadderDTO, BaseViewHolder> rewardPointAdapter;
    private RelativeLayout rlRewardPoints;
    /**
     * True after setPointEnable(false); add and delete then show a toast and do nothing, and rows
     * bound afterwards have their inputs disabled.
     */
    private boolean isEdit = false;



    public Switch getSwitchLiveRecord() {
        return switchLiveRecord;
    }

    /**
     * Replacing the switch only changes what getSwitchLiveRecord returns; the view found in
     * initView stays in the layout.
     */
    public void setSwitchLiveRecord(Switch switchLiveRecord) {
        this.switchLiveRecord = switchLiveRecord;
    }

    public Switch getSwitchLadder() {
        return switchLadder;
    }

    public void setSwitchLadder(Switch switchLadder) {
        this.switchLadder = switchLadder;
    }

    public WidgetLiveRoomSettingsFrameLayout(Context context) {
        super(context);
        initialize(context);
    }

    public WidgetLiveRoomSettingsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public WidgetLiveRoomSettingsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Every constructor routes here, and inflating must come first because initView looks its
     * views up among the inflated children.
     */
    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_layout_live_room_settings, this);
        initView();
        initData();
    }

    /**
     * A null or empty password shows "无" and hides the copy button; any other value is shown as is
     * and makes the button visible.
     */
    public void configPassword(String password) {
        this.password = password;
        mTextViewPassword.setText(TextUtils.isEmpty(password) ? "无" : this.password);
        mButtonCopy.setVisibility(TextUtils.isEmpty(this.password) ? GONE : VISIBLE);
    }

    /**
     * Re-enables both radio buttons first, undoing any disableRadioGroup call. Only status 1
     * checks "enabled"; any other value, for example 0 or 2, checks "unenabled". On a resumed live
     * the buttons stay checked but cannot be clicked, so the earlier choice is locked.
     */
    public void configPlayback(int openPlaybackStatus, boolean isOpenPlayback, boolean isResumeLive) {
        enableRadioGroup(rgPlayback);
        LogUtils.i("configPlayback", "configPlayback: "+openPlaybackStatus+" resumeLive:"+isResumeLive);
        rgPlayback.check(openPlaybackStatus == 1 ? R.id.rb_playback_enabled : R.id.rb_playback_unenabled);
        rbPlaybackEnabled.setClickable(!isResumeLive);
        rbPlaybackUnenabled.setClickable(!isResumeLive);
    }

    private void initView() {
        mButtonClose = findViewById(R.id.btn_widget_close);
        mButtonCopy = findViewById(R.id.btn_copy);
        mTextViewPassword = findViewById(R.id.text_password);
        mSwitchMicroPhone = findViewById(R.id.switch_micro_phone);
        switchEncoderMirror = findViewById(R.id.switchEncoderMirror);
        switchLandscapeLive = this.findViewById(R.id.switchLandscapeLive);
        rgCommentStyle = findViewById(R.id.rg_comment_style);
        rgPlayback = findViewById(R.id.rg_playback);
        rbPlaybackEnabled = findViewById(R.id.rb_playback_enabled);
        rbPlaybackUnenabled = findViewById(R.id.rb_playback_unenabled);
        mRelativePublishNotice = findViewById(R.id.rl_publish_notice);
        mRelativeEmbracePopularity = findViewById(R.id.rl_embrace_popularity);
        mRelativePassword = findViewById(R.id.rl_password);
        mButtonClose.setOnClickListener(this);
        mRelativePassword.setOnClickListener(this);
        // The root gets a listener whose id matches no branch in onClick, so taps on empty panel
        // space are consumed there.
        findViewById(R.id.ll_root_room_settings).setOnClickListener(this);
        liveRecordLine = findViewById(R.id.reward_points_style_line_second);  //开播记录分隔线
        rewardPointRecyclerview = findViewById(R.id.reward_point_recyclerview);  //奖赏阶梯
        ladder = findViewById(R.id.ladder);
        ladderAdd = findViewById(R.id.ladder_add);
        ladderAdd.setOnClickListener(this);
        switchLadder = this.findViewById(R.id.switch_ladder);

        rewardPointsLine = findViewById(R.id.reward_points_style_line);  //设置底部线

        switchLiveRecord = this.findViewById(R.id.switch_reward_points);  //奖赏阶梯开关

        // Must run after rewardPointRecyclerview is found, because the adapter is attached to it.
        initRewardAdapter();
    }

    /**
     * 开播记录显示/隐藏
     *
     * @param show true/false
     */
    public void setSwitchLiveRecordPoint(boolean show, LiveEntranceInfoBean liveEntranceInfoBean) {
        // When show is true the bean must be non-null, and the field then points at the bean's own
        // list object. A null list becomes a new empty list. An empty list gets one placeholder
        // row without a delete icon, so at least one input row is always shown. When hidden, the
        // current list is cleared in place, and that list can be the bean's.
        ladder.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            pointLadderList = liveEntranceInfoBean.pointLadderList;
            if (pointLadderList == null) {
                pointLadderList = new ArrayList<>();
            }
            if (pointLadderList.size() == 0) {
                LiveRoomRecordPointLadderDTO addItem = new LiveRoomRecordPointLadderDTO();
                // A timestamp id gives the row an identity that deleteItem matches on.
                addItem.setId("" + System.currentTimeMillis());
                addItem.setShowDelete(false);
                pointLadderList.add(addItem);
            }
            rewardPointAdapter.setList(pointLadderList);
            rewardPointAdapter.notifyDataSetChanged();
            liveRecordLine.setVisibility(VISIBLE);
        } else {
            pointLadderList.clear();
            rewardPointAdapter.setList(pointLadderList);
            rewardPointAdapter.notifyDataSetChanged();
            liveRecordLine.setVisibility(GONE);
        }
    }

    /**
     * 奖励阶梯列表适配器
     */
    private void initRewardAdapter() {
        rewardPointAdapter = new BaseQuickAdapter<LiveRoomRecordPointLadderDTO, BaseViewHolder>(R.layout.reward_points) {
            @Override
            protected void convert(BaseViewHolder holder, LiveRoomRecordPointLadderDTO item) {
                // setGone(id, false) shows the icon. A row offers deletion only when its
                // showDelete flag was set by the list-managing methods.
                if (item.isShowDelete()) {
                    holder.setGone(R.id.iv_reward_points_delete, false);
                } else {
                    holder.setGone(R.id.iv_reward_points_delete, true);

                }

                EditText pointCount = holder.findView(R.id.et_reward_points_count);
                EditText fullTime = holder.findView(R.id.et_reward_points_min);

                holder.findView(R.id.iv_reward_points_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The lock is read at click time, so a setPointEnable call after binding
                        // still blocks deletion.
                        if (isEdit) {
                            ShowUtil.showToast(getContext(), "开播后不可修改");
                            return;
                        }
                        deleteItem(item);
                    }
                });
                // Each edit writes straight into the bound item, so pointLadderList always holds
                // the latest typed minutes and points.
                TextWatcher minuteWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setFullMinute(s.toString());
                    }
                };
                TextWatcher valueWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setPointValue(s.toString());
                    }
                };
                // ViewHolders are recycled, and the watcher from the previous bind is kept in the
                // view's tag. It is removed before setText; otherwise the old watcher would write
                // this item's text into the item that was bound before.
                if (fullTime.getTag() instanceof TextWatcher) {
                    fullTime.removeTextChangedListener((TextWatcher) fullTime.getTag());
                }
                if (pointCount.getTag() instanceof TextWatcher) {
                    pointCount.removeTextChangedListener((TextWatcher) pointCount.getTag());
                }
                // This only disables the inputs; the code here never re-enables them for a row
                // bound while isEdit was false.
                if (isEdit) {
                    fullTime.setEnabled(false);
                    pointCount.setEnabled(false);
                }
                // Text is set before the new watchers are attached, so filling the field does not
                // write the same value back into the item.
                fullTime.setText(item.getFullMinute());
                pointCount.setText(item.getPointValue());
                fullTime.addTextChangedListener(minuteWatcher);
                pointCount.addTextChangedListener(valueWatcher);
                fullTime.setTag(minuteWatcher);
                pointCount.setTag(valueWatcher);
            }
        };
        rewardPointRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        rewardPointRecyclerview.setAdapter(rewardPointAdapter);
    }

    /**
     * 开启和关闭之前已经添加的奖励阶梯输入框
     */
    public void setSwitchLadderChecked(boolean isChecked) {
        // When turned off, removes rows from the end back to index 1 so the remaining indices stay
        // valid. For example, 3 rows go through i=2, then i=1, leaving row 0 with its delete icon
        // hidden. When turned on, the first row shows delete only if there is more than one row.
        ladderAdd.setVisibility(isChecked ? VISIBLE : GONE);//首先显示加号的view
        if (isChecked == false) {
            //关闭时只保留第一个阶梯
            for (int i = pointLadderList.size() - 1; i > 0; i--) {
                pointLadderList.remove(i);
            }
            if (pointLadderList != null && pointLadderList.size() > 0)
                pointLadderList.get(0).setShowDelete(false);
        } else {
            if (pointLadderList.size() > 1) {
                pointLadderList.get(0).setShowDelete(true);
            } else {
                if (pointLadderList.size() > 0) {
                    pointLadderList.get(0).setShowDelete(false);
                }
            }
        }
        rewardPointAdapter.setList(pointLadderList);
        rewardPointAdapter.notifyDataSetChanged();
    }

    /**
     * Starts as an empty list, so calls made before setSwitchLiveRecordPoint(true, ...) work on an
     * empty list.
     */
    private List<LiveRoomRecordPointLadderDTO> pointLadderList = new ArrayList<>();

    /**
     * 删除其中的某个已经存在的输入框
     *
     * @param item
     */
    private void deleteItem(LiveRoomRecordPointLadderDTO item) {
        // Finds the row by id rather than by object, using the first match. For ids [a, b, c],
        // deleting b removes index 1. Two rows remain, so row 0 shows delete. With one row left,
        // its delete icon is hidden so the last row cannot be removed from the UI.
        if (pointLadderList == null || pointLadderList.size() == 0) return;
        if (item == null) return;
        String id = item.getId();
        if (com.zensavan.basic.utils.TextUtils.isEmpty(id)) return;
        int index = -1;
        for (int i = 0; i < pointLadderList.size(); i++) {
            if (id.equals(pointLadderList.get(i).getId())) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        if (pointLadderList != null && pointLadderList.size() > 0) {
            pointLadderList.remove(index);
        }
        if (pointLadderList.size() > 1) {
            pointLadderList.get(0).setShowDelete(true);
        } else {
            pointLadderList.get(0).setShowDelete(false);

        }
        rewardPointAdapter.setList(pointLadderList);
        rewardPointAdapter.notifyDataSetChanged();
    }

    /**
     * Inverted flag: pointEnable false locks editing. The change reaches rows only when they are
     * next bound, and add and delete clicks check it each time.
     */
    public void setPointEnable(boolean pointEnable) {
        this.isEdit = !pointEnable;
        Log.e("setPointEnable", "setPointEnable" + isEdit);
    }

    //控制加号的显示/隐藏
    public void checkShowAdd(boolean show) {
        if (show) {
            ladderAdd.setVisibility(VISIBLE);
        } else {
            ladderAdd.setVisibility(GONE);
        }
    }

    //把回放选项设置为不可选
    public void disableRadioGroup(RadioGroup group) {
        // Touches only direct children of the group; buttons nested inside other containers are
        // not affected.
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(false);
        }
    }

    //把回放选项设置为可选
    public void enableRadioGroup(RadioGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(true);
        }
    }

    //回放选项是否已选择
    public boolean isSetRadioGroup() {
        // Returns false until configPlayback or the user checks one of the two playback buttons.
        RadioButton zero = findViewById(R.id.rb_playback_enabled);
        RadioButton other = findViewById(R.id.rb_playback_unenabled);
        return zero.isChecked() || other.isChecked();  //如果没有选择，方法返回false
    }

    /**
     * 初始化数据
     */
    private void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The branches are separate ifs, not else-ifs, but each id is distinct, so at most one
        // branch acts. Closing only hides the panel and keeps its state.
        if (id == mButtonClose.getId()) {
            setVisibility(GONE);
        }
        if (id == mRelativePassword.getId()) {
            if (TextUtils.isEmpty(password)) {
            } else {
                // If copying throws, the exception is only printed and no success toast is shown.
                try {
                    WXShareHelp.copyContentToClipboard(getContext(), "password", password);
                    ShowUtil.showToast(getContext(), "复制成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (id == ladderAdd.getId()) {  //添加阶梯
            if (isEdit) {
                ShowUtil.showToast(getContext(), "开播后不可修改");
                return;
            }
            // Caps the ladder at 5 rows. With 5 rows present, tapping add only shows the toast.
            if (pointLadderList.size() >= 5) {
                ShowUtil.showToast(getContext(), "最多分5个阶梯");
                return;
            }
            LiveRoomRecordPointLadderDTO addItem = new LiveRoomRecordPointLadderDTO();
            // Adding the current size to the timestamp keeps ids distinct even when rows are
            // created within the same millisecond.
            addItem.setId("" + (System.currentTimeMillis() + pointLadderList.size()));
            addItem.setShowDelete(true);
            pointLadderList.add(addItem);
            // Once a second row exists, the first row also gets a delete icon, matching the rule
            // in deleteItem and setSwitchLadderChecked.
            if (pointLadderList.size() > 1) {
                pointLadderList.get(0).setShowDelete(true);
            }
            rewardPointAdapter.setList(pointLadderList);
            rewardPointAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These getters expose views that this class sets no listeners on, so the caller is
     * responsible for their behaviour.
     */
    public RadioGroup getRgPlayback() {
        return rgPlayback;
    }

    public Switch getSwitchMicroPhone() {
        return mSwitchMicroPhone;
    }

    public AppCompatImageView getButtonClose() {
        return mButtonClose;
    }

    public Switch getSwitchEncoderMirror() {
        return switchEncoderMirror;
    }

    public Switch getSwitchLandscapeLive() {
        return switchLandscapeLive;
    }

    public RelativeLayout getRelativePublishNotice() {
        return mRelativePublishNotice;
    }

    public RelativeLayout getRelativeEmbracePopularity() {
        return mRelativeEmbracePopularity;
    }

    public RadioGroup getRgCommentStyle() {
        return rgCommentStyle;
    }

}
