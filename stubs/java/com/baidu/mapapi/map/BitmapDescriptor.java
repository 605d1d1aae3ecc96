// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.BitmapDescriptor (not served by any registry).
package com.baidu.mapapi.map;

import android.view.View;

/**
 * A marker icon; here it keeps the view it was made from.
 */
public final class BitmapDescriptor {
    private final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
