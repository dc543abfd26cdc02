// Stand-in for Baidu location's BDLocationListener (com.baidu.location), which no registry serves here.
// Receives each fix on the main thread.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
