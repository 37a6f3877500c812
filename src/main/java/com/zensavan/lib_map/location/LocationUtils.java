package com.zensavan.lib_map.location;

import android.content.Context;

import com.baidu.location.LocationClientOption;

public class LocationUtils {
    /**
     * A getLocType() value equal to either constant counts as a successful fix.
     */
    public static final int LocationSuccess1 = 61;   //GPS定位结果，GPS定位成功
    public static final int LocationSuccess2 = 161;  //网络定位结果，网络定位成功


    public static void init(Context context) {
    }

    public static void startLocation(Context context, boolean openGps, LocationCallback locationCallback) {
    }

    /**
     * Each call builds a new option object, so no instance is shared between callers.
     */
    public static LocationClientOption getLocationOption(boolean openGps){
        LocationClientOption  option = new LocationClientOption();
        return option;
    }
}
