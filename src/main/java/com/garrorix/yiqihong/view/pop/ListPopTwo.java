/*
 * Drop-down popup spanning the screen width that lists ten generated goods types in a vertical
 * RecyclerView. While open it dims a view group supplied by the caller.
 */
package com.garrorix.yiqihong.view.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.hongbao.GoodsTypeBean;
import com.garrorix.yiqihong.ui.adapter.lucky.SelectTypeAdapter;
import com.garrorix.yiqihong.utils.ScreenUtil;
import com.zyyoona7.lib.BaseCustomPopup;

import java.util.ArrayList;
import java.util.List;

public class ListPopTwo extends BaseCustomPopup {

    private ViewGroup backGroundView;
    private RecyclerView recyclerView;
    private SelectTypeAdapter selectTypeAdapter;
    /**
     * view is the group handed to setDimView in initAttributes.
     */
    public ListPopTwo(Context context,ViewGroup view) {
        super(context);
        this.backGroundView = view;
    }

    public void showPop(View view){
        showAsDropDown(view);
    }
    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_list);
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .setDimView(backGroundView);
        // Full screen width lets the drop-down span the display regardless of the anchor's width.
        setWidth(ScreenUtil.getScreenWidth());
    }
    /**
     * Builds ten beans named "全部" followed by the index 0 to 9. Only the first is marked selected.
     */
    private List<GoodsTypeBean> initGoodTypeBeans(){
        List<GoodsTypeBean> goodsTypeBeans = new ArrayList<>();
        for(int i = 0 ; i < 10 ; i++){
            GoodsTypeBean bean = new GoodsTypeBean();
            bean.typeName = "全部"+i;
            if (i==0) {
                bean.isSelect = true;
            }
            goodsTypeBeans.add(bean);
        }
        return goodsTypeBeans;
    }
    @Override
    protected void initViews(View view) {
        recyclerView = (RecyclerView) getView(R.id.pop_function_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        selectTypeAdapter = new SelectTypeAdapter(0,initGoodTypeBeans());
        recyclerView.setAdapter(selectTypeAdapter);
        // setNewData replaces the constructor's list with a second, freshly built list of the same
        // ten beans, so the beans shown and their selection state come from this new list.
        selectTypeAdapter.setNewData(initGoodTypeBeans());
    }
}
