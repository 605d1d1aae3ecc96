// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.Overlay (not served by any registry).
package com.baidu.mapapi.map;

/**
 * Something drawn on a map; it stays on it until removed or the map is cleared.
 */
public class Overlay {
    BaiduMap map;
    String id;

    Overlay() {
    }

    public String getId() {
        return id;
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }
}
