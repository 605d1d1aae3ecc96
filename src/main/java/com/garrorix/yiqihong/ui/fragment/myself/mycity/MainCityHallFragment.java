/*
 * Puts MainCityBusinessFragment and MainCityChartsFragment in a pager under this fragment's own
 * title text and back button. It also hides two views of the host activity, so it needs a host
 * whose layout has the toolbar and base_title_layout_bottomline ids. The back button leaves
 * through back.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.adapter.PagerTabs;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 主城交易大厅: the cities on sale (MainCityBusinessFragment) and the hot cities
 * (MainCityChartsFragment) as two tabs under its own title bar.
 */
public class MainCityHallFragment extends BaseFragment {

    @BindView(R.id.backLL)
    LinearLayout backLL;
    @BindView(R.id.fm_findmain)
    MagicIndicator fmFindmain;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.titleNameTxt)
    TextView titleNameTxt;
    @BindView(R.id.rootLL)
    LinearLayout rootLL;
    @BindView(R.id.view_puppet)
    View viewPuppet;
    @BindView(R.id.contentRl)
    RelativeLayout contentRl;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main_city_hall;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        titleNameTxt.setText("主城交易大厅");
        // The hall has its own title bar: the shell's, shown when the opener passed a title, goes.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        // Both lookups go through getActivity() with no null check, so the fragment must be
        // attached to an activity whose layout holds these ids.
        getActivity().findViewById(R.id.base_title_layout_bottomline).setVisibility(View.GONE);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new MainCityBusinessFragment());
        fragments.add(new MainCityChartsFragment());
        List<String> titles = new ArrayList<>();
        titles.add("交易大厅");
        titles.add("热门城市");
        // Tab titles pair with the fragments by index, so both lists keep the same order.
        PagerTabs.set(getChildFragmentManager(), viewpager, fmFindmain, fragments, titles);
    }

    @OnClick(R.id.backLL)
    public void clickView(View view) {
        back();
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
