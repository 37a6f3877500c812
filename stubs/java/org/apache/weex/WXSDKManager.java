// Stand-in for Weex's SDK manager: the main-thread poster and the adapters given at initialisation.
package org.apache.weex;

import android.os.Handler;
import android.os.Looper;

import org.apache.weex.adapter.IWXImgLoaderAdapter;
import org.apache.weex.adapter.IWXUserTrackAdapter;

public class WXSDKManager {
    private static final WXSDKManager INSTANCE = new WXSDKManager();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private volatile InitConfig config;

    private WXSDKManager() {
    }

    public static WXSDKManager getInstance() {
        return INSTANCE;
    }

    public void postOnUiThread(Runnable runnable, long delayMillis) {
        uiHandler.postDelayed(runnable, delayMillis);
    }

    void setInitConfig(InitConfig config) {
        this.config = config;
    }

    public IWXImgLoaderAdapter getIWXImgLoaderAdapter() {
        return config == null ? null : config.getImgAdapter();
    }

    public IWXUserTrackAdapter getIWXUserTrackAdapter() {
        return config == null ? null : config.getUtAdapter();
    }
}
