/*
 * A plain latitude and longitude pair as doubles, both defaulting to 0.0.
 */
package com.garrorix.yiqihong.bean.gps;

/**
 * @描述 纬度和经度的
 */
public class PGGps {
    public double lat;
    public double lon;




}
