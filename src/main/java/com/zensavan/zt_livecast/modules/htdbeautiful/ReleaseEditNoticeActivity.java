/*
 * Shows a form that either publishes a new live-stream notice or edits an existing one, which
 * arrives as the "LIVE_DETAIL" intent extra. initView decides the mode, sets up the cover and
 * video pickers and fills the form. Listeners added in initListener write user changes back into
 * the shared liveDetail bean and pointLadderList. The goods, assistant and shop screens report
 * back through onActivityResult. Submitting runs updateInfo, which validates the form, copies the
 * form into liveDetail and sends it through releaseEditNotice. Starting the live reloads the
 * record and requests CAMERA and RECORD_AUDIO before the push screen opens.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.basic.utils.DateUtils;
import com.zensavan.basic.utils.LogUtils;
import com.zensavan.basic.utils.SoftInputUtil;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.http.HtdLiveApiService;
import com.zensavan.common.model.UserInfoBean;
import com.zensavan.common.model.bean.LiveEnumBean;
import com.zensavan.common.model.bean.CommodityItemBean;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.common.model.bean.LiveRoomCommodityListBean;
import com.zensavan.common.model.bean.LiveRoomRecordPointLadderDTO;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.pictrueselector.model.PicBean;
import com.zensavan.pictrueselector.model.VideoBean;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.databinding.ActivityReleaseEditNoticeBinding;
import com.zensavan.zt_livecast.modules.htdbeautiful.assistmanage.AssistInsertActivity;
import com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.local.CommodityManageLocalActivity;
import com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.online.CommodityManageOnLineActivity;
import com.zensavan.zt_livecast.modules.htdbeautiful.live.LiveShopDetailActivity;
import com.zensavan.zt_livecast.modules.live.LiveCastRoomMasterActivity;
import com.zensavan.zt_livecast.utils.CheckPermissionUtils;
import com.zensavan.zt_livecast.utils.DatePickerViewUtils;
import com.zensavan.zt_livecast.utils.ZBDialogUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Action;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseEditNoticeActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityReleaseEditNoticeBinding> {

    private static final String TAG = "ReleaseEditNoticeActivity";
    /**
     * Set in updateInfo from the first cover picker item, then copied into liveDetail before
     * sending; starts as an empty string.
     */
    private String roomCoverUrl = "";
    /**
     * Set only when the video picker holds an item; otherwise it keeps its earlier value and is
     * still copied into liveDetail.
     */
    private String trailerVedioUrl = "";
    /**
     * Holds the state that every handler reads and writes; initView makes it non-null by creating
     * a blank bean when no extra is passed.
     */
    private LiveEntranceInfoBean liveDetail;
    /**
     * True only when a detail extra was supplied. It selects the titles and buttons, which id and
     * goods keys releaseEditNotice sends, and where the record number on success comes from.
     */
    protected boolean flagEdit;
    /**
     * Used when launching both the goods manager and the shop detail screen, so results from both
     * come back through the commodity branch of onActivityResult.
     */
    public static final int REQUEST_CODE_COMMODITY = 0x1234;
    public static final int REQUEST_CODE_ASSIST = 0x1111;
    public static final int REQUEST_CODE_RESULT = 0x2222;
    /**
     * Goods chosen in a manager screen. It is sent to that screen as "BUNDLE_DATA_ADDED", replaced
     * as a whole when a result arrives, and sent as productList only when creating.
     */
    public List<CommodityItemBean> localLiveGoodsDTOList = new ArrayList<>();
    private UserInfoBean userInfo;
    private BaseQuickAdapter<LiveRoomRecordPointLadderDTO, BaseViewHolder> rewardPointAdapter;
    /**
     * Backing list for rewardPointAdapter and the pointLadderList sent to the server. Each row
     * gets a generated id that deleteItem matches on, and the first row shows its delete icon only
     * when there are two or more rows.
     */
    private List<LiveRoomRecordPointLadderDTO> pointLadderList = new ArrayList<>();

    @Override
    protected ActivityReleaseEditNoticeBinding getVB() {
        return ActivityReleaseEditNoticeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // A missing extra gives null, which selects create mode below.
        liveDetail = (LiveEntranceInfoBean) getIntent().getSerializableExtra("LIVE_DETAIL");
        // The adapter must exist before bindDetailToView, because checkShowPoint calls setList on
        // it in edit mode.
        initRewardAdapter();
        if (liveDetail == null) {
            liveDetail = new LiveEntranceInfoBean();
            flagEdit = false;
        } else {
            flagEdit = true;
        }
        // A liveSellerMode of 1 shows head-office shipping; any other value shows store shipping.
        if (liveDetail.liveSellerMode == 1) {
            viewBinding.tvGoodType.setText("总部发货");
        } else {
            viewBinding.tvGoodType.setText("门店发货");
        }
        // Any click on the title bar view closes the screen without saving.
        viewBinding.customTitlebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The cover picker holds one image with cropping at a 1:1 ratio and a 166:88 item shape,
        // and it can be deleted.
        viewBinding.picView.setMaxCount(1);
        viewBinding.picView.setPictureType(1);
        viewBinding.picView.setSpanCount(1);
        viewBinding.picView.setItemViewRatio(166, 88);
        viewBinding.picView.setDelete(true);
        viewBinding.picView.setIsEnableCrop(1);
        viewBinding.picView.setWidthRatio(1);
        viewBinding.picView.setHeightRatio(1);
        viewBinding.picView.setImageCoverId(R.mipmap.icon_add_live_room_cover);
        // The video picker has the same single-item, deletable layout but no crop settings.
        viewBinding.videoView.setMaxCount(1);
        viewBinding.videoView.setPictureType(2);
        viewBinding.videoView.setSpanCount(1);
        viewBinding.videoView.setItemViewRatio(166, 88);
        viewBinding.videoView.setDelete(true);
        viewBinding.videoView.setImageCoverId(R.mipmap.icon_add_notice_video);
        // Runs last because edit mode adds existing media to the pickers configured above.
        bindDetailToView();
    }


    /**
     * Sets up the listeners that both modes need, before bindDetailToView branches on flagEdit.
     */
    private void bindMustDetailToView() {
        viewBinding.tvLiveRoundHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only explains that recorded-video lives are set up on the PC back end; it
                // changes no state.
                ShowUtil.showToast(ReleaseEditNoticeActivity.this, "视频录播请在PC后台设置");

            }
        });
        viewBinding.etInputLiveRoomName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Hides the keyboard whenever the name field loses focus; the password field
                    // below does the same.
                    SoftInputUtil.closeKeybord(v);//关闭键盘
                }
            }
        });
        viewBinding.etInputRoomPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    SoftInputUtil.closeKeybord(v);//关闭键盘
                }
            }
        });
    }

    /**
     * Create mode sets the labels and returns early, so it skips prefilling, the goods query and
     * the reward section. Edit mode fills every field from liveDetail.
     */
    private void bindDetailToView() {
        bindMustDetailToView();
        //新增
        if (!flagEdit) {
            viewBinding.customTitlebar.setCenterText("发布预告");
            viewBinding.tvDelete.setVisibility(View.GONE);
            viewBinding.tvStartLive.setVisibility(View.GONE);
            viewBinding.tvRelease.setText("发布预告");
            //设置直播业务
            String userLiveBusinessType = UserInfoHelp.getUserLiveBusinessType();
            viewBinding.tvBussinessType.setText(userLiveBusinessType);
            liveDetail.businessType = userLiveBusinessType;
            viewBinding.tvAddGoods.setText("已添加0个商品");
            viewBinding.tvAddAssist.setText("已添加0名助播");
            // In create mode the shop and delivery rows start hidden.
            viewBinding.lnLiveShop.setVisibility(View.GONE);
            viewBinding.viLiveShop.setVisibility(View.GONE);
            viewBinding.lnDeliverGoods.setVisibility(View.GONE);
            viewBinding.viDeliverGoods.setVisibility(View.GONE);
            return;
        }

        // Both branches set the same text; only the non-replace branch hides the shop row, so the
        // row stays visible only for replace-type lives.
        if (liveDetail.isLiveTypeReplace()) {
            viewBinding.tvLiveShopType.setText("查看所有直播门店");
        } else {
            viewBinding.lnLiveShop.setVisibility(View.GONE);
            viewBinding.tvLiveShopType.setText("查看所有直播门店");
        }
        //编辑
        viewBinding.customTitlebar.setCenterText("编辑预告");
        viewBinding.tvDelete.setVisibility(View.VISIBLE);
        viewBinding.tvStartLive.setVisibility(View.VISIBLE);
        viewBinding.tvRelease.setText("保存修改");
        //房间封面
        if (TextUtils.isNotEmpty(liveDetail.roomCoverUrl)) {
            // Marked as uploaded and not uploading so that the picker treats the existing cover as
            // a finished item.
            PicBean picBean = new PicBean();
            picBean.setPath(liveDetail.roomCoverUrl);
            picBean.isUploaded = true;
            picBean.isUploading = false;
            viewBinding.picView.addData(picBean);
        }
        //预告视频
        if (TextUtils.isNotEmpty(liveDetail.trailerVedioUrl)) {
            // The same URL serves as both the preview and the path of the existing trailer.
            VideoBean videoBean = new VideoBean();
            videoBean.setPicUrl(liveDetail.trailerVedioUrl);
            videoBean.setPath(liveDetail.trailerVedioUrl);
            videoBean.isUploaded = true;
            videoBean.isUploading = false;
            viewBinding.videoView.addData(videoBean);
        }
        //直播间名称
        viewBinding.etInputLiveRoomName.setText(TextUtils.checkString(liveDetail.liveRecordName));
        //开播时间
        viewBinding.tvLiveTime.setText(liveDetail.liveStartTime);
        //直播业务
        viewBinding.tvBussinessType.setText(liveDetail.businessType);
        //商品数量
        if (TextUtils.isNotEmpty(liveDetail.goodsNum)) {
            // An unparsable count falls back to 0, for example "abc" shows 0 goods;
            // queryCommodityList may overwrite this text later.
            viewBinding.tvAddGoods.setText("已添加" + TextUtils.parseStrToInt(liveDetail.goodsNum, 0) + "个商品");
        }
        //房间密码
        viewBinding.etInputRoomPassword.setText(TextUtils.checkString(liveDetail.recordPassword));
        //助播人员
        viewBinding.tvAddAssist.setText(String.format("已添加%s名助播", liveDetail.getSupportUserIdList().size()));
        //直播方式
        viewBinding.rgLivemethod.setVisibility(View.VISIBLE);
        viewBinding.tvLiveMethod.setVisibility(View.GONE);
        viewBinding.layoutLivemethod.setBackgroundColor(Color.parseColor("#FAFAFA"));
        switch (liveDetail.liveMethod) {
            case LiveEnumBean.LiveMethod.Camera:
                viewBinding.tvLiveMethod.setText("摄像头直播");
                break;
            case LiveEnumBean.LiveMethod.ScreenRecording:
                viewBinding.tvLiveMethod.setText("录屏直播");
                break;
            case LiveEnumBean.LiveMethod.Video:
                viewBinding.tvLiveMethod.setText("视频录播");
                break;
        }
        // Only Camera and ScreenRecording have radio buttons, so a Video method leaves both
        // unchecked until the user picks one.
        viewBinding.rbLivemethodCamera.setChecked(liveDetail.liveMethod == LiveEnumBean.LiveMethod.Camera);
        viewBinding.rbLivemethodScreenrecording.setChecked(LiveEnumBean.LiveMethod.ScreenRecording == liveDetail.liveMethod);
        //回放
        if (!flagEdit) {
            viewBinding.rgPlayback.clearCheck();
        } else {
            // Checks the enabled or disabled radio according to isPlayback; the group's listener
            // then writes the same flag back.
            viewBinding.rgPlayback.check((liveDetail.isPlayback() ? viewBinding.rbPlaybackEnabled : viewBinding.rbPlaybackUnenabled).getId());
        }
        // Locks fields for replace-type lives, refreshes the goods count from the server, then
        // fills the reward section.
        safeCheckLiveType();
        queryCommodityList();
        //金豆打赏
        checkShowPoint();
    }

    /**
     * Copies the reward switches and ladder rows from liveDetail into the controls and the
     * adapter.
     */
    private void checkShowPoint() {
        viewBinding.switchRewardPoints.setChecked(liveDetail.isEnablePoint == 1);//是否开启金豆打赏
        if (viewBinding.switchRewardPoints.isChecked()) {
            viewBinding.ladder.setVisibility(View.VISIBLE);
        } else {
            viewBinding.ladder.setVisibility(View.GONE);
        }
        viewBinding.rewardPointsStyleLineSecond.setVisibility(liveDetail.isEnablePoint == 1 ? View.VISIBLE : View.GONE);//打赏的分割线

        viewBinding.switchLadder.setChecked(liveDetail.isLadder == 1);//是否开启阶梯配置
        if (viewBinding.switchLadder.isChecked()) {
            viewBinding.ladderAdd.setVisibility(View.VISIBLE);
        } else {
            viewBinding.ladderAdd.setVisibility(View.GONE);
        }

        // Copies the rows into this activity's own list, so later edits change pointLadderList and
        // not liveDetail's list until a send.
        pointLadderList.clear();
        pointLadderList.addAll(liveDetail.pointLadderList);
        if (pointLadderList != null && pointLadderList.size() > 0) {
            // Sets the delete flag on the first row only; the flags on the other rows are left as
            // received.
            if (pointLadderList.size() > 1) {
                pointLadderList.get(0).setShowDelete(true);
            } else {
                pointLadderList.get(0).setShowDelete(false);
            }
            for (int i = 0; i < pointLadderList.size(); i++) {
                // Ids are the current millis plus the index, for example T, T+1 and T+2 for three
                // rows, which keeps them distinct within one batch.
                pointLadderList.get(i).setId(System.currentTimeMillis() + i + "");
            }
        }
        rewardPointAdapter.setList(pointLadderList);
        rewardPointAdapter.notifyDataSetChanged();
    }

    /**
     * For replace-type (delegated) lives, this hides the edit icons and disables the pickers,
     * time, business type, assistant and method controls; otherwise it enables them.
     */
    protected void safeCheckLiveType() {
        viewBinding.ivLiveRoomEdit.setVisibility(liveDetail.isLiveTypeReplace() ? View.GONE : View.VISIBLE);
        viewBinding.ivRoomPasswordEdit.setVisibility(liveDetail.isLiveTypeReplace() ? View.GONE : View.VISIBLE);
        viewBinding.picView.setClickable(!liveDetail.isLiveTypeReplace());
        viewBinding.videoView.setClickable(!liveDetail.isLiveTypeReplace());
        viewBinding.tvLiveTime.setEnabled(!liveDetail.isLiveTypeReplace());
        viewBinding.tvBussinessType.setEnabled(!liveDetail.isLiveTypeReplace());
        viewBinding.tvAddAssist.setEnabled(!liveDetail.isLiveTypeReplace());
        viewBinding.rbLivemethodCamera.setClickable(!liveDetail.isLiveTypeReplace());
        viewBinding.rbLivemethodScreenrecording.setClickable(!liveDetail.isLiveTypeReplace());
    }

    //获取商品列表
    protected void queryCommodityList() {
        // Asks for the first page with a page size of 1000 for this record, so the count covers at
        // most 1000 goods.
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", 0);
        map.put("pageSize", 1000);
        map.put("liveRecordNo", liveDetail.liveRecordNo);
        HtdLiveApiService mHtdHttpService = DataSourceLive.get().htdApiService();
        // Replace-type lives query the delegated goods list; all other lives query the self-run
        // list.
        Observable<BaseAppEntity<LiveRoomCommodityListBean>> observable = liveDetail.isLiveTypeReplace()
                ? mHtdHttpService.getLiveRoomGoodsListReplace(map)
                : mHtdHttpService.getLiveRoomGoodsListOnself(map);
        observable.compose(HtdResponseTransformer.handleHtdResult(false, this))
                .subscribe(new HtdNetCallback<BaseAppEntity<LiveRoomCommodityListBean>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<LiveRoomCommodityListBean> entity) {
                        // The label changes only for a non-empty list, so an empty result keeps
                        // the count set from goodsNum.
                        if (entity != null && entity.getData() != null && entity.getData().data != null && !entity.getData().data.isEmpty()) {
                            viewBinding.tvAddGoods.setText("已添加" + entity.getData().data.size() + "个商品");
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) throws Exception {
                        super.onFailure(throwable);
                    }
                });
    }

    @Override
    protected void initListener() {
        viewBinding.rlLiveTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a picker with all six date and time parts enabled, starting from now, and
                // stores the result as "yyyy-MM-dd HH:mm:ss".
                DatePickerViewUtils.showDatePicker(getContext(), new boolean[]{true, true, true, true, true, true}, Calendar.getInstance(), null, date -> {
                    viewBinding.tvLiveTime.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss"));
                    //开播时间不能早于当前时间
                    boolean dateOver = DateUtils.isDate2Bigger(viewBinding.tvLiveTime.getText().toString(), DateUtils.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                    if (dateOver) {
                        viewBinding.tvLiveTime.setText("");
                        ShowUtil.showToast(getContext(), "直播间时间不能小于当前时间，请重新选择！");
                    }
                });
            }
        });
        viewBinding.tvRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation and sending both start in updateInfo.
                updateInfo();
            }
        });
        //开始直播
        viewBinding.tvStartLive.setOnClickListener(v -> {
            // Starting a live needs a cover in the picker but does not save the form; it uses the
            // existing liveRecordNo.
            if (viewBinding.picView.getData() == null || viewBinding.picView.getData().isEmpty()) {
                showToast("请上传直播间封面");
                return;
            }
            try {
                // Exceptions thrown while building the request are printed and ignored, so the
                // user sees no message.
                startLive(liveDetail.liveRecordNo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //删除
        viewBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveDetail != null) {
                    // closePreheat runs only when the user confirms the dialog; cancelling does
                    // nothing.
                    ZBDialogUtils.popupConfirmDialog(ReleaseEditNoticeActivity.this, new Action() {
                        @Override
                        public void run() throws Exception {
                            closePreheat();
                        }
                    }, "是否确认关闭本场预告信息？", "预告关闭后不可恢复，请慎重选择！", "取消", "确定");
                }
            }
        });


        //添加商品  有直播记录跳线上商品管理，否则跳本地商品管理
        viewBinding.rlAddGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                //跳转到管理
                if (liveDetail != null && TextUtils.isNotEmpty(liveDetail.liveRecordNo)) {
                    intent = new Intent(ReleaseEditNoticeActivity.this, CommodityManageOnLineActivity.class);
                    intent.putExtra("BUNDLE_FLAG_EDITPREHEAT", true);
                    intent.putExtra("BUNDLE_LIVE_TYPE", liveDetail.type);
                } else {
                    intent = new Intent(ReleaseEditNoticeActivity.this, CommodityManageLocalActivity.class);
                    intent.putExtra("BUNDLE_FLAG_EDITPREHEAT", true);
                }
                intent.putExtra("BUNDLE_LIVERECORD_NO", liveDetail.liveRecordNo);
                intent.putExtra("BUNDLE_DATA_ADDED", (Serializable) localLiveGoodsDTOList);
                startActivityForResult(intent, REQUEST_CODE_COMMODITY);
            }
        });


        //查看所有直播门店
        viewBinding.lnLiveShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User type 0 sends isHead 0; every other type sends 1.
                UserInfoBean userInfo = UserInfoHelp.getUserInfo();
                Intent intent = new Intent(ReleaseEditNoticeActivity.this, LiveShopDetailActivity.class);
                intent.putExtra("BUNDLE_LIVERECORD_NO", liveDetail.liveRecordNo);
                if (userInfo.getUserType() == 0) {
                    intent.putExtra("isHead", 0);
                } else {
                    intent.putExtra("isHead", 1);
                }
                // Reuses the commodity request code, so any OK result with count or list extras
                // updates the goods label.
                startActivityForResult(intent, REQUEST_CODE_COMMODITY);

            }
        });

        //添加助播
        viewBinding.rlAddAssist.setOnClickListener(v -> {
            // Delegated lives cannot change assistants, so the handler only shows a toast.
            if (liveDetail.isLiveTypeReplace()) {
                ShowUtil.showToast(getContext(), "代播不允许修改此处");
                return;
            }
            //跳转到助播选择界面
            Intent intent = new Intent(this, AssistInsertActivity.class);
            intent.putStringArrayListExtra("BUNDLE_LIVE_ASSISTS", liveDetail.getSupportUserIdList());
            startActivityForResult(intent, REQUEST_CODE_ASSIST);
        });

        //直播方式 摄像头或者录屏
        viewBinding.rgLivemethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the camera button is stored as ScreenRecording.
                if (checkedId == viewBinding.rbLivemethodCamera.getId()) {
                    liveDetail.liveMethod = LiveEnumBean.LiveMethod.Camera;
                } else {
                    liveDetail.liveMethod = LiveEnumBean.LiveMethod.ScreenRecording;
                }
            }
        });
        //回放 Rg
        viewBinding.rgPlayback.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked button to a playback flag of 1 or 0 on liveDetail.
            boolean isPlaybackEnable = checkedId == viewBinding.rbPlaybackEnabled.getId();
            if (isPlaybackEnable) {
                liveDetail.setPlaybackFlag(1);
            } else {
                liveDetail.setPlaybackFlag(0);
            }
        });

        viewBinding.switchRewardPoints.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch off also unchecks the ladder switch. That fires its listener,
                // which trims the rows to one before the clear below empties them.
                if (isChecked) {
                    liveDetail.isEnablePoint = 1;
                } else {
                    liveDetail.isEnablePoint = 0;
                    viewBinding.switchLadder.setChecked(false);
                }
                viewBinding.rewardPointsStyleLineSecond.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                viewBinding.ladder.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                if (isChecked) {
                    if (pointLadderList == null) {
                        pointLadderList = new ArrayList<>();
                    }
                    // Turning the switch on with no rows adds one blank row without a delete icon,
                    // so the user always has a rule to fill in.
                    if (pointLadderList.size() == 0) {
                        LiveRoomRecordPointLadderDTO liveRoomRecordPointLadderDTO = new LiveRoomRecordPointLadderDTO();
                        liveRoomRecordPointLadderDTO.setId(System.currentTimeMillis() + pointLadderList.size() + "");
                        liveRoomRecordPointLadderDTO.setShowDelete(false);
                        pointLadderList.add(liveRoomRecordPointLadderDTO);
                    }
                } else {
                    pointLadderList.clear();
                }
                rewardPointAdapter.setList(pointLadderList);
                rewardPointAdapter.notifyDataSetChanged();
            }
        });
        // Shows the add button only while laddering is on and records the state in
        // liveDetail.isLadder.
        viewBinding.switchLadder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                viewBinding.ladderAdd.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                liveDetail.isLadder = viewBinding.switchLadder.isChecked() ? 1 : 0;
                if (!isChecked) {
                    // Removes rows from the end down to index 1, keeping the first. For example,
                    // three rows lose index 2, then index 1, leaving one row.
                    for (int i = pointLadderList.size() - 1; i > 0; i--) {
                        pointLadderList.remove(i);
                    }
                    if (pointLadderList != null && pointLadderList.size() > 0) {
                        pointLadderList.get(0).setShowDelete(false);
                    }
                } else {
                    // When laddering is turned on, the first row becomes deletable only if other
                    // rows exist.
                    if (pointLadderList != null && pointLadderList.size() > 0) {
                        if (pointLadderList.size() > 1) {
                            pointLadderList.get(0).setShowDelete(true);
                        } else {
                            pointLadderList.get(0).setShowDelete(false);
                        }
                    }
                }
                LogUtils.i(TAG, " liveDetail pointLadderList:" + pointLadderList.size() + " pointLadderList.size: " + pointLadderList.size());
                rewardPointAdapter.setList(pointLadderList);
                rewardPointAdapter.notifyDataSetChanged();
            }
        });
        viewBinding.ladderAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the ladder at five rows; at five the tap only shows a toast.
                if (pointLadderList.size() >= 5) {
                    ShowUtil.showToast(getActivity(), "最多分5个阶梯");
                    return;
                }
                LiveRoomRecordPointLadderDTO liveRoomRecordPointLadderDTO = new LiveRoomRecordPointLadderDTO();
                // Each new row is deletable. Its id is the millis plus the current size, which
                // keeps it distinct from rows created in the same millisecond.
                liveRoomRecordPointLadderDTO.setId(System.currentTimeMillis() + pointLadderList.size() + "");
                liveRoomRecordPointLadderDTO.setShowDelete(true);
                pointLadderList.add(liveRoomRecordPointLadderDTO);
                if (pointLadderList.size() > 1) {
                    pointLadderList.get(0).setShowDelete(true);
                }

                rewardPointAdapter.setList(pointLadderList);
                rewardPointAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initRewardAdapter() {
        // Each row binds a minimum-minutes field and a points field to one ladder DTO, plus a
        // delete icon.
        rewardPointAdapter = new BaseQuickAdapter<LiveRoomRecordPointLadderDTO, BaseViewHolder>(R.layout.reward_points) {
            @Override
            protected void convert(BaseViewHolder holder, LiveRoomRecordPointLadderDTO liveRoomRecordPointLadderDTO) {
                if (liveRoomRecordPointLadderDTO.isShowDelete()) {
                    // setGone with true hides the icon, so the icon is shown only when
                    // isShowDelete is set.
                    holder.setGone(R.id.iv_reward_points_delete, false);
                } else {
                    holder.setGone(R.id.iv_reward_points_delete, true);
                }
                EditText etMin = holder.findView(R.id.et_reward_points_min);
                EditText etCount = holder.findView(R.id.et_reward_points_count);
                // The listener is set again on every bind so that the icon deletes the item
                // currently shown in a recycled view.
                holder.findView(R.id.iv_reward_points_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteItem(liveRoomRecordPointLadderDTO);
                    }
                });
                // The first watcher writes the minutes text into fullMinute and the second writes
                // the points text into pointValue, on every change.
                TextWatcher watcher1 = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        liveRoomRecordPointLadderDTO.setFullMinute(s.toString());
                    }
                };
                TextWatcher watcher2 = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        liveRoomRecordPointLadderDTO.setPointValue(s.toString());
                    }
                };
                // A recycled view still carries the previous item's watcher in its tag. Removing
                // it before setText keeps the new text out of the old item and stops watchers from
                // piling up.
                if (etMin.getTag() instanceof TextWatcher) {
                    etMin.removeTextChangedListener((TextWatcher) etMin.getTag());
                }
                if (etCount.getTag() instanceof TextWatcher) {
                    etCount.removeTextChangedListener((TextWatcher) etCount.getTag());
                }
                // The text is set while no watcher is attached, so filling the fields writes
                // nothing back.
                etMin.setText(liveRoomRecordPointLadderDTO.getFullMinute());
                etCount.setText(liveRoomRecordPointLadderDTO.getPointValue());

                etMin.addTextChangedListener(watcher1);
                etCount.addTextChangedListener(watcher2);
                // Stores the watchers so the next bind of this view can remove them.
                etMin.setTag(watcher1);
                etCount.setTag(watcher2);
            }
        };
        viewBinding.rewardPointRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rewardPointRecyclerview.setAdapter(rewardPointAdapter);

    }

    /**
     * Finds the row by its generated id, not by position, so it works for any row the icon was
     * bound to. An empty list, a null item or a missing id only logs.
     */
    private void deleteItem(LiveRoomRecordPointLadderDTO liveRoomRecordPointLadderDTO) {
        if (pointLadderList == null || pointLadderList.size() == 0) {
            LogUtils.i(TAG, "pointLadderList is null or pointLadderList size is 0");
            return;
        }
        if (liveRoomRecordPointLadderDTO == null) {
            LogUtils.i(TAG, "liveRoomRecordPointLadderDTO is null");
            return;
        }
        String targetId = liveRoomRecordPointLadderDTO.getId();
        if (TextUtils.isEmpty(targetId)) {
            LogUtils.i(TAG, "liveRoomRecordPointLadderDTO is  null");
            return;
        }
        int removeIndex = -1;
        // Removes the first row whose id matches; if no row matches, nothing changes.
        for (int i = 0; i < pointLadderList.size(); i++) {
            String ladderId = pointLadderList.get(i).getId();
            if (targetId.equals(ladderId)) {
                removeIndex = i;
                break;
            }
        }
        if (removeIndex == -1) {
            LogUtils.i(TAG, "removeIndex is -1");
            return;
        }
        if (pointLadderList != null && pointLadderList.size() > 0) {
            pointLadderList.remove(removeIndex);
        }
        // After a removal the first row stays deletable only if two or more rows remain. For
        // example, going from two rows to one hides the icon, so the last row cannot be deleted.
        if (pointLadderList.size() > 1) {
            pointLadderList.get(0).setShowDelete(true);
        } else if (pointLadderList.size() == 1) {
            pointLadderList.get(0).setShowDelete(false);
        }
        rewardPointAdapter.setList(pointLadderList);
        rewardPointAdapter.notifyDataSetChanged();

    }

    /**
     * Reloads the record and stops with a toast when it has no data. Once the permissions are
     * granted, it opens the push screen with liveDetail as "ITEM" and the reloaded liveMethod,
     * then closes this screen.
     */
    private void startLive(String liveRecordNo) {
        DataSourceLive.get().htdApiService().queryUserPreheatLiveDetail(liveRecordNo)
                .compose(HtdResponseTransformer.handleHtdResult(this))
                .subscribe(new HtdNetCallback<BaseAppEntity<LiveEntranceInfoBean>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<LiveEntranceInfoBean> entity) {
                        LiveEntranceInfoBean item = entity.getData();
                        if (item == null) {
                            showToast("数据异常");
                            return;
                        }
                        CheckPermissionUtils.commonRequestPermission(getActivity(),
                                o -> {
                                    //推流
                                    Intent intent = new Intent(getActivity(), LiveCastRoomMasterActivity.class);
                                    intent.putExtra("MODE", "MODE_NORMAL");
                                    intent.putExtra("ITEM", liveDetail);//将房间的信息传递给直播界面
                                    intent.putExtra("BUNDLE_LIVE_METHOD", item.liveMethod); //录屏直播还是普通直播
                                    getActivity().startActivity(intent);
                                    finish();
                                }, "为了您能够正常使用直播功能，需要获得相机和录音权限", "您未授予相机和录音权限，无法直播", "您未授予我们相机和录音权限，直播失败！", Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO
                        );

                    }
                });
    }

    /**
     * Checks run in a fixed order: cover present, cover upload status, video upload status, name,
     * start time, playback choice, then reward rules. The first failure shows a toast and stops;
     * only when all pass are the fields copied into liveDetail and sent.
     */
    private void updateInfo() {
        if (viewBinding.picView.getData() == null || viewBinding.picView.getData().isEmpty()) {
            showToast("请添加直播封面");
            return;
        }
        // A status of "1024" stops with the still-uploading toast and "1025" with the
        // upload-failed toast; the video checks below work the same way.
        if ("1024".equals(viewBinding.picView.getDataStatus())) {
            showToast("图片正在上传中");
            return;
        }
        if ("1025".equals(viewBinding.picView.getDataStatus())) {
            showToast("图片上传失败");
            return;
        }
        if (viewBinding.picView.getData() != null && !viewBinding.picView.getData().isEmpty()) {
            // Only the first item's path is used, since the picker holds at most one image.
            roomCoverUrl = viewBinding.picView.getData().get(0).getPath();
        }
        if ("1024".equals(viewBinding.videoView.getDataStatus())) {
            showToast("视频正在上传中");
            return;
        }
        if ("1025".equals(viewBinding.videoView.getDataStatus())) {
            showToast("视频上传失败");
            return;
        }
        if (viewBinding.videoView.getData() != null && !viewBinding.videoView.getData().isEmpty()) {
            trailerVedioUrl = viewBinding.videoView.getData().get(0).getPath();
        }
        // The name is trimmed only for this check; the untrimmed text is what gets saved below.
        if (!TextUtils.isNotEmpty(viewBinding.etInputLiveRoomName.getText().toString().trim())) {
            showToast("请添加直播间名称");
            return;
        }
        if (!TextUtils.isNotEmpty(viewBinding.tvLiveTime.getText().toString())) {
            showToast("请选择直播间开播时间");
            return;
        }
        // Playback is required only as a choice; create mode starts with neither button checked.
        if (!viewBinding.rbPlaybackEnabled.isChecked() && !viewBinding.rbPlaybackUnenabled.isChecked()) {
            showToast("请设置是否允许观看回放");
            return;
        }

        if (!checkRewardPoint()) {
            return;
        }


        liveDetail.roomCoverUrl = roomCoverUrl;
        liveDetail.trailerVedioUrl = trailerVedioUrl;
        liveDetail.liveRecordName = viewBinding.etInputLiveRoomName.getText().toString();
        liveDetail.liveStartTime = viewBinding.tvLiveTime.getText().toString();
        liveDetail.recordPassword = viewBinding.etInputRoomPassword.getText().toString();
        // Passing false makes a successful send open the result screen instead of starting the
        // live.
        releaseEditNotice(false);
    }


    /**
     * Delivery rows are visible only for user type 0 and hidden for every other type.
     */
    @Override
    protected void loadData() {
        userInfo = UserInfoHelp.getUserInfo();
        //按用户类型显示发货方式
        if (userInfo.getUserType() == 0) {
            viewBinding.lnDeliverGoods.setVisibility(View.VISIBLE);
            viewBinding.viDeliverGoods.setVisibility(View.VISIBLE);
        } else {
            viewBinding.lnDeliverGoods.setVisibility(View.GONE);
            viewBinding.viDeliverGoods.setVisibility(View.GONE);
        }
    }


    /**
     * Closes the notice on the server; the success callback shows a toast and closes the screen,
     * and failures are left to HtdNetCallback.
     */
    private void closePreheat() {
        DataSourceLive.get().htdApiService().closePreheat(liveDetail.liveRecordNo)
                .compose(HtdResponseTransformer.handleHtdResult(this))
                .subscribe(new HtdNetCallback<BaseAppEntity>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity entity) {
                        showToast("关闭成功！");
                        finish();
                    }
                });
    }

    /**
     * Builds the request map from liveDetail. In create mode liveChannel comes from the user's
     * channel codes; in edit mode it comes from the bean.
     */
    public void releaseEditNotice(boolean flagStartLive) {
        Map<String, Object> map = new HashMap<>();
        if (!flagEdit) {
            LogUtils.e("liveChannel------0:" + UserInfoHelp.getUserLiveChannelCodes());
            map.put("liveChannel", UserInfoHelp.getUserLiveChannelCodes());
        } else {
            LogUtils.e("liveChannel------1:" + liveDetail.liveChannel);
            map.put("liveChannel", liveDetail.liveChannel);
        }
        map.put("roomCoverUrl", liveDetail.roomCoverUrl);
        map.put("trailerVedioUrl", liveDetail.trailerVedioUrl);
        map.put("liveRecordName", liveDetail.liveRecordName);
        map.put("liveStartTime", liveDetail.liveStartTime);
        map.put("businessType", liveDetail.businessType);
        map.put("recordPassword", liveDetail.recordPassword);
        map.put("supportUserId", liveDetail.getSupportUserId());

        map.put("liveMethod", liveDetail.liveMethod);
        map.put("playbackFlag", liveDetail.getPlaybackFlag());
        map.put("orgInfoList", liveDetail.orgInfoList);
        //金豆打赏和阶梯配置
        if (viewBinding.switchRewardPoints.isChecked()) {
            map.put("isEnablePoint", 1);
            map.put("isLadder", viewBinding.switchLadder.isChecked() ? 1 : 0);
            map.put("pointLadderList", pointLadderList);
            liveDetail.isEnablePoint = 1;
            liveDetail.isLadder = viewBinding.switchLadder.isChecked() ? 1 : 0;
            liveDetail.pointLadderList = pointLadderList;
        } else {
            liveDetail.isEnablePoint = 0;
            map.put("isEnablePoint", 0);
            map.put("isLadder", 0);
        }
        // Edit mode identifies the record by liveRecordNo; create mode sends the local goods list
        // instead.
        if (flagEdit) {
            map.put("liveRecordNo", liveDetail.liveRecordNo);
        } else {
            map.put("productList", localLiveGoodsDTOList);
        }
        // Both endpoints get the same map; replace-type lives use the delegate endpoint.
        Observable<BaseAppEntity<String>> observable = DataSourceLive.get().htdApiService().releaseNotice(map);
        if (liveDetail.isLiveTypeReplace()) {
            observable = DataSourceLive.get().htdApiService().releaseNoticeDelegate(map);
        }
        observable.compose(HtdResponseTransformer.handleHtdResult(ReleaseEditNoticeActivity.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(ReleaseEditNoticeActivity.this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> entity) {
                        String liveRecordNo;
                        // In edit mode the record number is already known; in create mode it is
                        // the string in the response data.
                        if (flagEdit) {
                            liveRecordNo = liveDetail.liveRecordNo;
                        } else {
                            liveRecordNo = entity.getData();
                        }
                        // A false flag shows a toast and opens NoticeResultActivity with the
                        // record number and live type; a true flag goes to startLive with that
                        // number.
                        if (!flagStartLive) {
                            showToast(flagEdit ? "保存成功" : "发布成功");
                            Intent intent1 = new Intent(getContext(), NoticeResultActivity.class);
                            intent1.putExtra("BUNDLE_LIVERECORD_NO", liveRecordNo);
                            intent1.putExtra("BUNDLE_LIVE_TYPE", liveDetail.isLiveTypeReplace());
                            startActivity(intent1);
                            finish();
                        } else {
                            startLive(liveRecordNo);
                        }
                    }
                });
    }

    /**
     * 检查金豆打赏规则
     *
     * @return 规则是否有效
     */
    private boolean checkRewardPoint() {
        if (viewBinding.switchRewardPoints.isChecked()) {
            if (pointLadderList == null || pointLadderList.size() == 0) {
                showToast("金豆规则设置异常");
                return false;
            }
            for (int i = 0; i < pointLadderList.size(); i++) {
                LiveRoomRecordPointLadderDTO tmp = pointLadderList.get(i);
                if (TextUtils.isEmpty(tmp.getFullMinute()) || TextUtils.isEmpty(tmp.getPointValue())) {
                    showToast("请设置金豆规则");
                    return false;
                }
                if ("0".equals(tmp.getFullMinute()) || "0".equals(tmp.getPointValue())) {
                    showToast("请设置金豆规则");
                    return false;
                }
            }
            // The running maximum starts at 0/0, so the first row must parse to positive numbers.
            // "00" passes the text check above but fails here because 0 > 0 is false.
            LiveRoomRecordPointLadderDTO max = new LiveRoomRecordPointLadderDTO();
            max.setFullMinute("0");
            max.setPointValue("0");
            boolean designCorrect = true;
            for (LiveRoomRecordPointLadderDTO tmp : pointLadderList) {
                try {
                    if (Integer.parseInt(tmp.getFullMinute()) > Integer.parseInt(max.getFullMinute()) && Integer.parseInt(tmp.getPointValue()) > Integer.parseInt(max.getPointValue())) {
                        max = tmp;
                    } else {
                        designCorrect = false;
                        break;
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "reward point parse error:" + e.getMessage());
                    designCorrect = false;
                }
            }
            if (!designCorrect) {
                showToast("金豆规则设置异常");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so cancelling a sub-screen keeps the current
        // counts.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_COMMODITY) {
            if (data != null) {
                // "BUNDLE_COUNT" sets the count. If "BUNDLE_DATA_ADDED" is also present, the list
                // size replaces it; for example, a count of 5 with a list of 3 shows 3.
                if (data.hasExtra("BUNDLE_COUNT")) {
                    liveDetail.goodsNum = data.getIntExtra("BUNDLE_COUNT", 0) + "";
                    viewBinding.tvAddGoods.setText("已添加" + liveDetail.goodsNum + "个商品");
                }
                if (data.hasExtra("BUNDLE_DATA_ADDED")) {
                    // The list replaces the previous selection; a null extra gives a count of 0.
                    localLiveGoodsDTOList = (ArrayList<CommodityItemBean>) data.getSerializableExtra("BUNDLE_DATA_ADDED");
                    liveDetail.goodsNum = (localLiveGoodsDTOList != null ? localLiveGoodsDTOList.size() : 0) + "";
                    viewBinding.tvAddGoods.setText("已添加" + liveDetail.goodsNum + "个商品");
                }
            }
        } else if (requestCode == REQUEST_CODE_ASSIST) {
            if (data.hasExtra("BUNDLE_LIVE_ASSISTS")) {
                ArrayList<String> liveAssits = data.getStringArrayListExtra("BUNDLE_LIVE_ASSISTS");
                // The returned ids are joined with commas into supportUserId, and the label is
                // taken from the list parsed back from that value.
                liveDetail.setSupportUserId(TextUtils.joinToString(liveAssits, null, ","));
                viewBinding.tvAddAssist.setText(String.format("已添加%s名助播", liveDetail.getSupportUserIdList().size()));
            }
        }
    }
}
