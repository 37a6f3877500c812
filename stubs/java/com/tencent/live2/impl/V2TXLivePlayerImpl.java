// Stand-in for Tencent LiteAV's player (not served by any registry): no stream is fetched or decoded;
// it keeps what it is told and reports loading and playing on the main thread as the SDK does.
package com.tencent.live2.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Arrays;
import java.util.List;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {

    private static final List<String> SCHEMES = Arrays.asList("rtmp", "http", "https", "webrtc");

    private final Handler main = new Handler(Looper.getMainLooper());

    private V2TXLivePlayerObserver observer;
    private TXCloudVideoView renderView;
    private V2TXLiveDef.V2TXLiveFillMode fillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
    private V2TXLiveDef.V2TXLiveRotation rotation = V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0;
    private float cacheMinTime = 1;
    private float cacheMaxTime = 5;
    private String playUrl;
    /** Set once the main thread has reported playing for the current play. */
    private boolean playingReported;
    /** Counts startLivePlay/stopPlay calls, so a report posted for an earlier play is dropped. */
    private int session;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        // The view is only kept and nothing is drawn into it, whereas the real player renders the
        // decoded stream there.
        this.renderView = view;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        this.fillMode = mode;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        this.rotation = rotation;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setCacheParams(float minTime, float maxTime) {
        if (minTime < 0 || maxTime < minTime) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        this.cacheMinTime = minTime;
        this.cacheMaxTime = maxTime;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startLivePlay(String url) {
        if (!isPlayUrl(url)) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        playUrl = url;
        playingReported = false;
        final int current = ++session;
        // No stream is fetched: on the next main-thread turn this stub reports loading and then
        // video and audio playing for any URL that passes isPlayUrl, while the real player reports
        // playing only once stream data has arrived and been decoded.
        main.post(new Runnable() {
            @Override
            public void run() {
                if (current != session) {
                    return;
                }
                if (observer != null) {
                    observer.onVideoLoading(V2TXLivePlayerImpl.this, null);
                }
                playingReported = true;
                if (observer != null) {
                    observer.onVideoPlaying(V2TXLivePlayerImpl.this, true, null);
                    observer.onAudioPlaying(V2TXLivePlayerImpl.this, true, null);
                }
            }
        });
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopPlay() {
        playUrl = null;
        playingReported = false;
        session++;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int isPlaying() {
        return playUrl != null ? 1 : 0;
    }

    private static boolean isPlayUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        return uri.getScheme() != null && SCHEMES.contains(uri.getScheme().toLowerCase())
                && !TextUtils.isEmpty(uri.getHost()) && !uri.getPathSegments().isEmpty();
    }

    // The stand-in's state, for a test or the start's driver to read.

    public String getPlayUrl() {
        return playUrl;
    }

    /** True once the main thread has reported the current play as playing. */
    public boolean isPlayingReported() {
        return playingReported;
    }

    public V2TXLivePlayerObserver getObserver() {
        return observer;
    }

    public TXCloudVideoView getRenderView() {
        return renderView;
    }

    public V2TXLiveDef.V2TXLiveFillMode getRenderFillMode() {
        return fillMode;
    }

    public V2TXLiveDef.V2TXLiveRotation getRenderRotation() {
        return rotation;
    }

    public float getCacheMinTime() {
        return cacheMinTime;
    }

    public float getCacheMaxTime() {
        return cacheMaxTime;
    }
}
