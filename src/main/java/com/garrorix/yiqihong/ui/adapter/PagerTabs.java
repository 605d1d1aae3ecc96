/*
 * Links a ViewPager and a MagicIndicator by hand: set installs an LBFragmentStatePagerAdapter,
 * fills the indicator with a row of TextView tabs, and wires both directions. A tab tap moves the
 * pager to its page, and a page change recolours every tab through showTab. Each call makes its
 * own PagerTabs to hold the tabs, reached later only through the listeners that capture it.
 */
package com.garrorix.yiqihong.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragments as pages of the pager and one tab per title in the indicator; a tab shows its page
 * and the shown page's tab is red.
 */
public final class PagerTabs {
    /**
     * In title order, so index i is the tab for page i.
     */
    private final List<TextView> tabs = new ArrayList<>();

    private PagerTabs() {
    }

    public static void set(FragmentManager fm, final ViewPager pager, MagicIndicator indicator,
                           List<BaseFragment> fragments, List<String> titles) {
        pager.setAdapter(new LBFragmentStatePagerAdapter(fm, fragments, titles));
        final PagerTabs pagerTabs = new PagerTabs();
        Context context = indicator.getContext();
        LinearLayout tabLayout = new LinearLayout(context);
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(context);
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            // A final copy so each click listener keeps its own index.
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            pagerTabs.tabs.add(tab);
            // Width 0 with weight 1 gives equal shares: with three titles each tab takes a third
            // of the row.
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        indicator.addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pagerTabs.showTab(position);
            }
        });
        // Colours the first tab now, as no page change has happened yet.
        pagerTabs.showTab(0);
    }

    private void showTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            tab.setTextColor(ContextCompat.getColor(tab.getContext(), i == position ? R.color.pg_red : R.color.pg_black_3));
        }
    }
}
