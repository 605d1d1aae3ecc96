/*
 * Quotes car insurance for a plate number and city, then pays for the quoted policy. The city
 * spinner sets id from the parallel ids list; a click checks the plate with checkPlateNumberFormat
 * and calls getPrice, whose parsed response is kept in mGetPrice and expanded into key/value rows
 * in baojiaList, after which payLl is shown. The pay click opens YQHPayDialog with the summed
 * premiums from mGetPrice; the chosen pay type goes to buyVip, which routes the server's data
 * object to WeChat, Alipay or the wallet path, ending in afterPaySuccess. startLoading and
 * stopLoading bracket each request, and the view bindings live from onInitView until
 * onDestroyView.
 */
package com.garrorix.yiqihong.ui.fragment.insurance;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.api.pay.OnRequestListener;
import com.garrorix.yiqihong.api.pay.alipay.AliPayModel;
import com.garrorix.yiqihong.api.pay.alipay.AliPayTools;
import com.garrorix.yiqihong.api.pay.weixin.WechatPayTools;
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.bean.insurance.GetPrecisePrice;
import com.garrorix.yiqihong.bean.insurance.GetPrice;
import com.garrorix.yiqihong.bean.insurance.InsuranceInfo;
import com.garrorix.yiqihong.bean.insurance.PayInfo;
import com.garrorix.yiqihong.bean.insurance.PostNewPrecisePrice;
import com.garrorix.yiqihong.bean.insurance.ReInfo;
import com.garrorix.yiqihong.bean.insurance.SubmitInfo;
import com.garrorix.yiqihong.bean.pay.AlipayInfoEntry;
import com.garrorix.yiqihong.ui.adapter.insurance.InsuranceAdapter;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.dialog.pay.PayListener;
import com.garrorix.yiqihong.view.dialog.pay.YQHPayDialog;
import com.garrorix.yiqihong.view.textview.EditTextRegular;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Relies on BaseFragment for mContext, rootView, myPGTag, getYQHUserLocal and showToast;
 * onInitView must run before any click handler, because it binds the views and creates both
 * adapters.
 */
public class InsurenceBuyFragment extends BaseFragment {
    @BindView(R.id.qrCodeIv)
    ImageView qrCodeIv;
    Unbinder unbinder;
    /**
     * Both a click target that requests a quote and a view that postNewPrecisePrice makes visible
     * when its server call reports BusinessStatus 1.
     */
    @BindView(R.id.getPrice)
    FrameLayout getPrice;
    @BindView(R.id.getPayInfo)
    FrameLayout getPayInfo;
    /**
     * payInfo reads reInfo and submitInfo without null checks, so both must be set before it runs;
     * postNewPrecisePrice checks reInfo itself and shows a toast when it is null.
     */
    private SubmitInfo submitInfo;
    private ReInfo reInfo;
    private GetPrecisePrice getPrecisePrice;


    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.sureTxt)
    TextView sureTxt;
    @BindView(R.id.carnumber_et)
    EditTextRegular carnumberEt;
    @BindView(R.id.baojiaRcy)
    RecyclerView baojiaRcy;
    @BindView(R.id.payLl)
    LinearLayout payLl;
    @BindView(R.id.insuranceRcy)
    RecyclerView insuranceRcy;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    /**
     * City names shown by the spinner; position i here pairs with ids.get(i), so the two lists
     * must keep the same length and order.
     */
    private List<String> data_list;
    private ArrayAdapter<String> arr_adapter;
    /**
     * City codes parallel to data_list; if the lists drift apart, onItemSelected can pick the
     * wrong code or throw IndexOutOfBoundsException, and getCityCode returns the wrong name.
     */
    List<Integer> ids = new ArrayList<>();
    /**
     * City code sent as CityCode by getPrice and buyVip; it starts at 1 and is replaced whenever
     * the spinner reports a selection.
     */
    int id;
    private InputMethodManager imm;


    /**
     * Every request that calls this must reach stopLoading on all of its outcomes, or the
     * indicator stays on screen; getPrice does so in all three callbacks.
     */
    private void startLoading() {
        loading.setVisibility(View.VISIBLE);
        loading.show();
    }


    /**
     * Hides the indicator and removes it from layout; safe to call when it is already hidden,
     * since both calls only set state.
     */
    final void stopLoading() {
        loading.setVisibility(View.GONE);
        loading.hide();
    }

    /**
     * Order matters: the views must be bound before the spinner and RecyclerViews are touched, and
     * the lists must be filled before the spinner adapter is attached.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        Log.d("InsurenceBuyFragment", "getYQHUserLocal():" + getYQHUserLocal());
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Binding happens before any view access below; the returned Unbinder is kept so
        // onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        //数据
        data_list = new ArrayList<>();
        data_list.add("北京");
        data_list.add("重庆");
        data_list.add("天津");
        data_list.add("成都");
        data_list.add("昆明");
        data_list.add("上海");
        data_list.add("银川");
        data_list.add("南京");
        data_list.add("杭州");
        data_list.add("福州");
        data_list.add("深圳");
        data_list.add("石家庄");
        data_list.add("芜湖");
        data_list.add("广州");
        data_list.add("厦门");
        data_list.add("苏州");
        data_list.add("东莞");
        data_list.add("济南");
        data_list.add("武汉");
        data_list.add("佛山");
        data_list.add("无锡");
        data_list.add("烟台");
        data_list.add("泰州");
        data_list.add("长春");
        data_list.add("郑州");
        data_list.add("青岛");
        data_list.add("新疆");
        data_list.add("聊城");
        data_list.add("盐城");
        data_list.add("南通");
        data_list.add("常州");
        data_list.add("保定");
        data_list.add("沈阳");
        data_list.add("台州");
        data_list.add("盘锦");
        data_list.add("嘉兴");
        data_list.add("合肥");
        data_list.add("哈尔滨");
        data_list.add("宁波");
        data_list.add("太原");
        data_list.add("南宁");
        data_list.add("长沙");
        // 与 data_list 顺序一一对应的城市编码
        ids.add(1);
        ids.add(2);
        ids.add(3);
        ids.add(4);
        ids.add(5);
        ids.add(6);
        ids.add(7);
        ids.add(8);
        ids.add(9);
        ids.add(10);
        ids.add(11);
        ids.add(12);
        ids.add(13);
        ids.add(14);
        ids.add(15);
        ids.add(16);
        ids.add(17);
        ids.add(18);
        ids.add(19);
        ids.add(20);
        ids.add(21);
        ids.add(22);
        ids.add(23);
        // From here the codes skip values and are not strictly increasing, so position and code
        // differ; for example 长春 at position 23 maps to 25, and 合肥 at position 36 maps to 31.
        ids.add(25);
        ids.add(27);
        ids.add(28);
        ids.add(29);
        ids.add(32);
        ids.add(33);
        ids.add(34);
        ids.add(35);
        ids.add(36);
        ids.add(37);
        ids.add(38);
        ids.add(39);
        ids.add(40);
        ids.add(31);
        ids.add(42);
        ids.add(45);
        ids.add(47);
        ids.add(117);
        ids.add(54);
        // The adapter wraps data_list itself with the platform's stock spinner layouts, so the
        // displayed order is the list's order.
        arr_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, data_list);
        //设置样式
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        spinner.setAdapter(arr_adapter);
        // The listener turns a spinner position into a city code; it relies on ids having an entry
        // for every position in data_list.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing 长春 (position 23) sets id to 25; choosing 北京 (position 0) sets id to 1.
                id = ids.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The default of 1 matches position 0 (北京), so a quote requested before any selection is
        // reported still carries a valid CityCode.
        id = 1;

        // Both RecyclerViews use the same item layout; insuranceAdapter wraps insuranceList, while
        // baojiaAdapter below shows the quote rows built in getPrice.
        insuranceAdapter = new InsuranceAdapter(R.layout.item_insurance_info, insuranceList);
        // canScrollVertically returns false, so the RecyclerView does not scroll on its own and
        // leaves vertical scrolling to its parent.
        insuranceRcy.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        insuranceRcy.setAdapter(insuranceAdapter);
        // This adapter receives baojiaList through setNewData after a successful quote, and its
        // data is cleared when the getReinfoFl click starts a fresh quote.
        baojiaAdapter = new InsuranceAdapter(R.layout.item_insurance_info, baojiaList);
        baojiaRcy.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        baojiaRcy.setAdapter(baojiaAdapter);
    }

    /**
     * Reverse lookup from code to city name: scans ids in order and returns the name at the first
     * matching position. ids.get(i) is an Integer compared with an int, so it is unboxed and
     * compared by value. Example: 31 is found at position 36 and yields 合肥; a code absent from
     * ids, such as 24, yields "暂无数据".
     */
    private String getCityCode(int id) {
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i) == id) {
                return data_list.get(i);
            }
        }
        return "暂无数据";
    }

    /**
     * Row sources for the two adapters; baojiaList gains rows in getPrice and is emptied through
     * the adapter when the getReinfoFl click starts a new quote.
     */
    List<InsuranceInfo> insuranceList = new ArrayList<>();
    List<InsuranceInfo> baojiaList = new ArrayList<>();
    private InsuranceAdapter insuranceAdapter;
    InsuranceAdapter baojiaAdapter;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_insurence_buy;
    }


    @Override
    protected String initTitle() {
        return null;
    }



    /**
     * Only proceeds when reInfo is set; otherwise a toast asks the user to fetch a quote first. It
     * copies the saved quote and user fields from reInfo into query parameters, with ForceTax
     * fixed at 1 and QuoteParalelConflict at "1", and sends getSource as both QuoteGroup and
     * SubmitGroup.
     */
    private void postNewPrecisePrice() {
        if (reInfo != null) {
            startLoading();
            // tag(this) lets OkGo cancel requests by this fragment's tag; the loading indicator is
            // stopped only in onSuccess.
            OkGo.<String>get("http://192.168.10.38:8086//CarInsurance/PostNewPrecisePrice")
                    .tag(this)
                    .params("BoLi", reInfo.getSaveQuote().getBoLi())
                    .params("BuJiMianCheSun", reInfo.getSaveQuote().getBuJiMianCheSun())
                    .params("BuJiMianChengKe", reInfo.getSaveQuote().getBuJiMianChengKe())
                    .params("BuJiMianDaoQiang", reInfo.getSaveQuote().getBuJiMianDaoQiang())
                    .params("BuJiMianHuaHen", reInfo.getSaveQuote().getBuJiMianHuaHen())
                    .params("BuJiMianJingShenSunShi", reInfo.getSaveQuote().getBuJiMianJingShenSunShi())
                    .params("BuJiMianSanZhe", reInfo.getSaveQuote().getBuJiMianSanZhe())
                    .params("BuJiMianSheShui", reInfo.getSaveQuote().getSheShui())
                    .params("BuJiMianSiJi", reInfo.getSaveQuote().getSiJi())
                    .params("BuJiMianZiRan", reInfo.getSaveQuote().getZiRan())
                    .params("CarOwnersName", reInfo.getUserInfo().getLicenseOwner())
                    .params("CarVin", reInfo.getUserInfo().getCarVin())
                    .params("CheSun", reInfo.getSaveQuote().getCheSun())
                    .params("ChengKe", reInfo.getSaveQuote().getChengKe())
                    .params("CityCode", reInfo.getUserInfo().getCityCode())
                    .params("DaoQiang", reInfo.getSaveQuote().getDaoQiang())
                    .params("EngineNo", reInfo.getUserInfo().getEngineNo())
                    .params("ForceTax", 1)
                    .params("HolderIdCard", reInfo.getUserInfo().getHolderIdCard())
                    .params("HolderIdType", reInfo.getUserInfo().getHolderIdType())
                    .params("HolderName", reInfo.getUserInfo().getPostedName())
                    .params("HuaHen", reInfo.getSaveQuote().getHuaHen())
                    .params("IdCard", reInfo.getUserInfo().getCredentislasNum())
                    .params("InsuredIdCard", reInfo.getUserInfo().getInsuredIdCard())
                    .params("InsuredIdType", reInfo.getUserInfo().getInsuredIdType())
                    .params("InsuredName", reInfo.getUserInfo().getInsuredName())
                    .params("LicenseNo", reInfo.getUserInfo().getLicenseNo())
                    .params("MoldName", reInfo.getUserInfo().getModleName())
                    .params("OwnerIdCardType", reInfo.getUserInfo().getIdType())
                    .params("QuoteGroup", reInfo.getSaveQuote().getSource())
                    .params("QuoteParalelConflict", "1")
                    .params("RegisterDate", reInfo.getUserInfo().getRegisterDate())
                    .params("SanZhe", reInfo.getSaveQuote().getSanZhe())
                    .params("SheShui", reInfo.getSaveQuote().getSheShui())
                    .params("SiJi", reInfo.getSaveQuote().getSiJi())
                    .params("SiJi", reInfo.getSaveQuote().getSiJi())
                    .params("SubmitGroup", reInfo.getSaveQuote().getSource())
                    .params("ZiRan", reInfo.getSaveQuote().getZiRan())
                    .execute(new StringCallback() {
                        // Stops loading first, then parses the body with Gson. BusinessStatus 1
                        // reveals the getPrice view; any other status shows the server's
                        // StatusMessage. An empty body parses to null, and the status read then
                        // throws, which the catch prints.
                        @Override
                        public void onSuccess(Response<String> response) {
                            stopLoading();
                            Gson gson = new Gson();
                            PostNewPrecisePrice postNewPrecisePrice = gson.fromJson(response.body(), PostNewPrecisePrice.class);
                            Log.d("InsurenceBuyFragment", "postNewPrecisePrice:" + postNewPrecisePrice);
                            try {
                                if (postNewPrecisePrice.getBusinessStatus() == 1) {
                                    getPrice.setVisibility(View.VISIBLE);
                                    Toast.makeText(mContext, "投保信息获取成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, postNewPrecisePrice.getStatusMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } else {
            Toast.makeText(mContext, "请现获取报价信息", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Precondition: reInfo and submitInfo must be non-null. It sends the VIN, channel, plate,
     * quote source and the local user id, then reports the server's pay result as a toast.
     */
    private void payInfo() {
        startLoading();
        OkGo.<String>get("http://192.168.10.38:8086/api/PayOut/doGetPayInfo")
                .tag(this)
                .params("CarVin", reInfo.getUserInfo().getCarVin())
                .params("ChannelId", submitInfo.getItem().getChannelId())
                .params("LicenseNo", reInfo.getUserInfo().getLicenseNo())
                .params("Source", reInfo.getSaveQuote().getSource())
                .params("AccId", getYQHUserLocal().id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("InsurenceBuyFragment", response.body());
                        try {
                            // Loading is stopped inside the try before parsing, so a parse failure
                            // still clears the indicator.
                            stopLoading();
                            Gson gson = new Gson();
                            PayInfo payInfo = gson.fromJson(response.body(), PayInfo.class);
                            // Status 1 shows success; any other status shows the FindPayResult
                            // value from the response data as an error code.
                            if (payInfo.getBusinessStatus() == 1) {
                                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, "支付未成功,错误代码:" + payInfo.getData().getFindPayResult(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Releases the ButterKnife bindings after the view is gone; the bound fields must not be used
     * after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 匹配车牌号的正则表达式
     */
    public boolean checkPlateNumberFormat(String plate) {
        String regix = "([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{1}(([A-HJ-Z]{1}[A-HJ-NP-Z0-9]{5})|([A-HJ-Z]{1}(([DF]{1}[A-HJ-NP-Z0-9]{1}[0-9]{4})|([0-9]{5}[DF]{1})))|([A-HJ-Z]{1}[A-D0-9]{1}[0-9]{3}警)))|([0-9]{6}使)|((([沪粤川云桂鄂陕蒙藏黑辽渝]{1}A)|鲁B|闽D|蒙E|蒙H)[0-9]{4}领)|(WJ[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼·•]{1}[0-9]{4}[TDSHBXJ0-9]{1})|([VKHBSLJNGCE]{1}[A-DJ-PR-TVY]{1}[0-9]{5})";
        if (Pattern.matches(regix, plate)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * One handler for three bound views, dispatched by view id; both quote paths validate the
     * plate before any request is made.
     */
    @OnClick({R.id.getReinfoFl, R.id.getPrice, R.id.getPayInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getReinfoFl:
                // Before re-quoting, this hides the pay row and clears the adapter's data, so the
                // old quote and pay button do not stay on screen if the new request fails.
                payLl.setVisibility(View.GONE);
                baojiaAdapter.getData().clear();
                baojiaAdapter.notifyDataSetChanged();
                // qrCodeIv only supplies the window token; any view attached to the same window
                // would work.
                hideKeyboard(qrCodeIv);
                if (checkPlateNumberFormat(carnumberEt.getText().toString())) {
                    getPrice(carnumberEt.getText().toString());
                } else {
                    showToast("请输入正确的车牌号(字母大写)");
                }
                break;
            case R.id.getPrice:
                // Same validation and request as above, but the existing rows are not cleared
                // first, so a successful quote appends its rows after those already in baojiaList.
                hideKeyboard(qrCodeIv);
                if (checkPlateNumberFormat(carnumberEt.getText().toString())) {
                    getPrice(carnumberEt.getText().toString());
                } else {
                    showToast("请输入正确的车牌号(字母大写)");
                }
                break;
            case R.id.getPayInfo:
                // showPayDialog does nothing until getPrice has stored a parsed response in
                // mGetPrice.
                showPayDialog();
                break;
        }
    }
    /**
     * Totals the commercial, compulsory and vehicle tax amounts from the last quote and shows them
     * in the pay dialog next to the user's wallet balance.
     */
    private void showPayDialog() {
        if (mGetPrice!=null){

            // Example: BizTotal 1000.5 plus ForceTotal 950 plus TaxTotal 300 gives a sumPrice of
            // 2250.5.
            double sumPrice=mGetPrice.getData().getData().getItem().getBizTotal()+mGetPrice.getData().getData().getItem().getForceTotal()+mGetPrice.getData().getData().getItem().getTaxTotal();
            // new BigDecimal(double) keeps the exact binary value of the sum; setScale(2,
            // HALF_DOWN) then fixes two decimals, so 2250.5 is shown as "2250.50".
            BigDecimal bigDecimal = new BigDecimal(sumPrice);
            // The dialog and its listener are created only once; later calls reuse the same dialog
            // and refresh its amount and wallet through setData.
            if (yqhPayDialog == null) {
                yqhPayDialog = new YQHPayDialog(mContext, bigDecimal.setScale(2, RoundingMode.HALF_DOWN).toPlainString(), getYQHUserLocal().walletMoney);
                yqhPayDialog.setPayListener(new PayListener() {
                    @Override
                    public void goToPay(String payType) {
                        // The dialog reports the chosen pay type string, which buyVip uses to
                        // decide how the purchase is completed.
                        buyVip(payType);
                    }
                });
            } else {
                yqhPayDialog.setData(String.valueOf(sumPrice), getYQHUserLocal().walletMoney);
            }
            yqhPayDialog.show();
        }
    }


    /**
     * Created lazily on the first showPayDialog call and kept for the fragment's lifetime.
     */
    private YQHPayDialog yqhPayDialog;

    /**
     * Sends the pay type, the plate currently typed in carnumberEt and the selected city code to
     * U.buyInsurance(), with source and token headers. The plate is read at pay time, so edits
     * made after quoting are what gets sent.
     */
    final void buyVip(String payType) {
        Map<String, String> getBundleMap = new HashMap<>();
        getBundleMap.put("payType",payType);
        getBundleMap.put("LicenseNo",   carnumberEt.getText().toString());
        getBundleMap.put("CityCode", String.valueOf(id));
        Map<String, String> getHeaderMap = new HashMap<>();
        getHeaderMap.put("source", "ANDROID");
        getHeaderMap.put("token", getYQHUserLocal().token);
        HttpTools.sendMapRequest(U.buyInsurance(), myPGTag, AppConst.RequestWay.isGet, getHeaderMap, getBundleMap, new YQHStringCallBack(true) {
            @Override
            public void onPgSuccess(String body) {
                JSONObject jsonObject = null;
                try {
                    // Only the "data" object of the response is passed on; if it is missing,
                    // JSONException is thrown and printed, and no payment starts.
                    jsonObject = new JSONObject(body).getJSONObject("data");
                    // "WECHAT" goes to doWXPay and "ALI" to doAlipayBySignStr; any other type is
                    // treated as a wallet payment and goes straight to afterPaySuccess.
                    if (payType.equals("WECHAT")) {
                        doWXPay(jsonObject.toString());
                    } else {
                        if (payType.equals("ALI")) {
                            //支付宝
                            doAlipayBySignStr(jsonObject.toString());
                        }else {
                            //余额支付
                            afterPaySuccess();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The failure callbacks are empty, so a rejected or failed purchase request gives no
            // feedback on this screen.
            @Override
            public void onPgUnSuccess(String msg) {
            }

            @Override
            public void onPgError(String msg) {
            }
        });
    }
    /**
     * 阿里支付 sign签名
     */
    final void doAlipayBySignStr(String body) {
        // The payload is dropped silently when MousekeTools.isJsonString rejects it, so no Alipay
        // call is made.
        if (!MousekeTools.isJsonString(body)) {
            return;
        }
        // fastjson maps the payload onto AlipayInfoEntry; the model takes out_trade_no, total_fee
        // as text, subject twice, and notify_url.
        AlipayInfoEntry alipayInfoEntry = JSON.parseObject(body, AlipayInfoEntry.class);
        AliPayModel aliPayModel = new AliPayModel(alipayInfoEntry.out_trade_no,
                String.valueOf(alipayInfoEntry.total_fee), alipayInfoEntry.subject, alipayInfoEntry.subject, alipayInfoEntry.notify_url);
        // Only onSuccess continues to afterPaySuccess; onError is empty, so a failed or cancelled
        // Alipay payment produces no message.
        AliPayTools.aliPay(getActivity(), alipayInfoEntry.app_id, true,
                alipayInfoEntry.app_private_key,
                aliPayModel, new OnRequestListener() {
                    @Override
                    public void onSuccess(String res) {
                        afterPaySuccess();
                    }

                    @Override
                    public void onError(String res) {
                    }
                });
    }
    /**
     * After a payment, reloads the user record through LoginManager; the "购买成功" toast appears only
     * when onGetUserSuccess fires, and every other outcome is silent.
     */
    final void afterPaySuccess(){
        LoginManager.getUserInfo(myPGTag, new LoginManager.LoginListener() {
            @Override
            public void onPhoneLoginSuccess() {
            }

            @Override
            public void onGetUserSuccess() {
                Toast.makeText(mContext,"购买成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String res) {
            }

            @Override
            public void onUnSuccess(String res) {
            }
        });
    }
    /**
     * 微信支付
     */
    final void doWXPay(String pay_param) {
        // Logs the raw payment parameters before handing them to WechatPayTools.
        PGLog.e("pay_param => " + pay_param);
        // Both callbacks are empty, so this path never reaches afterPaySuccess and shows nothing
        // when WeChat Pay returns.
        WechatPayTools.doWXPay(mContext, "YOUR_WECHAT_APP_ID", pay_param, new OnRequestListener() {


            @Override
            public void onSuccess(String res) {
            }

            @Override
            public void onError(String res) {
            }
        });
    }
    /**
     * Requests a quote for the plate and the selected city code, with source and token headers;
     * the result is parsed into mGetPrice and, on success, appended as display rows to baojiaList.
     */
    private void getPrice(String licenseNo) {
        startLoading();
        Map<String, String> getBundleMap = new HashMap<>();
        getBundleMap.put("LicenseNo", licenseNo);
        getBundleMap.put("CityCode", String.valueOf(id));

        Map<String, String> getHeaderMap = new HashMap<>();
        getHeaderMap.put("source", "ANDROID");
        getHeaderMap.put("token", getYQHUserLocal().token);

        HttpTools.sendMapRequest(U.getPrice(), myPGTag, AppConst.RequestWay.isGet, getHeaderMap, getBundleMap, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String body) {
                Log.d("InsurenceBuyFragment", body);
                try {
                    Gson gson = new Gson();
                    // mGetPrice is assigned before the code check, and showPayDialog tests only
                    // that it is non-null, so any parsed response lets the pay dialog open.
                    mGetPrice = gson.fromJson(body, GetPrice.class);
                    GetPrice.DataBeanX.DataBean data = mGetPrice.getData().getData();
                    if (mGetPrice.getCode() == 200) {
                        // A status message containing "车型不对" only triggers a toast; processing
                        // still continues to the quote status check below.
                        if (data.getStatusMessage().contains("车型不对")){
                            showToast("车型不对");
                        }
                        // A QuoteStatus above 0 is the same condition under which getQuoteStatus
                        // reports "报价成功"; 0 or below shows the server's QuoteResult text instead.
                        if (data.getItem().getQuoteStatus() > 0) {
                            // Rows are appended in a fixed order: plate and dates, insured and
                            // holder details, totals and status, one 保额 and 保费 pair per coverage,
                            // then four rate factors. If any nested object is null, a getter
                            // throws, the catch prints it, and rows already appended stay in
                            // baojiaList without being passed to setNewData.
                            baojiaRcy.setVisibility(View.VISIBLE);
                            // The personal rows below are masked. An 18-character ID keeps its
                            // first and last 4 characters around five asterisks, and 11-digit
                            // phones become 123****8901 for 12345678901. The insured name becomes
                            // "*" plus everything after its first character. The holder name has
                            // every occurrence of its first character replaced by "*". Values that
                            // don't fit a pattern are shown unchanged.
                            Toast.makeText(mContext, "报价获取成功", Toast.LENGTH_SHORT).show();
                            //车牌号
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("车牌号").value(data.getUserInfo().getLicenseNo()).build());
                            //(去年)交强险到期时间
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("(去年)交强险到期时间").value(data.getUserInfo().getForceExpireDate()).build());
                            // (去年)商业险到期时间
                            if (data.getUserInfo().getBusinessExpireDate()!=null){
                                // This row is added only when the previous business expiry date is
                                // non-null; every other row is added unconditionally.
                                baojiaList.add(InsuranceInfo.newInsuranceInfo().key("(去年)商业险到期时间").value(data.getUserInfo().getBusinessExpireDate()).build());
                            }
                            //(这次报价)商业险起保日期
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("(这次报价)商业险起保日期").value(data.getUserInfo().getBusinessStartDate()).build());
                            //(这次报价)交强险起保日期
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("(这次报价)交强险起保日期").value(data.getUserInfo().getForceStartDate()).build());
//                            被保险人信息
//                            姓名
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("被保险人姓名").value("*"+data.getUserInfo().getInsuredName().substring(1)).build());
                            //证件号
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("被保险人证件号").value(data.getUserInfo().getInsuredIdCard().replaceAll("(\\d{4})\\d{10}(\\w{4})", "$1*****$2")).build());
                            //证件类型
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("被保人证件类型").value(getIdType(data.getUserInfo().getInsuredIdType())).build());
                            //手机号
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("被保险人手机号").value(data.getUserInfo().getInsuredMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")).build());

                                                        //            投保信息
//                            名字
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("投保人姓名").value(data.getUserInfo().getHolderName().replace(data.getUserInfo().getHolderName().substring(0,1),"*")).build());
                            //证件号
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("投保人证件号").value(data.getUserInfo().getHolderIdCard().replaceAll("(\\d{4})\\d{10}(\\w{4})", "$1*****$2")).build());
                             //证件类型
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("投保人证件类型").value(getIdType(data.getUserInfo().getInsuredIdType())).build());
                            //手机号
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("投保人手机号").value(data.getUserInfo().getHolderMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")).build());
                            //            金额
                            //商业险总额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("商业险总额").value(""+data.getItem().getBizTotal()).build());
                            //交强险总额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("交强险总额").value(""+data.getItem().getForceTotal()).build());
                            //车船税总额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("车船税总额").value(""+data.getItem().getTaxTotal()).build());
                            //  报价状态：
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("报价状态").value(getQuoteStatus(data.getItem().getQuoteStatus())).build());
                            //            报价信息
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("报价信息").value(data.getItem().getQuoteResult()).build());

                            //            车损保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("车损保额").value(""+data.getItem().getCheSun().getBaoE()).build());
                            //            车损保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("车损保费").value(""+data.getItem().getCheSun().getBaoFei()).build());
                            //            第三方责任险保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("第三方责任险保额").value(""+data.getItem().getSanZhe().getBaoE()).build());
                            //            第三方责任险保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("第三方责任险保费").value(""+data.getItem().getSanZhe().getBaoFei()).build());
                            //            全车盗抢保险保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("全车盗抢保险保额").value(""+data.getItem().getDaoQiang().getBaoE()).build());
                            //            全车盗抢保险保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("全车盗抢保险保费").value(""+data.getItem().getDaoQiang().getBaoFei()).build());
                            //            车上人员责任险(司机)保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("车上人员责任险(司机)保额").value(""+data.getItem().getSiJi().getBaoE()).build());
                            //            车上人员责任险(司机)保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("车上人员责任险(司机)保费").value(""+data.getItem().getSiJi().getBaoFei()).build());
                            //            车上人员责任险(乘客)保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("车上人员责任险(乘客)保额").value(""+data.getItem().getChengKe().getBaoE()).build());
                            //            车上人员责任险(乘客)保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("车上人员责任险(乘客)保费").value(""+data.getItem().getChengKe().getBaoFei()).build());
                            //            玻璃单独破碎险保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("玻璃单独破碎险保额").value(""+data.getItem().getBoLi().getBaoE()).build());
                            //            玻璃单独破碎险保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("玻璃单独破碎险保费").value(""+data.getItem().getBoLi().getBaoFei()).build());
                            //            车身划痕损失险保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("车身划痕损失险保额").value(""+data.getItem().getHuaHen().getBaoE()).build());
                            //            车身划痕损失险保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("车身划痕损失险保费").value(""+data.getItem().getHuaHen().getBaoFei()).build());
                            //            不计免赔保额(车损)
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("不计免赔保额(车损)").value(""+data.getItem().getBuJiMianCheSun().getBaoE()).build());
                            //            不计免赔保费(车损)
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("不计免赔保费(车损)").value(""+data.getItem().getBuJiMianCheSun().getBaoFei()).build());
                            //            不计免赔险保额(三者)
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("不计免赔险保额(三者)").value(""+data.getItem().getBuJiMianSanZhe().getBaoE()).build());
                            //            不计免赔险保费(三者)
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("不计免赔险保费(三者)").value(""+data.getItem().getBuJiMianSanZhe().getBaoFei()).build());
                            //            不计免赔险保额(盗抢)
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("不计免赔险保额(盗抢)").value(""+data.getItem().getBuJiMianDaoQiang().getBaoE()).build());
                            //            不计免赔险保费(盗抢)
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("不计免赔险保费(盗抢)").value(""+data.getItem().getBuJiMianDaoQiang().getBaoFei()).build());
                            //            涉水行驶损失险保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("涉水行驶损失险保额").value(""+data.getItem().getSheShui().getBaoE()).build());
                            //            涉水行驶损失险保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("涉水行驶损失险保费").value(""+data.getItem().getSheShui().getBaoFei()).build());
                            //            自燃损失险保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("自燃损失险保额").value(""+data.getItem().getZiRan().getBaoE()).build());
                            //            自燃损失险保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("自燃损失险保费").value(""+data.getItem().getZiRan().getBaoFei()).build());
                            //            精神损失抚慰金责任险保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("精神损失抚慰金责任险保额").value(""+data.getItem().getHcJingShenSunShi().getBaoE()).build());
                            //            精神损失抚慰金责任险保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("精神损失抚慰金责任险保费").value(""+data.getItem().getHcJingShenSunShi().getBaoFei()).build());
                            //            机动车损失保险无法找到第三方特约险保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("机动车损失保险无法找到第三方特约险保额").value(""+data.getItem().getHcSanFangTeYue().getBaoE()).build());
                            //            机动车损失保险无法找到第三方特约险保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("机动车损失保险无法找到第三方特约险保费").value(""+data.getItem().getHcSanFangTeYue().getBaoFei()).build());
                            //            指定修理厂险保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("指定修理厂险保额").value(""+data.getItem().getHcXiuLiChang().getBaoE()).build());
                            //            指定修理厂险保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("指定修理厂险保费").value(""+data.getItem().getHcXiuLiChang().getBaoFei()).build());
                            //            不计免乘客保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("不计免乘客保额").value(""+data.getItem().getBuJiMianChengKe().getBaoE()).build());
                            //            不计免乘客保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("不计免乘客保费").value(""+data.getItem().getBuJiMianChengKe().getBaoFei()).build());
                            //            不计免司机保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("不计免司机保额").value(""+data.getItem().getBuJiMianSiJi().getBaoE()).build());
                            //            不计免司机保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("不计免司机保费").value(""+data.getItem().getBuJiMianSiJi().getBaoFei()).build());
                            //            不计免划痕保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("不计免划痕保额").value(""+data.getItem().getBuJiMianHuaHen().getBaoE()).build());
                            //            不计免划痕保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("不计免划痕保费").value(""+data.getItem().getBuJiMianHuaHen().getBaoFei()).build());
                            //            不计免涉水保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("不计免涉水保额").value(""+data.getItem().getBuJiMianSheShui().getBaoE()).build());
                            //            不计免涉水保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("不计免涉水保费").value(""+data.getItem().getBuJiMianSheShui().getBaoFei()).build());
                            //            不计免自燃保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("不计免自燃保额").value(""+data.getItem().getBuJiMianZiRan().getBaoE()).build());
                            //            不计免自燃保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("不计免自燃保费").value(""+data.getItem().getBuJiMianZiRan().getBaoFei()).build());
                            //            不计免精神损失保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("不计免精神损失保额").value(""+data.getItem().getBuJiMianJingShenSunShi().getBaoE()).build());
                            //            不计免精神损失保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("不计免精神损失保费").value(""+data.getItem().getBuJiMianJingShenSunShi().getBaoFei()).build());
                            //            设备损失险保额
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("设备损失险保额").value(""+data.getItem().getHcSheBeiSunshi().getBaoE()).build());
                            //            设备损失险保费
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("设备损失险保费").value(""+data.getItem().getHcSheBeiSunshi().getBaoFei()).build());
                            //费率系数
                            //费率系数1（无赔款优惠系数）
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("费率系数1（无赔款优惠系数）").value(""+data.getItem().getRateFactor1()).build());
                            //            费率系数2（自主渠道系数）
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("费率系数2（自主渠道系数）").value(""+data.getItem().getRateFactor2()).build());
                            //            费率系数3（自主核保系数）
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("费率系数3（自主核保系数）").value(""+data.getItem().getRateFactor3()).build());
                            //            费率系数4（交通违法浮动系数）
                            baojiaList.add(InsuranceInfo.newInsuranceInfo().key("费率系数4（交通违法浮动系数）").value(""+data.getItem().getRateFactor4()).build());
                            // Hands the filled list to the adapter and then shows the pay row,
                            // which makes the pay click available.
                            baojiaAdapter.setNewData(baojiaList);
                            payLl.setVisibility(View.VISIBLE);
                        } else {
                            // The quote itself failed; the server's QuoteResult text is shown and
                            // no rows are displayed.
                            Toast.makeText(mContext, data.getItem().getQuoteResult(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A response code other than 200 shows the top-level message and builds no
                        // rows.
                        Toast.makeText(mContext, mGetPrice.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try/catch, so the indicator is cleared even when parsing or row
                // building throws.
                stopLoading();
            }

            @Override
            public void onPgUnSuccess(String msg) {
                // Both failure paths clear the indicator and show the callback's message.
                stopLoading();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPgError(String msg) {
                stopLoading();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Last parsed quote response; it is overwritten by each getPrice success callback and read by
     * showPayDialog for the totals.
     */
    GetPrice mGetPrice;

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View view) {
        // Looks up its own InputMethodManager from the view's context; the window token of any
        // attached view is enough, and flag 0 requests a plain hide.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * 车辆用途说明
     */
    private String getCarUsedType(int i) {
        // Maps a vehicle use code to its label; codes outside 1 to 8 give "其他".
        String carUsedType = "";
        switch (i) {
            case 1:
                carUsedType = "家庭自用车";
                break;
            case 2:
                carUsedType = "党政机关、事业团体";
                break;
            case 3:
                carUsedType = "非营业企业客车";
                break;
            case 4:
                carUsedType = "不区分营业非营业（仅支持人保报价）";
                break;
            case 5:
                carUsedType = "出租租赁（仅支持人保报价）";
                break;
            case 6:
                carUsedType = "营业货车（仅支持人保报价）";
                break;
            case 7:
                carUsedType = "非营业货车（仅支持人保报价）";
                break;
            case 8:
                carUsedType = "城市公交";
                break;
            default:
                carUsedType = "其他";
        }
        return carUsedType;
    }

    /**
     * 条款种类说明
     */
    private String getClauseType(int i) {
        // Maps a clause type code to its label; codes 2 and 3 give the same text, and codes
        // outside 1 to 6 give "其他".
        String clauseType = "";
        switch (i) {
            case 1:
                clauseType = "非营业用汽车用品";
                break;
            case 2:
                clauseType = "家庭自用汽车产品";
                break;
            case 3:
                clauseType = "家庭自用汽车产品";
                break;
            case 4:
                clauseType = "摩托车产品";
                break;
            case 5:
                clauseType = "拖拉机产品";
                break;
            case 6:
                clauseType = "特种车产品";
                break;
            default:
                clauseType = "其他";
        }
        return clauseType;
    }

    /**
     * 车辆燃料种类说明
     */
    private String getFuelType(int i) {
        // Maps a fuel code to its name; unlike the other lookups here, codes outside 1 to 12
        // return an empty string rather than "其他".
        String typeName = "";
        switch (i) {
            case 1:
                typeName = "汽油";
                break;
            case 2:
                typeName = "柴油";
                break;
            case 3:
                typeName = "电";
                break;
            case 4:
                typeName = "混合油";
                break;
            case 5:
                typeName = "天然气";
                break;
            case 6:
                typeName = "液化石油气";
                break;
            case 7:
                typeName = "甲醇";
                break;
            case 8:
                typeName = "乙醇";
                break;
            case 9:
                typeName = "太阳能";
                break;
            case 10:
                typeName = "混合动力";
                break;
            case 11:
                typeName = "无";
                break;
            case 12:
                typeName = "其它";
                break;
            default:
                break;
        }
        return typeName;
    }

    /**
     * 证件类型说明
     */
    final String getIdType(int i) {
        // Maps an ID type code to its label for the quote rows; 0 gives "没有取到", while 6 and any
        // unlisted code give "其他". Both the insured and the holder type rows are filled from
        // getInsuredIdType.
        String typeName = "";
        switch (i) {
            case 0:
                typeName = "没有取到";
                break;
            case 1:
                typeName = "身份证";
                break;
            case 2:
                typeName = "组织机构代码证";
                break;
            case 3:
                typeName = "护照";
                break;
            case 4:
                typeName = "军官证";
                break;
            case 5:
                typeName = "港澳居民来往内地通行证";
                break;
            case 6:
                typeName = "其他";
                break;
            case 7:
                typeName = "港澳通行证";
                break;
            case 8:
                typeName = "出生证";
                break;
            case 9:
                typeName = "营业执照（社会统一信用代码）";
                break;
            case 10:
                typeName = "税务登记证";
                break;
            case 11:
                typeName = "驾驶证";
                break;
            case 12:
                typeName = "营业执照";
                break;
            case 13:
                typeName = "台胞证";
                break;
            case 14:
                typeName = "港澳身份证";
                break;
            default:
                typeName = "其他";
                break;
        }
        return typeName;
    }


    /**
     * 车牌颜色说明
     */
    private String getLicenseColor(int i) {
        // Maps a plate color code to its name; 5 and any unlisted code both give "其他".
        String color = "";
        switch (i) {
            case 1:
                color = "蓝";
                break;
            case 2:
                color = "黑";
                break;
            case 3:
                color = "白";
                break;
            case 4:
                color = "黄";
                break;
            case 5:
                color = "其他";
                break;
            default:
                color = "其他";
        }
        return color;
    }

    /**
     * 购置证明类型说明
     */
    private String getProofType(int i) {
        // Maps a purchase proof code to its label; codes 5 through 8 share one label, and unlisted
        // codes give "其他".
        String proofType = "";
        switch (i) {
            case 1:
                proofType = "销售发票";
                break;
            case 2:
                proofType = "法院调解书";
                break;
            case 3:
                proofType = "法院仲裁书";
                break;
            case 4:
                proofType = "法院判决书";
                break;
            case 5:
                proofType = "仲裁裁决书";
                break;
            case 6:
                proofType = "仲裁裁决书";
                break;
            case 7:
                proofType = "仲裁裁决书";
                break;
            case 8:
                proofType = "仲裁裁决书";
                break;
            case 9:
                proofType = "修理发票";
                break;
            default:
                proofType = "其他";
        }
        return proofType;
    }

    /**
     * 报价状态
     */
    final String getQuoteStatus(int i) {
        // -1 and 0 both give "未报价", any positive value gives "报价成功", and other negatives such as
        // -2 fall through to "未知".
        if (i == -1) {
            return "未报价";
        }
        if (i == 0) {
            return "未报价";
        }
        if (i > 0) {
            return "报价成功";
        }
        return "未知";

    }

    /**
     * 行驶区域
     */
    private String getRunRegion(int i) {
        // Maps a driving region code to its label; 3 and any unlisted code give "其他".
        String runRegion = "";
        switch (i) {
            case 1:
                runRegion = "境内";
                break;
            case 2:
                runRegion = "本省内";
                break;
            case 3:
                runRegion = "其他";
                break;
            default:
                runRegion = "其他";
                break;
        }
        return runRegion;
    }
}
