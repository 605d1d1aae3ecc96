// Stand-in for Baidu Map SDK's com.baidu.mapapi.search.poi.PoiCitySearchOption (not served by any registry).
package com.baidu.mapapi.search.poi;

/**
 * A search for places in a city whose name or address holds keyword.
 */
public class PoiCitySearchOption {
    String city;
    String keyword;
    int scope = 1;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption scope(int scope) {
        this.scope = scope;
        return this;
    }
}
