/*
 * Runs the payment step for a city purchase whose details arrive as transmitted JSON. On view init
 * it parses that JSON into a MainCityBuyInfo, shows its amount, and builds a two-entry payment
 * method list in which exactly one entry is flagged as selected. Submit reads the flagged method,
 * rewrites the buy info with the current user as owner and the chosen pay code, and posts it as
 * JSON. The response's nested data string then goes to the WeChat or Alipay path. Both a WeChat
 * success notification and Alipay's success callback end in afterPaySuccess, which asks listeners
 * to reload and leaves the page.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.api.pay.OnRequestListener;
import com.garrorix.yiqihong.api.pay.alipay.AliPayModel;
import com.garrorix.yiqihong.api.pay.alipay.AliPayTools;
import com.garrorix.yiqihong.api.pay.weixin.WechatPayTools;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.mycity.MainCityBuyInfo;
import com.garrorix.yiqihong.bean.pay.AlipayInfoEntry;
import com.garrorix.yiqihong.bean.pay.PayWay;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.ui.adapter.mycity.ItemPayWayAdapter;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.AyListView;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainCityBuyFragment extends LBNormalFragment {

    @BindView(R.id.maincity_back_layout)
    LinearLayout maincityBackLayout;
    @BindView(R.id.maincity_title_layout)
    RelativeLayout maincityTitleLayout;
    @BindView(R.id.payMoneyTxt)
    TextViewRegular payMoneyTxt;
    @BindView(R.id.maincity_pay_title)
    TextViewRegular maincityPayTitle;
    @BindView(R.id.maincity_paywaylist)
    AyListView maincityPaywaylist;
    @BindView(R.id.maincity_submit)
    TextViewRegular maincitySubmit;
    @BindView(R.id.maincity_title)
    TextViewRegular maincityTitle;

    /**
     * Shared by the adapter and the item click listener; selection lives in each entry's isSelect
     * flag rather than in a separate index.
     */
    List<PayWay> payWayList;
    ItemPayWayAdapter itemPayWayAdapter;
    /**
     * Overwritten in toPay before each request; the response callback reads this field to pick the
     * payment path, so it always holds the code of the latest submit.
     */
    String selectedPayCode = "ALI";
    /**
     * Filled from the transmitted info in onInitView and changed in place by every call to toPay.
     */
    MainCityBuyInfo buyInfo;

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_maincity_buy;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    /**
     * The generic request hooks return empty values; the only network call here is made directly
     * in toPay.
     */
    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected void onFailure(String exception) {

    }

    @Override
    protected void onSuccess(String response) {

    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        String transmitInfo = getTransmitInfo();
        if(!TextUtils.isEmpty(transmitInfo)){
            // Parsed with fastjson; the amount, ownerId, formerId and payType fields of this bean
            // are the ones read or written below.
            buyInfo = JSON.parseObject(transmitInfo, MainCityBuyInfo.class);
        }
        maincityTitle.setText("支付方式");
        // amount is held as a string, so it is parsed to a double and then formatted by
        // getShowDouble with two as its digits argument.
        payMoneyTxt.setText(MousekeTools.getShowDouble(Double.parseDouble(buyInfo.amount), 2));

        // The list must be filled before the adapter is built on it, so these two calls keep this
        // order.
        initPayWayList();
        initPayWayListView();
    }

    /**
     * 获取选中的支付方式
     */
    private PayWay getSelectPayWay(){
        // Returns the first flagged entry, or null when none is flagged; toPay stops silently on
        // null.
        PayWay payWay;
        int len = payWayList.size();
        for (int i = 0; i < len; i++) {
            payWay = payWayList.get(i);
            if(payWay.isSelect){
                return payWay;
            }
        }
        return null;
    }

    /**
     * 初始化支付方式列表
     */
    private void initPayWayListView(){
        itemPayWayAdapter = new ItemPayWayAdapter(payWayList);
        maincityPaywaylist.setFocusable(false);
        maincityPaywaylist.setDividerHeight(0);
        maincityPaywaylist.setAdapter(itemPayWayAdapter);
        maincityPaywaylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PayWay payWay;
                int len = payWayList.size();
                // Makes the tapped row the only selected one, e.g. tapping position 1 sets WeChat
                // (position 0) to false and Alipay to true.
                for (int i = 0; i < len; i++) {
                    payWay = payWayList.get(i);
                    if(i == position){
                        payWay.isSelect = true;
                    }else {
                        payWay.isSelect = false;
                    }
                }
                // Redraws the rows so the changed isSelect flags show up.
                itemPayWayAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initPayWayList(){
        if(payWayList == null){
            payWayList = new ArrayList<>();
        }
        PayWay payWay1 = new PayWay();
        payWay1.resIcon = R.drawable.my_account_weixin;
        // WeChat starts selected; it is added first, so it sits at position 0 and Alipay at
        // position 1.
        payWay1.isSelect = true;
        payWay1.name = MousekeTools.getTextFromResId(R.string.payway_weixin);
        payWay1.payWayCode = "WECHAT";

        PayWay payWay2 = new PayWay();
        payWay2.resIcon = R.drawable.my_account_alipay;
        payWay2.isSelect = false;
        payWay2.name = MousekeTools.getTextFromResId(R.string.payway_alipay);
        payWay2.payWayCode = "ALI";

        payWayList.add(payWay1);
        payWayList.add(payWay2);
    }

    @OnClick({R.id.maincity_back_layout, R.id.maincity_submit})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps, so a quick double tap on submit does not send two purchase
        // requests.
        if(NoFastClickUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.maincity_back_layout:
                back();
                break;
            case R.id.maincity_submit:
                toPay();
                break;
        }


    }

    /**
     * 发起网络请求
     */
    private void toPay(){

        PayWay selectPayWay = getSelectPayWay();
        if(selectPayWay == null){
            return;
        }
        // Payment needs the locally stored user; without one nothing is sent.
        YQHUser yqhUserLocal = getYQHUserLocal();
        if(yqhUserLocal == null){
            return;
        }
        // The previous owner is kept in formerId before ownerId is replaced with the current
        // user's id.
        buyInfo.formerId = buyInfo.ownerId;
        buyInfo.ownerId = yqhUserLocal.userId;
        selectedPayCode = selectPayWay.payWayCode;
        buyInfo.payType = selectedPayCode;
        // The whole mutated bean is sent as the JSON request body.
        String paramStr = JSON.toJSONString(buyInfo);
        HttpTools.sendJsonRequest(U.getBuyCityUrl(), myPGTag, paramStr, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                hideLoadingLayout();
                try {
                    // Expects a body shaped like {"data":{"data":"..."}}, where the inner string
                    // holds the payment parameters; if either key is missing nothing happens, and
                    // parse errors are only printed.
                    JSONObject rootJson = new JSONObject(response);
                    if(rootJson.has("data")){
                        JSONObject dataJson = rootJson.getJSONObject("data");
                        if(dataJson.has("data")){
                            String payParamStr = dataJson.getString("data");

                            // A code other than WECHAT or ALI starts no payment.
                            if(selectedPayCode.equals("WECHAT")){
                                doWXPay(payParamStr);
                            }else if(selectedPayCode.equals("ALI")){
                                doAlipayBySignStr(payParamStr);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgError(String exception) {

            }

            @Override
            public void onPgUnSuccess(String exception) {

            }
        });
    }

    /**
     * 微信支付
     */
    final void doWXPay(String payParamStr){
        PGLog.e("pay_param => " + payParamStr);
        // The parameter string is passed on unchanged. This listener does nothing; WeChat success
        // is handled when a notification reaches notifyAllActivity.
        WechatPayTools.doWXPay(mContext, "YOUR_WECHAT_APP_ID", payParamStr, new OnRequestListener() {
            @Override
            public void onSuccess(String successMsg) {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * 支付宝支付
     */
    final void doAlipayBySignStr(String payparamStr){
        // Alipay parameters must be a JSON string, otherwise the payment is skipped without
        // feedback.
        boolean isJsonString = MousekeTools.isJsonString(payparamStr);
        if(!isJsonString){
            return;
        }

        AlipayInfoEntry alipayInfo = JSON.parseObject(payparamStr, AlipayInfoEntry.class);
        // total_fee is turned into a string and subject fills both of the model's text arguments.
        AliPayModel aliPayModel = new AliPayModel(alipayInfo.out_trade_no, String.valueOf(alipayInfo.total_fee), alipayInfo.subject, alipayInfo.subject, alipayInfo.notify_url);
        // The app id and private key both come from the server response, and success here leads
        // straight to afterPaySuccess.
        AliPayTools.aliPay(getActivity(),alipayInfo.app_id, true, alipayInfo.app_private_key, aliPayModel, new OnRequestListener() {
            @Override
            public void onSuccess(String successMsg) {
                afterPaySuccess();
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * 微信或支付宝支付成功后处理
     */
    final void afterPaySuccess(){
        showToast("支付成功");
        // The reload notice is broadcast before back() closes this page, so listeners get it while
        // the fragment is still present.
        NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_reload_Hongbao);
        back();
    }

    /**
     * 接收通知
     */
    @Override
    public void notifyAllActivity(NotifyInfo notifyInfo) {
        super.notifyAllActivity(notifyInfo);
        // WeChat results come back through this notification type and not through the listener
        // given in doWXPay.
        if(notifyInfo.type == NotifyInfo.tell_ACTIVITY_weixin_pay_success){
            afterPaySuccess();
        }
    }
}
