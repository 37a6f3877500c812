/*
 * Drives a single RTMP pusher held in static state. setInit must supply the Activity and
 * setmPusherView the render view before LiveShow creates the pusher and starts a camera preview.
 * startPush then strips any "###" suffix from the URL, reapplies the settings with pushing enabled
 * and starts streaming, while stopPush tears down capture, streaming and the view. Pusher
 * warnings, errors and status changes are turned into text and posted to EventBus as sticky
 * EventRegisterReport events.
 */
package com.zensavan.module.livecast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播相关
 */
public class StartLiveUtils {

    public static final String TAG = "Live";

    /**
     * Shared by all calls; LiveShow passes it to the pusher constructor, so setInit must run
     * first.
     */
    private static Activity activity;

    public static void setInit(Activity activity) {
        StartLiveUtils.activity = activity;
    }

    public static V2TXLivePusher getmLivePusher() {
        return mLivePusher;
    }

    /**
     * Null until LiveShow runs; startPush and stopPush dereference it without a check.
     */
    private static V2TXLivePusher mLivePusher;

    public static void setmPusherView(TXCloudVideoView pusherView) {
        tmPusherView = pusherView;
    }

    public static TXCloudVideoView getmPusherView() {
        return tmPusherView;
    }

    /**
     * Dereferenced by setting when mLiveMethod is 0 and always by stopPush, so it must be set
     * before either.
     */
    private static TXCloudVideoView tmPusherView;

    /**
     * Always builds a new pusher in RTMP mode, replacing any earlier one, and applies the config
     * in preview mode (isPush false).
     */
    public static void LiveShow(LiveConfig config) {
        mLivePusher = new V2TXLivePusherImpl(activity, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP);
        setting(config,false);
    }

    /**
     * Called both for preview and again for pushing, so each call installs a fresh observer and
     * reapplies encoder, camera and audio settings on the same pusher.
     */
    private static void setting(LiveConfig config, boolean isPush) {
        mLivePusher.setObserver(new MyPusherObserver());

        V2TXLiveDef.V2TXLiveVideoEncoderParam param = new V2TXLiveDef.V2TXLiveVideoEncoderParam(LiveConfig.mVideoResolution);
        param.videoResolutionMode = config.mIsLandscape
                ? V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape
                : V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait;

        // 优先通过 setVideoQualityEx 设置视频参数，出现异常时改用 setVideoQuality
        try {
            // The extended call gets fixed values: 480 by 854 as strings and 900 for both target
            // and minimum bitrate, not LiveConfig.videoBitrate.
            JSONObject obj = new JSONObject();
            obj.put("videoWidth","480");
            obj.put("videoHeight","854");
            obj.put("videoBitrate",900);
            obj.put("minVideoBitrate",900);
            obj.put("videoResolutionMode", config.mIsLandscape
                    ? V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape
                    : V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait); // 横竖屏


            mLivePusher.setProperty("setVideoQualityEx",obj.toJSONString());
        }catch (Exception  e){
            // Only reached if building the JSON or setProperty throws; this path takes its bitrate
            // from LiveConfig.videoBitrate instead.
            param.videoResolutionMode = config.mIsLandscape
                    ? V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape
                    : V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait;
            param.videoBitrate = LiveConfig.videoBitrate;
            param.minVideoBitrate = LiveConfig.videoBitrate;
            mLivePusher.setVideoQuality(param);
        }

        // Debug overlay, mirror, autofocus, ear monitoring and camera choice apply only to camera
        // mode (0).
        if (config.mLiveMethod == 0) {
            getmPusherView().showLog(config.mIsDebugInfo);//是否显示log
            mLivePusher.setEncoderMirror(config.mIsMirrorEnable);// 镜像
            mLivePusher.getDeviceManager().enableCameraAutoFocus(config.mIsFocusEnable); // 自动聚焦
            mLivePusher.getAudioEffectManager().enableVoiceEarMonitor(config.mIsEarMonitoringEnable);
            mLivePusher.getDeviceManager().switchCamera(config.mFrontCamera);
        }

        if (isPush) {
            if (config.mLiveMethod == 1) {
                mLivePusher.startScreenCapture();
            } else {
                mLivePusher.setRenderView(getmPusherView());
                mLivePusher.startCamera(config.mFrontCamera);
            }
            if (config.mIsAudioOn) {
                mLivePusher.startMicrophone();
            } else {
                mLivePusher.stopMicrophone();
            }
        } else {
            // Preview starts the camera only in camera mode, and screen capture waits until
            // pushing.
            if (config.mLiveMethod == 0) {
                mLivePusher.setRenderView(getmPusherView());
                mLivePusher.startCamera(true);
            }
        }
    }

    public static void startPush(Context mContext, String url, LiveConfig config) {
     if(!TextUtils.isEmpty(url)) {
         String[] split = url.split("###");
        if (split.length>0)
            url= split[0];
        else url="";
    }
        // The prefix check ignores case and surrounding spaces; any other URL skips configuration
        // and pushing and only reaches the log line below.
        if (!TextUtils.isEmpty(url) && url.trim().toLowerCase().startsWith("rtmp://")) {//rtmp://
            setting(config,true);

            int result = mLivePusher.startPush(url.trim()); //result: 0代表接口调用成功
            Log.e(TAG, "startRTMPPush url=" + url.trim());
            Log.e(TAG, "startRTMPPush resultCode=" + result);
            // Any other nonzero result is only logged.
            if(result == LiveConfig.PLAY_STATUS_LICENSE_ERROR) {
                 Log.i(TAG, "startRTMPPush: license 校验失败");
                 Toast toast = Toast.makeText(mContext, "license失效，请联系开发者咨询！", Toast.LENGTH_SHORT);
                 toast.show();
                 VdsAgent.showToast(toast);
            }
        }
        Log.i(TAG, "start: mIsResume -> " + config.mIsResume);
    }

    /**
     * Clears the observer before stopping, so callbacks raised later are no longer posted as
     * events. Afterwards the view is hidden and destroyed, but the static reference to it is kept.
     */
    public static void stopPush() {
        mLivePusher.stopCamera();
        mLivePusher.stopMicrophone();
        mLivePusher.setObserver(null);
        mLivePusher.stopScreenCapture();
        mLivePusher.stopPush();
        TXCloudVideoView view = getmPusherView();
        view.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility((View) view, View.GONE);
        getmPusherView().onDestroy();
    }

    /**
     * Each event is posted sticky, so a subscriber that registers later still receives the latest
     * report; liveType is left at 0.
     */
    private static class MyPusherObserver extends V2TXLivePusherObserver {
        // 推流器警告
        @Override
        public void onWarning(int code, String msg, Bundle extraInfo) {
            Log.w(MyPusherObserver.class.getSimpleName(), "[Pusher] onWarning errorCode: " + code + ", msg " + msg);
            String content = "Live-onWarning code:" + code + " msg:" + msg + " extraInfo" + extraInfo;
            EventBus.getDefault().postSticky(new EventRegisterReport(content));
        }

        // 推流器发生错误，无法恢复，需要重新启动
        @Override
        public void onError(int code, String msg, Bundle extraInfo) {
            Log.e(MyPusherObserver.class.getSimpleName(), "[Pusher] onError: " + msg + ", extraInfo " + extraInfo);
            String content = "Live-onError code:" + code + " msg:" + msg + " extraInfo" + extraInfo;

            EventBus.getDefault().postSticky(new EventRegisterReport(content));
        }

        // 推流状态变化
        @Override
        public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
            // The status enum is appended by its string form under the label "code".
            String content = "Live-onPushStatusUpdate code:" + status + " msg:" + msg + " extraInfo" + extraInfo;
            EventBus.getDefault().postSticky(new EventRegisterReport(content));
        }

        @Override
        public void onCaptureFirstAudioFrame() {

        }

        @Override
        public void onMicrophoneVolumeUpdate(int i) {

        }

        // 推流统计信息
        @Override
        public void onStatisticsUpdate(V2TXLiveDef.V2TXLivePusherStatistics v2TXLivePusherStatistics) {
            // Builds a Bundle of display values; for example appCpu 253 and systemCpu 471 give
            // "25/47%" through integer division by 10, and NET_SPEED is video plus audio bitrate.
            Bundle bundle = new Bundle();
            bundle.putInt("VIDEO_WIDTH", v2TXLivePusherStatistics.width);
            bundle.putInt("VIDEO_HEIGHT", v2TXLivePusherStatistics.height);
            bundle.putCharSequence("CPU_USAGE", v2TXLivePusherStatistics.appCpu / 10 + "/" + v2TXLivePusherStatistics.systemCpu / 10 + "%");
            bundle.putInt("NET_SPEED", v2TXLivePusherStatistics.videoBitrate + v2TXLivePusherStatistics.audioBitrate);
            bundle.putInt("AUDIO_BITRATE", v2TXLivePusherStatistics.audioBitrate);
            bundle.putInt("VIDEO_BITRATE", v2TXLivePusherStatistics.videoBitrate);
            bundle.putInt("VIDEO_FPS", v2TXLivePusherStatistics.fps);
            // GOP is written as a fixed 5, not read from the statistics.
            bundle.putInt("VIDEO_GOP", 5);

        }

        @Override
        public void onCaptureFirstVideoFrame() {

        }

        @Override
        public void onSnapshotComplete(Bitmap bitmap) {

        }
    }
}
