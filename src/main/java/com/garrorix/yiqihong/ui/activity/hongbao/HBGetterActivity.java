/*
 * Pages through the users who got one red packet by posting the packet id from the transmit info
 * as redpackId, and opens a user's personal space when their row is tapped. HBGetterListFragment
 * fills in PagedListFragment's hooks: it supplies the adapter, the request URL and the request
 * parameter. dataList is inherited and is shared by the adapter and the click handler.
 */
package com.garrorix.yiqihong.ui.activity.hongbao;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.hongbao.open.OpenRedUserBean;
import com.garrorix.yiqihong.ui.activity.myself.myspace.PersonalSpaceActivity;
import com.garrorix.yiqihong.ui.adapter.hongbao.HBGetterListAdapter;
import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.base.PagedListFragment;
import com.garrorix.yiqihong.utils.U;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Everyone who got the red packet whose id is the transmit info, with the amount each got.
 */
public class HBGetterActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new HBGetterListFragment();
    }

    public static class HBGetterListFragment extends PagedListFragment<OpenRedUserBean> {
        HBGetterListAdapter adapter;

        public HBGetterListFragment() {
            super(OpenRedUserBean.class, 20);
        }

        @Override
        protected BaseQuickAdapter createAdapter() {
            // The adapter is given dataList itself, so the row the click handler reads by position
            // is the same row the adapter shows.
            adapter = new HBGetterListAdapter(R.layout.item_hb_getter_list, dataList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens PersonalSpaceActivity with the tapped user's id turned into a string
                    // (userId 42 becomes "42"), and passes 个人空间 as the third argument.
                    disNextActivity(PersonalSpaceActivity.class, String.valueOf(dataList.get(position).userId), "个人空间");
                }
            });
            return adapter;
        }

        @Override
        protected String getUrl() {
            return U.getOpenUserInfo();
        }

        @Override
        protected void putParams(JSONObject params) throws JSONException {
            // The transmit info is sent unchanged as redpackId. ViewClaimActivity reuses this
            // class as it is, so both screens send this same request.
            params.put("redpackId", getTransmitInfo());
        }
    }
}
