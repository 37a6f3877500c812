// Stand-in for Weex's built-in "navigator" module. The app's NavigatorWXModule replaces both
// methods; this default pops by finishing the page's activity and opens no page on push.
package org.apache.weex.appfram.navigator;

import android.app.Activity;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

public class WXNavigatorModule extends WXModule {
    public static final String MSG_SUCCESS = "WX_SUCCESS";
    public static final String MSG_FAILED = "WX_FAILED";

    @JSMethod(uiThread = true)
    public void push(String param, JSCallback callback) {
        if (callback != null) {
            callback.invoke(MSG_FAILED);
        }
    }

    @JSMethod(uiThread = true)
    public void pop(String param, JSCallback callback) {
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            if (callback != null) {
                callback.invoke(MSG_SUCCESS);
            }
            ((Activity) mWXSDKInstance.getContext()).finish();
        } else if (callback != null) {
            callback.invoke(MSG_FAILED);
        }
    }
}
