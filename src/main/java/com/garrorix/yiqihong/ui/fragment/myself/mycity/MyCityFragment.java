package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MainCityHallActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MainCityNoticeActivity;
import com.garrorix.yiqihong.ui.adapter.LBFragmentStatePagerAdapter;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的主城: for an owner (or when opened with "YES" right after buying), the cities owned and
 * sold as two tabs of MyCityListFragment; otherwise the way to become a castellan.
 */
public class MyCityFragment extends BaseFragment {

    @BindView(R.id.haveTxt)
    TextView haveTxt;
    @BindView(R.id.saleTxt)
    TextView saleTxt;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.haveHistoryLL)
    LinearLayout haveHistoryLL;
    @BindView(R.id.cityBgImage)
    ImageView cityBgImage;
    @BindView(R.id.sureBuyCityTxt)
    TextView sureBuyCityTxt;
    @BindView(R.id.noHistoryLL)
    RelativeLayout noHistoryLL;
    @BindView(R.id.enterCityHallTxt)
    TextView enterCityHallTxt;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_city;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        YQHUser user = getYQHUserLocal();
        boolean hasCity = "YES".equals(getTransmitInfo()) || (user != null && user.userIsBuyCity);
        haveHistoryLL.setVisibility(hasCity ? View.VISIBLE : View.GONE);
        noHistoryLL.setVisibility(hasCity ? View.GONE : View.VISIBLE);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(MyCityListFragment.newInstance(position(0)));
        fragments.add(MyCityListFragment.newInstance(position(1)));
        List<String> titles = new ArrayList<>();
        titles.add(haveTxt.getText().toString());
        titles.add(saleTxt.getText().toString());
        viewpager.setAdapter(new LBFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        showTab(0);
    }

    private Bundle position(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        return bundle;
    }

    final void showTab(int position) {
        int red = ContextCompat.getColor(mContext, R.color.pg_red);
        int black = ContextCompat.getColor(mContext, R.color.pg_black_3);
        haveTxt.setTextColor(position == 0 ? red : black);
        saleTxt.setTextColor(position == 1 ? red : black);
    }

    @OnClick({R.id.haveTxt, R.id.saleTxt, R.id.sureBuyCityTxt, R.id.enterCityHallTxt})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.haveTxt:
                viewpager.setCurrentItem(0);
                break;
            case R.id.saleTxt:
                viewpager.setCurrentItem(1);
                break;
            case R.id.sureBuyCityTxt:
                disNextActivity(MainCityNoticeActivity.class, "", "城主公告牌");
                break;
            case R.id.enterCityHallTxt:
                disNextActivity(MainCityHallActivity.class, "", "");
                break;
        }
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
