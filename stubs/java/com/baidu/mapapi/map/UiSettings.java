// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.UiSettings (not served by any registry).
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean compassEnabled = true;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
