/*
 * Wraps one shared Baidu LocationClient for single-shot location requests. startLocation creates
 * the client on first use, applies options and registers a one-time listener before starting. That
 * listener unregisters itself, stops the client, and passes the fix to the caller only when it
 * came from GPS or the network.
 */
package com.zensavan.lib_map.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationUtils {
    public static final int LocationSuccess1 = BDLocation.TypeGpsLocation;   //GPS定位结果，GPS定位成功
    public static final int LocationSuccess2 = BDLocation.TypeNetWorkLocation;  //网络定位结果，网络定位成功

    /**
     * Shared by all callers; null until init or the first startLocation call.
     */
    private static LocationClient mLocationClient;

    public static void init(Context context) {
        mLocationClient = new LocationClient(context.getApplicationContext());
        // This listener stays registered across requests, unlike the one-shot listeners that
        // startLocation adds.
        mLocationClient.registerLocationListener(new BdLocationLisenter());
    }

    public static void startLocation(Context context, boolean openGps, LocationCallback locationCallback) {
        if (mLocationClient == null) {
            init(context);
        }
        mLocationClient.setLocOption(getLocationOption(openGps));
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // One fix per call: this listener goes, and the client stops until the next call.
                mLocationClient.unRegisterLocationListener(this);
                mLocationClient.stop();
                // Any other fix type, including failures, is dropped, and the callback is never
                // invoked for that request.
                if (location.getLocType() == LocationSuccess1 || location.getLocType() == LocationSuccess2) {
                    locationCallback.location(location);
                }
            }
        });
        mLocationClient.start();
    }

    public static LocationClientOption getLocationOption(boolean openGps){
        LocationClientOption  option = new LocationClientOption();
        option.setOpenGps(openGps);
        option.setIsNeedAddress(true);
        return option;
    }
}
