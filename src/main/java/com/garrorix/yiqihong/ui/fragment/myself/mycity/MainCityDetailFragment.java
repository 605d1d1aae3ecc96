/*
 * Shows one main city's purchase status and lets the user open related screens, pick another
 * region, or start a purchase after a rules dialog. onInitView parses the passed-in
 * MainCityBuyInfo, starts the province data parse on a background thread, and posts the region to
 * the check endpoint when a district is known. A successful check reply replaces buyInfo, and the
 * part-1 refresh hook then redraws the header from it. The region picker works only after the
 * part-3 refresh sets isLoaded, and each selection writes the region into buyInfo and repeats the
 * check. Arriving with page_form "my" also fetches the user's city list, which collapses the
 * layout and shows the list when it is non-empty.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.bean.JsonBean;
import com.garrorix.yiqihong.bean.YQHBaseStringBean;
import com.garrorix.yiqihong.bean.mycity.MainCityBuyInfo;
import com.garrorix.yiqihong.bean.mycity.MyMainCityBean;
import com.garrorix.yiqihong.bean.mycity.MyMainCityItem;
import com.garrorix.yiqihong.bean.mycity.deal.XieYiBean;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MainCityBuyActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MainCityDealActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MainCityHallActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MyCityActivity;
import com.garrorix.yiqihong.ui.adapter.mycity.MyCityItemAdapter;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.FileUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.CollapseLayout;
import com.garrorix.yiqihong.view.pickview.OptionsPickerView;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base class's request hooks (getUrl, getParams, getJsonParams, onSuccess, onFailure,
 * getRequestType) are all stubbed here. Every network call goes through HttpTools directly, in
 * checkThisCity and getMyCityList.
 */
public class MainCityDetailFragment extends LBNormalFragment {

	@BindView(R.id.rlroot) RelativeLayout rlroot;
    @BindView(R.id.fm_hb_detail_back)
    ImageView fmHbDetailBack;
    @BindView(R.id.fm_citydetail_title)
    TextViewRegular fmCitydetailTitle;
    @BindView(R.id.fm_citydetail_title_layout)
    RelativeLayout fmCitydetailTitleLayout;
    @BindView(R.id.fm_citydetail_layout)
    LinearLayout fmCitydetailLayout;
    @BindView(R.id.fm_citydetail_back_layout)
    LinearLayout fmCitydetailBackLayout;
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.cityName)
    TextViewRegular cityName;
    @BindView(R.id.fm_citydetail_getter_name)
    TextViewRegular fmCitydetailGetterName;
    @BindView(R.id.fm_citydetail_getter_namelayout)
    RelativeLayout fmCitydetailGetterNamelayout;
    @BindView(R.id.fm_citydetail_moneyicon)
    ImageView fmCitydetailMoneyicon;
    @BindView(R.id.fm_citydetail_getter_amount)
    TextViewRegular fmCitydetailGetterAmount;
    @BindView(R.id.fm_citydetail_getter_amount_tag)
    TextViewRegular fmCitydetailGetterAmountTag;
    @BindView(R.id.fm_citydetail_jiaoyi_his)
    TextView fmCitydetailJiaoyiHis;
    @BindView(R.id.fm_citydetail_iwant)
    TextViewRegular fmCitydetailIwant;
    @BindView(R.id.fm_citydetail_my)
    TextViewRegular fmCitydetailMy;
    @BindView(R.id.fm_citydetail_jy_center)
    TextViewRegular fmCitydetailJyCenter;
    @BindView(R.id.fm_citydetail_other)
    TextViewRegular fmCitydetailOther;
    @BindView(R.id.cityTagImage)
    ImageView cityTagImage;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.myCityLL)
    TextView myCityLL;
    @BindView(R.id.CollapseLayout)
    CollapseLayout collapseLayout;

    /**
     * Current region and purchase record. It starts from the transmitted JSON, the picker creates
     * it if it is still null, and each successful check reply replaces it whole, so later reads
     * see the server copy.
     */
    MainCityBuyInfo buyInfo;

    /**
     * Last picker selection, also copied into buyInfo, which is what checkThisCity actually sends.
     */
    String province,city,district;

    /**
     * Three parallel picker tiers indexed the same way. options2Items.get(p) lists the city names
     * of province p, and options3Items.get(p).get(c) lists the districts of city c. A city with no
     * areas gets a single empty string, so every tier-3 list has at least one entry.
     */
    List<JsonBean> options1Items = new ArrayList<>();
    ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Set only by refreshPart3UiAction after parsing; until then toChooseCity ignores taps.
     */
    private boolean isLoaded = false;
    /**
     * Stays non-null after the first start. That keeps initJsonData from running twice and
     * appending duplicate entries to options2Items and options3Items.
     */
    private Thread thread;
    XieYiBean xieYi;
    /**
     * Created lazily on the first purchase tap and reused afterwards, so the rules page loads
     * once.
     */
    AlertDialog xieyiDialog;
    private MyCityItemAdapter myCityItemAdapter;
    @Override protected String initTitle() {
        return null;
    }

    @Override protected int getLayoutResource() {
        return R.layout.fm_mycity_detail;
    }

    /**
     * Order matters: buyInfo must be parsed before hasDistrict and the page_form check read it. A
     * missing or empty transmit string leaves buyInfo null, so no check is sent and the header is
     * never filled.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        String transmitInfo = getTransmitInfo();
        rlroot.setBackground(creatDrawable(mContext,R.drawable.bg_maincity));
        if (!TextUtils.isEmpty(transmitInfo)){
            buyInfo = JSON.parseObject(transmitInfo,MainCityBuyInfo.class);
        }
        sendUpdatePart4UiMsg();
        if (hasDistrict()){
            checkThisCity();
        }
        // With page_form "my", the list reply calls showImageState; otherwise the arrow icon is
        // set right away.
        if (buyInfo != null && "my".equals(buyInfo.page_form)){
            getMyCityList();
        }else{
            showImageState();
        }
    }

    /**
     * Keeps the arrow icon in step with collapseLayout, so it must be called after every open or
     * close.
     */
    final void showImageState(){
        if (collapseLayout.getState() == CollapseLayout.State.Open){
            cityTagImage.setImageResource(R.drawable.open);
        }else{
            cityTagImage.setImageResource(R.drawable.down);
        }
    }

    /**
     * Hides the keyboard first. If parsing has not finished, the tap does nothing and no message
     * is shown.
     */
    private void toChooseCity(){
        MousekeTools.hideSoftInputWindow(mContext);
        if (isLoaded){
            showPickerView();
        }
    }

    /**
     * Builds a new picker on each call and hands it the three tier lists as they are now.
     */
    private void showPickerView(){
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three indices address the parallel tiers in order. Every city has at least
                // one district entry, so options3 always points at a real item, though that item
                // may be the empty string.
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                district = options3Items.get(options1).get(option2).get(options3);
                // With no transmitted data, a fresh object is made so the region can still be
                // checked. Only province, city and district are set here; country is left
                // untouched.
                if (buyInfo == null){
                    buyInfo = new MainCityBuyInfo();
                }
                buyInfo.province = province;
                buyInfo.city = city;
                buyInfo.district = district;
                checkThisCity();
            }
        }).setDividerColor(Color.parseColor("#FFD8D8D8"))
                .setBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleColor(YQHColor.getColor(mContext,R.color.pg_black_3))
                .setCancelColor(YQHColor.getColor(mContext,R.color.pg_black_9))
                .setSubmitColor(YQHColor.getColor(mContext,R.color.pg_red))
                .setTextColorCenter(YQHColor.getColor(mContext,R.color.pg_black_3))
                .isCenterLabel(false)
                .setTitleText("请选择区域")
                .setLabels("", "", "")
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    @Override protected JSONObject getJsonParams() {
        return null;
    }

    @Override protected void onSuccess(String result) {

    }

    @Override protected String getUrl() {
        return null;
    }

    @Override protected void onFailure(String error) {

    }

    @Override protected int getRequestType() {
        return 0;
    }

    @Override protected Map<String, String> getParams() {
        return null;
    }

    /**
     * Runs on the parse thread and walks provinces, then cities, then areas. It appends one city
     * list and one list of district lists per province, so index p means the same province in all
     * three tiers. Example: a province with cities A and B, where B has no areas, yields cityList
     * [A, B] and province_AreaList [[a1, a2], [""]]. It ends by posting the part-3 update.
     */
    final void initJsonData() {
        List<JsonBean> jsonBeanList = parseData(FileUtils.getInstance().getJson(mContext, "province.json"));//用fastjson 转成实体
        // The first tier is replaced, but the other two are appended to, which is why the thread
        // guard matters.
        options1Items = jsonBeanList;
        for (int i=0;i<jsonBeanList.size();i++){
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();
            for (int c=0; c<jsonBeanList.get(i).city.size();c++){
                String cityName = jsonBeanList.get(i).city.get(c).name;
                cityList.add(cityName);
                ArrayList<String> city_AreaList = new ArrayList<>();
                // A null or empty area list still gets one empty entry, so the third picker column
                // is never empty.
                if (jsonBeanList.get(i).city.get(c).area == null || jsonBeanList.get(i).city.get(c).area.size() == 0){
                    city_AreaList.add("");
                }else{
                    for (int d=0; d < jsonBeanList.get(i).city.get(c).area.size(); d++){
                        String areaName = jsonBeanList.get(i).city.get(c).area.get(d);
                        city_AreaList.add(areaName);
                    }
                }
                province_AreaList.add(city_AreaList);
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
        sendUpdatePart3UiMsg();
    }

    public List<JsonBean> parseData(String result) {//fastjson 解析
        return JSON.parseArray(result,JsonBean.class);
    }

    /**
     * Marks the tiers as ready for showPickerView.
     */
    @Override protected void refreshPart3UiAction() {
        super.refreshPart3UiAction();
        isLoaded = true;
    }

    /**
     * Repeat calls do nothing, because thread stays set after the first start.
     */
    @Override protected void refreshPart4UiAction() {
        super.refreshPart4UiAction();
        if (thread == null) {//如果已创建就不再重新创建子线程了
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // 子线程中解析省市区数据
                    initJsonData();
                }
            });
            thread.start();
        }
    }

    /**
     * Redraws the header from buyInfo and returns early while it is null. A sold city shows the
     * history link and hides the buy button only for its owner; an unsold city hides history and
     * shows the buy button.
     */
    @Override protected void refreshPart1UiAction() {
        super.refreshPart1UiAction();
        if (buyInfo == null){
            return;
        }

        if (buyInfo.thisMainCityHasBeBuy()){
            showBuyerInfoLayout();
            if (thisMainCityIsMine(buyInfo)){
            	fmCitydetailIwant.setVisibility(View.GONE);
            }else{
            	fmCitydetailIwant.setVisibility(View.VISIBLE);
            }
        }else{
            hideBuyerInfoLayout();
        }
        cityName.setText(buyInfo.creatShowArea());
        fmCitydetailGetterName.setText(buyInfo.nickname);
        // Double.parseDouble throws on null or non-numeric text, so amount must hold a number
        // string by the time this runs.
        fmCitydetailGetterAmount.setText(MousekeTools.getShowDouble(Double.parseDouble(buyInfo.amount),2));

        ImageTools.getGlideImageLoader().showCircleImage(mContext,headImage,buyInfo.headimgurl,null);
    }

    /**
     * True only when a local user exists and its userId equals ownerId. With no user the result is
     * false, which leaves the buy button visible.
     */
    private boolean thisMainCityIsMine(MainCityBuyInfo buyInfo){
        YQHUser user = getYQHUserLocal();
        if (user != null){
            return user.userId.equals(buyInfo.ownerId);
        }else{
            return false;
        }
    }

    /**
     * Unsold layout: the name and amount rows stay visible, history is hidden and the buy button
     * is shown.
     */
    private void hideBuyerInfoLayout(){
        fmCitydetailGetterNamelayout.setVisibility(View.VISIBLE);
        fmCitydetailGetterAmount.setVisibility(View.VISIBLE);
        fmCitydetailGetterAmountTag.setVisibility(View.VISIBLE);
        fmCitydetailJiaoyiHis.setVisibility(View.GONE);
        fmCitydetailIwant.setVisibility(View.VISIBLE);
    }

    /**
     * Sold layout: also shows history, and the caller decides the buy button.
     */
    private void showBuyerInfoLayout(){
        fmCitydetailGetterNamelayout.setVisibility(View.VISIBLE);
        fmCitydetailGetterAmount.setVisibility(View.VISIBLE);
        fmCitydetailGetterAmountTag.setVisibility(View.VISIBLE);
        fmCitydetailJiaoyiHis.setVisibility(View.VISIBLE);
    }

    /**
     * Posts country, province, city and district from buyInfo as JSON. Only a reply whose data
     * field is a JSON string replaces buyInfo and triggers the part-1 redraw. Unsuccessful and
     * error replies change nothing, so the old header stays.
     */
    final void checkThisCity(){
        if (buyInfo == null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("country",buyInfo.country);
            jsonObject.put("province",buyInfo.province);
            jsonObject.put("city",buyInfo.city);
            jsonObject.put("district",buyInfo.district);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getCheckCityBuyOrNotUrl(), myPGTag, AppConst.RequestWay.isPostJson, jsonObject, new YQHStringCallBack() {
            @Override public void onPgSuccess(String result) {
                YQHBaseStringBean response = JSON.parseObject(result,YQHBaseStringBean.class);
                if (response!= null && MousekeTools.isJsonString(response.data)){
                    buyInfo = JSON.parseObject(response.data,MainCityBuyInfo.class);
                    PGLog.e("购买信息 => "+JSON.toJSONString(buyInfo));
                    sendUpdatePart1UiMsg();
                }
            }

            @Override public void onPgUnSuccess(String result) {

            }
            @Override public void onPgError(String error) {

            }
        });
    }

    /**
     * Taps that NoFastClickUtils reports as too quick are dropped. Before each screen opens,
     * deleteAllTheSameAc is called with that activity's class name.
     */
    @OnClick({R.id.cityTagLL,R.id.fm_citydetail_iwant,R.id.fm_citydetail_jiaoyi_his,R.id.fm_citydetail_my,R.id.fm_citydetail_jy_center,R.id.fm_citydetail_other,R.id.fm_citydetail_back_layout})
    public void onViewClicked(View view) {
        if (NoFastClickUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.fm_citydetail_back_layout:
                back();
                break;
            case R.id.fm_citydetail_iwant:
                buyThisMainCity();
                break;
            case R.id.fm_citydetail_jiaoyi_his:
                MyApp.getInstance().deleteAllTheSameAc(MainCityDealActivity.class.getName());
                // The history screen receives the whole current buyInfo as JSON, including any
                // fields from the last check reply.
                disNextActivity(MainCityDealActivity.class,JSON.toJSONString(buyInfo),"");
                break;
            case R.id.fm_citydetail_my:
                MyApp.getInstance().deleteAllTheSameAc(MyCityActivity.class.getName());
                disNextActivity(MyCityActivity.class,"","我的主城");
                break;
            case R.id.fm_citydetail_jy_center:
                MyApp.getInstance().deleteAllTheSameAc(MainCityHallActivity.class.getName());
                disNextActivity(MainCityHallActivity.class,"","主城交易大厅");
                break;
            case R.id.fm_citydetail_other:
                // The picker opens only once parsing is done; otherwise nothing happens.
                toChooseCity();
                break;
            case R.id.cityTagLL:
                // Toggles the list area, then updates the arrow to match.
                if (collapseLayout.getState() == CollapseLayout.State.Open){
                    collapseLayout.close();
                }else{
                    collapseLayout.open();
                }
                showImageState();
                break;
        }
    }

    /**
     * Filled from the list reply. It stays null if the reply fails or carries no data, and is then
     * treated as empty.
     */
    List<MyMainCityItem> myMainCityItems;
    private void getMyCityList(){
        // Needs a local user; without one no request is sent and the arrow icon is never set for
        // the "my" page.
        YQHUser user = getYQHUserLocal();
        if (user == null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",user.userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getMyCityListUrl(), myPGTag, AppConst.RequestWay.isPostJson, jsonObject, new YQHStringCallBack() {
            @Override public void onPgSuccess(String result) {
                MyMainCityBean response = JSON.parseObject(result,MyMainCityBean.class);
                if (response!= null && response.isSuccess()){
                    if (response.data != null){
                        myMainCityItems = response.data.dataArray;
                    }
                }
                // A non-empty list closes the collapse area and shows the list and its label; an
                // empty or missing list hides both.
                if (myMainCityItems != null && myMainCityItems.size() > 0){
                    collapseLayout.close();
                    recycler_view.setVisibility(View.VISIBLE);
                    myCityLL.setVisibility(View.VISIBLE);
                    initCityListView();
                }else{
                    recycler_view.setVisibility(View.GONE);
                    myCityLL.setVisibility(View.GONE);
                }
                // Runs after the close, so the icon matches the new state.
                showImageState();

            }

            @Override public void onPgUnSuccess(String result) {

            }
            @Override public void onPgError(String error) {

            }
        });
    }

    final void initCityListView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Stacks the city items vertically in the recycler view.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setAdapter(myCityItemAdapter);
    }

    /**
     * Buying always goes through the rules dialog first; the purchase screen opens only from its
     * submit button.
     */
    private void buyThisMainCity(){
        showMainCityXieYiPop();
    }

    /**
     * Builds and shows the dialog once. Later calls show it again only if it is hidden.
     */
    private void showMainCityXieYiPop(){
        if (xieyiDialog == null){
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            final View xieYiView = initXieYiView();
            builder.setView(xieYiView);
            xieyiDialog = builder.create();
            xieyiDialog.show();
        }else if (!xieyiDialog.isShowing()){
            xieyiDialog.show();
        }
    }

    /**
     * The button listeners reach the dialog through the xieyiDialog field. That field is assigned
     * after this method returns, which is before any click can happen.
     */
    private View initXieYiView(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_xieyi, null);
        WebView webView = (WebView) view.findViewById(R.id.webView);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        WebSettings webSetting = webView.getSettings();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (xieyiDialog != null && xieyiDialog.isShowing()){
                    xieyiDialog.dismiss();
                }
            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (xieyiDialog != null && xieyiDialog.isShowing()){
                    xieyiDialog.dismiss();
                }
                MyApp.getInstance().deleteAllTheSameAc(MainCityBuyActivity.class.getName());
                // Passes the current buyInfo as JSON, so the purchase screen sees the latest check
                // reply.
                disNextActivity(MainCityBuyActivity.class,JSON.toJSONString(buyInfo),"支付方式");
            }
        });

        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);//允许js自动打开窗口
        webSetting.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSetting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSetting.setDisplayZoomControls(false);
        // JavaScript is on while local file access stays off; zoom works by gesture, with the
        // on-screen controls hidden.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(false);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Loaded once, when the dialog view is first built.
        webView.loadUrl("https://app.rules.example/rule/castellan.html");

        return view;
    }

    /**
     * True when buyInfo exists and has a non-empty district. Only then does onInitView post the
     * check.
     */
    private boolean hasDistrict(){
        return buyInfo != null && !TextUtils.isEmpty(buyInfo.district);
    }

}
