/*
 * Shows a paged list of MainCityDealBean items with pull-to-refresh and load-more, by filling in
 * the hooks of NewsRefreshFragment. The base class takes the URL, a JSON body built from its
 * current page with a page size of 20, and a parser from this subclass. parseList turns the array
 * under data.list in the response into beans. Tapping an item serializes it back to JSON and opens
 * MainCityNoticeActivity with it.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.mycity.deal.MainCityDealBean;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MainCityNoticeActivity;
import com.garrorix.yiqihong.ui.adapter.mycity.MainCityBusinessAdapter;
import com.garrorix.yiqihong.ui.base.NewsRefreshFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.YQHColor;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainCityBusinessFragment extends NewsRefreshFragment<MainCityDealBean> {

    /**
     * Assigned in createAdapter, where it is built over the base class's dataList.
     */
    MainCityBusinessAdapter adapter ;

    @Override
    protected BaseQuickAdapter createAdapter() {
        adapter = new MainCityBusinessAdapter(R.layout.city_deal_item,dataList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter shadows the field. The tapped item is turned into a
                // fastjson string so it can be passed to the next screen as text, together with
                // the title string.
                String data = com.alibaba.fastjson.JSONObject.toJSONString(adapter.getData().get(position));
                disNextActivity(MainCityNoticeActivity.class,data,"城主公告牌");
            }
        });
        return adapter;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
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
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected JSONObject buildJsonParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            // page is inherited state read at the moment the request body is built; limit asks for
            // 20 items per request.
            jsonObject.put("page",page);
            jsonObject.put("limit",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected String getUrl() {
        return U.getDealHallList();
    }

    @Override
    protected Map<String, String> buildParams() {
        return null;
    }

    @Override
    protected int getRequestMethod() {
        return 3;
    }

    @Override
    protected List<MainCityDealBean> parseList(String response) {
        if(EmptyUtils.isNotEmpty(response)){
            try {
                // If the data object or the list key is absent, getJSONObject or getString throws
                // JSONException, which is caught below and leads to a null result. An empty
                // response or an empty list string also returns null.
                JSONObject rootJson = new JSONObject(response);
                if(EmptyUtils.isNotEmpty(rootJson.getJSONObject("data").getString("list"))){
                    // The list is read again as a raw string and parsed by fastjson, which maps
                    // each array element to a MainCityDealBean.
                    return com.alibaba.fastjson.JSONObject.parseArray(rootJson.getJSONObject("data").getString("list"),MainCityDealBean.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void onInitView(Bundle bundle) {
        super.onInitView(bundle);
        // The background is set after super.onInitView, so the base setup runs first.
        recyclerView.setBackgroundColor(YQHColor.getColor(mContext,R.color.main_gray));
    }

    @Override
    public boolean isLayLoad() {
        return true;
    }

    @Override
    public boolean isShowDialog() {
        return false;
    }
}
