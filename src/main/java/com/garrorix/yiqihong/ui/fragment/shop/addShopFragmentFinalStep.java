/*
 * Shows the last step of adding a product: the Taobao product passed in as JSON is parsed, and its
 * picture, text and price are displayed. Pressing btnSubmit closes the current activity and opens
 * addShopFragmentFirstActivity with the same JSON, titled "新增商品". The base request hooks return
 * null or 0 or do nothing, so this screen sends no request of its own.
 */
package com.garrorix.yiqihong.ui.fragment.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.shop.TaoBaoProductBean;
import com.garrorix.yiqihong.ui.activity.shop.addShopFragmentFirstActivity;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;

import java.util.Map;

public class addShopFragmentFinalStep extends LBNormalFragment {

    /**
     * Raw JSON text from getTransmitInfo, kept so that the click handler can pass the same text on
     * unchanged.
     */
    private String info;

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.priceTxt)
    TextView priceTxt;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;

    TaoBaoProductBean productInfo;
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        info = getTransmitInfo();
        // Parsed with fastjson into TaoBaoProductBean; the three views below read its
        // data.wireless_share_tpwd_query_response part.
        productInfo = JSONObject.parseObject(info, TaoBaoProductBean.class);
        ImageTools.getGlideImageLoader().showImage(mContext,image,productInfo.data.wireless_share_tpwd_query_response.pic_url,null);
        titleTxt.setText(productInfo.data.wireless_share_tpwd_query_response.content);
        priceTxt.setText(productInfo.data.wireless_share_tpwd_query_response.price);
    }

    @OnClick({R.id.btnSubmit})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit: {
                // finish() does not end the activity at once, so the next line can still open the
                // new screen from it.
                getActivity().finish();
                disNextActivity(addShopFragmentFirstActivity.class, info, "新增商品");
                break;
            }
        }
    }

    @Override
    protected org.json.JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected void onSuccess(String result) {

    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected void onFailure(String result) {

    }

    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_add_shop_final_step;
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
