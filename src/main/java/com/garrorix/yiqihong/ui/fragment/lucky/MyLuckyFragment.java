/*
 * Builds two pages of MyLuckyFragmentList through TwoTabFragment.initTabs, each made by
 * newInstance with position(0) or position(1). A tap on a tab label switches to the matching page.
 */
package com.garrorix.yiqihong.ui.fragment.lucky;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.base.TwoTabFragment;

/**
 * 我的抽奖: two tabs, the draws joined (position 0) and the draws published (position 1) of
 * MyLuckyFragmentList.
 */
public class MyLuckyFragment extends TwoTabFragment {

    @BindView(R.id.joinLuckyTxt)
    TextView joinLuckyTxt;
    @BindView(R.id.publishLuckyTxt)
    TextView publishLuckyTxt;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_lucky;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Both pages are the same class; only the argument from position differs between them, and
        // their order sets the page numbers.
        initTabs(joinLuckyTxt, publishLuckyTxt, viewpager,
                MyLuckyFragmentList.newInstance(position(0)), MyLuckyFragmentList.newInstance(position(1)));
    }

    @OnClick({R.id.joinLuckyTxt, R.id.publishLuckyTxt})
    public void clickView(View view) {
        // joinLuckyTxt goes to page 0 and publishLuckyTxt to page 1, matching the order passed to
        // initTabs.
        viewpager.setCurrentItem(view.getId() == R.id.joinLuckyTxt ? 0 : 1);
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
