// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.TextureMapView (not served by any registry).
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * The map view. It draws no tiles; its BaiduMap keeps what the app puts on the map, and an info
 * window's view is shown as a child of this view. The camera status survives
 * onSaveInstanceState / onCreate.
 */
public class TextureMapView extends FrameLayout {
    private static final String KEY_STATUS = "baidu_map_status";

    private BaiduMap map;
    private boolean scaleControlShown = true;
    private boolean zoomControlsShown = true;
    private LogoPosition logoPosition = LogoPosition.logoPostionRightBottom;

    public TextureMapView(Context context) {
        super(context);
        map = new BaiduMap(this);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this);
    }

    /** Null once the view is destroyed. */
    public BaiduMap getMap() {
        return map;
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
        double[] status = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_STATUS);
        if (status != null && map != null) {
            map.mapStatus = new MapStatus.Builder().target(Double.isNaN(status[0]) ? null : new LatLng(status[0], status[1]))
                    .zoom((float) status[2]).overlook((float) status[3]).build();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            MapStatus status = map.getMapStatus();
            LatLng target = status.target;
            outState.putDoubleArray(KEY_STATUS, new double[]{target == null ? Double.NaN : target.latitude,
                    target == null ? Double.NaN : target.longitude, status.zoom, status.overlook});
        }
    }

    /** Nothing is drawn, so there is nothing to resume or pause. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (map != null) {
            map.clear();
            map.setOnMarkerClickListener(null);
            map.setOnMapStatusChangeListener(null);
            map = null;
        }
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void setLogoPosition(LogoPosition position) {
        logoPosition = position;
    }
}
