package com.garrorix.yiqihong.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextureMapView;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The home map as a user reads it. */
public final class HomeMap {
    private HomeMap() {
    }

    /**
     * Once the packets have come, the title each packet marker's dialog shows (the first marker
     * is the blue point of the place). A list that comes twice is drawn twice.
     */
    public static List<String> packetTitles(Activity main) {
        BaiduMap map = ((TextureMapView) main.findViewById(R.id.mapview)).getMap();
        // Two markers are the place point plus at least one packet. Fewer means the packet list
        // has not come yet.
        TestSupport.waitFor(() -> markers(map).size() >= 2);
        List<String> titles = new ArrayList<>();
        List<Marker> markers = markers(map);
        // Index 0 is the place's blue point, which opens no packet dialog.
        for (Marker marker : markers.subList(1, markers.size())) {
            map.clickMarker(marker);
            Dialog dialog = ShadowDialog.getLatestDialog();
            titles.add(((TextView) dialog.findViewById(R.id.titleTxt)).getText().toString());
            // The dialog is dismissed and the looper idled before the next click, so
            // getLatestDialog returns the next marker's dialog, not this one.
            dialog.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return titles;
    }

    private static List<Marker> markers(BaiduMap map) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            // Only Marker overlays count. Any other overlay on the map is skipped.
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }
}
