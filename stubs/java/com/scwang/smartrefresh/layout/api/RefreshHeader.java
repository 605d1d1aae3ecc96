/*
 * Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang.smartrefresh.layout.api), written
 * from the app's calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown above the content while it is pulled down and while refreshing.
 */
public interface RefreshHeader {

    /**
     * The library's interface declares many more callbacks than these.
     */
    View getView();

    /** Colours from the layout's setPrimaryColorsId: the first is the background, the second the
     * foreground. */
    void setPrimaryColors(int... colors);

    /** The content is pulled down by offset pixels (the header's height when refreshing). */
    void onMoving(int offset, boolean refreshing);
}
