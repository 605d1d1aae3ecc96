/*
 * Loads a navigation menu and turns each menu item into one tab with its own MerchantsItemFragment
 * page. The request body from getJsonParams goes to the U.queryMenu() address. onSuccess parses
 * the response into navigationItems and then asks the base class for a first-part UI refresh. The
 * refreshPart1UiAction override then builds the pager and tabs from that list. Three header views
 * open the release, search and browsing-history screens through clickView.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.YQHBaseStringBean;
import com.garrorix.yiqihong.bean.merchants.navigationItemBean;
import com.garrorix.yiqihong.ui.activity.merchants.ReleaseMerantsActivity;
import com.garrorix.yiqihong.ui.activity.merchants.SearchActivity;
import com.garrorix.yiqihong.ui.activity.merchants.SeeHistoryMerchantsActivity;
import com.garrorix.yiqihong.ui.adapter.LBFragmentStatePagerAdapter;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.U;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantsFragment extends LBNormalFragment {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Filled by onSuccess from the menu response and read by initTabLayout; it stays null until a
     * response with an array payload arrives.
     */
    List<navigationItemBean> navigationItems;

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected int getRequestType() {
        return 3;
    }

    @Override
    protected JSONObject getJsonParams() {
        // The menu request body carries only navigationType 1.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("navigationType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected String getUrl() {
        return U.queryMenu();
    }

    @Override
    protected void onSuccess(String successInfo) {
        YQHBaseStringBean stringBean = JSON.parseObject(successInfo, YQHBaseStringBean.class);
        // A null bean, or a data string that is not a JSON array, leaves navigationItems unchanged
        // and sends no UI update, so no tabs are built.
        if (null != stringBean && MousekeTools.isJsonArrayString(stringBean.data)) {
            navigationItems = JSON.parseArray(stringBean.data, navigationItemBean.class);
            // Signals the base class to refresh the first UI part; the refreshPart1UiAction
            // override below is where the tabs get built.
            sendUpdatePart1UiMsg();
        }

    }

    @Override
    protected void onFailure(String errorInfo) {

    }

    @Override
    protected void refreshPart1UiAction() {
        super.refreshPart1UiAction();
        initTabLayout();
    }

    private void initTabLayout() {

        // Guards against a missing or empty menu; with no items the pager keeps whatever adapter
        // it had before.
        if (null == navigationItems || navigationItems.size() <= 0)
            return;
        List<BaseFragment> fragmentsList = new ArrayList<>();
        List<String> listTitle = new ArrayList<>();
        // Fragments and titles are added in the same loop, so index i in both lists refers to
        // navigationItems[i]; each page gets its item's navigationCode under the key transmitTag.
        for (int i = 0; i < navigationItems.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("transmitTag", navigationItems.get(i).navigationCode);
            fragmentsList.add(MerchantsItemFragment.newInstance(bundle));
            listTitle.add(navigationItems.get(i).navigationName);
        }
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than hosted by the activity.
        LBFragmentStatePagerAdapter fragmentStatePagerAdapter = new LBFragmentStatePagerAdapter
                (getChildFragmentManager(), fragmentsList, listTitle);
        viewpager.setAdapter(fragmentStatePagerAdapter);
        // Runs after setAdapter so the TabLayout builds its tabs from the adapter that is now in
        // place.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_merchants_layout;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @OnClick({R.id.releaseMerchantsImage, R.id.searchRl,R.id.seeHistory})
    public void clickView(View mView) {
        // Each id opens one activity with an empty second argument; the third argument is the
        // screen's title text, which is empty for search.
        switch (mView.getId()) {
            case R.id.releaseMerchantsImage:
                disNextActivity(ReleaseMerantsActivity.class, "", "发布招商");
                break;
            case R.id.searchRl:
                disNextActivity(SearchActivity.class, "", "");
                break;
            case R.id.seeHistory:
                disNextActivity(SeeHistoryMerchantsActivity.class, "", "浏览历史");
                break;
        }
    }
}
