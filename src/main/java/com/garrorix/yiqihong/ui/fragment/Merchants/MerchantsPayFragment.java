/*
 * Lets the user pick WeChat or Alipay and pay for an investment order passed in through the
 * fragment arguments as a MerchantsPayBean. On submit, a type-1 bean with no order number first
 * creates a top-up order through addXCMoney, which then calls pay; otherwise pay runs directly on
 * the existing order number. pay asks the server for a payment string and hands it to the WeChat
 * or Alipay tool, depending on the selected PayWay. Alipay success is reported through its
 * listener, while WeChat success arrives as a NotifyInfo broadcast. Both paths end in
 * afterPaySuccess.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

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
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.merchants.MerchantsPayBean;
import com.garrorix.yiqihong.bean.pay.AlipayInfoEntry;
import com.garrorix.yiqihong.bean.pay.PayWay;
import com.garrorix.yiqihong.ui.activity.merchants.MyMerchantsActivity;
import com.garrorix.yiqihong.ui.adapter.mycity.ItemPayWayAdapter;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.RxToast;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.AyListView;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招商支付方式选择
 */
public class MerchantsPayFragment extends LBNormalFragment {
    @BindView(R.id.maincity_back_layout)
    LinearLayout maincityBackLayout;
    @BindView(R.id.maincity_title)
    TextViewRegular maincityTitle;
    @BindView(R.id.maincity_title_layout)
    RelativeLayout maincityTitleLayout;
    @BindView(R.id.maincity_pay_title)
    TextViewRegular maincityPayTitle;
    @BindView(R.id.maincity_paywaylist)
    AyListView maincityPaywaylist;
    @BindView(R.id.maincity_submit)
    TextViewRegular maincitySubmit;
    @BindView(R.id.payMoneyTxt)
    EditTextRegular payMoneyTxt;

    private String payMoney;

    /**
     * The Alipay code, matching the value pay falls back to for any method that is not WeChat.
     */
    String defaultPayWay = "ALI";
    /**
     * Set by pay before its request is sent and read again inside the response callback to choose
     * the payment tool, so it must not change between the two.
     */
    String payWay;

    List<PayWay> payWayList;
    ItemPayWayAdapter itemPayWayAdapter;
    /**
     * Empty until the server creates an order; once set, submit skips order creation and goes
     * straight to pay.
     */
    String orderNumber;

    MerchantsPayBean payBean;

    /**
     * The arguments must contain a MerchantsPayBean under "transmitTag", because onInitView reads
     * it without a null check.
     */
    public static MerchantsPayFragment newInstance(Bundle bundle) {
        MerchantsPayFragment fm = new MerchantsPayFragment();
        if (bundle != null) {
            fm.setArguments(bundle);
        }
        return fm;
    }

    @Override
    protected String initTitle() {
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
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);

        // Throws NullPointerException if the fragment was created without arguments or without a
        // bean under "transmitTag".
        payBean = (MerchantsPayBean) getArguments().getSerializable("transmitTag");
        orderNumber = payBean.orderNumer;

        maincityTitle.setText("支付方式");
        // An existing order has a fixed amount, so the field is made read-only and loses its edit
        // background; for a new top-up the amount stays editable.
        if (!TextUtils.isEmpty(orderNumber)) {
            payMoneyTxt.setBackground(null);
            payMoneyTxt.setEnabled(false);
        }
        // payMoney must be numeric text, since Double.parseDouble throws on null or non-numeric
        // input.
        payMoneyTxt.setText(MousekeTools.getShowDouble(Double.parseDouble(payBean.payMoney), 2));
        // The list must be filled before the list view is built, because the adapter and the click
        // listener both hold this same list.
        initPayWayList();
        initPayWayListView();
    }

    /**
     * Creates a top-up order for the amount typed by the user, then pays it with the selected
     * method.
     */
    private void addXCMoney() {
        double inputMoney;
        try {
            // Unparseable input such as "abc" becomes 0 and is then rejected by the minimum check,
            // the same as "99.5".
            inputMoney = Double.parseDouble(payMoneyTxt.getText().toString().trim());
        } catch (NumberFormatException e) {
            inputMoney = 0;
        }
        if (inputMoney < 100) {
            RxToast.showToast("至少充值100元");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("investId", payBean.investId);
            // The trimmed text is sent as typed, not the parsed double, so "100.00" goes out
            // unchanged.
            jsonObject.put("investXCMoney", payMoneyTxt.getText().toString().trim());
            jsonObject.put("userId", payBean.userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpTools.sendJsonRequest(U.updateXCmoney(), myPGTag, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String date) {
                try {
                    JSONObject jsonObject = new JSONObject(date);
                    if (jsonObject.has("data")) {
                        if (jsonObject.getJSONObject("data").getString("orderNumber") != null) {
                            // Keeping the new order number means a second submit pays this order
                            // instead of creating another one.
                            orderNumber = jsonObject.getJSONObject("data").getString("orderNumber");
                            pay(orderNumber);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgError(String date) {
            }

            @Override
            public void onPgUnSuccess(String date) {
            }
        });
    }

    @Override
    protected JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected void onSuccess(String result) {
    }

    @Override
    protected void onFailure(String result) {
    }

    @Override
    public void notifyAllActivity(NotifyInfo info) {
        super.notifyAllActivity(info);
        if (info.type == NotifyInfo.tell_ACTIVITY_weixin_pay_success) {
            afterPaySuccess();
        }
    }

    @Override
    protected String getUrl() {
        return null;
    }

    /**
     * Returns the first entry marked selected, or null when none is; the click listener keeps at
     * most one entry selected.
     */
    private PayWay getSelectPayWay() {
        int size = payWayList.size();
        for (int i = 0; i < size; i++) {
            PayWay payWay = payWayList.get(i);
            if (payWay.isSelect) {
                return payWay;
            }
        }
        return null;
    }

    private void initPayWayListView() {
        itemPayWayAdapter = new ItemPayWayAdapter(payWayList);
        maincityPaywaylist.setFocusable(false);

        maincityPaywaylist.setDividerHeight(0);
        maincityPaywaylist.setAdapter(itemPayWayAdapter);
        maincityPaywaylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clears every other entry so that exactly the tapped position is selected, then
                // redraws the rows.
                int size = payWayList.size();
                for (int i = 0; i < size; i++) {
                    PayWay payWay = payWayList.get(i);
                    if (i == position) {
                        payWay.isSelect = true;
                    } else {
                        payWay.isSelect = false;
                    }
                }

                itemPayWayAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * WeChat is added at position 0 and is selected by default, and Alipay is added at position 1;
     * list positions map directly to these entries.
     */
    private void initPayWayList() {
        if (payWayList == null) {
            payWayList = new ArrayList<PayWay>();
        }

        PayWay payWeixin = new PayWay();
        payWeixin.resIcon = R.drawable.my_account_weixin;
        payWeixin.isSelect = true;
        payWeixin.name = MousekeTools.getTextFromResId(R.string.payway_weixin);
        payWeixin.payWayCode = "WECHAT";

        PayWay payAlipay = new PayWay();
        payAlipay.resIcon = R.drawable.my_account_alipay;
        payAlipay.isSelect = false;
        payAlipay.name = MousekeTools.getTextFromResId(R.string.payway_alipay);
        payAlipay.payWayCode = "ALI";

        payWayList.add(payWeixin);
        payWayList.add(payAlipay);
    }

    /**
     * Does nothing when no method is selected; orderNum may still be empty if this is called for a
     * bean whose type is not 1 and which has no order number.
     */
    final void pay(final String orderNum) {
        PayWay selectPayway = getSelectPayWay();
        if (selectPayway == null) {
            return;
        }

        // Any code other than "WECHAT" is treated as Alipay.
        if (selectPayway.payWayCode.equals("WECHAT")) {
            payWay = "WECHAT";
        } else {
            payWay = "ALI";
        }
        JSONObject object = new JSONObject();
        try {
            object.put("orderNumber", orderNum);
            object.put("payType", payWay);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpTools.sendJsonRequest(U.getHongbaoPayUrl(), myPGTag, AppConst.RequestWay.isPostJson, object,
                new YQHStringCallBack() {
                    @Override
                    public void onPgSuccess(String date) {
                        // The loading layout is hidden in all three callbacks, so a failed request
                        // does not leave it showing.
                        hideLoadingLayout();
                        try {
                            JSONObject jsonObject = new JSONObject(date);
                            if (jsonObject.has("data")) {
                                JSONObject jsonData = jsonObject.getJSONObject("data");
                                // The payment payload sits two levels deep, under data.data, and
                                // nothing happens when either level is missing.
                                if (jsonData.has("data")) {
                                    String dataStr = jsonData.getString("data");
                                    if (payWay.equals("WECHAT")) {
                                        doWXPay(dataStr);
                                    } else if (payWay.equals("ALI")) {
                                        doAlipayBySignStr(dataStr);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPgError(String date) {
                        hideLoadingLayout();
                    }

                    @Override
                    public void onPgUnSuccess(String date) {
                        hideLoadingLayout();
                    }
                });
    }

    /**
     * 微信支付
     */
    final void doWXPay(String payStr) {
        PGLog.e("pay_param => " + payStr);
        // The listener here does nothing; a WeChat payment success is handled by notifyAllActivity
        // when the matching NotifyInfo arrives.
        WechatPayTools.doWXPay(mContext, "YOUR_WECHAT_APP_ID", payStr, new OnRequestListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    @OnClick({R.id.maincity_back_layout, R.id.maincity_submit})
    public void onViewClicked(View view) {
        // Taps that come too quickly after a previous one are ignored, so a double tap cannot
        // create two top-up orders.
        if (NoFastClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.maincity_back_layout:
                back();
                break;
            case R.id.maincity_submit:
                //提交订单
                if (TextUtils.isEmpty(orderNumber) && payBean.type == 1) {
                    addXCMoney();
                } else {
                    pay(orderNumber);
                }
                break;
        }
    }


    /**
     * 支付宝支付
     */
    final void doAlipayBySignStr(String rsaParam) {
        // A payload that is not JSON is dropped silently, without a message to the user.
        if (!MousekeTools.isJsonString(rsaParam)) {
            return;
        }
        AlipayInfoEntry rsaEntry = JSON.parseObject(rsaParam, AlipayInfoEntry.class);

        // The subject is passed twice, filling both the title and the body arguments of
        // AliPayModel.
        AliPayModel aliPayModel = new AliPayModel(rsaEntry.out_trade_no, String.valueOf(rsaEntry.total_fee),
                rsaEntry.subject, rsaEntry.subject, rsaEntry.notify_url);

        AliPayTools.aliPay(getActivity(), rsaEntry.app_id, true, rsaEntry.app_private_key, aliPayModel, new OnRequestListener() {
            @Override
            public void onSuccess(String result) {
                afterPaySuccess();
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_pay_layout;
    }

    /**
     * Type-1 payments simply close this screen; any other type first opens the merchant list
     * ("我的招商") and then closes this screen.
     */
    final void afterPaySuccess() {
        showToast("支付成功");
        if (payBean.type == 1) {
            back();
        } else {
            disNextActivity(MyMerchantsActivity.class, "", "我的招商");
            back();
        }
    }
}
