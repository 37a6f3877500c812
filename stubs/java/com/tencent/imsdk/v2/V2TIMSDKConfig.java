// Stand-in for Tencent IM's V2TIMSDKConfig (the served SDK runs only on Android's native libraries):
// the settings handed to V2TIMManager.initSDK; the in-process service needs none.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
