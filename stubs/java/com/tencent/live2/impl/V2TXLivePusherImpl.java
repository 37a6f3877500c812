// Stand-in for Tencent LiteAV's pusher (not served by any registry): no camera, encoder or streaming
// server; it keeps what it is told and reports the push status on the main thread as the SDK does.
package com.tencent.live2.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class V2TXLivePusherImpl implements V2TXLivePusher {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final V2TXLiveDef.V2TXLiveMode mode;
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final Map<String, Object> properties = new HashMap<>();

    private V2TXLivePusherObserver observer;
    private TXCloudVideoView renderView;
    private V2TXLiveDef.V2TXLiveMirrorType renderMirror = V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeAuto;
    private boolean encoderMirror;
    private boolean cameraStarted;
    private boolean microphoneStarted;
    private boolean screenCaptureStarted;
    private boolean audioPaused;
    private V2TXLiveDef.V2TXLiveVideoEncoderParam videoQuality;
    private String pushUrl;
    private V2TXLiveDef.V2TXLivePushStatus pushStatus = V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected;
    /** Counts startPush/stopPush calls, so a status posted for an earlier push is not reported. */
    private int session;

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
        this.mode = mode;
    }

    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        this.renderView = view;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType mirrorType) {
        this.renderMirror = mirrorType;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setEncoderMirror(boolean mirror) {
        this.encoderMirror = mirror;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        // Only the chosen camera is recorded in the device manager; no camera is opened and no
        // preview is drawn, unlike the real pusher, which captures and previews in the render
        // view.
        deviceManager.switchCamera(frontCamera);
        cameraStarted = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopCamera() {
        cameraStarted = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startMicrophone() {
        // Only a flag is set; the real pusher starts capturing audio here.
        microphoneStarted = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopMicrophone() {
        microphoneStarted = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startScreenCapture() {
        screenCaptureStarted = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopScreenCapture() {
        screenCaptureStarted = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int resumeAudio() {
        audioPaused = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        if (param == null) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        // The parameters are kept but nothing is encoded, whereas the real pusher encodes video at
        // this resolution and bitrate.
        this.videoQuality = param;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setProperty(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        properties.put(key, value);
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startPush(String url) {
        if (!isPushUrl(url)) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        pushUrl = url;
        final int current = ++session;
        pushStatus = V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting;
        // Both statuses are posted at once without contacting any server, so ConnectSuccess
        // follows for every well-formed rtmp URL even when nothing listens there; the real pusher
        // reports success only after it has connected.
        report(current, V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting, "connecting to " + url);
        report(current, V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess, "pushing to " + url);
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopPush() {
        if (pushUrl == null) {
            return V2TXLiveCode.V2TXLIVE_OK;
        }
        pushUrl = null;
        final int current = ++session;
        pushStatus = V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected;
        report(current, V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected, "stopped");
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int isPushing() {
        return pushUrl != null ? 1 : 0;
    }

    @Override
    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    @Override
    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    @Override
    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    /** Posts a status to the observer set at delivery time, unless a later start or stop came first. */
    private void report(final int forSession, final V2TXLiveDef.V2TXLivePushStatus status, final String msg) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (forSession != session) {
                    return;
                }
                pushStatus = status;
                if (observer != null) {
                    observer.onPushStatusUpdate(status, msg, null);
                }
            }
        });
    }

    /** rtmp://host/path, as the SDK's RTMP mode takes. */
    private static boolean isPushUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        return "rtmp".equalsIgnoreCase(uri.getScheme()) && !TextUtils.isEmpty(uri.getHost())
                && !uri.getPathSegments().isEmpty();
    }

    // The stand-in's state, for a test or the start's driver to read.

    public V2TXLiveDef.V2TXLiveMode getMode() {
        return mode;
    }

    /** Connecting right after startPush, ConnectSuccess ("pushing") once the main thread has run. */
    public V2TXLiveDef.V2TXLivePushStatus getPushStatus() {
        return pushStatus;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public V2TXLivePusherObserver getObserver() {
        return observer;
    }

    public TXCloudVideoView getRenderView() {
        return renderView;
    }

    public boolean isCameraStarted() {
        return cameraStarted;
    }

    public boolean isMicrophoneStarted() {
        return microphoneStarted;
    }

    public boolean isScreenCaptureStarted() {
        return screenCaptureStarted;
    }

    public boolean isAudioPaused() {
        return audioPaused;
    }

    public boolean isEncoderMirror() {
        return encoderMirror;
    }

    public V2TXLiveDef.V2TXLiveMirrorType getRenderMirror() {
        return renderMirror;
    }

    public V2TXLiveDef.V2TXLiveVideoEncoderParam getVideoQuality() {
        return videoQuality;
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }
}
