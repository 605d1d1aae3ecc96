/*
 * Shows the signed-in user's referral income and the rights their membership tier unlocks.
 * initData reads the locally stored user and shows exactly one tier panel for a non-null user. It
 * also shows one of two pairs of child/sub-child rows and sets the memberTip button, then starts
 * two requests. getVipPrice3 writes reward percentages into the views from its callback.
 * getTotalProfit stores a TotalProfitBean and asks the base class for a UI refresh, which runs
 * refreshUiAction to write the amounts. Clicking memberTip may call upVip; on success it reloads
 * the user through getUserInfo, which runs initData again so the panels follow the new tier.
 */
package com.garrorix.yiqihong.ui.fragment.myself.qrcode;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.bean.baby.TotalProfitBean;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.bean.vip.VipPriceBean;
import com.garrorix.yiqihong.ui.activity.qrcode.BuyMemberActivity;
import com.garrorix.yiqihong.ui.activity.qrcode.UpgradeMemberActivity;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.U;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View fields are injected by ButterKnife in onCreateView, so none of them may be touched before
 * that binding or after onDestroyView unbinds them.
 */
public class RequestIncomeFragment extends LBNormalFragment {

    /**
     * Holds the ButterKnife binding created in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.sVipCurrentTxt)
    TextView sVipCurrentTxt;
    @BindView(R.id.sVipTotalProfitTxt)
    TextView sVipTotalProfitTxt;
    @BindView(R.id.sVipEndTimeTxt)
    TextView sVipEndTimeTxt;
    /**
     * superMemberLL, testMemberLL, normalMemberll, diamondMemberLL and llNormalUser are the
     * per-tier panels; for a non-null user each branch of initData leaves exactly one of them
     * visible.
     */
    @BindView(R.id.superMemberLL)
    LinearLayout superMemberLL;
    @BindView(R.id.testVipCurrentTxt)
    TextView testVipCurrentTxt;
    @BindView(R.id.testVipTotalProfitTxt)
    TextView testVipTotalProfitTxt;
    @BindView(R.id.testVipEndTimeTxt)
    TextView testVipEndTimeTxt;
    @BindView(R.id.testMemberLL)
    LinearLayout testMemberLL;
    @BindView(R.id.vipCurrentTxt)
    TextView vipCurrentTxt;
    @BindView(R.id.vipTotalProfitTxt)
    TextView vipTotalProfitTxt;
    @BindView(R.id.vipEndTimeTxt)
    TextView vipEndTimeTxt;
    @BindView(R.id.normalMemberll)
    LinearLayout normalMemberll;
    @BindView(R.id.tagImage)
    ImageView tagImage;
    /**
     * These two rows are shown only for a user matching none of the tier checks; every tier branch
     * hides them and shows childProfitLL and subChildProfitLL instead.
     */
    @BindView(R.id.normalUserSubChildProfitLL)
    LinearLayout normalUserSubChildProfitLL;
    @BindView(R.id.normalUserChildProfitLL)
    LinearLayout normalUserChildProfitLL;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.subChildRedPacketTxt)
    TextView subChildRedPacketTxt;
    @BindView(R.id.subChildCityChildTxt)
    TextView subChildCityChildTxt;
    @BindView(R.id.childProfitTxt)
    TextView childProfitTxt;
    @BindView(R.id.subChildProfitTxt)
    TextView subChildProfitTxt;
    @BindView(R.id.childProfitLL)
    LinearLayout childProfitLL;
    LinearLayout todayProfitLL;
    @BindView(R.id.subChildProfitLL)
    LinearLayout subChildProfitLL;
    @BindView(R.id.cityChildTxt)
    TextView cityChildTxt;
    @BindView(R.id.diamondMemberLL)
    LinearLayout diamondMemberLL;
    @BindView(R.id.llNormalUser)
    LinearLayout llNormalUser;
    @BindView(R.id.currentTxt)
    TextView currentProfitTxt;
    @BindView(R.id.totalProfitTxt)
    TextView totalProfitTxt;
    @BindView(R.id.childNumTxt)
    TextView childNumTxt;
    @BindView(R.id.subChildNumTxt)
    TextView subChildNumTxt;
    @BindView(R.id.myZhiShuLL)
    LinearLayout myZhiShuLL;
    @BindView(R.id.myXiaShuLL)
    LinearLayout myXiaShuLL;
    @BindView(R.id.childRedPacketTxt)
    TextView childRedPacketTxt;
    /**
     * Acts as the unlock button: initData sets its text and colour, and enables it only when the
     * tier's referral threshold is met. clickView decides what a click does.
     */
    @BindView(R.id.memberTip)
    TextView memberTip;
    @BindView(R.id.becomeVip)
    LinearLayout becomeVip;
    /**
     * Written by getTotalProfit's success callback and read by refreshUiAction; it stays null
     * until the first successful response, and refreshUiAction writes nothing while it is null.
     */
    TotalProfitBean totalProfitBean;

    public RequestIncomeFragment() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_request_income;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // Views are expected to be bound here, since initData writes to them directly.
        initData();
    }


    /**
     * The tier checks run in a fixed order: member, SVIP, TVIP, DVIP, then the fallback. The first
     * true check wins even if a later one would also match. Both network requests are sent every
     * time this runs, including reruns from getUserInfo.
     */
    final void initData() {

        Log.d("RequestIncomeFragment", "getYQHUserLocal():" + String.valueOf(getYQHUserLocal()));
        // With no local user every panel keeps its layout default, but the price and profit
        // requests below are still sent.
        if (getYQHUserLocal() != null) {

            if (getYQHUserLocal().isMember()) {
                normalMemberll.setVisibility(View.VISIBLE);
                superMemberLL.setVisibility(View.GONE);
                testMemberLL.setVisibility(View.GONE);
                diamondMemberLL.setVisibility(View.GONE);
                llNormalUser.setVisibility(View.GONE);
                memberTip.setVisibility(View.VISIBLE);
                normalUserSubChildProfitLL.setVisibility(View.GONE);
                normalUserChildProfitLL.setVisibility(View.GONE);
                childProfitLL.setVisibility(View.VISIBLE);
                subChildProfitLL.setVisibility(View.VISIBLE);
                // The threshold is inclusive: childVipNum 10 gives the yellow, enabled tip, while
                // 9 gives the grey, disabled one.
                if (getYQHUserLocal().childVipNum >= 10) {
                    memberTip.setText("已直推10个专属会员，点击解锁权益资格");
                    memberTip.setBackgroundColor(Color.parseColor("#FCD601"));
                    memberTip.setEnabled(true);
                } else {
                    memberTip.setBackgroundColor(Color.parseColor("#CCCCCC"));
                    memberTip.setEnabled(false);
                    memberTip.setText("直推10个专属会员，解锁更多权益资格");
                }
                descTv.setVisibility(View.GONE);
            } else if (getYQHUserLocal().isSVIP()) {
                normalMemberll.setVisibility(View.GONE);
                testMemberLL.setVisibility(View.GONE);
                diamondMemberLL.setVisibility(View.GONE);
                llNormalUser.setVisibility(View.GONE);
                superMemberLL.setVisibility(View.VISIBLE);
                normalUserSubChildProfitLL.setVisibility(View.GONE);
                normalUserChildProfitLL.setVisibility(View.GONE);
                childProfitLL.setVisibility(View.VISIBLE);
                subChildProfitLL.setVisibility(View.VISIBLE);
                memberTip.setVisibility(View.VISIBLE);
                descTv.setVisibility(View.GONE);
                // Same inclusive rule with a threshold of 3 on childSVipNum: 3 enables the tip, 2
                // leaves it grey and disabled.
                if (getYQHUserLocal().childSVipNum >= 3) {
                    memberTip.setText("已直推3个高级代理，点击解锁权益资格");
                    memberTip.setBackgroundColor(Color.parseColor("#FCD601"));
                    memberTip.setEnabled(true);
                } else {
                    memberTip.setBackgroundColor(Color.parseColor("#CCCCCC"));
                    memberTip.setEnabled(false);
                    memberTip.setText("直推3个高级代理，解锁更多权益资格");
                }
            } else if (getYQHUserLocal().isTVIP()) {
                descTv.setVisibility(View.GONE);
                normalMemberll.setVisibility(View.GONE);
                superMemberLL.setVisibility(View.GONE);
                diamondMemberLL.setVisibility(View.GONE);
                llNormalUser.setVisibility(View.GONE);
                testMemberLL.setVisibility(View.VISIBLE);
                normalUserSubChildProfitLL.setVisibility(View.GONE);
                normalUserChildProfitLL.setVisibility(View.GONE);
                childProfitLL.setVisibility(View.VISIBLE);
                subChildProfitLL.setVisibility(View.VISIBLE);
                memberTip.setText("升级会员，享一年权益资格");
                memberTip.setVisibility(View.VISIBLE);
                descTv.setVisibility(View.GONE);
            } else if (getYQHUserLocal().isDVIP()) {
                normalMemberll.setVisibility(View.GONE);
                superMemberLL.setVisibility(View.GONE);
                testMemberLL.setVisibility(View.GONE);
                diamondMemberLL.setVisibility(View.GONE);
                llNormalUser.setVisibility(View.GONE);
                // diamondMemberLL is hidden a line above and then shown here, so the net result is
                // visible.
                diamondMemberLL.setVisibility(View.VISIBLE);
                normalUserSubChildProfitLL.setVisibility(View.GONE);
                normalUserChildProfitLL.setVisibility(View.GONE);
                childProfitLL.setVisibility(View.VISIBLE);
                subChildProfitLL.setVisibility(View.VISIBLE);
                descTv.setVisibility(View.VISIBLE);
                memberTip.setVisibility(View.GONE);
            } else {
                normalMemberll.setVisibility(View.GONE);
                superMemberLL.setVisibility(View.GONE);
                testMemberLL.setVisibility(View.GONE);
                diamondMemberLL.setVisibility(View.GONE);
                llNormalUser.setVisibility(View.GONE);
                llNormalUser.setVisibility(View.VISIBLE);
                descTv.setVisibility(View.GONE);
                normalUserSubChildProfitLL.setVisibility(View.VISIBLE);
                normalUserChildProfitLL.setVisibility(View.VISIBLE);
                childProfitLL.setVisibility(View.GONE);
                subChildProfitLL.setVisibility(View.GONE);
            }
            // Runs for every non-null user whatever the tier. The two other end-time texts are
            // hidden, and the test panel's text gets vipRemainDays, so 5 yields "5" followed by
            // the suffix.
            vipEndTimeTxt.setVisibility(View.GONE);
            sVipEndTimeTxt.setVisibility(View.GONE);
            testVipEndTimeTxt.setText(getYQHUserLocal().vipRemainDays + "天后到期");
        }
        getVipPrice3();
        getTotalProfit();
    }

    /**
     * One handler serves all bound click targets. The four "current" views all open
     * ProfitDetailActivity with "TODAY", and the four "total" views with "TOTAL", so every tier
     * panel leads to the same detail screens.
     */
    @OnClick({R.id.becomeVip, R.id.sVipTotalProfitTxt, R.id.testVipTotalProfitTxt, R.id.vipTotalProfitTxt, R.id.sVipCurrentTxt, R.id.testVipCurrentTxt, R.id.vipCurrentTxt, R.id.memberTip, R.id.currentTxt, R.id.totalProfitTxt, R.id.myZhiShuLL, R.id.myXiaShuLL})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.becomeVip:
                disNextActivity(BuyMemberActivity.class, "", "成为会员");
                break;

            case R.id.vipCurrentTxt:
            case R.id.sVipCurrentTxt:
            case R.id.testVipCurrentTxt:
            case R.id.currentTxt:
                disNextActivity(ProfitDetailActivity.class, "TODAY", "当前收益");
                break;
            case R.id.totalProfitTxt:
            case R.id.sVipTotalProfitTxt:
            case R.id.testVipTotalProfitTxt:
            case R.id.vipTotalProfitTxt:
                disNextActivity(ProfitDetailActivity.class, "TOTAL", "累计收益");
                break;
            case R.id.myZhiShuLL:
                disNextActivity(ProfitDetailActivity.class, "CHILD", "直接好友");
                break;
            case R.id.myXiaShuLL:
                disNextActivity(ProfitDetailActivity.class, "SUB_CHILD", "间接好友");
                break;
            // These are three separate ifs, not else-if, so a user for whom several predicates
            // hold would trigger each matching action. A user matching none of them gets no
            // response.
            case R.id.memberTip:
                YQHUser yqhUser = getYQHUserLocal();
                if (yqhUser.isMember()) {
                    if (yqhUser.childVipNum >= 10) {
                        upVip();
                    } else {
                        Toast.makeText(mContext, "当前任务未完成\n 完成后再来领取权益吧", Toast.LENGTH_SHORT).show();
                    }
                }
                if (yqhUser.isSVIP()) {
                    if (yqhUser.childSVipNum >= 3) {
                        upVip();
                    } else {
                        Toast.makeText(mContext, "当前任务未完成\n 完成后再来领取权益吧", Toast.LENGTH_SHORT).show();
                    }
                }
                if (yqhUser.isTVIP()) {
                    disNextActivity(UpgradeMemberActivity.class, "", "升级会员");
                }
                break;

        }
    }

    /**
     * Fetches the reward rates and shows them as percentages: the child rate goes into three views
     * and the sub-child rate into the other three. Each rate is multiplied by 100 as a double and
     * concatenated, so 0.5 shows as "50.0%".
     */
    private void getVipPrice3() {
        HttpTools.sendJsonRequest(U.getVipPrice3(), myPGTag, "", new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                Log.d("HomeFragment", "getVipPrice3():" + String.valueOf(getYQHUserLocal()));
                try {
                    JSONObject object = new JSONObject(result);
                    // Only the "data" member of the response is mapped onto VipPriceBean, using
                    // fastjson; the outer object is parsed with org.json.
                    VipPriceBean vipPriceBeans = com.alibaba.fastjson.JSONObject.parseObject(object.getString("data"), VipPriceBean.class);
                    childRedPacketTxt.setText(vipPriceBeans.getChildSendRedPercent() * 100D + "%");
                    cityChildTxt.setText(vipPriceBeans.getChildSendRedPercent() * 100D + "%");
                    subChildRedPacketTxt.setText(vipPriceBeans.getSubChildBuyCasPercent() * 100D + "%");
                    subChildCityChildTxt.setText(vipPriceBeans.getSubChildBuyCasPercent() * 100D + "%");
                    childProfitTxt.setText(vipPriceBeans.getChildSendRedPercent() * 100D + "%");
                    subChildProfitTxt.setText(vipPriceBeans.getSubChildBuyCasPercent() * 100D + "%");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgUnSuccess(String result) {

            }

            @Override
            public void onPgError(String result) {

            }
        });
    }

    /**
     * Sends an empty JSON object as the body. On success it shows a toast and reloads the user, so
     * the panels redraw for the new tier. On failure nothing changes on screen.
     */
    private void upVip() {
        JSONObject jsonObject = new JSONObject();
        HttpTools.sendJsonRequest(U.upVip(), myPGTag, jsonObject, new YQHStringCallBack(true) {
            @Override
            public void onPgSuccess(String result) {
                Toast.makeText(mContext, "升级成功", Toast.LENGTH_SHORT).show();
                getUserInfo();
            }

            @Override
            public void onPgUnSuccess(String result) {

            }

            @Override
            public void onPgError(String result) {

            }
        });
    }

    /**
     * Asks the app-wide LoginManager to fetch the user again. Only onGetUserSuccess reacts, by
     * rerunning initData, which rereads getYQHUserLocal and reissues both requests.
     */
    final void getUserInfo() {
        MyApp.getInstance().loginManager.getUserInfo(myPGTag, new LoginManager.LoginListener() {
            @Override
            public void onPhoneLoginSuccess() {

            }

            @Override
            public void onGetUserSuccess() {
                initData();
            }

            @Override
            public void onUnSuccess(String result) {

            }

            @Override
            public void onError(String result) {

            }
        });
    }

    /**
     * Runs on the update message sent by getTotalProfit. The same total and today figures are
     * written into every tier panel and the plain-user row, passing 2 as the digit argument to
     * MousekeTools.getShowDouble. Whichever panel initData left visible therefore shows current
     * numbers.
     */
    @Override
    protected void refreshUiAction() {
        super.refreshUiAction();
        if (totalProfitBean != null) {
            // Only the total fields get the "¥ " prefix; the plain-user current figure is written
            // without a label, unlike the three tier "current" texts below.
            totalProfitTxt.setText("¥ " + MousekeTools.getShowDouble(totalProfitBean.totalChildProfit, 2));
            currentProfitTxt.setText(MousekeTools.getShowDouble(totalProfitBean.todayChildProfit, 2));
            childNumTxt.setText(totalProfitBean.childNum + "人");
            subChildNumTxt.setText(totalProfitBean.subChildNum + "人");
            vipTotalProfitTxt.setText("¥ " + MousekeTools.getShowDouble(totalProfitBean.totalChildProfit, 2));
            sVipTotalProfitTxt.setText("¥ " + MousekeTools.getShowDouble(totalProfitBean.totalChildProfit, 2));
            testVipTotalProfitTxt.setText("¥ " + MousekeTools.getShowDouble(totalProfitBean.totalChildProfit, 2));
            vipCurrentTxt.setText("当前收益: " + MousekeTools.getShowDouble(totalProfitBean.todayChildProfit, 2));
            sVipCurrentTxt.setText("当前收益: " + MousekeTools.getShowDouble(totalProfitBean.todayChildProfit, 2));
            testVipCurrentTxt.setText("当前收益: " + MousekeTools.getShowDouble(totalProfitBean.todayChildProfit, 2));
        }
    }


    //获取总收益
    private void getTotalProfit() {
        HttpTools.sendJsonRequest(U.getTotalProfit(), myPGTag, "", new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    // If "data" cannot be read, the JSONException skips sendUpdateUiMsg, so the
                    // previous bean and the text on screen stay as they were.
                    totalProfitBean = com.alibaba.fastjson.JSONObject.parseObject(object.getString("data"), TotalProfitBean.class);
                    sendUpdateUiMsg();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgUnSuccess(String result) {

            }

            @Override
            public void onPgError(String result) {

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding must come after it so the @BindView fields
        // resolve against that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView releases the injected views. Callbacks that arrive
        // after this and write to views would find them unbound.
        unbinder.unbind();
    }

    /**
     * The base class's own request hooks are left inert (type 0, null URL and parameters, empty
     * handlers). This fragment loads its data through getVipPrice3 and getTotalProfit instead.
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
    protected JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected void onSuccess(String result) {

    }

    @Override
    protected void onFailure(String result) {

    }
}
