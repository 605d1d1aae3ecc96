// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.OverlayOptions (not served by any registry).
package com.baidu.mapapi.map;

/**
 * Describes an overlay; BaiduMap.addOverlay turns it into one.
 */
public abstract class OverlayOptions {

    abstract Overlay newOverlay();
}
