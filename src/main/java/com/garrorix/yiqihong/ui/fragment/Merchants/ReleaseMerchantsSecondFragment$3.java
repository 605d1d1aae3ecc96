package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.os.Bundle;

import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.merchants.MerchantsPayBean;
import com.garrorix.yiqihong.ui.activity.merchants.MerchanstPayActivity;
import com.garrorix.yiqihong.ui.activity.merchants.MyMerchantsActivity;
import com.garrorix.yiqihong.utils.RxToast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to releaseInfo: opens payment when an order number is returned, otherwise the
 * merchants list.
 */
class ReleaseMerchantsSecondFragment$3 extends YQHStringCallBack {
  ReleaseMerchantsSecondFragment$3(ReleaseMerchantsSecondFragment fragment) {
    this.fragment = fragment;
  }

  final ReleaseMerchantsSecondFragment fragment;

  @Override
  public void onPgSuccess(String result) {
    try {
      JSONObject jsobj = new JSONObject(result);
      // The contains test runs over the whole reply text, so getString below still throws if
      // orderNumber is not directly inside data.
      if (jsobj.has("data")&&jsobj.toString().contains("orderNumber")){
        String orderNumber = jsobj.getJSONObject("data").getString("orderNumber");
        Bundle bundle = new Bundle();
       MerchantsPayBean payBean = new MerchantsPayBean();
       payBean.orderNumer = orderNumber;
       // The amount to pay is the promotion amount from the form, not a value from the reply.
       payBean.payMoney = String.valueOf(fragment.XCMoney);
       bundle.putSerializable("transmitTag",payBean);
       fragment.disNextActivity(MerchanstPayActivity.class,bundle,"");
      }else {
        fragment.disNextActivity(MyMerchantsActivity.class, "", "我的招商");
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onPgError(String error) {

  }

  @Override
  public void onPgUnSuccess(String error) {
    RxToast.showToast("修改招商信息失败");
  }
}
