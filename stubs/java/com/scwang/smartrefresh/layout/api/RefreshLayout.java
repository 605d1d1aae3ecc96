/*
 * Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh.layout.api), written
 * from the app's calls.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The refreshing layout as handed to the refresh and load-more listeners.
 */
public interface RefreshLayout {

    /** Ends the running refresh and hides the header. */
    void finishRefresh();

    /** Ends the running load-more and puts the content back. */
    void finishLoadMore();
}
