// Stand-in for Baidu Map SDK's com.baidu.mapapi.search.poi.PoiDetailResult (not served by any registry).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Answer type of a search the app never starts; it appears only in listener signatures.
 */
public class PoiDetailResult extends SearchResult {
}
