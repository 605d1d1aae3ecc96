/*
 * Keeps the shown balance in step with the locally stored user. On each resume, showUser draws the
 * stored values at once; getWalletMoney then asks the server, writes the three returned amounts
 * into the stored user, saves it and draws again. Taps on withdrawal and phone binding pass
 * through a fast-click guard. The records link is a plain listener set in onInitView, so it is not
 * throttled.
 */
package com.garrorix.yiqihong.ui.fragment.myself.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.ui.activity.myself.wallet.TiXianDetilActivity;
import com.garrorix.yiqihong.ui.activity.myself.wallet.TixianActivity;
import com.garrorix.yiqihong.ui.activity.myself.wallet.WalletBindPhoneActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包: the balance, withdrawal (TixianActivity; for a user without a phone, phone binding first)
 * and the records (TiXianDetilActivity). The balance is fetched again whenever the page shows.
 */
public class WalletFragment extends BaseFragment {

    @BindView(R.id.moneyTxt)
    TextViewRegular moneyTxt;
    @BindView(R.id.sureTxt)
    TextView sureTxt;
    @BindView(R.id.bindPhone)
    TextView bindPhone;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        rootView.findViewById(R.id.tixianDetilTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disNextActivity(TiXianDetilActivity.class, "", "提现记录");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drawing before the request means the stored balance shows while the request runs.
        showUser();
        getWalletMoney();
    }

    final void showUser() {
        YQHUser user = getYQHUserLocal();
        // With no stored user the views keep whatever they showed before.
        if (user == null) {
            return;
        }
        moneyTxt.setText(user.walletMoney);
        // The bind-phone prompt shows only while the user has no phone bound.
        bindPhone.setVisibility(user.hasBindPhone() ? View.GONE : View.VISIBLE);
    }

    private void getWalletMoney() {
        // Sends an empty body; the reply's data object must carry currentAmount, totalAmount and
        // dayAmount.
        HttpTools.sendJsonRequest(U.getWalletCurrent(), myPGTag, "", new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                try {
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                    YQHUser yqhUser = getYQHUserLocal();
                    if (yqhUser != null) {
                        // A missing key throws before saveMyPGUser2Sh, so nothing is saved and the
                        // view is not redrawn.
                        yqhUser.walletMoney = data.getString("currentAmount");
                        yqhUser.ProfitMoney = data.getString("totalAmount");
                        yqhUser.dayMoney = data.getString("dayAmount");
                        LoginManager.saveMyPGUser2Sh(yqhUser);
                        // The reply can arrive after the view is gone; a null rootView skips the
                        // redraw, but the saved values stay.
                        if (rootView != null) {
                            showUser();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, leaving the stored balance on screen.
            @Override
            public void onPgUnSuccess(String msg) {
            }

            @Override
            public void onPgError(String msg) {
            }
        });
    }

    @OnClick({R.id.sureTxt, R.id.bindPhone})
    public void clickView(View view) {
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.sureTxt:
                YQHUser user = getYQHUserLocal();
                // Withdrawal needs a stored user with a bound phone; otherwise only the toast
                // shows.
                if (user == null || !user.hasBindPhone()) {
                    showToast("请先绑定手机号");
                    return;
                }
                disNextActivity(TixianActivity.class, "", "提现");
                break;
            case R.id.bindPhone:
                // Passes bind_phone as transmit info to the binding page.
                disNextActivity(WalletBindPhoneActivity.class, "bind_phone", "绑定手机号");
                break;
        }
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
