/*
 * Lets the user buy one or more entries in a lucky red-packet draw. It prices them, takes payment
 * by wallet balance, WeChat or Alipay, and closes the screen when done. onInitView builds drawBean
 * from the transmitted JSON and starts the count at 1. It also asks the server how many draws
 * remain and stores that in drawBean.maxNum. Each edit to the number field is clamped to maxNum,
 * toggles the +/- buttons and recomputes the price and whether the wallet row is usable. Tapping
 * confirm posts the join request, and the response is sent to the matching payment SDK. WeChat
 * results return later through notifyAllActivity.
 */
package com.garrorix.yiqihong.ui.fragment.lucky;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.api.pay.OnRequestListener;
import com.garrorix.yiqihong.api.pay.alipay.AliPayModel;
import com.garrorix.yiqihong.api.pay.alipay.AliPayTools;
import com.garrorix.yiqihong.api.pay.weixin.WechatPayTools;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.lucky.JoinDrawBean;
import com.garrorix.yiqihong.bean.pay.AlipayInfoEntry;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.Map;

import org.json.JSONException;

public class LuckyPayFragment extends LBNormalFragment {

    @BindView(R.id.reduceTxt)
    TextView reduceTxt;
    @BindView(R.id.numberTxt)
    EditTextRegular numberTxt;
    @BindView(R.id.addTxt)
    TextView addTxt;
    @BindView(R.id.walletTxt)
    TextView walletTxt;
    @BindView(R.id.walletImage)
    ImageView walletImage;
    @BindView(R.id.walletLL)
    LinearLayout walletLL;
    @BindView(R.id.weixinImage)
    ImageView weixinImage;
    @BindView(R.id.weixinLL)
    LinearLayout weixinLL;
    @BindView(R.id.zhifubaoImage)
    ImageView zhifubaoImage;
    @BindView(R.id.zhifubaoLL)
    LinearLayout zhifubaoLL;
    @BindView(R.id.sureTxt)
    TextViewRegular sureTxt;
    Unbinder unbinder;
    @BindView(R.id.payMoneyTxt)
    TextView payMoneyTxt;
    @BindView(R.id.indicator)
    AVLoadingIndicatorView indicator;
    @BindView(R.id.btnFl)
    FrameLayout btnFl;
    /**
     * Stays empty until a payment row is tapped. The confirm frame is disabled until then, so a
     * join request normally carries one of the three values set in clickView.
     */
    String payWay = "";
    /**
     * Mirrors the number field. The text watcher overwrites it after every non-empty edit, so the
     * +/- buttons step from the last value the watcher accepted.
     */
    int currentNum = 1;
    /**
     * Parsed from the transmitted info in onInitView. Its maxNum is replaced by the server's
     * remaining-draw count once getCurrentDrawNum returns.
     */
    JoinDrawBean drawBean;

    @OnClick({R.id.reduceTxt, R.id.addTxt, R.id.walletLL, R.id.weixinLL, R.id.zhifubaoLL, R.id.btnFl})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.reduceTxt:
                // Only the text is set here. The watcher then disables reduce at 1, clamps to
                // maxNum and recalculates the price.
                --currentNum;
                numberTxt.setText(currentNum + "");
                break;
            case R.id.addTxt:
                // Same path as reduce. The watcher disables add once the count reaches maxNum.
                ++currentNum;
                numberTxt.setText(currentNum + "");
                break;
            case R.id.walletLL:
                // Any method enables confirm. The three images behave as a radio group through
                // their enabled state, so only the chosen one is left enabled.
                btnFl.setEnabled(true);
                walletImage.setEnabled(true);
                weixinImage.setEnabled(false);
                zhifubaoImage.setEnabled(false);
                payWay = "BANLANCE";
                break;
            case R.id.weixinLL:
                btnFl.setEnabled(true);
                walletImage.setEnabled(false);
                weixinImage.setEnabled(true);
                zhifubaoImage.setEnabled(false);
                payWay = "WECHAT";
                break;
            case R.id.zhifubaoLL:
                btnFl.setEnabled(true);
                walletImage.setEnabled(false);
                weixinImage.setEnabled(false);
                zhifubaoImage.setEnabled(true);
                payWay = "ALI";
                break;
            case R.id.btnFl:
                joinLuckyHb();
                break;
        }
    }

    //参加抽奖红包
    private void joinLuckyHb() {
        // The body holds redpackId, drawNum and payType. drawNum is sent as the trimmed field
        // text, not as currentNum.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("redpackId", drawBean.redpackId);
            jsonObject.put("drawNum", numberTxt.getText().toString().trim());
            jsonObject.put("payType", payWay);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For WECHAT or ALI, the response's data object is passed to that payment SDK. Any other
        // payWay, meaning the wallet, goes straight to afterPaySuccess with no further step.
        HttpTools.sendJsonRequest(U.joinDraw(), myPGTag, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String str) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(str);
                    org.json.JSONObject dataObj = jsonObject.getJSONObject("data");
                    if (payWay.equals("WECHAT")) {
                        doWXPay(dataObj.toString());
                    } else if (payWay.equals("ALI")) {
                        doAlipayBySignStr(dataObj.toString());
                    }else{
                        afterPaySuccess();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgUnSuccess(String str) {
                // A server rejection or network error is only shown as a toast, and the fragment
                // stays open so the user can retry.
                showToast(str);
            }

            @Override
            public void onPgError(String str) {
                showToast(str);
            }
        });
    }


    /**
     * The listener bodies are empty, so nothing happens here on completion. The WeChat outcome
     * arrives as a NotifyInfo handled in notifyAllActivity.
     */
    final void doWXPay(String payInfoJsonStr) {
        PGLog.e("pay_param => " + payInfoJsonStr);
        WechatPayTools.doWXPay(mContext, "YOUR_WECHAT_APP_ID", payInfoJsonStr, new OnRequestListener() {
            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    final void doAlipayBySignStr(String signInfo) {
        // If the data is not JSON, nothing happens and the fragment stays open.
        if (MousekeTools.isJsonString(signInfo)) {
            AlipayInfoEntry signEntity = JSON.parseObject(signInfo, AlipayInfoEntry.class);
            // subject is passed as both the second and the third text argument of the model.
            AliPayModel payModel = new AliPayModel(
                    signEntity.out_trade_no,
                    String.valueOf(signEntity.total_fee),
                    signEntity.subject,
                    signEntity.subject,
                    signEntity.notify_url);
            AliPayTools.aliPay(getActivity(), signEntity.app_id, true,
                    signEntity.app_private_key, payModel, new OnRequestListener() {
                        @Override
                        public void onSuccess(String msg) {
                            afterPaySuccess();
                        }

                        @Override
                        public void onError(String msg) {
                            // An Alipay failure closes the fragment without a toast.
                            back();
                        }
                    });
        }
    }

    /**
     * Shared end point for wallet, Alipay and WeChat success. It shows a toast, asks the activity
     * to reload the wallet and mark the draw as joined, then closes the fragment.
     */
    final void afterPaySuccess() {
        showToast("购买成功");
        NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_reload_wallet);
        NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_join_draw_sucess);
        back();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // If the transmitted string is empty, drawBean stays null.
        String strDqta = getTransmitInfo();
        if (EmptyUtils.isNotEmpty(strDqta)) {
            drawBean = JSONObject.parseObject(strDqta, JoinDrawBean.class);
        }
        initSelectPayWay();
        // The count starts at 1, so reduce begins disabled. Add keeps its layout state until the
        // first edit runs the watcher.
        setReduceEnable(false);
        btnFl.setEnabled(false);
        initListener();
        // Calculation sets only the price label, not the number field, so the watcher does not run
        // here. The initial price and wallet check are done directly for one draw.
        Calculation(1);
        // Asynchronous. Until the reply arrives, clamping uses the maxNum that came with the
        // transmitted bean.
        getCurrentDrawNum();
    }

    private void initListener() {
        numberTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field is ignored, so currentNum and the shown price keep their previous
                // values.
                if (editable.length() <= 0) return;
                // Typing 15 with maxNum 10 calls setText("10"), which runs this watcher again for
                // 10 and disables add.
                if (editable.length() > 0 && Integer.valueOf(editable.toString().trim()) > drawBean.maxNum) {
                    numberTxt.setText(drawBean.maxNum + "");
                }
                if (Integer.valueOf(editable.toString().trim()) <= 1) {
                    setReduceEnable(false);
                } else {
                    setReduceEnable(true);
                }
                if (Integer.valueOf(editable.toString().trim()) >= drawBean.maxNum) {
                    setAddEnable(false);
                } else {
                    setAddEnable(true);
                }
                // Reads the field rather than editable, so after a clamp the price follows the
                // value now shown.
                Calculation(Integer.valueOf(numberTxt.getText().toString().trim()));
                currentNum = Integer.valueOf(editable.toString().trim());
            }
        });
    }


    /**
     * On success, maxNum becomes totalDrawNum minus currentDrawNum, for example 100 − 94 = 6.
     * Server failures are ignored and leave maxNum unchanged. The count already in the field is
     * not rechecked against the new limit.
     */
    private void getCurrentDrawNum() {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("redpackId", drawBean.redpackId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getCurentDrawNum(), myPGTag, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String s) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                    int totalDrawNum = jsonObject.getJSONObject("data").getInt("totalDrawNum");
                    int currentDrawNum = jsonObject.getJSONObject("data").getInt("currentDrawNum");
                    if (drawBean != null) {
                        drawBean.maxNum = totalDrawNum - currentDrawNum;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPgUnSuccess(String s) {

            }

            @Override
            public void onPgError(String s) {

            }

        });
    }

    /**
     * The button's enabled state and text color are switched together, so a disabled button also
     * looks disabled.
     */
    final void setReduceEnable(boolean able) {
        if (able) {
            reduceTxt.setEnabled(true);
            reduceTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_read));
        } else {
            reduceTxt.setEnabled(false);
            reduceTxt.setTextColor(YQHColor.getColor(mContext, R.color.no_enabled_color));
        }
    }

    final void setAddEnable(boolean able) {
        if (able) {
            addTxt.setEnabled(true);
            addTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_read));
        } else {
            addTxt.setEnabled(false);
            addTxt.setTextColor(YQHColor.getColor(mContext, R.color.no_enabled_color));
        }
    }

    /**
     * The price is count times drawPrice, formatted by getShowDouble with 2 as its second
     * argument. For example, 3 draws at "0.5" give 1.5 before formatting. The formatted string is
     * parsed again for the wallet check, so the check compares against the price the user sees.
     */
    final void Calculation(final int currentNum) {
        String p = MousekeTools.getShowDouble(currentNum * Double.parseDouble(drawBean.drawPrice), 2);
        payMoneyTxt.setText("¥ " + p);
        if (EmptyUtils.isNotEmpty(p)) {
            isWalletCanUse(Double.parseDouble(p));
        }
    }

    /**
     * No image starts enabled, so no method appears chosen. The balance label is filled only when
     * a local user exists.
     */
    private void initSelectPayWay() {
        walletImage.setEnabled(false);
        weixinImage.setEnabled(false);
        zhifubaoImage.setEnabled(false);
        if (getYQHUserLocal() != null) {
            walletTxt.setText("可用余额:¥ " + getYQHUserLocal().walletMoney);
        }

    }

    /**
     * If the price exceeds walletMoney, for example 12.00 against "10.00", the wallet image is
     * hidden and its row cannot be tapped. Otherwise both are restored. If there is no local user,
     * the row keeps its current state.
     */
    private void isWalletCanUse(double currentMoney) {
        if (getYQHUserLocal() != null) {
            if (currentMoney > Double.parseDouble(getYQHUserLocal().walletMoney)) {
                walletImage.setVisibility(View.INVISIBLE);
                walletLL.setEnabled(false);
            } else {
                walletImage.setVisibility(View.VISIBLE);
                walletLL.setEnabled(true);
            }
        }


    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fm_lucky_pay_layout;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    /**
     * Success and failure notifications from the WeChat payment flow end this screen: success goes
     * through afterPaySuccess, and an error simply closes it.
     */
    @Override
    public void notifyAllActivity(NotifyInfo notifyInfo) {
        super.notifyAllActivity(notifyInfo);
        switch (notifyInfo.type) {
            case NotifyInfo.tell_ACTIVITY_weixin_pay_success:
                //支付成功
                afterPaySuccess();
                break;
            case NotifyInfo.tell_ACTIVITY_weixin_pay_error:
                back();
                break;
        }
    }

    /**
     * The base-class request hooks return null or 0, because this fragment sends its requests
     * directly through HttpTools.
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
    protected String getUrl() {
        return null;
    }

    @Override
    protected int getRequestType() {
        return 0;
    }

    /**
     * Unused here. Results of this fragment's requests go to the YQHStringCallBack instances
     * above.
     */
    @Override
    protected void onSuccess(String json) {
    }

    @Override
    protected void onFailure(String code) {

    }

}
