package com.zensavan.qianchengboss.module_main;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.basic.utils.DateUtils;
import com.zensavan.basic.utils.LogUtils;
import com.zensavan.basic.utils.OSHelper;
import com.zensavan.basic.utils.PermissionUtil;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.eventbus.EventMessageNewCount;
import com.zensavan.common.eventbus.EventReceiveMessage;
import com.zensavan.common.eventbus.EventRegisterPush;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.model.MessageBean;
import com.zensavan.common.utils.AppManager;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.lib_autosize.AutoSize;
import com.zensavan.pictrueselector.utils.OSSCloudUtils;
import com.zensavan.qianchengboss.module_main.databinding.ActivityMainBinding;
import com.zensavan.qianchengboss.module_main.home.HomeFragment;
import com.zensavan.qianchengboss.module_main.msg.MessageFragment;
import com.zensavan.qianchengboss.module_main.my.MyFragment;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.dranotia.bottombar.TabEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yitiji.htd.com.library_xunfei.TTSHelp;

/**
 * Main screen that hosts three tabs as fragments which are added once and then only shown or
 * hidden. It also handles push registration and message events, and uses back twice to exit.
 */
@Route(path = "/home/MainActivity")
public class MainActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityMainBinding> {
    public NBSTraceUnit _nbs_trace;
    private FragmentManager fragmentManager;
    // 当前tab所在位置
    private int selectedPos = 0;
    private List<TabEntity> tabList;
    private HomeFragment homeFragment;
    private SoundPool soundPool;
    protected String page;
    /**
     * True for 2 s after the first back press; a second back press inside that window exits the
     * app.
     */
    private boolean isExit_ = false;

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Applies the global density adaptation before the super call inflates each view, so every
        // view is measured with the adapted density.
        AutoSize.autoConvertDensityOfGlobal((Activity) this);//如果没有自定义需求用这个方法
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected ActivityMainBinding getVB() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initView() {

        // Registered here and unregistered in onDestroy. The sticky push registration event is
        // delivered at this point even if it was posted earlier.
        EventBus.getDefault().register(this);



        fragmentManager = getSupportFragmentManager();
        initTabFragment();

        // The sound pool must be ready before a new order message arrives; it is released in
        // onDestroy.
        soundPool = TTSHelp.initLocalVoice(getContext());
    }

    @Override
    protected void loadData() {
        // On MIUI the permission prompt is skipped. On other systems every outcome (granted,
        // denied or never ask) still calls registerPush, so push registration happens either way.
        if (!OSHelper.isMIUI()) {
            // 非小米设备获取电话权限
            PermissionUtil.askPermissionFriendly("LastTimeRequestMsgPushPermission", false, result -> BaseApplication.getInstance().registerPush(),
                    getActivity(),
                    "消息通知服务需要您的电话和存储权限",
                    oNeverAsk -> {
                        // 消息推送SDK
                        BaseApplication.getInstance().registerPush();
                    },
                    oNeverAsk -> {
                        // 消息推送SDK
                        BaseApplication.getInstance().registerPush();
                    },
                    oNeverAsk -> {
                        // 消息推送SDK
                        BaseApplication.getInstance().registerPush();
                    },
                    oNeverAsk -> {
                        // 消息推送SDK
                        BaseApplication.getInstance().registerPush();
                    },
                    "为了您能够正常使用消息通知服务,需要您授权电话和存储权限",
                    "您未授予我们电话和存储权限，将无法使用消息通知服务！",
                    "您永久拒绝了我们电话和存储权限的权限，将无法使用消息通知服务！",
                    new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            BaseApplication.getInstance().registerPush();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        LogUtils.e("page------onNewIntent");
        // setIntent must run before inject, because the injector reads getIntent(); otherwise page
        // would keep the value from the previous intent.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        // Written as a constant equals so that a missing "page" extra (null) just takes the else
        // branch.
        if ("Live".equals(page)) {
            LogUtils.e("page------正常");
            uploadClogFile();
        } else {
            LogUtils.e("page------:" + page);
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The unread count is fetched again on every resume, so the badge catches up after time
        // spent in other screens.
        queryNewMsgCount();
        // 获取网络时间
        DateUtils.getNetTime();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void initTabFragment() {
        tabList = getTabList();
        viewBinding.bottomTabLayout.setTabList(tabList).setOnItemClickListener(position -> {
            // Tapping the tab that is already selected does nothing.
            if (selectedPos == position) {
                return;
            }
            changeFragment(position);
        });

        // 添加所有的fragment
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every tab fragment is added and hidden in one transaction up front. Switching tabs only
        // toggles visibility, so each fragment keeps its state.
        for (TabEntity item : tabList) {
            Fragment fragment = item.getFragment();
            if (null != fragment) {
                VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_container, fragment,
                        transaction.add(R.id.fl_container, fragment));
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();

        // 默认显示第零个
        changeFragment(0);
    }

    /**
     * List order fixes the tab indices: 0 home, 1 message, 2 my. The red badge is updated by index
     * 1, and homeFragment is kept for result forwarding.
     */
    private List<TabEntity> getTabList() {
        int normalColor = getResources().getColor(R.color.color_adadad);
        int selectedColor = getResources().getColor(R.color.color_blue_normal);

        homeFragment = new HomeFragment();

        List<TabEntity> list = new ArrayList<>();
        TabEntity home = new TabEntity("首页",
                normalColor, selectedColor, R.mipmap.icon_tab_home_default,
                R.mipmap.icon_tab_home_selected, homeFragment);

        TabEntity msg = new TabEntity("消息",
                normalColor, selectedColor, R.mipmap.icon_tab_message_default,
                R.mipmap.icon_tab_message_selected, new MessageFragment());

        TabEntity my = new TabEntity("我的",
                normalColor, selectedColor, R.mipmap.icon_tab_my_default,
                R.mipmap.icon_tab_my_selected, new MyFragment());

        list.add(home);
        list.add(msg);
        list.add(my);
        return list;
    }

    // 切换
    private void changeFragment(int pos) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides the previously selected tab before showing the new one within the same
        // transaction.
        transaction.hide(tabList.get(selectedPos).getFragment());

        Fragment fragment = tabList.get(pos).getFragment();
        if (null != fragment) {
            VdsAgent.onFragmentShow(transaction, fragment, transaction.show(fragment));
            transaction.commitAllowingStateLoss();
            viewBinding.bottomTabLayout.switchTab(pos);
        }
        selectedPos = pos;
    }

    //点击两次退出
    private long keyDownTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        long currentTime = System.currentTimeMillis();
        // Gap since the previous back press, measured before keyDownTime is overwritten. With
        // presses at t=0 and t=1500 ms, tempTime is 1500, which is over 100, so the app exits.
        long tempTime = currentTime - keyDownTime;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            keyDownTime = System.currentTimeMillis();
            if (!isExit_) {
                isExit_ = true;
                ShowUtil.showToast(getContext(), "再按一次退出应用");
                Handler handler = new Handler();
                // The reset runs 2000 ms after the first press, not after the latest one.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit_ = false;
                    }
                }, 2000);
            } else {
                // 过滤多余的返回事件
                if (tempTime > 100) {
                    Log.d("MainActivity", "全部退出");
                    // 关闭所有
                    AppManager.getAppManager().appExit();
                    return super.onKeyDown(keyCode, event);
                }
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sticky, so a registration ID posted before this activity registered is still bound on the
     * server. Failures are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceivedPushRegister(EventRegisterPush eventRegisterPush) {
        String registrationID = eventRegisterPush.regId;
        Map<String, Object> map = new HashMap<>();
        map.put("terminalUniqueId", registrationID);
        map.put("terminal", 2);
        map.put("terminalSource", 1);
        map.put("terminalType", 1);
        DataSource.get().htdApiService()
                .bindPushRegister(map)
                .compose(HtdResponseTransformer.handleHtdResult(false, this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> result) {
                    }

                    @Override
                    public void onFailure(Throwable error) throws Exception {

                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedMessageNewCount(EventMessageNewCount eventMessageNewCount) {
        // Index 1 is the message tab from getTabList.
        viewBinding.bottomTabLayout.updateRedCount(1, eventMessageNewCount.count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedMessage(EventReceiveMessage eventReceiveMessage) {
        // Any incoming message refreshes the count; only msgType 1 also plays the new order sound.
        queryNewMsgCount();
        MessageBean messageBean = eventReceiveMessage.messageBean;
        if (messageBean != null && messageBean.getMsgType() == 1) {
            //如果是新订单，直接语音播报一下，不管在哪个界面
            TTSHelp.playNewOrderAudio(soundPool);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        TTSHelp.releaseNewOrderAudio(soundPool);
        super.onDestroy();
    }

    private void queryNewMsgCount() {
        DataSource.get().htdApiService()
                .queryNewMsgCount()
                .compose(HtdResponseTransformer.handleHtdResult(false, this))
                .subscribe(new HtdNetCallback<BaseAppEntity<Integer>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<Integer> result) {
                        // Unboxes the count; a response whose data is null throws here before any
                        // event is posted.
                        int count = result.getData();
                        EventMessageNewCount eventMessageNewCount = new EventMessageNewCount(count);
                        EventBus.getDefault().post(eventMessageNewCount);
                    }

                    @Override
                    public void onFailure(Throwable error) throws Exception {

                    }
                });
    }

    /**
     * Uploads today's log file, named by date, only if it already exists; otherwise it only logs.
     */
    private void uploadClogFile() {
        //拼接当天clog文件路径
        String filePath = getContext().getExternalFilesDir(null).getPath() + "/log/liteav/LiteAV_C_" + OSSCloudUtils.getLogFileNameFromDate() + ".clog";
        LogUtils.e("filePath------:" + filePath);
        File file = new File(filePath);
        if (file.exists()) {
            LogUtils.e("filePath------文件存在上传日志文件!");
            uploadData(filePath);
        } else {
            LogUtils.e("filePath------文件未找到!");
        }
    }

    /**
     * Builds a new OSS client on each call.
     */
    private OSS initOss() {
        OSSCloudUtils ossCloudUtils = new OSSCloudUtils(getContext());
        if (ossCloudUtils == null) {
            ossCloudUtils = new OSSCloudUtils(getContext());
        }
        return ossCloudUtils.initOssIntance();
    }


    private boolean isDestroy() {
        Activity baseActivity = (Activity) getContext();
        return baseActivity == null || baseActivity.isFinishing();
    }

    private void uploadData(String filePath) {
        // The key is the date-based name wrapped as "LiteAV_android_" + name + ".clog". ossUrl is
        // only used in the success log.
        String objectKey = OSSCloudUtils.getNewFileNameFromDate();
        objectKey = "LiteAV_android_" + objectKey + ".clog";
        String ossUrl = OSSCloudUtils.endPoint + "/" + objectKey;
        PutObjectRequest put = new PutObjectRequest("yangnai-prod", objectKey, filePath);
        initOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Callbacks are skipped once the activity is finishing.
                if (MainActivity.this.isDestroy()) {
                    return;
                }
                LogUtils.e("上传成功oss地址:", ossUrl);

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (MainActivity.this.isDestroy()) {
                    return;
                }
                LogUtils.e("上传失败");
                if (clientExcepion != null) {
                    Log.e("clientException", clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is forwarded to the home fragment; other results are not handled
        // here. homeFragment is set in initView, before any result can arrive.
        if (requestCode == HomeFragment.REQUEST_CODE_GROUP) {
            // 转交首页处理
            homeFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        // The instrumentation calls bracket each lifecycle super call: the begin or start call
        // runs before super and the end call runs after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
