/*
 * Shows a membership price passed in as transmit info and, on commit, opens a pay dialog whose
 * chosen type is posted with the user id to the server. For WECHAT or ALI the response's nested
 * data.data string is handed to that SDK. Any other type counts as paid once the server answers.
 * Every success path ends in afterPaySuccess, reached from the Alipay callback, a non-SDK
 * response, or a WeChat-success broadcast caught in notifyAllActivity. The payType field is shared
 * between toPay and its response callback.
 */
package com.garrorix.yiqihong.ui.fragment.member;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.garrorix.yiqihong.bean.pay.AlipayInfoEntry;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.RxToast;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.dialog.pay.PayListener;
import com.garrorix.yiqihong.view.dialog.pay.YQHPayDialog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenMemberFragment extends LBNormalFragment {

    @BindView(R.id.priceTxt)
    TextView priceTxt;

    /**
     * Defaults to "ALI" and is overwritten by each toPay call; the response callback reads this
     * field rather than toPay's argument, so a second toPay before the first reply arrives changes
     * how that reply is handled.
     */
    String payType = "ALI";
    /**
     * Built lazily on first show and then reused for the fragment's lifetime.
     */
    YQHPayDialog payDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_open_member_layout;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // The transmit info string is shown unchanged as the price and is also the amount given to
        // the pay dialog.
        String price = getTransmitInfo();
        priceTxt.setText(price);
    }

    @OnClick({R.id.commitTxt})
    public void clickView(View view) {
        int id = view.getId();
        if (id == R.id.commitTxt) {
            showPayDialog();
        }
    }

    private void showPayDialog() {
        // First show creates the dialog and wires its listener once; the listener forwards the
        // selected type straight to toPay.
        if (payDialog == null) {
            payDialog = new YQHPayDialog(mContext, getTransmitInfo(), getYQHUserLocal().walletMoney);
            payDialog.setPayListener(new PayListener() {
                @Override
                public void goToPay(String payType) {
                    toPay(payType);
                }
            });
        } else {
            // Later shows re-read the transmit info and the local user's wallet balance so the
            // reused dialog reflects current values.
            payDialog.setData(getTransmitInfo(), getYQHUserLocal().walletMoney);
        }
        payDialog.show();
    }

    private void toPay(String type) {
        this.payType = type;
        JSONObject jsonObject = new JSONObject();
        // A JSONException here is only logged, and the request is still sent with whatever fields
        // were added.
        try {
            jsonObject.put("userId", getYQHUserLocal().userId);
            jsonObject.put("payType", this.payType);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        HttpTools.sendJsonRequest(U.openMember(), myPGTag, AppConst.RequestWay.isPostJson, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                try {
                    JSONObject jot = new JSONObject(response);
                    // Types other than WECHAT and ALI need no SDK step, so any successful reply
                    // finishes the purchase directly.
                    if (!payType.equals("WECHAT") && !payType.equals("ALI")) {
                        afterPaySuccess();
                    } else if (jot.has("data")) {
                        JSONObject signJsonObj = jot.getJSONObject("data");
                        if (signJsonObj.has("data")) {
                            String param = signJsonObj.getString("data");
                            if (payType.equals("WECHAT")) {
                                doWXPay(param);
                            } else if (payType.equals("ALI")) {
                                doAlipayBySignStr(param);
                            }
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onPgError(String error) {

            }

            @Override
            public void onPgUnSuccess(String warning) {

            }
        });
    }

    /**
     * 调用微信支付
     */
    final void doWXPay(String param) {
        PGLog.e("pay_param => " + param);
        // Success is not handled in this callback; completion arrives through notifyAllActivity
        // with tell_ACTIVITY_weixin_pay_success.
        WechatPayTools.doWXPay(mContext, "YOUR_WECHAT_APP_ID", param, new OnRequestListener() {
            @Override
            public void onSuccess(String msg) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 调用阿里支付
     */
    final void doAlipayBySignStr(String param) {
        // Returns silently when MousekeTools.isJsonString rejects the string, so no payment
        // starts.
        if (!MousekeTools.isJsonString(param)) return;
        AlipayInfoEntry alipayInfoEntry = JSON.parseObject(param, AlipayInfoEntry.class);
        // total_fee becomes a string via String.valueOf, and subject fills both the second and
        // third text arguments.
        AliPayModel alipay = new AliPayModel(alipayInfoEntry.out_trade_no, String.valueOf(alipayInfoEntry.total_fee),
                alipayInfoEntry.subject, alipayInfoEntry.subject, alipayInfoEntry.notify_url);
        // App id and private key come from the server payload; the SDK's success callback is what
        // finishes the purchase.
        AliPayTools.aliPay(getActivity(), alipayInfoEntry.app_id, true,
                alipayInfoEntry.app_private_key, alipay, new OnRequestListener() {
                    @Override
                    public void onSuccess(String msg) {
                        afterPaySuccess();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * 支付完成之后处理
     */
    final void afterPaySuccess() {
        // Toasts, broadcasts tell_all_open_member_sucess, then leaves, so listeners are told
        // before this fragment goes back.
        RxToast.showToast("开通会员成功");
        NotifyUtils.tellActivity2Do(NotifyInfo.tell_all_open_member_sucess);
        back();
    }

    @Override
    public void notifyAllActivity(NotifyInfo msg) {
        super.notifyAllActivity(msg);
        // Only the WeChat success type is acted on here; all others get just the base handling.
        if (msg.type == NotifyInfo.tell_ACTIVITY_weixin_pay_success) {
            afterPaySuccess();
        }
    }

    /**
     * The base-class request hooks return null or 0 because this fragment sends its request itself
     * in toPay.
     */
    @Override
    protected JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected void onSuccess(String msg) {

    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected void onFailure(String msg) {

    }

    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }
}
