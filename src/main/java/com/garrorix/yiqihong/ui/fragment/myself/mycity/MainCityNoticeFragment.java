/*
 * Shows one region's city panel: the owner, price, notice, images, total profit and protection
 * countdown. The panel is loaded either for a province/city/district passed in as JSON or for the
 * user's stored coordinates. Both requests store the response in cityInfo and call
 * refreshPart2UiAction, which fills the views. The region picker is built from a cached province
 * tree, or the tree is fetched once and cached. Buying runs agreement dialog → pay dialog →
 * becomeCityHall → WECHAT, ALI or direct completion → afterPaySuccess, which reloads the same
 * region. A background thread drives the countdown through mHandler, and a circular reveal
 * animates the city-hall button.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.animation.Animator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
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
import com.garrorix.yiqihong.bean.animator.RevealBean;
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
import com.garrorix.yiqihong.utils.TimeUtil;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.ValidateUtil;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.dialog.MainCityXieYiDialog;
import com.garrorix.yiqihong.view.dialog.pay.PayListener;
import com.garrorix.yiqihong.view.dialog.pay.YQHPayDialog;
import com.garrorix.yiqihong.view.pickview.OptionsPickerView;
import com.garrorix.yiqihong.view.pop.FunctionPop;
import com.garrorix.yiqihong.view.textview.AutoScrollTextView;
import com.garrorix.yiqihong.view.textview.TextViewSemibold;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

//城市的信息fm
@SuppressWarnings("All")
public class MainCityNoticeFragment extends LBNormalFragment {

    @BindView(R.id.addressLL)
    LinearLayout addressLL;
    @BindView(R.id.backLL)
    LinearLayout backLL;
    @BindView(R.id.moreLL)
    TextView moreLL;
    @BindView(R.id.myCityLL)
    TextView myCityLL;
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_title)
    TextViewSemibold baseTitleTitle;
    @BindView(R.id.cityHaveUserLL)
    LinearLayout cityHaveUserLL;
    @BindView(R.id.cityUserHeadImage)
    ImageView cityUserHeadImage;
    @BindView(R.id.cityUserNickName)
    TextView cityUserNickName;
    @BindView(R.id.salePriceTxt)
    TextView salePriceTxt;
    @BindView(R.id.addressTxt)
    TextView addressTxt;
    @BindView(R.id.profitTxt)
    TextView profitTxt;
    @BindView(R.id.protectTimeTxt)
    TextView protectTimeTxt;
    @BindView(R.id.bgaBanner)
        //广告条
            BGABanner bgaBanner;
    @BindView(R.id.cityBgImage)
    ImageView cityBgImage;
    @BindView(R.id.signatureTxt)
    TextView signatureTxt;
    @BindView(R.id.sendNotice)
    TextView sendNotice;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.descriptionTxt)
    TextView descriptionTxt;
    @BindView(R.id.personalLL)
    TextView personalLL;
    @BindView(R.id.normalBgView)
    View normalBgView;
    @BindView(R.id.lookDetailTxt)
    TextView lookDetailTxt;
    @BindView(R.id.lookDetailImage)
    ImageView lookDetailImage;
    @BindView(R.id.protectTimeLL)
    LinearLayout protectTimeLL;
    @BindView(R.id.becomeCityLL)
    TextView becomeCityLL;
    /**
     * Started in onInitView and stopped in onDestroy, so the marquee runs only while the fragment
     * lives.
     */
    @BindView(R.id.tipScrollTxt)
    AutoScrollTextView tipScrollTxt;
    /**
     * Set on every refreshPart2UiAction by comparing the local user's id with cityInfo.userId;
     * clickView uses it to refuse a purchase of the user's own city.
     */
    private boolean isMyCity = false;//是否是我自己的主城
    private boolean isOpen = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_main_city_notice;
    }

    /**
     * Transmit info, when present, is a MainCityDealBean JSON whose names are queried directly;
     * otherwise the city is looked up by location. The picker data and the agreement dialog are
     * prepared in the same pass, independent of which request runs.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // Hidden again by refreshPart2UiAction on success, or by getMyCityInfo's failure
        // callbacks.
        showCustomLoadingLayout();
        String province = getTransmitInfo();
        if (EmptyUtils.isNotEmpty(province)) {
            // The three names are stored in fields because getCityInfo reads them from there
            // rather than taking parameters.
            MainCityDealBean b = JSONObject.parseObject(province, MainCityDealBean.class);
            if (b != null) {
                this.province = b.province;
                this.city = b.city;
                this.district = b.district;
                getCityInfo();
            }
        } else {
            //获取经纬度及查询自己的城市
            getMyCityInfo();
        }
        //初始化城市信息
        if (EmptyUtils.isNotEmpty(PreferenceUtil.getString(SPConst.LOCL_CITY_LIST, ""))) {
            // The province tree is cached under LOCL_CITY_LIST by getAllProvince, so only the
            // first launch needs the network to fill the picker.
            initCityAreaData(JSONObject.parseArray(PreferenceUtil.getString(SPConst.LOCL_CITY_LIST, ""), ProvinceBean.class));
        } else {
            getAllProvince();
        }

        initMainCityXieYiDialog();

        //跑马灯
        tipScrollTxt.init(mContext);
        tipScrollTxt.startScroll();
        // translationXBy is relative, so this shifts profitTxt right by its current width rather
        // than setting an absolute position.
        showOrHidenProfit(false);
    }

    /**
     * All listed views share this handler; the fast-click check drops a repeated tap before any
     * branch runs.
     */
    @OnClick({R.id.personalLL, R.id.sendNotice, R.id.addressLL, R.id.backLL, R.id.lookDetailTxt, R.id.moreLL, R.id.myCityLL, R.id.becomeCityLL, R.id.imageProfit, R.id.enterCityHallTxt})
    public void clickView(View v) {
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.backLL:
                back();
                break;
            case R.id.addressLL://更换城市
                showPickerView();
                break;
            case R.id.lookDetailTxt:
                // lookDetailTxt is visible only after setNoticeData has seen a non-empty web URL
                // in cityInfo.url.
                disNextActivity(YQHCustomWebActivity.class, cityInfo.url, "");
                break;
            case R.id.moreLL://更多
                showPop(moreLL);
                break;
            case R.id.personalLL://查看个人主页
                disNextActivity(PersonalSpaceActivity.class, cityInfo.userId, MousekeTools.getTextFromResId(R.string.yqh_person_space));
                break;
            case R.id.myCityLL://查看已经拥有的城市
                disNextActivity(MyCityActivity.class, "", "我的主城");
                break;
            case R.id.sendNotice://发布公告
                // The whole cityInfo is serialised so ReleaseNoticeActivity can prefill the edit;
                // this button is visible only when isMyCity is true.
                String s = JSONObject.toJSONString(cityInfo);
                disNextActivity(ReleaseNoticeActivity.class, s + "", "编辑公告");
                break;
            case R.id.becomeCityLL://购买主城
                if (isMyCity) {
                    showToast("您已经是当前城市的城主，无需重复购买");
                    return;
                }
                // The agreement dialog's confirm position leads to showPayDialog, so no payment
                // starts without passing through it.
                showXieYiDialog();
                break;
            case R.id.imageProfit:
                isOpen = !isOpen;
                break;
            case R.id.enterCityHallTxt:
                nextPageWithRevale();
                break;
        }
    }

    //显示或隐藏profit
    private void showOrHidenProfit(boolean show) {
        // Width is read at call time and the move is relative, so paired calls cancel out: with
        // width 200, false moves +200 and a later true moves −200 back to the start.
        int w = profitTxt.getWidth();
        if (show) {
            profitTxt.animate().translationXBy(-w).start();
        } else {
            profitTxt.animate().translationXBy(w).start();
        }
    }

    /**
     * Passes the button's centre in window coordinates to MainCityHallActivity as a RevealBean,
     * with request code 5, so the next screen can start its reveal from that point.
     */
    private void nextPageWithRevale() {
        int[] pt = new int[2];
        enterCityHallTxt.getLocationInWindow(pt);
        // getMeasuredWidth() / 2 is integer division before the float add: pt (100, 800) with size
        // 241×60 gives centre (220, 830).
        float centerX = pt[0] + enterCityHallTxt.getMeasuredWidth() / 2;
        float centerY = pt[1] + enterCityHallTxt.getMeasuredHeight() / 2;
        RevealBean revealBean = new RevealBean();
        revealBean.centerX = (int) centerX;
        revealBean.centerY = (int) centerY;
        disNextActivityForResult(MainCityHallActivity.class, JSONObject.toJSONString(revealBean), "", 5, true);
    }

    /**
     * 初始化城市数据
     */
    private void getAllProvince() {
        // Parses the "data" array, caches it as JSON for later launches and builds the picker
        // lists; failure callbacks do nothing, so the picker stays empty until a later launch
        // succeeds.
        HttpTools.sendJsonRequest(U.getAllCityList(), myPGTag, "", new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String successInfo) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(successInfo);
                    List<ProvinceBean> provinceBeanList = JSONObject.parseArray(jsonObject.getString("data"), ProvinceBean.class);
                    PreferenceUtil.commitString(SPConst.LOCL_CITY_LIST, JSONObject.toJSONString(provinceBeanList));
                    initCityAreaData(provinceBeanList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgUnSuccess(String errorInfo) {

            }

            @Override
            public void onPgError(String errorInfo) {

            }
        });
    }

    /**
     * The three lists are index-aligned: options2Items.get(p) holds the city names of province p,
     * and options3Items.get(p).get(c) holds the district names of city c in province p.
     */
    List<ProvinceBean> options1Items = new ArrayList<>();
    ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * options1Items is replaced while options2Items and options3Items are appended to, so the
     * three stay aligned only when the latter start empty, as they do on the single call from
     * onInitView or getAllProvince.
     */
    final void initCityAreaData(List<ProvinceBean> provinceBeanList) {
        options1Items = provinceBeanList;
        for (int p = 0; p < provinceBeanList.size(); p++) {
            ArrayList<String> cityList = new ArrayList<>();//该省的所有城市
            ArrayList<ArrayList<String>> allThirdStageList = new ArrayList<>();//该省的所有区

            for (int c = 0; c < provinceBeanList.get(p).children.size(); c++) {
                cityList.add(provinceBeanList.get(p).children.get(c).name);
                ArrayList<String> areaList = new ArrayList<>();
                if (provinceBeanList.get(p).children.get(c).children != null &&
                        provinceBeanList.get(p).children.get(c).children.size() > 0) {
                    for (int d = 0; d < provinceBeanList.get(p).children.get(c).children.size(); d++) {
                        areaList.add(provinceBeanList.get(p).children.get(c).children.get(d).name);
                    }
                } else {
                    // A city with no districts gets one empty name so the third column always has
                    // index 0; choosing it sends "" as district.
                    areaList.add("");
                }

                allThirdStageList.add(areaList);
            }
            options2Items.add(cityList);
            options3Items.add(allThirdStageList);

        }
    }

    /**
     * A new picker is built on every open; the three indexes keep the last preselection found by
     * getCurrentDefaultCity and start at 0.
     */
    OptionsPickerView pickerView;//区域选择
    int selectedProvinceIndex = 0;
    int selectedCityIndex = 0;
    int selectedDistrictIndex = 0;

    /**
     * On confirm, the picked names replace province/city/district and getCityInfo reloads the
     * panel for that region.
     */
    private void showPickerView() {// 弹出选择器
        pickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText();
                // Province text comes from ProvinceBean.getPickerViewText, while city and district
                // come from the aligned string lists.
                String province = tx;
                String city = options2Items.get(options1).get(options2);
                String district = options3Items.get(options1).get(options2).get(options3);

                MainCityNoticeFragment.this.province = province;
                MainCityNoticeFragment.this.city = city;
                MainCityNoticeFragment.this.district = district;
                //获取该地区的详情信息
                getCityInfo();


            }
        })
                .setDividerColor(Color.parseColor("#FFD8D8D8"))
                .setBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleColor(YQHColor.getColor(mContext, R.color.pg_black_3))
                .setCancelColor(YQHColor.getColor(mContext, R.color.pg_black_9))
                .setSubmitColor(YQHColor.getColor(mContext, R.color.pg_red))
                .setTextColorCenter(YQHColor.getColor(mContext, R.color.pg_black_3))
                .isCenterLabel(false)
                .setTitleText("请选择区域")
                .setLabels("", "", "")
                .setBackgroundId(0x66000000)
                .build();
        // Relies on the aligned lists built by initCityAreaData; if the tree was never loaded, the
        // picker opens empty.
        pickerView.setPicker(options1Items, options2Items, options3Items);
        pickerView.show();
        // Called after show so the wheels jump to the region currently displayed.
        getCurrentDefaultCity();
    }

    /**
     * 获取当前默认的城市的位置
     */
    private void getCurrentDefaultCity() {
        // Matches cityInfo's names by linear search. An unmatched level keeps its previous index,
        // so a province found at 3 with an unknown city leaves the city index at its prior value,
        // initially 0.
        if (cityInfo == null || options2Items.isEmpty()) {
            return;
        }
        //设置区域
        for (int i = 0; i < options1Items.size(); i++) {
            if (options1Items.get(i).name.equals(cityInfo.province)) {
                selectedProvinceIndex = i;
                break;
            }
        }

        for (int w = 0; w < options2Items.get(selectedProvinceIndex).size(); w++) {
            if (options2Items.get(selectedProvinceIndex).get(w).equals(cityInfo.city)) {
                selectedCityIndex = w;
                break;
            }
        }

        for (int l = 0; l < options3Items.get(selectedProvinceIndex).get(selectedCityIndex).size(); l++) {
            if (options3Items.get(selectedProvinceIndex).get(selectedCityIndex).get(l).equals(cityInfo.district)) {
                selectedDistrictIndex = l;
                break;
            }
        }
        pickerView.setSelectOptions(selectedProvinceIndex, selectedCityIndex, selectedDistrictIndex);

    }


    /**
     * Runs after each successful city query, on whichever thread the HTTP callback uses, and hides
     * the loading layout first so a partial fill still reveals the page.
     */
    @Override
    protected void refreshPart2UiAction() {
        super.refreshPart2UiAction();
        hideCustomLoadingLayout();
        if (cityInfo != null) {//查看此城市是否是我的主城
            // Ownership is decided only by id equality; with no local user the page always shows
            // the visitor layout.
            if (getYQHUserLocal() != null && getYQHUserLocal().id.equals(cityInfo.userId)) {
                isMyCity = true;
                sendNotice.setVisibility(View.VISIBLE);
            } else {
                sendNotice.setVisibility(View.GONE);
                isMyCity = false;
            }

            ImageTools.getGlideImageLoader().showCircleImage(mContext, cityUserHeadImage, cityInfo.headImg, null);
            cityUserNickName.setText(cityInfo.nickName);
            salePriceTxt.setText(MousekeTools.getShowDouble(cityInfo.price, 2) + "");
            baseTitleTitle.setText(cityInfo.getAddress());
            addressTxt.setText("购买其他主城");
            signatureTxt.setText(cityInfo.getSignature());
            //判断是否在保护时间
            if (cityInfo.isInProtect()) {
                //表示还在保护时间做倒计时
                countDownTime(cityInfo.protectTime);
            } else {
                //表示不在保护期
                protectTimeLL.setVisibility(View.GONE);
                becomeCityLL.setVisibility(View.VISIBLE);
            }

            setNoticeData();
        }
    }

    /**
     * Fills the notice block. The banner is used only when the city has images and is not a system
     * city; otherwise the owner block is hidden and the default background is shown.
     */
    private void setNoticeData() {
        titleTxt.setText(cityInfo.title);
        descriptionTxt.setText(cityInfo.noticeDescription);
        titleTxt.setText(cityInfo.title);
        if (cityInfo.imgList != null && cityInfo.imgList.size() > 0 && !cityInfo.isUserSystem()) {
            currentCityIsUser(true);
            List<String> imgList = new ArrayList<>();
            for (CityInfoBean.ImgListBean l : cityInfo.imgList) {
                imgList.add(l.path);
            }
            initBGABanner(imgList);
        } else {
            currentCityIsUser(false);
            ImageTools.getGlideImageLoader().showImage(mContext, cityBgImage, R.drawable.image_city_deal_bg, null);
        }


        // The detail link is shown only when url passes both checks, which protects the
        // lookDetailTxt click from opening an empty or non-web address.
        if (EmptyUtils.isNotEmpty(cityInfo.url) && ValidateUtil.isWebUrl(cityInfo.url)) {
            lookDetailTxt.setVisibility(View.VISIBLE);
            lookDetailImage.setVisibility(View.VISIBLE);
        } else {
            lookDetailTxt.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the arrow's space in the layout.
            lookDetailImage.setVisibility(View.INVISIBLE);
        }

        //主城总收益
        profitTxt.setText(cityInfo.getTotalProfit());
    }

    /**
     * true shows the owner block and the plain background view; false shows the default city image
     * instead.
     */
    private void currentCityIsUser(boolean isHave) {
        if (isHave) {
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
     * Each item loads its image path; a tap opens the full-image viewer with the whole list and
     * the tapped position. A single image disables autoplay so the banner does not cycle one page.
     */
    private void initBGABanner(final List<String> list) {
        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
                ImageTools.getGlideImageLoader().showImageNotCenterCrop(mContext, itemView, model, null);
            }
        });

        bgaBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
                BigImageBean b = new BigImageBean();
                b.selectIndex = position;
                b.urlList = list;
                disNextActivity(FactoryBigImgMainActivity.class, JSONObject.toJSONString(b), "");
            }
        });
        bgaBanner.setData(list, null);
        if (list.size() <= 1) {
            bgaBanner.setAutoPlayAble(false);
        }
    }


    /**
     * Same ownership test as refreshPart2UiAction, but it also tolerates a null cityInfo by
     * returning false.
     */
    private boolean thisCityIsMy() {
        if (getYQHUserLocal() != null && cityInfo != null && getYQHUserLocal().id.equals(cityInfo.userId)) {
            return true;
        }
        return false;
    }

    FunctionPop functionPop;

    /**
     * Builds a fresh popup per tap; the ownership flag passed to setWhosHb decides which items
     * FunctionPop offers. The edit item follows the same path as the sendNotice button.
     */
    public void showPop(View v) {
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
                    case HBFunctionItem.type_notice_edit:
                        String s = JSONObject.toJSONString(cityInfo);
                        disNextActivity(ReleaseNoticeActivity.class, s + "", "编辑公告");
                        break;
                    case HBFunctionItem.type_notice_explain:
                        disNextActivity(YQHCustomWebActivity.class, "http://app.example/rule/dukeRules.html", "城主规则说明");
                        break;
                }
            }

        });
        functionPop.createPopup();
        functionPop.showDialog(v);
    }

    /**
     * Query state shared by the picker, onInitView, afterPaySuccess and getCityInfo; cityInfo is
     * overwritten by every successful response and read by clicks, the picker preselection and the
     * payment flow.
     */
    String province;
    String city;
    String district;
    CityInfoBean cityInfo;

    /**
     * Sends the stored names and, on success, parses "data" into cityInfo and refreshes. Because
     * org.json put with a null value removes the key, an unset name is left out of the body.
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
        HttpTools.sendJsonRequest(U.queryCityInfo(), myPGTag, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String successInfo) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(successInfo);
                    cityInfo = JSONObject.parseObject(jsonObject.getJSONObject("data").toString(), CityInfoBean.class);
                    refreshPart2UiAction();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onPgError(String errorInfo) {
                showToast(errorInfo);
            }

            @Override
            public void onPgUnSuccess(String errorInfo) {
                showToast(errorInfo);
            }
        });
    }

    /**
     * Same query as getCityInfo but keyed by coordinates; with no stored location the body is
     * empty. Unlike getCityInfo, its failures also hide the loading layout, since this is the
     * first load.
     */
    private void getMyCityInfo() {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            if (LoginManager.getUserLocation() != null) {
                LocationBean locationBean = LoginManager.getUserLocation();
                jsonObject.put("longitude", locationBean.longitude);
                jsonObject.put("latitude", locationBean.latitude);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.queryCityInfo(), myPGTag, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String successInfo) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(successInfo);
                    cityInfo = JSONObject.parseObject(jsonObject.getJSONObject("data").toString(), CityInfoBean.class);
                    refreshPart2UiAction();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgUnSuccess(String errorInfo) {
                hideCustomLoadingLayout();
                showToast(errorInfo);
            }

            @Override
            public void onPgError(String errorInfo) {
                hideCustomLoadingLayout();
                showToast(errorInfo);
            }
        });
    }

    /**
     * isStop ends the countdown loop once onDestroy runs; CurrentTime holds the remaining seconds
     * and is written by both countDownTime and the counting thread.
     */
    boolean isStop = false;
    int CurrentTime = 0;

    /**
     * Brings countdown events onto the handler's thread. what 0 shows the remaining seconds
     * formatted by TimeUtil.generateTime; what 1 ends the countdown, swaps the protect row for the
     * buy button and allows a new countdown. Null checks cover views that are unbound after
     * destroy.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (protectTimeTxt != null) {
                    protectTimeTxt.setText("保护时间\n" + TimeUtil.generateTime((int) msg.obj));
                }

            } else if (msg.what == 1) {
                countDownIsStart = false;
                if (protectTimeLL != null && becomeCityLL != null) {
                    protectTimeLL.setVisibility(View.GONE);
                    becomeCityLL.setVisibility(View.VISIBLE);
                }
            }


        }
    };

    private boolean countDownIsStart = false;

    /**
     * Converts milliseconds to whole seconds, e.g. 90500 → 90. When a countdown is already
     * running, only CurrentTime is reset, and the existing thread continues from the new value.
     */
    private void countDownTime(long protectTime) {
        protectTimeLL.setVisibility(View.VISIBLE);
        becomeCityLL.setVisibility(View.GONE);


        CurrentTime = (int) (protectTime / 1000);
        if (countDownIsStart) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass sleeps one second, then decrements and posts, so starting from 3 the
                // handler receives 2, 1, 0 and then the end message.
                while (!isStop && CurrentTime > 0) {
                    try {
                        Thread.sleep(1000);
                        CurrentTime--;
                        Message msg = mHandler.obtainMessage(0, CurrentTime);
                        mHandler.sendMessage(msg);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Posted on a natural finish and also after isStop, so the handler may run after
                // destroy, which is why it checks its views.
                mHandler.sendEmptyMessage(1);
            }
        }).start();
        countDownIsStart = true;
    }

    /**
     * These base-class request hooks return empty values; every request of this page is sent
     * directly by the methods above.
     */
    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected org.json.JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected void onSuccess(String successInfo) {

    }

    @Override
    protected void onFailure(String errorInfo) {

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
    protected String initTitle() {
        return null;
    }

    /**
     * The countdown thread notices isStop only after its current sleep, so it can post once more
     * within a second.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isStop = true;
        tipScrollTxt.stopScroll();
    }


    MainCityXieYiDialog xieYiDialog;
    private YQHPayDialog yqhPayDialog;

    /**
     * Only position 1 (confirm) continues to payment; any other position just closes the flow.
     */
    private void initMainCityXieYiDialog() {
        xieYiDialog = new MainCityXieYiDialog(mContext, "http://app.example/rule/castellan.html");
        xieYiDialog.setListener(new MainCityXieYiDialog.onClickListener() {
            @Override
            public void click(int position) {
                if (position == 1) {
                    showPayDialog();
                }
            }
        });
    }

    /**
     * Guards against showing the same dialog twice.
     */
    private void showXieYiDialog() {
        if (xieYiDialog != null && !xieYiDialog.isShowing()) {
            xieYiDialog.show();
        }
    }

    /**
     * Needs both cityInfo and a local user. The dialog is created once and later refreshed with
     * the current price and wallet balance; the chosen payType goes to becomeCityHall.
     */
    final void showPayDialog() {
        if (cityInfo == null || getYQHUserLocal() == null) {
            return;
        }

        if (yqhPayDialog == null) {
            yqhPayDialog = new YQHPayDialog(mContext, String.valueOf(cityInfo.price), getYQHUserLocal().walletMoney);
            yqhPayDialog.setPayListener(new PayListener() {
                @Override
                public void goToPay(String payType) {
                    becomeCityHall(payType);
                }
            });
        } else {
            yqhPayDialog.setData(String.valueOf(cityInfo.price), getYQHUserLocal().walletMoney);
        }

        yqhPayDialog.show();
    }

    /**
     * 申请城主
     */
    final void becomeCityHall(final String payType) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("province", cityInfo.province);
            jsonObject.put("city", cityInfo.city);
            jsonObject.put("district", cityInfo.district);
            jsonObject.put("payType", payType);
            jsonObject.put("amount", cityInfo.price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.becomeCastellan(), myPGTag, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String successInfo) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(successInfo);
                    jsonObject = jsonObject.getJSONObject("data");
                    // Literal comparison, so payType must be exactly "WECHAT" or "ALI" for the
                    // external payment paths.
                    if (payType.equals("WECHAT")) {//微信支付
                        doWXPay(jsonObject.toString());
                    } else if (payType.equals("ALI")) {//阿里支付
                        doAlipayBySignStr(jsonObject.toString());
                    } else {
                        afterPaySuccess();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgUnSuccess(String errorInfo) {
                showToast(errorInfo);
            }

            @Override
            public void onPgError(String errorInfo) {
                showToast(errorInfo);
            }
        });
    }


    /**
     * Passes the order JSON to WechatPayTools. Completion arrives through the
     * tell_ACTIVITY_weixin_pay_success notification handled in notifyAllActivity, not through this
     * listener.
     */
    final void doWXPay(String resultInfo) {
        PGLog.e("pay_param => " + resultInfo);
        WechatPayTools.doWXPay(mContext, "YOUR_WECHAT_APP_ID", resultInfo, new OnRequestListener() {
            @Override
            public void onSuccess(String successInfo) {

            }

            @Override
            public void onError(String errorInfo) {

            }
        });
    }

    /**
     * A non-JSON sign string is ignored without a message. The order fields are mapped into
     * AliPayModel, with subject passed in both the third and fourth places, and a successful
     * payment completes the purchase.
     */
    final void doAlipayBySignStr(String signStr) {
        if (!MousekeTools.isJsonString(signStr)) {
            return;
        }
        AlipayInfoEntry entry = JSON.parseObject(signStr, AlipayInfoEntry.class);
        AliPayModel aliPayModel = new AliPayModel(entry.out_trade_no, String.valueOf(entry.total_fee), entry.subject, entry.subject, entry.notify_url);
        AliPayTools.aliPay(getActivity(), entry.app_id, true, entry.app_private_key, aliPayModel, new OnRequestListener() {

            @Override
            public void onSuccess(String successInfo) {
                afterPaySuccess();
            }

            @Override
            public void onError(String errorInfo) {

            }
        });
    }

    /**
     * Reloads the purchased region so the page switches to owner mode, asks activities to reload
     * the wallet, and opens MyCityActivity with "YES" as its transmit value.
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


    /**
     * A WeChat payment success finishes the purchase; a published notice reloads the current
     * region so the new text appears.
     */
    @Override
    public void notifyAllActivity(NotifyInfo o) {
        super.notifyAllActivity(o);
        switch (o.type) {
            case NotifyInfo.tell_ACTIVITY_weixin_pay_success:
                afterPaySuccess();
                break;
            case NotifyInfo.tell_AC_add_city_notice_sucess:
                initData();
                break;
        }
    }

    private void initData() {
        getCityInfo();
    }

    /**
     * Asks the server for the purchase state and stores isPurchased == "YES" on the local user
     * before persisting it; without a local user no request is sent, and failures leave the stored
     * flag unchanged.
     */
    private void getUserIsBuyCity() {//判断用户是否购买了城池
        final YQHUser yqhUser = getYQHUserLocal();
        if (yqhUser == null) {
            return;
        }
        HttpTools.sendJsonRequest(U.userIsBuyCity(), myPGTag, "", new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String successInfo) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(successInfo);
                    String sta = jsonObject.getJSONObject("data").getString("isPurchased");
                    yqhUser.userIsBuyCity = "YES".equals(sta) ? true : false;
                    LoginManager.saveMyPGUser2Sh(yqhUser);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgUnSuccess(String errorInfo) {

            }

            @Override
            public void onPgError(String errorInfo) {

            }
        });
    }


    @BindView(R.id.rootFl)
    FrameLayout rootFl;
    @BindView(R.id.enterCityHallTxt)
    TextView enterCityHallTxt;
    @BindView(R.id.viewPuppet)
    View viewPuppet;
    @BindView(R.id.rootRl)
    RelativeLayout rootRl;

    /**
     * Radii run from endRadius down to startRadius, so the circle shrinks onto the button: with a
     * 1080×1920 root and a 240-wide button, it goes from about 2203 to 120 pixels in 500 ms.
     */
    final Animator createRevealAnimator(int x, int y) {
        float startRadius = 0;
        float endRadius = (float) Math.hypot(rootFl.getHeight(), rootFl.getWidth());

        startRadius = enterCityHallTxt.getMeasuredWidth() / 2;

        Animator revealAnimator =
                ViewAnimationUtils.createCircularReveal(viewPuppet, x, y, endRadius, startRadius);

        revealAnimator.setDuration(500);
        revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        revealAnimator.addListener(revealListener);

        return revealAnimator;
    }

    //动画启动及结束的监听
    private Animator.AnimatorListener revealListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            //首先要显示
            viewPuppet.setVisibility(View.VISIBLE);
            enterCityHallTxt.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            viewPuppet.setVisibility(View.INVISIBLE);
            enterCityHallTxt.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    };

    /**
     * Posted to rootFl so it runs after layout, when the measured sizes used for the centre are
     * non-zero; the centre uses the same calculation as nextPageWithRevale.
     */
    public void startAnimator() {
        rootFl.post(new Runnable() {
            @Override
            public void run() {

                int[] pt = new int[2];
                enterCityHallTxt.getLocationInWindow(pt);
                int centerX = pt[0] + enterCityHallTxt.getMeasuredWidth() / 2;
                int centerY = pt[1] + enterCityHallTxt.getMeasuredHeight() / 2;

                createRevealAnimator(centerX, centerY).start();
            }
        });
    }


}
