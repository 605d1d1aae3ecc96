/*
 * Shows the details of one received coupon. When the view is initialised, it posts a JSON request
 * carrying the id from getTransmitInfo, parses the response's "data" field into a CouPonBean held
 * in coupon, and calls sendUpdateUiMsg. refreshUiAction then copies that bean into the bound views
 * and does nothing while coupon is still null. Tapping callPhoneLL requests the CALL_PHONE
 * permission and dials the coupon's mobile number once the permission is granted. The @BindView
 * fields are filled by the matching binding class, so they are usable only between binding and
 * unbind.
 */
package com.garrorix.yiqihong.ui.fragment.coupon;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ninetripods.aopermission.permissionlib.interf.PermissionResultListener;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.app.PageConstant;
import com.garrorix.yiqihong.bean.coupon.CouPonBean;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.DisplayUtil;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.PermissionRequest;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCouPonDetailFragment extends LBNormalFragment {

    @BindView(R.id.navigationLL)
    TextView navigationLL;
    @BindView(R.id.descriptionTxt)
    TextView descriptionTxt;
    @BindView(R.id.qrCodeImage)
    ImageView qrCodeImage;
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.addressTxt)
    TextViewRegular addressTxt;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.couponTypeTxt)
    TextView couponTypeTxt;
    @BindView(R.id.couponAmountTxt)
    TextView couponAmountTxt;
    @BindView(R.id.couponTagImage)
    ImageView couponTagImage;
    @BindView(R.id.rootLL)
    LinearLayout rootLL;
    @BindView(R.id.callPhoneLL)
    TextView callPhoneLL;
    @BindView(R.id.endTimeTxt)
    TextView endTimeTxt;

    /**
     * Null until a detail response has been parsed. Both clickView and refreshUiAction check it
     * for null before reading it.
     */
    CouPonBean coupon;

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_my_coupon_detail_layout;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // The result is not returned here. It reaches the fragment through the request callback,
        // which assigns coupon.
        getCouPonDetail();
    }

    @OnClick({R.id.callPhoneLL, R.id.allStoreLL})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.allStoreLL:
                break;
            case R.id.callPhoneLL:
                // Taps before the detail has loaded, or on a coupon with an empty mobile, do
                // nothing. This also keeps a null number away from the dialer.
                if (coupon != null && EmptyUtils.isNotEmpty(coupon.couponMobile))
                    checkPerMission(coupon.couponMobile);
                break;
        }
    }


    private void checkPerMission(String phone) {
        final String[] permissionss = {Manifest.permission.CALL_PHONE};
        // The phone parameter is captured by the anonymous listener, so it must stay effectively
        // final. Dialing happens only in the sucess callback, after the permission is granted.
        PermissionRequest.requestPerMission(mContext, permissionss, PageConstant.REQUEST_CALL_PHONE, new PermissionResultListener() {
            @Override
            public void sucess(List<String> list, int i) {
                MousekeTools.call(phone, mContext);
            }

            @Override
            public void error(List<String> list, int i) {
            }

            @Override
            public void finish() {
            }
        });
    }

    @Override
    protected void refreshUiAction() {
        super.refreshUiAction();
        if (coupon != null) {
            titleTxt.setText(coupon.title);
            descriptionTxt.setText(coupon.description);
            couponTypeTxt.setText(coupon.couponType);
            // Only the first address in the list is shown. A null or empty list hides the address
            // view.
            if (coupon.couponAddressList != null && coupon.couponAddressList.size() > 0) {
                addressTxt.setText(coupon.couponAddressList.get(0));
            } else {
                addressTxt.setVisibility(View.GONE);
            }
            couponAmountTxt.setText(MousekeTools.getShowDouble(coupon.couponAmount,2));
            endTimeTxt.setText("有效期至："+ MousekeTools.getDateFromTime(coupon.couponEndTime,"yyyy/MM/dd"));
            ImageTools.getGlideImageLoader().showCircleImage(mContext,headImage,coupon.headImg,null);
            // The QR code encodes detailCode at 203 by 194 dp, converted to pixels for the current
            // screen, with no logo bitmap.
            qrCodeImage.setImageBitmap(CodeUtils.createImage(coupon.detailCode, DisplayUtil.dp2px(mContext,203),DisplayUtil.dp2px(mContext,194),null));
            // Used is checked first, so a coupon that is both used and overdue gets the used tag.
            // A coupon that is neither keeps the layout's default colours, and its tag view keeps
            // its default visibility.
            if(coupon.isUsed()){
                rootLL.setBackgroundColor(Color.parseColor("#BFBFBF"));
                couponAmountTxt.setTextColor(YQHColor.getColor(mContext,R.color.text_color_content));
                couponTypeTxt.setTextColor(YQHColor.getColor(mContext,R.color.text_color_content));
                couponTagImage.setVisibility(View.VISIBLE);
                couponTagImage.setImageResource(R.drawable.icon_coupon_used);
            }else if(coupon.isOverdue()){
                rootLL.setBackgroundColor(Color.parseColor("#BFBFBF"));
                couponAmountTxt.setTextColor(YQHColor.getColor(mContext,R.color.text_color_content));
                couponTypeTxt.setTextColor(YQHColor.getColor(mContext,R.color.text_color_content));
                couponTagImage.setVisibility(View.VISIBLE);
                couponTagImage.setImageResource(R.drawable.icon_coupon_overdue);
            }
        }
    }

    public void getCouPonDetail() {
        JSONObject json = new JSONObject();
        try {
            // If put throws, the exception is only printed and the request is still sent without
            // the id.
            json.put("id", getTransmitInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getMyReceivedDetail(), myPGTag, json, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String s) {
                try {
                    // The response is parsed twice: org.json reads the envelope, then fastjson
                    // maps the "data" string onto CouPonBean. If "data" is absent, getString
                    // throws JSONException, so coupon keeps its old value and no UI update is
                    // sent.
                    JSONObject jsonObject = new JSONObject(s);
                    coupon = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.getString("data"), CouPonBean.class);
                    sendUpdateUiMsg();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgUnSuccess(String s) {

            }

            @Override
            public void onPgError(String s) {

            }
        });
    }

    @Override
    protected String getUrl() {
        return null;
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
    protected JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void onSuccess(String result) {

    }

    @Override
    protected void onFailure(String result) {

    }
}
