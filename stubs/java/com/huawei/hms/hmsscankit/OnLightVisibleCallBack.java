// Stand-in for Huawei HMS Scan Kit's OnLightVisibleCallBack (com.huawei.hms:scan, served by no
// registry): told whether the scene is dark enough for the torch to be offered.
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
