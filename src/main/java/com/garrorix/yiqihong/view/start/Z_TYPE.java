package com.garrorix.yiqihong.view.start;

/**
 * The kinds of loading animation a ZLoadingView can draw.
 */
public enum Z_TYPE {
    /**
     * The only kind there is; a new kind is a new constant here.
     */
    STAR_LOADING
}
