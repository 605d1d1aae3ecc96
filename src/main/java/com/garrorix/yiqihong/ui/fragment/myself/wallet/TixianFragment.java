/*
 * Withdrawal screen: it shows the locally stored user's nickname and balance and requests the min
 * and max withdrawal limits. The submit frame is enabled only while the typed amount is a whole
 * number from the minimum up to the lesser of balance and maximum. Submitting posts the amount
 * with payType WECHAT and shows the server's message. It then fetches the current wallet amounts,
 * saves them to the local user and calls back(). Limits arrive asynchronously and reach the hint
 * and tip through sendUpdatePart3UiMsg and refreshPart3UiAction; until both are set, isCanTixian
 * rejects every input.
 */
package com.garrorix.yiqihong.ui.fragment.myself.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现页面
 */
public class TixianFragment extends LBNormalFragment {
    @BindView(R.id.nickNameTxt)
    TextViewRegular nickNameTxt;
    @BindView(R.id.walletMoneyTxt)
    TextViewRegular walletMoneyTxt;
    @BindView(R.id.tixianMoneyInput)
    EditTextRegular tixianMoneyInput;
    @BindView(R.id.allTxt)
    TextView allTxt;
    @BindView(R.id.maxTixianTip)
    TextView maxTixianTip;
    @BindView(R.id.fm_tixian_money_title)
    TextViewRegular fmTixianMoneyTitle;

    @BindView(R.id.indicator)
    AVLoadingIndicatorView indicator;
    @BindView(R.id.sureTxt)
    TextViewRegular sureTxt;
    @BindView(R.id.btnFl)
    FrameLayout btnFl;
    /**
     * Both stay null until getTixianLimit succeeds; isCanTixian parses them as doubles.
     */
    String minAmount;
    String maxAmount;

    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_tixian;
    }

    @Override
    protected void onInitView(Bundle arguments) {
        super.onInitView(arguments);
        // The limit request is only sent here, so the screen gets its limits once per onInitView.
        getTixianLimit();
        initData();
        btnFl.setEnabled(false);
    }

    private void initData() {
        btnFl.setEnabled(false);
        YQHUser yqhUser = getYQHUserLocal();
        nickNameTxt.setText(yqhUser.nickName);
        walletMoneyTxt.setText(yqhUser.walletMoney);
        initListener();
    }

    private void initListener() {
        tixianMoneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. A pass also restores the label and hides the indicator,
                // while a fail only disables the frame.
                if (isCanTixian(s.toString().trim())) {
                    changeBtnStatue(true);
                } else {
                    btnFl.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a field holding exactly "0" is cleared, so typing 0 first leaves it empty,
                // while "10" or "05" stay as typed.
                if (s.length() == 1 && s.toString().equals("0")) {
                    s.clear();
                }
            }
        });
        btnFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling and showing the indicator before sending blocks further taps; every
                // callback of tixian re-enables it.
                changeBtnStatue(false);
                tixian();
            }
        });
        allTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText below fires the TextWatcher, so isCanTixian still decides the final
                // state after this.
                btnFl.setEnabled(true);
                // Floors the balance so the text is digits only. Example: 120.8 becomes "120",
                // which passes isNumeric.
                int money = (int) Math.floor(Double.parseDouble(getYQHUserLocal().walletMoney));
                tixianMoneyInput.setText(money + "");
            }
        });
    }

    /**
     * 提现按钮状态的切换
     *
     * @param is
     */
    final void changeBtnStatue(boolean is) {
        if (is) {
            btnFl.setEnabled(true);
            sureTxt.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.GONE);
        } else {
            btnFl.setEnabled(false);
            sureTxt.setVisibility(View.GONE);
            indicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The amount is sent as the trimmed input string, not as a number.
     */
    final void tixian() {
        JSONObject json = new JSONObject();

        try {
            json.put("amount", tixianMoneyInput.getText().toString().trim());
            json.put("payType", "WECHAT");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpTools.sendJsonRequest(U.tixian(), myPGTag, json, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                // Restored before parsing, so a reply without "message" still leaves the button
                // usable.
                changeBtnStatue(true);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    showToast(jsonObject.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only the success path refreshes the balance; the failure paths just show the
                // error.
                getWalletMoney();
            }

            @Override
            public void onPgUnSuccess(String error) {
                showToast(error);
                changeBtnStatue(true);
            }

            @Override
            public void onPgError(String error) {
                showToast(error);
                changeBtnStatue(true);
            }
        });


    }

    final boolean isCanTixian(String money) {
        if (EmptyUtils.isEmpty(money)) {
            return false;
        }
        // 提现限额尚未加载
        if (EmptyUtils.isEmpty(minAmount) || EmptyUtils.isEmpty(maxAmount)) {
            return false;
        }

        // Only digit strings pass, so "12.5" is rejected. A string of digits beyond int range
        // still parses as a double. Example: min 10, max 500, balance 120.8 accepts 10 to 120.
        if (isNumeric(money) && Double.parseDouble(money) >= Double.parseDouble(minAmount) && Double.parseDouble(money) <= Double.parseDouble(getYQHUserLocal().walletMoney) &&
                Double.parseDouble(money) <= Double.parseDouble(maxAmount)
                )
            return true;

        return false;
    }

    public boolean isNumeric(String str) {
        // matches() requires the whole string to be digits. "" would match, but isCanTixian
        // rejects empty input first.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    @Override
    protected void refreshUiAction() {
        super.refreshUiAction();
        // Re-reads the local user, so values saved by getWalletMoney appear here.
        YQHUser yqhUser = getYQHUserLocal();
        nickNameTxt.setText(yqhUser.nickName);
        walletMoneyTxt.setText(yqhUser.walletMoney);
    }

    /**
     * 提现成功后续-》 获取余额
     */
    final void getWalletMoney() {
        // Sends an empty string as the body.
        HttpTools.sendJsonRequest(U.getWalletCurrent(), myPGTag, "", new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                try {
                    // getJSONObject throws when "data" is absent or not an object, and the catch
                    // then skips both saving and back().
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                    if (jsonObject != null) {
                        YQHUser yqhUser = getYQHUserLocal();
                        yqhUser.walletMoney = jsonObject.getString("currentAmount");
                        yqhUser.ProfitMoney = jsonObject.getString("totalAmount");
                        yqhUser.dayMoney = jsonObject.getString("dayAmount");
                        // The user is saved before back() runs; any parse failure keeps the screen
                        // open without saving.
                        LoginManager.saveMyPGUser2Sh(yqhUser);

                        back();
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


    @Override
    protected void refreshPart3UiAction() {
        super.refreshPart3UiAction();

        // Each text is set only after its limit has loaded, so the layout's defaults show until
        // then.
        if (EmptyUtils.isNotEmpty(minAmount))
            tixianMoneyInput.setHint("最小提现金额为" + minAmount + "元");
        if (EmptyUtils.isNotEmpty(maxAmount))
            maxTixianTip.setText("最大" + "提现金额为" + maxAmount + "元");
    }

    /**
     * 最低/最高提现金额
     */
    public void getTixianLimit() {
        HttpTools.sendJsonRequest(U.getWithdrawLimit(), myPGTag, "", new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // If either key is missing, the catch runs and the UI update message is not
                    // sent; a missing maxAmount can leave minAmount set.
                    minAmount = jsonObject.getJSONObject("data").getString("minAmount");
                    maxAmount = jsonObject.getJSONObject("data").getString("maxAmount");
                    // Sent after both fields are assigned, so refreshPart3UiAction sees both
                    // values.
                    sendUpdatePart3UiMsg();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Error callbacks do nothing, so failed limits stay null and the submit frame never
            // enables.
            @Override
            public void onPgError(String error) {

            }

            @Override
            public void onPgUnSuccess(String error) {

            }
        });
    }

    @Override
    protected JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected void onSuccess(String response) {

    }

    @Override
    protected void onFailure(String error) {

    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
