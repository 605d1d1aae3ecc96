/*
 * Runs a continuous high-accuracy AMap location client on the application context and copies each
 * reported latitude and longitude into the public currentLocation object, which starts at 0,0.
 * start creates and launches the client at most once while one exists, and the anonymous listener
 * updates lat, lon and currentLocation on every callback. stop halts and destroys the client and
 * needs start to have run first. The LocationSource methods are empty, so position is exposed only
 * through currentLocation.
 */
package com.garrorix.yiqihong.ui.fragment.gaode;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.bean.gps.PGGps;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GaodeGpsAdapter implements LocationSource {

    /**
     * Field initializers, including currentLocation declared at the bottom, run before this body,
     * so currentLocation already exists here and receives the initial 0,0.
     */
    public GaodeGpsAdapter() {
        currentLocation.lat = lat;
        currentLocation.lon = lon;
    }


    // 声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    // 声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Latest reported position in degrees; both stay 0 until the first callback.
     */
    double lat = 0;
    double lon = 0;
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        //声明定位回调监听器
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // These getter results are discarded; only latitude, longitude and time are read into
            // variables.
            amapLocation.getLocationType();//获取当前定位结果来源
            lat = amapLocation.getLatitude();//获取纬度
            lon = amapLocation.getLongitude();//获取经度
            // Coordinates are copied before the error code is checked, so every callback,
            // successful or not, overwrites currentLocation.
            currentLocation.lat = lat;
            currentLocation.lon = lon;
            Log.e("GPS", "lat = " + lat);
            Log.e("GPS", "lon = " + lon);
            amapLocation.getAccuracy();//获取精度信息
            amapLocation.getAddress();//地址
            amapLocation.getCountry();//国家信息
            amapLocation.getProvince();//省信息
            amapLocation.getCity();//城市信息
            amapLocation.getDistrict();//城区信息
            amapLocation.getStreet();//街道信息
            amapLocation.getStreetNum();//街道门牌号信息
            amapLocation.getCityCode();//城市编码
            amapLocation.getAdCode();//地区编码
            amapLocation.getAoiName();//获取当前定位点的AOI信息
            amapLocation.getBuildingId();//获取当前室内定位的建筑物Id
            amapLocation.getFloor();//获取当前室内定位的楼层
            Date date = new Date(amapLocation.getTime());
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
            String dateStr = df.format(date);
            if (amapLocation.getErrorCode() != 0) {
                //拼接错误码与错误信息
                String errText = "定位失败," + amapLocation.getErrorCode()
                        + ": " + amapLocation.getErrorInfo();
            }
        }
    };


    /**
     * 启动定位
     */
    public void start() {
        // The null check turns repeated start calls into no-ops while a client exists.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(MyApp.getInstance().getApplicationContext());
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(mLocationListener);
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 每隔2秒发起一次定位请求
            mLocationOption.setInterval(2000);
            //启动定位
            mlocationClient.startLocation();
        }
    }

    /**
     * Relies on start having created mlocationClient.
     */
    public void stop() {
        //停止定位
        mlocationClient.stopLocation();
        //销毁定位客户端
        mlocationClient.onDestroy();
    }

    //LocationSource
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    /**
     * The map-facing LocationSource hooks do nothing in this class.
     */
    @Override
    public void deactivate() {

    }

    /**
     * Updated in place by the listener; this class never replaces the object.
     */
    public PGGps currentLocation = new PGGps();
}
