/*
 * Shows a map with a red-pack marker and offers navigation to it through whichever of the Gaode or
 * Baidu map apps is installed. onInitView forwards the saved state to the map view, configures the
 * map with this fragment as its location source and parses the transmitted order JSON. Registering
 * as location source makes the map call activate, which starts a location client whose successful
 * fixes, taken only while GPS is enabled, become lastLocation and drive the my-location dot. The
 * marker is added once the map has loaded, and toNavi uses lastLocation and the order coordinates
 * as start and destination. The base-class request hooks are left empty because no network request
 * is made.
 */
package com.garrorix.yiqihong.ui.fragment.gaode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.hongbao.hbad.RedPackOrderInfo;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.MapUtil;
import com.garrorix.yiqihong.view.flyco.dialog.listener.OnOperItemClickL;
import com.garrorix.yiqihong.view.flyco.dialog.widget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GaodePositionFragment extends LBNormalFragment implements LocationSource, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.mapview)
    TextureMapView mapview;
    /**
     * Obtained from mapview in init.
     */
    AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Set by activate and nulled by deactivate, so fixes reach the map only between those calls.
     */
    OnLocationChangedListener locationChangedListener;
    private GeocodeSearch geocoderSearch;
    private String addressName;
    /**
     * Stays null when no info was transmitted, in which case addMarker draws nothing.
     */
    private RedPackOrderInfo redPackOrderInfo;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_map;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // Forwards the saved state to the map view before init reads its map; later lifecycle
        // calls are forwarded in the overrides below.
        mapview.onCreate(savedInstanceState);
        init();
        String info = getTransmitInfo();
        if (!TextUtils.isEmpty(info)) {
            // latitude and longitude of the parsed order serve as the marker position and the
            // navigation destination.
            redPackOrderInfo = JSON.parseObject(info, RedPackOrderInfo.class);
        }
        initMapArray();
    }

    final void addMarker() {
        // addMarker runs from the map-loaded callback and bails out when no order was transmitted.
        if (redPackOrderInfo == null) {
            return;
        }


        // Despite its name this is simply the order's single point.
        LatLng southwestLatLng = new LatLng(redPackOrderInfo.latitude, redPackOrderInfo.longitude);
        //标记属性
        MarkerOptions markerOptions = new MarkerOptions();
        // Anchor 0.5,0.5 centres the icon on the point.
        markerOptions.anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_hongbao_small));

        // The marker is created without a position and placed on the next line.
        Marker oMarker = aMap.addMarker(markerOptions);
        oMarker.setPosition(southwestLatLng);

    }

    public void toNavi() {
        // naviAppNames is filled in onInitView; an empty array means neither map app was detected.
        if (naviAppNames == null || naviAppNames.length == 0) {
            showToast("请安装高德地图或者百度地图!");
        } else {
            ActionSheetDialog dialog = new ActionSheetDialog(mContext, naviAppNames, null);
            dialog.isTitleShow(false);
            dialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The sheet is built from naviAppNames, so position indexes straight into it
                    // and the label is matched by the same strings initMapArray added.
                    String appType = naviAppNames[position];
                    if (appType.equals("高德地图")) {
                        naviByGaode();
                    } else if (appType.equals("百度地图")) {
                        naviByBaidu();
                    }
                }
            });
            dialog.show();
        }
    }

    final void naviByGaode() {
        // lastLocation is null until a fix arrives while GPS is on; navigation waits for it.
        if (lastLocation == null) {
            showToast("正在定位,请稍后再试!");
            return;
        }
        // Reads redPackOrderInfo, so this path needs order info to have been transmitted.
        MapUtil.getGaoDeMapUri(mContext, String.valueOf(lastLocation.getLatitude()),
                String.valueOf(lastLocation.getLongitude()),
                String.valueOf(redPackOrderInfo.latitude),
                String.valueOf(redPackOrderInfo.longitude));
    }

    final void naviByBaidu() {

        if (lastLocation == null) {
            showToast("正在定位,请稍后再试!");
            return;
        }
        //百度地图需要将高德坐标转换为百度坐标
        double[] nowLocation = MapUtil.gaoDeToBaidu(lastLocation.getLatitude(), lastLocation.getLongitude());
        double[] endLocation = MapUtil.gaoDeToBaidu(redPackOrderInfo.latitude, redPackOrderInfo.longitude);
        // Indexes 0 and 1 of each converted pair are passed in the same order as the latitude and
        // longitude given to gaoDeToBaidu.
        MapUtil.getBaiduMapUri(mContext, String.valueOf(nowLocation[0]),
                String.valueOf(nowLocation[1]),
                String.valueOf(endLocation[0]),
                String.valueOf(endLocation[1]));

    }

    /**
     * Labels of detected navigation apps, at most two, with Gaode first when both are present.
     */
    String[] naviAppNames;

    private void initMapArray() {
        List<String> sports = new ArrayList<String>();
        // Each detected package adds the label that toNavi later compares against.
        if (MapUtil.isInstallByRead("com.autonavi.minimap")) {
            sports.add("高德地图");
        }
        if (MapUtil.isInstallByRead("com.baidu.BaiduMap")) {
            sports.add("百度地图");
        }
        // The list size fixes the array length, for example 1 when only Baidu is present.
        int size = sports.size();
        naviAppNames = new String[size];
        for (int i = 0; i < size; i++) {
            naviAppNames[i] = sports.get(i);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 初始化amap对象
     */
    private void init() {
        aMap = mapview.getMap();
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setCompassEnabled(false);
        // Registering this fragment as location source before enabling my-location means the map
        // calls activate here, which starts the location client.
        aMap.setLocationSource(this);
        mUiSettings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        // Results would arrive in onGeocodeSearched and onRegeocodeSearched, both of which do
        // nothing.
        geocoderSearch = new GeocodeSearch(mContext);
        geocoderSearch.setOnGeocodeSearchListener(this);

        // The marker is deferred until the map reports it has loaded.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                addMarker();

            }
        });
    }


    /**
     * 同步地图的生命周期
     */
    @Override
    public void onResume() {
        super.onResume();
        // mapview is null-checked here before resuming.
        if (mapview != null) {
            mapview.onResume();
        }
    }


    /**
     * 同步地图的生命周期
     */
    @Override
    public void onPause() {
        super.onPause();
        mapview.onPause();
    }

    /**
     * 保存地图状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
    }

    /**
     * This fragment makes no request, so these base-class hooks return null, 0 or nothing.
     */
    @Override
    protected JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected void onSuccess(String dataStr) {

    }

    @Override
    protected void onFailure(String errorMsg) {

    }


    /**
     * LocationSource--->开始定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Stored so mLocationListener can push fixes to the map's my-location dot.
        locationChangedListener = listener;
        // Each activate builds a fresh client; deactivate destroys it.
        getCurrentLocationLatLng();
    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // While GPS is reported off, callbacks are ignored entirely and lastLocation keeps its
            // previous value.
            if (MyApp.getInstance().YQHGpsAdapter.isGpsEnabled(mContext)) {
                // Only error code 0 counts as a fix; a failed callback leaves lastLocation and the
                // dot unchanged.
                if (aMapLocation.getErrorCode() == 0) {
                    lastLocation = aMapLocation;
                }
                if (locationChangedListener != null && aMapLocation.getErrorCode() == 0) {
                    locationChangedListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                }
            }
        }

    };

    /**
     * Null until the first successful fix; both navigation methods check it.
     */
    AMapLocation lastLocation;

    /**
     * 开始高德定位
     */
    private void getCurrentLocationLatLng() {
        // Uses the fragment's context; unlike GaodeGpsAdapter, no interval is set on the option
        // here.
        mlocationClient = new AMapLocationClient(mContext);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(mLocationListener);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * LocationSource--->停止定位
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulling the client lets deactivate run again safely and the next activate start from
        // scratch.
        mlocationClient = null;
    }

    // 声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient = null;
    // 声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Geocode callbacks are registered in init but ignore their results.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    }
}
