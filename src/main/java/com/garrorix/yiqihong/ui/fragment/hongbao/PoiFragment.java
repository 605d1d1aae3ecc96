/*
 * Map point picker: it shows a map with a marker pinned at the screen centre, a list of place
 * suggestions and a row of distance tags, and on confirm sends the collected upload data as JSON
 * to the activity and closes. A location fix moves the camera to the user and places the centre
 * marker. Every finished camera move is reverse-geocoded, and the result fills uploadData and
 * seeds a new suggestion search that refills the list. Clicking a list item or marker moves the
 * map to that item, with the flags click, isFirst and firstPoi deciding which callbacks act.
 * mapView is found in createHeaderView, which has to run before initData calls mapView.onCreate
 * and init.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.bean.hongbao.HBUploadData;
import com.garrorix.yiqihong.bean.hongbao.poi.HBPoiItem;
import com.garrorix.yiqihong.bean.poi.DistanceTag;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.hongbao.PoiAddressAdapter;
import com.garrorix.yiqihong.ui.base.RefreshFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.ScreenUtil;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 地图选点页面
 */
public class PoiFragment extends RefreshFragment<HBPoiItem> implements LocationSource, GeocodeSearch.OnGeocodeSearchListener {


    /**
     * Options of the most recent centre marker, rebuilt on each call to addMarkerInScreenCenter.
     */
    private MarkerOptions markerOption;
    List<Marker> markers;
    OnLocationChangedListener mListener;
    PoiAddressAdapter addressAdapter;
    ImageView locateButton;
    HBUploadData uploadData;
    HBPoiItem selectedPoi;
    private GeocodeSearch geocoderSearch;
    String inputStr;
    EditTextRegular searchInput;
    TextViewRegular okButton;
    /**
     * Radius in metres used for limitRadiusSize; stays 3000 until a distance tag is clicked.
     */
    int radius = 3000;
    InputtipsQuery inputtipsQuery;
    ImageView backButton;
    TagFlowLayout distanceLayout;
    /**
     * Map point whose address is being looked up; set by addMarkerInScreenCenter and
     * onCameraChangeFinish and read by selectAddressFromMid, so it has to be set before any
     * reverse-geocode result arrives.
     */
    LatLonPoint centerPoint;
    TextureMapView mapView;
    AMap aMap;
    List<DistanceTag> distanceTags;
    TagAdapter distanceAdapter;
    RelativeLayout mapViewLayout;
    DistanceTag distanceSelect;
    /**
     * Allows one suggestion search seeded from a location fix; it becomes false after the first
     * fix that succeeds with a country and is never set back.
     */
    boolean firstPoi = true;
    /**
     * Set by a list item click so that the next searchPoi call is skipped once, which keeps the
     * clicked list and its selection in place.
     */
    boolean click = false;

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * Reads the transmitted JSON into uploadData and falls back to an empty object when the string
     * is empty or parsing yields null, so later code can write its fields without a null check.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        enableHeaderView(true);
        String uploadStr = getTransmitInfo();
        if (!TextUtils.isEmpty(uploadStr)) {
            uploadData = JSON.parseObject(uploadStr, HBUploadData.class);
        }
        if (uploadData == null) {
            uploadData = new HBUploadData();
        }
        // mapView is assigned only in createHeaderView, so the header must already exist here or
        // this call fails.
        mapView.onCreate(savedInstanceState);
        // Ensures the first location fix centres the map and places the centre marker.
        isFirst = true;
        init();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        // Builds the list adapter over mDataList, the same list that searchPoi fills and the
        // marker click handler searches.
        addressAdapter = new PoiAddressAdapter(mContext, R.layout.item_poi_address, mDataList);
        addressAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object itemData, int position) {
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // Set before the already-selected check, so even a repeated click on the selected
                // item skips the next search.
                click = true;
                selectedPoi = (HBPoiItem) itemData;
                PGLog.e(JSON.toJSONString(selectedPoi));
                // An item that is already selected triggers no map move or list refresh.
                if (selectedPoi.isSelect) {
                    return;
                }
                selectedPoi.isSelect = true;
                // Moves the camera to the item's point, which places a new centre marker there and
                // starts a reverse geocode of that point.
                resetMidPosition();
                // Leaves exactly one selected item: the clicked position becomes true and every
                // other item becomes false.
                int size = mDataList.size();
                for (int i = 0; i < size; i++) {
                    HBPoiItem poiItem = mDataList.get(i);
                    if (i == position) {
                        poiItem.isSelect = true;
                    } else {
                        poiItem.isSelect = false;
                    }
                }

                addressAdapter.notifyDataSetChanged(mDataList);
                // Zoom depends only on screen width (see getZoomByRadius).
                aMap.moveCamera(CameraUpdateFactory.zoomTo(getZoomByRadius()));

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object itemData, int position) {
                return false;
            }
        });
        return addressAdapter;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected View createHeaderView() {
        View headView = View.inflate(mContext, R.layout.head_poi, null);
        distanceLayout = (TagFlowLayout) headView.findViewById(R.id.poi_distance);
        searchInput = (EditTextRegular) headView.findViewById(R.id.poi_title_input);
        okButton = (TextViewRegular) headView.findViewById(R.id.poi_ok);
        backButton = (ImageView) headView.findViewById(R.id.poi_title_back);
        mapViewLayout = (RelativeLayout) headView.findViewById(R.id.poi_mapview_layout);

        locateButton = (ImageView) headView.findViewById(R.id.poi_dingwei);
        locateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // Clears the map and requests a fresh fix; the next successful fix recentres the
                // map because resetLocation sets isFirst again.
                resetLocation();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // Closes without sending uploadData to the activity.
                finishWithResult();
            }
        });
        mapView = (TextureMapView) headView.findViewById(R.id.poi_mapview);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // amapLocation stays null until the first location callback, so confirming before
                // any fix only shows a message.
                if (amapLocation == null) {
                    showToast("正在定位。。。");
                    return;

                }
                if (distanceSelect == null) {
                    showToast("请选择发布范围");
                    return;
                }
                // uploadData.address is filled only by selectAddressFromMid, so confirm does
                // nothing until a reverse geocode has succeeded.
                if (uploadData != null && !TextUtils.isEmpty(uploadData.address)) {
                    MyApp.getInstance().runOnMainUi(new Runnable() {
                        @Override
                        public void run() {
                            // Hands the serialized uploadData to the activity under code 16 on the
                            // main thread, then closes the page.
                            NotifyUtils.tellActivity2Do(16, JSON.toJSONString(uploadData));
                            finishWithResult();
                        }
                    });
                }
            }
        });
        initTagView();
        initInputEdit();
        return headView;
    }

    /**
     * Runs a suggestion search for the trimmed input when Enter is pressed and consumes the key so
     * no line break is typed.
     */
    private void initInputEdit() {
        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter arrives as both key-down and key-up events; both call poiAddress, and its
                // handler debounce leaves a single pending search.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    inputStr = searchInput.getText().toString().trim();
                    poiAddress();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Debounces search requests: any pending message 1000 is removed before a new one is posted
     * 100 ms later, so a burst of calls leaves only the last one. It also hides the soft keyboard.
     */
    final void poiAddress() {
        mHandler.removeMessages(1000);
        mHandler.sendEmptyMessageDelayed(1000, 100);
        MousekeTools.hideSoftInputWindow(mContext);
    }

    @Override
    protected View createFooterView() {
        return null;
    }

    @Override
    protected void searchPoi() {
        super.searchPoi();
        // One skip per click: the flag is cleared here and the next call searches normally.
        if (click) {
            click = !click;
            return;
        }

        // The list is emptied at once and refilled only when the async tips callback arrives,
        // using the current inputStr and cityName.
        mDataList.clear();
        PGLog.e("inputStr => " + inputStr);
        PGLog.e("cityName => " + cityName);
        inputtipsQuery = new InputtipsQuery(inputStr, cityName);
        Inputtips inputTips = new Inputtips(getActivity(), inputtipsQuery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {

            @Override
            public void onGetInputtips(List<Tip> tipList, int rCode) {
                PGLog.e("Tip => " + JSON.toJSONString(tipList));
                PGLog.e("errcode => " + rCode);
                // Only a result code of 1000 with a non-null list adds items; on any other code
                // the cleared list stays empty. Null tips are skipped, and each remaining tip is
                // wrapped in its own item.
                if (rCode == 1000 && tipList != null) {
                    for (Tip tip : tipList) {
                        if (tip == null) {
                            continue;
                        }
                        HBPoiItem hbPoiItem = new HBPoiItem();
                        hbPoiItem.tip = tip;
                        mDataList.add(hbPoiItem);
                    }
                    addressAdapter.notifyDataSetChanged(mDataList);
                }
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    /**
     * mDataList is filled here only by searchPoi, so these network and paging hooks supply no
     * params, URL, headers, parsing, title or page size.
     */
    @Override
    protected JSONObject getExtraParams() {
        return null;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected Map<String, String> getHeaders() {
        return null;
    }

    @Override
    protected List<HBPoiItem> parseData(String response) {
        return null;
    }

    @Override
    protected void onLoadFailed(String msg) {}

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected int getPageSize() {
        return 0;
    }

    /**
     * Removes only the markers that getMapScreenMarkers returns, meaning those currently in the
     * visible screen area.
     */
    private void clearMarkers() {
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        for (int i = 0; i < mapScreenMarkers.size(); i++) {
            mapScreenMarkers.get(i).remove();
        }
    }

    /**
     * Draws one marker per item whose tip has a point, using the current-address icon for the
     * selected item and the plain icon for the rest. Each item is stored as JSON in the snippet so
     * the marker click handler can match it back to the list. A null list returns after markers is
     * created and before anything is cleared.
     */
    private void addMarkers(List<HBPoiItem> tips) {
        if (markers == null) {
            markers = new ArrayList<>();
        }
        if (tips == null) {
            return;
        }
        clearMarkers();

        int size = tips.size();
        for (int i = 0; i < size; i++) {
            HBPoiItem poiItem = tips.get(i);
            LatLonPoint point = poiItem.tip.getPoint();
            if (point != null) {
                PGLog.e("latitude => " + point.getLatitude());
                PGLog.e("longitude => " + point.getLongitude());
                LatLng position = new LatLng(point.getLatitude(), point.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.title("");
                if (poiItem.isSelect) {
                    markerOptions.anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_current_address));
                } else {
                    markerOptions.anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_address));
                }
                markerOptions.snippet(JSON.toJSONString(poiItem));
                Marker marker = aMap.addMarker(markerOptions);
                marker.setPosition(position);
                markers.add(marker);
            }
        }

    }

    /**
     * Animates the camera to fit every given marker, with 11 pixels of padding around the bounds.
     */
    private void addAllMarkers(List<Marker> listMarkers) {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (int i = 0; i < listMarkers.size(); i++) {
            Marker marker = listMarkers.get(i);
            boundsBuilder.include(marker.getPosition());
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 11));
    }

    Marker selectedMarker;


    /**
     * Pins a marker at the screen pixel of the camera target, so it stays at the centre while the
     * map is dragged, shows its info window, and reverse-geocodes that target as centerPoint.
     */
    private void addMarkerInScreenCenter() {
        LatLng locationTarget = aMap.getCameraPosition().target;
        centerPoint = new LatLonPoint(locationTarget.latitude, locationTarget.longitude);
        Point screenPosition = aMap.getProjection().toScreenLocation(locationTarget);
        markerOption = new MarkerOptions();
        markerOption.title("");
        markerOption.anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_current_address));
        Marker mLocationMarker = aMap.addMarker(markerOption);
        mLocationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        mLocationMarker.showInfoWindow();
        getAddress(centerPoint);
    }

    //发起逆地理编码查询
    final void getAddress(LatLonPoint latLonPoint) {
        if (latLonPoint != null) {
            PGLog.e("------------------" + JSON.toJSONString(latLonPoint));
        }
        // Reverse geocode within 200 metres in AMap coordinates; the result arrives asynchronously
        // in onRegeocodeSearched through the listener set in init.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Makes the fourth tag the default range: it needs at least four tags when the list is
     * non-empty, and it clears the first tag's flag.
     */
    private void initDistanceSelect() {
        if (distanceTags == null) {
            return;
        }
        if (distanceTags.size() > 0) {
            distanceTags.get(0).isSelect = false;
            distanceTags.get(3).isSelect = true;
            distanceSelect = distanceTags.get(3);
        }
    }

    final void resetMidPosition() {
        // Does nothing when the selected tip has no point, for example a suggestion without
        // coordinates.
        LatLonPoint point = selectedPoi.tip.getPoint();
        if (point != null) {
            move2ThisPosition(new LatLng(point.getLatitude(), point.getLongitude()));
        }
    }

    /**
     * Builds the distance tags, applies the default selection before the adapter first draws, and
     * renders selected tags red with white text and the rest with grey text.
     */
    private void initTagView() {
        distanceTags = DistanceTag.creatTags();
        initDistanceSelect();
        distanceAdapter = new TagAdapter<DistanceTag>(distanceTags) {
            @Override
            public View getView(FlowLayout parent, int position, DistanceTag item) {
                View tagView = View.inflate(parent.getContext(), R.layout.search_key_tag, null);
                TextViewRegular txtContent = tagView.findViewById(R.id.item_search_tag_txt);
                txtContent.setText(item.name);
                Log.e("1111111111111111", item.name + "------" +  item.isSelect);
                if (item.isSelect) {
                    txtContent.setBackgroundResource(R.drawable.bg_red_search_tag_cicle);
                    txtContent.setTextColor(YQHColor.getColor(mContext, R.color.pg_white));
                } else {
                    txtContent.setBackgroundResource(R.drawable.bg_factory_hot_tag_cicle);
                    txtContent.setTextColor(YQHColor.getColor(mContext, R.color.pg_black_6));
                }
                return tagView;
            }
        };
        distanceLayout.setAdapter(distanceAdapter);
        distanceLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                DistanceTag selectTag = distanceTags.get(position);
                int size = distanceTags.size();
                // Clicking the tag that is already selected changes nothing; a new tag updates
                // distanceSelect, the limit type in uploadData and radius, then redraws all tags.
                // The click is always consumed.
                if (!selectTag.isSelect) {
                    distanceSelect = selectTag;
                    uploadData.limitType = distanceSelect.limitType;
                    radius = distanceSelect.distance;
                    radius = selectTag.distance;

                    for (int i = 0; i < size; i++) {
                        DistanceTag tagItem = distanceTags.get(i);
                        if (i == position) {
                            tagItem.isSelect = true;
                        } else {
                            tagItem.isSelect = false;
                        }
                    }
                    distanceAdapter.notifyDataChanged();
                }
                return true;
            }
        });
        // Consumes long presses on the tag row so that no long-click action follows.
        distanceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

    }

    /**
     * Sets up the map: the zoom controls are shown, the compass and the my-location button are
     * hidden, and this fragment is registered as the location source. setMyLocationEnabled(true)
     * makes the map call activate, which starts location updates. It then registers the
     * reverse-geocode listener, the shared info window, marker clicks, map load and camera
     * listeners.
     */
    private void init() {
        aMap = mapView.getMap();

        mUiSettings = aMap.getUiSettings();
        mUiSettings.setLogoPosition(0);
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setCompassEnabled(false);

        aMap.setLocationSource(this);// 设置定位监听
        mUiSettings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);

        geocoderSearch = new GeocodeSearch(mContext);
        geocoderSearch.setOnGeocodeSearchListener(this);
        aMap.setInfoWindowAdapter(infoWindowAdapter);

        // Only markers whose snippet holds an item JSON (those from addMarkers) affect the list;
        // the centre marker has no snippet.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                selectedMarker = marker;
                String temp = marker.getSnippet();
                PGLog.e("temp => " + temp);
                if (!TextUtils.isEmpty(temp)) {
                    HBPoiItem item = JSON.parseObject(temp, HBPoiItem.class);
                    if (item != null) {
                        PGLog.e("item => " + JSON.toJSONString(item));
                        int size = mDataList.size();
                        // Stays 0 when no list item matches, so the list then scrolls to the top.
                        int clickIndex = 0;
                        for (int i = 0; i < size; i++) {
                            HBPoiItem hbPoiItem = mDataList.get(i);
                            PGLog.e("hbPoiItem => " + JSON.toJSONString(hbPoiItem));
                            // Every item is compared to the marker's item; each match is selected
                            // and the last matching index is used for the scroll.
                            if (HBPoiItem.isTheSameHBPoiItem(item, hbPoiItem)) {
                                hbPoiItem.isSelect = true;
                                clickIndex = i;
                            } else {
                                hbPoiItem.isSelect = false;
                            }
                        }

                        addressAdapter.notifyDataSetChanged(mDataList);
                        recyclerView.smoothScrollToPosition(clickIndex);

                        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                    }
                }

                // Returning false lets the map also run its default marker click handling.
                return false;
            }
        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                PGLog.e("onMapLoaded");
                // Once the map has loaded, a fresh location request recentres it on the user.
                resetLocation();
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {


            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                PGLog.e("onCameraChangeFinish");
                centerPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                PGLog.e("onCameraChangeFinish => " + cameraPosition.target.latitude + "---" + cameraPosition.target.longitude + "----");
                getAddress(centerPoint);
            }
        });
    }

    /**
     * One info window view shared by all markers, inflated on first use; its title is later
     * replaced with each reverse-geocoded address.
     */
    LinearLayout infoWindow;
    TextView infoWindowTitle;
    TextView infoWindowDesc;

    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            return getInfoWindowView(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return getInfoWindowView(marker);
        }
    };

    /**
     * Inflates the view only once, so the marker title is set only on that first call; later calls
     * return the same view unchanged.
     */
    final View getInfoWindowView(Marker marker) {
        if (infoWindow == null) {
            infoWindow = (LinearLayout) View.inflate(mContext, R.layout.info_window, null);
            infoWindowTitle = infoWindow.findViewById(R.id.info_window_title);
            infoWindowDesc = infoWindow.findViewById(R.id.info_window_desc);
            infoWindowTitle.setText(marker.getTitle());
        }
        return infoWindow;
    }

    private UiSettings mUiSettings;
    private AMapLocationClient mlocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Empty until a successful fix or a reverse geocode sets it; passed as the city of the
     * suggestion query.
     */
    String cityName = "";
    /**
     * True while the next successful fix should recentre the map; initData and resetLocation set
     * it, and the first such fix clears it.
     */
    boolean isFirst = true;

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(mContext);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(mLocationListener);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
            PGLog.e("startLocation");
        }
    }

    /**
     * Does nothing before activate or after deactivate, because the client is null then.
     * aMap.clear removes every marker, including the centre marker, until the new fix adds one.
     */
    final void resetLocation() {
        if (mlocationClient != null) {
            aMap.clear();
            isFirst = true;
            mlocationClient.startLocation();
        }
    }

    /**
     * Latest location result, set on every callback whether it succeeded or failed; a non-null
     * value lets the confirm button pass its first check.
     */
    AMapLocation amapLocation;

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            amapLocation = aMapLocation;//amapLocation为AMapLocation类实例，获取定位结果

            int type = aMapLocation.getLocationType();//获取当前定位结果来源
            double latitude = aMapLocation.getLatitude();//获取纬度
            double longitude = aMapLocation.getLongitude();//获取经度
            float accuracy = aMapLocation.getAccuracy();//获取精度信息
            //定位信息
            String temp = aMapLocation.getAddress();
            String country = aMapLocation.getCountry();//国家信息
            String province = aMapLocation.getProvince();//省信息
            String district = aMapLocation.getDistrict();//城区信息
            String streetNum = aMapLocation.getStreetNum();//街道门牌号信息
            String adCode = aMapLocation.getAdCode();//地区编码
            String aoiName = aMapLocation.getAoiName();//获取当前定位点的AOI信息
            String buildingId = aMapLocation.getBuildingId();//获取当前室内定位的建筑物Id
            String floorId = aMapLocation.getFloor();//获取当前室内定位的楼层
            // Seeds the search once: cityName comes from the fix, and the search text is the AOI
            // name, or the POI name when the AOI name is empty.
            if (firstPoi && !TextUtils.isEmpty(country) && aMapLocation.getErrorCode() == 0) {
                firstPoi = false;
                cityName = aMapLocation.getCity();//城市信息
                String inpu = aMapLocation.getAoiName();
                if (TextUtils.isEmpty(inpu)) {
                    inpu = aMapLocation.getPoiName();
                }
                inputStr = inpu;
                poiAddress();
            }

            // Recentres only while isFirst is set, a listener is attached and a country is
            // present. On error code 0 it shows the location dot, zooms and moves the camera to
            // the fix, which adds the centre marker. Failed fixes leave isFirst set, so a later
            // fix can still recentre.
            if (mListener != null && isFirst && !TextUtils.isEmpty(country)) {
                if (aMapLocation.getErrorCode() == 0) {
                    isFirst = false;
                    PGLog.e(JSON.toJSONString(aMapLocation));
                    //显示系统小蓝点
                    mListener.onLocationChanged(aMapLocation);


                    float zoom = getZoomByRadius();
                    PGLog.e("zoom => " + zoom);
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));


                    LatLng curLatlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    move2ThisPosition(curLatlng);
                } else {
                    //定位失败
                    String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                }
            }

        }
    };

    /**
     * Clearing first leaves only the new centre marker. The marker is placed by screen pixel after
     * the camera move, so it lands on the new target.
     */
    final void move2ThisPosition(LatLng latLng) {
        aMap.clear();
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        addMarkerInScreenCenter();
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    /**
     * Zoom depends only on screen width, not on radius: 720 px gives 0.8*0/720 = 0, so 18.0; 1080
     * px gives 0.8*360/720 = 0.4, so 18.4; 540 px gives -0.2, so 17.8.
     */
    final float getZoomByRadius() {
        int screenWidth = ScreenUtil.getScreenWidth();
        double each = 0.8 * (screenWidth - 720) / 720;
        float zoomX = (float) (18 + each);
        PGLog.e("zoom => " + zoomX);
        return zoomX;
    }

    //响应逆地理编码
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // rCode is not checked here; any non-null result is handled.
        if (regeocodeResult != null) {
            selectAddressFromMid(regeocodeResult);
        }
    }

    /**
     * Builds uploadData from the reverse-geocoded centre, using centerPoint for coordinates and
     * the geocoder for country, province, city and district. The first AOI name, when present,
     * becomes the search text, and poiAddress queues a new search. address takes the clicked
     * item's tip name when selectedPoi is set and the formatted address otherwise.
     */
    private void selectAddressFromMid(RegeocodeResult result) {
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
        if (regeocodeAddress != null) {
            PGLog.e("selectAddressFromMid RegeocodeAddress 不为空 ");
            String addressName = regeocodeAddress.getFormatAddress();
            PGLog.e("selectAddressFromMid => " + addressName + "---" + click);
            //设置地址
            List<AoiItem> aois = regeocodeAddress.getAois();
            if (aois != null && !aois.isEmpty()) {
                inputStr = aois.get(0).getAoiName();
            }
            cityName = regeocodeAddress.getCity();
            poiAddress();
            if (infoWindow != null && infoWindowDesc != null) {
                infoWindowTitle.setText(addressName);
            }

            uploadData.longitude = String.valueOf(centerPoint.getLongitude());
            uploadData.latitude = String.valueOf(centerPoint.getLatitude());
            // distanceSelect is set by initDistanceSelect whenever tags exist, but the null check
            // keeps the previous limitType when it is not.
            if (distanceSelect != null) {
                uploadData.limitType = distanceSelect.limitType;
            }
            uploadData.limitCountry = regeocodeAddress.getCountry();
            uploadData.limitProvince = regeocodeAddress.getProvince();
            uploadData.limitCity = regeocodeAddress.getCity();
            uploadData.limitDistrict = regeocodeAddress.getDistrict();
            uploadData.street = regeocodeAddress.getFormatAddress();
            if (selectedPoi != null) {
                uploadData.address = selectedPoi.tip.getName();
            } else {
                uploadData.address = regeocodeAddress.getFormatAddress();
            }
            uploadData.limitRadiusSize = String.valueOf(radius);
        } else {
            PGLog.e("selectAddressFromMid => address == null");
        }
    }

    /**
     * Fills uploadData from the selected item's point and name instead of the map centre, then
     * sends it to the activity under code 16 and closes. It expects selectedPoi with a point,
     * distanceSelect and a non-null address, and it does not check any of them.
     */
    private void selectAddressFromPoi(RegeocodeResult result) {
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
        uploadData.longitude = String.valueOf(selectedPoi.tip.getPoint().getLongitude());
        uploadData.latitude = String.valueOf(selectedPoi.tip.getPoint().getLatitude());
        uploadData.limitType = distanceSelect.limitType;
        uploadData.limitCountry = regeocodeAddress.getCountry();
        uploadData.limitProvince = regeocodeAddress.getProvince();
        uploadData.limitCity = regeocodeAddress.getCity();
        uploadData.limitDistrict = regeocodeAddress.getDistrict();
        uploadData.street = selectedPoi.tip.getName();
        uploadData.address = regeocodeAddress.getFormatAddress();
        uploadData.limitRadiusSize = String.valueOf(radius);
        MyApp.getInstance().runOnMainUi(new Runnable() {
            @Override
            public void run() {
                NotifyUtils.tellActivity2Do(16, JSON.toJSONString(uploadData));
                finishWithResult();
            }
        });
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        PGLog.e("selectAddressFromMid => " + geocodeResult + "---" + click + "----" + rCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view lifecycle calls follow the fragment's lifecycle.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
