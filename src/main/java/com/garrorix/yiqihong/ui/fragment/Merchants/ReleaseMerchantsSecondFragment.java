/*
 * Second step of publishing or editing a merchant listing: business location, contact person,
 * budget and per-click cost, combined with first-step data passed in through the arguments.
 * onInitView reads that data and, in edit mode, prefills and locks the money inputs. The location
 * picker replies through notifyAllActivity, and the two money watchers recompute the expected
 * click count and ranking through CalculationMoney. On submit, checkInputIsNull validates the
 * fields and captures them, then releaseInfo posts one JSON payload. The server reply decides
 * whether the user goes on to payment or to the merchant list.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.api.push.Logger;
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.hongbao.HBUploadData;
import com.garrorix.yiqihong.bean.merchants.MerchantsEmptyBean;
import com.garrorix.yiqihong.bean.merchants.MerchantsPayBean;
import com.garrorix.yiqihong.ui.activity.gaode.PoiActivity;
import com.garrorix.yiqihong.ui.activity.merchants.MerchanstPayActivity;
import com.garrorix.yiqihong.ui.activity.merchants.MyMerchantsActivity;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.PreferenceUtil;
import com.garrorix.yiqihong.utils.RxToast;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.textview.NoClickEditext;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 填写招商地址以及联系方式Fra
 */

public class ReleaseMerchantsSecondFragment extends LBNormalFragment {

    @BindView(R.id.addressImage)
    ImageView addressImage;                  //确定商家位置图标
    @BindView(R.id.addressView)
    NoClickEditext addressView;              //选择商家位置
    @BindView(R.id.addressDetailInput)
    EditText addressDetailInput;            //详细地址
    @BindView(R.id.phoneInput)
    EditText phoneInput;                    //输入联系电话
    @BindView(R.id.nameInput)
    EditText nameInput;                     //输入联系人姓名
    @BindView(R.id.XCMoneyInput)
    EditText XCMoneyInput;                  //输入预计投入的金额
    @BindView(R.id.clickMoneyInput)//每次点击成本(预计)
            EditText clickMoneyInput;
    @BindView(R.id.canClickTxt)             //预计可被点这次数
            TextView canClickTxt;
    @BindView(R.id.btnSubmit)//提交
            TextView btnSubmit;

    @BindView(R.id.rankingTxt)
    TextView rankingTxt;

    private String businessAddress;//商家地址
    private String businessAdressDetail;
    private String phoneNumber;//联系人Tel
    private String Contacts;    //联系人姓名
    /**
     * Expected number of clicks the budget buys; written only by CalculationMoney and sent as
     * investYJclickCount.
     */
    private int canClick;//可被点数
    /**
     * Null until the picker returns a location; once set, releaseInfo sends its region and
     * coordinates instead of those stored in merchantsInfo.
     */
    HBUploadData locationData;//选择的商家位置
    /**
     * Set only when the arguments carry "transmitTag"; initData in edit mode and releaseInfo read
     * it without a null check, so submitting depends on the caller having supplied it.
     */
    MerchantsEmptyBean merchantsInfo;


    /**
     * Both amounts are set by the text watchers on each edit, or by initData in edit mode, and
     * feed CalculationMoney and the payload.
     */
    double clickMoney;  //每次点击成本(预计)
    double XCMoney;//想投入的金额(预计)

    /**
     * Chooses between adding and updating: it locks the money inputs, changes the submit label,
     * selects the URL and adds investId to the payload.
     */
    private boolean isUpdateInfo = false;
    public static ReleaseMerchantsSecondFragment newInstance(Bundle args) {
        ReleaseMerchantsSecondFragment fragment = new ReleaseMerchantsSecondFragment();
        // With null args no arguments are set, so onInitView finds no "transmitTag", merchantsInfo
        // stays null and the page stays in add mode.
        if (args != null)fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_release_second_merchants;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void onInitView(Bundle bundle) {
        super.onInitView(bundle);
        Bundle arg = getArguments();
        // isUpdateInfo is read only alongside a present bean; otherwise it keeps its default of
        // false.
        if (arg != null && arg.getSerializable("transmitTag")!=null){
            merchantsInfo = (MerchantsEmptyBean) arg.getSerializable("transmitTag");
            isUpdateInfo = arg.getBoolean("isUpdateInfo");
        }
        initData();
    }

    private void initData() {
        if (isUpdateInfo){
            // In edit mode the budget and click cost can't be changed: their backgrounds are
            // removed and the inputs disabled.
            XCMoneyInput.setBackground(null);
            XCMoneyInput.setEnabled(false);
            clickMoneyInput.setBackground(null);
            clickMoneyInput.setEnabled(false);

            // Prefilled as "province-city-district", whereas a newly picked location is shown as
            // the three parts joined with no separator.
            addressView.setText(merchantsInfo.investBusinessProvince + "-" + merchantsInfo.investCity + "-" + merchantsInfo.investBusinessDistrict);
            addressDetailInput.setText(merchantsInfo.investBusinessAddress);
            nameInput.setText(merchantsInfo.investBusinessName);
            phoneInput.setText(merchantsInfo.investBusinessPhone);
            XCMoneyInput.setText(String.valueOf(merchantsInfo.investXCMoney));
            clickMoneyInput.setText(String.valueOf(merchantsInfo.investClickMoney));
            // The stored ranking is shown first, but CalculationMoney below replaces it whenever
            // the stored click cost is non-zero.
            rankingTxt.setText(merchantsInfo.investYJRanking);

            XCMoney = merchantsInfo.investXCMoney;
            clickMoney = merchantsInfo.investClickMoney;
            CalculationMoney();
            btnSubmit.setText("确认修改");

        }
    }

    @OnClick({R.id.addressImage, R.id.lastStepTxt, R.id.btnSubmit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.addressImage:
                // The picked location comes back as a tell_AC_select_area notification, not as an
                // activity result.
                disNextActivity(PoiActivity.class, "", "");
                break;
            case R.id.lastStepTxt://上一步
                back();
                break;
            case R.id.btnSubmit://提交
                checkInputIsNull();
                break;
        }
    }

    @Override
    public void notifyAllActivity(NotifyInfo info) {
        super.notifyAllActivity(info);
        switch (info.type) {
            case NotifyInfo.tell_AC_select_area:
                String infos = info.info;
                PGLog.e(infos);
                // The picker sends its result as JSON text; a null parse result leaves any earlier
                // location and the fields unchanged, while a good one is kept and its coordinates
                // are also written to preferences.
                HBUploadData locationData = JSON.parseObject(infos, HBUploadData.class);
                if (locationData != null) {
                    this.locationData = locationData;
                    PreferenceUtil.commitString("latitude", locationData.latitude);
                    PreferenceUtil.commitString("longitude", locationData.longitude);
                    addressView.setText(locationData.limitProvince + locationData.limitCity + locationData.limitDistrict);
                    addressDetailInput.setText(locationData.address);
                    Logger.e("Main", locationData.limitProvince + locationData.limitCity + locationData.limitCountry);
                }
                break;

        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        XCMoneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recalculated on every keystroke, so the count and ranking follow the input while
                // it is typed.
                XCMoney=MousekeTools.atod(s.toString().trim());
                CalculationMoney();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        clickMoneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clickMoney=MousekeTools.atod(s.toString().trim());
                CalculationMoney();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast; each value is stored
     * in its field as its check passes, and releaseInfo later reads those fields, so the detail
     * address is captured but never required.
     */
    private void checkInputIsNull() {
        if (TextUtils.isEmpty(addressView.getText())) {
            RxToast.showToast("请选择商家地址");
        } else {
            businessAddress = addressView.getText().toString().trim();
            businessAdressDetail = addressDetailInput.getText().toString().trim();
            if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
                RxToast.showToast("请输入联系人");
            } else {
                phoneNumber = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
                    RxToast.showToast("请输入联系人");
                } else {
                    Contacts = nameInput.getText().toString().trim();
                    if (TextUtils.isEmpty(XCMoneyInput.getText().toString().trim())) {
                        RxToast.showToast("请填写宣传费用");
                    } else {
                        // This reads the computed count rather than the click-cost input; the text
                        // stays empty until CalculationMoney has run with a non-zero click cost.
                        if (TextUtils.isEmpty(canClickTxt.getText().toString().trim())){
                            RxToast.showToast("请填写每次点击费用");
                        }else {
                            if (isUpdateInfo){
                                releaseInfo(U.updateMerchantsInfo());
                            }else {
                                releaseInfo(U.addMerchantsInfo());
                            }
                        }
                    }
                }
            }
        }
    }

    private void releaseInfo(String url) {
        // A JSONException stops the remaining puts, and the request is still sent with only the
        // keys added so far.
        JSONObject jsobj = new JSONObject();
        try {
            jsobj.put("investCategory", merchantsInfo.investCategory);
            jsobj.put("investTitle", merchantsInfo.investTitle);
            jsobj.put("investBrandName", merchantsInfo.investBrandName);
            jsobj.put("investTZMoney", merchantsInfo.investTZMoney);
            jsobj.put("investAddress", merchantsInfo.investAddress);
            jsobj.put("investCity", merchantsInfo.investAddress);
            jsobj.put("investCountry", merchantsInfo.investAddress);
            jsobj.put("investDistrict", merchantsInfo.investAddress);
            jsobj.put("investProvince", merchantsInfo.investProvince);
            jsobj.put("investDescribe", merchantsInfo.investDescribe);
            // imagesJson must hold the text of a JSON array; otherwise the constructor throws and
            // every key after this one is left out.
            jsobj.put("investImages", new JSONArray(merchantsInfo.imagesJson));
            jsobj.put("investBrandIntroduce", merchantsInfo.investBrandIntroduce);
            // Without a newly picked location, the region and coordinates saved in the first-step
            // bean are sent unchanged.
            if (locationData == null) {
                jsobj.put("investBusinessCity", merchantsInfo.investBusinessCity);
                jsobj.put("investBusinessCountry", merchantsInfo.investBusinessCountry);
                jsobj.put("investBusinessDistrict", merchantsInfo.investBusinessDistrict);
                jsobj.put("investBusinessProvince", merchantsInfo.investBusinessProvince);
                jsobj.put("latitude", merchantsInfo.latitude);
                jsobj.put("longitude", merchantsInfo.longitude);
            } else {
                jsobj.put("investBusinessCity", locationData.limitCity);
                jsobj.put("investBusinessCountry", locationData.limitCountry);
                jsobj.put("investBusinessDistrict", locationData.limitDistrict);
                jsobj.put("investBusinessProvince", locationData.limitProvince);
                jsobj.put("latitude", locationData.latitude);
                jsobj.put("longitude", locationData.longitude);
            }
            jsobj.put("investBusinessAddress", businessAdressDetail);
            jsobj.put("investBusinessName", Contacts);
            jsobj.put("investBusinessPhone", phoneNumber);
            jsobj.put("investXCMoney", XCMoney);
            jsobj.put("investClickMoney",clickMoney);
            jsobj.put("investYJclickCount",canClick);
            // The ranking is sent as displayed text, so it may be "100+" rather than a number.
            jsobj.put("investYJRanking",rankingTxt.getText().toString());
            jsobj.put("userId", getUser().userId);
            if (isUpdateInfo){
                jsobj.put("investId",merchantsInfo.investId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply goes to the callback below, not to onSuccess or onFailure. It opens payment
        // when an order number is returned, otherwise the merchants list.
        HttpTools.sendJsonRequest(url, myPGTag, AppConst.RequestWay.isPostJson, jsobj, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                try {
                    JSONObject reply = new JSONObject(result);
                    // Both tests must pass: "data" must exist and "orderNumber" must appear
                    // somewhere in the reply text. If data is not an object holding orderNumber,
                    // the getters throw, the catch below swallows it and no screen is opened.
                    if (reply.has("data")&&reply.toString().contains("orderNumber")){
                        String orderNumber = reply.getJSONObject("data").getString("orderNumber");
                        Bundle bundle = new Bundle();
                        MerchantsPayBean payBean = new MerchantsPayBean();
                        payBean.orderNumer = orderNumber;
                        // The payment amount is the budget as a double string, e.g. 100 gives
                        // "100.0".
                        payBean.payMoney = String.valueOf(XCMoney);
                        bundle.putSerializable("transmitTag",payBean);
                        disNextActivity(MerchanstPayActivity.class,bundle,"");
                    }else {
                        disNextActivity(MyMerchantsActivity.class, "", "我的招商");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgError(String error) {

            }

            @Override
            public void onPgUnSuccess(String error) {
                // The same message is shown whether the page was adding or updating.
                RxToast.showToast("修改招商信息失败");
            }
        });
    }

    /**
     * Both base callbacks are left empty because this page's request supplies its own callback in
     * releaseInfo.
     */
    @Override
    protected void onSuccess(String result) {

    }

    @Override
    protected void onFailure(String error) {

    }

    final void CalculationMoney() {
        // A zero click cost returns before dividing, leaving canClick and both texts at their
        // previous values.
        if (clickMoney == 0) {
            return;
        }
        // The cast drops any fraction, so the count is a whole number of clicks.
        canClick = (int) MousekeTools.div(XCMoney, clickMoney, 0);
        canClickTxt.setText(String.valueOf(canClick));
        rankingTxt.setText(CalculationRanking());
    }
    /**
     * Maps the click cost to an expected ranking: at most 0.01 gives "100+", 5 or more gives "1",
     * and anything between moves up two places per 0.1. For example, 1.0 gives 1.0/0.1*2 = 20
     * places, so the result is "80".
     */
    private String CalculationRanking(){
        if (clickMoney <=0.01){
            return "100+";
        }else {
            if (clickMoney>=5){
                return "1";
            }else {
                int placesGained = (int) (clickMoney/0.1*2);
                return 100-placesGained+"";
            }
        }
    }

    /**
     * The base-class request hooks return 0 or null; submission goes through releaseInfo instead.
     */
    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected JSONObject getJsonParams() {
        return null;
    }

}
