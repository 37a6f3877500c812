/*
 * Runs the anchor's side of a live broadcast, from a preparation form through pushing the stream
 * to a chat-driven live dashboard, all inside one Activity. enterLiveCast asks for camera and
 * microphone permission and then starts the screen with a mode, an entrance bean and a live
 * method. initView seeds the form from that bean, and the start button runs a chain of steps: form
 * check, server check for an ongoing live, notice release, push URL fetch, stream start, room page
 * fetch, and then Tencent IM set-up. Incoming group messages are parsed into ZBIMBaseBean and
 * routed by their code field to the doLogicNNN handlers, which update the live widgets on the UI
 * thread. Shared state sits in mLiveEntranceInfoBean, mLiveConfig, flagLiveRecording and
 * resumeMode, and most listeners read these at click time.
 */
package com.zensavan.zt_livecast.modules.live;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.basic.utils.DateUtils;
import com.zensavan.basic.utils.LogUtils;
import com.zensavan.basic.utils.TimeUtils;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.http.Host;
import com.zensavan.common.model.bean.LiveEnumBean;
import com.zensavan.common.model.bean.CommentItemBean;
import com.zensavan.common.model.bean.CommodityItemBean;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.common.model.bean.LiveRoomRecordPointLadderDTO;
import com.zensavan.common.model.bean.RspLiveRoomMainPageBean;
import com.zensavan.common.model.bean.RspShareContent;
import com.zensavan.common.model.bean.ZBIMBaseBean;
import com.zensavan.common.utils.InputMethodUtils;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.common.weex.base.WeexActivity;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.module.livecast.EventRegisterReport;
import com.zensavan.module.livecast.LiveConfig;
import com.zensavan.module.livecast.StartLiveUtils;
import com.zensavan.module.tencent.im.TXIMHelper;
import com.zensavan.pictrueselector.listener.OnMultipleAdapterChangeListener;
import com.zensavan.pictrueselector.model.MultiItemBean;
import com.zensavan.pictrueselector.model.PicBean;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.databinding.ActivityLiveRoomMasterBinding;
import com.zensavan.zt_livecast.modules.EventShareDismiss;
import com.zensavan.zt_livecast.modules.homepage.NoticeDetailActivity;
import com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.local.CommodityManageLocalActivity;
import com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.online.CommodityManageOnLineActivity;
import com.zensavan.zt_livecast.modules.live.widgets.BlessBagLuckAudienceDialog;
import com.zensavan.zt_livecast.utils.CheckPermissionUtils;
import com.zensavan.zt_livecast.utils.ReportUtil;
import com.zensavan.zt_livecast.utils.ZBDialogUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
* remark：(主播开始直播发起说话页面)
*/
public class LiveCastRoomMasterActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityLiveRoomMasterBinding> {

    /**
     * Intent "MODE" value for a fresh broadcast; releaseEditNotice then takes the live method from
     * mLiveConfig instead of from the bean.
     */
    public static final String MODE_NORMAL = "MODE_NORMAL";
    /**
     * Intent "MODE" value for continuing an existing record. It locks the name, password, cover,
     * point and ladder inputs, and initView refuses to open without an entrance bean.
     */
    public static final String MODE_RESUME = "MODE_RESUME";
    private static final String TAG = "LiveCastRoomMaster";

    /**
     * Player handle that deactivate detaches and stops; any exception from that is caught there.
     */
    protected V2TXLivePlayer mLivePlayer;
    /**
     * Listener for plain group text messages, built in executeIMLogic and registered only by
     * step4ReceiveCallback after IM login succeeds.
     */
    protected V2TIMSimpleMsgListener v2TIMSimpleMsgListener;
    /**
     * Listener for group REST custom data, built and registered alongside the text listener.
     */
    protected V2TIMGroupListener v2TIMGroupListener;
    /**
     * Room page data fetched after the stream starts. While it is null, requestPlaybackFlag and
     * requestModifyContent do nothing, so those server updates only work once the broadcast is
     * live.
     */
    protected RspLiveRoomMainPageBean mLiveRoomMainPageInfo;
    /**
     * Runtime push settings (camera side, audio, mirror, landscape, comment style, live method)
     * that the switches change and StartLiveUtils reads when it shows the preview and starts the
     * push.
     */
    private LiveConfig mLiveConfig = new LiveConfig();
    /**
     * Either MODE_NORMAL, MODE_RESUME or whatever the intent carried; it is switched to
     * MODE_RESUME when the anchor accepts continuing an interrupted live.
     */
    protected String resumeMode;
    /**
     * Record number of the current live. It stays empty until the server issues one, and its
     * emptiness decides between the local and online commodity screens and whether sharing is
     * possible.
     */
    protected String liveRecordNo;
    /**
     * Push address copied from the bean in onCreateLiveSuccess just before
     * StartLiveUtils.startPush uses it.
     */
    private String pushFlowUrl;
    /**
     * Central model of the room. Form inputs write into it, the server payload is built from it,
     * and IM messages are filtered by its liveRecordNo.
     */
    protected LiveEntranceInfoBean mLiveEntranceInfoBean;
    /**
     * Becomes true in onCreateLiveSuccess and is never reset here. Back press, orientation checks,
     * the landscape and ladder switches, the playback radio group and the notice submit button all
     * branch on it.
     */
    protected boolean flagLiveRecording = false;
    /**
     * Commodities picked before a record number exists. The commodity screen returns them through
     * onActivityResult, and releaseEditNotice sends them as productList only when there is no
     * liveRecordNo yet.
     */
    protected ArrayList<CommodityItemBean> localCommodityList = new ArrayList<>();
    /**
     * Count of IM login failures; a success resets it to zero, and the failure toast appears when
     * it reaches exactly 3.
     */
    protected int loginFailCount = 0;
    /**
     * Count of IM SDK init failures. Retries stop on the third failure, so the SDK is tried at
     * most three times in a row.
     */
    protected int initSDKFailCount = 0;
    protected String onlineNumberStr = "0";

    /**
     * @param liveMethod 0:常规直播；1：视频拍摄；2：视频直播
     */
    public static void enterLiveCastResume(Activity context, LiveEntranceInfoBean mLiveEntranceInfoBean, int liveMethod) {
        // Same launch as enterLiveCastNormal, but marked MODE_RESUME so the screen opens with the
        // record's settings locked.
        enterLiveCast(context, mLiveEntranceInfoBean, MODE_RESUME, liveMethod);
    }

    public static void enterLiveCastNormal(Activity context, LiveEntranceInfoBean mLiveEntranceInfoBean, int liveMethod) {
        enterLiveCast(context, mLiveEntranceInfoBean, MODE_NORMAL, liveMethod);
    }

    /**
     * Launches this Activity only after the camera and record-audio permissions are granted. The
     * extras "MODE", "ITEM" and "BUNDLE_LIVE_METHOD" are the keys initView reads back.
     */
    public static void enterLiveCast(Activity context, LiveEntranceInfoBean mLiveEntranceInfoBean, String mode, int liveMethod) {
        try {
            // A null or finishing caller cannot start an Activity, so the call is dropped
            // silently.
            if (context == null || context.isFinishing()) {
                return;
            }
            // The intent is built inside the grant callback, so nothing starts when the user
            // refuses either permission; the three strings are the rationale, denied and failure
            // messages.
            CheckPermissionUtils.commonRequestPermission(context, permissions -> {
                Intent mIntent = new Intent(context, LiveCastRoomMasterActivity.class);
                mIntent.putExtra("MODE", mode);
                mIntent.putExtra("ITEM", mLiveEntranceInfoBean);
                mIntent.putExtra("BUNDLE_LIVE_METHOD", liveMethod);
                context.startActivity(mIntent);
            }, "为了您能够正常使用直播功能，需要获得相机和录音权限", "您未授予相机和录音权限，无法直播", "您未授予我们相机和录音权限，直播失败！", "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO");
        } catch (Exception e) {
            // Any failure while requesting permission or starting the screen is only logged; the
            // caller gets no signal.
            e.printStackTrace();
        }
    }


    @Override
    protected ActivityLiveRoomMasterBinding getVB() {
        // Flag is set while the binding is created, so it is already on the window before the
        // first frame.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);        // 保持屏幕常亮
        return ActivityLiveRoomMasterBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The font scale is fixed and the window features are set before super.onCreate, because
        // Android only accepts requestWindowFeature before a content view is attached.
        LogUtils.i(TAG, "onCreate");
        initFontScale();

        requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
        super.onCreate(savedInstanceState);

    }

    /**
     * Overlay view shown only for the ScreenRecording live method, toggled in onCreateLiveSuccess.
     */
    private RelativeLayout luping;

    @Override
    protected void initView() {
        // Registers for EventShareDismiss and EventRegisterReport, binds the pusher to the preview
        // view, then seeds the state from the intent. onDestroy unregisters.
        luping = findViewById(R.id.luping);
        EventBus.getDefault().register(this);
        StartLiveUtils.setInit(this);
        StartLiveUtils.setmPusherView(viewBinding.videoView);
        initMediaSelector();

        // 0:常规直播；1：视频拍摄；2：视频直播
        Intent mIntent = getIntent();
        // A missing intent yields empty defaults: no mode, no bean, and live method 0.
        resumeMode = mIntent == null ? "" : mIntent.getStringExtra("MODE");
        mLiveEntranceInfoBean = mIntent == null ? null : (LiveEntranceInfoBean) mIntent.getSerializableExtra("ITEM");
        int liveMethod = mIntent == null ? 0 : mIntent.getIntExtra("BUNDLE_LIVE_METHOD", 0);
        liveRecordNo = mLiveEntranceInfoBean == null ? "" : mLiveEntranceInfoBean.liveRecordNo;
        // Resume needs the existing record's data; without it the screen can only show an error
        // and close, and the rest of set-up is skipped.
        if (MODE_RESUME.equals(resumeMode) && mLiveEntranceInfoBean == null) {
            ZBDialogUtils.popupAlertDialog(this, () -> finish(), "应用错误", "续播传参有误，无法续播请返回！", "返回");
            return;
        }
        // A fresh broadcast starts from an empty bean that carries only the chosen live method, so
        // later code can read fields without null checks on the bean itself.
        if (mLiveEntranceInfoBean == null) {
            mLiveEntranceInfoBean = new LiveEntranceInfoBean();
            mLiveEntranceInfoBean.liveMethod = liveMethod;
        }
        mLiveConfig.mLiveMethod = mLiveEntranceInfoBean.liveMethod;
        fillPrepareCastContent();
        // The preview starts with mLiveConfig already carrying the live method. The beauty panel
        // can only attach when StartLiveUtils actually created a pusher.
        StartLiveUtils.LiveShow(mLiveConfig);
        if (StartLiveUtils.getmLivePusher() != null) {
            viewBinding.widgetFlBeautifyPanel.setBeautyManager(StartLiveUtils.getmLivePusher().getBeautyManager());
        }
    }

    protected void initMediaSelector() {
        // The cover picker holds one image in one column and cannot be deleted in place. Replacing
        // a cover goes through btnEditCover instead.
        viewBinding.mediaSelector.setMaxCount(1);
        viewBinding.mediaSelector.setPictureType(1);
        viewBinding.mediaSelector.setSpanCount(1);
        viewBinding.mediaSelector.setDelete(false);
        viewBinding.mediaSelector.setItemViewRatio(60, 60);
        viewBinding.mediaSelector.setImageCoverId(R.mipmap.place_holder_add_cover_square);
        viewBinding.mediaSelector.setOnMultipleAdapterChangeListener(new OnMultipleAdapterChangeListener() {
            @Override
            public void onChange(int count) {
                // The edit button appears only while a cover exists, which is what lets its click
                // handler read item 0 without a size check.
                if (viewBinding.mediaSelector.getData().size() > 0) {
                    viewBinding.btnEditCover.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.btnEditCover.setVisibility(View.GONE);
                }
                flushSubmitButton();
            }
        });
    }

    /**
     * Has no body in this class. It is still called after every cover, name, password and
     * password-switch change, so overriding it is the single place to react to form edits.
     */
    public void flushSubmitButton() {

    }

    @Override
    protected void initListener() {
        // Re-registers every click, touch and check handler of the page. It runs again from
        // setOrientation and from the widgetFlLiveCasting setActivity callback, so the handlers
        // must stay safe to set twice. It reads mLiveEntranceInfoBean directly and so expects
        // initView to have filled it.
        initBlessBagAnSignListener();
        viewBinding.btnPrepareClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the parent back handler directly, which skips the close-confirmation that
                // this class's onBackPressed shows during a live.
                LiveCastRoomMasterActivity.super.onBackPressed();
            }
        });
        viewBinding.llPrepareBeautify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBinding.widgetFlBeautifyPanel.setVisibility(View.VISIBLE);
            }
        });
        viewBinding.llPrepareCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a record number the local picker is used, and its result comes back
                // through onActivityResult. With a record number the online manager is used
                // instead.
                Intent mIntent = new Intent(getContext(), CommodityManageLocalActivity.class);
                if (!TextUtils.isEmpty(liveRecordNo)) {
                    mIntent.setClass(LiveCastRoomMasterActivity.this, CommodityManageOnLineActivity.class);
                }
                mIntent.putExtra("BUNDLE_LIVERECORD_NO", liveRecordNo);
                // Passes the current local picks so the picker can show what is already chosen.
                // The same request code is used by the shop cart button and is checked in
                // onActivityResult.
                mIntent.putExtra("BUNDLE_DATA_ADDED", localCommodityList);
                mIntent.putExtra("BUNDLE_FLAG_EDITPREHEAT", true);
                int type = 0;
                if (mLiveEntranceInfoBean != null) {
                    type = mLiveEntranceInfoBean.type;
                    mIntent.putExtra("BUNDLE_LIVE_CHANNEL", mLiveEntranceInfoBean.liveChannel);
                }
                mIntent.putExtra("BUNDLE_LIVE_TYPE", type);
                startActivityForResult(mIntent, 4660);
            }
        });
        viewBinding.llPrepareCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The side is flipped in mLiveConfig first and then applied, so the config always
                // holds the side that was last requested; without a pusher nothing changes.
                if (StartLiveUtils.getmLivePusher() != null) {
                    mLiveConfig.mFrontCamera = !mLiveConfig.mFrontCamera;
                    StartLiveUtils.getmLivePusher().getDeviceManager().switchCamera(mLiveConfig.mFrontCamera);
                }
            }
        });
        viewBinding.llPrepareSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBinding.widgetFrameLiveRoomSettings.setVisibility(View.VISIBLE);
            }
        });
        viewBinding.btnEditCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any upload still running for the old cover is cancelled and dropped before the
                // list is cleared, so a late upload cannot bring the old image back. The camera
                // then opens for a new one.
                MultiItemBean bean = viewBinding.mediaSelector.getData().get(0);
                if (bean != null && bean.task != null) {
                    if (!bean.task.isCanceled()) {
                        bean.task.cancel();
                    }
                    bean.task = null;
                }
                viewBinding.mediaSelector.modifyData(new ArrayList<>());
                viewBinding.mediaSelector.openCamera();
            }
        });

        // In resume mode the name, password and cover come from the existing record and cannot be
        // edited.
        viewBinding.switchPassword.setEnabled(!MODE_RESUME.equals(resumeMode));
        viewBinding.editRoomName.setEnabled(!MODE_RESUME.equals(resumeMode));

        // Relayed (replace-type) rooms also lock the name and password.
        if (mLiveEntranceInfoBean.isLiveTypeReplace()) {
            //如果是转播，直播间名称和密码不可修改
            viewBinding.editRoomName.setEnabled(false);
            viewBinding.editPreparePassword.setEnabled(false);
        }

        viewBinding.editPreparePassword.setEnabled(!MODE_RESUME.equals(resumeMode));
        viewBinding.mediaSelector.setClickable(!MODE_RESUME.equals(resumeMode));
        viewBinding.mediaSelector.setEnabled(!MODE_RESUME.equals(resumeMode));

        // Each text change is mirrored into the bean right away, so the bean always holds the
        // form's current name; an empty field stores "" rather than null.
        RxTextView.afterTextChangeEvents(viewBinding.editRoomName)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        try {
                            mLiveEntranceInfoBean.liveRecordName = TextUtils.isEmpty(viewBinding.editRoomName.getText()) ? "" : viewBinding.editRoomName.getText().toString();
                            flushSubmitButton();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
        RxTextView.afterTextChangeEvents(viewBinding.editPreparePassword)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        try {
                            // The password is copied both into the bean and into the settings
                            // panel, keeping the two views of the password in step.
                            mLiveEntranceInfoBean.recordPassword = TextUtils.isEmpty(viewBinding.editPreparePassword.getText()) ? "" : viewBinding.editPreparePassword.getText().toString();
                            viewBinding.widgetFrameLiveRoomSettings.configPassword(mLiveEntranceInfoBean.recordPassword);
                            flushSubmitButton();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
        viewBinding.switchPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch off hides the field and clears the settings panel's password
                // but leaves the bean value; performStartLive blanks it later if the switch is
                // still off.
                viewBinding.editPreparePassword.setEnabled(isChecked);
                viewBinding.editPreparePassword.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                viewBinding.imagePreparePasswordPen.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                viewBinding.widgetFrameLiveRoomSettings.configPassword(isChecked ? mLiveEntranceInfoBean.recordPassword : "");
                flushSubmitButton();
            }
        });

        viewBinding.btnStartLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A Video live method blocks starting here. Any other method goes on to the full
                // pre-start check.
                if (mLiveEntranceInfoBean.liveMethod == LiveEnumBean.LiveMethod.Video) {
                    showToast("当前有视频录播暂未结束，请在结束后再开启新的直播");
                    return;
                }

                safeCheckBeforeStartLive();
            }
        });

        //隐藏直播面板
        if (viewBinding.widgetFlLiveCasting != null && viewBinding.widgetFlLiveCasting.getButtonHiddenLive() != null) {
            // Hiding the dashboard brings up two floating buttons, one to end the live and one to
            // show the dashboard again; btnShowLiveRecording reverses exactly these three changes.
            viewBinding.widgetFlLiveCasting.getButtonHiddenLive().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewBinding.widgetFlLiveCasting.setVisibility(View.INVISIBLE);
                    viewBinding.btnCloseLiveRoomRecording.setVisibility(View.VISIBLE);
                    viewBinding.btnShowLiveRecording.setVisibility(View.VISIBLE);
                }
            });
        }
        //结束直播
        viewBinding.btnCloseLiveRoomRecording.setOnClickListener(view -> popupConfirmClose());
        //重新显示直播面板
        viewBinding.btnShowLiveRecording.setOnClickListener(view -> {
            viewBinding.widgetFlLiveCasting.setVisibility(View.VISIBLE);
            viewBinding.btnCloseLiveRoomRecording.setVisibility(View.GONE);
            viewBinding.btnShowLiveRecording.setVisibility(View.GONE);
        });

        if (viewBinding.widgetFlLiveCasting != null && viewBinding.widgetFlLiveCasting.getButtonBeautify() != null) {
            viewBinding.widgetFlLiveCasting.getButtonBeautify().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewBinding.widgetFlBeautifyPanel.setVisibility(View.VISIBLE);
                }
            });
        }

        if (viewBinding.widgetFlLiveCasting != null && viewBinding.widgetFlLiveCasting.getButtonCameraSwitch() != null) {
            viewBinding.widgetFlLiveCasting.getButtonCameraSwitch().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dashboard camera button reuses the preparation camera button so both
                    // share one toggle of mLiveConfig.mFrontCamera.
                    viewBinding.llPrepareCamera.performClick();
                }
            });
        }

        if (viewBinding.widgetFlLiveCasting != null && viewBinding.widgetFlLiveCasting.getButtonCloseLive() != null) {
            viewBinding.widgetFlLiveCasting.getButtonCloseLive().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupConfirmClose();
                }
            });
        }
//商品列表
        if (viewBinding.widgetFlLiveCasting != null && viewBinding.widgetFlLiveCasting.getImageShopCart() != null) {
            viewBinding.widgetFlLiveCasting.getImageShopCart().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent(LiveCastRoomMasterActivity.this, CommodityManageOnLineActivity.class);
                    mIntent.putExtra("BUNDLE_LIVERECORD_NO", liveRecordNo);
                    mIntent.putExtra("BUNDLE_LIVE_TYPE", mLiveEntranceInfoBean != null ? mLiveEntranceInfoBean.type : 0);
                    mIntent.putExtra("BUNDLE_LIVE_CHANNEL", mLiveEntranceInfoBean.liveChannel);
                    mIntent.putExtra("BUNDLE_FLAG_EDITPREHEAT", false);
                    // IS_HORIZONTAL is true only when three things hold: the stream is live, the
                    // config is landscape and the Activity currently requests landscape. Otherwise
                    // it is false.
                    if (flagLiveRecording && mLiveConfig.mIsLandscape && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        mIntent.putExtra("IS_HORIZONTAL", true);
                    } else {
                        mIntent.putExtra("IS_HORIZONTAL", false);
                    }
                    startActivityForResult(mIntent, 4660);
                }
            });
        }

//炫耀卡片
        if (viewBinding.widgetFlLiveCasting != null && viewBinding.widgetFlLiveCasting.getButtonShare() != null) {
            viewBinding.widgetFlLiveCasting.getButtonShare().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passing false turns a landscape live to portrait before the share page
                    // opens; EventShareDismiss turns it back. A room without a record number
                    // cannot be shared.
                    checkOrientation(false);
                    if (TextUtils.isEmpty(liveRecordNo)) {
                        return;
                    }
                    SnapShareActivity.requestShareContent(liveRecordNo, getActivity());
                }
            });
        }

//设置
        if (viewBinding.widgetFlLiveCasting != null && viewBinding.widgetFlLiveCasting.getButtonSetting() != null) {
            viewBinding.widgetFlLiveCasting.getButtonSetting().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The settings panel is shown in portrait, and its close button below calls
                    // checkOrientation(true) to restore landscape.
                    checkOrientation(false);
                    viewBinding.widgetFrameLiveRoomSettings.setVisibility(View.VISIBLE);
                }
            });
        }
        viewBinding.widgetFrameLiveRoomSettings.getButtonClose().setOnClickListener(view -> {
            viewBinding.widgetFrameLiveRoomSettings.setVisibility(View.GONE);
            checkOrientation(true);
        });

        viewBinding.widgetFrameLiveRoomSettings.getRelativeEmbracePopularity().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amplify panel replaces the settings panel and is pre-filled from the bean;
                // its close button brings the settings panel back.
                viewBinding.widgetFlEmbrace.setVisibility(View.VISIBLE);
                viewBinding.widgetFrameLiveRoomSettings.setVisibility(View.GONE);
                viewBinding.widgetFlEmbrace.setDefaultValue(mLiveEntranceInfoBean);
            }
        });
        viewBinding.widgetFrameLiveRoomSettings.getRelativePublishNotice().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBinding.widgetFlPublishNotice.setVisibility(View.VISIBLE);
                viewBinding.widgetFrameLiveRoomSettings.setVisibility(View.GONE);
            }
        });
        viewBinding.widgetFrameLiveRoomSettings.getSwitchMicroPhone().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isAudioOn) {
                if (StartLiveUtils.getmLivePusher() != null) {
                    mLiveConfig.mIsAudioOn = isAudioOn;
                    // A checked switch resumes audio and an unchecked one pauses it. So
                    // mIsAudioOn holds true while audio flows. Nothing is stored when there is
                    // no pusher.
                    if (mLiveConfig.mIsAudioOn) {
                        StartLiveUtils.getmLivePusher().resumeAudio();
                    } else {
                        StartLiveUtils.getmLivePusher().pauseAudio();
                    }
                }
            }
        });
        viewBinding.widgetFrameLiveRoomSettings.getSwitchEncoderMirror().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isMirrorEnable) {
                // The encoder mirror and the local render mirror always follow the same switch
                // value, so viewers and the anchor see the same orientation.
                if (StartLiveUtils.getmLivePusher() != null) {
                    mLiveConfig.mIsMirrorEnable = isMirrorEnable;
                    StartLiveUtils.getmLivePusher().setEncoderMirror(mLiveConfig.mIsMirrorEnable);
                    if (isMirrorEnable) {
                        StartLiveUtils.getmLivePusher().setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeEnable);
                    } else {
                        StartLiveUtils.getmLivePusher().setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeDisable);
                    }
                }
            }
        });
        viewBinding.widgetFrameLiveRoomSettings.getSwitchLandscapeLive().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the switch cannot toggle once live. The
                // resolution mode cannot change after the push starts.
                if (flagLiveRecording) {
                    showToast("开始直播后无法修改");
                    return true;
                }
                return false;
            }
        });
        viewBinding.widgetFrameLiveRoomSettings.getSwitchLandscapeLive().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isLandscape) {
                if (StartLiveUtils.getmLivePusher() != null) {
                    // A new encoder param with the fixed LiveConfig.mVideoResolution is sent with
                    // only the resolution mode changed. mIsLandscape stays unchanged if no pusher
                    // exists.
                    mLiveConfig.mIsLandscape = isLandscape;
                    V2TXLiveDef.V2TXLiveVideoEncoderParam encoderParam = new V2TXLiveDef.V2TXLiveVideoEncoderParam(LiveConfig.mVideoResolution);
                    encoderParam.videoResolutionMode = mLiveConfig.mIsLandscape ?
                            V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape :
                            V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait;
                    StartLiveUtils.getmLivePusher().setVideoQuality(encoderParam);
                }
            }
        });
        viewBinding.widgetFrameLiveRoomSettings.getRgCommentStyle().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 0 selects the list style and 1 the barrage style. Any other checked id keeps the
                // previous style but still refreshes the dashboard.
                if (checkedId == R.id.rb_comment_style_list) {
                    mLiveConfig.mCommentStyle = 0;
                } else if (checkedId == R.id.rb_comment_style_barrage) {
                    mLiveConfig.mCommentStyle = 1;
                }
                viewBinding.widgetFlLiveCasting.updateCommemtStyle(mLiveConfig.mCommentStyle);
            }
        });
        viewBinding.widgetFrameLiveRoomSettings.getRgPlayback().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Before the live the flag is only stored in the bean and sent with
                // releaseEditNotice. During the live it is posted to the server, and the bean
                // changes only when that post succeeds.
                int playbackFlag = checkedId == R.id.rb_playback_enabled ? 1 : 0;
                if (flagLiveRecording) {
                    requestPlaybackFlag(playbackFlag);
                } else {
                    mLiveEntranceInfoBean.setPlaybackFlag(playbackFlag);
                }
            }
        });
        //显示在线粉丝
        if (viewBinding.widgetFlLiveCasting != null && viewBinding.widgetFlLiveCasting.getLinearOnline() != null) {
            viewBinding.widgetFlLiveCasting.getLinearOnline().setEnabled(true);
            viewBinding.widgetFlLiveCasting.getLinearOnline().setClickable(true);
            viewBinding.widgetFlLiveCasting.getLinearOnline().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("getLinearOnline", "----   click");
                    // Opens the audience list by route path. A null bean sends empty strings
                    // rather than failing.
                    ARouter.getInstance().build("/live/LiveRoomAudienceActivity")
                            .withString("ID", mLiveEntranceInfoBean == null ? "" : mLiveEntranceInfoBean.roomNo)
                            .withString("BUNDLE_LIVERECORD_NO", mLiveEntranceInfoBean != null ? mLiveEntranceInfoBean.liveRecordNo : "")
                            .navigation();

                }
            });
        }

        viewBinding.widgetFlEmbrace.getButtonClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBinding.widgetFlEmbrace.setVisibility(View.GONE);
                viewBinding.widgetFrameLiveRoomSettings.setVisibility(View.VISIBLE);
            }
        });
        viewBinding.widgetFlEmbrace.getButtonConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i(TAG, "widgetFlEmbrace getButtonConfirm");
                // An empty multiplier input is sent as "1".
                requestEmbracePopularity(TextUtils.isEmpty(viewBinding.widgetFlEmbrace.getMultiple()) ? "1" : viewBinding.widgetFlEmbrace.getMultiple());
            }
        });

        if (viewBinding.widgetFlPublishNotice != null && viewBinding.widgetFlPublishNotice.getButtonClose() != null) {
            viewBinding.widgetFlPublishNotice.getButtonClose().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing the notice panel also clears the draft and hides the keyboard, then
                    // returns to the settings panel.
                    try {
                        viewBinding.widgetFlPublishNotice.setVisibility(View.GONE);
                        viewBinding.widgetFlPublishNotice.getEditText().setText("");
                        viewBinding.widgetFrameLiveRoomSettings.setVisibility(View.VISIBLE);
                        InputMethodUtils.hideInputMethod(viewBinding.widgetFlPublishNotice.getEditText());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
        }

        if (viewBinding.widgetFlPublishNotice != null && viewBinding.widgetFlPublishNotice.getButtonSubmit() != null) {
            viewBinding.widgetFlPublishNotice.getButtonSubmit().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewBinding.widgetFlPublishNotice == null) {
                        return;
                    }
                    if (viewBinding.widgetFlPublishNotice.getEditText() == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(viewBinding.widgetFlPublishNotice.getEditText().getText())) {
                        ShowUtil.showToast(getApplicationContext(), "公告不能为空");
                        return;
                    }
                    // During a live the notice goes to the server and the panel closes on success.
                    // Before the live it is only kept in the bean, and fillMainPageInfo shows it
                    // once the room page loads.
                    if (flagLiveRecording) {
                        requestModifyContent(viewBinding.widgetFlPublishNotice.getEditText().getText().toString());
                        return;
                    }
                    mLiveEntranceInfoBean.content = viewBinding.widgetFlPublishNotice.getEditText().getText().toString();
                    viewBinding.widgetFlPublishNotice.setVisibility(View.GONE);
                    ShowUtil.showToast(getApplicationContext(), "公告设置成功");
                }
            });
        }

        viewBinding.widgetFrameLiveRoomSettings.getSwitchLiveRecord().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming the touch in resume mode stops the user toggling the point switch; the
                // checked listener repeats the check for programmatic changes.
                if (MODE_RESUME.equals(resumeMode)) {
                    ShowUtil.showToast(getContext(),"开播后不可修改");
                    return true;
                }
                return false;
            }
        });
        viewBinding.widgetFrameLiveRoomSettings.getSwitchLiveRecord()
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isEnablePoint) {
                        if (MODE_RESUME.equals(resumeMode)) {
                            ShowUtil.showToast(getContext(),"开播后不可修改");
                            return;
                        }


                        // Turning points off also unchecks the ladder switch, so a ladder can
                        // never stay on without points.
                        mLiveEntranceInfoBean.isEnablePoint = isEnablePoint ? 1 : 0;
                        if (!isEnablePoint) {
                            viewBinding.widgetFrameLiveRoomSettings.getSwitchLadder().setChecked(false);
                        }
                        viewBinding.widgetFrameLiveRoomSettings
                                .setSwitchLiveRecordPoint(isEnablePoint, mLiveEntranceInfoBean);

                        LogUtils.i("", "setSwitchLiveRecordPoint: " + mLiveEntranceInfoBean.pointLadderList.size());
                    }
                });


        viewBinding.widgetFrameLiveRoomSettings.getSwitchLadder().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The ladder setting is locked both during a live and in resume mode.
                if (flagLiveRecording || resumeMode.equals(MODE_RESUME)) {
                    ShowUtil.showToast(LiveCastRoomMasterActivity.this, "开播后无法修改");
                    return true;
                }
                return false;
            }
        });

        viewBinding.widgetFrameLiveRoomSettings.getSwitchLadder()
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        viewBinding.widgetFrameLiveRoomSettings.setSwitchLadderChecked(isChecked);
                    }
                });

    }

    private void initBlessBagAnSignListener() {
        if (viewBinding.widgetFlLiveCasting != null) {
            viewBinding.widgetFlLiveCasting.getBlessBagIcon().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The weex page gets the record number, a fixed liveStatus value and the
                    // user's organisation id in its query string.
                    String query = "?liveRecordNo=" + mLiveEntranceInfoBean.liveRecordNo + "&liveStatus=1002&belongOrgId=" + UserInfoHelp.getUserInfo().getBelongOrgId();
                    WeexActivity.openWeexByStandard(getContext(), Host.host.getUrlWeex() + "/dist/pages/Live/BlessingBag/entry.js" + query);
                }
            });
        }

    }

    /**
     * 分享弹窗关闭后，横屏直播时恢复横屏方向
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedShareDialogClosed(EventShareDismiss event) {
        // Runs on the main thread because setOrientation and the listener re-binding touch views.
        checkOrientation(true);
    }

    /**
     * With false, a live landscape screen that currently requests landscape is turned portrait;
     * with true, a live landscape screen that currently requests portrait is turned back. It
     * returns true only when it actually changed the orientation, and outside a landscape live it
     * does nothing.
     */
    private boolean checkOrientation(boolean toPortrait) {
        if (!toPortrait) {
            if (flagLiveRecording && mLiveConfig.mIsLandscape && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            }
        } else {
            if (flagLiveRecording && mLiveConfig.mIsLandscape && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                return true;
            }
        }
        return false;
    }

    private void fillPrepareCastContent() {
        // Fills the preparation form from the bean. It runs once from initView and again when the
        // anchor accepts resuming another record, so every field is set explicitly rather than
        // left at its old value.
        viewBinding.clPrepareCast.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(mLiveEntranceInfoBean.roomCoverUrl)) {
            // An existing cover URL is loaded as an already uploaded picture, so checkInfoComplete
            // sees a finished upload and does not ask for a new cover.
            PicBean picBean = new PicBean();
            picBean.setPath(mLiveEntranceInfoBean.roomCoverUrl);
            picBean.isUploaded = true;
            picBean.isUploading = false;
            ArrayList<MultiItemBean> list = new ArrayList<>();
            list.add(picBean);
            viewBinding.mediaSelector.modifyData(list);
        }

        viewBinding.editRoomName.setText(mLiveEntranceInfoBean.liveRecordName);
        String password = mLiveEntranceInfoBean.recordPassword;
        viewBinding.widgetFrameLiveRoomSettings.configPassword(password);
        viewBinding.editPreparePassword.setText(password);
        // A non-empty password turns the switch on and shows the field and pen icon; an empty one
        // hides both.
        viewBinding.switchPassword.setChecked(!TextUtils.isEmpty(password));
        viewBinding.editPreparePassword.setEnabled(!TextUtils.isEmpty(password));
        viewBinding.editPreparePassword.setVisibility(TextUtils.isEmpty(password) ? View.GONE : View.VISIBLE);
        viewBinding.imagePreparePasswordPen.setVisibility(TextUtils.isEmpty(password) ? View.GONE : View.VISIBLE);
        viewBinding.widgetFrameLiveRoomSettings.configPlayback(mLiveEntranceInfoBean.getPlaybackFlag(),
                mLiveEntranceInfoBean.isLiveTypeReplace(), MODE_RESUME.equals(resumeMode));

        // A bean without a business type falls back to the user's stored live business type before
        // it is shown and later sent.
        if (TextUtils.isEmpty(mLiveEntranceInfoBean.businessType)) {
            String liveBusinessTypeList = UserInfoHelp.getUserLiveBusinessType();
            mLiveEntranceInfoBean.businessType = liveBusinessTypeList;
        }
        viewBinding.tvBussinessType.setText(String.format("业务类型：%s", mLiveEntranceInfoBean.businessType));

        if (viewBinding.widgetFlLiveCasting != null && viewBinding.widgetFlLiveCasting.getButtonShare() != null) {
            // Sharing is offered only for rooms of the anchor's own type.
            viewBinding.widgetFlLiveCasting.getButtonShare().setVisibility(mLiveEntranceInfoBean.isLiveTypeOneself() ? View.VISIBLE : View.GONE);
        }
        safeCheckLiveRoomStatus();
        showPointSetting();
    }

    private void showPointSetting() {
        if (mLiveEntranceInfoBean != null && mLiveEntranceInfoBean.pointLadderList != null && mLiveEntranceInfoBean.pointLadderList.size() > 0) {
            // Each ladder rung gets an id from the current time plus its index, so rungs are
            // distinct within one call, for example 1700000000000, 1700000000001, 1700000000002
            // for three rungs.
            for (int i = 0; i < mLiveEntranceInfoBean.pointLadderList.size(); i++) {
                mLiveEntranceInfoBean.pointLadderList.get(i).setId((System.currentTimeMillis() + i) + "");
            }
        }

        viewBinding.widgetFrameLiveRoomSettings.getSwitchLiveRecord().setChecked(mLiveEntranceInfoBean.isEnablePoint == 1);

        // The rung editor is filled only when points are on.
        if (viewBinding.widgetFrameLiveRoomSettings.getSwitchLiveRecord().isChecked()) {
            viewBinding.widgetFrameLiveRoomSettings
                    .setSwitchLiveRecordPoint(true, mLiveEntranceInfoBean);
        }

        viewBinding.widgetFrameLiveRoomSettings.getSwitchLadder().setChecked(mLiveEntranceInfoBean.isLadder == 1);

        // Resume locks the point settings and hides the add control; otherwise the add control
        // appears only when both ladder and points are on.
        if (MODE_RESUME.equals(resumeMode)) {
            //续播时不可修改金豆设置
            setPointEnable(false);
            viewBinding.widgetFrameLiveRoomSettings.checkShowAdd(false);
        } else {
            if (mLiveEntranceInfoBean.isLadder == 1 && mLiveEntranceInfoBean.isEnablePoint == 1) {
                viewBinding.widgetFrameLiveRoomSettings.checkShowAdd(true);
            }
        }


    }

    protected void safeCheckLiveRoomStatus() {
        try {
            // Without a record number there is no room to check.
            if (TextUtils.isEmpty(mLiveEntranceInfoBean.liveRecordNo)) {
                return;
            }
            initFontScale();
            DataSourceLive.get().htdApiService().getLiveStatusWithLiveRecordNo(mLiveEntranceInfoBean.liveRecordNo)
                    .compose(HtdResponseTransformer.handleHtdResult(true, this))
                    .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
                        @Override
                        public void onSuccess(BaseAppEntity<String> data) {
                            // Only status "1005" acts, with the frozen-room alert whose button
                            // finishes the screen; any other status and any network failure leave
                            // the screen as it is.
                            if ("1005".equals(data.getData())) {
                                ZBDialogUtils.popupAlertDialog(LiveCastRoomMasterActivity.this, () -> finish(), "直播间被冻结", "当前直播间已被冻结，请联系平台管理员处理", "返回");
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) throws Exception {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void requestEmbracePopularity(final String multiple) {
        String liveRecordNo = "";
        // The request needs the bean to hold a record number. The record number sent prefers the
        // room page data, which exists only once live, and falls back to the bean.
        if (mLiveRoomMainPageInfo == null && mLiveEntranceInfoBean == null) {
            return;
        }
        if (TextUtils.isEmpty(mLiveEntranceInfoBean.liveRecordNo)) {
            return;
        }
        liveRecordNo = mLiveRoomMainPageInfo != null ?
                mLiveRoomMainPageInfo.liveRecordNo :
                mLiveEntranceInfoBean != null ?
                        mLiveEntranceInfoBean.liveRecordNo :
                        "";
        Map<String, String> map = new HashMap<>();
        map.put("liveRecordNo", liveRecordNo);
        // An empty multiplier is sent as "1", matching the value stored in the bean on success.
        map.put("enlargeTimes", TextUtils.isEmpty(multiple) ? "1" : multiple);
        DataSourceLive.get().htdApiService().postEmbracePopularity(map)
                .compose(HtdResponseTransformer.handleHtdResult(this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> stringBaseAppEntity) {
                        try {
                            ShowUtil.showToast(getApplicationContext(), "人气值放大成功！");
                            // Clicking the panel's close button reuses its handler, so the amplify
                            // panel hides and the settings panel returns.
                            viewBinding.widgetFlEmbrace.getButtonClose().performClick();
                            if (mLiveEntranceInfoBean != null) {
                                mLiveEntranceInfoBean.enlargeTimes = TextUtils.isEmpty(multiple) ? "1" : multiple;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    protected void requestPlaybackFlag(final int playbackFlag) {
        // Works only after the room page loaded, since the record number comes from there.
        if (mLiveRoomMainPageInfo == null) {
            return;
        }
        DataSourceLive.get().htdApiService().postPlaybackFlag(mLiveRoomMainPageInfo.liveRecordNo, playbackFlag)
                .compose(HtdResponseTransformer.handleHtdResult(this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> stringBaseAppEntity) {
                        // The bean is updated only after the server accepted the change, so the
                        // local flag never runs ahead of the server.
                        mLiveEntranceInfoBean.setPlaybackFlag(playbackFlag);
                        try {
                            ShowUtil.showToast(getApplicationContext(), "设置成功！");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Checks run in a fixed order and the first failure decides the result. easyCheckOnly returns
     * the same result without toasts. As a side effect a valid cover's path is copied into
     * mLiveEntranceInfoBean.roomCoverUrl.
     */
    protected boolean checkInfoComplete(boolean easyCheckOnly) {
        if (TextUtils.isEmpty(mLiveEntranceInfoBean.liveRecordName)) {
            if (!easyCheckOnly) {
                showToast("请添加直播间名称");
            }
            return false;
        }
        if (viewBinding.mediaSelector.getData() == null || viewBinding.mediaSelector.getData().isEmpty()) {
            if (!easyCheckOnly) {
                showToast("请添加直播封面");
            }
            return false;
        }
        // 1024：图片上传中
        if ("1024".equals(viewBinding.mediaSelector.getDataStatus())) {
            if (!easyCheckOnly) {
                showToast("图片正在上传中");
            }
            return false;
        }
        // 1025：图片上传失败
        if ("1025".equals(viewBinding.mediaSelector.getDataStatus())) {
            if (!easyCheckOnly) {
                showToast("图片上传失败");
            }
            return false;
        }
        // The picker's current first item always wins over an older URL in the bean, so replacing
        // the cover replaces what is sent.
        if (viewBinding.mediaSelector.getData() != null && !viewBinding.mediaSelector.getData().isEmpty()) {
            mLiveEntranceInfoBean.roomCoverUrl = viewBinding.mediaSelector.getData().get(0).getPath();
        }
        if (TextUtils.isEmpty(mLiveEntranceInfoBean.roomCoverUrl)) {
            if (!easyCheckOnly) {
                showToast("请设置封片图！");
            }
            return false;
        }
        // Password mode on with an empty password fails; with the switch off the password is
        // ignored here.
        if (viewBinding.switchPassword.isChecked() && TextUtils.isEmpty(mLiveEntranceInfoBean.recordPassword)) {
            if (!easyCheckOnly) {
                showToast("您要求需要密码，请输入密码或者关闭密码开关！");
            }
            return false;
        }

        // Whether replays are allowed must have been chosen in the settings panel before starting.
        if (viewBinding.widgetFrameLiveRoomSettings != null
                && !viewBinding.widgetFrameLiveRoomSettings.isSetRadioGroup()) {
            if (!easyCheckOnly) {
                showToast("请在“设置”中选择是否允许观看回放");
            }

            return false;
        }

        if (!checkRewardPoint(easyCheckOnly)) {
            return false;
        }
        return true;
    }

    protected void safeCheckBeforeStartLive() {


        // The local form check runs first so no server call is made for an incomplete form.
        if (!checkInfoComplete(false)) {
            return;
        }
        DataSourceLive.get().htdApiService().queryUserLiving()
                .compose(HtdResponseTransformer.handleHtdResult(true, this))
                .subscribe(new HtdNetCallback<BaseAppEntity<LiveEntranceInfoBean>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<LiveEntranceInfoBean> lastLiveEntranceInfoBeanBaseAppEntity) {
                        LiveEntranceInfoBean lastLiveEntranceBean = lastLiveEntranceInfoBeanBaseAppEntity.getData();
                        // The server's answer about a live already running for this user decides
                        // the path: with no live, or a live without a record number, or the same
                        // record as this screen, the start goes ahead.
                        if (lastLiveEntranceBean == null) {
                            performStartLive(false);
                            return;
                        }
                        if (lastLiveEntranceBean.isLive()) {
                            if (lastLiveEntranceBean.isAnchor()) {
                                if (TextUtils.isEmpty(lastLiveEntranceBean.liveRecordNo)) {
                                    performStartLive(false);
                                    return;
                                }
                                // A live on a different record while the user is its anchor asks
                                // whether to resume that record.
                                if (lastLiveEntranceBean.liveRecordNo.equals(mLiveEntranceInfoBean.liveRecordNo)) {
                                    performStartLive(false);
                                    return;
                                }
                                ZBDialogUtils.popupConfirmDialog(LiveCastRoomMasterActivity.this, new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        // Accepting swaps in the interrupted record, switches to
                                        // resume mode and refills the form; the stream is not
                                        // started, so the anchor has to press start again.
                                        mLiveEntranceInfoBean = lastLiveEntranceBean;
                                        resumeMode = MODE_RESUME;
                                        fillPrepareCastContent();
                                    }
                                }, null, "当前主播直播信号中断，是否继续该直播？", "", "确定", "取消");
                            } else {
                                // An assistant on another live is sent to that live's notice
                                // detail instead of starting a new one.
                                if (lastLiveEntranceBean.isAssistant()) {
                                    Intent i = new Intent(LiveCastRoomMasterActivity.this, NoticeDetailActivity.class);
                                    i.putExtra("LIVE_DETAIL", lastLiveEntranceBean);
                                    startActivity(i);
                                } else {
                                    performStartLive(false);
                                }
                            }
                        } else {
                            performStartLive(false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) throws Exception {
                    }
                });
    }

    protected void performStartLive(boolean force) {
        // force skips the form check and the notice release and goes straight to fetching the push
        // URL for the bean's existing record number.
        if (force) {
            requestCreateLiveRecord(false);
        } else {
            if (checkInfoComplete(false)) {
                // The form is checked again because the queryUserLiving answer may have replaced
                // the bean. A password left behind with the switch off is cleared so it is not
                // sent.
                mLiveEntranceInfoBean.recordPassword = viewBinding.switchPassword.isChecked() ? mLiveEntranceInfoBean.recordPassword : "";
                mLiveEntranceInfoBean.enlargeTimes = viewBinding.widgetFlEmbrace == null
                        || TextUtils.isEmpty(viewBinding.widgetFlEmbrace.getMultiple())
                        ? "1" : viewBinding.widgetFlEmbrace.getMultiple();
                // releaseEditNotice continues the start chain on success with
                // requestCreateLiveRecord.
                releaseEditNotice();
                InputMethodUtils.hideInputMethod(viewBinding.editRoomName);
            }
        }
    }

    private boolean checkRewardPoint(boolean easyCheckOnly) {
        // Rules apply only when points are on. Each rung needs a non-empty, non-"0" minute and
        // point value, and rungs must rise strictly in both. For example (10 min, 5) then (20 min,
        // 8) passes, while (10, 5) then (10, 9) fails on equal minutes.
        if (viewBinding.widgetFrameLiveRoomSettings.getSwitchLiveRecord().isChecked()) {
            if (mLiveEntranceInfoBean.pointLadderList == null || mLiveEntranceInfoBean.pointLadderList.size() == 0) {
                showToast("金豆规则设置异常");
                return false;
            }

            for (int i = 0; i < mLiveEntranceInfoBean.pointLadderList.size(); i++) {
                LiveRoomRecordPointLadderDTO pointBean = mLiveEntranceInfoBean.pointLadderList.get(i);

                if (TextUtils.isEmpty(pointBean.getFullMinute()) ||
                        com.zensavan.basic.utils.TextUtils.isEmpty(pointBean.getPointValue())) {
                    if (!easyCheckOnly) {
                        showToast("请设置金豆规则");
                    }
                    return false;
                }

                if ("0".equals(pointBean.getFullMinute()) ||
                        "0".equals(pointBean.getPointValue())) {
                    if (!easyCheckOnly) {
                        showToast("请设置金豆规则");
                    }
                    return false;
                }
            }

            // 阶梯规则须按分钟与金豆值严格递增
            boolean checkResult = true;
            // The comparison starts from a zero rung, so the first rung only has to be positive.
            LiveRoomRecordPointLadderDTO previousRung = new LiveRoomRecordPointLadderDTO();
            previousRung.setFullMinute("0");
            previousRung.setPointValue("0");
            for (LiveRoomRecordPointLadderDTO pointBean : mLiveEntranceInfoBean.pointLadderList) {
                try {
                    // A rung that does not exceed the last accepted rung in both fields stops the
                    // loop with a failure.
                    if (Integer.parseInt(pointBean.getFullMinute()) > Integer.parseInt(previousRung.getFullMinute())
                            && Integer.parseInt(pointBean.getPointValue()) > Integer.parseInt(previousRung.getPointValue())
                    ) {
                        previousRung = pointBean;
                    } else {
                        checkResult = false;
                        break;
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "reward point parse error:" + e.getMessage());
                    // An unparsable value marks failure but the loop goes on, still comparing
                    // later rungs with the last accepted one.
                    checkResult = false;
                }

            }

            if (!checkResult) {
                if (!easyCheckOnly) {
                    showToast("金豆规则设置异常");
                }

                return false;
            }
        }

        return true;
    }

    private void setPointEnable(boolean enable) {
        viewBinding.widgetFrameLiveRoomSettings.setPointEnable(enable);
    }


    protected void executeIMLogic() {
        // Builds both listeners first and then starts the init, login, room and register sequence,
        // so the listeners exist before step4ReceiveCallback registers them.
        v2TIMGroupListener = new V2TIMGroupListener() {
            @Override
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
                super.onGroupDismissed(groupID, opUser);
            }

            @Override
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                super.onReceiveRESTCustomData(groupID, customData);

                LogUtils.i("TxIMMessage-onReceiveRESTCustomData", "接收成功sender:【" + customData.toString() + "】\tmsgID:【" + groupID + "】\tgroupID:【" + groupID + "】\n text:" + customData);

                // Empty payloads and payloads for other groups are dropped. Only messages whose
                // group id equals this record number are handled.
                if (TextUtils.isEmpty(groupID) || customData == null || customData.length == 0) {
                    return;
                }

                // The bytes are decoded with the platform default charset before being parsed as
                // JSON.
                String text = new String(customData);

                LogUtils.i("TxIMMessage-onReceiveRESTCustomData", "接收成功sender:【" + customData.toString() + "】\tmsgID:【" + groupID + "】\tgroupID:【" + groupID + "】\n text:" + text);


                if (!groupID.equals(mLiveEntranceInfoBean.liveRecordNo)) {
                    return;
                }

                try {
                    Gson mGson = new Gson();
                    // The payload is parsed once just to read code; each handler parses the text
                    // again into its own typed bean. A JSON error is caught below, so one bad
                    // message never reaches the handlers.
                    final ZBIMBaseBean mBean = mGson.fromJson(text, ZBIMBaseBean.class);
                    if (mBean == null) {
                        return;
                    }

                    if (TextUtils.isEmpty(mBean.code)) {
                        return;
                    }

                    // Codes not listed fall through to default and are ignored.
                    switch (mBean.code) {
                        case "100":
                            doLogic100(text);
                            break;
                        case "101":
                            doLogic101(text);
                            break;
                        case "118":
                            doLogic118(text);
                            break;
                        case "114":
                            doLogic114(text);
                            break;
                        case "127":
                            doLogic127(text);
                            break;
                        case "128":
                            doLogic128(text);
                            break;
                        case "130":
                            doLogic130(text);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        v2TIMSimpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo info, String text) {
                Log.i("TxIMMessage-onRecv", "接收成功sender:【" + info.toString() + "】\tmsgID:【" + msgID + "】\tgroupID:【" + groupID + "】\n text:" + text);
                // Text messages follow the same rules as custom data: non-empty, for this record's
                // group, and carrying a code.
                if (TextUtils.isEmpty(groupID) || TextUtils.isEmpty(text)) {
                    return;
                }

                if (!groupID.equals(mLiveEntranceInfoBean.liveRecordNo)) {
                    return;
                }

                try {
                    Gson mGson = new Gson();
                    final ZBIMBaseBean mBean = mGson.fromJson(text, ZBIMBaseBean.class);
                    if (mBean == null) {
                        return;
                    }

                    if (TextUtils.isEmpty(mBean.code)) {
                        return;
                    }
                    // The text channel handles a different set of codes than the custom-data
                    // channel; the two sets do not overlap.
                    switch (mBean.code) {
                        case "102":
                            doLogic102(text);
                            break;
                        case "103":
                            doLogic103(text);
                            break;
                        case "104":
                            doLogic104(text);
                            break;
                        case "105":
                            doLogic105(text);
                            break;
                        case "106":
                            doLogic106(text);
                            break;
                        case "108":
                            doLogic108(text);
                            break;
                        case "109":
                            doLogic109(text);
                            break;
                        case "110":
                            doLogic110(text);
                            break;
                        case "111":
                            doLogic111(text);
                            break;
                        case "112":
                            doLogic112(text);
                            break;
                        case "113":
                            doLogic113(text);
                            break;
                        case "117":
                            doLogic117(text);
                            break;
                        case "129":
                            doLogic129(text);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        step1InitIMSDK();
    }

    protected void doLogic129(final String text) {
        // Updates the bless-bag participant count on the UI thread, since IM callbacks are not
        // assumed to run there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    Gson mGson = new Gson();
                    final ZBIMBaseBean<ZBIMBaseBean.BlessBagBean> mBean = mGson.fromJson(text,
                            new TypeToken<ZBIMBaseBean<ZBIMBaseBean.BlessBagBean>>() {
                            }.getType());
                    if (mBean == null) {
                        return;
                    }
                    if (mBean.data == null) {
                        LogUtils.i(TAG, "doLogic129 data is null");
                        return;
                    }

                    if (viewBinding.widgetFlLiveCasting != null) {
                        // The count is shown followed by a fixed suffix.
                        viewBinding.widgetFlLiveCasting.setBlessJoinNum(mBean.data.getJoinNum() + "人参与");
                    }

                } catch (JsonIOException e) {
                    LogUtils.e(TAG, "doLogic129 parse 129 text error");
                }

            }
        });
    }

    protected void step1InitIMSDK() {
        LogUtils.i(TAG, "step1InitIMSDK");
        // Each failure below three re-runs init and reports it through eventRecord. The third
        // failure only shows a toast. Success moves on to login.
        TXIMHelper.initIMSDK(getContext(), new V2TIMSDKListener() {
            //SDK 初始化失败，未达上限时重试
            @Override
            public void onConnectFailed(int code, String error) {
                LogUtils.e("TXIMinitSDK", "SDK初始化失败" + code + error);
                initSDKFailCount++;
                if (initSDKFailCount == 3) {
                    showToast("聊天功能初始化失败，请尝试重新进入！");
                } else {
                    LogUtils.e(TAG, "SDK初始化失败" + code + error);
                    String errorStr = "SDK初始化失败：" + code + "，" + error;
                    eventRecord("", String.valueOf(code), errorStr);
                    step1InitIMSDK();
                }
            }

            //SDK 初始化成功
            @Override
            public void onConnectSuccess() {
                eventRecord("", "", "SDK初始化成功");
                LogUtils.e(TAG, "SDK初始化成功");
                step2LoginIMSDK();
            }
        });
    }

    protected void step2LoginIMSDK() {
        // Logs in with the user's id and the userSig that fillMainPageInfo copied from the room
        // page, so this step needs the room page to have loaded first.
        TXIMHelper.login(UserInfoHelp.getUserInfo().getId(), mLiveEntranceInfoBean.userSig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                loginFailCount++;
                LogUtils.e(TAG, "登录失败" + code + desc);
                String errorStr = "IM登录失败：" + code + "，" + desc;
                eventRecord("", String.valueOf(code), errorStr);
                // Code 6017 restarts the whole sequence from SDK init instead of retrying the
                // login. Other codes show a toast on the third failure and are not retried.
                if (code == 6017) {
                    //特殊错误码，重新初始化 SDK
                    step1InitIMSDK();
                } else {
                    if (loginFailCount == 3) {
                        showToast("聊天功能登录失败，请尝试重新进入！");
                    }
                }
            }

            @Override
            public void onSuccess() {
                eventRecord("", "", "IM登录成功");
                // On success the chat group is created and the listeners registered straight
                // after, without waiting for the group step.
                loginFailCount = 0;
                LogUtils.e(TAG, "IM登录失败");
                step3CreateChatRoom();
                step4ReceiveCallback();
            }
        });
    }

    /**
     * Counts failed joins across calls; after more than 3 failures further join errors are
     * ignored.
     */
    int joinGroupFailCount = 0;

    protected void step3CreateChatRoom() {
        LogUtils.e(TAG, "step3CreateChatRoom");
        // Creates an AVChatRoom group named after the record number, so group ids match the filter
        // in the message listeners.
        TXIMHelper.createLiveRoomGroup("AVChatRoom", mLiveEntranceInfoBean.liveRecordNo, "Android", new V2TIMValueCallback<String>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.d(TAG, "创建失败" + code + "  " + desc);
                String errorStr = "聊天室创建失败：" + code + "，" + desc;
                eventRecord("", String.valueOf(code), errorStr);
                // Code 10025 from creation leads to joining the group with the same id instead. A
                // join failing with 10010 tries creation again, and other join errors show a
                // toast.
                if (code == 10025) {
                    TXIMHelper.joinToLiveRoomGroup(mLiveEntranceInfoBean.liveRecordNo, UserInfoHelp.getUserInfo().getUsername(), new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            LogUtils.e(TAG, "加入失败" + code + desc);
                            String errorStr = "聊天室加入失败：" + code + "，" + desc;
                            eventRecord("", String.valueOf(code), errorStr);
                            joinGroupFailCount++;
                            if (joinGroupFailCount > 3) {
                                return;
                            }


                            if (code == 10010) {
                                step3CreateChatRoom();
                            } else {
                                showToast("直播间聊天功能异常，请尝试重新进入！");
                            }
                        }

                        @Override
                        public void onSuccess() {
                            LogUtils.e(TAG, "加入成功");
                            eventRecord("", "", "聊天室加入成功：");
                            sendEnterRoomMessage();
                        }
                    });
                } else {
                    showToast("直播间聊天功能异常，请尝试重新进入！");
                }
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.d(TAG, "创建成功" + data);
                LogUtils.e(TAG, "加入成功");
                eventRecord("", "", "聊天室加入成功：");
                // Creating and joining both end with the enter-room message.
                sendEnterRoomMessage();

            }
        });


    }

    protected void doLogic127(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    Gson mGson = new Gson();
                    final ZBIMBaseBean<ZBIMBaseBean.BlessBagBean> mBean = mGson.fromJson(text,
                            new TypeToken<ZBIMBaseBean<ZBIMBaseBean.BlessBagBean>>() {
                            }.getType());
                    if (mBean == null) {
                        return;
                    }
                    if (mBean.data == null) {
                        LogUtils.i(TAG, "doLogic127 data is null");
                        return;
                    }
                    showBlessBagView();
                    // Shows the bless-bag detail and starts the countdown to its open time.
                    openBlessBag(mBean.data.getOpenTime());

                } catch (JsonIOException e) {
                    LogUtils.e(TAG, "doLogic127 parse 127 text error");
                }

            }
        });
    }

    private void openBlessBag(String time) {
        LogUtils.i(TAG, "openBlessBag parse openStartTime = " + time + " parse result" + TimeUtils.dateToStamp(time));

        // Milliseconds left until the open time, cast to int; differences beyond about 24.8 days
        // wrap in that cast. For example 90,500 ms left gives a 90-second task that first fires
        // one second later.
        int i = (int) (TimeUtils.dateToStamp(time) - System.currentTimeMillis());
        LogUtils.i(TAG, "openBlessBag time = " + i);
        if (i > 0) {
            // Any running countdown is stopped first, so only one countdown ever updates the
            // widget.
            cancelBlessBagTimer();
            if (blessBagTimer == null) {
                blessBagTimer = new Timer();
            }
            blessBagTimerTask = new BlessBagTimerTask(i / 1000);
            blessBagTimer.schedule(blessBagTimerTask, 1000, 1000);
        } else {
            LogUtils.i(TAG, "openBlessBag time < 0 not open bless bag");
        }
    }

    /**
     * Timer thread for the countdown. A cancelled Timer cannot schedule again, which is why
     * cancelBlessBagTimer also clears the reference.
     */
    private Timer blessBagTimer;
    private TimerTask blessBagTimerTask;

    private void cancelBlessBagTimer() {
        // Both the timer and the task are cancelled and cleared; calling this with nothing running
        // is harmless.
        if (blessBagTimer != null) {
            blessBagTimer.cancel();
            blessBagTimer = null;
        }
        if (blessBagTimerTask != null) {
            blessBagTimerTask.cancel();
            blessBagTimerTask = null;
        }

    }

    private void hideBlessBagDetailView() {
        if (viewBinding.widgetFlLiveCasting != null) {
            viewBinding.widgetFlLiveCasting.showBlessDetail(false);
        }
    }


    /**
     * Counts down whole seconds on the Timer thread and moves each update to the UI thread.
     * Starting from 90, the first tick shows 89, and the tick that reaches 0 hides the detail and
     * stops the timer.
     */
    private class BlessBagTimerTask extends TimerTask {

        private int time;

        public BlessBagTimerTask(int time) {
            this.time = time;
        }

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The counter is changed only inside the UI runnable, so it is read and
                    // written on one thread.
                    time--;
                    if (time <= 0) {
                        hideBlessBagDetailView();
                        cancelBlessBagTimer();
                    } else {
                        LogUtils.i(TAG, "BlessBagTimerTask openBlessBag showtime = " + time);
                        if (viewBinding.widgetFlLiveCasting != null) {
                            viewBinding.widgetFlLiveCasting.showBlessDetail(true);
                            String s = TimeUtils.calWithoutZero(time);
                            viewBinding.widgetFlLiveCasting.setBlessTime(s + "后开奖");

                        }
                    }
                }
            });


        }
    }

    protected void doLogic128(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }

                    Gson mGson = new Gson();
                    final ZBIMBaseBean<ZBIMBaseBean.BlessBagBean> mBean = mGson.fromJson(text,
                            new TypeToken<ZBIMBaseBean<ZBIMBaseBean.BlessBagBean>>() {
                            }.getType());
                    if (mBean == null) {
                        return;
                    }
                    if (mBean.data == null) {
                        LogUtils.i(TAG, "doLogic128 data is null");
                        return;
                    }

                    // Stops the countdown and hides the detail without showing a result.
                    cancelBlessBagTimer();
                    hideBlessBagDetailView();

                } catch (JsonIOException e) {
                    LogUtils.e(TAG, "doLogic128 parse 128 text error");
                }

            }
        });
    }

    protected void doLogic130(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    Gson mGson = new Gson();
                    final ZBIMBaseBean<ZBIMBaseBean.BlessBagBean> mBean = mGson.fromJson(text,
                            new TypeToken<ZBIMBaseBean<ZBIMBaseBean.BlessBagBean>>() {
                            }.getType());
                    if (mBean == null) {
                        return;
                    }
                    if (mBean.data == null) {
                        LogUtils.i(TAG, "doLogic130 data is null");
                        return;
                    }
                    // Stops the countdown, hides the detail and opens the lucky-audience dialog
                    // for the bag id from the message.
                    cancelBlessBagTimer();
                    hideBlessBagDetailView();
                    showLuckyAudienceDialog(mBean.data.getLuckyBagId());
                } catch (JsonIOException e) {
                    LogUtils.e(TAG, "doLogic30 parse 130 text error");
                }

            }
        });
    }

    private void showLuckyAudienceDialog(long longId) {
        BlessBagLuckAudienceDialog blessBagLuckAudienceDialog = new BlessBagLuckAudienceDialog(this, longId);
        blessBagLuckAudienceDialog.show();
    }



    private void checkBlessBagStatus() {
        try {
            LogUtils.i(TAG, "checkBlessBagStatus MODE_RESUME:" + resumeMode);
            // Only a resumed live can have a bag already running, so its countdown is restored
            // from the entrance data; a fresh live shows nothing.
            if (MODE_RESUME.equals(resumeMode) && mLiveEntranceInfoBean != null && mLiveEntranceInfoBean.getLiveLuckyBagDTO() != null) {
                LogUtils.i(TAG, "checkBlessBagStatus show bless bag detail");
                openBlessBag(mLiveEntranceInfoBean.getLiveLuckyBagDTO().getOpenTime());
            } else {
                LogUtils.i(TAG, "checkBlessBagStatus not show bless bag detail");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "checkBlessBagStatus Exception:" + e.getMessage());
        }

    }

    private void showBlessBagView() {
        if (viewBinding.widgetFlLiveCasting != null) {
            viewBinding.widgetFlLiveCasting.showBlessDetail(true);
        }
    }


    public void step4ReceiveCallback() {
        // Registration happens after login so no message arrives before the screen is ready for
        // it. deactivate clears both listeners with null.
        TXIMHelper.setSimpleMsgListener(v2TIMSimpleMsgListener);
        TXIMHelper.setGroupListener(v2TIMGroupListener);
    }

    protected void sendEnterRoomMessage() {
        // Sends a code "103" text with the user's name and a fixed greeting to the room's group.
        ZBIMBaseBean mBean = new ZBIMBaseBean();
        mBean.code = "103";
        mBean.data = new ZBIMBaseBean.Bean102UserChat();
        ((ZBIMBaseBean.Bean102UserChat) mBean.data).useName = UserInfoHelp.getUserInfo().getUsername();
        ((ZBIMBaseBean.Bean102UserChat) mBean.data).msg = "进入直播间";
        Gson mGson = new Gson();
        sendMessage(mGson.toJson(mBean));
    }

    protected void sendMessage(String content) {
        // Both outcomes hide the progress indicator. On success the sent text is parsed back and
        // passed to doLogic103, so the anchor's own entry also shows in the marquee.
        V2TIMValueCallback<V2TIMMessage> mCallback = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                Log.i("TXIMHelper.sendTextMsg", "失败" + s);
                try {
                    hideProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                try {
                    hideProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("TXIMHelper.sendTextMsg", "成功" + v2TIMMessage);
                if (v2TIMMessage != null && v2TIMMessage.getTextElem() != null) {
                    String text = v2TIMMessage.getTextElem().getText();
                    Log.i("TXIMHelper.sendTextMsg", "成功" + text);
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    Gson mGson = new Gson();
                    final ZBIMBaseBean<ZBIMBaseBean.Bean103EnterRoom> mBean = mGson.fromJson(text, new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean103EnterRoom>>() {
                    }.getType());
                    if (mBean == null) {
                        return;
                    }
                    if (mBean.data == null) {
                        return;
                    }
                    doLogic103(text);
                }
            }
        };
        // The message goes to the group named by the record number, the same id the group was
        // created with.
        TXIMHelper.sendTextMsg(content, mLiveEntranceInfoBean.liveRecordNo, 1, mCallback);

    }

    private void requestHotCommodity(String liveRecordNo) {
        // The hot product for this record and live type is shown in the dashboard's recommend
        // area; failures are ignored.
        DataSourceLive.get().htdApiService().requestHotCommodity(liveRecordNo, mLiveEntranceInfoBean.type)
                .compose(HtdResponseTransformer.handleHtdResult(false, this))
                .subscribe(new HtdNetCallback<BaseAppEntity<CommodityItemBean>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<CommodityItemBean> commodityItemBeanBaseAppEntity) {
                        CommodityItemBean mBean = commodityItemBeanBaseAppEntity.getData();
                        if (mBean != null) {
                            viewBinding.widgetFlLiveCasting.flushRecommend(mBean, getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) throws Exception {
                    }
                });
    }

    protected void requestLiveRoomMainPageInfo(String liveRecordNo) {
        LogUtils.i(TAG, "requestLiveRoomMainPageInfo");
        DataSourceLive.get().htdApiService().postRequestLiveRoomMainPageInfo(liveRecordNo)
                .compose(HtdResponseTransformer.handleHtdResult(this))
                .subscribe(new HtdNetCallback<BaseAppEntity<RspLiveRoomMainPageBean>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<RspLiveRoomMainPageBean> rspLiveRoomMainPageBeanBaseAppEntity) {
                        try {
                            // The timer starts from the server's elapsed live time, 0 when no data
                            // came back. fillMainPageInfo must run before executeIMLogic because
                            // it provides the userSig used at login.
                            mLiveRoomMainPageInfo = rspLiveRoomMainPageBeanBaseAppEntity.getData();
                            long alreadyLiveTime = mLiveRoomMainPageInfo != null ? mLiveRoomMainPageInfo.alreadyLiveTime : 0;
                            viewBinding.widgetFlLiveCasting.startTime(alreadyLiveTime);
                            fillMainPageInfo();
                            executeIMLogic();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) throws Exception {
                        super.onFailure(e);
                    }
                });
    }

    protected void fillMainPageInfo() {
        try {
            if (mLiveRoomMainPageInfo == null) {
                return;
            }
            // roomNo and userSig are copied into the bean, where the audience screen and the IM
            // login read them.
            mLiveEntranceInfoBean.roomNo = mLiveRoomMainPageInfo.roomNo;
            mLiveEntranceInfoBean.userSig = mLiveRoomMainPageInfo.userSig;

            updatePublicNotice(mLiveEntranceInfoBean.content);

            // The shop badge shows only when frontNum parses to a number above 0; "3" shows it,
            // while "0" or text that does not parse falls back to 0 and hides it.
            viewBinding.widgetFlLiveCasting.ZBShopCount().setVisibility(com.zensavan.basic.utils.TextUtils.parseStrToInt(mLiveEntranceInfoBean.frontNum, 0) > 0 ? View.VISIBLE : View.GONE);
            viewBinding.widgetFlLiveCasting.ZBShopCount().setText(mLiveEntranceInfoBean.frontNum);

            viewBinding.widgetFlLiveCasting.getTextViewPopularity().setText(mLiveRoomMainPageInfo.popularity);
            viewBinding.widgetFlLiveCasting.getTextViewOrderCount().setText(mLiveRoomMainPageInfo.storeOrderNum);
            viewBinding.widgetFlLiveCasting.getTextViewOnline().setText(mLiveRoomMainPageInfo.watchUv);
            viewBinding.widgetFlLiveCasting.getTextViewSales().setText(com.zensavan.basic.utils.TextUtils.doubleFormat(mLiveRoomMainPageInfo.storeOrderAmount));
            viewBinding.widgetFlLiveCasting.setRoomNo(mLiveRoomMainPageInfo.liveRecordNo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void updatePublicNotice(String content) {
        try {
            // An empty notice hides the whole notice row instead of showing a blank one.
            viewBinding.widgetFlLiveCasting.getLinearNotice().setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            viewBinding.widgetFlLiveCasting.ZBNotice().setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void requestModifyContent(final String content) {
        // Needs the room page data, so it only acts during a live.
        if (mLiveRoomMainPageInfo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("liveRecordNo", mLiveRoomMainPageInfo.liveRecordNo);
        map.put("content", content);
        DataSourceLive.get().htdApiService().postPublishNotice(map)
                .compose(HtdResponseTransformer.handleHtdResult(this))
                .subscribe(new HtdNetCallback<BaseAppEntity<RspShareContent>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<RspShareContent> rspShareContentBaseAppEntity) {
                        try {
                            showToast("公告发布成功！");
                            updatePublicNotice(content);
                            // Clicking the panel's close button reuses its handler, so the panel
                            // hides, the draft clears and the settings panel returns.
                            viewBinding.widgetFlPublishNotice.getButtonClose().performClick();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    public void releaseEditNotice() {

        Map<String, Object> paramMap = new HashMap<>();
        // Builds the server payload from the bean and the settings switches. A room without its
        // own channel uses the user's channel codes.
        paramMap.put("liveChannel", TextUtils.isEmpty(mLiveEntranceInfoBean.liveChannel)
                ? UserInfoHelp.getUserLiveChannelCodes()
                : mLiveEntranceInfoBean.liveChannel);
        paramMap.put("roomCoverUrl", mLiveEntranceInfoBean.roomCoverUrl);
        paramMap.put("liveRecordName", mLiveEntranceInfoBean.liveRecordName);
        paramMap.put("businessType", mLiveEntranceInfoBean.businessType);
        paramMap.put("recordPassword", mLiveEntranceInfoBean.recordPassword);
        paramMap.put("supportUserId", mLiveEntranceInfoBean.getSupportUserId());
        // A fresh start takes the live method from mLiveConfig, any other mode from the bean.
        if (MODE_NORMAL.equals(resumeMode)) {
            LogUtils.e("直播方式0-------" + mLiveConfig.mLiveMethod);
            paramMap.put("liveMethod", mLiveConfig.mLiveMethod);
        } else {
            LogUtils.e("直播方式1-------" + mLiveEntranceInfoBean.liveMethod);
            paramMap.put("liveMethod", mLiveEntranceInfoBean.liveMethod);
        }
        paramMap.put("playbackFlag", mLiveEntranceInfoBean.getPlaybackFlag());
        // For liveStatus "1001" the start time is the current server-adjusted time formatted as
        // yyyy-MM-dd HH:mm:ss; otherwise the bean's stored start time is sent.
        if ("1001".equals(mLiveEntranceInfoBean.liveStatus)) {
            paramMap.put("liveStartTime", DateUtils.getStringByFormat(DateUtils.getRealCurrentTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            paramMap.put("liveStartTime", mLiveEntranceInfoBean.liveStartTime);
        }

        // An existing record is referenced by its number; a new one carries the locally picked
        // products instead.
        if (com.zensavan.basic.utils.TextUtils.isNotEmpty(mLiveEntranceInfoBean.liveRecordNo)) {
            paramMap.put("liveRecordNo", mLiveEntranceInfoBean.liveRecordNo);
        } else {
            paramMap.put("productList", localCommodityList);
        }
        paramMap.put("orgInfoList", mLiveEntranceInfoBean.orgInfoList);

        // With points on, the ladder flag and rungs are sent and written back into the bean; with
        // points off both flags are sent as 0 and no rungs are sent.
        if (viewBinding.widgetFrameLiveRoomSettings.getSwitchLiveRecord().isChecked()) {
            paramMap.put("isEnablePoint", 1);
            paramMap.put("isLadder", viewBinding.widgetFrameLiveRoomSettings
                    .getSwitchLadder().isChecked() ? 1 : 0);
            paramMap.put("pointLadderList", mLiveEntranceInfoBean.pointLadderList);
            mLiveEntranceInfoBean.isEnablePoint = 1;
            mLiveEntranceInfoBean.isLadder = viewBinding.widgetFrameLiveRoomSettings
                    .getSwitchLadder().isChecked() ? 1 : 0;
        } else {
            paramMap.put("isEnablePoint", 0);
            paramMap.put("isLadder", 0);
        }

        //人气型放大
        if (viewBinding.widgetFlEmbrace != null) {
            mLiveEntranceInfoBean.enlargeTimes = TextUtils.isEmpty(viewBinding.widgetFlEmbrace.getMultiple()) ? "1" : viewBinding.widgetFlEmbrace.getMultiple();
            paramMap.put("enlargeTimes", mLiveEntranceInfoBean.enlargeTimes);
        }

        Observable<BaseAppEntity<String>> observable;
        observable = DataSourceLive.get().htdApiService().releaseNotice(paramMap);
        // Replace-type rooms use their own endpoint with the same payload.
        if (mLiveEntranceInfoBean.isLiveTypeReplace()) {
            //转播使用另外的接口创建预热
            observable = DataSourceLive.get().htdApiService().releaseNoticeDelegate(paramMap);
        }

        observable.compose(HtdResponseTransformer.<BaseAppEntity<String>>handleHtdResult(this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> data) {
                        // A new record adopts the number the server returned; an existing number
                        // is kept. requestCreateLiveRecord then fetches the push URL for it.
                        if (com.zensavan.basic.utils.TextUtils.isEmpty(mLiveEntranceInfoBean.liveRecordNo)) {
                            String liveRecordNo = data.getData();
                            mLiveEntranceInfoBean.liveRecordNo = liveRecordNo;
                        }
                        requestCreateLiveRecord(false);

                    }
                });

    }


    /**
     * The parameter shadows the resumeMode field; it only picks the empty-URL behaviour in
     * onCreateLiveSuccess. Every call here passes false.
     */
    public void requestCreateLiveRecord(final boolean resumeMode) {
        LogUtils.i(TAG, "requestCreateLiveRecord");
        DataSourceLive.get().htdApiService().requestLivePushUrl(mLiveEntranceInfoBean.liveRecordNo)
                .compose(HtdResponseTransformer.handleHtdResult(this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> data) {
                        try {
                            mLiveEntranceInfoBean.pushFlowUrl = data.getData();
                            onCreateLiveSuccess(resumeMode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    protected void onCreateLiveSuccess(boolean resumeMode) {
        // The orientation is set first; setOrientation also re-runs initListener.
        if (mLiveConfig.mIsLandscape) {
            //如果是横屏直播，设置
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        try {
            // flagLiveRecording is set before any listener is re-bound, so the handlers see the
            // live state from the first event.
            flagLiveRecording = true;
            viewBinding.clPrepareCast.setVisibility(flagLiveRecording ? View.GONE : View.VISIBLE);
            viewBinding.widgetFlLiveCasting.setVisibility(View.VISIBLE);
            viewBinding.widgetFlLiveCasting.setActivity(this, o -> initListener());
            // Only the ScreenRecording method offers the hide button and the overlay.
            if (mLiveConfig.mLiveMethod == LiveEnumBean.LiveMethod.ScreenRecording) {
                //视频拍摄类型才支持隐藏
                viewBinding.widgetFlLiveCasting.getButtonHiddenLive().setVisibility(View.VISIBLE);
                luping.setVisibility(View.VISIBLE);
            } else {
                viewBinding.widgetFlLiveCasting.getButtonHiddenLive().setVisibility(View.GONE);
                luping.setVisibility(View.GONE);
            }
            pushFlowUrl = mLiveEntranceInfoBean.pushFlowUrl;
            liveRecordNo = mLiveEntranceInfoBean.liveRecordNo;

            // An empty push URL stops here. In resume mode it only shows a toast and the screen
            // stays; otherwise an alert sends the anchor back. In both cases the room page, IM and
            // bless-bag steps below are skipped.
            if (resumeMode) {
                if (TextUtils.isEmpty(pushFlowUrl)) {
                    showToast("推流地址为空！无法推流！");
                    return;
                } else {
                    StartLiveUtils.startPush(getContext(), pushFlowUrl, mLiveConfig);
                }
            } else {
                if (TextUtils.isEmpty(pushFlowUrl)) {
                    showToast("推流地址为空！无法推流！");
                    ZBDialogUtils.popupAlertDialog(this, new Action() {
                        @Override
                        public void run() throws Exception {
                            LiveCastRoomMasterActivity.super.onBackPressed();
                        }
                    }, "开启直播失败！", "未能生成推流地址，请返回重试！", "返回");
                    return;
                } else {
                    StartLiveUtils.startPush(getContext(), pushFlowUrl, mLiveConfig);
                }
            }
            // After the push starts: room data and IM, the hot product, a resumed bless bag, and
            // locking the point settings for the rest of the live.
            requestLiveRoomMainPageInfo(liveRecordNo);

            requestHotCommodity(liveRecordNo);
            checkBlessBagStatus();
            setPointEnable(false);
            viewBinding.widgetFrameLiveRoomSettings.checkShowAdd(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both commodity screens use this request code. Only a result that carries the list
        // replaces localCommodityList.
        if (requestCode == 4660 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("BUNDLE_DATA_ADDED")) {
                localCommodityList = (ArrayList<CommodityItemBean>) data.getSerializableExtra("BUNDLE_DATA_ADDED");
            }
        }
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The font scale is fixed again on each resume.
        initFontScale();
    }

    @Override
    public void onBackPressed() {
        // During a live, back asks for confirmation and ends the broadcast on the server instead
        // of just leaving.
        if (flagLiveRecording) {
            popupConfirmClose();
            return;
        }
        super.onBackPressed();
    }

    protected void popupConfirmClose() {
        initFontScale();
        // Choosing to continue restores landscape if needed. Choosing to end closes the record on
        // the server, and only after that succeeds leaves this screen and opens the main screen's
        // Live page.
        ZBDialogUtils.popupConfirmDialog(getActivity(), new Action() {
            @Override
            public void run() throws Exception {
                checkOrientation(true);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                DataSourceLive.get().htdApiService().closePreheat(mLiveEntranceInfoBean.liveRecordNo)
                        .compose(HtdResponseTransformer.handleHtdResult(LiveCastRoomMasterActivity.this))
                        .subscribe(new HtdNetCallback<BaseAppEntity<String>>(LiveCastRoomMasterActivity.this) {
                            @Override
                            public void onSuccess(BaseAppEntity<String> data) {
                                try {
                                    showToast("下播成功！");
                                    LiveCastRoomMasterActivity.super.onBackPressed();
                                    ARouter.getInstance().build("/home/MainActivity").withString("page", "Live").navigation();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

            }
        }, "确定要结束直播吗？", "你的观众正在赶来的路上，确定要结束直播吗？", "继续直播", "结束直播");
    }

    @Override
    protected void onDestroy() {
        // Each teardown step has its own try, so one failure does not skip stopping the push or
        // logging out of IM.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        cancelBlessBagTimer();

        try {
            viewBinding.widgetFlLiveCasting.cancelTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            StartLiveUtils.stopPush();

            Log.d("master", "onDestroy: stopPush");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            TXIMHelper.userLogout();
            Log.d("master", "onDestroy: userLogout");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            TXIMHelper.unInitIMSDk();
            Log.d("master", "onDestroy: unInitIMSDk");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void doLogic100(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reloads the recommended product.
                requestHotCommodity(liveRecordNo);
            }
        });
    }


    protected void doLogic101(final String text) {
        viewBinding.widgetFlLiveCasting.closeRecommend();
    }

    protected void doLogic102(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    Gson mGson = new Gson();
                    final ZBIMBaseBean<ZBIMBaseBean.Bean102UserChat> mBean = mGson.fromJson(text, new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean102UserChat>>() {
                    }.getType());
                    if (mBean == null) {
                        return;
                    }
                    if (mBean.data == null) {
                        return;
                    }
                    // Adds the chat line with the sender's name, text and role to the comment
                    // list.
                    viewBinding.widgetFlLiveCasting.updateCommemt(new CommentItemBean(mBean.data.useName, mBean.data.msg, mBean.data.role));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void doLogic103(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    Gson mGson = new Gson();
                    final ZBIMBaseBean<ZBIMBaseBean.Bean103EnterRoom> mBean = mGson.fromJson(text, new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean103EnterRoom>>() {
                    }.getType());
                    if (mBean == null) {
                        return;
                    }
                    if (mBean.data == null) {
                        return;
                    }
                    // useName is preferred over name and msg over content; the name goes through
                    // checkString with a fallback label before the marquee line is added.
                    String name = TextUtils.isEmpty(mBean.data.useName) ? mBean.data.name : mBean.data.useName;

                    viewBinding.widgetFlLiveCasting.getMarqueeView().appendMarqueeBoard(com.zensavan.basic.utils.TextUtils.checkString(name, "匿名") + (TextUtils.isEmpty(mBean.data.msg) ? mBean.data.content : mBean.data.msg), 103);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void doLogic104(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    Gson mGson = new Gson();
                    final ZBIMBaseBean<ZBIMBaseBean.Bean104PublicNotice> mBean = mGson.fromJson(text, new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean104PublicNotice>>() {
                    }.getType());
                    if (mBean == null) {
                        return;
                    }
                    if (mBean.data == null) {
                        return;
                    }
                    updatePublicNotice(mBean.data.content);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void doLogic105(final String text) {

    }

    protected void doLogic106(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    Gson mGson = new Gson();
                    // The statistics message is parsed and checked, but nothing on screen is
                    // updated from it.
                    final ZBIMBaseBean<ZBIMBaseBean.Bean106Statistics> mBean = mGson.fromJson(text, new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean106Statistics>>() {
                    }.getType());
                    if (mBean == null) {
                        return;
                    }
                    if (mBean.data == null) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    protected void doLogic107(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    Gson mGson = new Gson();
                    final ZBIMBaseBean<ZBIMBaseBean.Bean107CommodityCount> mBean = mGson.fromJson(text, new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean107CommodityCount>>() {
                    }.getType());
                    if (mBean == null) {
                        return;
                    }
                    if (mBean.data == null) {
                        return;
                    }
                    //发布、下架、删除、售罄商品
                    viewBinding.widgetFlLiveCasting.ZBShopCount().setText(TextUtils.isEmpty(mBean.data.goodsCount) ? "0" : mBean.data.goodsCount);
                    // The badge text defaults to "0", and the badge hides when its text parses to
                    // 0, including text that does not parse.
                    viewBinding.widgetFlLiveCasting.ZBShopCount().setVisibility(com.zensavan.basic.utils.TextUtils.parseStrToInt(viewBinding.widgetFlLiveCasting.ZBShopCount().getText().toString(), 0) == 0 ? View.GONE : View.VISIBLE);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    protected void doLogic108(final String text) {

    }

    protected void doLogic109(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    Gson mGson = new Gson();
                    final ZBIMBaseBean<ZBIMBaseBean.Bean109Popularity> mBean = mGson.fromJson(text, new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean109Popularity>>() {
                    }.getType());
                    if (mBean == null) {
                        return;
                    }
                    if (mBean.data == null) {
                        return;
                    }
                    // An empty popularity value is shown as "0".
                    viewBinding.widgetFlLiveCasting.getTextViewPopularity().setText(TextUtils.isEmpty(mBean.data.popularity) ? "0" : mBean.data.popularity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void doLogic110(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    Gson mGson = new Gson();
                    final ZBIMBaseBean<ZBIMBaseBean.Bean110UserBuy> mBean = mGson.fromJson(text, new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean110UserBuy>>() {
                    }.getType());
                    if (mBean == null) {
                        return;
                    }
                    if (mBean.data == null) {
                        return;
                    }
                    // The buyer line is the name followed by the message text, with no separator.
                    viewBinding.widgetFlLiveCasting.getMarqueeView().appendMarqueeBoard(mBean.data.useName + mBean.data.msg, 110);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void doLogic111(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Called when the room is frozen. It disconnects IM and the player first, and the
                // push stops only when the alert is confirmed, then the screen finishes.
                deactivate();
                initFontScale();
                ZBDialogUtils.popupAlertDialog(LiveCastRoomMasterActivity.this, new Action() {
                    @Override
                    public void run() throws Exception {
                        StartLiveUtils.stopPush();
                        finish();
                    }
                }, "直播间被冻结", "当前直播间已被冻结，请联系平台管理员处理", "返回");

            }
        });
    }

    protected void deactivate() {
        try {
            // Listeners are cleared before leaving the group so no further messages reach this
            // screen.
            TXIMHelper.setSimpleMsgListener(null);
            TXIMHelper.setGroupListener(null);
            TXIMHelper.exitLiveRoomGroup(mLiveEntranceInfoBean.liveRecordNo);
            TXIMHelper.userLogout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Player teardown has its own try, so a failure here does not undo the IM steps above.
            mLivePlayer.setObserver(null);
            mLivePlayer.stopPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void doLogic112(final String text) {

    }

    protected void doLogic113(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    Gson mGson = new Gson();
                    final ZBIMBaseBean<ZBIMBaseBean.Bean113WatchUV> mBean = mGson.fromJson(text, new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean113WatchUV>>() {
                    }.getType());
                    if (mBean == null) {
                        return;
                    }
                    if (mBean.data == null) {
                        return;
                    }

                    // An empty online count is shown as "0".
                    viewBinding.widgetFlLiveCasting.getTextViewOnline().setText(TextUtils.isEmpty(mBean.data.onlineNumber) ? "0" : mBean.data.onlineNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    protected void doLogic114(final String text) {
        // The message ends the live the same way as a confirmed close, without asking.
        closedLive();
    }

    private void closedLive() {
        // Closes the record on the server; only on success does it stop the push, leave this
        // screen and open the main screen's Live page.
        DataSourceLive.get().htdApiService().closePreheat(mLiveEntranceInfoBean.liveRecordNo)
                .compose(HtdResponseTransformer.handleHtdResult(LiveCastRoomMasterActivity.this))
                .subscribe(new
                        HtdNetCallback<BaseAppEntity<String>>(LiveCastRoomMasterActivity.this) {
                            @Override
                            public void onSuccess(BaseAppEntity<String> data) {
                                try {
                                    showToast("下播成功！");
                                    StartLiveUtils.stopPush();
                                    LiveCastRoomMasterActivity.super.onBackPressed();
                                    ARouter.getInstance().build("/home/MainActivity").withString("page", "Live").navigation();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
    }

    protected void doLogic117(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    Gson mGson = new Gson();
                    final ZBIMBaseBean<ZBIMBaseBean.Bean117SalesData> mBean = mGson.fromJson(text, new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean117SalesData>>() {
                    }.getType());
                    if (mBean == null) {
                        return;
                    }
                    if (mBean.data == null) {
                        return;
                    }
                    // Empty order count and amount values are shown as "0".
                    viewBinding.widgetFlLiveCasting.getTextViewOrderCount().setText(TextUtils.isEmpty(mBean.data.orderNum) ? "0" : mBean.data.orderNum);
                    viewBinding.widgetFlLiveCasting.getTextViewSales().setText(!TextUtils.isEmpty(mBean.data.orderAmount) ? mBean.data.orderAmount : "0");


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void doLogic118(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    Gson mGson = new Gson();
                    // Reuses the commodity-count bean and the same badge rule as doLogic107.
                    final ZBIMBaseBean<ZBIMBaseBean.Bean107CommodityCount> mBean = mGson.fromJson(text, new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean107CommodityCount>>() {
                    }.getType());

                    if (mBean == null) {
                        return;
                    }
                    if (mBean.data == null) {
                        return;
                    }
                    //发布、下架、删除、售罄商品
                    viewBinding.widgetFlLiveCasting.ZBShopCount().setText(TextUtils.isEmpty(mBean.data.goodsCount) ? "0" : mBean.data.goodsCount);
                    viewBinding.widgetFlLiveCasting.ZBShopCount().setVisibility(com.zensavan.basic.utils.TextUtils.parseStrToInt(viewBinding.widgetFlLiveCasting.ZBShopCount().getText().toString(), 0) == 0 ? View.GONE : View.VISIBLE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setOrientation(int orientation) {
        // Only portrait and landscape change the requested orientation; any other value just
        // re-binds listeners.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Listeners are re-bound after each orientation request, but only once the binding exists.
        if (viewBinding != null) {
            initListener();
        }

    }

    protected void initFontScale() {
        Configuration configuration = getResources().getConfiguration();
        // Fixes the font scale at 1 and sets scaledDensity equal to density, so the user's system
        // font size does not resize this screen's text.
        configuration.fontScale = (float) 1;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getResources().updateConfiguration(configuration, metrics);
    }

    private void eventRecord(String roomNo, String code, String msg) {
        // Empty values are left out of the payload; every call here passes an empty roomNo, so
        // that key is never sent. The result is ignored.
        Map<String, Object> paramMap = new HashMap<>();
        if (!TextUtils.isEmpty(roomNo)) {
            paramMap.put("roomNo", roomNo);
        }
        if (!TextUtils.isEmpty(code)) {
            paramMap.put("code", code);
        }
        if (!TextUtils.isEmpty(msg)) {
            paramMap.put("msg", msg);
        }
        DataSourceLive.get().htdApiService().eventRecord(paramMap)
                .compose(HtdResponseTransformer.handleHtdResult(LiveCastRoomMasterActivity.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(LiveCastRoomMasterActivity.this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> data) {
                    }
                });
    }

    /**
     * Sticky, so an event posted before this screen registered is still delivered when it
     * registers, and reported with the current record number.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceivedReportRegister(EventRegisterReport event) {
        String code = event.msg;
        ReportUtil.getInstance().reportData(this, liveRecordNo, code);
    }
}
