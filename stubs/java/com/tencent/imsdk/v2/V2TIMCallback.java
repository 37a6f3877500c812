// Stand-in for Tencent IM's V2TIMCallback (the served SDK runs only on Android's native libraries):
// the result of an IM call without a value.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onError(int code, String desc);

    void onSuccess();
}
