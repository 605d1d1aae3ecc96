/*
 * Backs a paged list of wallet withdrawal records on top of the refresh-list base fragment. It
 * supplies the URL and a JSON body of the current page and a fixed limit of 10. It turns each
 * response into one entry per key of the "data" object. The adapter is built over the inherited
 * dataList, while parsing fills this class's own datas list. Header, footer, title and form params
 * are all null, and both refresh and load-more are on.
 */
package com.garrorix.yiqihong.ui.fragment.myself.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.tixian.TiXianDetil;
import com.garrorix.yiqihong.bean.tixian.TiXianDetilBean;
import com.garrorix.yiqihong.ui.adapter.tixian.TiXianDetilAdapter;
import com.garrorix.yiqihong.ui.base.NewsRefreshFragment;
import com.garrorix.yiqihong.utils.U;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现记录
 */

public class TiXianDetilFragment extends NewsRefreshFragment<TiXianDetil> {
    TiXianDetilAdapter adapter;
    /**
     * parseJson clears this same list at its start and returns it, so each parse replaces the
     * contents of the list the previous parse returned.
     */
    private List<TiXianDetil> datas = new ArrayList<TiXianDetil>();

    @Override
    protected void onInitView(Bundle arguments) {
        super.onInitView(arguments);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter is bound to the inherited dataList, not to datas.
        adapter = new TiXianDetilAdapter(R.layout.item_ti_xian_detil, dataList);
        return adapter;
    }

    @Override
    protected int getRequestMethod() {
        return 3;
    }

    @Override
    protected Map<String, String> buildParams() {
        return null;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected JSONObject buildJsonParams() {
        JSONObject json = new JSONObject();
        try {
            // page is inherited and not changed here; each request asks for at most 10 records.
            json.put("page", page);
            json.put("limit", 10);
        } catch (JSONException object) {
            object.printStackTrace();
        }
        return json;
    }

    @Override
    protected String getUrl() {
        return U.getWalletDetail();
    }


    @Override
    protected List<TiXianDetil> parseList(String response) {
        return parseJson(response);
    }

    @Override
    protected void onRequestMessage(String data) {

    }

    /**
     * Builds one TiXianDetil per key, with month set to the key and data to that key's array
     * parsed as beans. Example: data {"a":[{...},{...}],"b":[]} yields two entries, holding two
     * beans and no beans. Entry order follows the keys() iterator.
     */
    private List<TiXianDetil> parseJson(String response) {
        datas.clear();
        try {
            JSONObject object = new JSONObject(response);
            JSONObject dataObject = object.optJSONObject("data");
            // If the response has no "data" object, the empty list is returned.
            if (dataObject == null) {
                return datas;
            }
            Iterator it = dataObject.keys();

            // 遍历各月份数据，添加到列表
            while (it.hasNext()) {
                String key = String.valueOf(it.next());
                // getString returns the array's JSON text, which fastjson then parses into
                // TiXianDetilBean objects.
                List<TiXianDetilBean> beans = com.alibaba.fastjson.JSONObject.parseArray(dataObject.getString(key), TiXianDetilBean.class);
                TiXianDetil tiXianDetil = new TiXianDetil();
                tiXianDetil.month = key;
                tiXianDetil.data = beans;
                datas.add(tiXianDetil);
            }
        } catch (JSONException e) {
            // Entries added before the failing key stay in the returned list.
            e.printStackTrace();
        }

        return datas;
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
    protected String initTitle() {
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
}
