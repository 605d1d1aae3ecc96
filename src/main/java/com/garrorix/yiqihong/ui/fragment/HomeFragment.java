/*
 * Runs the app's home screen: a map centred on the device with red-packet markers scattered around
 * it, a side drawer with the user's profile, wallet and membership, and banners for the nearest
 * activity countdown, system notices, city info and an unread-message badge. onInitView wires the
 * map, the location client and the listeners, then fires the first network requests. The first
 * valid fix in MyLocationListenner centres the map, draws a 1000 m circle and calls getHBList and
 * getLately. getHBList hands its response to addMarkers, which places each packet at a random
 * offset around currentLant and stores marker id to list index in markerIndexMap;
 * showHongBaoDialog uses that map to find the clicked packet in newBean. Each network callback
 * stores its result in a field and then calls the matching refreshPartNUiAction to redraw that
 * part of the screen.
 */
package com.garrorix.yiqihong.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.BaseRequest;
import com.garrorix.yiqihong.api.http.ExceptionHandle;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.api.push.Logger;
import com.garrorix.yiqihong.app.SPConst;
import com.garrorix.yiqihong.bean.CommonBean;
import com.garrorix.yiqihong.bean.NYBaseBean;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.hongbao.HBItemEmpty;
import com.garrorix.yiqihong.bean.hongbao.HBItemNewBean;
import com.garrorix.yiqihong.bean.hongbao.NewUserInfoBean;
import com.garrorix.yiqihong.bean.hongbao.NoticeBean;
import com.garrorix.yiqihong.bean.hongbao.OpenRedPacketBean;
import com.garrorix.yiqihong.bean.hongbao.activity.HBActivityListBean;
import com.garrorix.yiqihong.bean.message.MessageNumBean;
import com.garrorix.yiqihong.bean.mycity.CityInfoBean;
import com.garrorix.yiqihong.bean.mycity.UserIsBuyCityBean;
import com.garrorix.yiqihong.bean.user.VipBean;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.ui.activity.HbSendActivity;
import com.garrorix.yiqihong.ui.activity.MessageActivity;
import com.garrorix.yiqihong.ui.activity.RaiderWebActivity;
import com.garrorix.yiqihong.ui.activity.WebViewActivity;
import com.garrorix.yiqihong.ui.activity.coupon.MyCouponActivity;
import com.garrorix.yiqihong.ui.activity.find.FindActivity;
import com.garrorix.yiqihong.ui.activity.gaode.LocationBean;
import com.garrorix.yiqihong.ui.activity.hongbao.CouponHBDetailActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.HongBaoRainActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.HongbaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.LuckyHongBaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.OpenHongBaoActivity;
import com.garrorix.yiqihong.ui.activity.insurance.InsuranceActivity;
import com.garrorix.yiqihong.ui.activity.login.LoginStartActivity;
import com.garrorix.yiqihong.ui.activity.lucky.LuckyHallActivity;
import com.garrorix.yiqihong.ui.activity.lucky.MyLuckyActivity;
import com.garrorix.yiqihong.ui.activity.myself.SettingActivity;
import com.garrorix.yiqihong.ui.activity.myself.about.AboutUsActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MainCityNoticeActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MyCityActivity;
import com.garrorix.yiqihong.ui.activity.myself.myspace.PersonalSpaceActivity;
import com.garrorix.yiqihong.ui.activity.myself.wallet.WalletActivity;
import com.garrorix.yiqihong.ui.activity.qrcode.BuyMemberActivity;
import com.garrorix.yiqihong.ui.activity.qrcode.MyQrcodeActivty;
import com.garrorix.yiqihong.ui.activity.qrcode.RequestIncomeActivity;
import com.garrorix.yiqihong.ui.activity.qrcode.ScannerListener;
import com.garrorix.yiqihong.ui.adapter.find.FindListAdapter;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.hbstatus.HBGetActivity;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NetUtil;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.PreferenceUtil;
import com.garrorix.yiqihong.utils.RedUtils;
import com.garrorix.yiqihong.utils.ScreenUtil;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.MainCityView;
import com.garrorix.yiqihong.utils.TimeUtil;
import com.garrorix.yiqihong.api.broadcast.ListenerManager;
import com.garrorix.yiqihong.view.SmallPersonalView;
import com.garrorix.yiqihong.view.dialog.HongbaoDialog;
import com.garrorix.yiqihong.view.dialog.NewUserHongBaoDialog;
import com.garrorix.yiqihong.view.dialog.OpenTestMemberDialog;
import com.garrorix.yiqihong.view.flyco.dialog.listener.OnBtnClickL;
import com.garrorix.yiqihong.view.flyco.dialog.widget.MaterialDialog;
import com.garrorix.yiqihong.view.pop.MoreWindow;
import com.garrorix.yiqihong.view.pop.PopupMenuUtil;
import com.garrorix.yiqihong.view.textview.MarqueTextView;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import me.jessyan.autosize.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.nickNameTxt)
    TextView nickNameTxt;
    @BindView(R.id.sexImage)
    ImageView sexImage;
    @BindView(R.id.signatureTxt)
    TextView signatureTxt;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.dayMoneyTxt)
    TextView dayMoneyTxt;
    @BindView(R.id.walletMoneyTxt)
    TextView walletMoneyTxt;
    @BindView(R.id.dingweiImage)
    ImageView dingweiImage;
    @BindView(R.id.mapview)
    TextureMapView mapview;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.memberImage)
    ImageView memberImage;
    @BindView(R.id.memberLL)
    RelativeLayout memberLL;
    @BindView(R.id.memberTime)
    TextView memberTime;
    @BindView(R.id.smallPersonalView)
    SmallPersonalView smallPersonalView;
    @BindView(R.id.becomeMemberImage)
    ImageView becomeMemberImage;
    @BindView(R.id.myMoneyTxt)
    TextView myMoneyTxt;
    @BindView(R.id.RedRainLL)
    LinearLayout RedRainLL;
    @BindView(R.id.titleTxt)
    TextViewRegular titleTxt;
    @BindView(R.id.rainTimeTxt)
    TextViewRegular rainTimeTxt;

    @BindView(R.id.activityRl)
    RelativeLayout activityRl;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.sendHBrl)
    RelativeLayout sendHBrl;
    @BindView(R.id.angelImage)
    ImageView angelImage;

    @BindView(R.id.angleTipRl)
    RelativeLayout angleTipRl;
    @BindView(R.id.unRedMessageTxt)
    TextViewRegular unRedMessageTxt;
    @BindView(R.id.userCityRL)
    RelativeLayout userCityRL;
    @BindView(R.id.mainCityUserImage)
    ImageView mainCityUserImage;
    @BindView(R.id.mainCityTitle)
    TextView mainCityTitle;
    @BindView(R.id.mainCityView)
    MainCityView mainCityView;
    @BindView(R.id.becomeCityRl)
    RelativeLayout becomeCityRl;
    @BindView(R.id.noticeTxt)
    MarqueTextView noticeTxt;
    @BindView(R.id.gonggaoLL)
    LinearLayout noticeLL;
    @BindView(R.id.bottomSheet)
    BottomSheetLayout bottomSheet;

    /**
     * Taken from mapview in initMap. Every overlay, marker and camera call in this class goes
     * through it, so initMap must run before initListener or any location callback.
     */
    BaiduMap baiduMap;
    LocationClient locationClient;
    /**
     * Registered with locationClient in initMap. With the 3000 ms scan span set in initLocation,
     * it receives a fix roughly every three seconds.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Stays true until the first valid fix runs the one-time setup in MyLocationListenner. A
     * dingweiImage click sets it back to true when no circle is drawn, so the next fix runs that
     * setup again.
     */
    boolean isFirstLocation = true;
    /**
     * Toggled by angelImage. When true, showMapInLatlng and the first-fix setup tilt the map to
     * overlook -45, and showMapInLatlng also uses a fixed zoom of 18.
     */
    boolean isAngle = false;
    /**
     * Set by the thread in starAnimator after its one getHBList call, so a second starAnimator
     * call does not request the list again.
     */
    boolean isStopAnimator = false;
    /**
     * Guard for circel: once a circle is drawn, further circel calls do nothing until the location
     * listener resets the flag after a move of more than 200 m.
     */
    private boolean isAddCircle = false;

    /**
     * Latest valid fix, or null before the first one. getHBList, getLately, addMarkers,
     * markIsCircle and the angle and refresh buttons all read it.
     */
    LatLng currentLant;
    /**
     * Last getHBList response whose data was non-null. Marker indexes in markerIndexMap are
     * positions in newBean.data, because getHBList calls addMarkers with the same bean it stores
     * here.
     */
    HBItemNewBean newBean;
    MoreWindow moreWindow;
    FindListAdapter findListAdapter;
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The map view has to get its onCreate before initMap calls getMap. onResume, onPause,
        // onDestroy and onSaveInstanceState below pass the other lifecycle calls on to it.
        mapview.onCreate(mContext, savedInstanceState);
        initNavigation();
        // initMap must run before initListener, because initListener sets a click listener on the
        // baiduMap that initMap creates.
        initMap();
        initListener();
        initUserData();
        getWalletMoney();
        getSystemNotice();
        // Creates soundPool before starAnimator's getHBList can reach startMusic.
        initMusic();
        setMeesageUnReadListener();
        getCommonInfo();
        // The tip shows when the key is missing, because the default is true. Any tap handled by
        // clickView hides it and stores false.
        if (PreferenceUtil.getBoolean(SPConst.IS_FIRST_TIP, true)) {
            angleTipRl.setVisibility(View.VISIBLE);
        }
        getMyCityInfo();
        starAnimator();
    }

    /**
     * Runs getHBList once on a worker thread. The try only catches errors from creating or
     * starting the thread, not errors inside run. Since no fix may have arrived yet, the request
     * can go out without coordinates, as getHBList shows.
     */
    private void starAnimator() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!isStopAnimator) {
                        getHBList();
                        isStopAnimator = true;
                    }
                }
            }).start();

        } catch (Exception ignore) {
        }

    }


    /**
     * Hooks a drawer toggle to the layout so that every time the drawer opens, the profile and
     * wallet views are refilled from the locally held user through initUserData.
     */
    private void initNavigation() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, //
                R.string.mall_drawer_open, R.string.mall_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                initUserData();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        toggle.syncState();
        drawerLayout.addDrawerListener(toggle);
    }

    /**
     * Resumes the map and refreshes the profile and message count. After the first fix, getLately
     * runs at most once per getHBList success, because getHBList sets isCanGetActivity and this
     * method consumes it. getCommonInfo is retried on each resume until one call succeeds with a
     * user.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapview != null) {
            mapview.onResume();
        }
        if (getYQHUserLocal() != null) {
            initUserData();
        }
        getMessageBaseNum();
        if (!isFirstLocation) {
            if (isCanGetActivity) {
                isCanGetActivity = false;
                getLately();
            }
        }

        if (!isGetCommonInfo) {
            getCommonInfo();
        }
    }

    @Override
    public void onDestroy() {
        // The map is torn down only when both the view and the client exist. Setting mapview to
        // null makes the null checks in onPause, onResume and onSaveInstanceState skip it
        // afterwards.
        if (mapview != null && locationClient != null) {
            locationClient.stop();
            baiduMap.setMyLocationEnabled(false);
            mapview.onDestroy();
            mapview = null;

        }

        // Removes the observer added in setMeesageUnReadListener so RongIM stops calling
        // refreshPart3UiAction on this fragment.
        if (unReadMessageObserver != null) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadMessageObserver);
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

    /**
     * The zoom grows with screen width: 15.6 at 720 px, plus 0.7 for each further 720 px. For
     * example, 1080 px gives 15.6 + 360 × 0.7 / 720 = 15.95, and 1440 px gives 16.3.
     */
    private float getZoomByRadius() {
        float raq = (float) (15.6f + (ScreenUtil.getScreenWidth() - 720) * 0.7 / 720);
        PGLog.e("zoom => " + raq);
        return raq;
    }

    /**
     * Sets up the map first, then creates the location client, applies the options, registers
     * myListener, starts the client and asks for a first fix. Fixes arrive later through
     * MyLocationListenner.
     */
    private void initMap() {
        baiduMap = mapview.getMap();
        initMapView();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //定位初始化
        locationClient = new LocationClient(mContext);
        //通过LocationClientOption设置LocatioinClient相关参数
        initLocation();
        locationClient.registerLocationListener(myListener); //注册监听函数
        locationClient.start();
        locationClient.requestLocation();


    }

    /**
     * Fixes come back as bd09ll latitude and longitude, and the listener passes them straight into
     * LatLng for the map and the server requests without any conversion.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setScanSpan(3000);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);
        //可选，默认false,设置是否使用gps
        option.setLocationNotify(true);
        //可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);
        //可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);
        //可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);
        //可选，默认true，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认不杀死
        option.setOpenGps(true);
        //可选，默认false，设置是否开启Gps定位
        option.SetIgnoreCacheException(false);
        //可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
    }

    /**
     * Hides the compass, the scale and the zoom buttons and moves the logo to the bottom right.
     * Map movement is left to gestures and to the code in this class.
     */
    private void initMapView() {
        BaiduMap map = baiduMap;
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setCompassEnabled(false);
        mapview.showScaleControl(false);
        mapview.showZoomControls(false);
        mapview.setLogoPosition(LogoPosition.logoPostionRightBottom);
    }

    /**
     * The one circle on the map. circel removes it before adding a new one.
     */
    Overlay circleOverlay;

    /**
     * raq is the radius in metres; every caller here passes 1000. The circle is drawn only while
     * isAddCircle is false. The fill and the red 4 px stroke come from colour resources.
     */
    private void circel(LatLng point, int raq) {
        if (!isAddCircle) {
            if (circleOverlay != null) {
                circleOverlay.remove();
            }
            OverlayOptions options = new CircleOptions().fillColor(YQHColor.getColor(mContext, R.color.fbutton_default_color))
                    .center(point).stroke(new Stroke(4, YQHColor.getColor(mContext, R.color.pg_red))).radius(raq);
            circleOverlay = baiduMap.addOverlay(options);
            isAddCircle = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapview != null) {
            mapview.onSaveInstanceState(outState);
        }
    }

    /**
     * Menu positions 0 to 3 open, in order: the raider web page with from=1, the sent-packets
     * list, the raider web page with from=2, and messages with the current messageCount. Any other
     * position does nothing.
     */
    private void showMorePopWindow() {
        PopupMenuUtil menuUtils = PopupMenuUtil.getInstance();
        menuUtils.setListener(new PopupMenuUtil.OnMenuListener() {
            @Override
            public void clickMenu(int position) {
                if (position == 0) {
                    Intent intent = new Intent(mContext, RaiderWebActivity.class);
                    intent.putExtra("from", 1);
                    startActivity(intent);
                } else if (position == 1) {
                    disNextActivity(HbSendActivity.class, "", "发出的红包");
                } else if (position == 2) {
                    Intent intent = new Intent(mContext, RaiderWebActivity.class);
                    intent.putExtra("from", 2);
                    startActivity(intent);
                } else if (position == 3) {
                    disNextActivity(MessageActivity.class, "" + messageCount, "消息");
                }
            }
        });
        menuUtils._show(mContext, sendHBrl);
    }

    /**
     * Steps run in this order: drop fast repeat taps, hide and store the first-time tip, handle
     * about and the drawer without a login, then send any other tap to login when there is no
     * local user or its token is empty. Only after that does the switch run.
     */
    @OnClick({R.id.nav_layout_header, R.id.settingLL, R.id.myWalletLL, R.id.messageLL, R.id.luckyHallImage, R.id.sendHBrl
            , R.id.dingweiImage, R.id.myInvitationLL, R.id.becomeMemberImage, R.id.findImage, R.id.myCityLL, R.id.openMyLL, R.id.myLuckLL
            , R.id.getHongBaoLL, R.id.myCouPonLL, R.id.aboutLL, R.id.aboutTxt, R.id.memberLL, R.id.angelImage, R.id.sendHbLL
            , R.id.myVip, R.id.RedRainLL, R.id.userCityRL, R.id.becomeCityRl, R.id.scanImage, R.id.yaoqingImage
            , 2131297228, 2131297293, 2131297776})
    public void clickView(View view) {
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        angleTipRl.setVisibility(View.GONE);
        PreferenceUtil.commitBoolean(SPConst.IS_FIRST_TIP, false);
        if (view.getId() == R.id.aboutLL) {
            disNextActivity(AboutUsActivity.class, "", "关于我们");
            return;
        } else if (view.getId() == R.id.openMyLL) {
            if (drawerLayout != null) {
                drawerLayout.openDrawer(navView);
            }
            return;
        }
        if (getYQHUserLocal() == null || TextUtils.isEmpty(getYQHUserLocal().token)) {
            disNextActivity(LoginStartActivity.class, "", "");
            return;
        }
        switch (view.getId()) {
            case R.id.RedRainLL:
                // When the latest activity can be joined, it is passed as fastjson text to the
                // rain screen. Otherwise, or when getLately has not answered yet, the same button
                // opens the insurance page.
                if (activityListBean != null && activityListBean.activityIsCanJoined()) {
                    disNextActivity(HongBaoRainActivity.class, com.alibaba.fastjson.JSON.toJSONString(activityListBean), "红包雨");
                    break;
                }
                disNextActivity(InsuranceActivity.class, "", "购买保险");
                break;
            case R.id.aboutLL:
                disNextActivity(LoginStartActivity.class, "", "");
                return;
            case R.id.aboutTxt:
            case R.id.luckyHallImage:
                disNextActivity(LuckyHallActivity.class, "", "抽奖大厅");
                break;
            case R.id.angelImage:
                // Flips the tilt, moves the camera to currentLant with the new tilt, then turns
                // the icon with ChangeAngelAnimator, which reads the new isAngle.
                isAngle = !isAngle;
                showMapInLatlng(currentLant, getZoomByRadius(), isAngle);
                ChangeAngelAnimator();
                break;
            case R.id.becomeCityRl:
                disNextActivity(MainCityNoticeActivity.class, "", "城主公告牌");
                break;
            case R.id.becomeMemberImage:
                disNextActivity(BuyMemberActivity.class, "", "成为会员");
                break;
            case R.id.dingweiImage:
                // Reloads everything. If no circle is drawn, the next fix takes the first-location
                // path again, which centres the map, draws the circle and reloads the list.
                refreByUser();
                if (!isAddCircle) {
                    isFirstLocation = true;

                }
                break;
            case R.id.findImage:
                disNextActivity(FindActivity.class, "", "发现");
                break;
            case R.id.getHongBaoLL:
                disNextActivity(HBGetActivity.class, "", "收到的红包");
                break;
            case R.id.memberLL:
                MousekeTools.disNextActivity(mContext, RequestIncomeActivity.class, "", "邀请收益");
                break;
            case R.id.messageLL:
                disNextActivity(MessageActivity.class, "" + messageCount, "消息");
                break;
            case R.id.myCityLL:
                disNextActivity(MyCityActivity.class, "", "我的主城");
                break;
            case R.id.myCouPonLL:
                disNextActivity(MyCouponActivity.class, "", "我的优惠券");
                break;
            case R.id.myInvitationLL:
                disNextActivity(RequestIncomeActivity.class, "", "邀请收益");
                break;
            case R.id.myLuckLL:
                disNextActivity(MyLuckyActivity.class, "", "我的抽奖");
                break;
            case R.id.myVip:
                disNextActivity(InsuranceActivity.class, "", "购买保险");
                break;
            case R.id.myWalletLL:
                disNextActivity(WalletActivity.class, "", "钱包");
                break;
            case R.id.nav_layout_header:
                // Opens the user's own space, passing the local user id as the extra.
                disNextActivity(PersonalSpaceActivity.class, getYQHUserLocal().id, "");
                break;
            case R.id.scanImage:
                // Scanning is left to the host that set scannerListener. The result comes back
                // through receiveQrcodeResult. With no listener, the tap does nothing.
                if (scannerListener != null) {
                    scannerListener.toScanner();
                }
                break;
            case R.id.sendHBrl:
                showMorePopWindow();
                break;
            case R.id.sendHbLL:
                disNextActivity(HbSendActivity.class, "", "发出的红包");
                break;
            case R.id.settingLL:
                disNextActivity(SettingActivity.class, "", "设置");
                break;
            case R.id.userCityRL:
                disNextActivity(MainCityNoticeActivity.class, "", "城主公告牌");
                break;
            case R.id.yaoqingImage:
                disNextActivity(MyQrcodeActivty.class, "", "邀请好友");
                break;

            default:
                break;
        }
    }

    /**
     * Given by the host through setScannerListener. It stays null until then.
     */
    ScannerListener scannerListener;

    public void setScannerListener(ScannerListener listener) {
        this.scannerListener = listener;
    }

    /**
     * The scanned text is treated as a coupon code and checked with the server.
     */
    public void receiveQrcodeResult(String result) {
        validateCouponCouPon(result);
    }

    /**
     * Sends the scanned text as detailCode. An errorCode of 0 shows the success text as the dialog
     * content. Any other code shows the server's message as the title with empty content. A failed
     * request shows nothing.
     */
    private void validateCouponCouPon(String string) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("detailCode", string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.validateCoupon(), myPGTag, jsonObject, new BaseRequest.BaseRequestCallback<NYBaseBean>() {
            @Override
            protected void onSuccess(NYBaseBean data) {
                if (data.errorCode == 0) {
                    showSendDialog("领取优惠券成功", "");
                } else {
                    showSendDialog("", data.getErrorMsg());
                }
            }

            @Override
            protected void onFail(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    boolean isRefreshBuyUser = false;

    /**
     * 普通的Dialog
     */
    final void showSendDialog(String content, String title) {
        final MaterialDialog dialog = new MaterialDialog(mContext);
        dialog.title(title);
        dialog.content(content);
        dialog.btnText("知道了");
        dialog.setOnBtnClickL(new OnBtnClickL() {


            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Starts the spinning icon and disables the locate button. getHBList's success or failure
     * calls refreshComplete, which enables the button again and stops the spin. The same requests
     * as the first load are then fired again.
     */
    private void refreByUser() {
        isRefreshComplete = false;
        addRefreShAnimator();
        LogUtils.e("refreByUser" + System.currentTimeMillis());
        dingweiImage.setEnabled(false);
        showMapInLatlng(currentLant, getZoomByRadius(), isAngle);
        getHBList();
        isRefreshBuyUser = true;
        getLately();
        getMyCityInfo();
        getMessageBaseNum();
        getWalletMoney();
    }

    /**
     * Read by the spinner's repeat listener, which cancels the spin at the next 200 ms turn after
     * this becomes true. refreshComplete sets it, and getHBList calls refreshComplete only while
     * it is false.
     */
    boolean isRefreshComplete = false;

    final void refreshComplete() {
        dingweiImage.setEnabled(true);
        isRefreshComplete = true;
    }


    /**
     * markers holds only the packet markers added by addMark, so clearMark leaves the blue point
     * and the circle on the map. markerIndexMap maps a marker id to that packet's index in the
     * bean passed to addMarkers.
     */
    List<Marker> markers;
    Map<String, Integer> markerIndexMap;

    /**
     * Removes each packet marker from the map and empties the list. markerIndexMap is left as it
     * is; addMarkers clears both before drawing.
     */
    final void clearMark() {
        if (markers != null) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }

    }

    LatLngBounds.Builder boundsBuilder;

    private void addAllMarkers(Marker marker) {
        boundsBuilder = new LatLngBounds.Builder();
        boundsBuilder.include(marker.getPosition());
    }

    /**
     * With tilt on, raq is ignored and the camera uses zoom 18 and overlook -45. With tilt off, it
     * uses raq and overlook 0. The change is animated, not applied at once.
     */
    final void showMapInLatlng(LatLng latLng, float raq, boolean isAngle) {
        MapStatus.Builder builder = new MapStatus.Builder();
        if (isAngle) {
            builder.target(latLng).zoom(18.0f);
            builder.target(latLng).overlook(-45);
        } else {
            builder.target(latLng).zoom(raq);
            builder.target(latLng).overlook(0);
        }
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Draws the device's blue dot once. haveBulePoint then stays true, so later calls do nothing.
     * The marker is not kept in markers, so clearMark never removes it.
     */
    private void addBluePoint(LatLng latLng) {
        if (!haveBulePoint) {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(LayoutInflater.from(mContext).inflate(R.layout.mark_blue_layout, null));
            OverlayOptions options4 = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
            baiduMap.addOverlay(options4);
        }
        haveBulePoint = true;
    }

    /**
     * A packet not yet taken gets its type's icon and its marker at once. A taken packet waits for
     * Glide to load the sender's head image cropped to a circle, and its marker is added only in
     * onResourceReady. So those markers appear later, in load order, but each still maps to its
     * own index.
     */
    private void addMark(final LatLng latLng, final int index, HBItemEmpty empty) {
        if (!empty.isReceived()) {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(LayoutInflater.from(mContext).inflate(getMarkLayout(empty), null));
            OverlayOptions options = new MarkerOptions().position(latLng).icon(bitmapDescriptor).zIndex(1000).draggable(false);
            Marker marker = (Marker) baiduMap.addOverlay(options);
            markerIndexMap.put(marker.getId(), index);
            markers.add(marker);
        } else {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.mark_view_layout_received, null);
            final ImageView headImageView = (ImageView) view.findViewById(R.id.userHeadImage);

            Glide.with(this).load(empty.headImg).placeholder(R.drawable.icon_user_default).bitmapTransform(new CropCircleTransformation(mContext))
                    .error(R.drawable.icon_user_default).into(new SimpleTarget<GlideDrawable>() {

                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    headImageView.setImageDrawable(resource);
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                    OverlayOptions options = new MarkerOptions().position(latLng).icon(bitmapDescriptor).zIndex(1000).draggable(false);
                    Marker marker = (Marker) baiduMap.addOverlay(options);
                    markerIndexMap.put(marker.getId(), index);
                    markers.add(marker);
                }
            });
        }
    }

    /**
     * Picks the marker layout by packet type: MAP, LUCKY_DRAW or COUPON. A null bean, an empty
     * type or any other type gets the plain packet layout.
     */
    private int getMarkLayout(HBItemEmpty bean) {
        if (bean != null && EmptyUtils.isNotEmpty(bean.type)) {
            switch (bean.type) {
                case "MAP":     //普通红包
                    return R.layout.mark_view_layout;
                case "LUCKY_DRAW":   //抽奖
                    return R.layout.mark_lucky_view_layout;
                case "COUPON":   //优惠券
                    return R.layout.mark_coupon_view_layout;
                default:
                    return R.layout.mark_view_layout;

            }
        }
        return R.layout.mark_view_layout;
    }


    /**
     * Every marker click is consumed by returning true. When no list is loaded yet, the click only
     * requests one, and no dialog opens.
     */
    private void initListener() {
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (newBean != null && newBean.data != null) {
                    showHongBaoDialog(marker);
                } else {
                    getHBList();
                }
                return true;
            }
        });
    }

    /**
     * Only one packet dialog at a time: showHongBaoDialog returns early while this one is showing.
     */
    HongbaoDialog hongbaoDialog;

    final void showHongBaoDialog(Marker marker) {
        if (hongbaoDialog != null && hongbaoDialog.isShowing()) {
            return;
        }
        if (newBean != null && newBean.data != null) {
            // Only markers added by addMark are in markerIndexMap. A click on any other marker
            // finds no entry and is ignored.
            Integer index = markerIndexMap.get(marker.getId());
            if (index == null) {
                return;
            }
            // The index is a position in newBean.data, which matches the list the markers were
            // drawn from.
            final HBItemEmpty empty = newBean.data.get(index);

            // A packet that is already taken does not open the dialog. It is moved to the front of
            // the taken list, which is shown in the bottom sheet.
            if (empty.isReceived()) {
                removeSelectDataToFirst(empty.id);
                setAdapter(receiverData);
            } else {
                hongbaoDialog = new HongbaoDialog(mContext, empty);
                hongbaoDialog.setLisener(new HongbaoDialog.OnOpenLisener() {
                    @Override
                    public void open() {
                        // The claim request is sent only when there is a network. Otherwise a
                        // network-error toast is shown and the dialog stays as it was.
                        if (NetUtil.hasNetWork()) {
                            openRedPacket(empty.id);
                        } else {
                            showToast(R.string.net_error);
                        }
                    }

                    @Override
                    public void See() {
                        nextHbDetailPage(empty, "" + empty.id);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                hongbaoDialog.show();
            }
        } else {
            getHBList();
        }
    }

    /**
     * MAP packets open their detail screen with the bare id. LUCKY_DRAW and COUPON send a JSON
     * string with redpackId and pageFrom "home". A null empty, a null type or any other type opens
     * nothing.
     */
    final void nextHbDetailPage(HBItemEmpty empty, String id) {
        if (empty != null && empty.type != null) {
            switch (empty.type) {
                case "MAP":     //普通红包
                    disNextActivity(HongbaoDetailActivity.class, id, "");
                    break;
                case "LUCKY_DRAW":   //抽奖
                    // LuckyHongBaoDetailFragment reads a ReadPacketBean, as FindActivity sends it.
                    disNextActivity(LuckyHongBaoDetailActivity.class, "{\"redpackId\":\"" + id + "\",\"pageFrom\":\"home\"}", "");
                    break;
                case "COUPON":   //优惠券
                    disNextActivity(CouponHBDetailActivity.class, "{\"redpackId\":\"" + id + "\",\"pageFrom\":\"home\"}", "");
                    break;
            }
        }
    }


    /**
     * Swaps every entry whose id matches with position 0. For example, ids [5, 7, 9] with id 9
     * give [9, 7, 5]. If the match is already at position 0, the swap changes nothing.
     */
    private void removeSelectDataToFirst(int id) {
        if (receiverData != null && receiverData.size() > 0) {
            for (int i = 0; i < receiverData.size(); i++) {
                if (id == receiverData.get(i).id) {
                    Collections.swap(receiverData, 0, i);
                }
            }
        }
    }


    /**
     * Reacts to app-wide notices: reloads the packets, the wallet or the profile, reloads all four
     * after a login, reloads the city info when notices change, closes both packet dialogs, or
     * goes to login after a logout.
     */
    @Override
    public void notifyAllActivity(NotifyInfo notifyInfo) {
        super.notifyAllActivity(notifyInfo);
        switch (notifyInfo.type) {
            case NotifyInfo.tell_AC_reload_Hongbao:
                getHBList();
                break;
            case NotifyInfo.tell_AC_reload_wallet:
                getWalletMoney();
                break;
            case NotifyInfo.tell_AC_modifyMyInfo:
                initUserData();
                break;
            case NotifyInfo.tell_AC_login_success:
                getHBList();
                getWalletMoney();
                initUserData();
                getMyCityInfo();
                break;
            case NotifyInfo.tesll_AC_notice_changed:
                getMyCityInfo();
                break;
            case NotifyInfo.tell_AC_close_dialog:
                if (newUserHongBaoDialog != null && newUserHongBaoDialog.isShowing()) {
                    newUserHongBaoDialog.dismiss();
                }
                if (hongbaoDialog != null && hongbaoDialog.isShowing()) {
                    hongbaoDialog.cancel();
                    hongbaoDialog.dismiss();
                }
                break;
            case NotifyInfo.tell_AC_logout_success:
                disNextActivity(LoginStartActivity.class, "", "");
                break;
        }
    }

    /**
     * Fills the drawer and header from the locally held user, if any. Until a getRedInfo call
     * succeeds, every call here sends another getRedInfo request. The money views become visible
     * only when walletMoney is not empty.
     */
    private void initUserData() {
        if (getYQHUserLocal() != null) {
            YQHUser user = getYQHUserLocal();
            ImageTools.getGlideImageLoader().showCircleImage(mContext, headImage, user.headImg, null);
            nickNameTxt.setText(user.nickName);
            sexImage.setImageResource(user.isMan() ? R.drawable.sex_man : R.drawable.sex_women);
            signatureTxt.setText(user.creatShowSign());
            initMemberShape(user);
            if (newUserInfo == null) {
                getRedInfo();
            }
            if (EmptyUtils.isNotEmpty(user.walletMoney)) {
                dayMoneyTxt.setVisibility(View.VISIBLE);
                myMoneyTxt.setVisibility(View.VISIBLE);
                walletMoneyTxt.setVisibility(View.VISIBLE);
                walletMoneyTxt.setText("¥ " + getYQHUserLocal().walletMoney);
                myMoneyTxt.setText("¥ " + getYQHUserLocal().walletMoney);
                dayMoneyTxt.setText("+" + getYQHUserLocal().dayMoney);
            }


        }
    }

    /**
     * The membership checks run in this order: member, then SVIP, TVIP and DVIP. The first true
     * one picks the tag, background and label; a user matching none is shown the "become a member"
     * label.
     */
    private void initMemberShape(YQHUser user) {
        if (user != null) {
            if (user.isMember()) {
                memberImage.setVisibility(View.VISIBLE);
                memberImage.setImageResource(R.drawable.icon_home_vip_tag);
                memberLL.setBackgroundResource(R.drawable.vip_shape);
                memberTime.setTextColor(YQHColor.getColor(mContext, R.color.text_color_read));
                memberTime.setText("专属会员");
            } else if (user.isSVIP()) {
                memberImage.setVisibility(View.VISIBLE);
                memberImage.setImageResource(R.drawable.icon_home_super_tag);
                memberLL.setBackgroundResource(R.drawable.sip_vip_shape);
                memberTime.setTextColor(Color.parseColor("#B28950"));
                memberTime.setText("高级代理");
            } else if (user.isTVIP()) {
                memberImage.setVisibility(View.GONE);
                memberTime.setText("体验会员");
                memberTime.setTextColor(YQHColor.getColor(mContext, R.color.white));
                memberLL.setBackgroundResource(R.drawable.test_member_shape);
            } else if (user.isDVIP()) {
                memberImage.setVisibility(View.VISIBLE);
                memberTime.setText("钻石代理");
                memberTime.setTextColor(YQHColor.getColor(mContext, R.color.white));
                memberLL.setBackgroundResource(R.drawable.test_member_shape);
            } else {
                memberImage.setVisibility(View.GONE);
                memberTime.setText("成为超级会员");
                memberTime.setTextColor(YQHColor.getColor(mContext, R.color.white));
                memberLL.setBackgroundResource(R.drawable.become_member_shape);
            }
        }
    }


    /**
     * Shows the wallet amounts with no empty check. It reads getYQHUserLocal directly, so it
     * expects a local user to exist.
     */
    @Override
    protected void refreshUiAction() {
        super.refreshUiAction();
        dayMoneyTxt.setVisibility(View.VISIBLE);
        myMoneyTxt.setVisibility(View.VISIBLE);
        walletMoneyTxt.setVisibility(View.VISIBLE);
        walletMoneyTxt.setText("¥ " + getYQHUserLocal().walletMoney);
        myMoneyTxt.setText("¥ " + getYQHUserLocal().walletMoney);
        dayMoneyTxt.setText("+" + getYQHUserLocal().dayMoney);

    }

    /**
     * Saves the returned user through LoginManager.saveMyPGUser2Sh and then has initUserData read
     * the local user again, which shows the new amounts. A null body shows a failure toast. A
     * failed request shows nothing.
     */
    private void getWalletMoney() {

        HttpTools.sendJsonRequest(U.getWalletCurrent(), myPGTag, "", new BaseRequest.BaseRequestCallback<YQHUser>() {
            @Override
            protected void onSuccess(YQHUser data) {
                if (data != null) {
                    LoginManager.saveMyPGUser2Sh(data);
                    initUserData();
                } else {
                    showToast("余额获取失败");
                }
            }

            @Override
            protected void onFail(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    /**
     * Set by a getHBList success and consumed by onResume, which then calls getLately once.
     */
    private boolean isCanGetActivity = false;

    /**
     * 加载附近的红包
     */
    private void getHBList() {
        LogUtils.e("getHBList-start" + System.currentTimeMillis());
        if (!NetUtil.hasNetWork()) {
            showToast(R.string.net_error);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("longitude", currentLant.longitude);
            jsonObject.put("latitude", currentLant.latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getHBList(), myPGTag, jsonObject, new BaseRequest.BaseRequestCallback<HBItemNewBean>() {
            @Override
            protected void onSuccess(HBItemNewBean bean) {
                // Markers are redrawn even when the body has no data. That only takes the old
                // markers off the map; see addMarkers.
                addMarkers(bean);
                if (!isRefreshComplete) {
                    refreshComplete();
                }
                // newBean changes only when data is present. A response without data clears the
                // markers, but the previous list stays in newBean, and a later addMarkers(newBean)
                // draws it again.
                if (bean != null && bean.data != null) {
                    newBean = bean;
                    isCanGetActivity = true;
                    List<HBItemEmpty> listData = bean.data;
                    // The sound and vibration play only when the list has a non-null first item
                    // and the network is still up.
                    if (listData != null && listData.size() > 0 && NetUtil.hasNetWork()) {
                        if (listData.get(0) != null) {
                            startMusic();
                        }
                    }
                    // Rebuilds the taken-packet list from the new data. getVipPrice3 is requested
                    // on every such response, but its dialog appears only the first time, because
                    // showTestMemberDialog creates it once.
                    getReceivedList(newBean);
                    getVipPrice3();
                }
            }

            @Override
            protected void onFail(ExceptionHandle.ResponeThrowable e) {
                if (!isRefreshComplete) {
                    refreshComplete();
                }
            }
        });

    }

    /**
     * Clears receiverData and refills it with the taken packets, in server order. A null or empty
     * bean leaves it empty. The parameter hides the field of the same name.
     */
    final void getReceivedList(HBItemNewBean newBean) {
        receiverData.clear();
        if (newBean != null && newBean.data != null && newBean.data.size() > 0) {
            for (int i = 0; i < newBean.data.size(); i++) {
                if (newBean.data.get(i).isReceived()) {
                    receiverData.add(newBean.data.get(i));
                }
            }
        }
    }


    /**
     * Taken packets from the latest list. It is shown in the bottom sheet after
     * removeSelectDataToFirst moves the chosen one to the front.
     */
    private List<HBItemEmpty> receiverData = new ArrayList<>();

    /**
     * Creates the marker containers the first time, clears the old markers, and stops once they
     * are gone if the bean is empty or there is no fix. Otherwise each packet gets a new position
     * around currentLant and one marker.
     */
    final void addMarkers(HBItemNewBean bean) {
        if (markers == null) {
            markers = new ArrayList<>();
        }
        if (markerIndexMap == null) {
            markerIndexMap = new HashMap<>();
        }

        markerIndexMap.clear();
        clearMark();

        // An empty list returns only after the old markers are taken off the map.
        if (bean == null || bean.data == null || bean.data.size() <= 0) {
            return;
        }
        if (currentLant == null) {
            showToast("获取当前位置信息失败，请去设置页面打开GPS");
            return;
        }
        int length = bean.data.size();
        for (int i = 0; i < length; i++) {
            // Each packet's latitude and longitude are overwritten in the bean itself. So when
            // newBean is drawn again after a zoom or a move, the packets get new random spots
            // around the current fix.
            final HBItemEmpty empty = bean.data.get(i);
            LatLng latLng = new LatLng(empty.latitude, empty.longitude);
            Random random = new Random();
            int xy = random.nextInt(4);
            Double xFu;
            Double yFu;
            if (markIsCircle(latLng)) {
                // nextInt(7000) / 1000000.0 gives 0 to 0.006999 degrees. In latitude that is up to
                // about 780 m, since one degree is about 111 km.
                xFu = random.nextInt(7000) / 1000000.0;
                yFu = random.nextInt(7000) / 1000000.0;
            } else {
                xFu = random.nextInt(7000) / 1000000.0;
                yFu = random.nextInt(7000) / 1000000.0;
            }
            // place the packet at a random offset around the current position
            switch (xy) {
                // xy picks the quadrant. For example, xy = 2 with yFu = 0.0035 and xFu = 0.0012
                // puts the packet 0.0035° south and 0.0012° east of the current fix.
                case 0:
                    empty.latitude = currentLant.latitude + yFu;
                    empty.longitude = currentLant.longitude + xFu;
                    break;
                case 1:
                    empty.latitude = currentLant.latitude + yFu;
                    empty.longitude = currentLant.longitude - xFu;
                    break;
                case 2:
                    empty.latitude = currentLant.latitude - yFu;
                    empty.longitude = currentLant.longitude + xFu;
                    break;
                case 3:
                    empty.latitude = currentLant.latitude - yFu;
                    empty.longitude = currentLant.longitude - xFu;
                    break;
            }
            LatLng mLatLng = new LatLng(empty.latitude, empty.longitude);
            addMark(mLatLng, i, empty);

        }
    }

    /**
     * True when latLng lies within 1000 m of currentLant.
     */
    private boolean markIsCircle(LatLng latLng) {
        return SpatialRelationUtil.isCircleContainsPoint(currentLant, 1000, latLng);
    }

    /**
     * Builds a new sheet view on each call and shows it. Here the list is receiverData, which
     * holds at least the packet just clicked, so list.size() is at least 1. An item tap opens that
     * packet's detail page through nextHbDetailPage.
     */
    private void setAdapter(final List<HBItemEmpty> list) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_bottom_sheet, bottomSheet, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        FrameLayout topLayout = (FrameLayout) view.findViewById(R.id.topLL);
        LinearLayout closeLayout = (LinearLayout) view.findViewById(R.id.closeLL);
        ((TextView) view.findViewById(R.id.totalTxt)).setText(list.size() + "条红包记录");
        findListAdapter = new FindListAdapter(list, 1);
        findListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HBItemEmpty empty = list.get(position);
                nextHbDetailPage(empty, "" + empty.id);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(findListAdapter);
        findListAdapter.notifyDataSetChanged();
        // measure(0, 0) uses unspecified size specs, so each view reports its full natural height,
        // which the peek height below needs.
        recyclerView.measure(0, 0);
        topLayout.measure(0, 0);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismissSheet();
            }
        });
        // peek height: one list row plus the header
        bottomSheet.setPeekSheetTranslation(1.0f / list.size() * recyclerView.getMeasuredHeight() + topLayout.getMeasuredHeight());
        bottomSheet.showWithSheetView(view);
    }

    private void sort(List<HBItemEmpty> list) {
        if (list != null && list.size() > 0) {
            Collections.sort(list, new Comparator<HBItemEmpty>() {
                @Override
                public int compare(HBItemEmpty first, HBItemEmpty second) {
                    return Integer.compare(second.id, first.id);
                }
            });
        }
    }

    /**
     * Runs after isAngle has flipped. Turning tilt on rotates the icon from 90° to 135°, and
     * turning it off rotates it from 135° back to 90°, over 200 ms.
     */
    private void ChangeAngelAnimator() {
        float from = 135.0f;
        float to = 90.0f;
        if (isAngle) {
            to = 135.0f;
            from = 90.0f;
        }
        ObjectAnimator.ofFloat(angelImage, "rotation", from, to).setDuration(200).start();
    }

    /**
     * Spins the locate icon a full turn every 200 ms with no repeat limit. At each repeat the
     * listener checks isRefreshComplete and cancels the animation when it is true. A new animator
     * is built on every refresh.
     */
    private void addRefreShAnimator() {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(dingweiImage, "rotation", 0.0f, 360.0f).setDuration(200);
        animator.setRepeatCount(-1);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (isRefreshComplete) {
                    animator.cancel();
                }
            }
        });
        animator.start();
    }


    /**
     * 抢红包
     */
    public void openRedPacket(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("redpackId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.openRedPack(), myPGTag, jsonObject, new BaseRequest.BaseRequestCallback<OpenRedPacketBean>() {
            @Override
            protected void onSuccess(OpenRedPacketBean openRedPacketBean) {
                if (hongbaoDialog != null && hongbaoDialog.isShowing()) {
                    hongbaoDialog.cancel();
                    hongbaoDialog.dismiss();
                }

                if (openRedPacketBean != null) {
                    switch (openRedPacketBean.errorCode) {
                        case 3:
                            showSendDialog("距离红包小于100公尺，才能领取", "还未开启投放红包系统");
                            break;
                        case 4:
                            showSendDialog("距离红包小于100公尺，才能领取", "还未开启投放红包系统");
                            break;

                        case 5:
                            showSendDialog("使用优惠券购买成为会员即可领取", "暂时无法领取红包");
                            break;
                        case 0:
                            RedUtils.configRedUtilResults(openRedPacketBean);
                            disNextActivity(OpenHongBaoActivity.class, "", "", true);
                            break;
                        case 2:
                            showSendDialog("暂时不能领取此红包", "已经领取");
                            break;
                        case 1:
                            showSendDialog(openRedPacketBean.errorMsg, "暂时不能领取此红包");
                            if (openRedPacketBean.needBuy) {
                                disNextActivity(BuyMemberActivity.class, "", "开通钻石代理");
                            }
                            break;

                        default:
                            RedUtils.configRedUtilResults(openRedPacketBean);
                            disNextActivity(OpenHongBaoActivity.class, "", "", true);
                            break;
                    }
                } else {
                    showToast("领取红包遇到问题");

                }
            }

            @Override
            protected void onFail(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    /**
     * Created in initMusic. startMusic plays sound id 1 at 0.2 volume on both channels, with
     * priority 1, no loop and normal rate, then vibrates.
     */
    SoundPool soundPool;
    final void startMusic() {
        soundPool.play(1, 0.2f, 0.2f, 1, 0, 1.0f);
        zhendong();
    }

    /**
     * Runs once from onInitView, so soundPool is in place when getHBList's responses call
     * startMusic.
     */
    private void initMusic() {
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);//第一个参数为同时播放数据流的最大个数，第二数据流类型，第三为声音质量

        soundPool.load(mContext, R.raw.open_music, 1); //把你的声音素材放到res/raw里，第2个参数即为资源文件，第3个为音乐的优先级
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * The pattern waits 50 ms and then vibrates for 250 ms. A repeat index of -1 plays it only
     * once.
     */
    public void zhendong() {
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(new long[]{50, 250}, -1);
    }


    /**
     * Picks one of four states from activityListBean, which getLately sets just before calling
     * this. Countdown to the start when countTime is at least 1, "in progress" when the activity
     * can be joined, countdown to the next rain when nextRainTime is above 0, and otherwise a
     * membership prompt.
     */
    @Override
    protected void refreshPart1UiAction() {
        super.refreshPart1UiAction();
        activityRl.setVisibility(View.VISIBLE);
        titleTxt.setText(activityListBean.title);
        // A running countdown is not restarted on later refreshes. The next-rain countdown below
        // is not restarted either.
        if (activityListBean.countTime() >= 1) {
            if (!isCountDown) {
              countDownTime(activityListBean.countTime());
            }
        } else if (activityListBean.activityIsCanJoined()) {
            rainTimeTxt.setText("火热进行中");
        } else {
            if (activityListBean.nextRainTime() > 0) {
                if (!isCountDown) {
                    countDownTime(activityListBean.nextRainTime());
                }
            } else {
                titleTxt.setText("会员特权");
                rainTimeTxt.setText("购买会员");
            }

        }
    }

    /**
     * True while a countdown thread is looping. The handler sets it to false when the count
     * reaches zero.
     */
    boolean isCountDown = false;

    /**
     * Formats the remaining seconds with TimeUtil and adds the suffix, which is "开始" for every
     * caller here.
     */
    private String getCountDownTimeBySecond(int second, String suffix) {
        return TimeUtil.generateTime(second) + suffix;
    }

    /**
     * Passes each MainCityView notice on as an app-wide broadcast through ListenerManager.
     */
    private MainCityView.NotifyListener getNotifyListener() {
        return info -> ListenerManager.getInstance().sendBroadCast(info);
    }

    /**
     * Times arrive in milliseconds and are cut to whole seconds; for example 90500 ms gives 90.
     * The worker thread only sends message 1 once a second. The decrement happens in mHandler, so
     * the loop ends after the handler reaches zero or isCountDown turns false.
     */
    private void countDownTime(long second) {
        isCountDown = true;
        CurrentTime = (int) (second / 1000);
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (CurrentTime > 0 && isCountDown) {
                    mHandler.sendEmptyMessage(1);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Seconds left in the current countdown. The handler decrements it and the countdown thread
     * reads it.
     */
    int CurrentTime = 0;
    boolean isStopRain = false;
    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the fragment. Each message 1 shows the remaining time and counts down one
     * second.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (!isStopRain) {
                    if (CurrentTime > 0) {
                        rainTimeTxt.setSelected(false);
                        rainTimeTxt.setText(getCountDownTimeBySecond(CurrentTime, "开始"));
                        CurrentTime--;
                        // At zero the countdown ends and the title changes. If the activity still
                        // reports a start time of at least 1, a new countdown starts from it.
                        if (CurrentTime <= 0) {
                            isCountDown = false;
                            titleTxt.setText("正在发放红包");
                            if (activityListBean.countTime() >= 1) {
                                countDownTime(activityListBean.countTime());
                            }
                        }
                    }
                }

            }
        }
    };




    /**
     * Joins every notice's content into one string with no separator and shows the notice bar. A
     * null or empty list leaves the bar as it was. The text view is selected because that is what
     * starts a TextView marquee.
     */
    @Override
    protected void refreshPart4UiAction() {
        super.refreshPart4UiAction();
        if (noticeInfo != null && noticeInfo.size() > 0) {
            noticeTxt.setSelected(true);
            noticeLL.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < noticeInfo.size(); i++) {
                builder.append(noticeInfo.get(i).content);
            }
            noticeTxt.setText(builder.toString());
        }
    }

    List<NoticeBean> noticeInfo = new ArrayList<>();

    /**
     * Replaces noticeInfo with the server list, which may be null, and redraws it. An isFirst of 0
     * also refreshes the wallet, and so does a failed request.
     */
    private void getSystemNotice() {
        HttpTools.sendJsonRequest(U.getNotice(), myPGTag, "", new BaseRequest.BaseRequestCallback<NoticeBean>() {
            @Override
            protected void onSuccess(NoticeBean data) {
                if (data != null) {
                    if (data.isFirst == 0) {
                        getWalletMoney();
                    }
                    noticeInfo = data.data;
                    refreshPart4UiAction();
                }
            }

            @Override
            protected void onFail(ExceptionHandle.ResponeThrowable e) {
                getWalletMoney();
            }
        });
    }

    MessageNumBean messageNumBean;
    int messageCount;
    int rongUnReadNum = 0;

    /**
     * The badge total is the five server counts plus RongIM's private unread count. For example, 3
     * comments + 2 news + 6 chat messages = 11; since that is 10 or more, the text shrinks to size
     * 10 and shows "11". A total of zero hides the badge but keeps its space.
     */
    @Override
    protected void refreshPart3UiAction() {
        super.refreshPart3UiAction();
        messageCount = 0;
        if (messageNumBean != null) {
            messageCount = messageNumBean.commentNum + messageNumBean.newsNum + messageNumBean.addSubscribeNum + messageNumBean.noticeNum + messageNumBean.likeAndColNum;
        }
        if (messageCount + rongUnReadNum > 0) {

            if (messageCount + rongUnReadNum >= 10) {
                unRedMessageTxt.setTextSize(10);
            }
            unRedMessageTxt.setVisibility(View.VISIBLE);
            unRedMessageTxt.setText("" + (messageCount + rongUnReadNum));
        } else {
            unRedMessageTxt.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Stores the server's message counts and redraws the badge. A failed request leaves the
     * previous counts in place.
     */
    private void getMessageBaseNum() {
        HttpTools.sendJsonRequest(U.getUserMessageBaseNum(), myPGTag, "", new BaseRequest.BaseRequestCallback<MessageNumBean>() {
            @Override
            protected void onSuccess(MessageNumBean data) {
                if (data != null) {
                    messageNumBean = data;
                    refreshPart3UiAction();
                }
            }

            @Override
            protected void onFail(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    /**
     * Handles every location fix. Server, network and criteria errors, and a null fix, are dropped
     * before any state changes.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || location.getLocType() == BDLocation.TypeServerError
                    || location.getLocType() == BDLocation.TypeNetWorkException
                    || location.getLocType() == BDLocation.TypeCriteriaException) {
                return;
            }
            currentLant = new LatLng(location.getLatitude(), location.getLongitude());
            if (lastLatlng != null && currentLant != null) {
                // A jump of more than 200 m between two fixes redraws the circle and the packet
                // markers around the new position.
                if (DistanceUtil.getDistance(lastLatlng, currentLant) > 200) {

                    isAddCircle = false;
                    clearMark();
                    circel(currentLant, 1000);
                    addMarkers(newBean);
                }
            }
            // Updated on every valid fix, so the 200 m test compares each fix with the one before
            // it, not with where the markers were drawn.
            lastLatlng = currentLant;
            Logger.e("Main", currentLant.latitude + "---" + currentLant.longitude);


            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude()).accuracy(0).longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            // One-time setup: the blue dot, the camera, the circle, the first list and activity
            // requests, the saved location, and the zoom listener that hides or shows markers. It
            // runs again only if dingweiImage sets isFirstLocation back to true.
            if (isFirstLocation) {
                addBluePoint(currentLant);
                isFirstLocation = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                Logger.e("SysTem", "w:" + ScreenUtil.getScreenWidth() + "h:" + ScreenUtil.getScreenHeight(mContext));
                builder.target(ll).zoom(getZoomByRadius());
                if (isAngle) {
                    builder.target(ll).overlook(-45);
                } else {
                    builder.target(ll).overlook(0);
                }
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                circel(ll, 1000);
                getHBList();
                getLately();

                LocationBean bean = new LocationBean();
                bean.longitude = String.valueOf(location.getLongitude());
                bean.latitude = String.valueOf(location.getLatitude());
                // Saves the fix through LoginManager as strings. getMyCityInfo later reads it back
                // for its request.
                LoginManager.setUserLocation(bean);
                baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                    @Override
                    public void onMapStatusChangeStart(MapStatus mapStatus) {

                    }

                    @Override
                    public void onMapStatusChange(MapStatus mapStatus) {

                    }

                    @Override
                    public void onMapStatusChangeFinish(MapStatus mapStatus) {
                        // Markers are shown at zoom 16 or above, and at the width-based default
                        // zoom, which is below 16 on screens up to about 1131 px wide.
                        if (mapStatus != null && mapStatus.zoom < Math.min(16, getZoomByRadius())) {
                            clearMark();
                        } else {
                            addMarkers(newBean);
                        }
                    }
                });
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                }

            }
        }
    }

    /**
     * Runs only once cityInfo is set. It shows the user's city row and hides the
     * become-a-city-owner row. The image is the first of imgList or a default picture, and the
     * title is cityInfo.title or a default text.
     */
    @Override
    protected void refreshPart2UiAction() {
        super.refreshPart2UiAction();
        if (cityInfo != null) {
            userCityRL.setVisibility(View.VISIBLE);
            becomeCityRl.setVisibility(View.GONE);

            if(cityInfo.imgList != null && cityInfo.imgList.size() > 0){
                ImageTools.getGlideImageLoader().showImage(mContext, mainCityUserImage, cityInfo.imgList.get(0).path,  R.dimen.image_round,null);
            }else {

                ImageTools.getGlideImageLoader().showImage(mContext, mainCityUserImage, R.drawable.image_city_deal_bg,  R.dimen.image_round,null);
            }
            if (EmptyUtils.isNotEmpty(cityInfo.title)) {
                mainCityTitle.setText(cityInfo.title);
            } else {
                mainCityTitle.setText("成为城主,免费发广告");
            }


        }
    }

    CityInfoBean cityInfo;

    /**
     * Sends the last saved location if LoginManager holds one, otherwise an empty body. Before the
     * first fix has been saved, the request therefore carries no coordinates.
     */
    private void getMyCityInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (LoginManager.getUserLocation() != null) {
                LocationBean bean = LoginManager.getUserLocation();
                jsonObject.put("longitude", bean.longitude);
                jsonObject.put("latitude", bean.latitude);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpTools.sendJsonRequest(U.queryCityInfo(), myPGTag, jsonObject, new BaseRequest.BaseRequestCallback<CityInfoBean>() {
            @Override
            protected void onSuccess(CityInfoBean data) {
                if (data != null) {
                    cityInfo = data;
                    refreshPart2UiAction();
                }
            }

            @Override
            protected void onFail(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    private void getUserIsBuyCity() {
        final YQHUser user = getYQHUserLocal();
        if (user == null) {
            return;
        }
        HttpTools.sendJsonRequest(U.userIsBuyCity(), myPGTag, "", new BaseRequest.BaseRequestCallback<UserIsBuyCityBean>() {
            @Override
            protected void onSuccess(UserIsBuyCityBean data) {
                UserIsBuyCityBean isBuyCityBean = data;
                userCityRL.setVisibility(View.GONE);
                mainCityView.setVisibility(View.GONE);
                if (isBuyCityBean.isOk()) {
                    if (isBuyCityBean.isIsCenter()) {
                        if (EmptyUtils.isNotEmpty(isBuyCityBean.miniVoice)) {
                            mainCityView.setVisibility(View.VISIBLE);
                            mainCityView.setMainCityBean(isBuyCityBean, user, getNotifyListener());
                        } else {
                            userCityRL.setVisibility(View.VISIBLE);
                            UserIsBuyCityBean bean = data;
                            String logo = "";
                            if (bean.mintor != null && bean.mintor.imgList != null && bean.mintor.imgList.size() > 0) {
                                if (EmptyUtils.isNotEmpty(bean.mintor.imgList.get(0).path)) {
                                    logo = bean.mintor.imgList.get(0).path;
                                    ImageTools.getGlideImageLoader().showCircleImage(mContext, mainCityUserImage, logo, null);
                                }
                            }

                            mainCityTitle.setText(isBuyCityBean.mintor.name);
                            mainCityTitle.setSelected(true);
                        }
                    } else {
                        mainCityTitle.setSelected(true);
                    }
                }
            }

            @Override
            protected void onFail(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    /**
     * Asks LoginManager to reload the user and, on success, refills the profile views. The other
     * outcomes are ignored.
     */
    final void getUserInfo() {
        MyApp.getInstance().loginManager.getUserInfo(myPGTag, new LoginManager.LoginListener() {
            @Override
            public void onGetUserSuccess() {
                initUserData();
            }

            @Override
            public void onUnSuccess(String msg) {
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onPhoneLoginSuccess() {
            }
        });

    }

    /**
     * The dialog gets the packet price and the rest of the membership price. For example,
     * memberPrice 199 and memberPacketPrice 50 give 50 and 149.
     */
    final void getVipPrice3() {
        HttpTools.sendJsonRequest(U.getVipPrice3(), myPGTag, "", new BaseRequest.BaseRequestCallback<VipBean>() {
            @Override
            protected void onSuccess(VipBean data) {
                if (data != null) {
                    VipBean bean = data;
                    showTestMemberDialog(bean.memberPacketPrice, bean.memberPrice - bean.memberPacketPrice);
                }
            }

            @Override
            protected void onFail(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    /**
     * Set by the first successful getRedInfo. After that, initUserData stops requesting it.
     */
    NewUserInfoBean newUserInfo;

    public void getRedInfo() {
        HttpTools.sendJsonRequest(U.getRedInfo(), myPGTag, "", new BaseRequest.BaseRequestCallback<NewUserInfoBean>() {
            @Override
            protected void onSuccess(NewUserInfoBean data) {
                if (data != null) {
                    newUserInfo = data;
                    showNewUserHongBaoDialog(data.remark);
                }
            }

            @Override
            protected void onFail(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    NewUserHongBaoDialog newUserHongBaoDialog;

    /**
     * The dialog is built and shown only the first time. Its open button uses the path from that
     * first call and opens it in WebViewActivity only when the path is not empty.
     */
    final void showNewUserHongBaoDialog(final String path) {
        Log.d("HomeFragment===>", String.valueOf(path));
        if (newUserHongBaoDialog == null) {
            newUserHongBaoDialog = new NewUserHongBaoDialog(mContext);
            newUserHongBaoDialog.setLisener(new NewUserHongBaoDialog.OnOpenLisener() {
                @Override
                public void open() {
                    if (EmptyUtils.isNotEmpty(path)) {
                        disNextActivity(WebViewActivity.class, path, "");
                    }
                }
            });
            newUserHongBaoDialog.show();
        }
    }

    /**
     * Sends the current fix when there is one. The activity comes back nested inside the outer
     * bean, and its code and haveNext flag are copied onto it before it is stored and drawn.
     */
    private void getLately() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (currentLant != null) {
                jsonObject.put("longitude", currentLant.longitude);
                jsonObject.put("latitude", currentLant.latitude);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getLately(), myPGTag, jsonObject, new BaseRequest.BaseRequestCallback<HBActivityListBean>() {
            @Override
            protected void onSuccess(HBActivityListBean bean) {
                if (bean != null) {
                    if (bean.activity != null) {
                        activityListBean = bean.activity;
                        activityListBean.activityCode = bean.activityCode;
                        activityListBean.haveNext = bean.haveNext;
                        refreshPart1UiAction();
                    }


                }
            }

            @Override
            protected void onFail(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    private OpenTestMemberDialog openTestMemberDialog;

    final void showTestMemberDialog(double saveNum, double openMember) {
        if (openTestMemberDialog == null) {
            openTestMemberDialog = new OpenTestMemberDialog(mContext, saveNum + "", openMember + "");
            openTestMemberDialog.setmListener(new OpenTestMemberDialog.OpenMemberListener() {
                @Override
                public void openMember() {
                    disNextActivity(BuyMemberActivity.class, "", "开通钻石代理");
                }
            });
            openTestMemberDialog.show();
        }
    }

    /**
     * Latest activity from getLately. refreshPart1UiAction, the countdown handler and the
     * RedRainLL button all read it.
     */
    HBActivityListBean activityListBean;

    /**
     * Set only when getCommonInfo gets back a non-null user. Until then, onResume keeps calling
     * getCommonInfo.
     */
    boolean isGetCommonInfo = false;


    /**
     * The spherical law of cosines. With R = 6371 the result is in kilometres.
     */
    public double getDistance(LatLng from, LatLng to) {
        double lng1 = (Math.PI / 180) * from.longitude;
        double lng2 = (Math.PI / 180) * to.longitude;
        double lat1 = (Math.PI / 180) * from.latitude;
        double lat2 = (Math.PI / 180) * to.latitude;


        double R = 6371;
        // For example, two points one degree of latitude apart on the same meridian give acos(cos
        // 1°) = 0.017453 rad, and 0.017453 × 6371 is about 111.2 km.
        double d = Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lng2 - lng1)) * R;
        return d;
    }

    /**
     * Needs a local user. A null idcard or alipay in the server's user is filled from the local
     * copy before saving, so those values are kept. The storage bucket and the full response are
     * also handed to LoginManager.
     */
    private void getCommonInfo() {
        if (getYQHUserLocal() == null) {
            return;
        }
        HttpTools.sendJsonRequest(U.getCommonInfo(), myPGTag, "", new BaseRequest.BaseRequestCallback<CommonBean>() {
            @Override
            protected void onSuccess(CommonBean commonBean) {
                if (commonBean != null) {
                    YQHUser user = commonBean.user;
                    LoginManager.setUserSubBucket(commonBean.cosBucket);
                    LoginManager.userLoadResultCallback(commonBean);
                    if (user != null) {
                        if (user.idcard == null) {
                            user.idcard = getYQHUserLocal().idcard;
                        }
                        if (user.alipay == null) {
                            user.alipay = getYQHUserLocal().alipay;
                        }
                        LoginManager.saveMyPGUser2Sh(user);
                        initUserData();
                        isGetCommonInfo = true;
                    }
                }
            }

            @Override
            protected void onFail(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    /**
     * Kept so onDestroy can remove it from RongIM.
     */
    IUnReadMessageObserver unReadMessageObserver;

    /**
     * Updates rongUnReadNum whenever the unread count of private chats changes and redraws the
     * badge. It also sets RongIM's conversation listener through a static setter, which applies to
     * the whole app until something else replaces it.
     */
    private void setMeesageUnReadListener() {

        unReadMessageObserver = new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int i) {
                rongUnReadNum = i;
                refreshPart3UiAction();
            }
        };
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadMessageObserver, Conversation.ConversationType.PRIVATE);  //单聊类型
        RongIM.getInstance();
        RongIM.setConversationBehaviorListener(new RongIM.ConversationBehaviorListener() {

            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType,
                                               UserInfo userInfo) {
                //消息会话列表中，头像的点击事件。

                disNextActivity(PersonalSpaceActivity.class,userInfo.getUserId(),"");

                // Returning true marks the portrait tap as handled. The other callbacks return
                // false, which leaves those events to RongIM's own handling.
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType,
                                                   UserInfo userInfo) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });

    }

    @Override
    protected String initTitle() {
        // Returns null, so this fragment sets no title.
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }


    /**
     * The previous valid fix, compared with each new one for the 200 m redraw.
     */
    private LatLng lastLatlng;
    /**
     * Set after the blue dot is first drawn, so addBluePoint adds it only once.
     */
    private boolean haveBulePoint = false;

    private void addMarkIteration() {
    }
}
