// Stand-in for Weex's page-load record, as WXSDKInstance fills it and the user-track adapter reads it.
package org.apache.weex.common;

import java.util.HashMap;
import java.util.Map;

public class WXPerformance {
    public String pageName;
    /** Milliseconds from the start of the load to the rendered page. */
    public long totalTime;
    /** Milliseconds spent fetching the bundle. */
    public long networkTime;
    /** The renderer's own timings; the plain stand-in has no renderer, so they stay 0. */
    public long screenRenderTime;
    public long firstScreenJSFExecuteTime;
    public long cssLayoutTime;
    public long JSLibInitTime;
    public String renderFailedDetail;

    public Map<String, Double> getMeasureMap() {
        Map<String, Double> measures = new HashMap<>();
        measures.put("totalTime", (double) totalTime);
        measures.put("networkTime", (double) networkTime);
        return measures;
    }

    public Map<String, String> getDimensionMap() {
        Map<String, String> dimensions = new HashMap<>();
        dimensions.put("pageName", pageName);
        return dimensions;
    }
}
