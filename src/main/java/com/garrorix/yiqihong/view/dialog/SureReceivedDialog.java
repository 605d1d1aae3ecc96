/*
 * Shows a bottom dialog that lists UnReceivedBean items in a vertical RecyclerView so the user can
 * select among them. The caller passes the list with setUnReceivedData and a ClickListener with
 * setmListener before showing, and setUiBeforShow builds the adapter from that list. Pressing the
 * confirm row checks that at least one item has isSelect set, stores the adapter's list, notifies
 * the listener and dismisses; getAllDatas then returns that list.
 */
package com.garrorix.yiqihong.view.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.hongbao.UnReceivedBean;
import com.garrorix.yiqihong.ui.adapter.coupon.UnReceivedSelectAdapter;
import com.garrorix.yiqihong.utils.RxToast;
import com.garrorix.yiqihong.view.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.List;

public class SureReceivedDialog extends BottomBaseDialog<SureReceivedDialog> {

    private ClickListener mListener;

    private List<UnReceivedBean> unReceivedData;
    private UnReceivedSelectAdapter unReceivedSelectAdapter;


    public void setUnReceivedData(List<UnReceivedBean> unReceivedData) {
        this.unReceivedData = unReceivedData;
    }

    @BindView(R.id.sureLL)
    LinearLayout sureLL;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public SureReceivedDialog(Context context, View animateView) {
        super(context, animateView);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(c, R.layout.dialog_sure_received, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(c);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is rebuilt from unReceivedData on each call, so the list must be set before
        // this runs.
        unReceivedSelectAdapter = new UnReceivedSelectAdapter(R.layout.unreceived_turn_item, unReceivedData);
        recyclerView.setAdapter(unReceivedSelectAdapter);
        unReceivedSelectAdapter.setNewData(unReceivedData);

    }


    @OnClick({R.id.sureLL})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.sureLL:
                if (isLeastOneSelect()) {
                    //保存
                    unReceivedData = unReceivedSelectAdapter.getData();
                } else {
                    RxToast.showToast("请至少选择一项");
                    return;
                }
                // Runs after unReceivedData is refreshed, so getAllDatas called inside the
                // callback already returns the adapter's list.
                mListener.click();
                dismiss();
                break;
        }

    }

    /**
     * Stops at the first item with isSelect true; an empty list returns false, so confirming with
     * no items only shows the toast.
     */
    private boolean isLeastOneSelect() {
        boolean result = false;
        //判断是否是选择
        List<UnReceivedBean> data = unReceivedSelectAdapter.getData();
        for (UnReceivedBean temp : data) {
            if (temp.isSelect) {
                result = true;
                break;
            }
        }
        return result;
    }


    public interface ClickListener {
        void click();//确定返回的
    }

    public void setmListener(ClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Before a confirm this is whatever list was passed to setUnReceivedData.
     */
    public List<UnReceivedBean> getAllDatas() {
        return unReceivedData;
    }
}
