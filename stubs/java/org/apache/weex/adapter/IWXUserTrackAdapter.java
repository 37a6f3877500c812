// Stand-in for Weex's user-track adapter: the engine commits each page load's record to it.
package org.apache.weex.adapter;

import android.content.Context;

import org.apache.weex.common.WXPerformance;

import java.io.Serializable;
import java.util.Map;

public interface IWXUserTrackAdapter {
    void commit(Context context, String eventId, String type, WXPerformance perf, Map<String, Serializable> params);
}
