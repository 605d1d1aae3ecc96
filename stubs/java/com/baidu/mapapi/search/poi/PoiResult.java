// Stand-in for Baidu Map SDK's com.baidu.mapapi.search.poi.PoiResult (not served by any registry).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private final List<PoiInfo> allPoi;

    /** An empty or null list makes a RESULT_NOT_FOUND answer with no places. */
    PoiResult(List<PoiInfo> allPoi) {
        boolean found = allPoi != null && !allPoi.isEmpty();
        this.allPoi = found ? allPoi : null;
        error = found ? ERRORNO.NO_ERROR : ERRORNO.RESULT_NOT_FOUND;
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
