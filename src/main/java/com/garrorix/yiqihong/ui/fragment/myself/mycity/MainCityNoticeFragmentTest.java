/*
 * Shows one city's lord page: the current lord's avatar, name, signature and notice, the sale
 * price, any protection countdown, and a way to buy the city. onInitView loads the city either
 * from names passed in by the caller or from the stored user location. Each successful city query
 * stores the result in cityInfo and then calls refreshPart2UiAction, which rebuilds the UI from
 * it. A three-level region picker built from cached or fetched province data lets the user load
 * another city by name. Buying goes agreement dialog, then pay dialog, then becomeCityHall, then
 * WeChat, Alipay or direct success, and ends in afterPaySuccess.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.api.pay.OnRequestListener;
import com.garrorix.yiqihong.api.pay.alipay.AliPayModel;
import com.garrorix.yiqihong.api.pay.alipay.AliPayTools;
import com.garrorix.yiqihong.api.pay.weixin.WechatPayTools;
import com.garrorix.yiqihong.app.SPConst;
import com.garrorix.yiqihong.bean.BigImageBean;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.hongbao.HBFunctionItem;
import com.garrorix.yiqihong.bean.mycity.CityInfoBean;
import com.garrorix.yiqihong.bean.mycity.ProvinceBean;
import com.garrorix.yiqihong.bean.mycity.deal.MainCityDealBean;
import com.garrorix.yiqihong.bean.pay.AlipayInfoEntry;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.interfaces.SendRedFunctionListener;
import com.garrorix.yiqihong.ui.activity.YQHCustomWebActivity;
import com.garrorix.yiqihong.ui.activity.gaode.LocationBean;
import com.garrorix.yiqihong.ui.activity.hongbao.FactoryBigImgMainActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MainCityHallActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MyCityActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.ReleaseNoticeActivity;
import com.garrorix.yiqihong.ui.activity.myself.myspace.PersonalSpaceActivity;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.PreferenceUtil;
import com.garrorix.yiqihong.utils.ScreenUtil;
import com.garrorix.yiqihong.utils.TimeUtil;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.ValidateUtil;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.dialog.MainCityXieYiDialog;
import com.garrorix.yiqihong.view.dialog.pay.PayListener;
import com.garrorix.yiqihong.view.dialog.pay.YQHPayDialog;
import com.garrorix.yiqihong.view.pickview.OptionsPickerView;
import com.garrorix.yiqihong.view.pop.FunctionPop;
import com.garrorix.yiqihong.view.textview.TextViewSemibold;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Holds one city's state in cityInfo plus the chosen province, city and district names. Every city
 * query and every refresh reads and writes these fields on the main thread. Only the countdown
 * thread touches CurrentTime off that thread.
 */
public class MainCityNoticeFragmentTest extends LBNormalFragment {

    @BindView(R.id.cityBgImage)
    ImageView cityBgImage;
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.backLL)
    LinearLayout backLL;
    @BindView(R.id.base_title_title)
    TextViewSemibold baseTitleTitle;
    @BindView(R.id.addressTxt)
    TextView addressTxt;
    @BindView(R.id.addressLL)
    LinearLayout addressLL;
    @BindView(R.id.moreLL)
    TextView moreLL;
    @BindView(R.id.signatureTxt)
    TextView signatureTxt;
    @BindView(R.id.becomeCityLL)
    TextView becomeCityLL;
    @BindView(R.id.bgaBanner)
    BGABanner bgaBanner;
    @BindView(R.id.cityUserNickName)
    TextView cityUserNickName;
    @BindView(R.id.cityUserHeadImage)
    ImageView cityUserHeadImage;
    @BindView(R.id.rootRl)
    RelativeLayout rootRl;
    @BindView(R.id.salePriceTxt)
    TextView salePriceTxt;
    @BindView(R.id.priceTipTxt)
    TextView priceTipTxt;
    @BindView(R.id.dealHallTxt)
    TextView dealHallTxt;
    @BindView(R.id.enterCityHallRl)
    RelativeLayout enterCityHallRl;
    @BindView(R.id.rootLL)
    LinearLayout rootLL;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.descriptionTxt)
    TextView descriptionTxt;
    @BindView(R.id.protectTimeTxt)
    TextView protectTimeTxt;
    @BindView(R.id.protectTimeLL)
    LinearLayout protectTimeLL;
    @BindView(R.id.lookDetailImage)
    ImageView lookDetailImage;
    @BindView(R.id.lookDetailTxt)
    TextView lookDetailTxt;
    @BindView(R.id.cityHaveUserLL)
    LinearLayout cityHaveUserLL;
    @BindView(R.id.myCityLL)
    TextView myCityLL;
    @BindView(R.id.personalLL)
    TextView personalLL;
    @BindView(R.id.cityHallNameTxt)
    TextView cityHallNameTxt;
    @BindView(R.id.normalBgView)
    View normalBgView;
    @BindView(R.id.profitTxt)
    TextView profitTxt;


    /**
     * Built once in onInitView and reused. showXieYiDialog only shows it when it is not already on
     * screen.
     */
    MainCityXieYiDialog xieYiDialog;
    /**
     * The last city returned by the server, or null until the first query succeeds. The click
     * handlers, the pop menu, getCurrentDefaultCity, the pay dialog and becomeCityHall all read
     * from it.
     */
    CityInfoBean cityInfo;

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_main_city_notice_test;
    }

    @Nullable
    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // The loading layout stays visible until refreshPart2UiAction or a failed location query
        // hides it.
        showCustomLoadingLayout();
        String transmitInfo = getTransmitInfo();
        // A non-empty transmit string is parsed as a MainCityDealBean, and its names are copied
        // into province, city and district before getCityInfo sends them. With no transmit info,
        // the city comes from the user's stored coordinates instead.
        if (EmptyUtils.isNotEmpty(transmitInfo)) {
            MainCityDealBean mainCityDealBean = JSONObject.parseObject(transmitInfo, MainCityDealBean.class);
            if (mainCityDealBean != null) {
                province = mainCityDealBean.province;
                city = mainCityDealBean.city;
                district = mainCityDealBean.district;
                getCityInfo();
            }
        }else {
            getMyCityInfo();
        }

        // Region data is read from the preference cache when present and fetched only otherwise.
        // getAllProvince writes that cache, so after the first successful fetch later openings
        // skip the request.
        if (EmptyUtils.isNotEmpty(PreferenceUtil.getString(SPConst.LOCL_CITY_LIST, ""))) {
            initCityAreaData(JSONObject.parseArray(PreferenceUtil.getString(SPConst.LOCL_CITY_LIST, ""), ProvinceBean.class));
        } else {
            getAllProvince();
        }
        initMainCityXieYiDialog();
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
    protected org.json.JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected void onFailure(String msg) {

    }

    @Override
    protected void onSuccess(String msg) {

    }

    /**
     * Set on each refresh when the logged-in user's id equals cityInfo.userId. The buy button
     * checks it to refuse a repeat purchase with a toast.
     */
    private boolean isMyCity = false;

    @OnClick({R.id.addressLL, R.id.backLL, R.id.dealHallTxt, R.id.becomeCityLL, R.id.myCityLL, R.id.moreLL, R.id.lookDetailTxt, R.id.personalLL})
    public void clickView(View view) {
        // Every branch first passes the shared fast-click guard, so a rapid second tap is dropped
        // before any screen or dialog opens.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.backLL:
                back();
                break;
            case R.id.addressLL:
                showPickerView();
                break;
            case R.id.moreLL:
                showPop(moreLL);
                break;
            case R.id.myCityLL:
                disNextActivity(MyCityActivity.class, "", "我的主城");
                break;
            case R.id.becomeCityLL:
                if (isMyCity) {
                    showToast("您已经是当前城市的城主，无需重复购买");
                    return;
                }
                showXieYiDialog();
                break;
            case R.id.dealHallTxt:
                // Passes the hall row's on-screen position as JSON, built by getLocation, to the
                // hall screen.
                disNextActivity(MainCityHallActivity.class, JSONObject.toJSONString(getLocation()), "城主交易大厅", true);
                break;
            case R.id.lookDetailTxt:
                // lookDetailTxt is only made visible by setNoticeData when cityInfo.url passes the
                // web-URL check, so this branch runs with a loaded cityInfo.
                disNextActivity(YQHCustomWebActivity.class, cityInfo.url, "");
                break;
            case R.id.personalLL:
                disNextActivity(PersonalSpaceActivity.class, cityInfo.userId, MousekeTools.getTextFromResId(R.string.yqh_person_space));
                break;
        }
    }

    private void startAnimator() {
        // Moves the hall row up by a third of the screen height, using integer math. For a
        // 1920-pixel screen that is -1920 * 1 / 3 = -640 pixels.
        ObjectAnimator animator = ObjectAnimator.ofFloat(enterCityHallRl, "translationY", 0, -ScreenUtil.getScreenHeight(mContext) * 1 / 3);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Fades rootLL in step with the move: alpha is 1 minus the animated fraction, so
                // it is 0.5 halfway and 0 at the end.
                rootLL.animate().alpha(1.0f * (1.0f - animation.getAnimatedFraction()));
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Opens the hall only after the slide finishes. At that point getLocation reads
                // the row's translated position.
                disNextActivity(MainCityHallActivity.class, JSONObject.toJSONString(getLocation()), "城主交易大厅", true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Returns a map with the row's screen y and its measured height, for example {"y": 800,
     * "height": 200}. The height is only non-zero after the row has been laid out.
     */
    final HashMap<String, Integer> getLocation() {
        int[] location = new int[2];
        enterCityHallRl.getLocationOnScreen(location); //获取控件在屏幕的位置
        int height = enterCityHallRl.getMeasuredHeight(); //获取控件高度
        HashMap<String, Integer> map = new HashMap<>();
        map.put("y", location[1]);
        map.put("height", height);
        return map;
    }


    /**
     * Three parallel picker lists indexed by position. options1Items[p] is a province,
     * options2Items[p][c] is a city name in it, and options3Items[p][c][d] is a district name in
     * that city. The picker callback and getCurrentDefaultCity rely on these indices lining up.
     */
    List<ProvinceBean> options1Items = new ArrayList<>();
    ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * 获取所有省市区数据
     */
    private void getAllProvince() {
        // Sends an empty body, and parses the "data" array of the response as ProvinceBean
        // objects. The list is cached as JSON before it builds the picker lists. A parse error
        // only prints a stack trace, and non-success or error responses do nothing, so the picker
        // stays empty.
        HttpTools.sendJsonRequest(U.getAllCityList(), myPGTag, "",
                new YQHStringCallBack() {
                    @Override
                    public void onPgSuccess(String msg) {
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(msg);
                            List<ProvinceBean> list = JSONObject.parseArray(jsonObject.getString("data"), ProvinceBean.class);
                            PreferenceUtil.commitString(SPConst.LOCL_CITY_LIST, JSONObject.toJSONString(list));
                            initCityAreaData(list);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPgUnSuccess(String msg) {

                    }

                    @Override
                    public void onPgError(String msg) {

                    }
                });
    }

    /**
     * 初始化城市数据
     */
    final void initCityAreaData(List<ProvinceBean> list) {
        // Walks every province and each of its cities, adding one city list per province and one
        // district list per city. A city with no district children gets a single empty string, so
        // the third wheel always has an entry at that index. For example, a province with cities A
        // (districts x, y) and B (none) adds [A, B] and [[x, y], [""]].
        options1Items = list;
        for (int i = 0; i < list.size(); i++) {//遍历省份
            ArrayList<String> options2Items_01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
            for (int c = 0; c < list.get(i).children.size(); c++) {//遍历该省份的所有城市
                options2Items_01.add(list.get(i).children.get(c).name);
                ArrayList<String> options3Items_02 = new ArrayList<>();
                if (list.get(i).children.get(c).children != null && list.get(i).children.get(c).children.size() > 0) {
                    for (int d = 0; d < list.get(i).children.get(c).children.size(); d++) {//该城市对应地区所有数据
                        options3Items_02.add(list.get(i).children.get(c).children.get(d).name);
                    }
                    options3Items_01.add(options3Items_02);
                } else {
                    options3Items_02.add("");
                    options3Items_01.add(options3Items_02);
                }
            }
            options2Items.add(options2Items_01);
            options3Items.add(options3Items_01);
        }
    }

    OptionsPickerView pickerView;

    private void showPickerView() {// 弹出选择器
        // A new picker is built on every tap. Its selection callback maps the three wheel
        // positions back through the parallel lists to names and then queries that city.
        pickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                // For a city that had no districts this yields the empty string added by
                // initCityAreaData, and getCityInfo sends it as the district.
                district = options3Items.get(options1).get(options2).get(options3);
                getCityInfo();
            }
        })
                .setDividerColor(Color.parseColor("#FFD8D8D8"))//设置选择器中间分隔线颜色
                .setBgColor(Color.parseColor("#FFFFFFFF"))//设置选择器背景颜色
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))//设置选择器标题背景颜色
                .setTitleColor(YQHColor.getColor(mContext, R.color.pg_black_3))//设置标题颜色
                .setCancelColor(YQHColor.getColor(mContext, R.color.pg_black_9))//设置取消按钮的颜色
                .setSubmitColor(YQHColor.getColor(mContext, R.color.pg_red))//设置确定按钮的颜色
                .setTextColorCenter(YQHColor.getColor(mContext, R.color.pg_black_3))//选中项文字颜色
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都有label。
                .setTitleText("请选择区域")
                .setLabels("", "", "")
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        pickerView.setPicker(options1Items, options2Items, options3Items);
        pickerView.show();
        // Runs after setPicker so that the wheels are preselected at the currently shown city when
        // its names are found.
        getCurrentDefaultCity();
    }

    @Override
    protected void refreshPart2UiAction() {
        super.refreshPart2UiAction();
        hideCustomLoadingLayout();
        if (cityInfo != null) {
            // isMyCity is recomputed on each refresh, so a different logged-in user or a new owner
            // after purchase is reflected the next time data arrives.
            if (getYQHUserLocal() != null && getYQHUserLocal().id.equals(cityInfo.userId)) {
                isMyCity = true;
            } else {
                isMyCity = false;
            }

            ImageTools.getGlideImageLoader().showCircleImage(mContext, cityUserHeadImage, cityInfo.headImg, null);
            cityUserNickName.setText(cityInfo.nickName);
            // Shows the price with two decimals via getShowDouble, with the result turned into a
            // string by concatenation with "".
            salePriceTxt.setText("" + MousekeTools.getShowDouble(cityInfo.price, 2));

            addressTxt.setText(cityInfo.getAddress());
            signatureTxt.setText(cityInfo.getSignature());
            // During protection the countdown hides the buy button. Otherwise the buy button is
            // shown and the timer row hidden.
            if (cityInfo.isInProtect()) {
                countDownTime(cityInfo.protectTime);
            } else {
                protectTimeLL.setVisibility(View.GONE);
                becomeCityLL.setVisibility(View.VISIBLE);
            }
            setNoticeData();
        }
    }

    /**
     * Fills the notice area from cityInfo. A non-empty image list switches to the lord layout with
     * a banner; otherwise the default city background image is shown.
     */
    private void setNoticeData() {
        titleTxt.setText(cityInfo.title);
        descriptionTxt.setText(cityInfo.noticeDescription);
        titleTxt.setText(cityInfo.title);
        if (cityInfo.imgList != null && cityInfo.imgList.size() > 0) {
            currentCityIsUser(true);
            List<String> imageUrl = new ArrayList<>();
            for (CityInfoBean.ImgListBean bean : cityInfo.imgList) {
                imageUrl.add(bean.path);
            }
            initBGABanner(imageUrl);
        } else {
            currentCityIsUser(false);
            ImageTools.getGlideImageLoader().showImage(mContext, cityBgImage, R.drawable.image_city_deal_bg, null);
        }
        // The detail link and its icon appear only for a non-empty URL that passes isWebUrl.
        // Otherwise the icon becomes INVISIBLE, keeping its space, while the text becomes GONE.
        if (EmptyUtils.isNotEmpty(cityInfo.url) && ValidateUtil.isWebUrl(cityInfo.url)) {
            lookDetailTxt.setVisibility(View.VISIBLE);
            lookDetailImage.setVisibility(View.VISIBLE);
        } else {
            lookDetailTxt.setVisibility(View.GONE);
            lookDetailImage.setVisibility(View.INVISIBLE);
        }
        // The price tip is made INVISIBLE, not GONE, when isUserSystem is true, so the layout
        // keeps its space.
        if (cityInfo.isUserSystem()) {
            priceTipTxt.setVisibility(View.INVISIBLE);
        } else {
            priceTipTxt.setVisibility(View.VISIBLE);
        }
        profitTxt.setText(cityInfo.getTotalProfit());
    }

    /**
     * Switches between the two background modes. The lord layout shows cityHaveUserLL and the
     * plain background view; the other mode shows only the city background image.
     */
    private void currentCityIsUser(boolean isUser) {
        if (isUser) {
            cityHaveUserLL.setVisibility(View.VISIBLE);
            cityBgImage.setVisibility(View.GONE);
            normalBgView.setVisibility(View.VISIBLE);
        } else {
            cityHaveUserLL.setVisibility(View.GONE);
            cityBgImage.setVisibility(View.VISIBLE);
            normalBgView.setVisibility(View.GONE);
        }
    }

    /**
     * 圖片
     */
    private void initBGABanner(final List<String> imageUrl) {
        // Each banner page loads its URL without centre-crop. A tap opens the large image viewer
        // with the tapped position and the full URL list, so it can page through all images.
        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
                ImageTools.getGlideImageLoader().showImageNotCenterCrop(mContext, itemView, model, null);
            }
        });
        bgaBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                BigImageBean bigImageBean = new BigImageBean();
                bigImageBean.selectIndex = position;
                bigImageBean.urlList = imageUrl;
                disNextActivity(FactoryBigImgMainActivity.class, JSONObject.toJSONString(bigImageBean), "");
            }
        });

        bgaBanner.setData(imageUrl, null);
        // With zero or one image there is nothing to cycle, so auto-play is turned off. With two
        // or more the banner keeps its own auto-play setting.
        if (imageUrl.size() <= 1) {
            bgaBanner.setAutoPlayAble(false);
        }
    }

    /**
     * 当前账号是否是城主
     */
    private boolean thisCityIsMy() {
        // Checks the same identity test as refreshPart2UiAction, but on demand and also guarded
        // against a null cityInfo. The pop menu uses it to decide which owner options to offer.
        if (getYQHUserLocal() != null && cityInfo != null && getYQHUserLocal().id.equals(cityInfo.userId)) {
            return true;
        }
        return false;
    }

    FunctionPop functionPop;

    /**
     * 展示Pop菜单
     */
    public void showPop(View view) {
        // A fresh pop is created for each tap, so its owner flag matches the city shown at that
        // moment.
        functionPop = new FunctionPop(mContext);
        functionPop.setWhosHb(thisCityIsMy());
        functionPop.setType(FunctionPop.pop_type_notice);
        functionPop.setSendRedFunctionListener(new SendRedFunctionListener() {
            @Override
            public void onClickFunctionItem(HBFunctionItem item) {
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                switch (item.type) {
                    case HBFunctionItem.type_notice_explain:
                        disNextActivity(YQHCustomWebActivity.class,
                                "http://app.example/rule/dukeRules.html",
                                "城主规则说明");
                        break;
                    case HBFunctionItem.type_notice_edit:
                        // The edit screen receives the whole current cityInfo serialised as JSON.
                        String s = JSONObject.toJSONString(cityInfo);
                        disNextActivity(ReleaseNoticeActivity.class, s + "", "编辑公告");
                        break;
                }
            }
        });
        functionPop.createPopup();
        functionPop.showDialog(view);
    }

    /**
     * The region names sent by getCityInfo. They are set from the transmit bean, the picker
     * selection or the purchased city before each call.
     */
    String province, city, district;

    /**
     * Queries the city by its three names and replaces cityInfo with the response "data" object
     * before refreshing the UI. A failed put only prints a stack trace and the request still goes
     * out. Failure responses only toast the message; unlike getMyCityInfo, they do not hide the
     * loading layout.
     */
    final void getCityInfo() {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("district", district);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.queryCityInfo(), myPGTag, jsonObject,
                new YQHStringCallBack() {
                    @Override
                    public void onPgSuccess(String msg) {
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(msg);
                            cityInfo = JSONObject.parseObject(jsonObject.getJSONObject("data").toString(), CityInfoBean.class);
                            refreshPart2UiAction();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPgUnSuccess(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onPgError(String msg) {
                        showToast(msg);
                    }
                });
    }

    int provinceIndex = 0;//记录默认省份位置
    int cityIndex = 0;//记录默认城市位置
    int districtIndex = 0;//记录默认地区位置
    /**
     * Finds the wheel indices of the shown city by linear name search at each level. It runs only
     * when cityInfo and the first two lists are present. A name that is not found leaves that
     * index at its previous value, starting from 0, so the picker falls back to an earlier or
     * first entry.
     */
    private void getCurrentDefaultCity() {
        if (cityInfo != null && !options1Items.isEmpty() && !options2Items.isEmpty()) {
            for (int p = 0; p < options1Items.size(); p++) {
                if (options1Items.get(p).name.equals(cityInfo.province)) {
                    provinceIndex = p;
                    break;
                }
            }
            // The city search runs within the province found above, and the district search within
            // that city, because the lists are nested by index.
            for (int c = 0; c < options2Items.get(provinceIndex).size(); c++) {
                if (options2Items.get(provinceIndex).get(c).equals(cityInfo.city)) {
                    cityIndex = c;
                    break;
                }
            }
            for (int d = 0; d < options3Items.get(provinceIndex).get(cityIndex).size(); d++) {
                if (options3Items.get(provinceIndex).get(cityIndex).get(d).equals(cityInfo.district)) {
                    districtIndex = d;
                    break;
                }
            }
            pickerView.setSelectOptions(provinceIndex, cityIndex, districtIndex);
        }
    }

    /**
     * 获取定位的城市信息
     */
    private void getMyCityInfo() {
        // With no stored location the body stays empty, and the same query endpoint is still
        // called. Unlike getCityInfo, failures here hide the loading layout before toasting.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            if (LoginManager.getUserLocation() != null) {
                LocationBean location = LoginManager.getUserLocation();
                jsonObject.put("longitude", location.longitude);
                jsonObject.put("latitude", location.latitude);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.queryCityInfo(), myPGTag, jsonObject,
                new YQHStringCallBack() {
                    @Override
                    public void onPgSuccess(String msg) {
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(msg);
                            cityInfo = JSONObject.parseObject(jsonObject.getJSONObject("data").toString(), CityInfoBean.class);
                            refreshPart2UiAction();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPgUnSuccess(String msg) {
                        hideCustomLoadingLayout();
                        showToast(msg);
                    }

                    @Override
                    public void onPgError(String msg) {
                        hideCustomLoadingLayout();
                        showToast(msg);
                    }
                });
    }

    /**
     * Remaining protection time in whole seconds. It is written by countDownTime on the main
     * thread and decremented by the countdown thread.
     */
    int CurrentTime = 0;
    private boolean countDownIsStart = false;

    /**
     * 倒计时
     *
     * @param currentTime 倒计时
     */
    private void countDownTime(long currentTime) {
        protectTimeLL.setVisibility(View.VISIBLE);
        becomeCityLL.setVisibility(View.GONE);
        CurrentTime = (int) (currentTime / 1000);
        if (countDownIsStart) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass sleeps one second, decrements, and posts what=0 with the new count.
                // For 5 seconds it posts 4, 3, 2, 1, 0 and then leaves the loop. isStop ends the
                // loop early after the current sleep.
                while (!isStop && CurrentTime > 0) {
                    try {
                        Thread.sleep(1000);
                        CurrentTime--;
                        Message ms = mHandler.obtainMessage(0, CurrentTime);
                        mHandler.sendMessage(ms);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
                // Sent whether the count reached zero or isStop ended the loop. The handler then
                // clears countDownIsStart and restores the buy button.
                mHandler.sendEmptyMessage(1);
            }
        }).start();
        // Set after start() on the main thread. A second call arriving before the thread ends sees
        // true and does not start another thread.
        countDownIsStart = true;
    }

    /**
     * Set in onDestroy so the countdown thread leaves its loop after its current sleep.
     */
    boolean isStop = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        isStop = true;
    }

    /**
     * Runs on the thread that created the fragment and applies countdown ticks to the views.
     * what=0 carries the remaining seconds, formatted with TimeUtil.generateTime; what=1 marks the
     * end of the countdown. Each branch checks its view fields for null before touching them.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                countDownIsStart = false;
            }
            if (msg.what == 0 && protectTimeTxt != null) {
                int time = (int) msg.obj;
                protectTimeTxt.setText("保护时间：" + TimeUtil.generateTime(time));
            } else if (msg.what == 1 && protectTimeLL != null && becomeCityLL != null) {
                protectTimeLL.setVisibility(View.GONE);
                becomeCityLL.setVisibility(View.VISIBLE);
            }
        }
    };

    private void initMainCityXieYiDialog() {
        xieYiDialog = new MainCityXieYiDialog(mContext, "http://app.example/rule/castellan.html");
        xieYiDialog.setListener(new MainCityXieYiDialog.onClickListener() {
            @Override
            public void click(int type) {
                // Only click type 1 from the agreement dialog leads on to payment; any other type
                // does nothing here.
                if (type == 1) {
                    showPayDialog();
                }
            }
        });
    }

    private void showXieYiDialog() {
        if (xieYiDialog != null && !xieYiDialog.isShowing()) {
            xieYiDialog.show();
        }
    }

    private YQHPayDialog yqhPayDialog;

    /**
     * 获取展示支付Dialog
     */
    final void showPayDialog() {
        if (cityInfo == null || getYQHUserLocal() == null) {
            return;
        }
        if (yqhPayDialog == null) {
            yqhPayDialog = new YQHPayDialog(mContext, String.valueOf(cityInfo.price), getYQHUserLocal().walletMoney);
            yqhPayDialog.setPayListener(new PayListener() {
                @Override
                public void goToPay(String type) {
                    // The chosen pay type string goes straight into becomeCityHall, which uses it
                    // to pick the payment path.
                    becomeCityHall(type);
                }
            });
        } else {
            yqhPayDialog.setData(String.valueOf(cityInfo.price), getYQHUserLocal().walletMoney);
        }
        yqhPayDialog.show();
    }

    /**
     * 成为城主
     *
     * @param payType 支付方式
     */
    final void becomeCityHall(final String payType) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("province", cityInfo.province); //省
            jsonObject.put("city", cityInfo.city); //地级市
            jsonObject.put("district", cityInfo.district); //区
            jsonObject.put("payType", payType); //支付类型
            jsonObject.put("amount", cityInfo.price); //支付金额
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.becomeCastellan(), myPGTag, jsonObject,
                new YQHStringCallBack() {
                    @Override
                    public void onPgSuccess(String msg) {
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(msg).getJSONObject("data");
                            if (payType.equals("WECHAT")) {
                                doWXPay(jsonObject.toString());
                            } else if (payType.equals("ALI")) {
                                doAlipayBySignStr(jsonObject.toString());
                            } else {
                                afterPaySuccess();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPgUnSuccess(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onPgError(String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * 微信支付
     */
    final void doWXPay(String pay_param) {
        // The WeChat result callbacks are empty. Success instead arrives as a notification handled
        // in notifyAllActivity, which calls afterPaySuccess.
        PGLog.e("pay_param => " + pay_param);
        WechatPayTools.doWXPay(mContext, "YOUR_WECHAT_APP_ID", pay_param,
                new OnRequestListener() {
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onError(String reason) {

                    }
                });
    }

    /**
     * 支付宝支付
     */
    final void doAlipayBySignStr(String aliSignStr) {
        // Returns silently when the data is not JSON. Otherwise it builds the Alipay order from
        // the returned entry, using subject for both the title and body arguments.
        if (!MousekeTools.isJsonString(aliSignStr)) {
            return;
        }
        AlipayInfoEntry info = JSON.parseObject(aliSignStr, AlipayInfoEntry.class);
        AliPayModel em = new AliPayModel(info.out_trade_no, String.valueOf(info.total_fee), info.subject, info.subject, info.notify_url);
        AliPayTools.aliPay(getActivity(), info.app_id, true, info.app_private_key, em, new OnRequestListener() {
            @Override
            public void onSuccess(String data) {
                // Only Alipay success continues to afterPaySuccess; an error leaves the screen as
                // it is.
                afterPaySuccess();
            }

            @Override
            public void onError(String reason) {
            }
        });
    }

    /**
     * 支付成功后处理
     */
    final void afterPaySuccess() {
        showToast("购买成功");
        if (cityInfo != null) {
            province = cityInfo.province;
            city = cityInfo.city;
            district = cityInfo.district;
            getCityInfo();
        }
        NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_reload_wallet);
        disNextActivity(MyCityActivity.class, "YES", "我的主城");
    }

    @Override
    public void notifyAllActivity(NotifyInfo info) {
        super.notifyAllActivity(info);
        switch (info.type) {
            case NotifyInfo.tell_AC_add_city_notice_sucess:
                initData();
                break;
            case NotifyInfo.tell_ACTIVITY_weixin_pay_success:
                afterPaySuccess();
                break;
            default:
                break;
        }
    }

    /**
     * 请求信息
     */
    private void initData() {
        // Reloads by the current province, city and district names, so it shows the same city
        // again.
        getCityInfo();
    }

    /**
     * 从服务器问用户有没有获得城主资格
     */
    private void getUserIsBuyCity() {
        // Does nothing without a logged-in user. The flag is set only when "isPurchased" equals
        // "YES", and the updated user is then saved through LoginManager. Parse errors only print
        // a stack trace, and failure responses leave the stored user unchanged.
        final YQHUser yqhUser = getYQHUserLocal();
        if (yqhUser == null) {
            return;
        }
        HttpTools.sendJsonRequest(U.userIsBuyCity(), myPGTag, "",
                new YQHStringCallBack() {
                    @Override
                    public void onPgSuccess(String msg) {
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(msg);
                            String isBuy = jsonObject.getJSONObject("data").getString("isPurchased");
                            if ("YES".equals(isBuy)) {
                                yqhUser.userIsBuyCity = true;
                            } else {
                                yqhUser.userIsBuyCity = false;
                            }
                            LoginManager.saveMyPGUser2Sh(yqhUser);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPgUnSuccess(String msg) {
                    }

                    @Override
                    public void onPgError(String msg) {

                    }
                });
    }
}
