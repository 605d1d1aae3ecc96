// Stand-in for Baidu Map SDK's com.baidu.mapapi.search.poi.PoiSortType (not served by any registry).
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    comprehensive, distance_from_near_to_far
}
