// Stand-in for Baidu's location SDK (com.baidu.location), a device service no registry serves:
// reports the position set with setDeviceLocation (none set: TypeCriteriaException).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation deviceLocation;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /**
     * Driver and test hook: the device's position (null: none can be had). Each started client
     * reports a copy; one with no fix type of its own comes as a GPS or network fix.
     */
    public static synchronized void setDeviceLocation(BDLocation location) {
        deviceLocation = location;
    }

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation device;
            synchronized (LocationClient.class) {
                device = deviceLocation;
            }
            BDLocation fix = device == null ? new BDLocation() : new BDLocation(device);
            if (device != null && fix.getLocType() == BDLocation.TypeCriteriaException) {
                // A set position with no fix type of its own comes from GPS when asked for, else the network.
                fix.setLocType(option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
            }
            fix.setCoorType(option.coorType);
            if (!option.isNeedAddress) {
                fix.clearAddress();
            }
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };
}
