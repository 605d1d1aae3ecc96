/*
 * Subclass of LBNormalFragment whose overrides all return null or 0 or do nothing, so it gives the
 * base no layout id, request type, URL or parameters, and it ignores both success and failure
 * callbacks.
 */
package com.garrorix.yiqihong.ui.fragment.myself.myspace;

import com.garrorix.yiqihong.ui.base.LBNormalFragment;

import java.util.Map;

import org.json.JSONObject;

/**
 * 我的收藏
 */

public class MyShouCangFragment extends LBNormalFragment {

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected void onSuccess(String msg) {
    }

    @Override
    protected void onFailure(String msg) {

    }
}
