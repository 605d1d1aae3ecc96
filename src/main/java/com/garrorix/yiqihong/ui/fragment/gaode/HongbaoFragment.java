/*
 * Shows nearby red-packet items as markers on an AMap map centred on the device location, and
 * sends taps on markers and buttons to a dialog or to other screens. initData forwards the saved
 * state to the map view and registers the fragment as the map's LocationSource. AMap then calls
 * activate, which starts an AMapLocationClient. The first successful location result with a
 * non-empty country draws a 3000 m circle, sets the zoom and loads page 1 through
 * getHongbaoByPage. addMarkers turns each returned item into a marker and maps marker id to list
 * index in markerIndexes, which showHBDialog uses to find the tapped item; refresh, relocation and
 * notifications page through results or reload the current page.
 */
package com.garrorix.yiqihong.ui.fragment.gaode;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.hongbao.hbad.HBItem;
import com.garrorix.yiqihong.bean.hongbao.hbad.HBItemBean;
import com.garrorix.yiqihong.bean.hongbao.hbad.RedPackOrderInfo;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.ui.activity.StartActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.HongbaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.SendHbActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.WechatHBActivity;
import com.garrorix.yiqihong.ui.activity.myself.hbstatus.HBStatusMainActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MyCityActivity;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.ScreenUtil;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.dialog.HongbaoDialog;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在地图上展示附近红包的页面
 */
public class HongbaoFragment extends LBNormalFragment implements LocationSource, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.mapview)
    TextureMapView mapview;
    @BindView(R.id.fm_hb_city_user_head)
    ImageView fmHbCityUserHead;
    @BindView(R.id.fm_hb_city_name)
    TextViewRegular fmHbCityName;
    @BindView(R.id.fm_hb_city_area)
    TextViewRegular fmHbCityArea;
    @BindView(R.id.fm_hb_city)
    TextView fmHbCity;
    @BindView(R.id.fm_hongbao_weixin)
    ImageView fmHongbaoWeixin;
    @BindView(R.id.fm_hongbao_send)
    ImageView fmHongbaoSend;
    @BindView(R.id.fm_hongbao_open)
    ImageView fmHongbaoOpen;
    @BindView(R.id.fm_hongbao_refresh)
    ImageView fmHongbaoRefresh;
    @BindView(R.id.fm_hongbao_relocation)
    ImageView fmHongbaoRelocation;
    @BindView(R.id.screen_title)
    TextViewRegular screenTitle;
    @BindView(R.id.title_right_btn)
    RelativeLayout titleRightBtn;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Obtained in init and used again by setUpMap, so init must assign it before calling setUpMap.
     */
    private UiSettings mUiSettings;//定义一个UiSettings对象

    AMap aMap;
    /**
     * Lets only one location result trigger the initial centring and load; initData sets it back
     * to true, and the first successful result clears it.
     */
    boolean isFirst = true;
    /**
     * Position of the first successful location result, and it is not changed by later results;
     * addMarkers computes every random offset from this point.
     */
    LatLng locationlatLng;
    /**
     * Scratch position that addMarkers reuses for each item in turn.
     */
    private LatLng latLng;
    /**
     * Becomes non-null once the circle is drawn, which makes later circel calls return early.
     */
    CircleOptions circleOptions;
    /**
     * Maps Marker.getId() to the index of that marker's item in hbItems; addMarkers rebuilds it
     * for every page.
     */
    Map<String, Integer> markerIndexes;

    private GeocodeSearch geocoderSearch;
    /**
     * Set by activate and cleared by deactivate; location results are acted on only while it is
     * non-null.
     */
    OnLocationChangedListener locationChangedListener;
    /**
     * One-based page number sent to the server.
     */
    private int currentPage = 1;
    private String addressName;
    /**
     * Latest location result, whether it succeeded or not; stays null until the first callback,
     * and the request methods return early while it is null.
     */
    AMapLocation aMapLocation;
    /**
     * Stays at 9999 until the first successful response replaces it with the server's page count.
     */
    int totalPage = 9999;
    List<Marker> markers;
    List<HBItem> hbItems;
    /**
     * Created on first use and reused, so its item and listener are replaced on every marker tap.
     */
    HongbaoDialog hongbaoDialog;
    /**
     * Last clicked marker, kept so that a touch on the map can hide its info window.
     */
    Marker selectedMarker;

    /**
     * Runs at start-up and for notification types 2 and 3; it only hands off to the base class's
     * refreshUserInfo.
     */
    private void syncMyCityBtn() {
        refreshUserInfo();
    }


    @Override
    protected void updateUserInfo() {
        super.updateUserInfo();
        // Fills the header with the user's nickname, city and a circular avatar; with no user,
        // both labels show the literal text "null" and the avatar is left as it was.
        if (getUser() != null) {
            YQHUser yqhUser = getUser();
            fmHbCityName.setText(yqhUser.nickname);
            fmHbCityArea.setText(yqhUser.city);
            ImageTools.getGlideImageLoader().showCircleImage(
                    mContext, fmHbCityUserHead, yqhUser.headimgurl, null);
        } else {
            fmHbCityName.setText("null");
            fmHbCityArea.setText("null");
        }
    }

    /**
     * 显示圆圈
     *
     * @param latlng
     */
    final void circel(LatLng latlng, int radius) {
        // Only the first call draws anything, so the map keeps one circle however often this runs.
        // The radius is in metres, and the location listener passes 3000.
        if (circleOptions != null) {
            return;
        }
        circleOptions = new CircleOptions();
        aMap.addCircle(circleOptions.center(latlng)
                .radius(radius)//半径
                .fillColor(YQHColor.getColor(mContext, R.color.transparent_4))
                .strokeColor(YQHColor.getColor(mContext, R.color.pg_red))
                .strokeWidth(1));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The map view must receive the saved state before init calls getMap on it.
        mapview.onCreate(savedInstanceState);// 此方法必须重写
        isFirst = true;
        init();
        syncMyCityBtn();
    }

    /**
     * Takes markers off the map but leaves the list and markerIndexes in place; addMarkers empties
     * and refills both when the next page arrives.
     */
    private void clearMarkers() {
        // All markers in the markers list are removed here, whether or not they are on screen.
        if (markers == null) return;
        List<Marker> latestMarker = markers;
        for (int i = 0; i < latestMarker.size(); i++) {
            Marker marker = latestMarker.get(i);
            marker.remove();
        }
    }

    /**
     * 刷新
     *
     * @param isFirst
     */
    final void getAllHongbao(boolean isFirst) {
        // Needs a stored location. With isFirst true it restarts at page 1; otherwise it moves one
        // page on and wraps to 1 when currentPage equals totalPage. Example: with totalPage 3,
        // page 2 goes to 3, and page 3 goes back to 1.
        if (aMapLocation == null) return;
        // The map stays empty of red-packet markers until the response arrives; a failed request
        // leaves it empty.
        clearMarkers();
        if (isFirst) {
            currentPage = 1;
        } else {
            if (currentPage == totalPage) {
                currentPage = 1;
            } else {
                currentPage++;
            }
        }
        getHongbaoByPage(currentPage);
    }

    /**
     * 重新加载当前页面
     */
    private void reloadCurrentPage() {
        // Same guard as getAllHongbao, but it keeps the page number; notification type 17 uses it
        // to redraw the page on screen.
        if (aMapLocation == null) return;
        clearMarkers();
        getHongbaoByPage(currentPage);
    }

    /**
     * Builds the JSON body from the stored location and the current user, then posts it with this
     * fragment's request tag. A successful response updates totalPage and draws markers, while the
     * unsuccessful and error callbacks do nothing.
     */
    private void getHongbaoByPage(int pageIndex) {
        double longitude = aMapLocation.getLongitude();
        double latitude = aMapLocation.getLatitude();
        YQHUser user = getUser();
        JSONObject jsonObject = new JSONObject();
        try {
            if (user != null) {
                // userId is sent as a number, so it must hold a decimal long; the field is left
                // out when no user is logged in.
                jsonObject.put("userId", Long.parseLong(user.userId == null ? "" : user.userId));
            }
            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);
            // The page number is sent as a string, for example "2".
            jsonObject.put("pageNumber", pageIndex + "");
            if (aMapLocation != null) {
                // The location's administrative names go out as the limit fields next to the
                // coordinates.
                jsonObject.put("limitCountry", aMapLocation.getCountry());
                jsonObject.put("limitProvince", aMapLocation.getProvince());
                jsonObject.put("limitCity", aMapLocation.getCity());
                jsonObject.put("limitDistrict", aMapLocation.getDistrict());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpTools.sendJsonRequest(
                U.getHongBaoListUrl(),
                myPGTag,
                3,
                jsonObject,
                new YQHStringCallBack() {
                    @Override
                    public void onPgSuccess(String response) {
                        // fastjson maps the body onto HBItemBean; only a response whose isSuccess
                        // is true changes state.
                        HBItemBean hbItemEnty = JSON.parseObject(response, HBItemBean.class);
                        if (hbItemEnty != null) {
                            if (hbItemEnty.isSuccess()) {
                                // The server's page count is what getAllHongbao uses to decide
                                // when to wrap back to page 1.
                                totalPage = hbItemEnty.data.totalPage;
                                addMarkers(hbItemEnty.data.dataArray);
                            }
                        }
                    }

                    @Override
                    public void onPgUnSuccess(String response) {

                    }

                    @Override
                    public void onPgError(String error) {

                    }
                }
        );
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化地图
     */
    private void init() {
        // Hides the zoom buttons and the compass and sets the logo position before the listeners
        // are wired in setUpMap.
        aMap = mapview.getMap();
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setLogoPosition(0);
        mUiSettings.setZoomControlsEnabled(false);//设置缩放按钮是否隐藏
        mUiSettings.setCompassEnabled(false);
        setUpMap();
    }


    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Registering the fragment as location source and then enabling the my-location layer is
        // what makes AMap call activate, which starts location updates.
        aMap.setLocationSource(this);// 设置定位监听
        mUiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        // Geocoder results are delivered to this fragment, whose geocode callbacks are empty.
        geocoderSearch = new GeocodeSearch(mContext);
        geocoderSearch.setOnGeocodeSearchListener(this);
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false keeps the map's own marker-click behaviour in addition to the
                // dialog.
                selectedMarker = marker;
                showHBDialog(marker);
                return false;
            }
        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                PGLog.e("onMapLoaded");
            }
        });
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any touch on the map hides the info window of the last clicked marker.
                if (aMap != null) {
                    if (selectedMarker != null) {
                        if (selectedMarker.isInfoWindowShown()) {
                            selectedMarker.hideInfoWindow();
                        }
                    }
                }
            }
        });
    }

    /**
     * 弹出红包信息
     *
     * @param marker
     */
    final void showHBDialog(Marker marker) {
        // Markers missing from markerIndexes return with no dialog.
        if (hongbaoDialog == null) hongbaoDialog = new HongbaoDialog(mContext);
        Integer index = markerIndexes.get(marker.getId());
        if (index == null) return;
        HBItem item = hbItems.get(index);
        if (item != null) {
            PGLog.e("showHBDialog => " + item.redPackOrderInfo.address);
        }

        // An opened item still gets the dialog, after the toast.
        if (item.redPackOrderInfo.opened.equals("YES")) {
            showToast("此红包已打开过");
        }

        hongbaoDialog.setHbItem(item);
        // On open with a logged-in user, the tapped marker switches to the opened icon and the
        // detail screen gets the item as JSON; without a user, the start screen opens.
        hongbaoDialog.setLisener(new HongbaoDialog.OnOpenLisener() {
            @Override
            public void open() {
                if (getUser() != null) {
                    marker.setAnchor(0.5f, 0.5f);
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.little_hongbao));
                    MousekeTools.disNextActivity(mContext, HongbaoDetailActivity.class, JSON.toJSONString(item), "");
                } else {
                    openActivity(StartActivity.class, "", "");
                }
            }
        });
        hongbaoDialog.show();

    }

    /**
     * 在地图上添加红包标记
     *
     * @param items
     */
    final void addMarkers(List<HBItem> items) {

        // hbItems now holds the page just received, so each index stored in markerIndexes is a
        // position in this list. Both collections are emptied before they are refilled, and a null
        // list leaves them empty.
        hbItems = items;
        if (markers == null) {
            markers = new ArrayList<Marker>();
        }
        markers.clear();

        if (markerIndexes == null) {
            markerIndexes = new HashMap<>();
        }
        markerIndexes.clear();
        if (items == null) return;
        MarkerOptions options;
        Marker marker;
        int size = items.size();
        // Each item gets one marker. Its coordinates are overwritten in place, so hbItems, and the
        // JSON later sent to the detail screen, carry the displayed position and not the server's.
        for (int i = 0; i < size; i++) {
            RedPackOrderInfo item = items.get(i).redPackOrderInfo;
            latLng = new LatLng(item.latitude, item.longitude);
            if (item != null) {
                // The first item always takes the else branch and is placed at a random offset
                // from locationlatLng; later items keep the server position unless one of the
                // tests below moves them.
                if (i > 0) {

                    Log.e("11111111111111111", "--------1---------");
                    // Item i is compared with every later item. For each one within 300 m, latLng
                    // still holds item i's server position, so nSpace equals space (at most 300),
                    // isX is false and the loop ends after one pass: one random move per nearby
                    // later item.
                    for (int t = i + 1; t < size; t++) {
                        Log.e("11111111111111111", "--------2---------");
                        RedPackOrderInfo tItem = items.get(t).redPackOrderInfo;
                        LatLng tLatLng = new LatLng(tItem.latitude, tItem.longitude);
                        float space = AMapUtils.calculateLineDistance(latLng, tLatLng);
                        if (space > 300) {
                            continue;
                        } else {
                            while (true) {
                                //随机生成偏移量
                                Random random = new Random();
                                // nextInt(4) returns 0 to 3, so one of the four diagonal points
                                // 0.0001 degrees from locationlatLng is picked, and the default
                                // case never runs.
                                switch (random.nextInt(4)) {
                                    case 0:
                                        item.latitude = locationlatLng.latitude + Double.valueOf(0.0001);
                                        item.longitude = locationlatLng.longitude + Double.valueOf((double) 0.0001);
                                        break;
                                    case 1:
                                        item.latitude = locationlatLng.latitude + Double.valueOf(0.0001);
                                        item.longitude = locationlatLng.longitude - Double.valueOf((double) 0.0001);
                                        break;
                                    case 2:
                                        item.latitude = locationlatLng.latitude - Double.valueOf(0.0001);
                                        item.longitude = locationlatLng.longitude + Double.valueOf((double) 0.0001);
                                        break;
                                    case 3:
                                        item.latitude = locationlatLng.latitude - Double.valueOf(0.0001);
                                        item.longitude = locationlatLng.longitude - Double.valueOf((double) 0.0001);
                                        break;
                                    default:
                                        break;
                                }
                                float nSpace = AMapUtils.calculateLineDistance(latLng, tLatLng);
                                boolean isX = nSpace > 300;
                                boolean isY = AMapUtils.calculateLineDistance(locationlatLng, tLatLng) < 3000;
                                if (!(isX & isY)) {
                                    break;
                                }
                            }
                        }
                    }

                    // Both icons are centred on the position; "YES" in opened selects the opened
                    // icon.
                    options = new MarkerOptions();
                    if (item.opened.equals("YES")) {
                        options.anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.little_hongbao));
                    } else {
                        options.anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_hongbao_small));
                    }

                    // Distance is measured from the server position held in latLng. Items more
                    // than 3000 m from the first location result are moved to a random point near
                    // it.
                    if (AMapUtils.calculateLineDistance(locationlatLng, latLng) > 3000) {
                        Log.e("11111111111111111", "--------4---------");
                        //随机生成偏移量
                        Random random = new Random();
                        int radom = random.nextInt(4);

                        // Each axis offset is nextInt(27)/2000, from 0 to 0.013 degrees; for
                        // example 10 gives 0.005 degrees, about 555 m of latitude.
                        Double randomLongitude = random.nextInt(27) / 2000.0;
                        Double randomLatitude = random.nextInt(27) / 2000.0;
                        switch (radom) {
                            case 0:
                                item.latitude = locationlatLng.latitude + randomLatitude;
                                item.longitude = locationlatLng.longitude + randomLongitude;
                                break;
                            case 1:
                                item.latitude = locationlatLng.latitude + randomLatitude;
                                item.longitude = locationlatLng.longitude - randomLongitude;
                                break;
                            case 2:
                                item.latitude = locationlatLng.latitude - randomLatitude;
                                item.longitude = locationlatLng.longitude + randomLongitude;
                                break;
                            case 3:
                                item.latitude = locationlatLng.latitude - randomLatitude;
                                item.longitude = locationlatLng.longitude - randomLongitude;
                                break;
                            default:
                                break;
                        }
                    }
                    // Uses the last coordinates written to the item, so a move for distance over
                    // 3000 m overrides a move for nearby items.
                    latLng = new LatLng(item.latitude, item.longitude);
                    //添加mark
                    marker = aMap.addMarker(options);
                    marker.setPosition(latLng);
                    markers.add(marker);
                    // Each item adds exactly one marker, so index i in markerIndexes matches both
                    // hbItems and markers.
                    markerIndexes.put(marker.getId(), i);
                } else {
                    Log.e("11111111111111111", "--------5---------");
                    Log.e("11111111111111111", "--------6---------");
                    //随机生成偏移量
                    Random random = new Random();
                    int radom = random.nextInt(4);

                    // Same offset range as the far-item case: up to 0.013 degrees on each axis,
                    // with signs picked by radom.
                    Double randomLongitude = random.nextInt(27) / 2000.0;
                    Double randomLatitude = random.nextInt(27) / 2000.0;
                    switch (radom) {
                        case 0:
                            item.latitude = locationlatLng.latitude + randomLatitude;
                            item.longitude = locationlatLng.longitude + randomLongitude;
                            break;
                        case 1:
                            item.latitude = locationlatLng.latitude + randomLatitude;
                            item.longitude = locationlatLng.longitude - randomLongitude;
                            break;
                        case 2:
                            item.latitude = locationlatLng.latitude - randomLatitude;
                            item.longitude = locationlatLng.longitude + randomLongitude;
                            break;
                        case 3:
                            item.latitude = locationlatLng.latitude - randomLatitude;
                            item.longitude = locationlatLng.longitude - randomLongitude;
                            break;
                        default:
                            break;
                    }
                    latLng = new LatLng(item.latitude, item.longitude);
                    PGLog.e("latitude => " + item.latitude);
                    PGLog.e("longitude => " + item.longitude);
                    //添加mark
                    options = new MarkerOptions();
                    if (item.opened.equals("YES")) {
                        options.anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.little_hongbao));
                    } else {
                        options.anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_hongbao_small));
                    }
                    marker = aMap.addMarker(options);
                    marker.setPosition(latLng);
                    markers.add(marker);
                    PGLog.e("marker ID => " + marker.getId());
                    markerIndexes.put(marker.getId(), i);
                }
            }
        }
    }

    /**
     * Builds bounds that contain every given marker position and animates the camera to fit them,
     * with 11 px of padding.
     */
    private void addAllMarkers(List<Marker> markers) {
        LatLngBounds.Builder latlngBoundsBuilder = new LatLngBounds.Builder();
        for (int i = 0; i < markers.size(); i++) {
            latlngBoundsBuilder.include(markers.get(i).getPosition());
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latlngBoundsBuilder.build(), 11));
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int i) {

    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }


    /**
     * 响应逆地理编码
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // Asynchronous reverse geocoding within 200 m in AMap coordinates; the result goes to
        // onRegeocodeSearched, which is empty.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * Converts a marker's map position into the services-package point type that RegeocodeQuery
     * takes.
     */
    private LatLonPoint getLatLonPoint(Marker marker) {
        LatLng position = marker.getPosition();
        return new LatLonPoint(position.latitude, position.longitude);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        // The map view needs each host lifecycle call forwarded, and the bound view is checked for
        // null first.
        if (mapview != null) mapview.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapview != null) mapview.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapview != null) mapview.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapview != null) mapview.onDestroy();
    }

    //初始化AMapLocationClient,并调用startLocation方法开始定位,并返回定位结果
    public AMapLocationClient mlocationClient = null;
    /**
     * activate creates this option together with the client; deactivate discards the client, so a
     * non-null client means location updates are running.
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Every result is stored in aMapLocation before any check, so later requests use the
        // newest coordinates and place names even if the result failed.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            aMapLocation = amapLocation;
            int type = amapLocation.getLocationType();
            double latitude = amapLocation.getLatitude();
            double longitude = amapLocation.getLongitude();
            float accuracy = amapLocation.getAccuracy();
            String address = amapLocation.getAddress();
            String country = amapLocation.getCountry();
            String province = amapLocation.getProvince();
            String city = amapLocation.getCity();
            String district = amapLocation.getDistrict();
            String street = amapLocation.getStreet();
            String streetNum = amapLocation.getStreetNum();
            String cityCode = amapLocation.getCityCode();
            String adCode = amapLocation.getAdCode();
            String aoiName = amapLocation.getAoiName();
            String buildingId = amapLocation.getBuildingId();
            String floor = amapLocation.getFloor();

            if (locationChangedListener != null) {

                // A result with an empty country or an error code leaves isFirst true, so the next
                // result tries again.
                if (isFirst && !TextUtils.isEmpty(country)) {

                    if (amapLocation.getErrorCode() == 0) {
                        isFirst = false;

                        PGLog.e(JSON.toJSONString(amapLocation));
                        // The circle and every marker offset are based on this first successful
                        // position.
                        locationlatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        circel(locationlatLng, 3000);
                        // Zooms here, then resetCurrentLocation moves the camera again with the
                        // same zoom and loads page 1.
                        float r = getZoomByRadius();
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(r));
                        //重新定位（同时获取红包）
                        resetCurrentLocation();
                    } else {
                        String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                    }
                }
            }
        }
    };

    /**
     * 重置当前位置
     */
    final void resetCurrentLocation() {
        // Centres on the latest stored location, not on locationlatLng, with the screen-based zoom
        // and no tilt or bearing, then loads page 1.
        if (aMapLocation == null) return;
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(
                        new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()),
                        getZoomByRadius(),
                        0f,
                        0f
                )
        ));
        getAllHongbao(true);

    }

    /**
     * Stores AMap's listener and builds the location client only once, in high-accuracy mode;
     * results arrive in mLocationListener.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationChangedListener = listener;
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(mContext);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(mLocationListener);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
            PGLog.e("startLocation");
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener stops results from being handled, and nulling the client lets the
        // next activate build a new one.
        locationChangedListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    /**
     * 根据屏幕大小，选择地图缩放值
     *
     * @return
     */
    final float getZoomByRadius() {
        // zoom = 13 + (width - 720) * 0.8 / 720. A 720 px screen gives 13, 1080 px gives 13.4 and
        // 1440 px gives 13.8.
        float zoom = (float) (13 + (ScreenUtil.getScreenWidth() - 720) * 0.8 / 720);
        PGLog.e("zoom => " + zoom);
        return zoom;

    }

    /**
     * The base class's request hooks are left empty; this fragment sends its own request in
     * getHongbaoByPage.
     */
    @Override
    protected String getRequestUrl() {
        return null;
    }

    @Override
    protected JSONObject getRequestParams() {
        return null;
    }

    @Override
    protected int getRequestMethod() {
        return 0;
    }

    @Override
    protected Map<String, String> getRequestHeaders() {
        return null;
    }

    @Override
    protected void onRequestSuccess(String response) {
    }

    @Override
    protected void onRequestError(String error) {

    }


    @Override
    public void notifyAllActivity(NotifyInfo bean) {
        super.notifyAllActivity(bean);
        // Types 2 and 3 refresh the header, and 17 reloads the current page. Types 20 and 21 add
        // one share or browse to each in-memory item whose redPocketId matches bean.info; type 20
        // then moves to the next page, whose response replaces hbItems.
        switch (bean.type) {
            case 2://刷新城市区域
                syncMyCityBtn();
                break;
            case 3:
                syncMyCityBtn();
                break;
            case 17:
                reloadCurrentPage();
                break;
            case 20://分享官方红包
                String appShareRedPockedId = bean.info;
                // An empty id or an empty item list ends handling with no reload.
                if (TextUtils.isEmpty(appShareRedPockedId)) return;
                if (hbItems == null) return;
                if (hbItems.size() == 0) return;
                for (HBItem i : hbItems) {
                    if (i.redPackOrderInfo.redPocketId.equals(appShareRedPockedId)) {
                        i.redPackOrderInfo.appShareCount++;
                    }
                }
                getAllHongbao(false);

                break;
            case 21://浏览官方红包
                String appBroswerRedPockedId = bean.info;
                if (TextUtils.isEmpty(appBroswerRedPockedId)) return;
                if (hbItems == null) return;
                if (hbItems.size() == 0) return;
                for (HBItem i : hbItems) {
                    if (i.redPackOrderInfo.redPocketId.equals(appBroswerRedPockedId)) {
                        i.redPackOrderInfo.appBrowseCount++;
                    }
                }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_hongbao;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @OnClick({R.id.fm_hb_city, R.id.fm_hongbao_relocation, R.id.fm_hongbao_refresh, R.id.fm_hongbao_weixin, R.id.fm_hongbao_send, R.id.fm_hongbao_open, R.id.title_right_btn})
    public void onViewClicked(View view) {
        // Taps that the fast-click filter rejects are dropped. Relocation goes back to page 1 and
        // refresh moves to the next page. The three red-packet buttons send a logged-out user to
        // the start screen, the city button opens for anyone, and the title's right button does
        // nothing.
        if (NoFastClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.fm_hongbao_relocation://重新定位
                resetCurrentLocation();
                break;
            case R.id.fm_hongbao_refresh://刷新
                getAllHongbao(false);
                break;
            case R.id.fm_hongbao_weixin://微信红包
                if (getUser() != null) {
                    openActivity(WechatHBActivity.class, "", "朋友圈红包");
                } else {
                    openActivity(StartActivity.class, "", "");
                }
                break;
            case R.id.fm_hongbao_send://发红包
                if (getUser() != null) {
                    openActivity(SendHbActivity.class, "", MousekeTools.getTextFromResId(R.string.hb_send_title));
                } else {
                    openActivity(StartActivity.class, "", "");
                }
                break;
            case R.id.fm_hongbao_open://打开红包
                if (getUser() != null) {
                    openActivity(HBStatusMainActivity.class, "", "");
                } else {
                    openActivity(StartActivity.class, "", "");
                }
                break;
            case R.id.title_right_btn:
                break;
            case R.id.fm_hb_city://选择城市
                openActivity(MyCityActivity.class, "", "我的主城");
                break;
        }
    }


}
