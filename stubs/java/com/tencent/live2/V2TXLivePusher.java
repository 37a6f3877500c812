// Stand-in for Tencent LiteAV's V2TXLivePusher (not served by any registry): the pusher calls the
// live host room makes. The stand-in implementation is com.tencent.live2.impl.V2TXLivePusherImpl.
package com.tencent.live2;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePusher {

    void setObserver(V2TXLivePusherObserver observer);

    int setRenderView(TXCloudVideoView view);

    int setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType mirrorType);

    int setEncoderMirror(boolean mirror);

    int startCamera(boolean frontCamera);

    int stopCamera();

    int startMicrophone();

    int stopMicrophone();

    int startScreenCapture();

    int stopScreenCapture();

    int pauseAudio();

    int resumeAudio();

    int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param);

    int setProperty(String key, Object value);

    /** Returns V2TXLiveCode.V2TXLIVE_OK, or an error code for a URL that is not an RTMP push URL. */
    int startPush(String url);

    int stopPush();

    /** 1 while pushing, else 0. */
    int isPushing();

    TXDeviceManager getDeviceManager();

    TXBeautyManager getBeautyManager();

    TXAudioEffectManager getAudioEffectManager();
}
