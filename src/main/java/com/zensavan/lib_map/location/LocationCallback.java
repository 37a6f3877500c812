/*
 * Callback that LocationUtils.startLocation invokes with a GPS or network fix.
 */
package com.zensavan.lib_map.location;

import com.baidu.location.BDLocation;

public interface LocationCallback {
    /**
     * 位置信息回调
     *
     * @param bdLocation 定位结果
     */
    void location(BDLocation bdLocation);
}
