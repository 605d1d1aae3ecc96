/*
 * Starts adding a product to the user's shop. With no transmitted data, the Taobao entry row is
 * shown and tapping it opens addShopFragmentSecondActivity. When a product's JSON is passed in,
 * that row is hidden and the product's picture, text and price are shown instead. btnSubmit posts
 * the product content with the user's mallId and userId to U.saveGoods(), and on success closes
 * this screen and opens ShopManagerActivity. productInfo links the two paths: onInitView is the
 * only place that sets it, and saving is refused while it is null.
 */
package com.garrorix.yiqihong.ui.fragment.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.bean.shop.TaoBaoProductBean;
import com.garrorix.yiqihong.ui.activity.shop.ShopManagerActivity;
import com.garrorix.yiqihong.ui.activity.shop.addShopFragmentSecondActivity;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.RxToast;
import com.garrorix.yiqihong.utils.U;

import java.util.Map;

import org.json.JSONException;

public class addShopFragmentFirstStep extends LBNormalFragment {

    @BindView(R.id.taobaoLL)
    LinearLayout taobaoLL;
    @BindView(R.id.infoDetailLL)
    LinearLayout infoDetailLL;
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
        String temp = getTransmitInfo();
        // TextUtils.isEmpty treats both null and "" as no product, so productInfo stays null and
        // the Taobao row stays visible.
        if (!TextUtils.isEmpty(temp)) {
            taobaoLL.setVisibility(View.GONE);
            infoDetailLL.setVisibility(View.VISIBLE);
            productInfo = JSONObject.parseObject(temp, TaoBaoProductBean.class);
            ImageTools.getGlideImageLoader().showImage(mContext, image, productInfo.data.wireless_share_tpwd_query_response.pic_url, null);
            titleTxt.setText(productInfo.data.wireless_share_tpwd_query_response.content);
            priceTxt.setText(productInfo.data.wireless_share_tpwd_query_response.price);
        }
    }

    @OnClick({R.id.taobaoLL, R.id.btnSubmit})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.taobaoLL: {
                // Passes an empty string as the transmitted data, which the next screen's
                // onInitView would treat as no product if it is this class.
                disNextActivity(addShopFragmentSecondActivity.class, "", "新增商品1/2");
                break;
            }
            case R.id.btnSubmit: {
                saveGood();
                break;
            }
        }
    }


    private void saveGood() {
        // Covers the case where no product JSON was passed in, showing a toast instead of sending
        // the save request.
        if (productInfo == null) {
            RxToast.showToast("请先添加商品");
            return;
        }
        org.json.JSONObject object = new org.json.JSONObject();
        try {
            // content comes from productInfo.data, not from the wireless_share_tpwd_query_response
            // fields shown on screen; mallId and userId come from the locally stored user.
            object.put("content", productInfo.data.content);
            object.put("mallId", getYQHUserLocal().mallId);
            object.put("userId", getYQHUserLocal().userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a successful reply leaves this screen; on an error or an unsuccessful reply the
        // callbacks do nothing and the user stays here.
        HttpTools.sendJsonRequest(U.saveGoods(), myPGTag, AppConst.RequestWay.isPostJson, object, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                // finish() takes effect later, so disNextActivity can still start
                // ShopManagerActivity from this activity.
                getActivity().finish();
                disNextActivity(ShopManagerActivity.class,"","店铺管理");
            }

            @Override
            public void onPgError(String result) {

            }

            @Override
            public void onPgUnSuccess(String result) {

            }
        });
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
        return R.layout.fm_add_shop_first_step;
    }

    @Override
    protected String initTitle() {
        return null;
    }
}
