/*
 * Hosts the goods list in a pager under a tab indicator with a single tab, and handles the back
 * and type buttons. The type drop-down is built on the first tap of the type button and reused
 * afterwards.
 */
package com.garrorix.yiqihong.ui.fragment.lucky;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.adapter.PagerTabs;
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

    /**
     * Null until the first tap on typeLL; later taps reuse the same popup.
     */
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
        // One fragment and one title, paired by index in PagerTabs.set.
        PagerTabs.set(getChildFragmentManager(), viewpager, magicIndicator, fragments, titles);
    }

    @OnClick({R.id.backLL, R.id.typeLL})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                back();
                break;
            case R.id.typeLL:
                // The popup is given the pager when it is built, and each time it is shown it is
                // anchored to the type button.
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
