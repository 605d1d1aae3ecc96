// Stand-in for Baidu Location SDK's com.baidu.location.BDLocation (not served by any registry).
package com.baidu.location;

/**
 * A location fix.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String city;
    private final int locType;

    BDLocation(double latitude, double longitude, float radius, String city, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.city = city;
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** Null unless the client's option asked for the address. */
    public String getCity() {
        return city;
    }

    public int getLocType() {
        return locType;
    }
}
