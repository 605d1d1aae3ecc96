/*
 * Lets the user pick a place on a Baidu map and a sending range, then hands both back to the
 * hosting activity as JSON. A location client delivers fixes to the inner listener. The first
 * usable fix centres the map, installs a map-status listener and runs a nearby search, and every
 * later pan or zoom that finishes searches again around the new centre. Results from nearby or
 * in-city keyword searches arrive in onGetPoiResult, which fills the address list with the first
 * entry selected. The confirm button reads the list selection index and the range string, which
 * these callbacks and the tabs share, to build the result.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.hongbao.SendHongBaoData;
import com.garrorix.yiqihong.bean.hongbao.poi.HBPointItemTwo;
import com.garrorix.yiqihong.ui.adapter.hongbao.PoiAddressAdapterTwo;
import com.garrorix.yiqihong.ui.base.NewsRefreshFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extends the list fragment base but uses only its recyclerView and its header. The map, the
 * address list and the range tabs all live in the header view, and most base hooks return null,
 * zero or false.
 */
public class PoiFragmentTwo extends NewsRefreshFragment<String> implements OnGetPoiSearchResultListener {
    //自定义定位图标
    private static final int accuracyCircleFillColor = 0xAAFFFF88;
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;
    /**
     * Created on the first successful search and reused afterwards. Null means no results have
     * arrived yet, which the confirm and centre-icon handlers check before reading data.
     */
    PoiAddressAdapterTwo addressAdapter;
    TextView infoWindowTitle;
    TextView infoWindowDesc;
    LinearLayout infoWindowLayout;
    /**
     * Index into addressAdapter's data of the chosen place. Item clicks set it, and it is reset to
     * 0 when new results replace the list, matching the item marked selected.
     */
    int currentAddressSelect = 0;
    /**
     * Range sent with the result, one of RADIUS, DISTRICT, CITY, PROVINCE or COUNTRY as set by the
     * range tabs. The default matches the three-kilometre tab.
     */
    String currentRangeSelect = "RADIUS";
    TextView cityTxt;//市
    TextView provinceTxt;//省
    TextView districtTxt;//县、县级市、区
    TextView threeKilTxt;//三公里
    TextView countryTxt;//国家
    /**
     * Map centre after the last finished pan or zoom; it stays null until the first map-status
     * change completes.
     */
    LatLng currentLatLng;
    String searchKeyword;
    //view
    private TextureMapView mapview;
    private LinearLayout threeKilLL;
    private LinearLayout districtLL;
    private LinearLayout cityLL;
    private LinearLayout provinceLL;
    private LinearLayout countryLL;
    EditTextRegular poi_title_input;
    ImageView poi_dingwei;
    private ImageView centerImage;
    private TextViewRegular poi_ok;
    private ImageView poi_title_back;

    View countryView;
    View provinceView;
    View cityView;
    View districtView;
    View threeKilView;

    //数据
    SendHongBaoData sendHongBaoData;
    //百度地图
    BaiduMap baiduMap;
    /**
     * Set only by addMarkerInScreenCenter. When it exists, the map-status listener moves it to
     * each new centre.
     */
    Marker marker;
    LocationClient locationClient;
    InfoWindow infoWindow;
    private PoiSearch mPoiSearch = null;
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * True until a usable fix has been handled. The locate button sets it back so the next fix
     * recentres the map and searches again.
     */
    boolean firstLocate = true;
    /**
     * Empty until the first usable fix, and overwritten by every later one. Keyword searches use
     * it as the city to search in.
     */
    private String currentCity = "";

    @Override
    protected View createHeaderView() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.head_poi_two, null);
        mapview = headerView.findViewById(R.id.poi_mapview);
        threeKilLL = headerView.findViewById(R.id.threeKilLL);
        threeKilTxt = headerView.findViewById(R.id.threeKilTxt);
        threeKilView = headerView.findViewById(R.id.threeKilView);
        //
        districtLL = headerView.findViewById(R.id.districtLL);
        districtTxt = headerView.findViewById(R.id.districtTxt);
        districtView = headerView.findViewById(R.id.districtView);
        //
        cityLL = headerView.findViewById(R.id.cityLL);
        cityTxt = headerView.findViewById(R.id.cityTxt);
        cityView = headerView.findViewById(R.id.cityView);
        //
        provinceLL = headerView.findViewById(R.id.provinceLL);
        provinceTxt = headerView.findViewById(R.id.provinceTxt);
        provinceView = headerView.findViewById(R.id.provinceView);
        //
        countryLL = headerView.findViewById(R.id.countryLL);
        countryTxt = headerView.findViewById(R.id.countryTxt);
        countryView = headerView.findViewById(R.id.countryView);
        //
        poi_title_input = headerView.findViewById(R.id.poi_title_input);
        poi_dingwei = headerView.findViewById(R.id.poi_dingwei);
        centerImage = headerView.findViewById(R.id.centerImage);
        poi_ok = headerView.findViewById(R.id.poi_ok);
        poi_title_back = headerView.findViewById(R.id.poi_title_back);
        //
        initMap();
        initListener();
        //
        return headerView;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        /***************数据初始化****************/
        String info = getTransmitInfo();
        // Treats both empty text and the literal text "null" as no data; for example, a
        // transmitted "null" yields a fresh SendHongBaoData instead of a parse result. Either way
        // the field is non-null afterwards.
        if (!TextUtils.isEmpty(info) && !info.equals("null")) {
            sendHongBaoData = JSONObject.parseObject(info, SendHongBaoData.class);
        } else {
            sendHongBaoData = new SendHongBaoData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mapview is nulled in onDestroy, so this guard skips the map once it has been destroyed.
        if (mapview != null) {
            mapview.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases in order: stop fixes, turn off the location layer, destroy the map view, clear
        // the reference so onResume and onPause skip it, then destroy the search object.
        if (mapview != null && locationClient != null) {
            locationClient.stop();
            baiduMap.setMyLocationEnabled(false);
            mapview.onDestroy();
            mapview = null;
            mPoiSearch.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapview != null) {
            mapview.onPause();
        }
    }

    /**************************************************
     * 初始化地图
     ***************************************************/
    private void initMap() {
        // baiduMap must be fetched first because initMapView and the location setup both act on
        // it.
        baiduMap = mapview.getMap();
        initMapView();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMyLocationEnabled(true);
        //初始化定位
        locationClient = new LocationClient(mContext);
        initLocation();
        // The listener is registered before start so that fixes delivered after start reach it;
        // with the scan span set in initLocation it then runs repeatedly.
        locationClient.registerLocationListener(myListener); //注册监听函数
        locationClient.start();
        locationClient.requestLocation();
        /*******POI初始化*******/
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);

    }

    private void initLocation() {
        // The options ask for repeated high-accuracy fixes in bd09ll coordinates, the system the
        // Baidu map uses, with address data so the fix's city can be read into currentCity.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        option.setScanSpan(1000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认不杀死
        option.setOpenGps(true);// 可选，默认false，设置是否开启Gps定位
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集Crash信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        locationClient.setLocOption(option);
    }

    /**
     * 地图控件设置
     */
    private void initMapView() {
        // Hides the compass, scale and zoom buttons and moves the logo to the bottom right.
        baiduMap.getUiSettings().setCompassEnabled(false);
        mapview.showScaleControl(false);
        mapview.showZoomControls(false);
        mapview.setLogoPosition(LogoPosition.logoPostionRightBottom);

    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // On any error status the list is left as it was and only a toast is shown.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            //获取POI检索结果
            List<HBPointItemTwo> data = new ArrayList<>();
            for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                PoiInfo poiInfo = poiResult.getAllPoi().get(i);
                HBPointItemTwo item = new HBPointItemTwo();
                // Only the first result is marked selected, which is consistent with
                // currentAddressSelect being 0 for a new list.
                if (i == 0) {
                    item.isSelect = true;
                }
                item.poiInfo = poiInfo;
                data.add(item);
            }
            initAdapter(data);
        } else {
            Toast.makeText(mContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        // Re-enables the locate button that its click handler disabled. This runs on success and
        // failure alike, so the button stays disabled until some search result arrives.
        poi_dingwei.setEnabled(true);
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * The base class's list plumbing is not used here. The layout manager and adapter are attached
     * in initAdapter when the first results arrive, and the request hooks below return empty
     * values because the list is filled only from map searches.
     */
    @Override
    protected LinearLayoutManager createLayoutManager() {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return null;
    }

    @Override
    protected List<String> parseList(String response) {
        return null;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected void onRequestMessage(String response) {

    }

    @Override
    protected Map<String, String> buildParams() {
        return null;
    }

    /**
     * 显示结果
     */
    private void initAdapter(List<HBPointItemTwo> data) {
        // The first call builds the adapter, its click handler and the layout manager. Later calls
        // swap in the new data and scroll back to the top.
        if (addressAdapter == null) {
            addressAdapter = new PoiAddressAdapterTwo(R.layout.item_poi_address, data);
            addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clears every flag before setting the tapped one, so exactly one item is
                    // marked. currentAddressSelect records the same index for the confirm button.
                    for (HBPointItemTwo item : addressAdapter.getData()) {
                        item.isSelect = false;
                    }
                    addressAdapter.getData().get(position).isSelect = true;
                    addressAdapter.notifyDataSetChanged();
                    currentAddressSelect = position;
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(addressAdapter);
        } else {
            recyclerView.smoothScrollToPosition(0);
            // After the data is swapped the index goes back to 0. For example, if row 3 was chosen
            // before a new search, the confirm button would otherwise read row 3 of the new list
            // while row 0 is shown selected.
            addressAdapter.setNewData(data);
            //新结果默认选中第一项
            currentAddressSelect = 0;
        }
    }

    /**
     * 检索
     */
    public void searchNearbyProcess(LatLng latLng) {
        // Looks for shops within 3000 metres of the point, nearest first; the 3000 matches the
        // three-kilometre range tab. The results replace the list through onGetPoiResult.
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption()
                .keyword("商铺")
                .sortType(PoiSortType.distance_from_near_to_far)
                .location(latLng)
                .radius(3000)
                .scope(1);
        mPoiSearch.searchNearby(nearbySearchOption);
    }

    @Override
    protected org.json.JSONObject buildJsonParams() {
        return null;
    }

    @Override
    protected int getRequestMethod() {
        return 0;
    }

    @Override
    protected View createFooterView() {
        return null;
    }

    /**
     * Pull-to-refresh and load-more stay off because the list is filled only by map searches.
     */
    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    /**
     * 显示中心点图标
     */
    private void addMarkerInScreenCenter(LatLng latLng) {
        //定制Marker图标
        final BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                .fromView(LayoutInflater.from(mContext).inflate(R.layout.mark_current_layout, null));
        // The 0.8, 0.8 anchor ties the icon's lower right area to the point, and the z-index of 20
        // keeps it above overlays drawn with lower values.
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(mCurrentMarker)
                .zIndex(20).anchor(0.8f, 0.8f).position(latLng).flat(true)
                .draggable(false);
        // Stored so that the map-status listener can move this marker to each new centre instead
        // of adding another.
        marker = (Marker) (baiduMap.addOverlay(option));
    }

    /**
     * 信息窗口视图
     */
    final View getInfoWindowView() {
        // Inflated once and reused, so the title and description views are bound only on the first
        // call. Both the marker and the centre-icon handlers call this before setting text on
        // infoWindowTitle.
        if (infoWindowLayout == null) {
            infoWindowLayout = (LinearLayout) View.inflate(mContext, R.layout.info_window, null);
            infoWindowTitle = (TextView) infoWindowLayout.findViewById(R.id.info_window_title);
            infoWindowDesc = (TextView) infoWindowLayout.findViewById(R.id.info_window_desc);
        }
        return infoWindowLayout;
    }

    /**
     * 设置监听
     */
    private void initListener() {
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The window shows the first result's name, not data of the clicked marker.
                // Returning false leaves the click unconsumed.
                infoWindow = new InfoWindow(getInfoWindowView(), marker.getPosition(), -47);
                infoWindowTitle.setText(addressAdapter.getData().get(0).poiInfo.getName());
                baiduMap.showInfoWindow(infoWindow);
                return false;
            }
        });
        //定位当前
        poi_dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps. Otherwise it disables the button until the next
                // search result, clears every overlay and resets firstLocate so the next usable
                // fix recentres the map and searches.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (locationClient != null) {
                    poi_dingwei.setEnabled(false);
                    baiduMap.clear();
                    firstLocate = true;
                    locationClient.start();
                }
            }
        });
        //相机在移动，点击中心图标
        centerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to show until a search has produced at least one result. The
                // window is placed at the last finished map centre and shows the first result's
                // address.
                if (addressAdapter == null || addressAdapter.getData().isEmpty()) {
                    return;
                }
                infoWindow = new InfoWindow(getInfoWindowView(), currentLatLng, -47);
                infoWindowTitle.setText(addressAdapter.getData().get(0).poiInfo.getAddress());
                baiduMap.showInfoWindow(infoWindow);
            }
        });
        //输入框的时候，直接获取地址对应经纬度

        initInputEdit();
        //设置发送范围
        initRangeListener();
        //完成
        poi_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // Without results there is no place to return, so a toast is shown and the screen
                // stays open.
                if (addressAdapter == null || addressAdapter.getData().size() <= 0) {
                    showToast("定位失败");
                    return;
                }
                if (sendHongBaoData != null) {
                    // All three place fields come from the item at currentAddressSelect; for
                    // example, if the user tapped the third row, index 2 supplies the address,
                    // longitude and latitude. The scope field takes the current range tab string.
                    sendHongBaoData.address = addressAdapter.getData().get(currentAddressSelect).poiInfo.address;
                    sendHongBaoData.scope = currentRangeSelect;
                    sendHongBaoData.longitude = String.valueOf(addressAdapter.getData().get(currentAddressSelect).poiInfo.location.longitude);
                    sendHongBaoData.latitude = String.valueOf(addressAdapter.getData().get(currentAddressSelect).poiInfo.location.latitude);
                    // The merchant form reads the place's province, city and district under these names.
                    PoiInfo place = addressAdapter.getData().get(currentAddressSelect).poiInfo;
                    // The region keys are put on this JSON copy only, so sendHongBaoData itself
                    // gains no region fields.
                    final JSONObject answer = (JSONObject) JSON.toJSON(sendHongBaoData);
                    answer.put("limitProvince", place.province);
                    answer.put("limitCity", place.city);
                    answer.put("limitDistrict", place.area);
                    //传给父Activity,关闭返回
                    MyApp.getInstance().runOnMainUi(new Runnable() {
                        @Override
                        public void run() {
                            NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_select_area, answer.toJSONString());
                            back();
                        }
                    });
                }
            }
        });
        //返回
        poi_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    private void initInputEdit() {
        poi_title_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Enter triggers an in-city search with the trimmed text and the key is consumed;
                // other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {//修改回车键功能
                    searchKeyword = poi_title_input.getText().toString().trim();
                    poiAddress(searchKeyword);
                    return true;
                }
                return false;
            }
        });
    }

    final void poiAddress(String searchKeyword) {
        // Hides the keyboard, then searches the typed keyword within currentCity. The results
        // replace the list through onGetPoiResult, just as a nearby search does.
        MousekeTools.hideSoftInputWindow(mContext);
        mPoiSearch.searchInCity(new PoiCitySearchOption()
                .city(currentCity)
                .keyword(searchKeyword)
                .scope(1));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its state into the same bundle.
        mapview.onSaveInstanceState(outState);
    }

    /**************************************************
     * -----------定位功能
     ****************************************************/
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // With a 1000 ms scan span this fires about once a second. Every successful fix
            // refreshes the location data and currentCity, which in-city keyword searches use.
            // Failed fixes are skipped, so firstLocate stays set until a usable fix arrives.
            if (location.getLocType() != BDLocation.TypeGpsLocation
                    && location.getLocType() != BDLocation.TypeNetWorkLocation
                    && location.getLocType() != BDLocation.TypeOffLineLocation) {
                return;
            }
            LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());
            // The accuracy comes from the fix's radius, and the direction is a fixed 100.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius()) //此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            baiduMap.setMyLocationData(locData);
            currentCity = location.getCity();
            baiduMap.setMyLocationEnabled(false);
            // Only the first usable fix after start, or after a locate tap, moves the camera. It
            // animates to the fix at zoom 15, sets the map-status listener (which replaces any
            // earlier one) and searches around the fix.
            if (firstLocate) {
                firstLocate = false;
                LatLng centerLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(centerLatLng).zoom(15.0f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                    @Override
                    public void onMapStatusChangeStart(MapStatus mapStatus) {
                        // Hides an open info window as soon as panning or zooming starts, since
                        // the window is pinned to the previous position.
                        if (infoWindow != null) {
                            baiduMap.hideInfoWindow();
                        }
                    }

                    @Override
                    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

                    }

                    @Override
                    public void onMapStatusChangeFinish(MapStatus mapStatus) {
                        // When movement ends, the new centre becomes currentLatLng and a fresh
                        // nearby search runs there. This keeps the list describing the point under
                        // the map centre.
                        if (marker != null) {
                            marker.setPosition(mapStatus.target);
                        }
                        currentLatLng = mapStatus.target;
                        searchNearbyProcess(mapStatus.target);
                    }

                    @Override
                    public void onMapStatusChange(MapStatus mapStatus) {

                    }
                });
                //检索周边地址
                searchNearbyProcess(centerLatLng);
                if (location.getLocType() == BDLocation.TypeGpsLocation
                        || location.getLocType() == BDLocation.TypeNetWorkLocation
                        || location.getLocType() == BDLocation.TypeOffLineLocation) {
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                }
            }
        }
    }

    /**
     * 位置范围
     */
    private void initRangeListener() {
        // Each of the five tabs highlights its own label with text_color_read, resets the other
        // four labels, shows only its own indicator view and stores its range string. Tapping the
        // selected tab again leaves the same state.
        threeKilLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threeKilTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_read));
                districtTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                cityTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                provinceTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                countryTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                threeKilView.setVisibility(View.VISIBLE);
                districtView.setVisibility(View.INVISIBLE);
                cityView.setVisibility(View.INVISIBLE);
                provinceView.setVisibility(View.INVISIBLE);
                countryView.setVisibility(View.INVISIBLE);
                currentRangeSelect = "RADIUS";
            }
        });

        // District tab; stores DISTRICT.
        districtLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threeKilTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                districtTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_read));
                cityTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                provinceTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                countryTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                threeKilView.setVisibility(View.INVISIBLE);
                districtView.setVisibility(View.VISIBLE);
                cityView.setVisibility(View.INVISIBLE);
                provinceView.setVisibility(View.INVISIBLE);
                countryView.setVisibility(View.INVISIBLE);
                currentRangeSelect = "DISTRICT";
            }
        });

        // City tab; stores CITY.
        cityLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threeKilTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                districtTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                cityTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_read));
                provinceTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                countryTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                threeKilView.setVisibility(View.INVISIBLE);
                districtView.setVisibility(View.INVISIBLE);
                cityView.setVisibility(View.VISIBLE);
                provinceView.setVisibility(View.INVISIBLE);
                countryView.setVisibility(View.INVISIBLE);
                currentRangeSelect = "CITY";
            }
        });

        // Province tab; stores PROVINCE.
        provinceLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threeKilTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                districtTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                cityTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                provinceTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_read));
                countryTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                threeKilView.setVisibility(View.INVISIBLE);
                districtView.setVisibility(View.INVISIBLE);
                cityView.setVisibility(View.INVISIBLE);
                provinceView.setVisibility(View.VISIBLE);
                countryView.setVisibility(View.INVISIBLE);
                currentRangeSelect = "PROVINCE";
            }
        });

        // Country tab; stores COUNTRY, the widest range.
        countryLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threeKilTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                districtTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                cityTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                provinceTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                countryTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_read));
                threeKilView.setVisibility(View.INVISIBLE);
                districtView.setVisibility(View.INVISIBLE);
                cityView.setVisibility(View.INVISIBLE);
                provinceView.setVisibility(View.INVISIBLE);
                countryView.setVisibility(View.VISIBLE);
                currentRangeSelect = "COUNTRY";
            }
        });
    }
}
