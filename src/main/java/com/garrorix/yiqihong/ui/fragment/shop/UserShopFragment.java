/*
 * Shows a user's shop as a two-column grid: a header with the shop image, name and note, then the
 * shop's goods, where tapping a good passes its url to GoToAPP.openTaoBao. Loading takes two
 * requests in sequence. The RefreshFragment base sends the body from initRequestJson to
 * U.checkMall(), and parseResult keeps the parsed MyShopBean in shopInfo and asks for the header
 * update. refreshPart1UiAction fills the header and calls getGoodList, whose reply is stored in
 * goodsInfo and handed to the adapter by refreshUiAction. shopInfo and goodsInfo are the state
 * shared between these steps, so each UI update must follow the request that sets its field.
 */
package com.garrorix.yiqihong.ui.fragment.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.bean.shop.GoodsInfoEmpty;
import com.garrorix.yiqihong.bean.shop.MyShopBean;
import com.garrorix.yiqihong.bean.shop.goodsInfoBean;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.shop.GoodsManagerAdapter;
import com.garrorix.yiqihong.ui.adapter.shop.ShopGridSpacingItemDecoration;
import com.garrorix.yiqihong.ui.adapter.shop.ShopShowAdapter;
import com.garrorix.yiqihong.ui.base.RefreshFragment;
import com.garrorix.yiqihong.utils.DisplayUtil;
import com.garrorix.yiqihong.utils.GoToAPP;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.U;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserShopFragment extends RefreshFragment<MyShopBean> {

    private ImageView storeImage;
    private TextView storeNameTxt;
    private TextView storeDesTxt;


    @Override
    protected RecyclerAdapter initRecyclerAdapter() {
        ShopShowAdapter adapter = new ShopShowAdapter(mContext, R.layout.show_shop_good_item, null);
        adapter.setListener(new GoodsManagerAdapter.myLisenter() {
            @Override
            public void click(int position, int index, GoodsInfoEmpty.goodsInfoItem goodsInfo, View view) {
                // Taps that NoFastClickUtils reports as too quick are dropped, so a burst of taps
                // opens the target only once.
                if (NoFastClickUtils.isFastClick()) return;
                GoToAPP.openTaoBao(getActivity(),goodsInfo.url);
            }
        });
        return adapter;
    }


    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        setCustomBg(R.color.segment_color);
    }

    /**
     * 是否需要刷新
     */
    @Override
    protected boolean isCanRefresh() {
        return true;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    /**
     * 初始化Layout类型；
     */

    @Override
    protected LinearLayoutManager initLinearLayoutManager() {
        return null;
    }

    @Override
    protected GridLayoutManager initGridLayoutManager() {
        // A span count of 2 lays the goods out two per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,2);
        return gridLayoutManager;
    }

    /**
     * 分割线
     */

    @Override
    protected RecyclerView.ItemDecoration initItemDecoration() {
        mContext.getResources().getDimensionPixelSize(R.dimen.x4);
        mContext.getResources().getDimensionPixelSize(R.dimen.y6);
        // Item spacing is 5 dp, converted to pixels by DisplayUtil.dp2px for the current device.
        return new ShopGridSpacingItemDecoration(DisplayUtil.dp2px(mContext,5));
    }

    @Override
    protected View initHeadLayout() {
        // Inflated without a parent view; the three views kept here stay empty until
        // refreshPart1UiAction fills them from shopInfo.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.fm_user_shop_head, null);
        storeImage = headView.findViewById(R.id.storeImage);
        storeNameTxt = headView.findViewById(R.id.storeNameTxt);
        storeDesTxt = headView.findViewById(R.id.storeDesTxt);
        return headView;
    }

    @Override
    protected View initFootLayout() {
        return null;
    }

    @Override
    public boolean topViewIsCanMove() {
        return true;
    }

    /**
     * 请求体；
     */
    @Override
    protected Map<String, String> creatRequestMap() {
        return null;
    }

    @Override
    protected JSONObject initRequestJson() {
        JSONObject object =new JSONObject();
        try {
            // The shop is looked up by the id handed to this fragment through getTransmitInfo; if
            // put throws, the trace is printed and the body is sent without userId.
            object.put("userId",getTransmitInfo());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return object;
    }

    /**
     * @return 请求方式；
     */
    @Override
    protected int useRequestMethod() {
        return 3;
    }

    /**
     * 请求 URL
     */
    @Override
    protected String initRequestUrl() {

        return U.checkMall();
    }

    /**
     * Shop data from the last mall reply; refreshPart1UiAction reads the header fields from it and
     * getGoodList reads mallId.
     */
    MyShopBean shopInfo;
    @Override
    protected List<MyShopBean> parseResult(String result) {
        // An empty list comes back when data.result is null or the body fails to parse; in both
        // cases shopInfo is not set and no header update is requested.
        List<MyShopBean> beanArrayList = new ArrayList<>();
        try {
            JSONObject dataObject=new JSONObject(result).getJSONObject("data");
            Object temp=dataObject.get("result");
            // org.json 以 JSONObject.NULL 表示 null，需用 equals 判断
            if (!temp.equals(null)){
                // The whole response, not only dataObject, is parsed into MyShopBean, which is why
                // later code reaches the shop as shopInfo.data.result.
                shopInfo = com.alibaba.fastjson.JSONObject.parseObject(result, MyShopBean.class);
                beanArrayList.add(shopInfo);
                // The header refresh is requested only after shopInfo has been assigned, because
                // refreshPart1UiAction reads it straight away.
                sendUpdatePart1UiMsg();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return beanArrayList;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void refreshPart1UiAction() {
        super.refreshPart1UiAction();
        // Takes the first shop image, when the mallImage list has one.
        if (!shopInfo.data.result.mallImage.isEmpty()) {
            ImageTools.getGlideImageLoader().showImage(mContext,storeImage,shopInfo.data.result.mallImage.get(0).url,null);
        }
        storeNameTxt.setText(shopInfo.data.result.mallName);
        storeDesTxt.setText(shopInfo.data.result.mallNote);
        // Goods are fetched only once the shop info is known, because the goods request needs
        // shopInfo.data.result.mallId.
        getGoodList();
    }
    /**
     * Latest goods page; the success callback in getGoodList sets it before sendUpdateUiMsg leads
     * to refreshUiAction reading it.
     */
    goodsInfoBean  goodsInfo;
    @Override
    protected void refreshUiAction() {
        super.refreshUiAction();
        // The adapter's items are replaced with the dataArray of the latest goods reply.
        mAdapter.notifyDataSetChanged(goodsInfo.data.dataArray);
    }

    /**
     * 获取商品信息；
     */
    private void getGoodList() {
        JSONObject object = new JSONObject();
        try {
            // page comes from the RefreshFragment base; each page asks for 10 goods of this mall,
            // and goodsType is always sent as 0.
            object.put("currentPage", page);
            object.put("pageSize", 10);
            object.put("mallId", shopInfo.data.result.mallId);
            object.put("goodsType", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a successful reply updates goodsInfo and the grid; error and unsuccessful replies
        // leave the current items as they are.
        HttpTools.sendJsonRequest(U.queryGoodsDetail(), myPGTag, AppConst.RequestWay.isPostJson, object, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                goodsInfo = JSON.parseObject(result,goodsInfoBean.class);
                sendUpdateUiMsg();
            }

            @Override
            public void onPgError(String result) {

            }

            @Override
            public void onPgUnSuccess(String result) {

            }
        });
    }

    /**
     * Overridden with an empty body, so a failed shop request leaves the screen unchanged.
     */
    @Override
    protected void getDataFailed(String result) {
    }
}
