package com.garrorix.yiqihong.ui.base;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.adapter.LBFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Two text tabs over a pager of two child fragments: the tabs' texts title the pages, and the tab
 * of the page shown is red, the other black.
 */
public abstract class TwoTabFragment extends BaseFragment {

    /**
     * Set by initTabs. showTab needs them, so initTabs must come first.
     */
    private TextView tab0, tab1;

    /** Puts page0 and page1 on the pager, titled by tab0 and tab1, and marks tab 0. */
    protected final void initTabs(TextView tab0, TextView tab1, ViewPager viewpager,
                                  BaseFragment page0, BaseFragment page1) {
        this.tab0 = tab0;
        this.tab1 = tab1;
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(page0);
        fragments.add(page1);
        List<String> titles = new ArrayList<>();
        // Read once, so changing a tab's text later does not retitle its page.
        titles.add(tab0.getText().toString());
        titles.add(tab1.getText().toString());
        viewpager.setAdapter(new LBFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        // Keeps the colors in step with swipes and pager changes.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // ViewPager does not report the first page as selected, so tab 0 is marked here.
        showTab(0);
    }

    /** The arguments of a page that lists by "position". */
    protected static Bundle position(int position) {
        Bundle bundle = new Bundle();
        // Read back by the page under the key "position".
        bundle.putInt("position", position);
        return bundle;
    }

    final void showTab(int position) {
        int red = ContextCompat.getColor(mContext, R.color.pg_red);
        int black = ContextCompat.getColor(mContext, R.color.pg_black_3);
        // A position other than 0 or 1 leaves both tabs black.
        tab0.setTextColor(position == 0 ? red : black);
        tab1.setTextColor(position == 1 ? red : black);
    }
}
