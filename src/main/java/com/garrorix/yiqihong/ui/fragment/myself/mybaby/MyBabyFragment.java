/*
 * Dashboard for the current user's referral earnings and first- and second-tier user counts, with
 * links to the two lists, an invite code screen and code scanning. onInitView fires two
 * independent requests. Each callback stores its result in a field (profit, or bigBabyCount and
 * twoBabyCount) and then calls a sync method that posts a UI update. The refreshPart1UiAction and
 * refreshPart2UiAction overrides write those fields into the text views. Scanning is handed to an
 * outside ScannerListener, and its result comes back through receiveQrcodeResult or
 * receiveQrcodeErrResult. A successful code lookup opens the owner's personal space.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mybaby;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUserBean;
import com.garrorix.yiqihong.bean.wallet.Profit;
import com.garrorix.yiqihong.bean.wallet.ProfitBean;
import com.garrorix.yiqihong.ui.activity.baby.BabyListActivity;
import com.garrorix.yiqihong.ui.activity.myself.myspace.PersonalSpaceActivity;
import com.garrorix.yiqihong.ui.activity.qrcode.MyQrcodeActivty;
import com.garrorix.yiqihong.ui.activity.qrcode.ScannerListener;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBabyFragment extends LBNormalFragment {

    @BindView(R.id.fm_my_baby_dabao_count)
    TextViewRegular fmMyBabyDabaoCount;
    @BindView(R.id.fm_my_baby_dabao)
    LinearLayout    fmMyBabyDabao;
    @BindView(R.id.fm_my_baby_erbao_count)
    TextViewRegular fmMyBabyErbaoCount;
    @BindView(R.id.fm_my_baby_erbao)
    LinearLayout    fmMyBabyErbao;
    @BindView(R.id.fm_my_baby_shouyi_total)
    TextViewRegular fmMyBabyShouyiTotal;
    @BindView(R.id.fm_my_baby_bind)
    TextViewRegular fmMyBabyBind;
    @BindView(R.id.fm_my_baby_yaoqing)
    TextViewRegular fmMyBabyYaoqing;
    /**
     * Last profit response. It is null until getAllShouyi succeeds, and refreshPart1UiAction
     * checks this before writing any view.
     */
    Profit profit;

    @BindView(R.id.fm_my_baby_shouyi)
    TextViewRegular fmMyBabyShouyi;
    @BindView(R.id.fm_my_baby_shouyi_buy_vip)
    TextViewRegular fmMyBabyShouyiBuyVip;
    @BindView(R.id.fm_my_baby_shouyi_send_hb)
    TextViewRegular fmMyBabyShouyiSendHb;
    @BindView(R.id.fm_my_baby_shouyi_buy_city)
    TextViewRegular fmMyBabyShouyiBuyCity;
    /**
     * The host sets this through setScannerListener; while it is null, the bind button does
     * nothing.
     */
    ScannerListener scannerListener;

    public void setScannerListener(ScannerListener scannerListener) {
        this.scannerListener = scannerListener;
    }

    /**
     * Both default to 0, so a successful response that lacks a key or fails to parse still shows
     * "0人" for the missing count.
     */
    int bigBabyCount;
    int twoBabyCount;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        getAllShouyi();
        getBabyCount();
    }

    final void syncBabyCountUi() {
        // Assign the count fields before this call, because the refresh reads the fields and takes
        // no arguments.
        sendUpdatePart2UiMsg();
    }

    @Override
    protected void refreshPart2UiAction() {
        super.refreshPart2UiAction();
        // For example, sonCount 3 with no grandSonCount key shows "3人" and "0人".
        fmMyBabyDabaoCount.setText(bigBabyCount + "人");
        fmMyBabyErbaoCount.setText(twoBabyCount + "人");
    }

    /**
     * As with the counts, profit must be assigned before this call.
     */
    final void syncProfit() {
        sendUpdatePart1UiMsg();
    }

    @Override
    protected void refreshPart1UiAction() {
        super.refreshPart1UiAction();
        if (profit != null) {
            fmMyBabyShouyiTotal.setText(MousekeTools.getShowDouble(profit.sumMoney, 2));
            fmMyBabyShouyiBuyVip.setText(MousekeTools.getShowDouble(profit.profitBabyVip, 2));
            fmMyBabyShouyiSendHb.setText(MousekeTools.getShowDouble(profit.profitBabyRed, 2));
            fmMyBabyShouyiBuyCity.setText(MousekeTools.getShowDouble(profit.profitBabyCity, 2));
            // sumMoney fills both the total view and this earnings view.
            fmMyBabyShouyi.setText(MousekeTools.getShowDouble(profit.sumMoney, 2));
        }
    }

    @OnClick({R.id.fm_my_baby_dabao, R.id.fm_my_baby_erbao, R.id.fm_my_baby_yaoqing, R.id.fm_my_baby_bind})
    public void onViewClicked(View view) {
        // Taps that NoFastClickUtils reports as fast are ignored.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fm_my_baby_dabao:
                // The codes "1" and "2" are BabyListFragment's type_dabao and type_erbao values.
                disNextActivity(BabyListActivity.class, "1", "我的大宝");
                break;
            case R.id.fm_my_baby_erbao:
                disNextActivity(BabyListActivity.class, "2", "我的小宝");
                break;
            case R.id.fm_my_baby_yaoqing:
                disNextActivity(MyQrcodeActivty.class, "", "邀请用户");
                break;
            case R.id.fm_my_baby_bind:
                // Only the listener starts scanning; its result comes back through the two receive
                // methods below.
                if (scannerListener != null) {
                    scannerListener.toScanner();
                }
                break;

        }
    }

    /**
     * Called from outside after a successful scan; the raw text is logged and then used as the
     * recommend code.
     */
    public void receiveQrcodeResult(String qResult) {
        PGLog.e(qResult);
        getShifuInfoByQrcode(qResult);
    }

    public void receiveQrcodeErrResult(String errResult) {
        // Empty error text shows no toast.
        if (!TextUtils.isEmpty(errResult)) {
            showToast(errResult);
        }
    }

    /**
     * Looks up the user owning the scanned recommend code, then opens that user's space.
     */
    private void getShifuInfoByQrcode(String recommendCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recommendCode", recommendCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getCheckRecommendCodeUrl(), myPGTag, AppConst.RequestWay.isPostJson, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {

                YQHUserBean yqhUserBean = JSON.parseObject(result, YQHUserBean.class);
                // Only a non-null bean with non-null data opens the user's space; errors and
                // unsuccessful responses are ignored.
                if (yqhUserBean != null) {
                    if (yqhUserBean.data != null) {
                        YQHUser yqhUser = yqhUserBean.data;
                        // PersonalSpaceFrgment reads the transmitted value as the bare userId.
                        disNextActivity(PersonalSpaceActivity.class, yqhUser.userId, "个人空间");
                    }
                }
            }

            @Override
            public void onPgError(String result) {

            }

            @Override
            public void onPgUnSuccess(String result) {

            }
        });
    }

    private void getAllShouyi() {
        YQHUser yqhUserLocal = getYQHUserLocal();
        if (yqhUserLocal == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // userId is sent as a number. If it does not parse, the exception is caught and
            // sendJsonRequest is still called, with no userId in the body.
            jsonObject.put("userId", Long.parseLong(yqhUserLocal.userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getWalletShouyiUrl(), myPGTag, AppConst.RequestWay.isPostJson, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                ProfitBean profitBean = JSON.parseObject(result, ProfitBean.class);
                if (profitBean != null) {
                    // profit can be set to null here if the response has no data, and the UI
                    // refresh then skips every view.
                    profit = profitBean.data;
                    syncProfit();
                }
            }

            @Override
            public void onPgError(String result) {

            }

            @Override
            public void onPgUnSuccess(String result) {

            }
        });
    }

    private void getBabyCount() {
        YQHUser yqhUserLocal = getYQHUserLocal();
        if (yqhUserLocal == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Same numeric userId handling as getAllShouyi.
            jsonObject.put("userId", Long.parseLong(yqhUserLocal.userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getBabyCountUrl(), myPGTag, AppConst.RequestWay.isPostJson, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                try {
                    JSONObject jo = new JSONObject(result);
                    // A missing data or count key leaves that count at its previous value.
                    if (jo.has("data")) {
                        JSONObject data = jo.getJSONObject("data");
                        if (data.has("sonCount")) {
                            bigBabyCount = data.getInt("sonCount");
                        }
                        if (data.has("grandSonCount")) {
                            twoBabyCount = data.getInt("grandSonCount");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a JSONException, so the views still show the current field
                // values.
                syncBabyCountUi();
            }

            @Override
            public void onPgError(String result) {

            }

            @Override
            public void onPgUnSuccess(String result) {

            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_my_baby;
    }

    /**
     * The generic url, params and result overrides here are empty; this screen's data comes only
     * from the HttpTools requests above.
     */
    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected JSONObject getJsonParams() {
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
    protected void onSuccess(String result) {

    }

    @Override
    protected void onFailure(String error) {

    }

    @Override
    protected String initTitle() {
        return null;
    }
}
