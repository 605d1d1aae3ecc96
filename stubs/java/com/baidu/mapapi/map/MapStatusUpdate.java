// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.MapStatusUpdate (not served by any registry).
package com.baidu.mapapi.map;

/**
 * A camera change for BaiduMap.setMapStatus / animateMapStatus.
 */
public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
