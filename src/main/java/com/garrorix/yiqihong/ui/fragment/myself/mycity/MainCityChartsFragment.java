/*
 * Shows a refreshable list of city items from the main-city charts URL and opens the city detail
 * screen for a tapped item. The hook methods give RefreshFragment the URL, an empty JSON body and
 * the adapter, and parseResult turns the response into MyMainCityItem objects numbered after the
 * items already held. It also builds a three-level province/city/district picker from the
 * province.json asset: onInitData2Remote posts an update, refreshPart4UiAction parses the asset
 * once on a background thread through initJsonData, and refreshPart3UiAction marks the data
 * loaded. A picker choice is stored in province, city and district and sent to showMainCityDetail.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.JsonBean;
import com.garrorix.yiqihong.bean.YQHBaseStringBean;
import com.garrorix.yiqihong.bean.mycity.MainCityBuyInfo;
import com.garrorix.yiqihong.bean.mycity.MyMainCityItem;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MainCityDetailActivity;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.mycity.CityChartsItemAdapter;
import com.garrorix.yiqihong.ui.base.RefreshFragment;
import com.garrorix.yiqihong.utils.FileUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.fullrecycleview.GridSpacingItemDecoration;
import com.garrorix.yiqihong.view.pickview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 具体城市购买---热门
 */
public class MainCityChartsFragment extends RefreshFragment<MyMainCityItem> {

	/**
	 * The last picker choice; showMainCityDetail copies these into the MainCityBuyInfo it sends.
	 */
	String province, city, district;
	private CityChartsItemAdapter cityChartsItemAdapter;

	// 初始化所需data
	List<JsonBean> options1Items;
	/**
	 * Parallel to options1Items: for province i, options2Items.get(i) lists its cities and
	 * options3Items.get(i).get(c) lists the districts of city c.
	 */
	ArrayList<ArrayList<String>> options2Items;
	ArrayList<ArrayList<ArrayList<String>>> options3Items;
	/**
	 * Background parse thread; kept so refreshPart4UiAction starts it at most once per fragment
	 * instance.
	 */
	private Thread thread;
	private boolean isLoaded;// 是否已经加载完JsonData
	// 所需view
	LinearLayout chartsLayout;

	public MainCityChartsFragment() {
		options1Items = new ArrayList<>();
		options2Items = new ArrayList<>();
		options3Items = new ArrayList<>();
		isLoaded = false;
	}


	@Override
	public int setBackGroundResource() {
		return R.drawable.bg_maincity;
	}

	//此时遍历布局控件
	@Override
	protected void onInitView(Bundle savedInstanceState) {
		super.onInitView(savedInstanceState);
		// The spacing is the pixel size of the R.dimen.y6 dimension resource, so it follows the
		// device density.
		int spacing = getResources().getDimensionPixelSize(R.dimen.y6);
		recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 0, spacing, true));
	}

	/**
	 * 请求数据
	 */
	@Override
	protected void onInitData2Remote() {
		super.onInitData2Remote();
		sendUpdatePart4UiMsg(); //解析省市数据
	}


	@Override
	protected boolean isCanRefresh() {
		return true;
	}

	@Override
	protected boolean isCanLoadMore() {
		return false;
	}

	@Override
	protected View initFootLayout() {
		return null;
	}


	@Override
	protected View initHeadLayout() {
		return null;
	}

	@Override
	protected String initTitle() {
		return null;
	}

	@Override
	protected int useRequestMethod() {
		return 3;
	}

	@Override
	protected RecyclerAdapter initRecyclerAdapter() {
		cityChartsItemAdapter = new CityChartsItemAdapter(mContext, R.layout.item_city_charts, mDatas);
		cityChartsItemAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(ViewGroup parent, View view, Object o, int position) {
				// Taps are ignored while NoFastClickUtils reports a fast click; otherwise a
				// non-null item is serialized to JSON and handed to MainCityDetailActivity after
				// deleteAllTheSameAc is called with that activity's class name.
				if(NoFastClickUtils.isFastClick()){
					return;
				}
				MyMainCityItem mainCityItem = (MyMainCityItem) o;
				if (mainCityItem != null) {
					//查看该城市详情
					MyApp.getInstance().deleteAllTheSameAc(MainCityDetailActivity.class.getName());
					disNextActivity(MainCityDetailActivity.class, JSON.toJSONString(mainCityItem),"");
				}
			}
			@Override
			public boolean onItemLongClick(ViewGroup parent, View view, Object o,
										   int position) {
				// Long presses do nothing and return true.
				return true;
			}
		});
		return cityChartsItemAdapter;
	}

	@Override
	protected LinearLayoutManager initLinearLayoutManager() {
		return new LinearLayoutManager(mContext);
	}


	@Override
	protected Map<String, String> creatRequestMap() {
		// The charts request sends no parameter map; its body is the empty JSON object from
		// initRequestJson.
		return null;
	}

	@Override
	protected JSONObject initRequestJson() {
		return new JSONObject();
	}

	@Override
	protected String initRequestUrl() {
		return U.getMainCityChartsUrl();
	}

	@Override
	protected List<MyMainCityItem> parseResult(String requestCallBackString) {
		// Indices continue from the current list size: with 5 items held and 3 parsed, the new
		// items get 5, 6 and 7.
		int startindex = mDatas.size(); // 起始位置
		List<MyMainCityItem> tempArray = new ArrayList<>();
		YQHBaseStringBean base = JSON.parseObject(requestCallBackString, YQHBaseStringBean.class);
		// An empty list comes back when the body does not parse, its data field is not JSON, there
		// is no dataArray key, or org.json throws.
		if (base != null && MousekeTools.isJsonString(base.data)) {
			JSONObject objdata;
			try {
				objdata = new JSONObject(base.data);
				if(objdata.has("dataArray")) {
					String dataStr = objdata.getString("dataArray");
					tempArray = JSON.parseArray(dataStr, MyMainCityItem.class);
					// 更新对应的序号
					for (int i = 0, size = tempArray.size(); i < size; i++)
						tempArray.get(i).index = startindex + i;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return tempArray;
	}

	@Override
	protected void getDataFailed(String errorMsg) {

	}


	/**
	 * 跳转到详情页
	 */
	final void showMainCityDetail() {
		// Unlike the item-click path, which sends a serialized MyMainCityItem, this sends a
		// MainCityBuyInfo built from the picker choice, with the country fixed to a literal, to
		// the same MainCityDetailActivity.
		MainCityBuyInfo mainCityBuyInfo = new MainCityBuyInfo();
		mainCityBuyInfo.country = "中国";
		mainCityBuyInfo.province = province;
		mainCityBuyInfo.city = city;
		mainCityBuyInfo.district = district;
		MyApp.getInstance().deleteAllTheSameAc(MainCityDetailActivity.class.getName());
		disNextActivity(MainCityDetailActivity.class, JSON.toJSONString(mainCityBuyInfo),"");
	}

	/**
	 * 搜索城市
	 */
	private void toChooseCity() {
		//关闭键盘
		MousekeTools.hideSoftInputWindow(mContext);
		if (isLoaded) {
			showPickerView();
		}
	}

	private void showPickerView() {// 弹出选择器
		OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				province = options1Items.get(options1).getPickerViewText();
				city = options2Items.get(options1).get(option2);
				district = options3Items.get(options1).get(option2).get(options3);
				//显示结果--进入商品页面--跳转，结束当前城市页面
				showMainCityDetail();
			}
		}).setDividerColor(Color.parseColor("#FFD8D8D8"))
				.setBgColor(Color.parseColor("#FFFFFFFF"))
				.setTitleBgColor(Color.parseColor("#FFFFFFFF"))
				.setTitleColor(YQHColor.getColor(mContext,R.color.pg_black_3))//设置标题文字颜色
				.setCancelColor(YQHColor.getColor(mContext,R.color.pg_black_9))//设置取消按钮字体颜色
				.setSubmitColor(YQHColor.getColor(mContext,R.color.pg_red))//设置确认按钮字体颜色
				.setTextColorCenter(YQHColor.getColor(mContext,R.color.pg_black_3))//设置选中文字颜色
				.isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
				.setTitleText("请选择区域")
				.setLabels("", "", "")
				.setBackgroundId(0x66000000) // 设置外部遮罩颜色
				.build();
		// The three lists must have matching shapes, which holds only once initJsonData has
		// finished.
		pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
		pvOptions.show();
	}

	final void initJsonData() { //解析数据
		// Called from the thread started in refreshPart4UiAction, so the asset read and parse run
		// off the UI thread.
		String JsonData = FileUtils.getInstance().getJson(mContext, "province.json");//获取assets目录下的json文件数据
		List<JsonBean> jsonBean = parseData(JsonData);//转成实体
		/**
		 * 添加省份数据
		 * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
		 * PickerView会通过getPickerViewText方法获取字符串显示出来。
		 */
		options1Items = jsonBean;
		// 开始加载数据
		for (int i = 0; i < jsonBean.size(); i++) {// 遍历省份
			// Each province adds exactly one entry to options2Items and one to options3Items,
			// keeping the three lists index-aligned. Example: a province with cities A and B,
			// where A has districts a1 and a2 and B has none, adds [A, B] and [[a1, a2], a list
			// holding one empty string].
			ArrayList<String> cityList = new ArrayList<>();// 该省的城市列表（第二级）
			ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();// 该省的所有地区列表（第三极）
			for (int c = 0; c < jsonBean.get(i).city.size(); c++) {// 遍历该省份的所有城市
				String cityName = jsonBean.get(i).city.get(c).name;
				cityList.add(cityName);// 添加城市
				ArrayList<String> city_AreaList = new ArrayList<>();// 该城市的所有地区列表
				//如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
				if (jsonBean.get(i).city.get(c).area == null || jsonBean.get(i).city.get(c).area.size() == 0) {
					city_AreaList.add("");
				} else {
					for (int d = 0; d < jsonBean.get(i).city.get(c).area.size(); d++) {//该城市对应地区所有数据
						String districtName = jsonBean.get(i).city.get(c).area.get(d);
						city_AreaList.add(districtName); //添加该城市所有地区数据
					}
				}
				province_AreaList.add(city_AreaList);// 添加该城市所有地区数据
			}

			/**
			 * 添加城市数据
			 */
			options2Items.add(cityList);
			/**
			 * 添加地区数据
			 */
			options3Items.add(province_AreaList);
		}
		// Sent only after all three lists are filled.
		sendUpdatePart3UiMsg();
	}

	public List<JsonBean> parseData(String result) {//解析省市区json
		// Expects a JSON array of provinces, each with a city list whose entries carry a name and
		// an optional list of area strings.
		List<JsonBean> detail = JSON.parseArray(result, JsonBean.class);
		return detail;
	}

	@Override
	protected void refreshPart3UiAction() {
		super.refreshPart3UiAction();
		// From here on toChooseCity lets the picker open.
		isLoaded = true;
	}

	@Override
	protected void refreshPart4UiAction() {
		super.refreshPart4UiAction();
		if (thread == null) {//如果已创建就不再重新创建子线程了
			thread = new Thread(new Runnable() {
				@Override
				public void run() {
					// 子线程中解析省市区数据
					initJsonData();
				}
			});
			thread.start();
		}
	}


}
