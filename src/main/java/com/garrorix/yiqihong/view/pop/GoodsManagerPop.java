/*
 * Shows a drop-down popup that dims the background, lists goods-management actions, and forwards
 * the tapped action to a GoodsManagerFunctionListener before closing. The boolean given to the
 * constructor picks one of two action lists, which initTypes builds when initViews runs. The
 * listener is read on each click, so it can be set at any time before a tap.
 */
package com.garrorix.yiqihong.view.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.shop.GoodManagerFunctionItem;
import com.garrorix.yiqihong.interfaces.GoodsManagerFunctionListener;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.shop.GoodManagerFunctionAdapter;
import com.zyyoona7.lib.BaseCustomPopup;

import java.util.List;

public class GoodsManagerPop extends BaseCustomPopup {
    private RecyclerView recyclerView;
    private GoodManagerFunctionAdapter hangyeTypeAdapter;
    List<GoodManagerFunctionItem>goodsItems;
    GoodsManagerFunctionListener goodsManagerFunctionListener;
    private boolean isXiaJia = false;//是不是下架的商品管理
    /**
     * type sets isXiaJia once and nothing else changes it, so an instance keeps showing the same
     * one of the two lists.
     */
    public GoodsManagerPop(Context context,boolean type) {
        super(context);
        this.isXiaJia = type;
    }
    @Override
    protected void initAttributes() {
        setContentView(R.layout.goods_manager_pop);
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .setDimValue(0.5f);
    }
    /**
     * Replaces goodsItems on every call, with no null check. It picks the XiaJia list when
     * isXiaJia is true and the regular list otherwise.
     */
    private void initTypes() {
       if(!isXiaJia){
           goodsItems = GoodManagerFunctionItem.creatGoodsManagerTypeList();
       }else {
           goodsItems = GoodManagerFunctionItem.creatGoodsManagerTypeXiaJiaList();
       }
    }
    public void showPop(View view){
        showAsDropDown(view);
    }
    @Override
    protected void initViews(View view) {
        initTypes();
        recyclerView = (RecyclerView) getView(R.id.pop_function_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        hangyeTypeAdapter = new GoodManagerFunctionAdapter(getContext(), R.layout.item_function, goodsItems);
        recyclerView.setAdapter(hangyeTypeAdapter);
        hangyeTypeAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                // The cast relies on the adapter passing back an element of goodsItems, which
                // holds only GoodManagerFunctionItem.
                GoodManagerFunctionItem item = (GoodManagerFunctionItem) o;
                if (goodsManagerFunctionListener != null) {
                    goodsManagerFunctionListener.onClickFunctionItem(item);
                }
                // Closes the popup after each tap even when no listener is set, so with no
                // listener a tap only dismisses it.
                dismiss();
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                return true;
            }
        });
    }

    public void setGoodsManagerFunctionListener(GoodsManagerFunctionListener goodsManagerFunctionListener) {
        this.goodsManagerFunctionListener = goodsManagerFunctionListener;
    }
}
