/*
 * Edits the shop links stored on the locally saved YQHUser. onInitView fills the fields from that
 * user. A submit click posts the user id and four trimmed values as one JSON request. Only a
 * successful response writes those values back into the same user object, saves it through
 * LoginManager and notifies activities that the profile changed. A failure shows the server's
 * message and leaves local data untouched. The help buttons open a web page instead.
 */
package com.garrorix.yiqihong.ui.fragment.myself;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.ui.activity.YQHCustomWebActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定第三方平台: the user's shop links on Taobao, Meituan, JD and Weibo, saved to the user info.
 * A help button opens the guide on copying a shop link. The user has no Eleme field, so that row
 * stays hidden.
 */
public class ThirdFragment extends BaseFragment {

    @BindView(R.id.third_tb)
    EditTextRegular thirdTb;
    @BindView(R.id.third_tb_help)
    TextViewRegular thirdTbHelp;
    @BindView(R.id.third_mt)
    EditTextRegular thirdMt;
    @BindView(R.id.third_mt_help)
    TextViewRegular thirdMtHelp;
    @BindView(R.id.third_jd)
    EditTextRegular thirdJd;
    @BindView(R.id.third_jd_help)
    TextViewRegular thirdJdHelp;
    @BindView(R.id.third_ele)
    EditTextRegular thirdEle;
    @BindView(R.id.third_ele_help)
    TextViewRegular thirdEleHelp;
    @BindView(R.id.third_sina)
    EditTextRegular thirdSina;
    @BindView(R.id.third_sina_help)
    TextViewRegular thirdSinaHelp;
    @BindView(R.id.third_submit)
    TextViewRegular thirdSubmit;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_third;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        ((View) thirdEle.getParent()).setVisibility(View.GONE);
        YQHUser user = getYQHUserLocal();
        // With no stored user the fields stay empty, and submit then stops at the login toast.
        if (user != null) {
            thirdTb.setText(user.contactTaoBao);
            thirdMt.setText(user.contactMeiTuan);
            thirdJd.setText(user.contactJingDong);
            thirdSina.setText(user.contactWeiBo);
        }
    }

    @OnClick({R.id.third_tb_help, R.id.third_mt_help, R.id.third_jd_help, R.id.third_sina_help, R.id.third_submit})
    public void onViewClicked(View view) {
        // A tap that NoFastClickUtils reports as too quick is ignored, so a double tap cannot send
        // the update twice.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        // Every id except submit is a help button, and all four help buttons open the same page
        // with the same title.
        if (view.getId() == R.id.third_submit) {
            submit();
        } else {
            disNextActivity(YQHCustomWebActivity.class, U.copy_link(), "如何复制链接");
        }
    }

    private void submit() {
        // The user is read again here rather than kept from onInitView, so a logout in between is
        // noticed before anything is sent.
        final YQHUser user = getYQHUserLocal();
        if (user == null) {
            showToast("请先登录");
            return;
        }
        // Each value is trimmed. An emptied field is sent as an empty string and, on success,
        // stored locally as one.
        final String taoBao = thirdTb.getText().toString().trim();
        final String meiTuan = thirdMt.getText().toString().trim();
        final String jingDong = thirdJd.getText().toString().trim();
        final String weiBo = thirdSina.getText().toString().trim();
        JSONObject params = new JSONObject();
        try {
            params.put("userId", user.userId);
            params.put("contactTaoBao", taoBao);
            params.put("contactMeiTuan", meiTuan);
            params.put("contactJingDong", jingDong);
            params.put("contactWeiBo", weiBo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getUpdateUserInfoUrl(), myPGTag, params, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                // The final locals captured before the request are what get stored. Text typed
                // while the request is in flight does not reach the saved user.
                user.contactTaoBao = taoBao;
                user.contactMeiTuan = meiTuan;
                user.contactJingDong = jingDong;
                user.contactWeiBo = weiBo;
                LoginManager.saveMyPGUser2Sh(user);
                // Other activities showing profile data are told to refresh before this screen
                // closes.
                NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_modifyMyInfo);
                showToast("保存成功");
                back();
            }

            @Override
            public void onPgUnSuccess(String msg) {
                showToast(msg);
            }

            @Override
            public void onPgError(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
