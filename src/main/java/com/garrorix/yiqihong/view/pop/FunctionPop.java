/*
 * Shows a drop-down popup holding a vertical list of red-packet function items and reports the
 * tapped item to a SendRedFunctionListener. The caller picks the list with setPopType or setType.
 * For the detail and notice lists it can also call setWhosHb. initTypes reads the fields these
 * write when initViews runs, so they must be set before that. initViews then builds the list and
 * wires it into a RecyclerView with a SendHBFunctionAdapter. Each tap forwards the item and closes
 * the popup, and showDialog anchors the popup below a given view.
 */
package com.garrorix.yiqihong.view.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.hongbao.HBFunctionItem;
import com.garrorix.yiqihong.interfaces.SendRedFunctionListener;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.hongbao.SendHBFunctionAdapter;
import com.zyyoona7.lib.BaseCustomPopup;

import java.util.List;

public class FunctionPop extends BaseCustomPopup {
    private RecyclerView recyclerView;
    private SendHBFunctionAdapter hangyeTypeAdapter;
    private List<HBFunctionItem> types;
    SendRedFunctionListener sendRedFunctionListener;
    /**
     * Pop type codes matched in initTypes; a value outside 1 to 4 hits the default branch and
     * leaves types null.
     */
    public static final int pop_type_sendHb = 1; //发红包功能
    public static final int pop_type_third = 2;
    public static final int pop_type_hb_detail = 3; //红包
    public static final int pop_type_notice = 4; //发公告
    /**
     * Starts as pop_type_sendHb, so without a setPopType or setType call the send-red-packet list
     * is shown.
     */
    private int type_current = pop_type_sendHb;//当前的类型
    public int getType() {
        return type;
    }
    private int type;

    public void setType(int type) {
        this.type_current = type;
    }

    public void setSendRedFunctionListener(SendRedFunctionListener sendRedFunctionListener) {
        this.sendRedFunctionListener = sendRedFunctionListener;
    }
    public FunctionPop(Context context) {
        super(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_function);
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .setDimValue(0.5f);
    }

    public void showDialog(View view) {
        showAsDropDown(view);
    }

    /**
     * Builds the item list only while types is still null, so once a list exists, later changes to
     * type_current or whosHb do not replace it.
     */
    private void initTypes() {
        if(types==null){
            switch (type_current) {
                case pop_type_sendHb:{
                    types = HBFunctionItem.creatHangyeTypeList();
                }
                break;
                case pop_type_third:{
                    types = HBFunctionItem.creatThirdTypeList();
                }
                break;
                case pop_type_hb_detail:{
                    types = HBFunctionItem.creatHBDetailFunctionList(whosHb);
                }
                break;
                case pop_type_notice:{
                    types = HBFunctionItem.creatSendNoticeFuctionItem(whosHb);
                }
                break;
                default:break;
            }
        }
    }
    public void setPopType(int type){
        this.type_current = type;
    }
    public void setWhosHb(boolean wh){
        this.whosHb  = wh;
    }
    /**
     * Passed only to the detail and notice list builders; it stays false unless setWhosHb runs
     * before initTypes.
     */
    boolean whosHb = false;
    @Override
    protected void initViews(View view) {
        initTypes();
        recyclerView = (RecyclerView) getView(R.id.pop_function_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // types is null here when type_current matched no case in initTypes.
        hangyeTypeAdapter = new SendHBFunctionAdapter(getContext(), R.layout.item_function, types);
        recyclerView.setAdapter(hangyeTypeAdapter);
        hangyeTypeAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                HBFunctionItem item = (HBFunctionItem) o;
                if (sendRedFunctionListener != null) {
                    sendRedFunctionListener.onClickFunctionItem(item);
                }
                // Closes after every tap, whether or not a listener is set.
                dismiss();
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                return true;
            }
        });
    }
}
