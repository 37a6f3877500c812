/*
 * Holds push-stream settings for StartLiveUtils. Static members are result codes and encoder
 * defaults shared by every instance, while instance fields are per-session flags that
 * StartLiveUtils.setting and startPush read when configuring and starting the pusher.
 */
package com.zensavan.module.livecast;

import com.tencent.live2.V2TXLiveDef;

public class LiveConfig {
    /**
     * PLAY_STATUS_SUCCESS 成功
     */
    public static final int PLAY_STATUS_SUCCESS = 0;
    /**
     * PLAY_STATUS_INVALID_URL url不合法
     */
    public static final int PLAY_STATUS_INVALID_URL = -1;
    /**
     * PLAY_STATUS_INVALID_PLAY_TYPE type不合法
     */
    public static final int PLAY_STATUS_INVALID_PLAY_TYPE = -3;
    /**
     * PLAY_STATUS_INVALID_RTMP_URL rtmp推流地址非法，只支持标准rtmp协议
     */
    public static final int PLAY_STATUS_INVALID_RTMP_URL = -4;
    /**
     * startPush compares the pusher's startPush return value against this code, and only this one,
     * to log a license failure and show a toast.
     */
    public static final int PLAY_STATUS_LICENSE_ERROR = -5;

    /**
     * Static, so one resolution is shared by all configs; setting passes it into the encoder
     * parameter object.
     */
    public static V2TXLiveDef.V2TXLiveVideoResolution mVideoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540;

    /**
     * 视频画面的码率
     */
    public static int videoBitrate = 1000;
    /**
     * 视频画面的质量控制等级
     */
    public static int mQualityType = 3;

    /**
     * 音频设置
     */
    public static int mAudioChannels = 1; // 音轨数量，1单声道；2双声道
    public static int mAudioSample = 48000; // 采用率 默认48000

    public boolean mIsPushing = false; // 是否推流中
    public boolean mIsResume = false;
    public boolean mIsWaterMarkEnable = true; // 是否开启水印
    public boolean mIsDebugInfo = true; // 是否显示直播调试信息
    /**
     * Camera-only tweaks run only when this is 0, while pushing starts screen capture only when it
     * is 1, so any other value starts the camera without those tweaks.
     */
    public int mLiveMethod = 0; // 直播方式，默认摄像头直播；1录屏直播
    public int mCommentStyle = CommemtStyle.List; // 评论展示方式，默认为列表模式


    public boolean mIsCanPlayback = true; // 是否开启回放
    public boolean mIsAudioOn = true; // 直播中是否开启麦克风
    public boolean mIsPrivateMode = false; // 是否开启私密模式
    public boolean mIsLandscape = false; // 是否开启横屏
    public boolean mIsMirrorEnable = false; // 是否开启镜像
    public boolean mIsFocusEnable = true; // 是否开启自动聚焦
    public boolean mIsZoomEnable = false; // 是否开启缩放
    public boolean mIsPureAudio = false; // 是否开启纯音频
    public boolean mIsEarMonitoringEnable = false; // 是否开启耳返功能
    public boolean mIsHWAcc = false; // 是否开启硬件加速
    /**
     * Passed to switchCamera and to startCamera when pushing; the preview started by LiveShow
     * always asks for the front camera regardless.
     */
    public boolean mFrontCamera = true; // 是否开启前置摄像头
    public boolean mIsEnableAdjustBitrate = false; // 是否开启自适应码率
    public boolean mIsFlashLight = false; // 是否开启闪光灯
    /**
     * Integer choices for mCommentStyle: 0 for list and 1 for barrage.
     */
    public static class CommemtStyle{
        public static final int List = 0;
        public static final int Barrage = 1;
    }
}
