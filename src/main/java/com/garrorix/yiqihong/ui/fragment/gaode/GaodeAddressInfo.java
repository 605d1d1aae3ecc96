/*
 * Plain holder for an address split into street, province, city and district, with latitude and
 * longitude kept as strings.
 */
package com.garrorix.yiqihong.ui.fragment.gaode;

public class GaodeAddressInfo {

    public String street;

    public String province;

    public String city;

    public String district;

    //纬度
    public String lat;
    //经度
    public String lon;
}
