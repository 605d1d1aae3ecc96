/*
 * Bottom dialog that shows a red-packet rain ranking. It keeps the given list of HongBaoRankBean,
 * inflates its layout and binds rankRecyclerView in onCreateView, then fills the list in
 * setUiBeforShow.
 */
package com.garrorix.yiqihong.view.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.hongbao.HongBaoRankBean;
import com.garrorix.yiqihong.ui.adapter.hongbao.HongBaoRainRankingAdapter;
import com.garrorix.yiqihong.view.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.List;

public class HongBaoRainRankPop extends BottomBaseDialog<HongBaoRainRankPop>{

    private Context mContext;
    private List<HongBaoRankBean> mDatas;
    @BindView(R.id.rankRecyclerView)
    RecyclerView rankRecyclerView;
    public HongBaoRainRankPop(Context context, List<HongBaoRankBean> mDatas) {
        super(context);
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.hongbao_rain_rank_pop, null);
        // Binding here fills rankRecyclerView, which setUiBeforShow dereferences, so that method
        // needs onCreateView to have run first.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // The adapter starts with no data; setNewData then hands it mDatas, the list held since
        // construction.
        HongBaoRainRankingAdapter mAdapter = new HongBaoRainRankingAdapter(R.layout.hongbao_rain_rank_item,null);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rankRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter.setNewData(mDatas);
        rankRecyclerView.setAdapter(mAdapter);
    }
}
