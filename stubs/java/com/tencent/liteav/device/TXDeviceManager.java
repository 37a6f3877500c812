// Stand-in for Tencent LiteAV's TXDeviceManager (not served by any registry): no camera is driven;
// it keeps which camera is chosen and whether autofocus is on.
package com.tencent.liteav.device;

public class TXDeviceManager {

    private boolean frontCamera = true;
    private boolean autoFocus = true;

    public int switchCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        return 0;
    }

    public int enableCameraAutoFocus(boolean enable) {
        this.autoFocus = enable;
        return 0;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isAutoFocusEnabled() {
        return autoFocus;
    }
}
