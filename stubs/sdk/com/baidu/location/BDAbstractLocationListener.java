// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves and which needs its
// native library, a Baidu key and the location cloud: the listener LocationClient delivers fixes to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
