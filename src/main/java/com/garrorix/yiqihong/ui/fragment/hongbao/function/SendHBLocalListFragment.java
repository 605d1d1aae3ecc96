/*
 * Lists HBUploadData entries in pages of 10 from the URL given by U.getHBtemplate. Tapping a row
 * stores it and returns it to the caller with key "result" and code 34. Each row has a right swipe
 * menu with one delete item, which opens a confirmation dialog. Confirming sends the entry's
 * redpocketId to the delete URL, and the row is removed locally only when the server reports
 * success.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao.function;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.hongbao.HBUploadData;
import com.garrorix.yiqihong.bean.hongbao.HBtemplateBean;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.hongbao.LocalDataAdapter;
import com.garrorix.yiqihong.ui.base.RefreshFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.YQHColor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendHBLocalListFragment extends RefreshFragment<HBUploadData> {

    LocalDataAdapter localDataAdapter;
    /**
     * Stays null until a row is tapped. selectTemplate refuses to return a result while it is
     * null.
     */
    HBUploadData mData;

    @Override
    protected View initHeadLayout() {
        return null;
    }
    @Override
    protected View initFootLayout() {
        return null;
    }
    @Override
    protected boolean isCanRefresh() {
        return true;
    }
    @Override
    protected boolean isCanLoadMore() {
        return true;
    }
    @Override
    protected String initTitle() {
        return null;
    }
    @Override
    public int setBackGroundColor() {
        return R.color.background_color;
    }
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
    }

    @Override
    protected RecyclerAdapter initRecyclerAdapter() {
        localDataAdapter = new LocalDataAdapter(mContext, R.layout.item_local_data, mDatas);
        localDataAdapter.setmListener(new LocalDataAdapter.Listener() {
            @Override
            public void click(HBUploadData data, int position) {
                mData = data;
                // Selection and return happen in one step; there is no separate confirm action.
                selectTemplate();
            }
        });
        // The swipe creator and listener are installed while the base class asks for the adapter,
        // so recyclerView must already exist at this point.
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        return localDataAdapter;
    }
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before acting, so the row is back in place when the dialog
            // appears.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            // 右侧菜单
            if (direction == -1) {
                // The id is read now, but the position is carried through the dialog and later
                // used to remove the row.
                showTipDialog(mDatas.get(adapterPosition).redpocketId,adapterPosition);
            }
        }
    };
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The button width comes from the x60 dimension, and its height fills the row.
            int width = getResources().getDimensionPixelSize(R.dimen.x60);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.bg_red_noradius)
                    .setText(MousekeTools.getTextFromResId(R.string.delete))
                    .setTextColor(YQHColor.getColor(mContext,R.color.pg_white))
                    .setTextSize(14)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the right menu gets an item; the left menu stays empty.
            rightMenu.addMenuItem(deleteItem);
        }
    };
    @Override
    protected LinearLayoutManager initLinearLayoutManager() {
        return new LinearLayoutManager(mContext);
    }
    @Override
    protected JSONObject initRequestJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // getYQHUserLocal is dereferenced without a check, so a local user must exist.
            // pageSize is fixed at 10 per page.
            jsonObject.put("userId", getYQHUserLocal().userId);
            jsonObject.put("pageNumber", page);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    @Override
    protected String initRequestUrl() {
        return U.getHBtemplate();
    }
    @Override
    protected List<HBUploadData> parseResult(String result) {
        List<HBUploadData> beanList = new ArrayList<HBUploadData>();
        HBtemplateBean wallLiveBean = com.alibaba.fastjson.JSONObject.parseObject(result, HBtemplateBean.class);
        // Unlike the success check in WechatHBFragment, any non-null parsed bean is accepted, and
        // its data and dataArray must be non-null.
        if (wallLiveBean != null) {
            beanList.addAll(wallLiveBean.data.dataArray);
        }
        return beanList;
    }
    @Override
    protected void getDataFailed(String e) {

    }
    @Override
    protected Map<String, String> creatRequestMap() {
        return null;
    }
    @Override
    protected int useRequestMethod() {
        return 3;
    }
    final void deleteTemplate(String redpocketId,final int position){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("redpocketId",redpocketId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A success response removes the row at the captured index. The unsuccessful and error
        // callbacks keep the row.
        HttpTools.sendJsonRequest(U.deleteHBtemplate(), myPGTag, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String textResult) {
                mDatas.remove(position);
                localDataAdapter.notifyDataSetChanged(mDatas);
            }

            @Override
            public void onPgUnSuccess(String textResult) {

            }

            @Override
            public void onPgError(String failedMessage) {

            }
        });
    }
    final void showTipDialog(final String redpocketId,final int position){
        AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
        builder.setTitle("温馨提示");
        builder.setMessage("确定删除此红包模板?");
        // The negative button carries the confirm label and runs the delete. The positive button
        // has no listener and only dismisses the dialog.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                deleteTemplate(redpocketId,position);
            }
        });
        builder.setPositiveButton("取消",null);
        builder.create().show();
    }

    /**
     * Shows a toast and stays on the page when nothing has been picked.
     */
    public void selectTemplate(){
        if(mData==null){
            showToast("请选择一个红包模板");
            return;
        }
        backWithResult();
    }
    @Override
    protected void backWithResult() {
        // The caller must read key "result" under code 34. The result is set before the base
        // class's backWithResult runs.
        setResult(mData,"result",34);
        super.backWithResult();
    }

}
