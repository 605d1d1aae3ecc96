/*
 * Screen shown for a failed web page that displays the string passed in through getTransmitInfo.
 * It makes no request of its own, since its URL, parameters and result callbacks are all empty.
 */
package com.garrorix.yiqihong.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;

import java.util.Map;

import org.json.JSONObject;

public class WebErrorFragment extends LBNormalFragment {

    /**
     * Filled by WebErrorFragment_ViewBinding from the layout's webUrl view.
     */
    @BindView(R.id.webUrl)
    TextView webUrl;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // A null transmit string leaves the TextView with its layout text.
        if (getTransmitInfo()!=null){
            webUrl.setText(getTransmitInfo());
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fm_web_error_layout;
    }


    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected String getUrl() {
        return null;
    }


    @Override
    protected void onSuccess(String result) {

    }

    @Override
    protected void onFailure(String error) {

    }

    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

}
