/*
 * Fills each overridden LBNormalFragment hook with an empty result. The tag, request params,
 * headers and URL are null, and the layout and empty-layout ids are 0. parseResponse and
 * onDataLoaded have empty bodies.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import com.garrorix.yiqihong.ui.base.LBNormalFragment;

import java.util.Map;

import org.json.JSONObject;

public class CityDetailFragment extends LBNormalFragment
{

    @Override
    protected String getFragmentTag()
    {
        return null;
    }

    @Override
    protected JSONObject getRequestParams()
    {
        return null;
    }

    @Override
    protected Map<String, String> getRequestHeaders()
    {
        return null;
    }

    @Override
    protected String getRequestUrl()
    {
        return null;
    }

    @Override
    protected int getEmptyLayoutId()
    {
        return 0;
    }

    @Override
    protected void parseResponse(String response)
    {

    }

    @Override
    protected void onDataLoaded(String response)
    {

    }

    @Override
    protected int getLayoutId()
    {
        return 0;
    }
}
