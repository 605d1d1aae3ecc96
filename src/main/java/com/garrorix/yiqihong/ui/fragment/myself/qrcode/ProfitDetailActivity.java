/*
 * Shows one list of income figures, filled from a single server request. The fragment holds a
 * fixed list of CustomProfitItem that the adapter displays. onInitView attaches the adapter, and
 * onInitData2Remote picks the endpoint and sends the transmit info as "type". showProfit then
 * writes the answer into the same items and tells the adapter to redraw.
 */
package com.garrorix.yiqihong.ui.fragment.myself.qrcode;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.wallet.CustomProfitItem;
import com.garrorix.yiqihong.bean.wallet.Profit;
import com.garrorix.yiqihong.bean.wallet.ProfitBean;
import com.garrorix.yiqihong.ui.adapter.wallet.ItemProfitAdapter;
import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.utils.U;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Invite income by kind. The transmit info picks the figures: TODAY (today's), TOTAL (all-time),
 * CHILD (from direct friends) or SUB_CHILD (from indirect friends).
 */
public class ProfitDetailActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new ProfitDetailFragment();
    }

    public static class ProfitDetailFragment extends BaseFragment {
        ItemProfitAdapter adapter;
        /**
         * Created once per fragment and shared with the adapter, so showProfit changes what is
         * shown by editing these objects in place.
         */
        List<CustomProfitItem> items = CustomProfitItem.creatCustomProfitItemList();

        @Override
        protected int getLayoutResource() {
            return R.layout.fragment_profit_detail;
        }

        @Override
        protected void onInitView(Bundle savedInstanceState) {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new ItemProfitAdapter(mContext, R.layout.item_custom_profit, items);
            recyclerView.setAdapter(adapter);
        }

        @Override
        protected void onInitData2Remote() {
            final String key = getTransmitInfo();
            // Only CHILD and SUB_CHILD go to the child endpoint; TODAY, TOTAL and any other or
            // missing key use the total endpoint.
            boolean ofFriends = "CHILD".equals(key) || "SUB_CHILD".equals(key);
            JSONObject params = new JSONObject();
            try {
                // A null transmit info makes put drop the key, so the request then carries no
                // "type".
                params.put("type", key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url = ofFriends ? U.getChildProfitDetail() : U.getTotalProfitDetail();
            HttpTools.sendJsonRequest(url, myPGTag, params, new YQHStringCallBack() {
                @Override
                public void onPgSuccess(String result) {
                    ProfitBean profitBean = JSON.parseObject(result, ProfitBean.class);
                    // A body without data leaves the list as it was.
                    if (profitBean != null && profitBean.data != null) {
                        // Only TODAY selects the current-prefixed fields; for example SUB_CHILD
                        // reaches the child endpoint but shows the fields without the current
                        // prefix.
                        showProfit(profitBean.data, "TODAY".equals(key));
                    }
                }

                @Override
                public void onPgUnSuccess(String result) {
                    // Shows the server's message as a toast; the list is left unchanged.
                    showToast(result);
                }

                @Override
                public void onPgError(String result) {
                    showToast(result);
                }
            });
        }

        /**
         * Needs adapter to be set, which onInitView does. Each item takes the figure matching its
         * type, choosing the current-prefixed field when today is true; an item whose type matches
         * no case keeps its old money.
         */
        final void showProfit(Profit profit, boolean today) {
            for (CustomProfitItem item : items) {
                switch (item.type) {
                    case CustomProfitItem.type_profitReceivered:
                        item.money = today ? profit.currentProfitReceivered : profit.profitReceivered;
                        break;
                    case CustomProfitItem.type_profitBabyVip:
                        item.money = today ? profit.currentProfitBabyVip : profit.profitBabyVip;
                        break;
                    case CustomProfitItem.type_profitBabyCity:
                        item.money = today ? profit.currentProfitBabyCity : profit.profitBabyCity;
                        break;
                    case CustomProfitItem.type_profitBabyOutred:
                        // The BabyOutred item takes the BabyRed figures.
                        item.money = today ? profit.currentProfitBabyRed : profit.profitBabyRed;
                        break;
                    case CustomProfitItem.type_profitCityTrade:
                        item.money = today ? profit.currentProfitCityTrade : profit.profitCityTrade;
                        break;
                    case CustomProfitItem.type_profitCityPeople:
                        item.money = today ? profit.currentProfitCityPeople : profit.profitCityPeople;
                        break;
                    case CustomProfitItem.type_profitOther:
                        item.money = today ? profit.currentProfitOther : profit.profitOther;
                        break;
                }
            }
            adapter.notifyDataSetChanged(items);
        }

        @Override
        protected String initTitle() {
            return null;
        }
    }
}
