package com.garrorix.yiqihong.ui.base;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.garrorix.yiqihong.utils.EmptyUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A list that pulls to refresh and loads more, a page of limit rows at a time: the page is asked
 * for as JSON (what putParams adds, then page and limit) and the rows come back in data.list.
 */
public abstract class PagedListFragment<T> extends NewsRefreshFragment<T> {
    private final Class<T> rowClass;
    private final int limit;

    /**
     * rowClass is the type each element of data.list is parsed into; limit is sent as "limit" with
     * every page.
     */
    protected PagedListFragment(Class<T> rowClass, int limit) {
        this.rowClass = rowClass;
        this.limit = limit;
    }

    /**
     * The parameters the page is asked for with besides page and limit.
     */
    protected void putParams(JSONObject params) throws JSONException {
    }

    @Override
    protected int getRequestMethod() {
        return 3;
    }

    @Override
    protected JSONObject buildJsonParams() {
        JSONObject params = new JSONObject();
        try {
            putParams(params);
            // Put after putParams, so page and limit replace any keys of the same name that
            // putParams adds.
            params.put("page", page);
            params.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    protected List<T> parseList(String response) {
        try {
            // A missing data or list key throws and ends in null. getString hands the array back
            // as JSON text, which fastjson then parses.
            String list = new JSONObject(response).getJSONObject("data").getString("list");
            // An empty list string gives null, not an empty list.
            if (EmptyUtils.isNotEmpty(list)) {
                return com.alibaba.fastjson.JSONObject.parseArray(list, rowClass);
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
