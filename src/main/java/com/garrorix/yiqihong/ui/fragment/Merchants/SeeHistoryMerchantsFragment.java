/*
 * Shows three tabs, each backed by a MerchantsItemFragment. onInitView runs the base
 * initialisation and then builds the pager. The request hooks return null or 0 and the callbacks
 * are empty.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.adapter.LBFragmentStatePagerAdapter;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SeeHistoryMerchantsFragment extends LBNormalFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_see_history_layout;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // Runs after super.onInitView so the tabLayout and viewpager fields are set before they
        // are used.
        initTabLayout();
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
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
    protected void onSuccess(String response) {

    }

    @Override
    protected void onFailure(String error) {

    }

    private void initTabLayout() {
        //添加tabLayout的标题和内容
        List<BaseFragment> aBaseFragmentsList = new ArrayList<>();
        // Titles are kept in the same order as the fragments list, so index i names page i.
        List<String> title = new ArrayList<>();

        title.add("浏览");
        title.add("收藏");
        title.add("意向");
        // Each index picks a type code: i=0 gives "1" for 浏览, i=1 gives "4" for 收藏, and i=2 gives
        // "2" for 意向. An index past 2 would keep the -1 default.
        for (int i = 0; i <= title.size() - 1; i++) {
            Bundle bundle1 = new Bundle();
            int aSeeHistoryFm = -1;
            if (i == 0) {
                aSeeHistoryFm = 1;
            }
            if (i == 1) {
                aSeeHistoryFm = 4;
            }
            if (i == 2) {
                aSeeHistoryFm = 2;
            }
            // The code is stored as a String under the key "type" for MerchantsItemFragment to
            // read.
            bundle1.putString("type", String.valueOf(aSeeHistoryFm));
            aBaseFragmentsList.add(MerchantsItemFragment.newInstance(bundle1));
        }
        // The child fragment manager makes the pages belong to this fragment rather than to its
        // host activity.
        LBFragmentStatePagerAdapter adapter = new LBFragmentStatePagerAdapter(getChildFragmentManager(), aBaseFragmentsList, title);
        viewpager.setAdapter(adapter);
        // Creates one tab per adapter page and keeps the selected tab in step with swipes.
        tabLayout.setupWithViewPager(viewpager);
    }
}
