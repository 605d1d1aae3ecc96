// Stand-in for Baidu Map SDK's com.baidu.mapapi.utils.SpatialRelationUtil (not served by any registry).
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class SpatialRelationUtil {

    /**
     * True when point lies within radius metres of center (on the circle counts as inside).
     */
    public static boolean isCircleContainsPoint(LatLng center, int radius, LatLng point) {
        if (center == null || point == null) {
            return false;
        }
        return DistanceUtil.getDistance(center, point) <= radius;
    }
}
