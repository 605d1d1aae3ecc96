/*
 * Chooses between two layouts for the user's city page and wires both. onInitView decides once,
 * from the transmit info and the locally stored user, which of haveHistoryLL and noHistoryLL
 * shows. The two-tab pager is built either way, with tab 0 and tab 1 each a MyCityListFragment.
 * clickView then moves the pager to the tab whose label was tapped, or opens the notice or hall
 * activity.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.os.Bundle;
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
import com.garrorix.yiqihong.ui.base.TwoTabFragment;

/**
 * 我的主城: for an owner (or when opened with "YES" right after buying), the cities owned and
 * sold as two tabs of MyCityListFragment; otherwise the way to become a castellan.
 */
public class MyCityFragment extends TwoTabFragment {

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
        // Either condition is enough; with no "YES" and a null local user the no-city layout
        // shows.
        boolean hasCity = "YES".equals(getTransmitInfo()) || (user != null && user.userIsBuyCity);
        haveHistoryLL.setVisibility(hasCity ? View.VISIBLE : View.GONE);
        noHistoryLL.setVisibility(hasCity ? View.GONE : View.VISIBLE);
        // Pager index 0 is the haveTxt tab and index 1 the saleTxt tab, matching the
        // setCurrentItem calls in clickView.
        initTabs(haveTxt, saleTxt, viewpager,
                MyCityListFragment.newInstance(position(0)), MyCityListFragment.newInstance(position(1)));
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
                // Opens the notice activity with empty transmit info and the given page title.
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
