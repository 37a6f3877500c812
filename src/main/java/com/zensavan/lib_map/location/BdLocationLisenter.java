/*
 * Location listener that first hands each received fix to VdsAgent, then reads the fix's position,
 * accuracy, coordinate type, fix type and address fields without storing any of them.
 */
package com.zensavan.lib_map.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class BdLocationLisenter extends BDAbstractLocationListener {
    @Override
    public void onReceiveLocation(BDLocation location) {
        // VdsAgent receives both the listener and the fix before any field of the fix is read.
        VdsAgent.onReceiveLocation(this, location);
        location.getLatitude();//获取纬度信息
        location.getLongitude();//获取经度信息
        location.getRadius();//获取定位精准度
        /*@CoordinateType String --返回默认获取的坐标是百度经纬度(bd09ll)，百度墨卡托(bd09)、国测局经纬度(gcj02)*/
        location.getCoorType();
        location.getLocType();//获取定位类型
        location.getAddrStr();//获取详细地址信息
        location.getCountry();//获取国家
        location.getProvince();//获取省份
        location.getCity();//获取城市
        location.getDistrict();//获取区域
        location.getStreet();//获取街道信息
        location.getAdCode();//获取城市代码
        location.getTown();//获取乡镇信息
    }

}
