// Stand-in for Tencent LiteAV's V2TXLivePlayer (not served by any registry): the player calls the
// live assistant room makes. The stand-in implementation is com.tencent.live2.impl.V2TXLivePlayerImpl.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {

    void setObserver(V2TXLivePlayerObserver observer);

    int setRenderView(TXCloudVideoView view);

    int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation);

    int setCacheParams(float minTime, float maxTime);

    /** Returns V2TXLiveCode.V2TXLIVE_OK, or an error code for a URL that is not a stream URL. */
    int startLivePlay(String url);

    int stopPlay();

    /** 1 while playing, else 0. */
    int isPlaying();
}
