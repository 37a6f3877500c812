package com.zensavan.resources.router;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路由常量: the URI paths (without the leading "/") that RouterDispatcher takes over, and for the
 * native ones the ARouter path each opens. "weex" opens a Weex page (RouterDispatcher handles it
 * itself); the others name the activity's ARouter path without its leading "/". Only screens
 * that a URI's query (text extras) can open are listed: MessageDetailActivity needs a parcelable.
 */
public class RouterConstants {

    /** ARouter paths reachable by URI, keyed by the URI path without its leading "/". */
    public static final Map<String, String> mapARouterUse;

    /** URI paths in use: "weex" and every key of {@link #mapARouterUse}. */
    public static final List<String> listInUse;

    static {
        Map<String, String> map = new HashMap<>();
        for (String path : Arrays.asList(
                "/login/LoginActivity",
                "/home/MainActivity",
                "/home/HomeChooseShopActivity",
                "/password/FindPasswordActivity",
                "/live/CommodityStockEditActivity",
                "/live/LiveRoomAudienceActivity",
                "/live/LiveCastReviewActivity")) {
            map.put(path.substring(1), path);
        }
        mapARouterUse = Collections.unmodifiableMap(map);
        List<String> inUse = new ArrayList<>();
        inUse.add("weex");
        inUse.addAll(map.keySet());
        listInUse = Collections.unmodifiableList(inUse);
    }
}
