/*
 * Returns a new CommentListFragment as its sole override of BaseActivity. That fragment is
 * imported from the bean.merchants package, not from a fragment package.
 */
package com.garrorix.yiqihong.ui.activity.merchants;

import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.bean.merchants.CommentListFragment;

/**
 * Hosts CommentListFragment.
 */
public class CommentListActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new CommentListFragment();
    }
}
