// Stand-in for Baidu's location SDK (com.baidu.location), a device service no registry serves:
// the options LocationClient honours.
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    String coorType = "gcj02";
    boolean isNeedAddress;
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    /** 0 (or under 1000 ms) reports once; otherwise a fix every scanSpan ms until stop(). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
