/*
 * Builds a two-page pager of coupon lists, taking each page title from one of the two tab labels
 * in the layout. selectTab moves the pager and recolours the labels together, so the label colours
 * match the page for every switch made through it, including the initial selection of page 0.
 */
package com.garrorix.yiqihong.ui.fragment.coupon;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.adapter.LBFragmentStatePagerAdapter;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券: two tabs, the coupons received and the coupons sent (CouPonType 0 and 1 of
 * CouponListFragment).
 */
public class MyCouPonsFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.receivedCouponTxt)
    TextView receivedCouponTxt;
    @BindView(R.id.sendCouponTxt)
    TextView sendCouponTxt;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_coupons;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(CouponListFragment.newInstance(couponArgs(0)));
        fragments.add(CouponListFragment.newInstance(couponArgs(1)));
        List<String> titles = new ArrayList<>();
        // Titles are read from the label text, so renaming a label in the layout also renames its
        // page.
        titles.add(receivedCouponTxt.getText().toString());
        titles.add(sendCouponTxt.getText().toString());
        viewpager.setAdapter(new LBFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        selectTab(0);
    }

    /**
     * Each list receives its CouPonType and a position of 0.
     */
    private Bundle couponArgs(int couponType) {
        Bundle bundle = new Bundle();
        bundle.putInt("CouPonType", couponType);
        bundle.putInt("position", 0);
        return bundle;
    }

    @OnClick({R.id.receivedCouponTxt, R.id.sendCouponTxt})
    public void clickView(View view) {
        // Any id other than receivedCouponTxt selects page 1.
        selectTab(view.getId() == R.id.receivedCouponTxt ? 0 : 1);
    }

    /**
     * The label of the chosen page turns red and the other turns black; for example, position 1
     * paints sendCouponTxt red and receivedCouponTxt black.
     */
    final void selectTab(int position) {
        viewpager.setCurrentItem(position);
        int red = ContextCompat.getColor(mContext, R.color.pg_red);
        int black = ContextCompat.getColor(mContext, R.color.pg_black_3);
        receivedCouponTxt.setTextColor(position == 0 ? red : black);
        sendCouponTxt.setTextColor(position == 1 ? red : black);
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
