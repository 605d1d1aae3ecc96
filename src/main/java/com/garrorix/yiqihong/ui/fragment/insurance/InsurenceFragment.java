/*
 * Sets up a two-tab pager through TwoTabFragment.initTabs, passing the two tab labels, the pager
 * and the buy and history fragments. A tap on a label switches to its page.
 */
package com.garrorix.yiqihong.ui.fragment.insurance;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.base.TwoTabFragment;

/**
 * 购买保险: two tabs, buying insurance (InsurenceBuyFragment) and the policies bought
 * (InsurenceHistoryFragment).
 */
public class InsurenceFragment extends TwoTabFragment {

    @BindView(R.id.joinLuckyTxt)
    TextView joinLuckyTxt;
    @BindView(R.id.publishLuckyTxt)
    TextView publishLuckyTxt;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_insurence;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The fragment order sets the page numbers that clickView uses: buy is at 0 and history at
        // 1.
        initTabs(joinLuckyTxt, publishLuckyTxt, viewpager, new InsurenceBuyFragment(), new InsurenceHistoryFragment());
    }

    @OnClick({R.id.joinLuckyTxt, R.id.publishLuckyTxt})
    public void clickView(View view) {
        // joinLuckyTxt selects page 0; the other bound label, publishLuckyTxt, selects page 1.
        viewpager.setCurrentItem(view.getId() == R.id.joinLuckyTxt ? 0 : 1);
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
