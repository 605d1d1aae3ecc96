package com.garrorix.yiqihong.ui.fragment.lucky;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.adapter.LBFragmentStatePagerAdapter;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.view.NoScrollViewPager;
import com.garrorix.yiqihong.view.pop.ListPopTwo;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品大厅: the lucky draw goods (LuckyHallFragment) under a tab indicator, with the goods type
 * drop-down (ListPopTwo) on the type button.
 */
public class GoodsHallFragment extends BaseFragment {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.backLL)
    LinearLayout backLL;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.typeLL)
    LinearLayout typeLL;
    @BindView(R.id.timeLL)
    LinearLayout timeLL;

    private final List<TextView> tabs = new ArrayList<>();
    private ListPopTwo typePop;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_goods_hall;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new LuckyHallFragment());
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        viewpager.setAdapter(new LBFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        initIndicator(titles);
    }

    /**
     * One tab per title in the indicator; a tab shows its page and the shown page's tab is red.
     */
    private void initIndicator(List<String> titles) {
        LinearLayout tabLayout = new LinearLayout(mContext);
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(mContext);
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewpager.setCurrentItem(position);
                }
            });
            tabs.add(tab);
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        magicIndicator.addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        showTab(0);
    }

    final void showTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(ContextCompat.getColor(mContext, i == position ? R.color.pg_red : R.color.pg_black_3));
        }
    }

    @OnClick({R.id.backLL, R.id.typeLL})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                back();
                break;
            case R.id.typeLL:
                if (typePop == null) {
                    typePop = new ListPopTwo(mContext, viewpager);
                }
                typePop.showPop(typeLL);
                break;
        }
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
