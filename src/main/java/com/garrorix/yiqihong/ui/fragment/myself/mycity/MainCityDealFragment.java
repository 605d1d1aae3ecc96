/*
 * Shows the trade history for one area, passed in as MainCityBuyInfo JSON through getTransmitInfo.
 * onInitView sets the background, builds the RecyclerView and its adapter, and fills the title
 * from the area. It then calls getMainCityHis, which posts the area's four fields to the
 * deal-history URL and, on success, hands the parsed dataArray to the adapter. The base class's
 * request hooks return null or zero, and the request itself goes straight through HttpTools.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.bean.YQHBaseStringBean;
import com.garrorix.yiqihong.bean.mycity.MainCityBuyInfo;
import com.garrorix.yiqihong.bean.mycity.MyMainCityItem;
import com.garrorix.yiqihong.ui.adapter.mycity.MainCityDealHisAdapter;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 具体城市购买历史
 */
public class MainCityDealFragment extends LBNormalFragment {

	@BindView(R.id.fm_dealhis_back_layout)
	LinearLayout fmDealhisBackLayout;
	@BindView(R.id.fm_dealhis_title)
	TextViewRegular fmDealhisTitle;
	@BindView(R.id.fm_dealhis_title_layout)
	RelativeLayout fmDealhisTitleLayout;
	@BindView(R.id.fm_deal_his_list)
	RecyclerView fmDealHisList;
	@BindView(R.id.llroot)
	LinearLayout llroot;

	/**
	 * Null when no transmit info was passed; getMainCityHis then sends nothing.
	 */
	private MainCityBuyInfo mainCityBuyInfo; // 城市信息
	MainCityDealHisAdapter cityDealHisAdapter;
	/**
	 * Replaced by each successful response rather than appended to.
	 */
	List<MyMainCityItem> cityItems;

	@Override
	protected String initTitle() {
		return null;
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.fm_deal_his;
	}


	//此时遍历布局控件
	@Override
	protected void onInitView(Bundle savedInstanceState) {
		super.onInitView(savedInstanceState);
		llroot.setBackground(creatDrawable(mContext, R.drawable.bg_maincity));
		// The list and adapter must exist before getMainCityHis, because its success callback
		// calls the adapter.
		initHisListView();
		// 获取城市信息，展示最外层
		String param = getTransmitInfo();
		// With empty transmit info the title keeps its layout text and no request is made.
		if (!TextUtils.isEmpty(param)) {
			mainCityBuyInfo = JSON.parseObject(param, MainCityBuyInfo.class);
			fmDealhisTitle.setText(mainCityBuyInfo.creatShowArea());
		}
		//请求数据
		getMainCityHis();
	}

	private void initHisListView() {//初始化交易列表
		// Starts as an empty list so the adapter has data before any response arrives.
		if (cityItems == null) {
			cityItems = new ArrayList<>();
		}
		cityDealHisAdapter = new MainCityDealHisAdapter(mContext, R.layout.item_deal_his, cityItems);
		LinearLayoutManager mlayoutManager = new LinearLayoutManager(mContext);
		fmDealHisList.setLayoutManager(mlayoutManager);
		fmDealHisList.setAdapter(cityDealHisAdapter);
	}

	/**
	 * 获取城市交易历史数据
	 */
	private void getMainCityHis() {
		if (mainCityBuyInfo == null) return;
		//请求参数
		JSONObject json = new JSONObject();
		try {
			json.put("country", mainCityBuyInfo.country);
			json.put("province", mainCityBuyInfo.province);
			json.put("city", mainCityBuyInfo.city);
			json.put("district", mainCityBuyInfo.district);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpTools.sendJsonRequest(U.getMainCityDealHisUrl(), myPGTag, AppConst.RequestWay.isPostJson, json, new YQHStringCallBack() {
			@Override
			public void onPgError(String errorMsg) {

			}
			@Override
			public void onPgUnSuccess(String msg) {

			}
			@Override
			public void onPgSuccess(String success) {
				YQHBaseStringBean base = JSON.parseObject(success, YQHBaseStringBean.class);
				// Error and unsuccessful responses, unparseable bodies and bodies without a
				// dataArray key all leave the list unchanged.
				if (base != null && MousekeTools.isJsonString(base.data)) {
					JSONObject objdata;
					try {
						objdata = new JSONObject(base.data);
						if(objdata.has("dataArray")) {
							String dataStr = objdata.getString("dataArray");
							// The field is reassigned, and the new list is passed to the adapter's
							// notifyDataSetChanged overload.
							cityItems = JSON.parseArray(dataStr, MyMainCityItem.class);
							//list--更新数据
							cityDealHisAdapter.notifyDataSetChanged(cityItems);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}



	/**
	 * These hooks and the two empty result callbacks are unused here; getMainCityHis sends the
	 * request and handles the response itself.
	 */
	@Override
	protected String getUrl() {
		return null;
	}

	@Override
	protected int getRequestType() {
		return 0;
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
	protected void onSuccess(String result) {

	}

	@Override
	protected void onFailure(String errorMsg) {

	}

	@OnClick(R.id.fm_dealhis_back_layout)
	public void onViewClicked() {
		// Taps are ignored while NoFastClickUtils reports a fast click.
		if(NoFastClickUtils.isFastClick()){
			return;
		}
		 back();
	}

}
