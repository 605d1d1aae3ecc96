// Stand-in for Baidu Map SDK's com.baidu.mapapi.search.core.SearchResult (not served by any registry).
package com.baidu.mapapi.search.core;

/**
 * Base of search answers: error tells whether the search found anything.
 */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
