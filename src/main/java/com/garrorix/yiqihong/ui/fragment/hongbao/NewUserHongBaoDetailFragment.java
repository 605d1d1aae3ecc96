/*
 * Shows the amount of the new-user red packet and offers to send a red packet. The amount comes
 * from the passed-in JSON when it parses. Otherwise getRedInfo fetches it, stores newUserInfo and
 * posts an update that refreshUiAction applies. The back button returns, and the send button opens
 * SendHbActivity with the same passed-in info. The base class's own request hooks return null or
 * zero and its result callbacks are empty.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.hongbao.NewUserInfoBean;
import com.garrorix.yiqihong.ui.activity.hongbao.SendHbActivity;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.Map;

import org.json.JSONException;

/**
 * 新手红包 页面
 */
public class NewUserHongBaoDetailFragment extends LBNormalFragment {

    /**
     * Bound by the generated NewUserHongBaoDetailFragment_ViewBinding.
     */
    @BindView(R.id.fm_hb_detail_title)
            TextViewRegular fm_hb_detail_title;
    @BindView(R.id.moneyTxt)
            TextView moneyTxt;

    /**
     * Set only by a successful getRedInfo response.
     */
    NewUserInfoBean newUserInfo;
    @Override
    protected int getLayoutResource() {
        return R.layout.fm_new_user_hb;
    }

    @Override
    protected void onInitView(final Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        fm_hb_detail_title.setText("红包详情");
        String transmitInfo = getTransmitInfo();
        // With no passed-in info the amount is requested from the server.
        if (TextUtils.isEmpty(transmitInfo)) {
            getRedInfo();
            return;
        }
        // Any parse exception falls back to the server request. For example, {"newRedAmount":5}
        // shows "5元". A null result shows nothing and sends no request.
        try {
            NewUserInfoBean newUserInfoBean = JSONObject.parseObject(transmitInfo, NewUserInfoBean.class);
            if (newUserInfoBean != null) {
                moneyTxt.setText(newUserInfoBean.newRedAmount + "元");
            }
        } catch (Exception e) {
            getRedInfo();
        }
    }

    @Override
    protected void refreshUiAction() {
        super.refreshUiAction();
        // Left unchanged until a response has been parsed.
        if (newUserInfo != null) {
            moneyTxt.setText(newUserInfo.newRedAmount + "元");
        }
    }

    /**
     * 获取红包信息
     */
    public void getRedInfo() {
        HttpTools.sendJsonRequest(U.getRedInfo(), myPGTag, "", new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String json) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                    // getString throws if "data" is absent; an empty value is skipped, so
                    // newUserInfo stays null and no update is posted.
                    String data = jsonObject.getString("data");
                    if (!EmptyUtils.isEmpty(data)) {
                        newUserInfo = JSONObject.parseObject(data, NewUserInfoBean.class);
                        sendUpdateUiMsg();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgError(String pgMessage) {

            }

            @Override
            public void onPgUnSuccess(String pgMessage) {

            }
        });
    }

    @OnClick({R.id.sendTxt,
            R.id.fm_hb_detail_back})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.fm_hb_detail_back://返回
                back();
                break;
            case R.id.sendTxt://跳转到发红包页面
                // Passes the passed-in info through unchanged, titled with the hb_send_title
                // string.
                disNextActivity(SendHbActivity.class, getTransmitInfo(), MousekeTools.getTextFromResId(R.string.hb_send_title));
                // The host activity is closed through MyApp after the send page is started.
                MyApp.getInstance().finishActivity(getActivity());
                break;
        }
    }

    @Override
    protected String getUrl() {
        return null;
    }

    /**
     * The base request hooks stay empty because the only request here, getRedInfo, has its own
     * callback.
     */
    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected void onSuccess(String content) {

    }

    @Override
    protected void onFailure(String errorMsg) {

    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected org.json.JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected String initTitle() {
        return null;
    }

}
