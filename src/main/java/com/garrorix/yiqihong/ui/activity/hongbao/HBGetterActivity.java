package com.garrorix.yiqihong.ui.activity.hongbao;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.hongbao.open.OpenRedUserBean;
import com.garrorix.yiqihong.ui.activity.myself.myspace.PersonalSpaceActivity;
import com.garrorix.yiqihong.ui.adapter.hongbao.HBGetterListAdapter;
import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.base.NewsRefreshFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.U;

import java.util.List;
import java.util.Map;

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

    public static class HBGetterListFragment extends NewsRefreshFragment<OpenRedUserBean> {
        HBGetterListAdapter adapter;

        @Override
        protected BaseQuickAdapter createAdapter() {
            adapter = new HBGetterListAdapter(R.layout.item_hb_getter_list, dataList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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
        protected int getRequestMethod() {
            return 3;
        }

        @Override
        protected JSONObject buildJsonParams() {
            JSONObject params = new JSONObject();
            try {
                params.put("redpackId", getTransmitInfo());
                params.put("page", page);
                params.put("limit", 20);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return params;
        }

        @Override
        protected List<OpenRedUserBean> parseList(String response) {
            try {
                String list = new JSONObject(response).getJSONObject("data").getString("list");
                if (EmptyUtils.isNotEmpty(list)) {
                    return com.alibaba.fastjson.JSONObject.parseArray(list, OpenRedUserBean.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected Map<String, String> buildParams() {
            return null;
        }

        @Override
        protected boolean isRefreshEnabled() {
            return true;
        }

        @Override
        protected boolean isLoadMoreEnabled() {
            return true;
        }

        @Override
        protected View createHeaderView() {
            return null;
        }

        @Override
        protected View createFooterView() {
            return null;
        }

        @Override
        protected LinearLayoutManager createLayoutManager() {
            return new LinearLayoutManager(mContext);
        }

        @Override
        protected String initTitle() {
            return null;
        }
    }
}
