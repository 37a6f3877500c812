/*
 * Receives Weex performance commits and logs the page-load timings of "load" commits to Logcat
 * under the tag "Weex". Every other commit type, and any call without performance data, ends with
 * no output.
 */
package com.zensavan.common.weex.adapter;

import android.content.Context;
import android.util.Log;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.weex.adapter.IWXUserTrackAdapter;
import org.apache.weex.common.WXPerformance;

public class WXUserTrackAdapter implements IWXUserTrackAdapter {
  @Override
  public void commit(Context context, String pageName, String commitType, WXPerformance wxPerformance, Map<String, Serializable> map) {
    Map<String, Object> finalMap = new HashMap<>();
    if (wxPerformance != null) {
      finalMap.putAll(wxPerformance.getMeasureMap());
      finalMap.putAll(wxPerformance.getDimensionMap());
    }

        // The null check must come before the fields are read below. Any commitType other than
        // "load" stops here.
        if (!"load".equals(commitType) || wxPerformance == null) {
            return;
        }
        // Appending "" turns each numeric field into its decimal text for the log map.
        String screenRenderTime = wxPerformance.screenRenderTime + "";
        String fsJsExcuteTime = wxPerformance.firstScreenJSFExecuteTime + "";
        String cssLayoutTime = wxPerformance.cssLayoutTime + "";
        String initDeviceTime = wxPerformance.JSLibInitTime + "";
        String totalTime = wxPerformance.totalTime + "";
        String networkTime = wxPerformance.networkTime + "";
        // A null detail stays null instead of becoming the text "null", so the check below can
        // skip it.
        String renderFailedDetail = wxPerformance.renderFailedDetail == null ? null : wxPerformance.renderFailedDetail+"";

        Map<String, String> loadMap = new HashMap<>();
        loadMap.put("pageName", wxPerformance.pageName);
        loadMap.put("totalTime", totalTime);
        loadMap.put("screenRenderTime", screenRenderTime);
        loadMap.put("firstScreenJSFExecuteTime", fsJsExcuteTime);
        loadMap.put("loadBundleJSNetworkTime", networkTime);
        // A detail that is only whitespace is left out, so the key appears only when a real
        // failure text exists.
        if (renderFailedDetail != null && renderFailedDetail.trim().length() > 0) {
            loadMap.put("renderFailedDetail", renderFailedDetail);
        }

        // HashMap.toString prints entries in hash order, so the key order in the log is not fixed.
        Log.d("Weex", loadMap.toString());
    }
}
