/*
 * Runs a membership purchase screen with two cards: a yearly VIP card and a 7-day trial card. On
 * start it sends three independent requests through HttpTools: wallet balance, the two membership
 * prices (vipPriceBean), and a second price record holding referral-reward figures
 * (vipPriceBean1). Tapping a card sets totalPrice and vipType and fills the price, rights text and
 * referral rows from both beans. The buy button opens a YQHPayDialog, and the chosen pay type is
 * posted together with vipType. The server response then goes to WeChat, Alipay, or straight to
 * afterPaySuccess, which reloads the user, notifies other screens and closes the fragment.
 */
package com.garrorix.yiqihong.ui.fragment.myself.qrcode;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.api.pay.OnRequestListener;
import com.garrorix.yiqihong.api.pay.alipay.AliPayModel;
import com.garrorix.yiqihong.api.pay.alipay.AliPayTools;
import com.garrorix.yiqihong.api.pay.weixin.WechatPayTools;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.pay.AlipayInfoEntry;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.bean.vip.VipPriceBean;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.dialog.pay.PayListener;
import com.garrorix.yiqihong.view.dialog.pay.YQHPayDialog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyMemberFragment extends LBNormalFragment {


    @BindView(R.id.memberPriceTxt)
    TextView memberPriceTxt;
    @BindView(R.id.testMemberPriceTxt)
    TextView testMemberPriceTxt;
    @BindView(R.id.buyMemberTxt)
    TextView buyMemberTxt;
    @BindView(R.id.vipNameTxt)
    TextView vipNameTxt;
    @BindView(R.id.explainTxt)
    TextView explainTxt;
    @BindView(R.id.totalPriceTxt)
    TextView totalPriceTxt;
    @BindView(R.id.friend_money_tv)
    TextView friendMoneyTv;
    @BindView(R.id.friend_red_tv)
    TextView friendRedTv;
    @BindView(R.id.friend_sell_tv)
    TextView friendSellTv;
    @BindView(R.id.sub_friend_money_tv)
    TextView subFriendMoneyTv;
    @BindView(R.id.sub_friend_red_tv)
    TextView subFriendRedTv;
    @BindView(R.id.sub_friend_sell_tv)
    TextView subFriendSellTv;
    @BindView(R.id.rlTest)
    RelativeLayout rlTest;
    @BindView(R.id.rlNormal)
    RelativeLayout rlNormal;
    Unbinder unbinder;

    /**
     * Filled by getVipPrice3 and null until that request succeeds. Only its referral profit and
     * percent getters are read, in clickView.
     */
    VipPriceBean vipPriceBean1;
    /**
     * Filled by getVipPrice. Its vipPrice and tvipPrice are read by refreshUiAction and clickView.
     */
    VipPriceBean vipPriceBean;

    /**
     * Built lazily by initBuffer. clickView shows vipRightsText for the normal card and
     * trialRightsText for the trial card.
     */
    StringBuffer vipRightsTextCompact;
    StringBuffer vipRightsText;
    StringBuffer trialRightsText;
    /**
     * Sent as "type" in buyVip. The default "VIP" matches the normal card, which onInitView shows
     * as selected, and clickView switches it to "TVIP" for the trial card.
     */
    private String vipType = "VIP";

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // Passing false enlarges rlNormal and shrinks rlTest to 0.8, so the normal card looks
        // selected, in line with the default vipType.
        startSuperAnimator(false);
        // The three requests finish in no fixed order, so each callback writes only its own state.
        getWalletMoney();
        getVipPrice();
        getVipPrice3();
    }

    /**
     * Builds all three texts when either VIP text is null. trialRightsText is created in the same
     * block, so after one run all three are non-null and later calls do nothing.
     */
    final void initBuffer() {
        if (vipRightsText == null || vipRightsTextCompact == null) {
            vipRightsTextCompact = new StringBuffer();
            vipRightsTextCompact.append("1、VIP专属红包\n");
            vipRightsTextCompact.append("     成为专属会员后，可以发布VIP专属商品红包，更方便推广商品。\n");
            vipRightsTextCompact.append("2、定时红包雨\n");
            vipRightsTextCompact.append("      成为专属会员后，您可以定时发布红包雨，极好的宣传您的品牌。\n");
            vipRightsTextCompact.append("3、奖励收益\n");
            vipRightsTextCompact.append("   成为专属会员后，您不仅可以获得您邀请的好友收益，还可以获得您好友邀请来的好友收益。\n");
            vipRightsTextCompact.append("4、特惠车险\n");
            vipRightsTextCompact.append("   成为专属会员后，购买车险低至2.5折，为爱车保驾护航。（点击APP首页会员特权，根据提示输入相关信息即可购买）\n");

            vipRightsText = new StringBuffer();
            vipRightsText.append("1、VIP专属红包\n");
            vipRightsText.append("     成为专属会员后，可以发布VIP专属商品红包，更方便推广商品。\n");
            vipRightsText.append("2、定时红包雨\n");
            vipRightsText.append("      成为专属会员后，您可以定时发布红包雨，极好的宣传您的品牌。\n");
            vipRightsText.append("3、奖励收益\n");
            vipRightsText.append("   成为专属会员后，您不仅可以获得您邀请的好友收益，还可以获得您好友邀请来的好友收益。\n");
            vipRightsText.append("4、特惠车险\n");
            vipRightsText.append("    成为专属会员后，购买车险低至2.5折，为爱车保驾护航。（点击APP首页会员特权，根据提示输入相关信息即可购买）\n");

            trialRightsText = new StringBuffer();
            trialRightsText.append("1、新人专享\n");
            trialRightsText.append("    每人仅有一次成为“体验会员”的机会，若已成为“专属会员”则自动取消新人体验机会。\n");
            trialRightsText.append("2、享受专属\n");
            trialRightsText.append("成为体验会员后，您可以在有效期内享受除邀请好友现金奖励外其它所有专属会员的权益。\n");
            trialRightsText.append("3、奖励收益\n");
            trialRightsText.append("成为专属会员后，您不仅可以获得您邀请的好友收益，还可以获得您好友邀请来的好友收益。\n");

        }
    }

    /**
     * The org.json envelope is parsed first, and its "data" string is mapped by fastjson into
     * vipPriceBean1. The method then makes sure the rights texts exist and shows the normal VIP
     * text. A missing or malformed "data" throws JSONException, which is only printed and leaves
     * vipPriceBean1 as it was. The error and unsuccessful callbacks do nothing.
     */
    private void getVipPrice3() {
        HttpTools.sendJsonRequest(U.getVipPrice3(), myPGTag, "", new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    vipPriceBean1 = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.getString("data"), VipPriceBean.class);
                    Log.d("BuyMemberFragment", "vipPriceBean1:" + vipPriceBean1);
                    initBuffer();
                    explainTxt.setText(vipRightsText.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgError(String error) {

            }

            @Override
            public void onPgUnSuccess(String error) {

            }
        });
    }

    /**
     * Handles both card selection and buying. Whatever the last card tap set is what the buy
     * button pays for.
     */
    @OnClick({R.id.buyMemberTxt, R.id.rlNormal, R.id.rlTest})
    public void clickView(View view) {
        Log.d("BuyMemberFragment", "view.getId():" + view.getId());

        switch (view.getId()) {
            case R.id.rlNormal:
                Log.d("BuyMemberFragment", "rlNormal");
                // Unlike refreshUiAction, the normal card's total carries no period suffix.
                // totalPrice is reset so the pay dialog gets the yearly amount.
                totalPriceTxt.setText("¥ " + vipPriceBean.vipPrice);
                totalPrice = vipPriceBean.vipPrice;
                vipType = "VIP";
                explainTxt.setText(vipRightsText.toString());
                vipNameTxt.setText("专属会员权益说明");
                friendMoneyTv.setText(vipPriceBean1.getChildBuyVipProfit() + "元");
                // Percent values are fractions multiplied by 100.0 and joined as doubles, so 0.5
                // shows as "50.0%".
                friendRedTv.setText(vipPriceBean1.getChildSendRedPercent() * 100.0 + "%");
                friendSellTv.setText(vipPriceBean1.getChildBuyCasPercent() * 100.0 + "%");
                subFriendMoneyTv.setText(vipPriceBean1.getSubChildBuyVipProfit() + "元");
                subFriendRedTv.setText(vipPriceBean1.getSubChildBuyCasPercent() * 100.0 + "%");
                subFriendSellTv.setText(vipPriceBean1.getSubChildBuyCasPercent() * 100.0 + "%");
                startSuperAnimator(false);

                break;
            // For the trial card, the price gets a "/7天" suffix, vipType becomes "TVIP", and the
            // trial profit getter replaces the VIP one for the friend money row.
            case R.id.rlTest:
                Log.d("BuyMemberFragment", "rlTest");
                totalPriceTxt.setText("¥ " + vipPriceBean.tvipPrice + "/7天");
                totalPrice = vipPriceBean.tvipPrice;
                vipType = "TVIP";
                explainTxt.setText(trialRightsText.toString());
                vipNameTxt.setText("体验会员权益说明");
                friendMoneyTv.setText(vipPriceBean1.getChildBuyTVipProfit() + "元");
                friendRedTv.setText(vipPriceBean1.getChildSendRedPercent() * 100.0 + "%");
                friendSellTv.setText(vipPriceBean1.getChildBuyCasPercent() * 100.0 + "%");
                // For the trial card no sub-friend money amount is shown, so the row is emptied
                // instead of keeping the VIP value.
                subFriendMoneyTv.setText("");
                subFriendRedTv.setText(vipPriceBean1.getSubChildBuyCasPercent() * 100.0 + "%");
                subFriendSellTv.setText(vipPriceBean1.getSubChildBuyCasPercent() * 100.0 + "%");
                startSuperAnimator(true);

                break;
            // Buys with the current totalPrice and vipType. Before any card tap these are the
            // yearly values set by refreshUiAction and the field default.
            case R.id.buyMemberTxt:

                Log.d("BuyMemberFragment", "rlNormal");
                showPayDialog();

                break;
        }

    }

    /**
     * When isCurrentLeft is true the trial card is selected: rlTest goes to full size and rlNormal
     * to 0.8, and false reverses this. Animations run from the current scale, so tapping an
     * already selected card changes nothing visible.
     */
    private void startSuperAnimator(boolean isCurrentLeft) {
        if (isCurrentLeft) {
            rlTest.animate().scaleY(1.0f).scaleX(1.0f).start();
            rlNormal.animate().scaleX(0.8f).scaleY(0.8f).start();
        } else {
            rlTest.animate().scaleY(0.8f).scaleX(0.8f).start();
            rlNormal.animate().scaleX(1.0f).scaleY(1.0f).start();
        }
    }

    /**
     * Stores vipPriceBean before calling sendUpdateUiMsg, because refreshUiAction reads the bean.
     * A parse failure is only printed and no update is requested.
     */
    private void getVipPrice() {
        HttpTools.sendJsonRequest(U.getVipPrice(), myPGTag, "", new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    vipPriceBean = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.getString("data"), VipPriceBean.class);
                    sendUpdateUiMsg();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgError(String error) {
            }

            @Override
            public void onPgUnSuccess(String error) {

            }
        });
    }

    /**
     * Shows the yearly price formatted by MousekeTools.getShowDouble with 1, and the trial price
     * as is. totalPrice is reset to the yearly price, so the selection returns to normal VIP.
     */
    @Override
    protected void refreshUiAction() {
        super.refreshUiAction();
        memberPriceTxt.setText(MousekeTools.getShowDouble(vipPriceBean.vipPrice, 1) + "元/一年");
        totalPrice = vipPriceBean.vipPrice;
        totalPriceTxt.setText("¥ " + totalPrice + "/一年");
        testMemberPriceTxt.setText(vipPriceBean.tvipPrice + "元/7天");
    }

    /**
     * The amount handed to the pay dialog as text, so String.valueOf(198.0) gives "198.0". Set
     * only by refreshUiAction and the card taps.
     */
    private double totalPrice;
    private double currentVipPrice;
    private double currentSVipPrice;

    /**
     * Created on the first buy and reused afterwards. Later opens only refresh the amount and the
     * wallet balance through setData.
     */
    private YQHPayDialog yqhPayDialog;

    private void showPayDialog() {

        if (yqhPayDialog == null) {
            // walletMoney comes from the locally stored user. It holds the fresh balance only if
            // getWalletMoney has already finished, otherwise the value stored earlier.
            yqhPayDialog = new YQHPayDialog(mContext, String.valueOf(totalPrice), getYQHUserLocal().walletMoney);
            yqhPayDialog.setPayListener(new PayListener() {
                @Override
                public void goToPay(String payType) {
                    buyVip(payType);
                }
            });
        } else {
            yqhPayDialog.setData(String.valueOf(totalPrice), getYQHUserLocal().walletMoney);
        }
        yqhPayDialog.show();
    }

    /**
     * Posts {"payType", "type"} built from the dialog choice and vipType. A JSONException while
     * building is printed and the request is still sent. The response's "data" object goes to
     * doWXPay for "WECHAT" and to doAlipayBySignStr for "ALI". Any other pay type calls
     * afterPaySuccess directly, with no third-party step.
     */
    final void buyVip(String payType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("payType", payType);
            jsonObject.put("type", vipType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.buyVip(), myPGTag, jsonObject, new YQHStringCallBack(true) {
            @Override
            public void onPgSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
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
            public void onPgError(String error) {

            }

            @Override
            public void onPgUnSuccess(String error) {

            }
        });
    }

    /**
     * doWXPay's listener callbacks are empty, so for WeChat the only route to afterPaySuccess is
     * this notification of type tell_ACTIVITY_weixin_pay_success.
     */
    @Override
    public void notifyAllActivity(NotifyInfo notifyInfo) {
        super.notifyAllActivity(notifyInfo);
        if (notifyInfo.type == NotifyInfo.tell_ACTIVITY_weixin_pay_success) {
            afterPaySuccess();
        }
    }

    /**
     * Logs the server's pay parameters and hands them unchanged to WechatPayTools. The result
     * comes back through notifyAllActivity.
     */
    final void doWXPay(String paramData) {
        PGLog.e("pay_param => " + paramData);
        WechatPayTools.doWXPay(mContext, "YOUR_WECHAT_APP_ID", paramData, new OnRequestListener() {
            @Override
            public void onSuccess(String msg) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Silently ignores text that MousekeTools.isJsonString rejects. Otherwise it maps the server
     * entry into an AliPayModel, using subject for both description fields. It then calls
     * AliPayTools.aliPay with the app id and key taken from that same response. Only onSuccess
     * leads to afterPaySuccess, and errors are dropped.
     */
    final void doAlipayBySignStr(String reqInfo) {
        if (!MousekeTools.isJsonString(reqInfo)) {
            return;
        }
        AlipayInfoEntry alipayEntry = JSON.parseObject(reqInfo, AlipayInfoEntry.class);
        AliPayModel aliPayModel = new AliPayModel(alipayEntry.out_trade_no,
                String.valueOf(alipayEntry.total_fee),
                alipayEntry.subject,
                alipayEntry.subject,
                alipayEntry.notify_url);
        AliPayTools.aliPay(getActivity(), alipayEntry.app_id, true, alipayEntry.app_private_key, aliPayModel, new OnRequestListener() {
            @Override
            public void onSuccess(String msg) {
                afterPaySuccess();
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Shows a success toast, then reloads user info so the new membership is stored. Only after
     * onGetUserSuccess does it tell other activities to refresh profile and wallet and close this
     * fragment. If the reload fails, the screen stays open.
     */
    final void afterPaySuccess() {
        showToast("购买成功");
        LoginManager.getUserInfo(myPGTag, new LoginManager.LoginListener() {
            @Override
            public void onPhoneLoginSuccess() {

            }

            @Override
            public void onGetUserSuccess() {
                NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_modifyMyInfo);
                NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_reload_wallet);
                back();
            }

            @Override
            public void onUnSuccess(String error) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Copies currentAmount, totalAmount and dayAmount into the local user and saves it with
     * saveMyPGUser2Sh. The pay dialog later reads walletMoney from there. getJSONObject throws
     * JSONException rather than returning null when "data" is missing, and that exception is only
     * printed.
     */
    private void getWalletMoney() {
        HttpTools.sendJsonRequest(U.getWalletCurrent(), myPGTag, "", new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                    if (jsonObject != null) {
                        YQHUser yqhUser = getYQHUserLocal();
                        yqhUser.walletMoney = jsonObject.getString("currentAmount");
                        yqhUser.ProfitMoney = jsonObject.getString("totalAmount");
                        yqhUser.dayMoney = jsonObject.getString("dayAmount");
                        LoginManager.saveMyPGUser2Sh(yqhUser);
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

            }
        });
    }

    /**
     * These base-class request hooks return empty values, because every request here is sent
     * directly through HttpTools.
     */
    @Override
    protected JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected void onSuccess(String response) {

    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected void onFailure(String response) {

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
    protected String initTitle() {
        return null;
    }

    /**
     * fm_buy_member supplies every view bound above, including rlNormal and rlTest, which
     * clickView and startSuperAnimator use.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fm_buy_member;
    }

}
