// Stand-in for Huawei HMS Scan Kit's OnResultCallback (com.huawei.hms:scan, served by no
// registry): what a RemoteView hands each picture it has looked at.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
