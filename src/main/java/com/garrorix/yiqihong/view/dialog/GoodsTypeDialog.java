/*
 * Bottom dialog that lists goods types in a vertical RecyclerView and reports a confirm tap. The
 * caller stores the list with setGoodsTypeBeans and the listener with setmListener before showing.
 * setUiBeforShow then builds a SelectTypeAdapter over that list, and a tap on sureLL calls the
 * listener and dismisses. getAllDatas returns the list reference the dialog was given.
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
import com.garrorix.yiqihong.bean.hongbao.GoodsTypeBean;
import com.garrorix.yiqihong.ui.adapter.lucky.SelectTypeAdapter;
import com.garrorix.yiqihong.view.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.List;

public class GoodsTypeDialog extends BottomBaseDialog<GoodsTypeDialog> {

    @BindView(R.id.sureLL)
    LinearLayout sureLL;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SelectTypeAdapter selectTypeAdapter;
    /**
     * Read when the adapter is built and returned as is by getAllDatas.
     */
    private List<GoodsTypeBean> goodsTypeBeans;
    private ClickListener mListener;

    public void setGoodsTypeBeans(List<GoodsTypeBean> goodsTypeBeans) {
        this.goodsTypeBeans = goodsTypeBeans;
    }

    public GoodsTypeDialog(Context context, View animateView) {
        super(context, animateView);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(c, R.layout.dialog_select_good_type, null);
        ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(c);
        recyclerView.setLayoutManager(layoutManager);
        // The list is read here rather than when it is set, so setGoodsTypeBeans must run before
        // the dialog builds its UI.
        selectTypeAdapter = new SelectTypeAdapter(0, goodsTypeBeans);
        recyclerView.setAdapter(selectTypeAdapter);
        selectTypeAdapter.setNewData(goodsTypeBeans);
    }

    @OnClick({R.id.sureLL})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.sureLL:
                // mListener must be set before this tap. It is called before dismiss, so it runs
                // while the dialog is still showing.
                mListener.click();
                dismiss();
                break;
        }
    }

    public void setmListener(ClickListener mListener) {
        this.mListener = mListener;
    }


    public interface ClickListener {
        void click();
    }

    public List<GoodsTypeBean> getAllDatas() {
        return goodsTypeBeans;
    }


}
