/*
 * Hosts the find feed: a PagedListFragment of HBItemEmpty rows that it loads from U.getFindList().
 * Tapping a row builds a ReadPacketBean, sets only its redpackId, serializes it to JSON with
 * fastjson, and passes that text to the detail screen chosen by the row's type. Rows of an unknown
 * type open nothing.
 */
package com.garrorix.yiqihong.ui.activity.find;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.bean.hongbao.HBItemEmpty;
import com.garrorix.yiqihong.bean.hongbao.ReadPacketBean;
import com.garrorix.yiqihong.ui.activity.hongbao.CouponHBDetailActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.HongbaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.LuckyHongBaoDetailActivity;
import com.garrorix.yiqihong.ui.adapter.find.FindListAdapter;
import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.base.PagedListFragment;
import com.garrorix.yiqihong.utils.U;

/**
 * 发现: the find feed of red packets; a row opens the detail screen of its type.
 */
public class FindActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new FindListFragment();
    }

    public static class FindListFragment extends PagedListFragment<HBItemEmpty> {
        FindListAdapter adapter;

        public FindListFragment() {
            super(HBItemEmpty.class, 10);
        }

        @Override
        protected BaseQuickAdapter createAdapter() {
            // The adapter wraps the base class's dataList, so the clicked position indexes the
            // same list the rows come from.
            adapter = new FindListAdapter(dataList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    openDetail(dataList.get(position));
                }
            });
            return adapter;
        }

        final void openDetail(HBItemEmpty item) {
            ReadPacketBean bean = new ReadPacketBean();
            // The numeric id becomes text; for example, id 42 is sent as redpackId "42".
            bean.redpackId = String.valueOf(item.id);
            String param = com.alibaba.fastjson.JSONObject.toJSONString(bean);
            // Types are matched exactly and case-sensitively. Calling equals on the constant makes
            // a null type safe, and it, like any other unmatched type, falls through without
            // opening a screen.
            if ("MAP".equals(item.type)) {
                disNextActivity(HongbaoDetailActivity.class, param, "");
            } else if ("LUCKY_DRAW".equals(item.type)) {
                disNextActivity(LuckyHongBaoDetailActivity.class, param, "");
            } else if ("COUPON".equals(item.type)) {
                disNextActivity(CouponHBDetailActivity.class, param, "");
            }
        }

        @Override
        protected String getUrl() {
            return U.getFindList();
        }
    }
}
