/*
 * Shows one target point on a Baidu map with a drop-animated marker, and offers navigation to it
 * from the device's current position. onInitView parses the transmitted JSON into HBItemNew to get
 * the target coordinates. initMap then centres the map there at zoom 18 and starts a location
 * client whose listener keeps overwriting mCurrentLatLng. initMapArray records which of two
 * navigation apps are installed, and a tap on the navigation view calls toNavi, which lists them
 * in an action sheet and dispatches to naviByGaode or naviByBaidu with both points. The fragment's
 * own pause, resume and destroy callbacks are forwarded to the map view.
 */
package com.garrorix.yiqihong.ui.fragment.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.hongbao.HBItemNew;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.MapUtil;
import com.garrorix.yiqihong.view.flyco.dialog.listener.OnOperItemClickL;
import com.garrorix.yiqihong.view.flyco.dialog.widget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaiduPositionFragment extends LBNormalFragment {

    /**
     * Assigned by BaiduPositionFragment_ViewBinding and set to null in onDestroy and unbind, which
     * is why each lifecycle method checks it for null first.
     */
    @BindView(R.id.mapview)
    TextureMapView mapview;

    /**
     * Taken from mapview in initMap; every map status change and marker goes through it.
     */
    BaiduMap baiduMap;
    /**
     * Created in initMap and stopped in onDestroy, but only when mapview is still non-null at that
     * point.
     */
    LocationClient locationClient;

    /**
     * Holds labels only for installed apps, in a fixed order. toNavi indexes it with the
     * action-sheet position, so the sheet rows and this array must stay in the same order.
     */
    String[] naviAppNames;

    public BaiduPositionFragment() {}

    /**
     * Each fix replaces mCurrentLatLng outright. Because initLocation sets a 1000 ms scan span,
     * this keeps happening while the client runs.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            mCurrentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }

    public MyLocationListenner myListener = new MyLocationListenner();
    boolean firstLocate = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_baidu_map;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    /**
     * Target point from the transmitted info; stays null when getTransmitInfo returns empty.
     */
    private LatLng latLng;
    private Marker marker;
    /**
     * Written only by myListener, so it is null until the first location fix arrives.
     */
    private LatLng mCurrentLatLng;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // The transmitted string must be JSON for HBItemNew; its data.latitude and data.longitude
        // become the target.
        String transmitInfo = getTransmitInfo();
        if (EmptyUtils.isNotEmpty(transmitInfo)) {
            HBItemNew hbin = JSONObject.parseObject(transmitInfo, HBItemNew.class);
            latLng = new LatLng(hbin.data.latitude, hbin.data.longitude);
        }
        // The target must be parsed before initMap, because initMap ends by centring on latLng and
        // adding the marker there.
        initMap();
        initMapArray();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        baiduMap = mapview.getMap();
        //设置地图控制器
        initMapView();
        //切换地图类型为普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);

        // The client is created before initLocation runs, because initLocation applies its options
        // to this instance.
        locationClient = new LocationClient(mContext);
        //设置百度定位相关参数
        initLocation();

        //注册定位监听
        locationClient.registerLocationListener(myListener);
        // The options are applied and myListener is registered before start, so fixes from the
        // running client reach the listener.
        locationClient.start();
        // 发起定位
        locationClient.requestLocation();
        // Runs at once with the parsed target; it does not wait for a location fix.
        showMapInLatlng(latLng);
    }

    private void initLocation() {
        // The bd09ll coordinate type and a 1000 ms scan span (not 0) make the client return
        // repeated fixes in Baidu coordinates instead of a single one.
        LocationClientOption option = new LocationClientOption();
        //可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，默认gcj02，设置返回的定位结果坐标系
        option.setCoorType("bd09ll");
        //可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setScanSpan(1000);
        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);
        //可选，默认false,设置是否使用gps
        option.setOpenGps(true);
        //可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationDescribe(true);
        //可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIsNeedLocationPoiList(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程
        option.setIgnoreKillProcess(false);
        option.setOpenGps(true);
        //可选，设置是否收集CRASH信息，默认收集
        option.SetIgnoreCacheException(false);
        //可选，默认false，设置是否开启Gps校验
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
    }

    /**
     * 设置地图控制器
     */

    private void initMapView() {
        baiduMap.getUiSettings().setCompassEnabled(false);
        mapview.showScaleControl(false);
        mapview.showZoomControls(false);
        mapview.setLogoPosition(LogoPosition.logoPostionRightBottom);
    }

    /**
     * Builds a MapStatus with the given target and a fixed zoom of 18, applies it in one
     * setMapStatus call, and then drops a marker on the same point.
     */
    private void showMapInLatlng(LatLng latLng) {
        // 定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(18)
                .build();
        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        // 改变地图状态
        baiduMap.setMapStatus(mMapStatusUpdate);
        addMark(latLng);
    }

    /**
     * The icon is rendered from the inflated mark_view_layout. Each call adds a new overlay and
     * keeps only the latest one in marker.
     */
    private void addMark(LatLng latLng) {
        //定义Maker坐标点
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromView(LayoutInflater.from(mContext).
                        inflate(R.layout.mark_view_layout, null));
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap)
                .draggable(false);
        // 动画效果
        ((MarkerOptions) option).animateType(MarkerOptions.MarkerAnimateType.drop);
        // 在地图上添加Marker，并显示
        marker = (Marker) baiduMap.addOverlay(option);
    }

    /**
     * Passes the current and target coordinates as strings, latitude before longitude, to
     * MapUtil.getGaoDeMapUri. Both mCurrentLatLng and latLng must be set before this runs.
     */
    final void naviByGaode() {
        MapUtil.getGaoDeMapUri(mContext, String.valueOf(mCurrentLatLng.latitude),
                String.valueOf(mCurrentLatLng.longitude),
                String.valueOf(latLng.latitude),
                String.valueOf(latLng.longitude));
    }

    /**
     * Passes both points through MapUtil.gaoDeToBaidu and reads index 0 and index 1 of each result
     * as latitude and longitude for MapUtil.getBaiduMapUri. Both points must be set before this
     * runs.
     */
    final void naviByBaidu() {
        double[] locationArray = MapUtil.gaoDeToBaidu(mCurrentLatLng.latitude, mCurrentLatLng.longitude);
        double[] endLocationArray = MapUtil.gaoDeToBaidu(latLng.latitude, latLng.longitude);
        MapUtil.getBaiduMapUri(
                mContext,
                String.valueOf(locationArray[0]),
                String.valueOf(locationArray[1]),
                String.valueOf(endLocationArray[0]),
                String.valueOf(endLocationArray[1]));
    }

    //初始化导航软件
    private void initMapArray() {
        // The first package name is checked first, so when both apps are installed the array is
        // [first label, second label] and sheet row 0 maps to naviByGaode.
        List<String> nameList = new ArrayList<>();
        if (MapUtil.isInstallByRead("com.autonavi.minimap")) {
            nameList.add("高德地图");
        }
        if (MapUtil.isInstallByRead("com.baidu.BaiduMap")) {
            nameList.add("百度地图");
        }
        // Copies the list into a plain array of exactly its size. With no apps installed the array
        // has length 0, which toNavi treats as the empty case.
        int size = nameList.size();
        naviAppNames = new String[size];
        for (int i = 0; i < size; i++) {
            naviAppNames[i] = nameList.get(i);
        }
    }

    //去导航
    public void toNavi() {
        // When no navigation app was found, shows a toast and opens no dialog.
        if (naviAppNames == null || naviAppNames.length == 0) {
            showToast("请安装高德地图或者百度地图!");
            return;
        }
        // The dialog rows are naviAppNames itself, so a row's pos is a direct index into it.
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, naviAppNames, null);
        dialog.isTitleShow(false);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Dispatch compares the stored label with the same literals used in initMapArray;
                // a label matching neither does nothing.
                String naviAppName = naviAppNames[pos];
                if (naviAppName.equals("高德地图")) {
                    naviByGaode();
                } else if (naviAppName.equals("百度地图")) {
                    naviByBaidu();
                }


            }
        });
        dialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        //在fragment执行onResume时执行mapview.onResume()，实现地图生命周期管理
        if (mapview != null) {
            mapview.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Stops location before destroying the map view. Setting mapview to null makes any later
        // onPause or onResume skip the map calls.
        if (mapview != null && locationClient != null) {
            //停止定位
            locationClient.stop();
            //取消定位图层
            baiduMap.setMyLocationEnabled(false);
            //在fragment执行onDestroy时执行mapview.onDestroy()，实现地图生命周期管理
            mapview.onDestroy();
            mapview = null;
        }
        super.onDestroy();
    }

    /**
     * Bound to R.id.navigation through the binding class's debounced listener.
     */
    @OnClick(R.id.navigation)
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.navigation:
                toNavi();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //在fragment执行onPause时执行mapview.onPause()，实现地图生命周期管理
        if (mapview != null) {
            mapview.onPause();
        }
    }


    /**
     * Request hooks return null, 0 or nothing: this fragment supplies no URL, parameters or
     * response handling of its own.
     */
    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected void onSuccess(String response) {

    }

    @Override
    protected void onFailure(String error) {

    }

    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected org.json.JSONObject getJsonParams() {
        return null;
    }
}
