/*
 * Builds the settings list from UserInfoFunctionItem entries, each made with a type and a label,
 * and shows them through one adapter. A tapped row lets its item open its own next screen. The app
 * version is shown once, and on every resume the logout button is shown only while a user is
 * logged in. The logout button starts a server request, and every callback of that request ends in
 * logout().
 */
package com.garrorix.yiqihong.ui.fragment.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.function.UserInfoFunctionItem;
import com.garrorix.yiqihong.ui.fragment.myself.function.UserInfoFunctionListViewAdapter;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.AyListView;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置: phone binding, third platforms, the agreement and about us, red packet status, my babies,
 * my merchants and my shop, the app version, and logout for a logged-in user.
 */
public class SettingFragment extends BaseFragment {

    @BindView(R.id.fm_logout)
    TextViewRegular fmLogout;
    @BindView(R.id.my_functions)
    AyListView myFunctions;
    @BindView(R.id.fm_myself_layout)
    LinearLayout fmMyselfLayout;
    @BindView(R.id.about_us_version)
    TextViewRegular aboutUsVersion;

    /**
     * Shared by the adapter and the click listener, so a row's position is its index here.
     */
    private final List<UserInfoFunctionItem> functionItems = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The addItem calls set both the order on screen and the position used on click;
        // reordering them moves both together.
        addItem(UserInfoFunctionItem.type_bind_phone, MousekeTools.getTextFromResId(R.string.setting_bind_phone));
        addItem(UserInfoFunctionItem.type_third, "绑定第三方平台");
        addItem(UserInfoFunctionItem.type_xieyi, MousekeTools.getTextFromResId(R.string.xieyi_title));
        addItem(UserInfoFunctionItem.type_about_us, MousekeTools.getTextFromResId(R.string.setting_about_us));
        addItem(UserInfoFunctionItem.type_hongbao_status, "红包状态");
        addItem(UserInfoFunctionItem.type_baby, "我的宝宝");
        addItem(UserInfoFunctionItem.type_my_merchants, "发布的招商");
        addItem(UserInfoFunctionItem.type_my_shop, "我的店铺");
        myFunctions.setAdapter(new UserInfoFunctionListViewAdapter(functionItems));
        myFunctions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each item handles its own tap through displayNext, with the context and type it
                // was built with in addItem.
                functionItems.get(position).displayNext();
            }
        });
        // Prefixed with V, so a version name of 1.0 shows as V1.0.
        aboutUsVersion.setText("V" + MyApp.getInstance().getAppVersionName());
    }

    private void addItem(int type, String name) {
        UserInfoFunctionItem item = new UserInfoFunctionItem(mContext, type);
        item.setShowName(name);
        // Every item carries this fragment's myPGTag, the same tag the logout request is sent
        // under.
        item.setPGTag(myPGTag);
        functionItems.add(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume rather than once, so the button appears or hides after a login or
        // logout done on another screen.
        fmLogout.setVisibility(MyApp.getInstance().loginManager.hasLogin() ? View.VISIBLE : View.GONE);
    }

    /**
     * Tells the server, then logs out here whatever it answers.
     */
    @OnClick(R.id.fm_logout)
    public void onViewClicked() {
        // Sent with an empty body under this fragment's tag.
        HttpTools.sendJsonRequest(U.getLogoutUrl(), myPGTag, "", new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                // Success, refusal and error all end the same way, so a failed request never
                // leaves the user logged in locally.
                logout();
            }

            @Override
            public void onPgUnSuccess(String msg) {
                logout();
            }

            @Override
            public void onPgError(String msg) {
                logout();
            }
        });
    }

    final void logout() {
        // The login is cleared first; then the toast shows and the screen closes.
        MyApp.getInstance().loginManager.logout();
        showToast("已退出登录");
        back();
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
