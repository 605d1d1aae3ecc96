// Stand-in for Baidu Location SDK's com.baidu.location.LocationClient (not served by any registry).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's location. The position comes from the system properties "yqh.lat" and "yqh.lng"
 * (degrees, bd09ll) and the city from "yqh.city"; they are read when a fix is taken. start() and
 * requestLocation() (while started) each deliver one fix to the registered listeners on the main
 * thread. With no position set there is no fix and nothing is delivered.
 */
public class LocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        started = true;
        deliverFix();
    }

    public void requestLocation() {
        if (started) {
            deliverFix();
        }
    }

    public void stop() {
        started = false;
    }

    private void deliverFix() {
        final BDLocation location = currentFix();
        if (location == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation currentFix() {
        String lat = System.getProperty("yqh.lat");
        String lng = System.getProperty("yqh.lng");
        if (lat == null || lng == null) {
            return null;
        }
        String city = option.isNeedAddress ? System.getProperty("yqh.city") : null;
        // The radius is always 0 and the type always TypeGpsLocation here; the real client reports
        // the fix's accuracy and source.
        return new BDLocation(Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()), 0f, city,
                BDLocation.TypeGpsLocation);
    }
}
