package com.garrorix.yiqihong.ui.fragment.insurance;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.adapter.LBFragmentStatePagerAdapter;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买保险: two tabs, buying insurance (InsurenceBuyFragment) and the policies bought
 * (InsurenceHistoryFragment).
 */
public class InsurenceFragment extends BaseFragment {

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
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new InsurenceBuyFragment());
        fragments.add(new InsurenceHistoryFragment());
        List<String> titles = new ArrayList<>();
        titles.add(joinLuckyTxt.getText().toString());
        titles.add(publishLuckyTxt.getText().toString());
        viewpager.setAdapter(new LBFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        showTab(0);
    }

    @OnClick({R.id.joinLuckyTxt, R.id.publishLuckyTxt})
    public void clickView(View view) {
        viewpager.setCurrentItem(view.getId() == R.id.joinLuckyTxt ? 0 : 1);
    }

    final void showTab(int position) {
        int red = ContextCompat.getColor(mContext, R.color.pg_red);
        int black = ContextCompat.getColor(mContext, R.color.pg_black_3);
        joinLuckyTxt.setTextColor(position == 0 ? red : black);
        publishLuckyTxt.setTextColor(position == 1 ? red : black);
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
