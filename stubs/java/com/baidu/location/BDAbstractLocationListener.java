// Stand-in for Baidu's location SDK (com.baidu.location), a device service no registry serves:
// the listener that LocationClient reports each fix to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
