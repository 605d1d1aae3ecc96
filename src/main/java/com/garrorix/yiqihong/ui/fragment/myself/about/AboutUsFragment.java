/*
 * Supplies the fm_about_us layout to the LBNormalFragment base and answers each of its request
 * hooks with null or zero; view setup is passed straight to the base class.
 */
package com.garrorix.yiqihong.ui.fragment.myself.about;

import android.os.Bundle;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.ui.fragment.myself.function.UserInfoFunctionItem;
import com.garrorix.yiqihong.ui.fragment.myself.function.UserInfoFunctionListViewAdapter;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description：我的个人中心--关于我们
 */
public class AboutUsFragment extends LBNormalFragment {

    private List<UserInfoFunctionItem> functionItems;
    private UserInfoFunctionListViewAdapter functionListViewAdapter;


    private UserInfoFunctionItem xieyi;
    private UserInfoFunctionItem servicePhone;
    private UserInfoFunctionItem email;


    @Override
    protected int getLayoutResource() {
        return R.layout.fm_about_us;
    }

    /**
     * Returns null rather than a title string; how a null title is shown is up to the base class.
     */
    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    /**
     * Both request callbacks have empty bodies, so a response value or failure message has no
     * effect in this fragment.
     */
    @Override
    protected void onSuccess(String value) {

    }

    @Override
    protected void onFailure(String s) {

    }
}
