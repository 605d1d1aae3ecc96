// Stand-in for Baidu Map SDK's com.baidu.mapapi.search.poi.PoiSearch (not served by any registry).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * POI search over the places given to setPlaces (none until then). Answers reach the listener on
 * the main thread; a search that matches nothing answers RESULT_NOT_FOUND.
 */
public class PoiSearch {
    private static volatile List<PoiInfo> places = Collections.emptyList();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    /** The places every search looks through (the map server's data). */
    public static void setPlaces(List<PoiInfo> newPlaces) {
        places = newPlaces == null ? Collections.<PoiInfo>emptyList() : new ArrayList<>(newPlaces);
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, which queries Baidu's servers, this stub scans the local list from
     * setPlaces, matching the keyword as a plain substring of a place's name or address.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        final LatLng center = option.location;
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo poi : places) {
            if (center != null && poi.location != null && matches(poi, option.keyword)
                    && DistanceUtil.getDistance(center, poi.location) <= option.radius) {
                found.add(poi);
            }
        }
        if (option.sortType == PoiSortType.distance_from_near_to_far) {
            Collections.sort(found, new Comparator<PoiInfo>() {
                @Override
                public int compare(PoiInfo a, PoiInfo b) {
                    return Double.compare(DistanceUtil.getDistance(center, a.location),
                            DistanceUtil.getDistance(center, b.location));
                }
            });
        }
        answer(found);
        return true;
    }

    /**
     * A place matches only if its city equals the option's city exactly.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo poi : places) {
            if (poi.city != null && poi.city.equals(option.city) && matches(poi, option.keyword)) {
                found.add(poi);
            }
        }
        answer(found);
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static boolean matches(PoiInfo poi, String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        return (poi.name != null && poi.name.contains(keyword))
                || (poi.address != null && poi.address.contains(keyword));
    }

    private void answer(List<PoiInfo> found) {
        final PoiResult result = new PoiResult(found);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }
}
