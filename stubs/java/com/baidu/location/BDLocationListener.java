// Stand-in for Baidu Location SDK's com.baidu.location.BDLocationListener (not served by any registry).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
