// Stand-in for Weex's built-in "storage" module: a process-wide key-value store (in memory) that
// the app fills before a page renders and the page's script reads back.
package org.apache.weex.appfram.storage;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WXStorageModule extends WXModule {
    private static final Map<String, String> STORE = new ConcurrentHashMap<>();

    @JSMethod(uiThread = false)
    public void setItem(String key, String value, JSCallback callback) {
        boolean ok = key != null && value != null;
        if (ok) {
            STORE.put(key, value);
        }
        answer(callback, ok, "undefined");
    }

    @JSMethod(uiThread = false)
    public void getItem(String key, JSCallback callback) {
        String value = key == null ? null : STORE.get(key);
        answer(callback, value != null, value == null ? "undefined" : value);
    }

    private static void answer(JSCallback callback, boolean ok, String data) {
        if (callback == null) {
            return;
        }
        Map<String, Object> result = new HashMap<>();
        result.put("result", ok ? "success" : "failed");
        result.put("data", data);
        callback.invoke(result);
    }
}
