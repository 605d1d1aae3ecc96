/*
 * Pager adapter that serves pages from a fragment list and their titles from a parallel title
 * list; the page count is the fragment count.
 */
package com.garrorix.yiqihong.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.garrorix.yiqihong.ui.base.BaseFragment;

import java.util.List;

/**
 * Pages of fragments with their tab titles; fragment i is titled by title i.
 */
public class LBFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> fragments;
    private List<String> titles;

    public LBFragmentStatePagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        // The lists are held by reference, not copied.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Needs a title for each fragment, or this throws for pages beyond the last title.
        return titles.get(position);
    }
}
