// Stand-in for Tencent IM's V2TIMSDKListener (the served SDK runs only on Android's native
// libraries): told on the main thread when the client has connected to the in-process IM service.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }
}
