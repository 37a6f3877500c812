// Stand-in for Tencent LiteAV's V2TXLiveDef (not served by any registry): the enums and parameter
// classes that the live screens pass to the pusher and player stand-ins.
package com.tencent.live2;

public class V2TXLiveDef {

    /** Protocol of a pusher. */
    public enum V2TXLiveMode {
        TXLiveMode_RTMP
    }

    public enum V2TXLiveVideoResolution {
        V2TXLiveVideoResolution960x540
    }

    public enum V2TXLiveVideoResolutionMode {
        V2TXLiveVideoResolutionModeLandscape,
        V2TXLiveVideoResolutionModePortrait
    }

    /** Mirror of the local preview; Auto (front camera mirrored) until set. */
    public enum V2TXLiveMirrorType {
        V2TXLiveMirrorTypeAuto,
        V2TXLiveMirrorTypeEnable,
        V2TXLiveMirrorTypeDisable
    }

    public enum V2TXLiveFillMode {
        V2TXLiveFillModeFill
    }

    public enum V2TXLiveRotation {
        V2TXLiveRotation0
    }

    /** States a pusher reports through V2TXLivePusherObserver.onPushStatusUpdate. */
    public enum V2TXLivePushStatus {
        V2TXLivePushStatusDisconnected,
        V2TXLivePushStatusConnecting,
        /** Connected to the server: the stream is being pushed. */
        V2TXLivePushStatusConnectSuccess
    }

    public static class V2TXLiveVideoEncoderParam {
        public V2TXLiveVideoResolution videoResolution;
        public V2TXLiveVideoResolutionMode videoResolutionMode = V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait;
        public int videoBitrate;
        public int minVideoBitrate;

        public V2TXLiveVideoEncoderParam(V2TXLiveVideoResolution resolution) {
            this.videoResolution = resolution;
        }
    }

    public static class V2TXLivePusherStatistics {
        public int appCpu;
        public int systemCpu;
        public int width;
        public int height;
        public int fps;
        public int videoBitrate;
        public int audioBitrate;
    }

    public static class V2TXLivePlayerStatistics {
        public int appCpu;
        public int systemCpu;
        public int width;
        public int height;
        public int fps;
        public int videoBitrate;
        public int audioBitrate;
    }
}
