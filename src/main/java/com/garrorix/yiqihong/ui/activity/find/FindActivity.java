package com.garrorix.yiqihong.ui.activity.find;

import android.support.v7.widget.LinearLayoutManager;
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
import com.garrorix.yiqihong.ui.base.NewsRefreshFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.U;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现: the find feed of red packets; a row opens the detail screen of its type.
 */
public class FindActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new FindListFragment();
    }

    public static class FindListFragment extends NewsRefreshFragment<HBItemEmpty> {
        FindListAdapter adapter;

        @Override
        protected BaseQuickAdapter createAdapter() {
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
            bean.redpackId = String.valueOf(item.id);
            String param = com.alibaba.fastjson.JSONObject.toJSONString(bean);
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

        @Override
        protected int getRequestMethod() {
            return 3;
        }

        @Override
        protected JSONObject buildJsonParams() {
            JSONObject params = new JSONObject();
            try {
                params.put("page", page);
                params.put("limit", 10);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return params;
        }

        @Override
        protected List<HBItemEmpty> parseList(String response) {
            try {
                String list = new JSONObject(response).getJSONObject("data").getString("list");
                if (EmptyUtils.isNotEmpty(list)) {
                    return com.alibaba.fastjson.JSONObject.parseArray(list, HBItemEmpty.class);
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
