// Stand-in for Baidu Map SDK's com.baidu.mapapi.search.core.PoiInfo (not served by any registry).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * A place a POI search can find.
 */
public class PoiInfo {
    public String name;
    public String address;
    public String province;
    public String city;
    /** The district. */
    public String area;
    public LatLng location;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
